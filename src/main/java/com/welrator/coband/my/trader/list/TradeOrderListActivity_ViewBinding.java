/*
 * Connects TradeOrderListActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's field, and sets a click listener on the back view that forwards
 * to onClick. unbind reverses this by clearing the fields and the listener. A second unbind
 * throws, because target is already null.
 */
package com.welrator.coband.my.trader.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.norlario.qd.core.widget.PagerSlidingTabStripWithCount;

public class TradeOrderListActivity_ViewBinding implements Unbinder {
  private TradeOrderListActivity target;

  private View backView;

  @UiThread
  public TradeOrderListActivity_ViewBinding(TradeOrderListActivity target) {
    // With only an activity given, the window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeOrderListActivity_ViewBinding(final TradeOrderListActivity target, View source) {
    this.target = target;

    // Each lookup fails, quoting the field name, when the id is missing or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStripWithCount.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps on back is handled once.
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
    TradeOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.order_layout = null;
    target.tabs = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
