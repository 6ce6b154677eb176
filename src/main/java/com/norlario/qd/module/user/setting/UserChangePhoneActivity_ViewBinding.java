/*
 * Connects UserChangePhoneActivity to its layout. It fills titleText and gives the back, password
 * and phone rows debouncing click listeners, and all three forward to onViewClick, which tells
 * them apart by view id. The three views are kept so that unbind can detach their listeners.
 * unbind may run only once, because it leaves target null.
 */
package com.norlario.qd.module.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

public class UserChangePhoneActivity_ViewBinding implements Unbinder {
    private UserChangePhoneActivity target;

    private View view7d5;
    private View view06c;
    private View view07c;

    @UiThread
    public UserChangePhoneActivity_ViewBinding(UserChangePhoneActivity target) {
        // Views are looked up in the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserChangePhoneActivity_ViewBinding(final UserChangePhoneActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType and findRequiredView throw if the id is absent or the view has
        // the wrong type, naming the field or method in the message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view7d5 = view;
        // Each listener suppresses rapid repeat clicks before forwarding the tapped view to
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_item_password, "method 'onViewClick'");
        view06c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_item_phone, "method 'onViewClick'");
        view07c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserChangePhoneActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;

        // Removing the listeners drops the anonymous classes, each of which holds a reference to
        // target.
        view7d5.setOnClickListener(null);
        view7d5 = null;
        view06c.setOnClickListener(null);
        view06c = null;
        view07c.setOnClickListener(null);
        view07c = null;
    }
}
