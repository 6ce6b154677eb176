/*
 * Success screen that goes back to QDHomeActivity either when its button is tapped or when a
 * four-second countdown ends. While the countdown runs, the button shows the seconds left. The
 * countdown is created and started in every onResume and cancelled in onPause, so it starts again
 * from four seconds whenever the screen returns to the front.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;

public class QDOpenSCRideSuccessActivity extends BaseHeaderActivity {

    @BindView(R2.id.btn_qd_back_or_auto_back)
    Button btnQdBack;
    /**
     * Replaced on each onResume; onPause and the click handler cancel the current instance.
     */
    private TimeCount time;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_qd_open_sc_ride_success;
    }

    @Override
    public void initView() {
        setTitle("开通成功");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 4000 ms in total with a tick every 1000 ms.
        time = new TimeCount(4000, 1000);
        time.start();//开始计时
    }

    @Override
    protected void onPause() {
        super.onPause();
        time.cancel();
    }

    @OnClick({R2.id.btn_qd_back_or_auto_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_qd_back_or_auto_back) {
            // Cancelled first so that onFinish cannot start QDHomeActivity a second time.
            time.cancel();
            startActivity(new Intent(QDOpenSCRideSuccessActivity.this,QDHomeActivity.class));
            finish();
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            time.cancel();
            startActivity(new Intent(QDOpenSCRideSuccessActivity.this, QDHomeActivity.class));
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with 3999 ms left, the button reads 3s.
            btnQdBack.setText("返回（" + millisUntilFinished / 1000 + "s自动返回）");
        }
    }

}
