/*
 * Builds a plain alert dialog in code rather than from a layout file. Builder collects the title,
 * message, two optional buttons and the outside-touch rule, and create stacks title and message
 * vertically with the buttons side by side below them. Every button closes the dialog before
 * running its listener, so a listener never has to dismiss it; show is simply create followed by
 * Dialog.show.
 */
package com.valtabex.qq.zxgylibrary.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框：标题、内容和确定/取消两个按钮，点击按钮后关闭。
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        /**
         * Touching outside closes the dialog unless this is turned off.
         */
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * A null text leaves the button out entirely, while an empty text still adds an empty
         * button.
         */
        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Every call builds a new dialog and new views from the builder's current values, so one
         * builder can produce several dialogs.
         */
        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // These are raw pixels, not density-independent units.
            root.setPadding(40, 40, 40, 40);
            root.setBackgroundColor(0xFFFFFFFF);
            // The title row is added only for a non-empty title, but the message row is always
            // added, even when the message is null.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextColor(0xFF333333);
                tvTitle.setGravity(Gravity.CENTER);
                root.addView(tvTitle);
            }
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(0xFF333333);
            tvMessage.setGravity(Gravity.CENTER);
            root.addView(tvMessage);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (negativeText != null) {
                // Negative is added first so it sits on the left; width 0 with weight 1 splits the
                // row evenly, or gives a lone button the full width.
                buttons.addView(button(dialog, negativeText, negativeListener),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveListener),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private TextView button(final Dialog dialog, String text, final View.OnClickListener listener) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(0xFF1E78F0);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 30, 0, 0);
            // Dismisses first, so the dialog is already closed when the listener runs and also
            // when the listener is null.
            tv.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            return tv;
        }
    }
}
