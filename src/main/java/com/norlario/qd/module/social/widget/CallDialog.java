/*
 * Centered confirm dialog that shows a phone number. The dismiss view closes it, and the confirm
 * view forwards the tap to a listener set by the caller. Views are bound only in onCreate, which
 * Dialog runs on the first show() or create(), so setPhoneNum must come after that or tv_phoneNum
 * is still null.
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

public class CallDialog extends Dialog {
    private TextView tv_dismiss;
    private TextView tv_confirm;
    private TextView tv_phoneNum;

    public CallDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating against the decor view with attachToRoot false gives the root view
        // parent-based layout params without adding it, and setContentView then attaches it once.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.social_dialog_call_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_dismiss = view.findViewById(R.id.tv_dismiss);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_phoneNum = view.findViewById(R.id.tv_phoneNum);
        getWindow().setGravity(Gravity.CENTER);
        // Width is the screen width less dp2px of 90, and height wraps the content. For example,
        // if getScreenWidth returns 1080 and dp2px returns 270, the window is 810px wide.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 90), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background replaces the theme's, so only the layout's own drawable
        // shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after show() still works. With
                // none set the tap does nothing, and confirm never dismisses the dialog itself.
                if (null != onConfirmClickListener){
                    onConfirmClickListener.onConfirmClick();
                }
            }
        });
    }

    /**
     * Null or empty input keeps the text from the layout. This needs onCreate to have run, since
     * tv_phoneNum is null before then.
     */
    public void setPhoneNum(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)){
            tv_phoneNum.setText(phoneNum);
        }
    }
}
