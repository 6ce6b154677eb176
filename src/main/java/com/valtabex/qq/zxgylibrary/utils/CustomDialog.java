/*
 * Loading dialog that shows only a ProgressBar in the given theme; touching outside does not close
 * it, though the back key still can because the dialog stays cancelable.
 */
package com.valtabex.qq.zxgylibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中对话框（H5 页面首次加载时显示）。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
