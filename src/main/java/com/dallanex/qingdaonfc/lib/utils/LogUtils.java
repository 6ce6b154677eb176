/*
 * join appends each part in turn, so e("size ", 3) logs "size 3". Null parts appear as "null", and
 * a null array gives an empty message.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.util.Log;

/**
 * Log helper of the NFC library. Every message goes to logcat under the tag "QdtNfc"; the parts are
 * joined in order.
 */
public class LogUtils {
    private static final String TAG = "QdtNfc";

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    /**
     * Package-private so that LogUtil can reuse it.
     */
    static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                sb.append(content);
            }
        }
        return sb.toString();
    }
}
