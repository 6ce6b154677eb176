/*
 * Connects WalletRecordActivity's annotated view fields to views found under a source view, and
 * routes clicks on the back view to the activity's onClick. unbind reverses this by clearing every
 * field and removing the listener.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

/**
 * describe: 交易记录
 */
public class WalletRecordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null means the bindings have already been cleared.
     */
    private WalletRecordActivity target;

    /**
     * Keeps the back view so unbind can detach its click listener.
     */
    private View view2131427424;

    @UiThread
    public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
        // When only the activity is given, its window's decor view is used as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletRecordActivity_ViewBinding(final WalletRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType and findRequiredView throw when an id is missing or has the wrong
        // view type. A layout lacking any of these ids therefore fails here, not later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recordSwipe = Utils.findRequiredViewAsType(source, R.id.record_swipe, "field 'recordSwipe'", SwipeRefreshLayout.class);
        target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131427424 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, then forwards
        // the click to the activity's onClick.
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
        WalletRecordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recordSwipe = null;
        target.recordList = null;
        target.emptyView = null;
        target.errorView = null;

        // Removing the listener leaves the back view with no reference to the activity.
        view2131427424.setOnClickListener(null);
        view2131427424 = null;
    }
}
