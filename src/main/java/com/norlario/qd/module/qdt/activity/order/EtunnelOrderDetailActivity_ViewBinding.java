/*
 * Links the detail activity's annotated TextView fields to views in its layout and later releases
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given root and sets each field by its ID. unbind clears those fields and the stored
 * target.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class EtunnelOrderDetailActivity_ViewBinding implements Unbinder {
  private EtunnelOrderDetailActivity target;

  @UiThread
  public EtunnelOrderDetailActivity_ViewBinding(EtunnelOrderDetailActivity target) {
    // The decor view is the window's root, so every content view is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtunnelOrderDetailActivity_ViewBinding(EtunnelOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not a TextView. The quoted
    // field name is used in that error.
    target.tvTunnelOrderDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_tunnel_order_detail_no, "field 'tvTunnelOrderDetailNo'", TextView.class);
    target.tvTunnelOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_tunnel_order_detail_time, "field 'tvTunnelOrderDetailTime'", TextView.class);
    target.tvTunnelOrderDetailAccount = Utils.findRequiredViewAsType(source, R.id.tv_tunnel_order_detail_account, "field 'tvTunnelOrderDetailAccount'", TextView.class);
    target.tvTunnelOrderDetailType = Utils.findRequiredViewAsType(source, R.id.tv_tunnel_order_detail_type, "field 'tvTunnelOrderDetailType'", TextView.class);
    target.rechargeAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'rechargeAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EtunnelOrderDetailActivity target = this.target;
    // A second call finds the target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTunnelOrderDetailNo = null;
    target.tvTunnelOrderDetailTime = null;
    target.tvTunnelOrderDetailAccount = null;
    target.tvTunnelOrderDetailType = null;
    target.rechargeAmount = null;
  }
}
