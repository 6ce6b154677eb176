/*
 * Connects a ChooseInvoiceHeadView to the views under a given root. It sets the wheel field and
 * routes clicks on the submit and cancel views to submit() and cancel() through debouncing
 * listeners. unbind() clears the wheel field and both click listeners. It may run only once; a
 * repeated call throws IllegalStateException.
 */
package com.norlario.qd.module.qdt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.wheelview.WheelView;
import com.norlario.qd.module.qdt.R;

public class ChooseInvoiceHeadView_ViewBinding implements Unbinder {
  private ChooseInvoiceHeadView target;

  /**
   * The submit and cancel views are kept only so unbind() can detach their listeners; they are not
   * fields of the popup.
   */
  private View view2131428028;

  private View view2131428027;

  @UiThread
  public ChooseInvoiceHeadView_ViewBinding(final ChooseInvoiceHeadView target, View source) {
    this.target = target;

    View view;
    // Only the wheel is stored in the popup, and each lookup throws if its id is missing under
    // source.
    target.pvView = Utils.findRequiredViewAsType(source, R.id.pv_View_normal, "field 'pvView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.pickerViewSubmit, "method 'submit'");
    view2131428028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickerViewCancel, "method 'cancel'");
    view2131428027 = view;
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
    ChooseInvoiceHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvView = null;

    view2131428028.setOnClickListener(null);
    view2131428028 = null;
    view2131428027.setOnClickListener(null);
    view2131428027 = null;
  }
}
