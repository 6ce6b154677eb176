/*
 * Binds ModifyOrderInfoActivity's llAddWeb container by ID and sends clicks on tv_close_shop to
 * its no-argument onViewClicked. unbind clears the field, removes the listener and throws
 * IllegalStateException if called twice.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class ModifyOrderInfoActivity_ViewBinding implements Unbinder {
  private ModifyOrderInfoActivity target;

  /**
   * Held only so unbind can remove the close button's listener.
   */
  private View tvCloseShopView;

  @UiThread
  public ModifyOrderInfoActivity_ViewBinding(ModifyOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOrderInfoActivity_ViewBinding(final ModifyOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks ll_add_web or the view is not a LinearLayout.
    target.llAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'llAddWeb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_shop, "method 'onViewClicked'");
    tvCloseShopView = view;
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
    ModifyOrderInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddWeb = null;

    // The listener is removed before the reference is dropped, so the close button no longer calls
    // the released activity.
    tvCloseShopView.setOnClickListener(null);
    tvCloseShopView = null;
  }
}
