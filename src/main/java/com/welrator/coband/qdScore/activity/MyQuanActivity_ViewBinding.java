/*
 * Binds MyQuanActivity's title, tabs and pager fields and its back-button click when constructed,
 * and undoes all of it in unbind. The one-argument constructor searches the window's decor view;
 * the two-argument one does the lookups, which throw if a required view is missing or of the wrong
 * type. The back view is kept in a field only so unbind can detach its listener, and unbind works
 * once per binding.
 */
package com.welrator.coband.qdScore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.norlario.qd.core.widget.PagerSlidingTabStrip;

public class MyQuanActivity_ViewBinding implements Unbinder {
  private MyQuanActivity target;

  /**
   * Holds the back button so unbind can remove the click listener set in the constructor.
   */
  private View view7f0900b7;

  @UiThread
  public MyQuanActivity_ViewBinding(MyQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuanActivity_ViewBinding(final MyQuanActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900b7 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity's onClick.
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
    MyQuanActivity target = this.target;
    // target is cleared on the first call, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabs = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
