/*
 * Binds CoupanCenterActivity's annotated fields to the views with matching ids under a source
 * view, by default the window's decor view, and routes clicks on back and iv_coupon to the
 * activity's onClick. Each required lookup throws, naming the field or method, when the view is
 * missing or has the wrong type, so the layout must contain every id used here. unbind reverses
 * this by nulling the fields and detaching both click listeners, and it may run only once.
 */
package com.welrator.coband.cardbag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.youth.banner.Banner;

public class CoupanCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private CoupanCenterActivity target;

  /**
   * These two views are kept so that unbind can remove their click listeners.
   */
  private View backView;

  private View ivCouponView;

  @UiThread
  public CoupanCenterActivity_ViewBinding(CoupanCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupanCenterActivity_ViewBinding(final CoupanCenterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBaseBtn1 = Utils.findRequiredViewAsType(source, R.id.right_btn1, "field 'rightBaseBtn1'", RelativeLayout.class);
    target.rightBaseBtn1Img = Utils.findRequiredViewAsType(source, R.id.right_btn1_img, "field 'rightBaseBtn1Img'", ImageView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    target.banner_app = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner_app'", Banner.class);
    target.rv_day = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rv_day'", RecyclerView.class);
    target.rv_jing = Utils.findRequiredViewAsType(source, R.id.rv_jing, "field 'rv_jing'", RecyclerView.class);
    target.ll_day = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    target.ll_jing = Utils.findRequiredViewAsType(source, R.id.ll_jing, "field 'll_jing'", LinearLayout.class);
    target.view_union = Utils.findRequiredView(source, R.id.view_union, "field 'view_union'");
    target.ll_union = Utils.findRequiredViewAsType(source, R.id.ll_union, "field 'll_union'", LinearLayout.class);
    target.rv_union = Utils.findRequiredViewAsType(source, R.id.rv_union, "field 'rv_union'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before a previous one has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "method 'onClick'");
    ivCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupanCenterActivity target = this.target;
    // Throws on a second unbind, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightBaseBtn1 = null;
    target.rightBaseBtn1Img = null;
    target.mRefreshlayout = null;
    target.banner_app = null;
    target.rv_day = null;
    target.rv_jing = null;
    target.ll_day = null;
    target.ll_jing = null;
    target.view_union = null;
    target.ll_union = null;
    target.rv_union = null;

    backView.setOnClickListener(null);
    backView = null;
    ivCouponView.setOnClickListener(null);
    ivCouponView = null;
  }
}
