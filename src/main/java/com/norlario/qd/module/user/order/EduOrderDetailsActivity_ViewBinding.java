/*
 * Connects EduOrderDetailsActivity's annotated title and list fields to views found by id under a
 * root view, and routes the back view's clicks to onViewClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. Each lookup fails if the
 * view is missing or of the wrong type.
 */
package com.norlario.qd.module.user.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

public class EduOrderDetailsActivity_ViewBinding implements Unbinder {
    private EduOrderDetailsActivity target;

    private View backView;

    @UiThread
    public EduOrderDetailsActivity_ViewBinding(EduOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EduOrderDetailsActivity_ViewBinding(final EduOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        target.edu_rv = Utils.findRequiredViewAsType(source, R.id.edu_rv, "field 'edu_rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EduOrderDetailsActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call before the fields and
        // the back listener are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.edu_rv = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
