/*
 * Wires a SelectTimeForLongSitDialog to its inflated view. It looks up the two wheels and the
 * label into the dialog's fields and routes clicks on the cancel and OK buttons to back and
 * submit. The two click views are kept so unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.norlario.qd.module.qdt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.wheelview.WheelView;
import com.norlario.qd.module.qdt.R;

public class SelectTimeForLongSitDialog_ViewBinding implements Unbinder {
  private SelectTimeForLongSitDialog target;

  private View view2131427667;
  private View view2131427669;

  @UiThread
  public SelectTimeForLongSitDialog_ViewBinding(final SelectTimeForLongSitDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the layout must contain all five views.
    target.wheelView1 = Utils.findRequiredViewAsType(source, R.id.dialog_select_time_wheel1, "field 'wheelView1'", WheelView.class);
    target.wheelView2 = Utils.findRequiredViewAsType(source, R.id.dialog_select_time_wheel2, "field 'wheelView2'", WheelView.class);
    target.tvTextView = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'tvTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_select_time_cancel, "method 'back'");
    view2131427667 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_select_time_ok, "method 'submit'");
    view2131427669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw instead of clearing the fields again.
    SelectTimeForLongSitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView1 = null;
    target.wheelView2 = null;
    target.tvTextView = null;

    view2131427667.setOnClickListener(null);
    view2131427667 = null;
    view2131427669.setOnClickListener(null);
    view2131427669 = null;
  }
}
