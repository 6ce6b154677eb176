/*
 * Static logging facade under one tag. Every method calls enabled(), which defers to
 * Transit.isLoggable2 on each call. Only when that passes does it forward to android.util.Log at
 * the matching level.
 */
package com.elterix.transit;

import android.util.Log;

/**
 * SDK log; writes only when the configuration enables logging.
 */
public final class TransitLogger {

    private static final String TAG = "Transit";

    private TransitLogger() {
    }

    private static boolean enabled() {
        return Transit.isLoggable2();
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (enabled()) Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg, Throwable tr) {
        if (enabled()) Log.d(TAG, String.valueOf(msg), tr);
    }

    public static void i(String msg) {
        if (enabled()) Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String msg, Throwable tr) {
        if (enabled()) Log.i(TAG, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        if (enabled()) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        if (enabled()) Log.e(TAG, String.valueOf(msg), tr);
    }
}
