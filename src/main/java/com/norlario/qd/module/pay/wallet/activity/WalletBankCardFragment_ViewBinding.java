/*
 * Looks up the recycler view and the refresh layout under the given root view and stores them in
 * the fragment's fields; unbind nulls them again. No click listeners are wired here. Only the
 * two-argument constructor exists, so the caller must pass the fragment's inflated view.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlario.qd.module.pay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of WalletBankCardFragment and routes its clicks. One instance covers a single bind and unbind.
 */
public class WalletBankCardFragment_ViewBinding implements Unbinder {
  private WalletBankCardFragment target;

  @UiThread
  public WalletBankCardFragment_ViewBinding(final WalletBankCardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBankCardFragment target = this.target;
    // Clearing target first makes any later unbind throw rather than null the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
