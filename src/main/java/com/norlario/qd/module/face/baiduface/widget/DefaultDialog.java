/*
 * Builds a plain AlertDialog with a title, a message and a single negative button. The Builder
 * only stores values, and create applies them to a new dialog each time it is called.
 */
package com.norlario.qd.module.face.baiduface.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 人脸页的提示框：标题、内容和一个按钮。按钮文字为空时显示“确定”。
 */
public class DefaultDialog extends AlertDialog {

    /**
     * Protected, so instances come through the nested Builder.
     */
    protected DefaultDialog(Context context) {
        super(context);
    }

    /**
     * Fields stay null until set, and create passes them on as they are.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DefaultDialog create() {
            DefaultDialog dialog = new DefaultDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // Empty or null text falls back to the default label. With no listener, the button
            // just dismisses the dialog, so a bare Builder still yields a dialog that can be
            // closed.
            dialog.setButton(BUTTON_NEGATIVE, TextUtils.isEmpty(negativeText) ? "确定" : negativeText,
                    negativeListener != null ? negativeListener : (d, which) -> d.dismiss());
            return dialog;
        }
    }
}
