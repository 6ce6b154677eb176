// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves here.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A centred dialog with a title, a message and cancel / confirm buttons. A button reports to its
 * listener and then closes the popup.
 */
public class ConfirmPopupView extends CenterPopupView {

    CharSequence title;
    CharSequence content;
    CharSequence cancelText;
    CharSequence confirmText;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    boolean isHideCancel;

    TextView tv_title;
    TextView tv_content;
    TextView tv_cancel;
    TextView tv_confirm;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public void hideCancelBtn() {
        isHideCancel = true;
    }

    /**
     * Builds the whole dialog in code when the popup is created, whereas XPopup's ConfirmPopupView
     * inflates the library's own layout resource for the title, message and buttons.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        int pad = dp(16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);

        tv_title = text(context, 18, Color.BLACK);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(tv_title);

        tv_content = text(context, 15, 0xFF333333);
        tv_content.setText(content);
        tv_content.setPadding(0, pad / 2, 0, pad);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        box.addView(tv_content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tv_cancel = text(context, 16, 0xFF666666);
        tv_cancel.setGravity(Gravity.CENTER);
        // With no cancel text given, the platform's cancel string is shown, whereas XPopup falls
        // back to the default text of its own layout.
        tv_cancel.setText(cancelText != null ? cancelText : context.getText(android.R.string.cancel));
        tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        tv_confirm = text(context, 16, 0xFF1E6FD9);
        tv_confirm.setGravity(Gravity.CENTER);
        tv_confirm.setText(confirmText != null ? confirmText : context.getText(android.R.string.ok));
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, dp(44), 1));
        box.addView(buttons);

        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        centerPopupContainer.addView(box, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
