/*
 * Binds MerChantRefuseActivity's title and back views. The back click reaches the activity's
 * onClick through a debouncing listener, and unbind clears the title field and that listener once.
 */
package com.welrator.coband.scanqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

/**
 * 描述：商户拒绝登陆
 */

public class MerChantRefuseActivity_ViewBinding implements Unbinder {
  private MerChantRefuseActivity target;

  private View viewBack;

  @UiThread
  public MerChantRefuseActivity_ViewBinding(MerChantRefuseActivity target) {
    // The activity window's decor view is the search root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerChantRefuseActivity_ViewBinding(final MerChantRefuseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Back has no field on the activity, so only this binding keeps it, for detaching its listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerChantRefuseActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
