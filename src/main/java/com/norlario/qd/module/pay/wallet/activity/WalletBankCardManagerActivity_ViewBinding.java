/*
 * Assigns the title, the custom view pager and the tab strip found under the root view to the
 * activity. Back-view clicks are forwarded to the activity's onClick through a debouncing
 * listener. unbind clears target first, then nulls the three fields and detaches that listener, so
 * a repeated unbind fails at once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlario.qd.core.widget.PagerSlidingTabStripWithCount;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.wallet.widget.CustomViewPager;

/**
 * Binds the views of WalletBankCardManagerActivity and routes its clicks. One instance covers a single bind and unbind.
 */
public class WalletBankCardManagerActivity_ViewBinding implements Unbinder {
  private WalletBankCardManagerActivity target;

  /**
   * Kept so that unbind can remove the click listener, since the activity holds no field for this
   * view.
   */
  private View backView;

  @UiThread
  public WalletBankCardManagerActivity_ViewBinding(WalletBankCardManagerActivity target) {
    // Resolves views from the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBankCardManagerActivity_ViewBinding(final WalletBankCardManagerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if the view is missing or is not a CustomViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStripWithCount.class);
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
    WalletBankCardManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewPager = null;
    target.tabs = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
