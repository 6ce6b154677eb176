/*
 * Connects AlipayWebActivity's fields and its back button to views found by id, and disconnects
 * them again. The constructor fills mToolbarTitle and webViewWrapper, failing if a required view
 * is missing, and routes debounced clicks on toolbar_left to onViewClicked. unbind clears those
 * fields and the listener and may be called only once.
 */
package com.norlario.qd.module.pay.alipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.core.widget.WebViewWrapper;
import com.norlario.qd.module.pay.R;

public class AlipayWebActivity_ViewBinding implements Unbinder {
    private AlipayWebActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View toolbarLeftView;

    @UiThread
    public AlipayWebActivity_ViewBinding(AlipayWebActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlipayWebActivity_ViewBinding(final AlipayWebActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWp, "field 'webViewWrapper'", WebViewWrapper.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlipayWebActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.webViewWrapper = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
