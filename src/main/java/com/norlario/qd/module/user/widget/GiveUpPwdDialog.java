/*
 * Shows a centred confirm/cancel dialog and passes each button tap to an optional listener. The
 * caller sets the notice text, the button labels and whether cancel is visible. The views are
 * looked up only in onCreate, which Dialog runs on the first show() or create(), so each setter
 * that touches a view needs that to have happened first or it meets a null field. Neither button
 * closes the dialog; the listener decides whether to dismiss.
 */
package com.norlario.qd.module.user.widget;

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
import com.norlario.qd.module.user.R;

public class GiveUpPwdDialog extends Dialog {

    private TextView tv_cancel;
    private TextView tv_confirm;
    /**
     * Either listener may stay null, in which case the matching tap does nothing.
     */
    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;
    private TextView tv_notice;
    private View view_center;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public GiveUpPwdDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating against the decor view with attachToRoot false resolves the root's layout
        // params without attaching it; setContentView does the attaching.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_dialog_give_up_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_notice = (TextView) view.findViewById(R.id.tv_notice);
        view_center = view.findViewById(R.id.view_center);
        getWindow().setGravity(Gravity.CENTER);
        // Width is the screen width from CommonUtils less CommonUtils.dp2px(context, 90), so the
        // dialog never spans the full screen; height follows the content.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext())- CommonUtils.dp2px(getContext(),90), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background means only what the inflated layout draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConFirmClick();
                }
            }
        });
    }

    public void setNotice(String notice){
        // A null or empty notice keeps whatever text the layout or an earlier call set.
        if (TextUtils.isEmpty(notice)){
            return;
        }
        tv_notice.setText(notice);
    }

    public void setCancelGone(boolean isGone){
        if (isGone){
            // view_center is switched together with tv_cancel so the two always share one
            // visibility.
            view_center.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }else {
            view_center.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
        }
    }
    public void setConfirmContent(String content){
        // Like setNotice, a null or empty label leaves the current button text.
        if (!TextUtils.isEmpty(content)) {
            tv_confirm.setText(content);
        }
    }
    public void setCancelContent(String content){
        if (!TextUtils.isEmpty(content)) {
            tv_cancel.setText(content);
        }
    }

    public void setBtnWidth(int width){
        // Both buttons must sit in a LinearLayout or these casts throw ClassCastException; the
        // width is in pixels.
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) tv_cancel.getLayoutParams();
        lp.width=width;
        tv_cancel.setLayoutParams(lp);
        ((LinearLayout.LayoutParams) tv_confirm.getLayoutParams()).width=width;
        tv_confirm.setLayoutParams(lp);
    }
    public interface OnConfirmClickListener{
        void onConFirmClick();
    }

    public interface OnCancelClickListener{
        void onCancelClick();
    }
}
