/*
 * Logs at error level under a fixed or given tag. A null message is logged as "null".
 */
package com.belrovio;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "cityhome";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
