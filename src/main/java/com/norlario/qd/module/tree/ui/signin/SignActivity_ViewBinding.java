/*
 * Binds the sign-in screen's views to fields of a SignActivity and sends clicks on four views to
 * its onClick, then undoes both in unbind. The constructor looks up each view by id under the
 * source view, checks it against the field's type and stores it on the target. The four clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind may run only once after construction; a second call throws because the target has already
 * been cleared.
 */
package com.norlario.qd.module.tree.ui.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.tree.R;
import com.haibin.calendarview.CalendarView;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private SignActivity target;

    /**
     * Views that carry click listeners; back and tv_title have no field on the target, so these
     * are the only references unbind can use to clear them.
     */
    private View view1037, view1039, view96, view96nd;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target) {
        // Uses the window's decor view as the lookup root, so every view in the activity's
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails with an error naming the quoted field if the id is absent
        // under source, and the AsType form also fails if the view is not the given class.
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
        // One lookup serves both the field and its click listener, and castView then checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.tree_tv_month_last, "field 'tree_tv_month_last' and method 'onClick'");
        target.tree_tv_month_last = Utils.castView(view, R.id.tree_tv_month_last, "field 'tree_tv_month_last'", ImageView.class);
        view1037 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        view1037.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tree_tv_month_next, "field 'tree_tv_month_next' and method 'onClick'");
        target.tree_tv_month_next = Utils.castView(view, R.id.tree_tv_month_next, "field 'tree_tv_month_next'", ImageView.class);
        view1039 = view;
        view1039.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tree_tv_calender = Utils.findRequiredViewAsType(source, R.id.tree_tv_calender, "field 'tree_tv_calender'", TextView.class);
        target.ll_calendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'll_calendar'", LinearLayout.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.tree_all_sign_count = Utils.findRequiredViewAsType(source, R.id.tree_all_sign_count, "field 'tree_all_sign_count'", TextView.class);
        target.tree_month_sign_count = Utils.findRequiredViewAsType(source, R.id.tree_month_sign_count, "field 'tree_month_sign_count'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fl_award_info_process = Utils.findRequiredViewAsType(source, R.id.fl_award_info_process, "field 'fl_award_info_process'", FrameLayout.class);
        target.p_all = Utils.findRequiredView(source, R.id.p_all, "field 'p_all'");
        target.p_today = Utils.findRequiredView(source, R.id.p_today, "field 'p_today'");
        target.ll_sing_all = Utils.findRequiredViewAsType(source, R.id.ll_sing_all, "field 'll_sing_all'", LinearLayout.class);
        target.tv_sing_all = Utils.findRequiredViewAsType(source, R.id.tv_sing_all, "field 'tv_sing_all'", TextView.class);
        target.iv_sing_all = Utils.findRequiredViewAsType(source, R.id.iv_sing_all, "field 'iv_sing_all'", ImageView.class);

        // back and tv_title are bound only for clicks; every listener here calls the same
        // target.onClick, which must tell the views apart by the id of p0.
        view96 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view96.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view96nd = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
        view96nd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after the field below is nulled.
        SignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind throw.
        this.target = null;

        target.rl_content = null;
        target.title = null;
        target.fl_bg = null;
        target.tree_tv_month_last = null;
        target.tree_tv_month_next = null;
        target.tree_tv_calender = null;
        target.ll_calendar = null;
        target.mCalendarView = null;
        target.tree_all_sign_count = null;
        target.tree_month_sign_count = null;
        target.recyclerView = null;
        target.fl_award_info_process = null;
        target.p_all = null;
        target.p_today = null;
        target.ll_sing_all = null;
        target.tv_sing_all = null;
        target.iv_sing_all = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        view1037.setOnClickListener(null);
        view1037 = null;
        view1039.setOnClickListener(null);
        view1039 = null;
        view96.setOnClickListener(null);
        view96 = null;
        view96nd.setOnClickListener(null);
        view96nd = null;
    }
}
