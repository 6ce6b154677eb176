/*
 * Binds the trade center screen's title, refresh layout and list fields to views under a root
 * view, and routes taps on the back view to the activity's onClick. Lookups throw when a view is
 * missing. Unbind clears the fields and the back listener, and a second unbind throws.
 */
package com.welrator.coband.my.trader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class TradeCenterActivity_ViewBinding implements Unbinder {
  private TradeCenterActivity target;

  private View view7f0900b7;

  @UiThread
  public TradeCenterActivity_ViewBinding(TradeCenterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCenterActivity_ViewBinding(final TradeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept so unbind can remove its listener later.
    view7f0900b7 = view;
    // The debouncing listener drops further clicks until the next frame, so a burst of taps calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRefreshlayout = null;
    target.recyclerView = null;

    // Detaching the listener stops the anonymous class from holding the activity after unbind.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
