/*
 * Centered two-button dialog in which the cancel view only dismisses and the confirm view calls
 * the listener registered through setOnConfirmClickListener. All views are looked up in onCreate.
 * The window is sized and given a transparent background after setContentView, so the settings
 * apply to the window that was just created.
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

public class CardAlreadyCancelDialog extends Dialog {
    private TextView tv_cancel;
    private TextView tv_confirm;

    public CardAlreadyCancelDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Callback for the confirm view. It runs while the dialog is still showing, so the
     * implementation must dismiss it if that is wanted.
     */
    public interface OnConfirmClickListener{
        void onConFirmClick();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.social_dialog_already_cancel_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        getWindow().setGravity(Gravity.CENTER);
        // The window is as wide as the screen minus dp2px of 90, leaving a margin on both sides,
        // and as tall as its content.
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
                // The field is read on each click, so a listener set after showing takes effect.
                // Without one, confirm is ignored and the dialog stays open.
                if (null != onConfirmClickListener){
                    onConfirmClickListener.onConFirmClick();
                }
            }
        });
    }

}
