/*
 * Loading dialog holding just a ProgressBar in the given theme; it ignores touches outside but
 * remains cancelable by the back key.
 */
package com.valtabex.qq.zxgylibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中对话框（原生页面请求时显示）。
 */
public class CustomDialogOne extends Dialog {

    public CustomDialogOne(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
