/*
 * Connects UserOrderActivity's title, tab strip, pager and layout fields to views found by id
 * under a root view, and routes the back view's clicks to onViewClicked through a debouncing
 * listener. The one-argument constructor uses the window's decor view as that root. Each lookup
 * fails if the view is missing or of the wrong type.
 */
package com.norlario.qd.module.user.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.core.widget.PagerSlidingTabStrip;
import com.norlario.qd.module.user.R;

public class UserOrderActivity_ViewBinding implements Unbinder {
    private UserOrderActivity target;

    private View backView;

    @UiThread
    public UserOrderActivity_ViewBinding(UserOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOrderActivity_ViewBinding(final UserOrderActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserOrderActivity target = this.target;
        // Calling unbind twice throws, because target is cleared first. All four fields and the
        // back listener are then set to null, so the activity must not touch these views
        // afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tabs = null;
        target.viewPager = null;
        target.order_layout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
