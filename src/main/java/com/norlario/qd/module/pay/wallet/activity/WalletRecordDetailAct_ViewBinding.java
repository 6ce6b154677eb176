/*
 * Connects WalletRecordDetailAct's title and its seven detail text views to views under a source
 * view, and sends back-view clicks to the activity's onClick. unbind clears all of them and
 * detaches the listener.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletRecordDetailAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Null marks bindings that are already released.
     */
    private WalletRecordDetailAct target;

    /**
     * Kept only so unbind can remove the back view's click listener.
     */
    private View view2131427424;

    @UiThread
    public WalletRecordDetailAct_ViewBinding(WalletRecordDetailAct target) {
        // The activity form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletRecordDetailAct_ViewBinding(final WalletRecordDetailAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or not a TextView, so a mismatched
        // layout fails when binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
        target.detailMoney = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'detailMoney'", TextView.class);
        target.detailCard = Utils.findRequiredViewAsType(source, R.id.detail_card, "field 'detailCard'", TextView.class);
        target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
        target.detailOrder = Utils.findRequiredViewAsType(source, R.id.detail_order, "field 'detailOrder'", TextView.class);
        target.detailRemain = Utils.findRequiredViewAsType(source, R.id.detail_remain, "field 'detailRemain'", TextView.class);
        target.detailDrawbackTip = Utils.findRequiredViewAsType(source, R.id.detail_drawback_tip, "field 'detailDrawbackTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131427424 = view;
        // Rapid repeat clicks are dropped by the debouncing listener before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletRecordDetailAct target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.detailTitle = null;
        target.detailMoney = null;
        target.detailCard = null;
        target.detailTime = null;
        target.detailOrder = null;
        target.detailRemain = null;
        target.detailDrawbackTip = null;

        // Detaching the listener stops the back view from holding the activity.
        view2131427424.setOnClickListener(null);
        view2131427424 = null;
    }
}
