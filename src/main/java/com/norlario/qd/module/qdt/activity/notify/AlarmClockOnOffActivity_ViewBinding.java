/*
 * Binds the alarm rows of AlarmClockOnOffActivity to their views. It looks up three switches,
 * three time labels and three weekday labels under a root view and stores them in the activity's
 * fields. It also makes each of three row layouts call firstModify, secondModify or thirdModify on
 * the activity when tapped. The taps go through DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind clears all of this and may run only once per binding.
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

public class AlarmClockOnOffActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and so marks the binding as cleared.
   */
  private AlarmClockOnOffActivity target;

  /**
   * The row layouts are kept so that unbind can detach their click listeners.
   */
  private View layout1View;

  private View layout2View;

  private View layout3View;

  @UiThread
  public AlarmClockOnOffActivity_ViewBinding(AlarmClockOnOffActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmClockOnOffActivity_ViewBinding(final AlarmClockOnOffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.switchView1 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_notic_btn1, "field 'switchView1'", SwitchView.class);
    target.switchView2 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_notic_btn2, "field 'switchView2'", SwitchView.class);
    target.switchView3 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_notic_btn3, "field 'switchView3'", SwitchView.class);
    target.timeTv1 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_time1, "field 'timeTv1'", TextView.class);
    target.timeTv2 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_time2, "field 'timeTv2'", TextView.class);
    target.timeTv3 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_time3, "field 'timeTv3'", TextView.class);
    target.weekTv1 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_week1, "field 'weekTv1'", TextView.class);
    target.weekTv2 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_week2, "field 'weekTv2'", TextView.class);
    target.weekTv3 = Utils.findRequiredViewAsType(source, R.id.aidu_alarm_week3, "field 'weekTv3'", TextView.class);
    // The same local is reused for each row, and the matching field keeps each row for unbind.
    view = Utils.findRequiredView(source, R.id.aidu_alarm_layout1, "method 'firstModify'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.firstModify();
      }
    });
    view = Utils.findRequiredView(source, R.id.aidu_alarm_layout2, "method 'secondModify'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.secondModify();
      }
    });
    view = Utils.findRequiredView(source, R.id.aidu_alarm_layout3, "method 'thirdModify'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.thirdModify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmClockOnOffActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView1 = null;
    target.switchView2 = null;
    target.switchView3 = null;
    target.timeTv1 = null;
    target.timeTv2 = null;
    target.timeTv3 = null;
    target.weekTv1 = null;
    target.weekTv2 = null;
    target.weekTv3 = null;

    // The anonymous listeners capture the activity, so they are removed so that the views no
    // longer hold a reference to it.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
  }
}
