/*
 * Looks up MenuActivity's views from a root view, stores them in the activity's fields, and gives
 * three of those views click listeners that all call onViewClicked. The unbind method reverses
 * this by clearing the fields and detaching the listeners. Because it clears its own target
 * reference first, unbind may run only once, and a second call throws.
 */
package com.welrator.coband.home.menumg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  /**
   * Holds the tv_finish view so that unbind can detach its listener; the next two fields do the
   * same for ll_emptyView and toolbar_left.
   */
  private View view7f090d72;

  private View view7f090686;

  private View view7f090b56;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    // Uses the window's decor view as the search root, so views are found only if the activity's
    // layout is already set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted string names the field in that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    view7f090d72 = view;
    // The debouncing listener drops clicks that arrive back to back, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three click targets share onViewClicked, so that method must tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.mRecyclerRecentmenu = Utils.findRequiredViewAsType(source, R.id.recycler_recentmenu, "field 'mRecyclerRecentmenu'", RecyclerView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mRecyclerAllmenu = Utils.findRequiredViewAsType(source, R.id.recycler_allmenu, "field 'mRecyclerAllmenu'", RecyclerView.class);
    target.mAppBarlayout = Utils.findRequiredViewAsType(source, R.id.appBarlayout, "field 'mAppBarlayout'", AppBarLayout.class);
    target.mCoorlayout = Utils.findRequiredViewAsType(source, R.id.coorlayout, "field 'mCoorlayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_emptyView, "field 'mLlEmptyView' and method 'onViewClicked'");
    target.mLlEmptyView = Utils.castView(view, R.id.ll_emptyView, "field 'mLlEmptyView'", RelativeLayout.class);
    view7f090686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toolbar_left is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f090b56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail the null check above.
    this.target = null;

    target.mToolbarTitle = null;
    target.mTvFinish = null;
    target.mRecyclerRecentmenu = null;
    target.mTablayout = null;
    target.mRecyclerAllmenu = null;
    target.mAppBarlayout = null;
    target.mCoorlayout = null;
    target.mLlEmptyView = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view7f090d72.setOnClickListener(null);
    view7f090d72 = null;
    view7f090686.setOnClickListener(null);
    view7f090686 = null;
    view7f090b56.setOnClickListener(null);
    view7f090b56 = null;
  }
}
