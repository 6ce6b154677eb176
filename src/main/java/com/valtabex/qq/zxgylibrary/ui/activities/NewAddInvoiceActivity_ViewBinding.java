/*
 * Binds the invoice screen's views into NewAddInvoiceActivity fields and routes clicks on the back
 * and save buttons to its onViewClicked(View). The constructor looks up each id under the source
 * view and throws if a view is missing or of the wrong type. It keeps the two clicked views so
 * that unbind can detach their listeners later. unbind clears every field and listener, and it may
 * run only once: a second call finds target null and throws.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class NewAddInvoiceActivity_ViewBinding implements Unbinder {
  private NewAddInvoiceActivity target;

  /**
   * Held only so that unbind can remove the back button's click listener.
   */
  private View view2131427748;

  private View view2131427480;

  @UiThread
  public NewAddInvoiceActivity_ViewBinding(NewAddInvoiceActivity target) {
    // Uses the window's decor view as the root, so that any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddInvoiceActivity_ViewBinding(final NewAddInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.rbUnit = Utils.findRequiredViewAsType(source, R.id.rb_unit, "field 'rbUnit'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rgUnitPersonal = Utils.findRequiredViewAsType(source, R.id.rg_unit_personal, "field 'rgUnitPersonal'", RadioGroup.class);
    target.edtInputRiseName = Utils.findRequiredViewAsType(source, R.id.edt_input_rise_name, "field 'edtInputRiseName'", EditText.class);
    target.edtInputEin = Utils.findRequiredViewAsType(source, R.id.edt_input_ein, "field 'edtInputEin'", EditText.class);
    target.llEin = Utils.findRequiredViewAsType(source, R.id.ll_ein, "field 'llEin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131427748 = view;
    // A DebouncingOnClickListener ignores clicks that follow too closely after one it has just
    // passed on. A quick double tap on back or save therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131427480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddInvoiceActivity target = this.target;
    // Clearing target first makes any later unbind call fail here, before it can null the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbUnit = null;
    target.rbPersonal = null;
    target.rgUnitPersonal = null;
    target.edtInputRiseName = null;
    target.edtInputEin = null;
    target.llEin = null;

    view2131427748.setOnClickListener(null);
    view2131427748 = null;
    view2131427480.setOnClickListener(null);
    view2131427480 = null;
  }
}
