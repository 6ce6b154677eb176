/*
 * Binds MyOrderActivity's llAddWeb frame and smartLayout refresh layout by ID and sends clicks on
 * tv_close_order to its no-argument onViewClicked. The one-argument constructor searches the
 * activity's decor view. unbind nulls both fields, removes the listener and throws
 * IllegalStateException on a second call.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View tvCloseOrderView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.llAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'llAddWeb'", FrameLayout.class);
    // Throws unless the view with this ID is a SmartRefreshLayout.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_order, "method 'onViewClicked'");
    tvCloseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddWeb = null;
    target.smartLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer calls the
    // released activity.
    tvCloseOrderView.setOnClickListener(null);
    tvCloseOrderView = null;
  }
}
