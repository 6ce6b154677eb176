/*
 * Wires the fragment's annotated fields and click handler to views found under a root view, and
 * undoes that wiring on unbind. The constructor looks up each id, checks its type and assigns the
 * field; the empty and error views also get debounced listeners that call onViewClick, and both
 * are kept so unbind can detach them. unbind may run only once, and it nulls every field so the
 * fragment holds no views afterwards.
 */
package com.norlario.qd.module.user.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

public class UserOrderChildFragment_ViewBinding implements Unbinder {
  private UserOrderChildFragment target;

  private View emptyViewSource;

  private View errorViewSource;

  @UiThread
  public UserOrderChildFragment_ViewBinding(final UserOrderChildFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, with the quoted field name in
    // its message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once and serves both the field and the listener; emptyViewSource keeps
    // it so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClick'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    emptyViewSource = view;
    // The debouncing listener drops rapid repeated clicks, so one tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_error_view, "field 'wifiErrorView' and method 'onViewClick'");
    target.wifiErrorView = Utils.castView(view, R.id.order_error_view, "field 'wifiErrorView'", RelativeLayout.class);
    errorViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderChildFragment target = this.target;
    // A second unbind fails fast here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.emptyText = null;
    target.wifiErrorView = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the fragment.
    emptyViewSource.setOnClickListener(null);
    emptyViewSource = null;
    errorViewSource.setOnClickListener(null);
    errorViewSource = null;
  }
}
