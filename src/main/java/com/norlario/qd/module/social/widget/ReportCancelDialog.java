/*
 * Centered confirm dialog with a replaceable notice and an optional cancel button. onCreate binds
 * the views, wires cancel to dismiss and wires confirm to the listener. setNotice and
 * setCancelGone both touch those views, so they must be called after show() or create(). Hiding
 * cancel also hides view_center, leaving only the confirm view.
 */
package com.norlario.qd.module.social.widget;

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
import android.widget.TextView;

import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.social.R;

public class ReportCancelDialog extends Dialog {
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView tv_notice;
    private View view_center;

    public ReportCancelDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener{
        void onConFirmClick();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.social_dialog_report_cancel_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_notice = view.findViewById(R.id.tv_notice);
        // view_center is kept so setCancelGone can hide it together with tv_cancel.
        view_center = view.findViewById(R.id.view_center);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext())- CommonUtils.dp2px(getContext(),90), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm leaves the dialog open, and the listener decides whether to dismiss it.
                if (null != onConfirmClickListener){
                    onConfirmClickListener.onConFirmClick();
                }
            }
        });

    }

    /**
     * A null or empty notice is ignored, so the text already shown stays in place.
     */
    public void setNotice(String notice) {
        if (TextUtils.isEmpty(notice)){
            return;
        }
        tv_notice.setText(notice);
    }

    /**
     * Passing true sets both the cancel view and view_center to GONE, so they take no space, and
     * false makes them visible again. For example, setCancelGone(true) turns the dialog into a
     * single-button notice.
     */
    public void setCancelGone(boolean isVisibility) {
        if (isVisibility){
            view_center.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }else {
            view_center.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
        }
    }
}
