/*
 * Binds LongTimeSitActivity's views by id. The constructor fills the root view, the switch and the
 * three time text fields, and sends clicks on the begin, end and interval rows to beginTime,
 * endTime and intervalTime. unbind sets these fields to null and detaches the three listeners.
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

public class LongTimeSitActivity_ViewBinding implements Unbinder {
  private LongTimeSitActivity target;

  /**
   * The three row views are kept only so that unbind can detach their listeners.
   */
  private View beginDivView;

  private View endDivView;

  private View intervalDivView;

  @UiThread
  public LongTimeSitActivity_ViewBinding(LongTimeSitActivity target) {
    // Lookups start from the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongTimeSitActivity_ViewBinding(final LongTimeSitActivity target, View source) {
    this.target = target;

    View view;
    // The activity uses this view as the anchor for showing its time pickers at the bottom of the
    // screen.
    target.view = Utils.findRequiredView(source, R.id.main, "field 'view'");
    target.longTimeSitBtn = Utils.findRequiredViewAsType(source, R.id.aidu_long_time_sit_btn, "field 'longTimeSitBtn'", SwitchView.class);
    target.benginTimeTV = Utils.findRequiredViewAsType(source, R.id.aidu_long_time_sit_begin, "field 'benginTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.aidu_long_time_sit_end, "field 'endTimeTV'", TextView.class);
    target.intervalTV = Utils.findRequiredViewAsType(source, R.id.aidu_long_time_sit_interval, "field 'intervalTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aidu_long_time_sit_bengin_div, "method 'beginTime'");
    beginDivView = view;
    // Debouncing suppresses rapid repeat clicks, so a quick double tap opens one picker rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.aidu_long_time_sit_end_div, "method 'endTime'");
    endDivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.aidu_long_time_sit_interval_div, "method 'intervalTime'");
    intervalDivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intervalTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LongTimeSitActivity target = this.target;
    // A second call throws, since the first call sets target to null. Detaching the listeners
    // stops the rows from keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.longTimeSitBtn = null;
    target.benginTimeTV = null;
    target.endTimeTV = null;
    target.intervalTV = null;

    beginDivView.setOnClickListener(null);
    beginDivView = null;
    endDivView.setOnClickListener(null);
    endDivView = null;
    intervalDivView.setOnClickListener(null);
    intervalDivView = null;
  }
}
