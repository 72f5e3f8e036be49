// Stand-in for the KLog logging library (not served by any reachable registry): the one call the app makes, to android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
