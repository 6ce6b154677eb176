package com.dallanex.qingdaonfc.lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the NFC library.
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
