/*
 * A thin wrapper over android.util.Log.
 */
package xyz.calretra.common.v2.log;

import android.util.Log;

/**
 * SDK 日志输出
 */
public class SDKLog {

    private static final String TAG = "SDKLog";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 输出异常堆栈
     */
    public static void stack(Throwable throwable) {
        // A null throwable logs nothing; otherwise the full stack trace is logged at error level.
        if (throwable != null) {
            Log.e(TAG, Log.getStackTraceString(throwable));
        }
    }
}
