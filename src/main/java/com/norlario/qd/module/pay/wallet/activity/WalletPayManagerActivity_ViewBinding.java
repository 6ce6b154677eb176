/*
 * Connects the views of a WalletPayManagerActivity layout to the activity's fields and sends
 * clicks on eight views to its onClick, then reverses that in unbind. The two-argument constructor
 * does every lookup from one root view. Plain TextView fields are fetched and typed in one step.
 * Each clickable RelativeLayout row is found once and then cast, so a single lookup feeds both the
 * field and its listener. The private View fields keep each clicked view so unbind can detach its
 * listener, and unbind may run only once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletPayManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the binding as already
   * released.
   */
  private WalletPayManagerActivity target;

  /**
   * Held only so unbind can remove the listener; the back, name, phone and two password rows have
   * no activity field, so these are the only references to them.
   */
  private View mianmiView;
  private View zhuxiaoView;
  private View mianmiRmbView;
  private View backView;
  private View nameView;
  private View phoneView;
  private View payPwdView;
  private View loginPwdView;

  @UiThread
  public WalletPayManagerActivity_ViewBinding(WalletPayManagerActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayManagerActivity_ViewBinding(final WalletPayManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_real_state = Utils.findRequiredViewAsType(source, R.id.tv_real_state, "field 'tv_real_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mianmi, "field 'rl_mianmi' and method 'onClick'");
    target.rl_mianmi = Utils.castView(view, R.id.rl_mianmi, "field 'rl_mianmi'", RelativeLayout.class);
    mianmiView = view;
    // Every bound view forwards to the same onClick, which must tell them apart by view id; the
    // debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "field 'rl_zhuxiao' and method 'onClick'");
    target.rl_zhuxiao = Utils.castView(view, R.id.rl_zhuxiao, "field 'rl_zhuxiao'", RelativeLayout.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mianmi_status = Utils.findRequiredViewAsType(source, R.id.tv_mianmi_status, "field 'tv_mianmi_status'", TextView.class);
    target.tv_zhuxiao_status = Utils.findRequiredViewAsType(source, R.id.tv_zhuxiao_status, "field 'tv_zhuxiao_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mianmi_rmb, "field 'rl_mianmi_rmb' and method 'onClick'");
    target.rl_mianmi_rmb = Utils.castView(view, R.id.rl_mianmi_rmb, "field 'rl_mianmi_rmb'", RelativeLayout.class);
    mianmiRmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mianmi_status_rmb = Utils.findRequiredViewAsType(source, R.id.tv_mianmi_status_rmb, "field 'tv_mianmi_status_rmb'", TextView.class);
    // Bound for its click only, yet the lookup still fails on a missing id because the method
    // needs the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "method 'onClick'");
    payPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_pwd, "method 'onClick'");
    loginPwdView = view;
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
    WalletPayManagerActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views from this layout.
    target.title = null;
    target.tv_real_state = null;
    target.rl_mianmi = null;
    target.rl_zhuxiao = null;
    target.tv_mianmi_status = null;
    target.tv_zhuxiao_status = null;
    target.rl_mianmi_rmb = null;
    target.tv_mianmi_status_rmb = null;

    // The anonymous listeners capture the activity, so each is removed to keep a view that
    // outlives the binding from holding the activity reachable.
    mianmiView.setOnClickListener(null);
    mianmiView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    mianmiRmbView.setOnClickListener(null);
    mianmiRmbView = null;
    backView.setOnClickListener(null);
    backView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    payPwdView.setOnClickListener(null);
    payPwdView = null;
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
  }
}
