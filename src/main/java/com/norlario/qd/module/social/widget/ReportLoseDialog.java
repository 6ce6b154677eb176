/*
 * Centered two-choice dialog in which the cancel view dismisses it and the confirm view notifies
 * the listener set through setOnConfirmClickListener. Everything is set up in onCreate, which runs
 * on the first show() or create(). The listener field is read on each click, so it may be set
 * before or after showing.
 */
package com.norlario.qd.module.social.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.social.R;

public class ReportLoseDialog extends Dialog {
    private TextView tv_cancel;
    private TextView tv_confirm;

    public ReportLoseDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Callback for the confirm view. It is called while the dialog is still visible.
     */
    public interface OnConfirmClickListener{
        void onConFirmClick();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.social_dialog_report_lose_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        getWindow().setGravity(Gravity.CENTER);
        // Width is the screen width less dp2px of 90. For example, values of 1080 and 270 give an
        // 810px-wide window with wrapped height.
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
                // Without a listener, confirm has no effect. With one, the dialog stays showing
                // until the listener or the user closes it.
                if (null != onConfirmClickListener){
                    onConfirmClickListener.onConFirmClick();
                }
            }
        });

    }
}
