/*
 * Binds WalletUnbindFailAct's annotated views and its back-button click, and later releases them.
 * The one-argument constructor uses the window's decor view as the lookup root. Each lookup is
 * required, so a missing view fails binding at once. unbind clears every reference it set and may
 * run only once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletUnbindFailAct_ViewBinding implements Unbinder {
  private WalletUnbindFailAct target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View view2131427424;

  @UiThread
  public WalletUnbindFailAct_ViewBinding(WalletUnbindFailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletUnbindFailAct_ViewBinding(final WalletUnbindFailAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detailMoney = Utils.findRequiredViewAsType(source, R.id.detail_money_tip, "field 'detailMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131427424 = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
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
    WalletUnbindFailAct target = this.target;
    // Throws on a second call, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detailMoney = null;

    // Detaching the listener stops the view from holding the released activity through the
    // anonymous listener.
    view2131427424.setOnClickListener(null);
    view2131427424 = null;
  }
}
