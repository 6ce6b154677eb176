/*
 * Binds RestHomeDoctorActivity's fields and its back click in the Butter Knife style: the
 * constructor finds each view by id under a root view and assigns it to the activity, and unbind
 * clears those fields again. The one-argument constructor uses the window's decor view as the
 * root. unbind may run once; a second call throws.
 */
package com.welrator.coband.home.resthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class RestHomeDoctorActivity_ViewBinding implements Unbinder {
    private RestHomeDoctorActivity target;

    /**
     * Kept so unbind can remove the listener from the back view.
     */
    private View view2131296439;

    @UiThread
    public RestHomeDoctorActivity_ViewBinding(RestHomeDoctorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RestHomeDoctorActivity_ViewBinding(final RestHomeDoctorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description when the id is absent or the
        // view has another type, so layout mismatches surface at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.doctor_icon = Utils.findRequiredViewAsType(source, R.id.doctor_icon, "field 'doctor_icon'", ImageView.class);
        target.doctor_name = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctor_name'", TextView.class);
        target.doctor_title = Utils.findRequiredViewAsType(source, R.id.doctor_title, "field 'doctor_title'", TextView.class);
        target.doctor_content = Utils.findRequiredViewAsType(source, R.id.doctor_content, "field 'doctor_content'", TextView.class);
        target.doctor_detail = Utils.findRequiredViewAsType(source, R.id.doctor_detail, "field 'doctor_detail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296439 = view;
        // DebouncingOnClickListener drops clicks that come too close together, then forwards the
        // view to the activity's onClick, which switches on its id.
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
        RestHomeDoctorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind hit the check above.
        this.target = null;

        target.title = null;
        target.doctor_icon = null;
        target.doctor_name = null;
        target.doctor_title = null;
        target.doctor_content = null;
        target.doctor_detail = null;

        // Removing the listener drops the anonymous class, which holds a reference to the
        // activity.
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
    }
}
