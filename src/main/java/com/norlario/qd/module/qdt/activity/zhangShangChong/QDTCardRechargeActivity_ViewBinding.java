/*
 * Connects QDTCardRechargeActivity's view fields to the views in its layout and routes two clicks
 * to the activity. The recharge button calls goRecharg, and the waiting-recharge text calls
 * goWaitingRecharge. The constructor assigns every field and listener. unbind undoes that work
 * once: it nulls the activity's fields, detaches both click listeners, and forgets the target, so
 * a second unbind throws.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class QDTCardRechargeActivity_ViewBinding implements Unbinder {
    private QDTCardRechargeActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View mRechargeBtnView;
    private View mCardWaitingRechargeView;

    @UiThread
    public QDTCardRechargeActivity_ViewBinding(QDTCardRechargeActivity target) {
        // The window's decor view is the lookup root for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QDTCardRechargeActivity_ViewBinding(final QDTCardRechargeActivity target, View source) {
        this.target = target;

        View view;
        target.mCardNum = Utils.findRequiredViewAsType(source, R.id.recharge_card_num_tv, "field 'mCardNum'", TextView.class);
        target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type_tv, "field 'mCardType'", TextView.class);
        target.mCardBalence = Utils.findRequiredViewAsType(source, R.id.card_balance, "field 'mCardBalence'", TextView.class);
        // The view is fetched untyped first so the same instance can be cast into the field, kept
        // for unbind and given a listener. The description string names both the field and the
        // method for the missing-view error.
        view = Utils.findRequiredView(source, R.id.qdt_recharge_btn, "field 'mRechargeBtn' and method 'goRecharg'");
        target.mRechargeBtn = Utils.castView(view, R.id.qdt_recharge_btn, "field 'mRechargeBtn'", Button.class);
        mRechargeBtnView = view;
        // ButterKnife's debouncing listener drops a click that arrives before an earlier one has
        // been handled, so a fast double tap calls goRecharg once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goRecharg();
            }
        });
        // Same pattern as the recharge button: one view is both a field and a click source for
        // goWaitingRecharge.
        view = Utils.findRequiredView(source, R.id.card_waiting_recharge_tv, "field 'cardWaitingRecharge' and method 'goWaitingRecharge'");
        target.cardWaitingRecharge = Utils.castView(view, R.id.card_waiting_recharge_tv, "field 'cardWaitingRecharge'", TextView.class);
        mCardWaitingRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goWaitingRecharge();
            }
        });
        // Each required lookup throws if its id is absent or the view has a different type, so
        // binding fails at once instead of leaving null fields.
        target.gv_recharge_grid = Utils.findRequiredViewAsType(source, R.id.gv_recharge_grid, "field 'gv_recharge_grid'", GridView.class);
        target.current_can_recharge_amount = Utils.findRequiredViewAsType(source, R.id.current_can_recharge_amount, "field 'current_can_recharge_amount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QDTCardRechargeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind fails the check above
        // instead of running again.
        this.target = null;

        target.mCardNum = null;
        target.mCardType = null;
        target.mCardBalence = null;
        target.mRechargeBtn = null;
        target.cardWaitingRecharge = null;
        target.gv_recharge_grid = null;
        target.current_can_recharge_amount = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // the activity.
        mRechargeBtnView.setOnClickListener(null);
        mRechargeBtnView = null;
        mCardWaitingRechargeView.setOnClickListener(null);
        mCardWaitingRechargeView = null;
    }
}
