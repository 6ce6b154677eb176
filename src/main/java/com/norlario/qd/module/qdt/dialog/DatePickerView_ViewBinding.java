/*
 * Connects DatePickerView's annotated fields and click methods to views inside the given source
 * view, and undoes that in unbind. Each field is found by id and cast, and the lookup fails with
 * the quoted field name if a view is missing or has the wrong type. The submit and cancel views
 * are kept so unbind can remove their listeners; after unbind the target's view fields are null,
 * and a second unbind throws.
 */
package com.norlario.qd.module.qdt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.wheelview.WheelView;
import com.norlario.qd.module.qdt.R;

public class DatePickerView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private DatePickerView target;

  private View view2131427631;

  private View view2131427630;

  @UiThread
  public DatePickerView_ViewBinding(DatePickerView target, View source) {
    this.target = target;

    View view;
    target.yearView = Utils.findRequiredViewAsType(source, R.id.pv_yearView, "field 'yearView'", WheelView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.pv_monthView, "field 'monthView'", WheelView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.pv_dateView, "field 'dateView'", WheelView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", RadioButton.class);
    target.btnEnd = Utils.findRequiredViewAsType(source, R.id.btn_end, "field 'btnEnd'", RadioButton.class);
    // The submit view both fills btnCheck and gets the click handler, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.datePickerViewSubmit, "field 'btnCheck' and method 'submit'");
    target.btnCheck = Utils.castView(view, R.id.datePickerViewSubmit, "field 'btnCheck'", Button.class);
    view2131427631 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Cancel has no field, only the click method.
    view = Utils.findRequiredView(source, R.id.datePickerViewCancel, "method 'cancel'");
    view2131427630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearView = null;
    target.monthView = null;
    target.dateView = null;
    target.btnStart = null;
    target.btnEnd = null;
    target.btnCheck = null;

    // The listeners are removed so these views no longer call into the released target.
    view2131427631.setOnClickListener(null);
    view2131427631 = null;
    view2131427630.setOnClickListener(null);
    view2131427630 = null;
  }
}
