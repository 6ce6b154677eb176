/*
 * Bottom sheet offering extra pay actions. The constructors fix which optional rows are shown.
 * onCreate binds the views from the layout, applies those flags and wires each row to one
 * OnPopupClickListener callback. The listener is read when a row is tapped, so it may be set
 * before or after the popup is shown. Each handler first drops repeat taps through
 * ButtonUtils.isFastDoubleClick, keyed by the view id. With no listener set, the action rows do
 * nothing and the popup stays open.
 */
package com.norlario.qd.module.pay.unionpay.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.module.pay.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class UnionPayMorePopup extends BottomPopupView {
    private boolean showPauseUse = false;
    private boolean showBankManage = false;

    /**
     * showBankManage sets the bank card row's visibility; showPauseUse sets the pause-use and pay-history rows.
     */
    public UnionPayMorePopup(@NonNull Context context, boolean showPauseUse, boolean showBankManage) {
        super(context);
        this.showPauseUse = showPauseUse;
        this.showBankManage = showBankManage;
    }

    /**
     * The bank card row stays hidden here. With the one-argument form, all three optional rows
     * stay hidden because both flags keep their false default.
     */
    public UnionPayMorePopup(@NonNull Context context, boolean showPauseUse) {
        super(context);
        this.showPauseUse = showPauseUse;
    }
    public UnionPayMorePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_union_pay_more;
    }

    TextView mTvCancel;
    TextView mTvInstruction;
    TextView mTvPauseUse;
    TextView mTvBankcardManage;
    TextView mTvPayHistory;
    LinearLayout mLlPauseUse;
    LinearLayout mLlBankcardManage;
    LinearLayout mLlPayHistory;


    @Override
    protected void onCreate() {
        super.onCreate();
        mTvPayHistory = (TextView) findViewById(R.id.tv_pay_history);
        mTvInstruction = (TextView) findViewById(R.id.tv_instruction);
        mTvPauseUse = (TextView) findViewById(R.id.tv_pause_use);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mLlPauseUse = (LinearLayout) findViewById(R.id.ll_pause_use);
        mLlBankcardManage = (LinearLayout) findViewById(R.id.ll_bankcard_manager);
        mTvBankcardManage = (TextView) findViewById(R.id.tv_bankcard_namager);
        mLlPayHistory = (LinearLayout)findViewById(R.id.ll_pay_history);
        // The flags are read only here, so they must be given through a constructor before
        // creation. The pay-history row follows showPauseUse, not a flag of its own.
        mLlPayHistory.setVisibility(showPauseUse ? VISIBLE : GONE);
        mLlPauseUse.setVisibility(showPauseUse ? VISIBLE : GONE);
        mLlBankcardManage.setVisibility(showBankManage? VISIBLE:GONE);
        // The action rows call back first and dismiss only when a listener exists.
        mTvPayHistory.setOnClickListener((view) -> {
            if(ButtonUtils.isFastDoubleClick(R.id.tv_pay_history))
                return;
            if(mOnPopupClickListener != null) {
                mOnPopupClickListener.onPayHistoryClick();
                dismiss();
            }
        });

        mTvInstruction.setOnClickListener((view) -> {
            if(ButtonUtils.isFastDoubleClick(R.id.tv_instruction))
                return;
            if(mOnPopupClickListener != null) {
                mOnPopupClickListener.onInstructionClick();
                dismiss();
            }
        });

        mTvBankcardManage.setOnClickListener((view) -> {
            if(ButtonUtils.isFastDoubleClick(R.id.tv_bankcard_namager))
                return;
            if(mOnPopupClickListener != null) {
                mOnPopupClickListener.onBankcardManageClick();
                dismiss();
            }
        });

        mTvPauseUse.setOnClickListener((view) -> {
            if(ButtonUtils.isFastDoubleClick(R.id.tv_pause_use))
                return;
            if(mOnPopupClickListener != null) {
                mOnPopupClickListener.onPauseUseClick();
                dismiss();
            }
        });

        // Unlike the action rows, cancel dismisses even with no listener set. It reports
        // onPayQueryAction rather than a callback of its own.
        mTvCancel.setOnClickListener(v -> {
            if(ButtonUtils.isFastDoubleClick(R.id.tv_cancel))
                return;
            if(mOnPopupClickListener != null)
                mOnPopupClickListener.onPayQueryAction();
            dismiss();
        });

        // A tap on the container reports onPayQueryAction like cancel. It has no double-tap guard
        // and dismisses only when a listener is set.
        bottomPopupContainer.setOnClickListener(v -> {
            if(mOnPopupClickListener != null) {
                mOnPopupClickListener.onPayQueryAction();
                dismiss();
            }
        });

    }

    /**
     * Caps the height at 85% of the window height and truncates to int, e.g. a 2000px window gives
     * 1700px.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    private OnPopupClickListener mOnPopupClickListener;

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        mOnPopupClickListener = onPopupClickListener;
    }

    public interface OnPopupClickListener {
        void onPayQueryAction();
        void onPayHistoryClick();
        void onInstructionClick();
        void onBankcardManageClick();
        void onPauseUseClick();
    }
}
