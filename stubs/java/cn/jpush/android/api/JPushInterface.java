// Stand-in for the JPush push SDK (not served by any reachable registry). There is no push service here,
// so the device never registers and the registration id stays "", as the SDK answers before registration.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
