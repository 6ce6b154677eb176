/*
 * Shows a recharge progress dialog that cannot be cancelled, with a label that animates by cycling
 * trailing dots. show starts a background thread that increments a shared counter every half
 * second and posts a message. The handler, bound to the thread that created the dialog, redraws
 * the label from that counter. dismiss clears the loop flag, so the thread stops after its current
 * sleep.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;

public class ZSCRechargeDialog extends AlertDialog {
    private TextView tips_loading_msg;
    private String message = null;
    private ImageView image;
    private boolean isLoop;
    Context context;
    /**
     * Picks the label by the counter modulo 4: a count of 5 gives one dot and 7 gives three. The
     * four texts are padded to the same length, so the label's width stays steady.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {

            if (mProgress % 4 == 0) {
                tips_loading_msg.setText("充值中   ");
            } else if (mProgress % 4 == 1) {
                tips_loading_msg.setText("充值中.  ");
            } else if (mProgress % 4 == 2) {
                tips_loading_msg.setText("充值中.. ");
            } else if (mProgress % 4 == 3) {
                tips_loading_msg.setText("充值中...");
            }

        };
    };
    private int mProgress=0;

    /**
     * Every constructor blocks back-press and outside-touch cancellation, so the dialog closes
     * only through dismiss.
     */
    public ZSCRechargeDialog(Context context) {
        super(context);
        message=" ";
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context=context;
    }
    public ZSCRechargeDialog(Context context,String message) {
        super(context);
        this.message=message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context=context;
    }
    public ZSCRechargeDialog(Context context, int themeResId,String message) {
        super(context, themeResId);
        this.message=message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qdt_view_tips_recharge);
        tips_loading_msg = findViewById(R.id.title_show);
    }
    @Override
    public void show() {
        // The ColorDrawable replaces the window's default background before the dialog appears.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        super.show();
        isLoop=true;
        new Thread (){
            @Override
            public void run() {
                // Runs until dismiss sets isLoop to false. The counter is incremented before the
                // sleep, so the first redraw uses a count of 1.
                while (isLoop) {
                    mProgress += 1;
                    try {
                        sleep(500);
                        mHandler.sendEmptyMessage(0); // 发送消息
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
        }.start();
    }
    @Override
    public void dismiss() {
        isLoop=false;
        super.dismiss();
    }

    /**
     * Needs onCreate to have run, since the label view is looked up there. While the loop runs,
     * the next tick writes the animated text over this one.
     */
    public void setText(String text) {
        this.message=text;
        tips_loading_msg.setText(this.message);
    }

    public void setText(int textId) {
        setText(getContext().getResources().getString(textId));
    }
}
