/*
 * Binds RecordActivity's four view fields by resource id and sends clicks on the toolbar back
 * button and the empty-state image to onViewClicked. The binding keeps its target and both
 * clickable views so that unbind can later null the fields and detach the listeners. unbind may
 * run only once, because a second call throws.
 */
package com.norlario.qd.module.refuse.record;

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

import com.norlario.qd.module.refuse.R;

public class RecordActivity_ViewBinding implements Unbinder {
    private RecordActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    private View view7f0b0188;
    private View view7f0b0103;

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordActivity_ViewBinding(final RecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description if the id is absent or the view
        // has a different type.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
        target.mRltEmpty = Utils.findRequiredViewAsType(source, R.id.rlt_empty, "field 'mRltEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0b0188 = view;
        // The debouncing listener filters out rapid repeated clicks, so a double tap does not fire
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_empty_img, "method 'onViewClicked'");
        view7f0b0103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordActivity target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mRecyclerview = null;
        target.mRefreshlayout = null;
        target.mRltEmpty = null;

        view7f0b0188.setOnClickListener(null);
        view7f0b0188 = null;
        view7f0b0103.setOnClickListener(null);
        view7f0b0103 = null;
    }
}
