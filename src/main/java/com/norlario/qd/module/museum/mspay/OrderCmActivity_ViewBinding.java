/*
 * Connects an OrderCmActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields. It routes the five clickable views (add, less, toolbar back, commit
 * and coupon chooser) to the single target.onViewClicked, which must tell them apart by view id.
 * The binding keeps those clickable views in its own fields so unbind can detach their listeners.
 * unbind then nulls both those fields and the activity's fields, and it may run only once per
 * binding.
 */
package com.norlario.qd.module.museum.mspay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.museum.R;

public class OrderCmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderCmActivity target;

  /**
   * Holds the add button found by id so unbind can clear its click listener; the four fields below
   * do the same for the less, toolbar-left, commit and coupon-chooser views.
   */
  private View view2131427541;

  private View view2131427536;

  private View view2131427581;

  private View view2131427421;

  private View view2131427582;

  @UiThread
  public OrderCmActivity_ViewBinding(OrderCmActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCmActivity_ViewBinding(final OrderCmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTvTkName = Utils.findRequiredViewAsType(source, R.id.tv_tkName, "field 'mTvTkName'", TextView.class);
    target.mTvTkPrice = Utils.findRequiredViewAsType(source, R.id.tv_tkPrice, "field 'mTvTkPrice'", TextView.class);
    target.mTvGoodId = Utils.findRequiredViewAsType(source, R.id.tv_goodId, "field 'mTvGoodId'", TextView.class);
    target.mTvOffCount = Utils.findRequiredViewAsType(source, R.id.tv_offCount, "field 'mTvOffCount'", TextView.class);
    target.mTvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'mTvAcount'", EditText.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'mTvAllPrice'", TextView.class);
    target.mTvMaxAcount = Utils.findRequiredViewAsType(source, R.id.tv_maxAcount, "field 'mTvMaxAcount'", TextView.class);
    // Found first as a plain View so the same reference serves the typed field, the listener and
    // the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131427541 = view;
    // The debouncing listener filters rapid repeat taps before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less, "field 'mIvLess' and method 'onViewClicked'");
    target.mIvLess = Utils.castView(view, R.id.iv_less, "field 'mIvLess'", ImageView.class);
    view2131427536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLltEdit = Utils.findRequiredViewAsType(source, R.id.llt_edit, "field 'mLltEdit'", LinearLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_yiyouhui = Utils.findRequiredViewAsType(source, R.id.tv_yiyouhui, "field 'tv_yiyouhui'", TextView.class);
    // The toolbar-left, commit and coupon-chooser views get only a click handler and no activity
    // field.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view2131427581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    view2131427421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_coupan, "method 'onViewClicked'");
    view2131427582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCmActivity target = this.target;
    // A second unbind call reaches this throw because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTvTkName = null;
    target.mTvTkPrice = null;
    target.mTvGoodId = null;
    target.mTvOffCount = null;
    target.mTvAcount = null;
    target.mTvAllPrice = null;
    target.mTvMaxAcount = null;
    target.mIvAdd = null;
    target.mIvLess = null;
    target.mLltEdit = null;
    target.tv_coupon = null;
    target.tv_yiyouhui = null;

    // Removing each listener stops these views from holding anonymous listeners that capture the
    // activity.
    view2131427541.setOnClickListener(null);
    view2131427541 = null;
    view2131427536.setOnClickListener(null);
    view2131427536 = null;
    view2131427581.setOnClickListener(null);
    view2131427581 = null;
    view2131427421.setOnClickListener(null);
    view2131427421 = null;
    view2131427582.setOnClickListener(null);
    view2131427582 = null;
  }
}
