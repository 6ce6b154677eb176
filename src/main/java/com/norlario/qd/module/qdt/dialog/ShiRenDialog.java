/*
 * Shows a centered confirmation dialog with notice text, a confirm button and an optional cancel
 * button. The views exist only after onCreate, so the text setters do nothing before the dialog is
 * shown, while setCancelGone needs onCreate to have run. Confirm calls the registered listener
 * without dismissing; cancel only dismisses.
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
import android.widget.TextView;

import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.qdt.R;

public class ShiRenDialog extends Dialog {
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView tv_notice;
    private View view_center;

    public ShiRenDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);

    }

    /**
     * Optional; when it is null, a confirm tap does nothing.
     */
    private OnConfirmClickListener onConfirmClickListener;
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the decor view as parent with attachToRoot false keeps the layout root's
        // parameters and leaves setContentView to attach the view.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.qdt_dialog_shiren_layout,((ViewGroup)(getWindow().getDecorView())),false);
        setContentView(view);
        tv_cancel=view.findViewById(R.id.tv_cancel);
        tv_confirm=view.findViewById(R.id.tv_confirm);
        tv_notice=view.findViewById(R.id.tv_notice);
        view_center = view.findViewById(R.id.view_center);



        getWindow().setGravity(Gravity.CENTER);
        // The width is the screen width less 90dp, as converted by CommonUtils.dp2px, and the
        // height wraps the content. The transparent background means the window draws no backdrop
        // of its own.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext())
                -CommonUtils.dp2px(getContext(),90), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here, so the listener must dismiss it if needed.
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConFirmClick();
                }
            }
        });
    }
    public void setConfirmContent(String confirmContent){
        // Empty text, or a call made before onCreate, leaves the current label unchanged.
        if(!TextUtils.isEmpty(confirmContent)  &&tv_confirm!=null){
            tv_confirm.setText(confirmContent);
        }
    }

    public void setNotice(String notice){
        if(!TextUtils.isEmpty(notice)  &&tv_notice!=null){
            tv_notice.setText(notice);
        }
    }
    /**
     * Hides or shows the cancel button together with view_center. Unlike the text setters it has
     * no null check, so it must be called after onCreate.
     */
    public void setCancelGone(boolean gone){
       if(gone){
           view_center.setVisibility(View.GONE);
           tv_cancel.setVisibility(View.GONE);
       }else{
           view_center.setVisibility(View.VISIBLE);
           tv_cancel.setVisibility(View.VISIBLE);
       }
    }

    public interface OnConfirmClickListener{
        void onConFirmClick();
    }
}
