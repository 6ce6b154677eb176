/*
 * Binds the result screen's text, icon, countdown and button views from its layout into the fields
 * of a WalletRWResultAct instance, and sends clicks on the result button and the back control to
 * that activity's onClick. The constructor does all lookups and wiring at once. unbind reverses
 * it, and may be called only once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletRWResultAct_ViewBinding implements Unbinder {
  private WalletRWResultAct target;

  /**
   * Keeps the result-button view so that unbind can detach the click listener attached below.
   */
  private View view7f0b0280;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View view7f0b0060;

  @UiThread
  public WalletRWResultAct_ViewBinding(WalletRWResultAct target) {
    // The window's decor view is used as the lookup root, so the activity's layout must already be
    // set; otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRWResultAct_ViewBinding(final WalletRWResultAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.resultTitle = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'resultTitle'", TextView.class);
    target.resultContent = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'resultContent'", TextView.class);
    target.resultAcceptTip = Utils.findRequiredViewAsType(source, R.id.result_accept_tip, "field 'resultAcceptTip'", TextView.class);
    target.resultCountdownLayout = Utils.findRequiredView(source, R.id.result_countdown_layout, "field 'resultCountdownLayout'");
    target.resultCountdown = Utils.findRequiredViewAsType(source, R.id.result_countdown, "field 'resultCountdown'", TextView.class);
    // The button is looked up once and used twice: it is cast into the resultBtn field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.result_btn, "field 'resultBtn' and method 'onClick'");
    target.resultBtn = Utils.castView(view, R.id.result_btn, "field 'resultBtn'", TextView.class);
    view7f0b0280 = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    WalletRWResultAct target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.resultIcon = null;
    target.resultTitle = null;
    target.resultContent = null;
    target.resultAcceptTip = null;
    target.resultCountdownLayout = null;
    target.resultCountdown = null;
    target.resultBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which still
    // point to the activity.
    view7f0b0280.setOnClickListener(null);
    view7f0b0280 = null;
    view7f0b0060.setOnClickListener(null);
    view7f0b0060 = null;
  }
}
