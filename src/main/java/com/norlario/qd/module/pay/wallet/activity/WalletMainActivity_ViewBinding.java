/*
 * Looks up the views of WalletMainActivity, stores them into its fields and routes twelve click
 * sources to its single onClick(View) handler; unbind reverses all of it. The constructor must run
 * after the activity's content view is set, because every lookup is required and a missing id or a
 * wrong widget type throws at once. Each clickable view is also kept in a private field here, so
 * unbind can detach its listener even when the activity has no field for it, as with back and
 * wallet_qr.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlario.qd.module.pay.R;

/**
 * Binds the views of WalletMainActivity and routes its clicks. One instance covers a single bind and unbind.
 */
public class WalletMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private WalletMainActivity target;

  /**
   * These View fields hold the click sources only so unbind can clear their listeners; each is set
   * once in the constructor.
   */
  private View backView;

  private View rightBtn1ImgView;

  private View llPayDetailView;

  private View llBankCardView;

  private View llPayPwdView;

  private View flPaylessView;

  private View llUnbindView;

  private View tvWeiBtnView;

  private View tvTiXianView;

  private View tvChongZhiView;

  private View walletQrView;

  private View walletOpenQrView;

  @UiThread
  public WalletMainActivity_ViewBinding(WalletMainActivity target) {
    // Binds against the window's decor view, so ids are found anywhere in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
    this.target = target;

    View view;
    // Field-only bindings with no click handler need no private View field, because unbind only
    // has to null them on the activity.
    target.wallet_qrl = Utils.findRequiredViewAsType(source, R.id.wallet_qrl, "field 'wallet_qrl'", ImageView.class);
    target.tv_payless = Utils.findRequiredViewAsType(source, R.id.tv_payless, "field 'tv_payless'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_wei_status = Utils.findRequiredViewAsType(source, R.id.tv_wei_status, "field 'tv_wei_status'", TextView.class);
    target.tv_wei_msg = Utils.findRequiredViewAsType(source, R.id.tv_wei_msg, "field 'tv_wei_msg'", TextView.class);
    target.ll_kaitong = Utils.findRequiredViewAsType(source, R.id.ll_kaitong, "field 'll_kaitong'", LinearLayout.class);
    target.ll_weikaitong = Utils.findRequiredViewAsType(source, R.id.ll_weikaitong, "field 'll_weikaitong'", LinearLayout.class);
    target.right_btn1 = Utils.findRequiredViewAsType(source, R.id.right_btn1, "field 'right_btn1'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back has no field on the activity, only a click route, so this binding is the only holder of
    // the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the main thread re-enables
    // clicks, so rapid double taps reach onClick once; every route passes the clicked view so
    // onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view that is both a field and a click source is looked up once, then cast to the field's
    // type; the same View object goes into the private field for unbind.
    view = Utils.findRequiredView(source, R.id.right_btn1_img, "field 'right_btn1_img' and method 'onClick'");
    target.right_btn1_img = Utils.castView(view, R.id.right_btn1_img, "field 'right_btn1_img'", ImageView.class);
    rightBtn1ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payDetail, "field 'll_payDetail' and method 'onClick'");
    target.ll_payDetail = Utils.castView(view, R.id.ll_payDetail, "field 'll_payDetail'", LinearLayout.class);
    llPayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankCard, "field 'll_bankCard' and method 'onClick'");
    target.ll_bankCard = Utils.castView(view, R.id.ll_bankCard, "field 'll_bankCard'", LinearLayout.class);
    llBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payPwd, "field 'll_payPwd' and method 'onClick'");
    target.ll_payPwd = Utils.castView(view, R.id.ll_payPwd, "field 'll_payPwd'", LinearLayout.class);
    llPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_payless, "field 'fl_payless' and method 'onClick'");
    target.fl_payless = Utils.castView(view, R.id.fl_payless, "field 'fl_payless'", FrameLayout.class);
    flPaylessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unbind, "field 'll_unbind' and method 'onClick'");
    target.ll_unbind = Utils.castView(view, R.id.ll_unbind, "field 'll_unbind'", LinearLayout.class);
    llUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wei_btn, "field 'tv_wei_btn' and method 'onClick'");
    target.tv_wei_btn = Utils.castView(view, R.id.tv_wei_btn, "field 'tv_wei_btn'", TextView.class);
    tvWeiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiXian, "field 'tv_tiXian' and method 'onClick'");
    target.tv_tiXian = Utils.castView(view, R.id.tv_tiXian, "field 'tv_tiXian'", TextView.class);
    tvTiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongZhi, "field 'tv_chongZhi' and method 'onClick'");
    target.tv_chongZhi = Utils.castView(view, R.id.tv_chongZhi, "field 'tv_chongZhi'", TextView.class);
    tvChongZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wallet_qr only routes clicks and gets no field, unlike wallet_open_qr below.
    view = Utils.findRequiredView(source, R.id.wallet_qr, "method 'onClick'");
    walletQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_open_qr, "field 'wallet_open_qr' and method 'onClick'");
    target.wallet_open_qr = Utils.castView(view, R.id.wallet_open_qr, "field 'wallet_open_qr'", ImageView.class);
    walletOpenQrView = view;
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
    WalletMainActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; code that uses them
    // after unbind gets a NullPointerException.
    target.wallet_qrl = null;
    target.tv_payless = null;
    target.tv_yue = null;
    target.tv_wei_btn = null;
    target.tv_wei_status = null;
    target.tv_wei_msg = null;
    target.ll_kaitong = null;
    target.ll_weikaitong = null;
    target.fl_payless = null;
    target.right_btn1 = null;
    target.right_btn1_img = null;
    target.title = null;
    target.ll_payDetail = null;
    target.ll_bankCard = null;
    target.ll_payPwd = null;
    target.wallet_open_qr = null;
    target.tv_chongZhi = null;
    target.tv_tiXian = null;
    target.ll_unbind = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable; the view reference is dropped afterwards.
    backView.setOnClickListener(null);
    backView = null;
    rightBtn1ImgView.setOnClickListener(null);
    rightBtn1ImgView = null;
    llPayDetailView.setOnClickListener(null);
    llPayDetailView = null;
    llBankCardView.setOnClickListener(null);
    llBankCardView = null;
    llPayPwdView.setOnClickListener(null);
    llPayPwdView = null;
    flPaylessView.setOnClickListener(null);
    flPaylessView = null;
    llUnbindView.setOnClickListener(null);
    llUnbindView = null;
    tvWeiBtnView.setOnClickListener(null);
    tvWeiBtnView = null;
    tvTiXianView.setOnClickListener(null);
    tvTiXianView = null;
    tvChongZhiView.setOnClickListener(null);
    tvChongZhiView = null;
    walletQrView.setOnClickListener(null);
    walletQrView = null;
    walletOpenQrView.setOnClickListener(null);
    walletOpenQrView = null;
  }
}
