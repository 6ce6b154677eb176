/*
 * Presents a two-button dialog for a notice, centred with the SelfMyDialog theme, and forwards
 * confirm and cancel taps to listeners the caller may register. onCreate inflates
 * user_dialog_no_shiming_layout, binds the views and wires the clicks. The setters for text,
 * labels and cancel visibility work on those bound views, so they have to run after the first
 * show() or create(). Taps never dismiss the dialog on their own.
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

public class NoShiMingDialog extends Dialog {

    private TextView tv_cancel;
    private TextView tv_confirm;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * A null listener is allowed; the click handler checks before calling.
     */
    private OnCancelClickListener onCancelClickListener;
    private TextView tv_notice;
    private View view_center;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public NoShiMingDialog(@NonNull Context context) {
        super(context, R.style.SelfMyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachToRoot is false so only setContentView adds the view to the window, while the
        // decor view still supplies layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_dialog_no_shiming_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_notice = (TextView) view.findViewById(R.id.tv_notice);
        view_center = view.findViewById(R.id.view_center);
        getWindow().setGravity(Gravity.CENTER);
        // The dialog spans the screen width less CommonUtils.dp2px(context, 90), keeping a side
        // margin; its height wraps the content.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext())- CommonUtils.dp2px(getContext(),90), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The theme's window background is replaced by a transparent one so only the layout's
        // drawing shows.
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
        // TextUtils.isEmpty is true for null as well, so null and empty both leave the notice
        // unchanged.
        if (TextUtils.isEmpty(notice)){
            return;
        }
        tv_notice.setText(notice);
    }

    public void setCancelGone(boolean isGone){
        // Hiding uses GONE rather than INVISIBLE, so the hidden views take no space in the button
        // row.
        if (isGone){
            view_center.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }else {
            view_center.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
        }
    }
    public void setConfirmContent(String content){
        // Empty or null input is ignored and the previous label stays.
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
        // The cast assumes a LinearLayout parent; any other parent type throws ClassCastException.
        // The width is in pixels.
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
