/*
 * Connects an InvoiceViewHolder to its row views. The constructor looks up each of the five views
 * by id and writes it into the holder's matching field, and unbind clears them again.
 * findRequiredViewAsType throws, naming the field, when a view is missing or has the wrong type,
 * so a layout change shows up at binding time.
 */
package com.valtabex.qq.zxgylibrary.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class InvoiceAdapter$InvoiceViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.InvoiceViewHolder target;

  @UiThread
  public InvoiceAdapter$InvoiceViewHolder_ViewBinding(InvoiceAdapter.InvoiceViewHolder target, View source) {
    this.target = target;

    target.llClickInvoice = Utils.findRequiredViewAsType(source, R.id.ll_click_invoice, "field 'llClickInvoice'", LinearLayout.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.iv_selector, "field 'ivSelector'", ImageView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTypeName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_name, "field 'tvInvoiceTypeName'", TextView.class);
    target.tvEin = Utils.findRequiredViewAsType(source, R.id.tv_ein, "field 'tvEin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAdapter.InvoiceViewHolder target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    // Nulling the fields drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClickInvoice = null;
    target.ivSelector = null;
    target.tvInvoiceType = null;
    target.tvInvoiceTypeName = null;
    target.tvEin = null;
  }
}
