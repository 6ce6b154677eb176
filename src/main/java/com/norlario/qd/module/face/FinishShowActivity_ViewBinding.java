/*
 * Binds FinishShowActivity's views and click handlers by resource id. The constructor looks up
 * each required view in the source view (the window's decor view by default) and writes it into
 * the activity's package-visible fields. It attaches debounced listeners to tv_finish and
 * toolbar_left, and both forward to onViewClicked. unbind clears the fields and listeners and may
 * run only once.
 */
package com.norlario.qd.module.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinishShowActivity_ViewBinding implements Unbinder {
    private FinishShowActivity target;

    /**
     * These keep the clickable views so unbind can detach their listeners.
     */
    private View              view7f0b01c8;
    private View              view7f0b01b7;

    @UiThread
    public FinishShowActivity_ViewBinding(FinishShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishShowActivity_ViewBinding(final FinishShowActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // tv_finish is both a bound field and a click target, so it is looked up once and then
        // cast to TextView.
        View view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mToolbarFinish' and method 'onViewClicked'");
        target.mToolbarFinish = Utils.castView(view, R.id.tv_finish, "field 'mToolbarFinish'", TextView.class);
        view7f0b01c8 = view;
        // DebouncingOnClickListener drops a second click that arrives before the previous one's
        // debounce has reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finish_img = Utils.findRequiredViewAsType(source, R.id.finish_img, "field 'finish_img'", ImageView.class);
        target.finish_msg = Utils.findRequiredViewAsType(source, R.id.finish_msg, "field 'finish_msg'", TextView.class);
        // toolbar_left only gets a listener and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0b01b7 = view;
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
        FinishShowActivity target = this.target;
        // A second unbind fails here, because the first call nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbarFinish = null;
        target.finish_img = null;
        target.finish_msg = null;
        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view7f0b01c8.setOnClickListener(null);
        view7f0b01c8 = null;
        view7f0b01b7.setOnClickListener(null);
        view7f0b01b7 = null;
    }
}
