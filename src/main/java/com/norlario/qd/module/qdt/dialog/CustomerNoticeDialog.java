/*
 * Shows a notice dialog whose single button closes it and then runs an optional callback.
 * showShareDialog must be called to set the layout, center the full-width window with its
 * animation and stop outside touches from closing it. The two constructors differ only in whether
 * a callback is stored.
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

public class CustomerNoticeDialog extends Dialog {

    private int time = 5;
    public Window window;
    private OnConfirmClickListen onConfirmClickListen;
    private boolean isShowTime;
    public Context mContext;

    /**
     * With this constructor the callback stays null, so the button only dismisses.
     */
    public CustomerNoticeDialog(Context context, boolean isShowTime) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.isShowTime = isShowTime;
        window = this.getWindow();
    }

    public CustomerNoticeDialog(Context context, boolean isShowTime,OnConfirmClickListen onConfirmClickListen) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.onConfirmClickListen = onConfirmClickListen;
        this.isShowTime = isShowTime;
        window = this.getWindow();
    }

    public void showShareDialog() {
        setContentView(R.layout.qdt_notice_popupmenu);
        final Button button = (Button) findViewById(R.id.btn_notice);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside taps no longer close the dialog.
        setCanceledOnTouchOutside(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes before the callback, and the null check lets the callback-free
                // constructor work.
                dismiss();
                if (onConfirmClickListen!=null)
                    onConfirmClickListen.onConfirmClick();

            }
        });


    }

    public interface OnConfirmClickListen{
        void onConfirmClick();
    }


}
