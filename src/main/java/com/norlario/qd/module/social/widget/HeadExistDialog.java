/*
 * Single-button centered dialog whose only action is a confirm view that forwards to a listener
 * set by the caller. There is no dismiss view, and outside touches are disabled in onCreate. It
 * therefore closes through the listener's own code, the back key, or a dismiss() call made
 * elsewhere.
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

public class HeadExistDialog extends Dialog {
    private TextView tv_confirm;

    public HeadExistDialog(@NonNull Context context) {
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.social_dialog_head_exist_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        // Tapping outside no longer closes the dialog, so the user has to answer through the
        // confirm view or the back key.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext())- CommonUtils.dp2px(getContext(),90), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping confirm does nothing and the dialog cannot be
                // closed from its own view.
                if (null != onConfirmClickListener){
                    onConfirmClickListener.onConFirmClick();
                }
            }
        });
    }

}
