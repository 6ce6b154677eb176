/*
 * Shows a centered notice dialog with confirm and cancel buttons, a window narrower than the
 * screen and a transparent window background. onCreate runs when the dialog is first shown. It
 * inflates the layout, caches the three text views and the divider, sizes the window and wires
 * both buttons to optional callbacks. The setters then change text, visibility and widths on those
 * cached views, so they can only be called after the dialog has been shown. Neither button
 * dismisses the dialog, so the registered listener has to do that.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.qdt.R;

public class ErrorNoticeDialog extends Dialog {

    private TextView tv_cancel, tv_confirm, tv_notice;
    private View view_center;

    /**
     * Either listener may stay null, and a click then does nothing while the dialog stays open.
     */
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnConfirmClickListener {
        void onConFirmClick();
    }

    public ErrorNoticeDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the decor view as parent with attachToRoot false lets the layout root's width
        // and height attributes be applied without attaching the view twice.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qdt_dialog_error_notice_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_notice = (TextView) view.findViewById(R.id.tv_notice);
        view_center = view.findViewById(R.id.view_center);

        getWindow().setGravity(Gravity.CENTER);
        // The width is the screen width minus the dp2px value for 90. For example, on a 1080
        // screen where dp2px returns 270, the window is 810 wide. The height follows the content.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 90),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCancelClickListener) {
                    onCancelClickListener.onCancelClick();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onConfirmClickListener) {
                    onConfirmClickListener.onConFirmClick();
                }
            }
        });
    }

    public void setNotice(String notice) {
        // Null or empty text is ignored, and the view keeps whatever it already shows.
        if (TextUtils.isEmpty(notice)) return;
        tv_notice.setText(notice);
    }

    /**
     * Keeps the view_center view's visibility in step with the cancel button, so both appear or
     * vanish together and take no space when GONE.
     */
    public void setCancelGone(boolean isGone) {
        if (isGone) {
            view_center.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        } else {
            view_center.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
        }
    }

    public void setConfirmContent(String content) {
        if (TextUtils.isEmpty(content)) return;
        tv_confirm.setText(content);
    }

    public void setCancelContent(String content) {
        if (TextUtils.isEmpty(content)) return;
        tv_cancel.setText(content);
    }

    /**
     * Sets both buttons to the same pixel width. Their layout params must be LinearLayout ones, or
     * the cast throws ClassCastException.
     */
    public void setBtnWidth(int width) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_cancel.getLayoutParams();
        layoutParams.width = width;
        tv_cancel.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv_confirm.getLayoutParams();
        layoutParams1.width = width;
        tv_confirm.setLayoutParams(layoutParams1);
    }
}
