/*
 * Shows a dialog with a spinning progress image and a seconds countdown. onCreate inflates the
 * layout, starts the image animation, then starts an 11-second CountDownTimer that lowers
 * timecount by one on each tick and writes it to the text view. Touching outside the dialog
 * cancels it.
 */
package com.norlario.qd.module.pay.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.module.pay.R;

public class MyDialog extends Dialog {

    private Context context;
    private TextView textView;
    /**
     * Counts down from 11, and each tick subtracts before displaying, so the first value shown is
     * 10. It is never reset, so the count belongs to one dialog instance.
     */
    private int timecount = 11;
    private ImageView ivProgress;
    private CountDownTimer mCountDownTimer;

    public MyDialog(@NonNull Context context) {
        super(context,R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pay_dialog_alipayitem, null));
        setCanceledOnTouchOutside(true);
        ivProgress = (ImageView) findViewById(R.id.ivProgress);
        textView = (TextView) findViewById(R.id.tv_time);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.pay_dialog_progress_anim);
        ivProgress.startAnimation(hyperspaceJumpAnimation);
        // The timer runs 11000 ms in total with 1000 ms ticks. onFinish only cancels the timer and
        // leaves the last shown number in place.
        mCountDownTimer = new CountDownTimer(11 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timecount = timecount - 1;
                textView.setText(timecount + "");
            }

            @Override
            public void onFinish() {
                if (mCountDownTimer!=null){
                    mCountDownTimer.cancel();
                }
            }
        };
        //启动倒计时
        mCountDownTimer.start();
    }
}
