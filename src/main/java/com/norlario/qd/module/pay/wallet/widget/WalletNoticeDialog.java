/*
 * Shows a centered notice with a heading, a description, an action button and a close icon.
 * onCreate inflates the layout, sizes the window to the screen width minus 106dp with a
 * transparent background, and wires the clicks. The action button dismisses the dialog and then
 * calls OnShiRenClickListener. The close icon only dismisses. setTitle writes straight into views
 * assigned in onCreate, so it must be called after the dialog has been created, for example after
 * show().
 */
package com.norlario.qd.module.pay.wallet.widget;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.pay.R;

public class WalletNoticeDialog extends Dialog {
    private ImageView iv_close;
    private TextView tv_btn,tv_notice,tv_des;
    private OnShiRenClickListener onShiRenClickListener;

    public WalletNoticeDialog(@NonNull Context context) {
        super(context, R.style.SelfMyDialog);
    }

    public void setOnShiRenClickListener(OnShiRenClickListener onShiRenClickListener){
        this.onShiRenClickListener = onShiRenClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogContent = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wallet_no_shiren_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(dialogContent);
        tv_btn = dialogContent.findViewById(R.id.tv_btn);
        tv_notice = dialogContent.findViewById(R.id.tv_notice);
        tv_des = dialogContent.findViewById(R.id.tv_des);
        iv_close = dialogContent.findViewById(R.id.iv_close);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 106), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Dismisses before invoking the callback, so the callback can open another screen or
        // dialog without this one still showing.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(onShiRenClickListener!=null){
                    onShiRenClickListener.onClick();
                }
            }
        });
        // Closing notifies no listener, so the caller cannot tell a close apart from any other
        // dismissal.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * This is a new three-argument overload, not the Dialog title. It fills the notice,
     * description and button texts.
     */
    public void setTitle(String notice,String des,String btn){
        tv_notice.setText(notice);
        tv_des.setText(des);
        tv_btn.setText(btn);
    }

    public interface OnShiRenClickListener{
        void onClick();
    }
}
