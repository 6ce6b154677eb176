/*
 * Connects AllNoticActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id, stores the switches and labels in the activity's
 * fields, and wires four clickable views to longSit, alarmClock, back and setAccessService through
 * debouncing listeners. Those four views are kept so that unbind can detach their listeners;
 * unbind clears every reference and may run only once.
 */
package com.norlario.qd.module.qdt.activity.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.customview.SwitchView;

public class AllNoticActivity_ViewBinding implements Unbinder {
    private AllNoticActivity target;

    private View view2131427416;
    private View view2131427395;
    private View view2131427464;
    private View view2131428361;

    @UiThread
    public AllNoticActivity_ViewBinding(AllNoticActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllNoticActivity_ViewBinding(final AllNoticActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view has another type.
        target.callToogleBtn = Utils.findRequiredViewAsType(source, R.id.aidu_notic_call_toogle_btn, "field 'callToogleBtn'", SwitchView.class);
        target.smsToogleBtn = Utils.findRequiredViewAsType(source, R.id.aidu_notic_sms_toogle_btn, "field 'smsToogleBtn'", SwitchView.class);
        target.wxToogleBtn = Utils.findRequiredViewAsType(source, R.id.aidu_notic_wx_toogle_btn, "field 'wxToogleBtn'", SwitchView.class);
        target.qqToogleBtn = Utils.findRequiredViewAsType(source, R.id.aidu_notic_qq_toogle_btn, "field 'qqToogleBtn'", SwitchView.class);
        target.prevebtLossSw = Utils.findRequiredViewAsType(source, R.id.aidu_prevent_loss_toogle_btn, "field 'prevebtLossSw'", SwitchView.class);
        target.longTimeTv = Utils.findRequiredViewAsType(source, R.id.long_time_off_tv, "field 'longTimeTv'", TextView.class);
        target.leftAlarmOffTv = Utils.findRequiredViewAsType(source, R.id.left_alarm_off_tv, "field 'leftAlarmOffTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aidu_long_time_sit_div, "method 'longSit'");
        view2131427416 = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession before
        // the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.longSit();
            }
        });
        view = Utils.findRequiredView(source, R.id.aidu_alarm_clock_div, "method 'alarmClock'");
        view2131427395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.alarmClock();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131427464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // back is the only handler that receives the clicked view.
                target.back(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_service, "method 'setAccessService'");
        view2131428361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setAccessService();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllNoticActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callToogleBtn = null;
        target.smsToogleBtn = null;
        target.wxToogleBtn = null;
        target.qqToogleBtn = null;
        target.prevebtLossSw = null;
        target.longTimeTv = null;
        target.leftAlarmOffTv = null;

        // Detaching the listeners drops the views' references to the activity through the click
        // callbacks.
        view2131427416.setOnClickListener(null);
        view2131427416 = null;
        view2131427395.setOnClickListener(null);
        view2131427395 = null;
        view2131427464.setOnClickListener(null);
        view2131427464 = null;
        view2131428361.setOnClickListener(null);
        view2131428361 = null;
    }
}
