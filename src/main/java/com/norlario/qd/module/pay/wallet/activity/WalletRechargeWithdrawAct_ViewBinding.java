/*
 * Connects WalletRechargeWithdrawAct's form fields to views in its layout, and routes clicks on
 * the card row, the withdraw-all text, the action button and the back control to the activity's
 * single onClick. The constructor performs every lookup and attaches the listeners. unbind clears
 * the fields, detaches the listeners, and may run only once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletRechargeWithdrawAct_ViewBinding implements Unbinder {
  private WalletRechargeWithdrawAct target;

  /**
   * The card-row view, kept so unbind can remove its listener.
   */
  private View view7f0b00a3;

  /**
   * The withdraw-all view, kept for listener removal in unbind.
   */
  private View view7f0b03e9;

  /**
   * The action-button view, kept for listener removal in unbind.
   */
  private View view7f0b0137;

  /**
   * The back view has no activity field, so this is its only reference for unbind.
   */
  private View view7f0b0060;

  @UiThread
  public WalletRechargeWithdrawAct_ViewBinding(WalletRechargeWithdrawAct target) {
    // Uses the window decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeWithdrawAct_ViewBinding(final WalletRechargeWithdrawAct target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right_btn1 = Utils.findRequiredViewAsType(source, R.id.right_btn1, "field 'right_btn1'", RelativeLayout.class);
    target.right_btn1_img = Utils.findRequiredViewAsType(source, R.id.right_btn1_img, "field 'right_btn1_img'", ImageView.class);
    // The clickable views are looked up once, cast into their activity field, and given a
    // debouncing listener that forwards to target.onClick, so rapid double taps are dropped.
    view = Utils.findRequiredView(source, R.id.card_bg, "field 'card_bg' and method 'onClick'");
    target.card_bg = Utils.castView(view, R.id.card_bg, "field 'card_bg'", RelativeLayout.class);
    view7f0b00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card_title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'card_title'", TextView.class);
    target.card_icon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'card_icon'", ImageView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.card_limit = Utils.findRequiredViewAsType(source, R.id.card_limit, "field 'card_limit'", TextView.class);
    target.card_arrow = Utils.findRequiredViewAsType(source, R.id.card_arrow, "field 'card_arrow'", ImageView.class);
    target.edit_bg = Utils.findRequiredViewAsType(source, R.id.edit_bg, "field 'edit_bg'", LinearLayout.class);
    target.money_title = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'money_title'", TextView.class);
    target.money_edit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'money_edit'", EditText.class);
    target.withdraw_layout = Utils.findRequiredViewAsType(source, R.id.withdraw_layout, "field 'withdraw_layout'", FrameLayout.class);
    target.withdraw_remain = Utils.findRequiredViewAsType(source, R.id.withdraw_remain, "field 'withdraw_remain'", TextView.class);
    // Clicking withdraw_all makes onClick fill the amount box with the balance.
    view = Utils.findRequiredView(source, R.id.withdraw_all, "field 'withdraw_all' and method 'onClick'");
    target.withdraw_all = Utils.castView(view, R.id.withdraw_all, "field 'withdraw_all'", TextView.class);
    view7f0b03e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // go_btn's listener stays attached while it is disabled, but a disabled view does not deliver
    // clicks, so changeBtnStatus decides whether the password dialog can open.
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'onClick'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    view7f0b0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0b0060 = view;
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
    WalletRechargeWithdrawAct target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right_btn1 = null;
    target.right_btn1_img = null;
    target.card_bg = null;
    target.card_title = null;
    target.card_icon = null;
    target.card_name = null;
    target.card_limit = null;
    target.card_arrow = null;
    target.edit_bg = null;
    target.money_title = null;
    target.money_edit = null;
    target.withdraw_layout = null;
    target.withdraw_remain = null;
    target.withdraw_all = null;
    target.go_btn = null;

    // Detaching the listeners ensures the views no longer reach the activity through them after
    // unbinding.
    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
    view7f0b03e9.setOnClickListener(null);
    view7f0b03e9 = null;
    view7f0b0137.setOnClickListener(null);
    view7f0b0137 = null;
    view7f0b0060.setOnClickListener(null);
    view7f0b0060 = null;
  }
}
