/*
 * A bottom popup offering two reminder choices from its layout plus a cancel row. Each choice
 * calls its own listener method and then dismisses, while cancel only dismisses. All three ignore
 * taps that ButtonUtils treats as fast repeats. The listener is set after construction; if none is
 * set, the two choices do nothing and the popup stays open.
 */
package com.galdedex.ssgjcx.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.norlario.qd.core.utils.ButtonUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.galdedex.ssgjcx.R;

public class SsgjRemindPopup extends BottomPopupView {

    TextView mTvRemindAboard;
    TextView mTvRemindDebus;
    TextView mTvCancel;

    /**
     * Null until setOnPopupClickListener is called; checked on every choice tap.
     */
    private OnPopupClickListener mOnPopupClickListener;

    public interface OnPopupClickListener {
        void onRemindAboardClick();

        void onRemindDebusClick();
    }

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        mOnPopupClickListener = onPopupClickListener;
    }

    public SsgjRemindPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ssgj_popup_remind;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvRemindAboard = (TextView) findViewById(R.id.tv_remind_aboard);
        mTvRemindDebus = (TextView) findViewById(R.id.tv_remind_debus);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        // The listener runs before dismiss, so it is notified while the popup is still showing;
        // the debus handler below follows the same order.
        mTvRemindAboard.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onRemindAboardClick();
                    dismiss();
                }
            }
        });

        mTvRemindDebus.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onRemindDebusClick();
                    dismiss();
                }
            }
        });

        mTvCancel.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        //弹窗的最大高度
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

}
