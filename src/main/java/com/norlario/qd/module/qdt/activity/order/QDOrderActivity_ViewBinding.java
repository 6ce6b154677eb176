/*
 * Finds the list, the empty view and the error view in the activity's view tree, stores them in
 * QDOrderActivity's fields, and clears those fields on unbind.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.pulltorefresh.PullToRefreshListView;
import com.norlario.qd.module.qdt.R;

public class QDOrderActivity_ViewBinding implements Unbinder {
  private QDOrderActivity target;

  @UiThread
  public QDOrderActivity_ViewBinding(QDOrderActivity target) {
    // When only the activity is given, the decor view is the root that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDOrderActivity_ViewBinding(QDOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all three ids.
    target.lvOrderListviw = Utils.findRequiredViewAsType(source, R.id.lv_order_listviw, "field 'lvOrderListviw'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.wifiErrorView = Utils.findRequiredViewAsType(source, R.id.order_error_view, "field 'wifiErrorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QDOrderActivity target = this.target;
    // Guards against a second unbind; target is nulled just below, so this check fails on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.lvOrderListviw = null;
    target.emptyView = null;
    target.wifiErrorView = null;
  }
}
