/*
 * Logging helpers that write to Android's Log only when LOGV is true, each message prefixed with a
 * bracketed source location read from a fresh stack trace. The i, d and e wrappers call
 * getFileLineMethod or getLineMethod, whose frame index assumes exactly one wrapper between them
 * and the code being reported; the _FILE_, _FUNC_, _LINE_ and _TIME_ helpers return single pieces
 * of that information or the current time.
 */
package com.welrator.coband.rn.account;

import android.util.Log;

import com.norlario.qd.core.constant.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {


    /**
     * Copied from Constant.DEBUG once, when the class loads, so the value seen at startup decides
     * logging for the whole process.
     */
    private static boolean LOGV = Constant.DEBUG;
    private static String TAG = "qdsyt";


    public static void i(String msg) {
        if (LOGV) {
            // Only this overload adds the file name, and it wraps the already bracketed location
            // in a second pair, giving for example "[[Foo.java | 42 | onCreate]]hello".
            Log.i(TAG, "[" + getFileLineMethod()
                    + "]" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LOGV) {
            Log.i(tag,
                    getLineMethod() + msg);
        }
    }

    public static void d(String msg) {
        if (LOGV) {
            Log.d(TAG, "[" + getLineMethod()
                    + "]" + msg);
        }
    }


    public static void e(String msg) {
        if (LOGV) {
            Log.e(TAG, getLineMethod()
                    + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOGV) {
            Log.e(tag,
                    getLineMethod() + msg);
        }
    }

    public static String getFileLineMethod() {
        StackTraceElement[] traceElements = new Exception()
                .getStackTrace();
        // Index 0 is this method and index 1 the i/d/e wrapper, so index 2 is the code that called
        // the wrapper; calling this directly from app code reports the caller's caller instead.
        StackTraceElement traceElement = traceElements[2];
        return new StringBuffer("[").append(traceElement.getFileName())
                .append(" | ").append(traceElement.getLineNumber())
                .append(" | ").append(traceElement.getMethodName())
                .append("]").toString();

    }

    public static String getLineMethod() {
        StackTraceElement[] traceElements = new Exception()
                .getStackTrace();
        StackTraceElement traceElement = traceElements[2];
        return new StringBuffer("[").append(traceElement.getLineNumber())
                .append(" | ").append(traceElement.getMethodName())
                .append("]").toString();

    }

    public static String _FILE_() {
        StackTraceElement[] traceElements = new Exception().getStackTrace();
        StackTraceElement traceElement = traceElements[2];
        return traceElement.getFileName();
    }

    public static String _FUNC_() {
        StackTraceElement[] traceElements = new Exception().getStackTrace();
        // Index 1 is the method that called _FUNC_ itself, one frame closer than the index 2 used
        // by the helpers above.
        StackTraceElement traceElement = traceElements[1];
        return traceElement.getMethodName();
    }

    public static int _LINE_() {
        StackTraceElement[] traceElements = new Exception().getStackTrace();
        StackTraceElement traceElement = traceElements[1];
        return traceElement.getLineNumber();
    }

    public static String _TIME_() {
        Date date = new Date();
        // A new SimpleDateFormat per call, since that class is not thread-safe; the output has
        // millisecond precision in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return format.format(date);
    }
}
