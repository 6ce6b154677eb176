/*
 * Static logging wrappers that forward to Android's Log at each level, but only while a shared
 * on/off flag is set, and that prefix every tag with a fixed string. The flag starts from the
 * build's debug constant, and setPrintLog can flip it at runtime for all later calls.
 */
package com.welrator.coband.utils;

import android.util.Log;

import com.norlario.qd.core.constant.Constant;

public class LogUtil {
    private static boolean PRINT_LOG = Constant.DEBUG;
    /**
     * Prefix placed in front of every caller tag, so the tag "Net" is logged as "_lhx_Net".
     */
    private static String mTag = "_lhx_";


    public static void setPrintLog(boolean print_log) {
        PRINT_LOG = print_log;
    }

    /**
     * Send a VERBOSE messages.
     */
    public static void V(String tag, String msg) {
        if (PRINT_LOG) {
            Log.v(mTag + tag, msg);
        }
    }

    /**
     * Send a DEBUG messages.
     */
    public static void D(String tag, String msg) {
        if (PRINT_LOG) {
            Log.d(mTag + tag, msg);
        }
    }

    /**
     * Send an INFO messages.
     */
    public static void I(String tag, String msg) {
        if (PRINT_LOG) {
            Log.i(mTag + tag, msg);
        }
    }

    /**
     * Send a WARNING messages.
     */
    public static void W(String tag, String msg) {
        if (PRINT_LOG) {
            Log.w(mTag + tag, msg);
        }
    }

    /**
     * Send an ERROR messages.
     */
    public static void E(String tag, String msg) {
        if (PRINT_LOG) {
            Log.e(mTag + tag, msg);
        }
    }

}
