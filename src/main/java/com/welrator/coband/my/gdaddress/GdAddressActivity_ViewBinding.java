/*
 * Binds GdAddressActivity's views and clicks: the constructor finds each view by id under source,
 * stores it in the activity's field and, for rlt_empty, tv_finish and toolbar_left, adds a
 * listener that forwards to onViewClicked. unbind undoes this by nulling the activity fields and
 * removing the listeners, and a second call throws IllegalStateException. The one-argument
 * constructor searches the window's decor view, so the layout must already be set or the required
 * lookups fail.
 */
package com.welrator.coband.my.gdaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class GdAddressActivity_ViewBinding implements Unbinder {
    private GdAddressActivity target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View rltEmptyView;
    private View tvFinishView;
    private View toolbarLeftView;

    @UiThread
    public GdAddressActivity_ViewBinding(GdAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GdAddressActivity_ViewBinding(final GdAddressActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // rlt_empty is both a field and a click target, so it is found once as a plain View and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.rlt_empty, "field 'mRltEmpty' and method 'onViewClicked'");
        target.mRltEmpty = Utils.castView(view, R.id.rlt_empty, "field 'mRltEmpty'", RelativeLayout.class);
        rltEmptyView = view;
        // The debouncing listener ignores a click that follows another right away, so a double tap
        // can't open AddAddressActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
        target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        // toolbar_left has no field in the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GdAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the bindings as released, so a repeated unbind hits the
        // check above.
        this.target = null;

        target.mToolbarTitle = null;
        target.mRefreshlayout = null;
        target.mRecyclerview = null;
        target.mRltEmpty = null;
        target.mTvFinish = null;
        target.mEmptyText = null;

        rltEmptyView.setOnClickListener(null);
        rltEmptyView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
