/*
 * Binds GxpayActivity's annotated fields to views in its layout, sends clicks on four views to
 * onViewClicked, and undoes all of this in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view. Each clickable view is
 * also kept in its own field so unbind can detach its listener.
 */
package com.norlario.qd.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GxpayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private GxpayActivity target;

  private View tvSubmitView;
  private View mRltRefreshView;
  private View layoutChooseCoupanView;
  private View toolbarLeftView;

  @UiThread
  public GxpayActivity_ViewBinding(GxpayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GxpayActivity_ViewBinding(final GxpayActivity target, View source) {
    this.target = target;

    target.recyclerGoodes = Utils.findRequiredViewAsType(source, R.id.recyclerGoodes, "field 'recyclerGoodes'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'mTvKindName'", TextView.class);
    target.mTvTradeId = Utils.findRequiredViewAsType(source, R.id.tv_tradeId, "field 'mTvTradeId'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mLltPay = Utils.findRequiredViewAsType(source, R.id.llt_pay, "field 'mLltPay'", LinearLayout.class);
    target.mLlt_goodinfo = Utils.findRequiredViewAsType(source, R.id.llt_goodinfo, "field 'mLlt_goodinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onViewClicked'");
    target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
    mRltRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no type cast is checked.
    target.ll_sea_detail = Utils.findRequiredView(source, R.id.ll_sea_detail, "field 'll_sea_detail'");
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", TextView.class);
    target.tv_sea_price = Utils.findRequiredViewAsType(source, R.id.tv_sea_price, "field 'tv_sea_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_coupan, "field 'layout_choose_coupan' and method 'onViewClicked'");
    target.layout_choose_coupan = view;
    layoutChooseCoupanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_yiyouhui = Utils.findRequiredViewAsType(source, R.id.tv_yiyouhui, "field 'tv_yiyouhui'", TextView.class);
    // toolbar_left has a click binding but no field, so this local field is the only reference
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GxpayActivity target = this.target;
    // Clearing target first makes any later call fail fast instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGoodes = null;
    target.tvTotalAmount = null;
    target.tvSubmit = null;
    target.mTvKindName = null;
    target.mTvTradeId = null;
    target.mToolbarTitle = null;
    target.mLltPay = null;
    target.mLlt_goodinfo = null;
    target.mRltRefresh = null;
    target.ll_sea_detail = null;
    target.tv_ticket_name = null;
    target.tv_sea_price = null;
    target.layout_choose_coupan = null;
    target.tv_coupon = null;
    target.tv_yiyouhui = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    mRltRefreshView.setOnClickListener(null);
    mRltRefreshView = null;
    layoutChooseCoupanView.setOnClickListener(null);
    layoutChooseCoupanView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
