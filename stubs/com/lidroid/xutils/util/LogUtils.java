// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils.util;

import android.util.Log;

/** Error log to logcat, tagged with the calling class, method and line. */
public class LogUtils {

    private LogUtils() {
    }

    /**
     * Always logs here; the xUtils class skips this when its allowE flag is false.
     */
    public static void e(String content) {
        Log.e(callerTag(), content);
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement caller = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        String cls = caller.getClassName();
        cls = cls.substring(cls.lastIndexOf('.') + 1);
        return cls + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }
}
