/*
 * Binds GYAlipayWebActivity's llAddWeb field and sends clicks on the back icon to onViewClicked
 * through a debouncing listener that drops rapid repeat taps. unbind reverses both, and it may run
 * only once.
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

public class GYAlipayWebActivity_ViewBinding implements Unbinder {
  private GYAlipayWebActivity target;

  private View viewBack;

  @UiThread
  public GYAlipayWebActivity_ViewBinding(GYAlipayWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GYAlipayWebActivity_ViewBinding(final GYAlipayWebActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view raises an error at bind time that names the field or method.
    target.llAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'llAddWeb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw; viewBack is held only so its listener can
    // be removed here.
    GYAlipayWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddWeb = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
