/*
 * Binds IdentityActivity's views and click handlers by resource id. The constructor finds each
 * required view in the source view (the window's decor view by default) and stores the status
 * icons and texts in the activity's fields. It attaches debounced listeners to llt_idcard,
 * toolbar_left and llt_face, and all three forward to onViewClicked. unbind nulls the fields,
 * detaches the three listeners and may run only once.
 */
package com.norlario.qd.module.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdentityActivity_ViewBinding implements Unbinder {
    private IdentityActivity target;

    /**
     * These keep each clickable view so unbind can remove its listener.
     */
    private View             view7f0b00fe;
    private View             view7f0b01b7;
    private View             view7f0b00fd;

    @UiThread
    public IdentityActivity_ViewBinding(IdentityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mIvIdcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'mIvIdcard'", ImageView.class);
        target.mTvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'mTvIdcard'", TextView.class);
        target.mIvFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mIvFace'", ImageView.class);
        target.mTvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'mTvFace'", TextView.class);
        // llt_idcard is both a field, which the activity enables and disables, and a click target,
        // so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.llt_idcard, "field 'llt_idcard' and method 'onViewClicked'");
        target.llt_idcard = Utils.castView(view, R.id.llt_idcard, "field 'llt_idcard'", LinearLayout.class);
        view7f0b00fe = view;
        // Each listener is a DebouncingOnClickListener, so a quick second tap on a row is dropped
        // before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // toolbar_left and llt_face only get listeners; no field holds them.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0b01b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_face, "method 'onViewClicked'");
        view7f0b00fd = view;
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
        IdentityActivity target = this.target;
        // target is nulled on the first call, so a repeat unbind throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mIvIdcard = null;
        target.mTvIdcard = null;
        target.mIvFace = null;
        target.mTvFace = null;
        target.llt_idcard = null;
        // Listeners are detached from every clicked view, so none still points at the activity
        // after unbind.
        view7f0b00fe.setOnClickListener(null);
        view7f0b00fe = null;
        view7f0b01b7.setOnClickListener(null);
        view7f0b01b7 = null;
        view7f0b00fd.setOnClickListener(null);
        view7f0b00fd = null;
    }
}
