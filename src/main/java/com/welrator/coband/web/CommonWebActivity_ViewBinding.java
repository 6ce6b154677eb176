/*
 * Connects CommonWebActivity's annotated fields to views looked up in a source view, by default
 * the window's decor view. Clicks on the finish button, the refresh overlay and the left toolbar
 * button are all routed to onViewClicked. Every lookup is required and throws when its id is
 * missing, so binding must follow setting the layout. The clickable views are kept so unbind can
 * detach their listeners.
 */
package com.welrator.coband.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.norlario.qd.core.widget.WebViewWrapper;

public class CommonWebActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which clears it and uses null to detect a second
     * call.
     */
    private CommonWebActivity target;

    private View toorbarFinishView;
    private View rltRefreshView;
    private View toolbarLeftView;

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
        this.target = target;

        View view;
        target.mView_top = Utils.findRequiredView(source, R.id.view_top, "field 'mView_top'");
        target.mBaseToorbar = Utils.findRequiredViewAsType(source, R.id.base_toorbar, "field 'mBaseToorbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toorbar_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(view, R.id.toorbar_finish, "field 'mIvFinish'", ImageView.class);
        toorbarFinishView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap on finish
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
        view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onViewClicked'");
        target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
        rltRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // toolbar_left is only a click source; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView_top = null;
        target.mBaseToorbar = null;
        target.mToolbarTitle = null;
        target.mIvFinish = null;
        target.webViewWrapper = null;
        target.mRltRefresh = null;

        // Removing the listeners stops these views from holding anonymous classes that reference
        // the activity.
        toorbarFinishView.setOnClickListener(null);
        toorbarFinishView = null;
        rltRefreshView.setOnClickListener(null);
        rltRefreshView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
