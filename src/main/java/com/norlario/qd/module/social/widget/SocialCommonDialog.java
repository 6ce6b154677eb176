/*
 * Centered single-button message dialog in which tv_des shows the text passed to setContent and
 * the confirm view calls the caller's listener. The views exist only after onCreate, so setContent
 * must come after show() or create(). Outside taps are ignored, and confirm does not dismiss by
 * itself.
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

public class SocialCommonDialog extends Dialog {
    private TextView tv_confirm;
    private TextView tv_des;

    public SocialCommonDialog(@NonNull Context context) {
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.social_common_dialog_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_des = view.findViewById(R.id.tv_des);
        // Outside taps are disabled because confirm is the only action the layout offers.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext())- CommonUtils.dp2px(getContext(),90), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing and the dialog stays open until the
                // back key or a dismiss() call elsewhere closes it.
                if (null != onConfirmClickListener){
                    onConfirmClickListener.onConFirmClick();
                }
            }
        });
    }

    /**
     * A null or empty message keeps the layout's default text. tv_des is null until onCreate has
     * run.
     */
    public void setContent(String message) {
        if (!TextUtils.isEmpty(message)){
            tv_des.setText(message);
        }
    }
}
