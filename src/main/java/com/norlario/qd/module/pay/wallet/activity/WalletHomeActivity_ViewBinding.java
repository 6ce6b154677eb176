/*
 * Binds the wallet home screen: thirteen views become fields of the activity, and fourteen
 * clickable views are routed to the activity's single onClick through debouncing listeners. Six of
 * the clickable views are also stored as fields, so each is found once and then held both as a
 * field and as a listener holder. unbind nulls all nineteen fields and then detaches every
 * listener. A second unbind throws because target is already null.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlario.qd.module.pay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds the views of WalletHomeActivity and routes its clicks. One instance covers a single bind and unbind.
 */
public class WalletHomeActivity_ViewBinding implements Unbinder {
  private WalletHomeActivity target;

  /**
   * Each of these fourteen View fields holds a clickable view only so that unbind can later remove
   * its listener.
   */
  private View tvPromptView;

  private View rightBtnView;

  private View tvNameView;

  private View llWeidengluView;

  private View llWeirenzhengView;

  private View llYirenzhengView;

  private View ivQrcodeView;

  private View llCashView;

  private View llExclusiveView;

  private View llCardManagerView;

  private View llPayVipView;

  private View llQdfView;

  private View llHealthView;

  private View backView;

  @UiThread
  public WalletHomeActivity_ViewBinding(WalletHomeActivity target) {
    // Uses the decor view, so the content view must already be set, or every required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletHomeActivity_ViewBinding(final WalletHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value matters only until the next assignment.
    View view;
    // Each required lookup throws, with the quoted description, if the id is missing or the view
    // has another type.
    target.tv_amount_1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_1, "field 'tv_amount_1'", TextView.class);
    target.tv_amount_2 = Utils.findRequiredViewAsType(source, R.id.tv_amount_2, "field 'tv_amount_2'", TextView.class);
    target.tv_amount_3 = Utils.findRequiredViewAsType(source, R.id.tv_amount_3, "field 'tv_amount_3'", TextView.class);
    target.right_btn1_img = Utils.findRequiredViewAsType(source, R.id.right_btn1_img, "field 'right_btn1_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_card_count = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'tv_card_count'", TextView.class);
    target.banner_app = Utils.findRequiredViewAsType(source, R.id.banner_app, "field 'banner_app'", Banner.class);
    target.appRVContainer1 = Utils.findRequiredViewAsType(source, R.id.appRVContainer1, "field 'appRVContainer1'", ViewGroup.class);
    target.recyclerViewType1 = Utils.findRequiredViewAsType(source, R.id.recyclerViewType1, "field 'recyclerViewType1'", RecyclerView.class);
    // The field name and the id differ here: the view is found by refreshlayout_wallet_home but
    // stored in mRefreshlayout.
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout_wallet_home, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.appRVContainer = Utils.findRequiredViewAsType(source, R.id.appRVContainer, "field 'appRVContainer'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_open_arrow = Utils.findRequiredViewAsType(source, R.id.iv_open_arrow, "field 'iv_open_arrow'", ImageView.class);
    // Click-only view: no field is set, only the listener and the holder that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_prompt, "method 'onClick'");
    tvPromptView = view;
    // Every listener calls the same onClick, which must tell the views apart by id. The debouncing
    // base ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_btn is click-only. right_btn1_img is a separate lookup above and is the field kept for
    // the activity.
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For views that are both a field and a click target, the view is found once and then cast.
    // The description names both uses, so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    // castView throws if the found view is not a TextView, before any listener is set.
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weidenglu, "field 'll_weidenglu' and method 'onClick'");
    target.ll_weidenglu = Utils.castView(view, R.id.ll_weidenglu, "field 'll_weidenglu'", LinearLayout.class);
    llWeidengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weirenzheng, "field 'll_weirenzheng' and method 'onClick'");
    target.ll_weirenzheng = Utils.castView(view, R.id.ll_weirenzheng, "field 'll_weirenzheng'", LinearLayout.class);
    llWeirenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yirenzheng, "field 'll_yirenzheng' and method 'onClick'");
    target.ll_yirenzheng = Utils.castView(view, R.id.ll_yirenzheng, "field 'll_yirenzheng'", LinearLayout.class);
    llYirenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_qrcode is click-only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onClick'");
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_cash and ll_exclusive are both LinearLayout fields and click targets. A wrong type in the
    // layout makes castView throw here.
    view = Utils.findRequiredView(source, R.id.ll_cash, "field 'll_cash' and method 'onClick'");
    target.ll_cash = Utils.castView(view, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exclusive, "field 'll_exclusive' and method 'onClick'");
    target.ll_exclusive = Utils.castView(view, R.id.ll_exclusive, "field 'll_exclusive'", LinearLayout.class);
    llExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four lookups before back, from card manager to health, are click-only like
    // iv_qrcode.
    view = Utils.findRequiredView(source, R.id.ll_card_manager, "method 'onClick'");
    llCardManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_vip, "method 'onClick'");
    llPayVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qdf, "method 'onClick'");
    llQdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health, "method 'onClick'");
    llHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is bound last. onClick receives it like any other view, so closing the screen is left
    // to the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    WalletHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw before it touches any view.
    this.target = null;

    // All nineteen activity fields are nulled, including the six that are also click targets, so
    // activity code that runs after unbind sees null.
    target.tv_amount_1 = null;
    target.tv_amount_2 = null;
    target.tv_amount_3 = null;
    target.right_btn1_img = null;
    target.title = null;
    target.ll_cash = null;
    target.tv_card_count = null;
    target.ll_exclusive = null;
    target.tv_name = null;
    target.ll_weidenglu = null;
    target.ll_weirenzheng = null;
    target.ll_yirenzheng = null;
    target.banner_app = null;
    target.appRVContainer1 = null;
    target.recyclerViewType1 = null;
    target.mRefreshlayout = null;
    target.appRVContainer = null;
    target.recyclerView = null;
    target.iv_open_arrow = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listeners, which capture target.
    tvPromptView.setOnClickListener(null);
    tvPromptView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llWeidengluView.setOnClickListener(null);
    llWeidengluView = null;
    llWeirenzhengView.setOnClickListener(null);
    llWeirenzhengView = null;
    llYirenzhengView.setOnClickListener(null);
    llYirenzhengView = null;
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
    llExclusiveView.setOnClickListener(null);
    llExclusiveView = null;
    llCardManagerView.setOnClickListener(null);
    llCardManagerView = null;
    llPayVipView.setOnClickListener(null);
    llPayVipView = null;
    llQdfView.setOnClickListener(null);
    llQdfView = null;
    llHealthView.setOnClickListener(null);
    llHealthView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
