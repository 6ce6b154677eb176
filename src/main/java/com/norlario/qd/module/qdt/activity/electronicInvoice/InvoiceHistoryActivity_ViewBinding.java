/*
 * Binds the history screen's list and its empty-state layout into the activity, and sends clicks
 * on the go-to-invoice button to the activity's onClick. unbind clears these fields and removes
 * the listener, and may be called only once.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  private View view2131427498;

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(final InvoiceHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.lvInvoiceHistory = Utils.findRequiredViewAsType(source, R.id.lv_invoice_history, "field 'lvInvoiceHistory'", ListView.class);
    target.llNoInvoice = Utils.findRequiredViewAsType(source, R.id.ll_no_invoice, "field 'llNoInvoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_invoice, "method 'onClick'");
    view2131427498 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap does not start the invoice screen twice.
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
    InvoiceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views after unbind.
    target.lvInvoiceHistory = null;
    target.llNoInvoice = null;

    view2131427498.setOnClickListener(null);
    view2131427498 = null;
  }
}
