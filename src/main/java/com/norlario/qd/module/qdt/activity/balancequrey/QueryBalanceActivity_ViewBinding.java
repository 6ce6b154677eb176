/*
 * Connects QueryBalanceActivity's annotated fields to views found under a root view, and sends
 * clicks on the check-balance button to onViewClicked. The constructor fills every field and
 * installs the listener. unbind reverses this by clearing the fields and detaching the listener,
 * and it may run only once per binding.
 */
package com.norlario.qd.module.qdt.activity.balancequrey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.clearedittext.ClearEditText;
import com.norlario.qd.module.qdt.R;

public class QueryBalanceActivity_ViewBinding implements Unbinder {
    private QueryBalanceActivity target;

    /**
     * Keeps the button so unbind can remove its click listener later.
     */
    private View view2131427490;

    @UiThread
    public QueryBalanceActivity_ViewBinding(QueryBalanceActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryBalanceActivity_ViewBinding(final QueryBalanceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain every one of these views.
        target.edtCardNum = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edtCardNum'", ClearEditText.class);
        target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
        target.card_tv_text = Utils.findRequiredViewAsType(source, R.id.card_tv_text, "field 'card_tv_text'", TextView.class);
        target.card_no = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'card_no'", TextView.class);
        target.card_no_ll = Utils.findRequiredViewAsType(source, R.id.card_no_ll, "field 'card_no_ll'", LinearLayout.class);
        target.balance_ll = Utils.findRequiredViewAsType(source, R.id.balance_ll, "field 'balance_ll'", LinearLayout.class);
        target.tvCardBackstageBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_backstage_balance, "field 'tvCardBackstageBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_check_balance, "method 'onViewClicked'");
        view2131427490 = view;
        // The debouncing listener ignores taps that come before it re-enables itself, which keeps
        // a quick double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryBalanceActivity target = this.target;
        // target is nulled right after this check, so a second unbind call fails here instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds these views once the binding is
        // released.
        target.edtCardNum = null;
        target.tvCardBalance = null;
        target.card_tv_text = null;
        target.card_no = null;
        target.card_no_ll = null;
        target.balance_ll = null;
        target.tvCardBackstageBalance = null;

        view2131427490.setOnClickListener(null);
        view2131427490 = null;

    }
}
