/*
 * Builds the message with LogUtils.join, which is reachable because both classes share a package,
 * so the parts are concatenated with no separator.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.util.Log;

/**
 * Log helper with a tag: the first argument is the tag, the rest is the message.
 */
public class LogUtil {

    public static void i(String tag, Object... msgs) {
        Log.i(tag, LogUtils.join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, LogUtils.join(msgs));
    }
}
