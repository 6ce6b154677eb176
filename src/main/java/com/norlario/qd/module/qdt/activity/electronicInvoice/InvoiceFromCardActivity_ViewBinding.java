/*
 * Wires the invoice-from-card screen's views into the activity's fields. Clicks on the select-all
 * checkbox and on the next button are both sent to the activity's onClick. The constructor must
 * run after the activity's content view is set, because each lookup is required and fails if the
 * view is absent. unbind reverses every assignment and detaches both click listeners, so the
 * activity no longer references these views.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class InvoiceFromCardActivity_ViewBinding implements Unbinder {
  private InvoiceFromCardActivity target;

  private View view2131427568;

  private View view2131427480;

  @UiThread
  public InvoiceFromCardActivity_ViewBinding(InvoiceFromCardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceFromCardActivity_ViewBinding(final InvoiceFromCardActivity target, View source) {
    this.target = target;

    View view;
    target.lvInformation = Utils.findRequiredViewAsType(source, R.id.lv_information, "field 'lvInformation'", ListView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    // The checkbox is looked up once as a plain View, so the same reference is cast into the field
    // and also kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.checkbox_all_select, "field 'checkboxAllSelect' and method 'onClick'");
    target.checkboxAllSelect = Utils.castView(view, R.id.checkbox_all_select, "field 'checkboxAllSelect'", CheckBox.class);
    view2131427568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invoice_next, "method 'onClick'");
    view2131427480 = view;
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
    InvoiceFromCardActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInformation = null;
    target.tvMoneyNum = null;
    target.checkboxAllSelect = null;

    view2131427568.setOnClickListener(null);
    view2131427568 = null;
    view2131427480.setOnClickListener(null);
    view2131427480 = null;
  }
}
