package io.rong.common;

import android.util.Log;

/**
 * Stand-in for the IM client SDK's logger: writes through android.util.Log.
 */
public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
