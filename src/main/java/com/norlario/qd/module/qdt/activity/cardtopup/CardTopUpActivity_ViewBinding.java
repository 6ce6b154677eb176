/*
 * Connects CardTopUpActivity's annotated fields to views under a root view and sends clicks on six
 * views to its handlers. The four preset views are both fields and click targets. The back and pay
 * buttons only get listeners. unbind clears the nine fields, detaches all six listeners and may
 * run only once.
 */
package com.norlario.qd.module.qdt.activity.cardtopup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class CardTopUpActivity_ViewBinding implements Unbinder {
    private CardTopUpActivity target;

    /**
     * These six fields keep each clicked view so unbind can detach its listener.
     */
    private View view2131428186;
    private View view2131428184;
    private View view2131428185;
    private View view2131428187;
    private View view2131427464;
    private View view2131428262;

    @UiThread
    public CardTopUpActivity_ViewBinding(CardTopUpActivity target) {
        // Searches from the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardTopUpActivity_ViewBinding(final CardTopUpActivity target, View source) {
        this.target = target;

        View view;
        target.cardIdtv = Utils.findRequiredViewAsType(source, R.id.aidu_pay_sum, "field 'cardIdtv'", TextView.class);
        target.maxAmount = Utils.findRequiredViewAsType(source, R.id.max_top_up_amount, "field 'maxAmount'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.pay_sum_tv, "field 'amountTv'", TextView.class);
        target.tvTopUpName = Utils.findRequiredViewAsType(source, R.id.tv_top_up_name, "field 'tvTopUpName'", TextView.class);
        // The view is found once, then cast to CheckedTextView for the field. castView throws if
        // the view has a different type, and the same view also receives the click listener.
        view = Utils.findRequiredView(source, R.id.sum_50, "field 'sumTv1' and method 'selectTv1'");
        target.sumTv1 = Utils.castView(view, R.id.sum_50, "field 'sumTv1'", CheckedTextView.class);
        view2131428186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // selectTv1 takes no argument, so the clicked view is not passed on.
                target.selectTv1();
            }
        });
        view = Utils.findRequiredView(source, R.id.sum_100, "field 'sumTv2' and method 'selectTv2'");
        target.sumTv2 = Utils.castView(view, R.id.sum_100, "field 'sumTv2'", CheckedTextView.class);
        view2131428184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTv2();
            }
        });
        view = Utils.findRequiredView(source, R.id.sum_200, "field 'sumTv3' and method 'selectTv3'");
        target.sumTv3 = Utils.castView(view, R.id.sum_200, "field 'sumTv3'", CheckedTextView.class);
        view2131428185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTv3();
            }
        });
        view = Utils.findRequiredView(source, R.id.sum_500, "field 'sumTv4' and method 'selectTv4'");
        target.sumTv4 = Utils.castView(view, R.id.sum_500, "field 'sumTv4'", CheckedTextView.class);
        view2131428187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTv4();
            }
        });
        target.edtRechargeNum = Utils.findRequiredViewAsType(source, R.id.edt_recharge_num, "field 'edtRechargeNum'", EditText.class);
        // back and top_pay are looked up only to attach click handlers; no field of the activity
        // holds them.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131427464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_pay, "method 'toPay'");
        view2131428262 = view;
        // Taps that come before the debouncing listener re-enables itself are ignored, which makes
        // a double tap less likely to call toPay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardTopUpActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardIdtv = null;
        target.maxAmount = null;
        target.amountTv = null;
        target.tvTopUpName = null;
        target.sumTv1 = null;
        target.sumTv2 = null;
        target.sumTv3 = null;
        target.sumTv4 = null;
        target.edtRechargeNum = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // back into the activity.
        view2131428186.setOnClickListener(null);
        view2131428186 = null;
        view2131428184.setOnClickListener(null);
        view2131428184 = null;
        view2131428185.setOnClickListener(null);
        view2131428185 = null;
        view2131428187.setOnClickListener(null);
        view2131428187 = null;
        view2131427464.setOnClickListener(null);
        view2131427464 = null;
        view2131428262.setOnClickListener(null);
        view2131428262 = null;

    }
}
