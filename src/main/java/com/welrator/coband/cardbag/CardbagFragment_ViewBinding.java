/*
 * Connects CardbagFragment's view fields to widgets in a given layout by resource id, and
 * disconnects them again. The constructor looks up each widget, checks its type and stores it on
 * the target. The four 全部 labels for cards, coupons, tickets and union coupons also get a click
 * listener that forwards to target.onViewClicked. unbind may run once; afterwards the fragment's
 * view fields are null and the label listeners are detached.
 */
package com.welrator.coband.cardbag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class CardbagFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind clears the same fragment; it is null after unbinding.
   */
  private CardbagFragment target;

  /**
   * The clickable labels are kept only so unbind can remove their listeners.
   */
  private View view7f090c9f;

  private View view7f090eb8;

  private View view7f090f85;

  private View view7f090e43;

  @UiThread
  public CardbagFragment_ViewBinding(final CardbagFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the widget is not of the requested type, so the
    // layout must contain all of these widgets.
    target.toolbar_left = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbar_left'", ImageView.class);
    target.base_toorbar = Utils.findRequiredViewAsType(source, R.id.base_toorbar, "field 'base_toorbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rv_bag = Utils.findRequiredViewAsType(source, R.id.rv_bag, "field 'rv_bag'", RecyclerView.class);
    target.rv_quan = Utils.findRequiredViewAsType(source, R.id.rv_quan, "field 'rv_quan'", RecyclerView.class);
    target.rv_notuse = Utils.findRequiredViewAsType(source, R.id.rv_notuse, "field 'rv_notuse'", RecyclerView.class);
    // The label is first found as a plain View because the same reference is needed for both the
    // typed field and the stored listener view.
    view = Utils.findRequiredView(source, R.id.tv_bag_all, "field 'tv_bag_all' and method 'onViewClicked'");
    target.tv_bag_all = Utils.castView(view, R.id.tv_bag_all, "field 'tv_bag_all'", TextView.class);
    view7f090c9f = view;
    // The debouncing listener ignores a click that follows too closely on another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.quan_container = Utils.findRequiredViewAsType(source, R.id.quan_container, "field 'quan_container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_quan_all, "field 'tv_quan_all' and method 'onViewClicked'");
    target.tv_quan_all = Utils.castView(view, R.id.tv_quan_all, "field 'tv_quan_all'", TextView.class);
    view7f090eb8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nouse_container = Utils.findRequiredViewAsType(source, R.id.nouse_container, "field 'nouse_container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_notuse_all, "field 'tv_notuse_all' and method 'onViewClicked'");
    target.tv_notuse_all = Utils.castView(view, R.id.tv_notuse_all, "field 'tv_notuse_all'", TextView.class);
    view7f090e43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.union_container = Utils.findRequiredViewAsType(source, R.id.union_container, "field 'union_container'", ViewGroup.class);
    target.rv_union = Utils.findRequiredViewAsType(source, R.id.rv_union, "field 'rv_union'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_union_all, "field 'tv_union_all' and method 'onViewClicked'");
    target.tv_union_all = Utils.castView(view, R.id.tv_union_all, "field 'tv_union_all'", TextView.class);
    view7f090f85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every bound field and detaches every click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardbagFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so this binding cannot be used again.
    this.target = null;

    target.toolbar_left = null;
    target.base_toorbar = null;
    target.mToolbarTitle = null;
    target.swipeRefresh = null;
    target.rv_bag = null;
    target.rv_quan = null;
    target.rv_notuse = null;
    target.tv_bag_all = null;
    target.quan_container = null;
    target.tv_quan_all = null;
    target.nouse_container = null;
    target.tv_notuse_all = null;
    target.union_container = null;
    target.rv_union = null;
    target.tv_union_all = null;

    // Removing the listeners keeps the labels from holding the anonymous listeners, which
    // reference the fragment.
    view7f090c9f.setOnClickListener(null);
    view7f090c9f = null;
    view7f090eb8.setOnClickListener(null);
    view7f090eb8 = null;
    view7f090e43.setOnClickListener(null);
    view7f090e43 = null;
    view7f090f85.setOnClickListener(null);
    view7f090f85 = null;
  }
}
