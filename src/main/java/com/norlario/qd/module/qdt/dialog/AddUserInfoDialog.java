/*
 * Shows a centered, full-width confirmation dialog from a fixed layout, with a confirm button that
 * calls back to the caller and a cancel button that closes it. The constructors only capture the
 * window and the listener. The layout, size, animation and click handlers are applied in
 * showShareDialog(), which does not call show() itself.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.norlario.qd.module.qdt.R;

public class AddUserInfoDialog extends Dialog {

    public Window window;

    public Context mContext;

    private OnConfirmClickListen onConfirmClickListen;

    public AddUserInfoDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        window = getWindow();

    }

    /**
     * Only this constructor stores a listener; with the one-argument constructor the confirm
     * button does nothing.
     */
    public AddUserInfoDialog(Context context, OnConfirmClickListen onConfirmClickListen) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.onConfirmClickListen = onConfirmClickListen;
        window = getWindow();
    }


    /**
     * 显示对话框弹框
     */
    public void showShareDialog() {

        //设置你的布局
        setContentView(R.layout.qdt_add_user_info_dialog);

        // The buttons are looked up after setContentView, because findViewById searches the
        // content that was just set.
        Button cancel_btn = (Button) findViewById(R.id.cancel_btn);
        Button confrim_btn = (Button) findViewById(R.id.confrim_btn);


        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Full screen width, height sized to the layout's content; touches outside do not close
        // the dialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);

        confrim_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only forwards to the listener and, unlike cancel, does not call
                // dismiss().
                if (onConfirmClickListen != null)
                    onConfirmClickListen.onConfirmClick();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface OnConfirmClickListen {
        void onConfirmClick();
    }
}
