/*
 * Looks up the activity's location text and shop list by id and stores them on the activity. It
 * also wires six views so that a click on any of them reaches the activity's single onViewClicked
 * handler through a debouncing listener. Each lookup is required, so the activity's layout must
 * already be set when the constructor runs. unbind clears the activity's view fields and detaches
 * every listener, and it may run only once.
 */
package com.valtabex.qq.zxgylibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DrugMainActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null marks the bindings as cleared, so a second unbind
   * throws.
   */
  private DrugMainActivity target;

  /**
   * Each of these view fields is kept only so that unbind can remove the click listener it
   * installed.
   */
  private View viewIvShoppingCart;

  private View viewIvOrder;

  private View viewLlLocation;

  private View viewIvLocation;

  private View viewIvBack;

  private View viewLlSearch;

  @UiThread
  public DrugMainActivity_ViewBinding(DrugMainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugMainActivity_ViewBinding(final DrugMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so the binding
    // fails at construction rather than later.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onViewClicked'");
    viewIvShoppingCart = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this handler, so the activity tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'onViewClicked'");
    viewIvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call fails at the null check
    // above.
    this.target = null;

    target.tvLocation = null;
    target.rv_shop = null;

    // Removing each listener drops the anonymous class's reference to the activity so it can be
    // collected.
    viewIvShoppingCart.setOnClickListener(null);
    viewIvShoppingCart = null;
    viewIvOrder.setOnClickListener(null);
    viewIvOrder = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
