/*
 * Shows a centered notice dialog from a fixed layout, with a confirm button and an optional back
 * button. Both buttons close it, and the back button also notifies a listener. The listener
 * constructor keeps the back button shown, while the boolean constructor sets its visibility but
 * stores no listener. showShareDialog() applies the layout, texts, window settings and one shared
 * click handler; it does not call show().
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

/**
 * 开票提示弹框
 */
public class BillingNoticeDialog extends Dialog {

    public Window window;

    public Context mContext;

    private OnBackClickListen onBackClickListen;

    public boolean isShowBack = true;


    public BillingNoticeDialog(Context context, OnBackClickListen onBackClickListen) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.onBackClickListen = onBackClickListen;
        window = getWindow();
    }

    /**
     * With this constructor onBackClickListen stays null, so the back button only dismisses.
     */
    public BillingNoticeDialog(Context context, boolean isShowBack) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.isShowBack = isShowBack;
        window = getWindow();
    }


    /**
     * 显示对话框弹框
     */
    public void showShareDialog() {

        //设置你的布局
        setContentView(R.layout.qdt_dialog_billing_notice);

        Button btn_notice_confirm = (Button) findViewById(R.id.btn_notice_confirm);
        Button btn_notice_back = (Button) findViewById(R.id.btn_notice_back);


        // When the back button is hidden, confirm keeps its layout text; otherwise both labels are
        // replaced.
        if (!isShowBack) {
            btn_notice_back.setVisibility(View.GONE);
        } else {
            btn_notice_confirm.setText("继续开票");
            btn_notice_back.setText("取消");
        }


        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);


        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One handler serves both buttons: it tells them apart by id, calls the listener
                // only for back, then dismisses in every case.
                if (v.getId() == R.id.btn_notice_back && onBackClickListen != null) {
                    onBackClickListen.onBackClick();
                }
                dismiss();
            }
        };

        btn_notice_confirm.setOnClickListener(clickListener);
        btn_notice_back.setOnClickListener(clickListener);

    }


    public interface OnBackClickListen {
        void onBackClick();
    }
}
