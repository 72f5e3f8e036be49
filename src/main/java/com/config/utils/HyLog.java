/*
 * Thin wrappers over Android error-level logging; the one-argument form uses the fixed tag HyLog.
 */
package com.config.utils;

import android.util.Log;

public class HyLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e("HyLog", msg);
    }
}
