/*
 * Binds RestHomeExpandActivity's views and clicks by id under a root view: title and image are
 * looked up directly, while the video view and play button are each found once, cast to their
 * field type and given a click listener. The back view only gets a listener. All three listeners
 * route to the activity's onClick, and unbind clears the fields and listeners, throwing if called
 * twice.
 */
package com.welrator.coband.home.resthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class RestHomeExpandActivity_ViewBinding implements Unbinder {
    private RestHomeExpandActivity target;

    /**
     * Each clicked view is kept so unbind can detach its listener.
     */
    private View view2131296439;
    private View view2131297203;
    private View view2131297201;

    @UiThread
    public RestHomeExpandActivity_ViewBinding(RestHomeExpandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RestHomeExpandActivity_ViewBinding(final RestHomeExpandActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.expand_iv = Utils.findRequiredViewAsType(source, R.id.expand_iv, "field 'expand_iv'", ImageView.class);
        // The description names both the field and the method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.expand_vv, "field 'expand_vv' and method 'onClick'");
        // castView checks that the found view really is a VideoView before it reaches the field.
        target.expand_vv = Utils.castView(view, R.id.expand_vv, "field 'expand_vv'", VideoView.class);
        view2131297203 = view;
        // This listener is what lets a tap on the video itself toggle playback in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.expand_btn, "field 'expand_btn' and method 'onClick'");
        target.expand_btn = Utils.castView(view, R.id.expand_btn, "field 'expand_btn'", ImageView.class);
        view2131297201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296439 = view;
        // The back view has no field, only this listener, which leads onClick to finish the
        // activity.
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
        RestHomeExpandActivity target = this.target;
        // A second call fails here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.expand_iv = null;
        target.expand_vv = null;
        target.expand_btn = null;

        // Listeners are removed so the views stop holding anonymous classes that reference the
        // activity.
        view2131297203.setOnClickListener(null);
        view2131297203 = null;
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
    }
}
