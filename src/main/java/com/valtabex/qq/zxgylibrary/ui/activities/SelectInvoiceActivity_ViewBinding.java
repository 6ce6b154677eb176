/*
 * Binds SelectInvoiceActivity's no-invoice text and invoice RecyclerView, and routes clicks on the
 * no-invoice text, the back icon and the add-invoice row to the one onViewClicked handler, which
 * tells them apart by the view it receives. Each clicked view is kept in a field so that unbind
 * can detach its listener, and unbind may run only once.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class SelectInvoiceActivity_ViewBinding implements Unbinder {
  private SelectInvoiceActivity target;

  private View tvNoInvoiceClickView;

  private View ivBackClickView;

  private View llAddInvoiceClickView;

  @UiThread
  public SelectInvoiceActivity_ViewBinding(SelectInvoiceActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInvoiceActivity_ViewBinding(final SelectInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // tv_no_invoice is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_no_invoice, "field 'tvNoInvoice' and method 'onViewClicked'");
    target.tvNoInvoice = Utils.castView(view, R.id.tv_no_invoice, "field 'tvNoInvoice'", TextView.class);
    tvNoInvoiceClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_invoice, "method 'onViewClicked'");
    llAddInvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of clearing
    // views twice.
    this.target = null;

    target.tvNoInvoice = null;
    target.rvInvoice = null;

    // Detaching the listeners lets go of the anonymous classes that hold the activity.
    tvNoInvoiceClickView.setOnClickListener(null);
    tvNoInvoiceClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llAddInvoiceClickView.setOnClickListener(null);
    llAddInvoiceClickView = null;
  }
}
