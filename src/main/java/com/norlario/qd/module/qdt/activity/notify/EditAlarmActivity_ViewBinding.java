/*
 * Binds EditAlarmActivity's views by id. It assigns the root layout, both wheels and the day
 * summary text to the activity's fields, and sends clicks on the day-selection row to selectTime.
 * unbind clears all of these.
 */
package com.norlario.qd.module.qdt.activity.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.wheelview.WheelView;
import com.norlario.qd.module.qdt.R;

public class EditAlarmActivity_ViewBinding implements Unbinder {
  private EditAlarmActivity target;

  private View selectDataLayoutView;

  @UiThread
  public EditAlarmActivity_ViewBinding(EditAlarmActivity target) {
    // With no explicit source view, lookups start from the window's decor view, so the activity's
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAlarmActivity_ViewBinding(final EditAlarmActivity target, View source) {
    this.target = target;

    View view;
    target.alarmRoot = Utils.findRequiredViewAsType(source, R.id.alarm_root, "field 'alarmRoot'", LinearLayout.class);
    target.wheelView1 = Utils.findRequiredViewAsType(source, R.id.dialog_select_time_wheel1, "field 'wheelView1'", WheelView.class);
    target.wheelView2 = Utils.findRequiredViewAsType(source, R.id.dialog_select_time_wheel2, "field 'wheelView2'", WheelView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dialog_select_time_datas, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_data_layout, "method 'selectTime'");
    selectDataLayoutView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not open
    // and then close the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAlarmActivity target = this.target;
    // Throws on a second call, since the first call sets target to null. Removing the click
    // listener stops the row from keeping a reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmRoot = null;
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.dateTv = null;

    selectDataLayoutView.setOnClickListener(null);
    selectDataLayoutView = null;
  }
}
