/*
 * Finds the goods name, quantity and sale price text views in a row view and assigns them to the
 * view holder's fields. unbind nulls all three fields and throws if called again after the
 * bindings are cleared.
 */
package com.norlario.qd.module.pay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class GxpayGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GxpayGoodsAdapter.ViewHolder target;

  @UiThread
  public GxpayGoodsAdapter$ViewHolder_ViewBinding(GxpayGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view there is not a
    // TextView.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_salePrice, "field 'tvSalePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GxpayGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvQuantity = null;
    target.tvSalePrice = null;
  }
}
