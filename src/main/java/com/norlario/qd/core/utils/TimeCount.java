/*
 * A CountDownTimer that drives a verification-code button. Each tick disables the button and shows
 * the whole seconds left; onFinish enables it again with the retry label. The caller must call
 * start(), and the interval sets how often the label changes.
 */
package com.norlario.qd.core.utils;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为“重新获取”。
 */
public class TimeCount extends CountDownTimer {

    private final TextView btn;
    private final EditText editText;

    public TimeCount(long millisInFuture, long countDownInterval, TextView btn, EditText editText) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.editText = editText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With a null button the timer runs without touching any view.
        if (btn != null) {
            btn.setEnabled(false);
            btn.setClickable(false);
            // Integer division truncates, so 59,999 ms left shows "59s".
            btn.setText((millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    public void onFinish() {
        if (btn != null) {
            btn.setEnabled(true);
            btn.setClickable(true);
            btn.setText("重新获取");
        }
    }
}
