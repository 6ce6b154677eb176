/*
 * Looks up the fragment's order list and refresh layout from its view when constructed and stores
 * them in its fields. unbind clears both fields, and the binding keeps a reference to the fragment
 * until then.
 */
package com.welrator.coband.my.trader.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrator.coband.R;

/**
 * Looks up the order list and its refresh layout in the fragment's view.
 */
public class TradeOrderListFragment_ViewBinding implements Unbinder {
  private TradeOrderListFragment target;

  @UiThread
  public TradeOrderListFragment_ViewBinding(TradeOrderListFragment target, View source) {
    // Kept only so that unbind can clear the fields of the same fragment.
    this.target = target;

    // A missing view or wrong type throws. The string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeOrderListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment itself lives on.
    target.recyclerView = null;
    target.mRefreshlayout = null;
  }
}
