/*
 * Binds ShoppingCarActivity's web container and no-data layout, and sends taps on the close button
 * and the empty-cart button to the activity's onViewClicked, which tells them apart by view id.
 * Both clicked views are kept so that unbind can remove their listeners, and unbind throws if it
 * runs a second time.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  private View tvCloseShopClickView;

  private View emptyShopCarClickView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view id is missing or the view is not a FrameLayout.
    target.llAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'llAddWeb'", FrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_shop, "method 'onViewClicked'");
    tvCloseShopClickView = view;
    // The debouncing listener drops a second tap until the main thread re-enables clicks, so a
    // double tap closes or opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_shop_car, "method 'onViewClicked'");
    emptyShopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.llAddWeb = null;
    target.llNoData = null;

    // Removing listeners drops the anonymous classes that hold the activity.
    tvCloseShopClickView.setOnClickListener(null);
    tvCloseShopClickView = null;
    emptyShopCarClickView.setOnClickListener(null);
    emptyShopCarClickView = null;
  }
}
