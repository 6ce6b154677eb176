/*
 * A bottom reminder popup that closes itself ten seconds after creation or earlier when the close
 * text is tapped. Its height is capped at 85% of the window height.
 */
package com.galdedex.ssgjcx.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.norlario.qd.core.utils.ButtonUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.galdedex.ssgjcx.R;

public class SsgjDebusRemindPopup extends BottomPopupView {

    TextView mTvClose;

    public SsgjDebusRemindPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ssgj_popup_debus_remind;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                dismiss();
            }
        });

        // 10秒后自动关闭
        new CountDownTimer(10 * 1000, 1000) {

            // Per-second ticks are not used; only the end of the countdown matters.
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    @Override
    protected int getMaxHeight() {
        //弹窗的最大高度
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
}
