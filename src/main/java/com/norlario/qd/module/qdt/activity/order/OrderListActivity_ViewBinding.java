/*
 * Finds the list and the no-data views in the activity's view tree, assigns them to
 * OrderListActivity's fields, and sets the fields back to null on unbind.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.pulltorefresh.PullToRefreshListView;
import com.norlario.qd.module.qdt.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is of another type; the quoted field name goes
    // into that message.
    target.orderList = Utils.findRequiredViewAsType(source, R.id.lv_order_listviw, "field 'orderList'", PullToRefreshListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
    target.tvNoData = null;
  }
}
