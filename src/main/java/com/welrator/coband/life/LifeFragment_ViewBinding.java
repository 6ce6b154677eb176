/*
 * Connects LifeFragment's view fields to the views of an inflated layout and later detaches them.
 * The constructor looks up each view by resource id inside source, casts it to the field's type
 * and assigns it to the fragment, while unbind reverses this by nulling the same fields. The
 * fragment is held in target between the two calls, and that reference also marks the bindings as
 * live, so unbind can succeed only once.
 */
package com.welrator.coband.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.youth.banner.Banner;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  @UiThread
  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    // Each lookup searches only inside source; a missing id or a view of another class makes
    // Butter Knife throw with the quoted field description in its message, so the layout and the
    // field type must change together.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.life_banner, "field 'mBanner'", Banner.class);
    target.themeName = Utils.findRequiredViewAsType(source, R.id.theme_name, "field 'themeName'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.mLifeGridCard = Utils.findRequiredViewAsType(source, R.id.life_grid_card, "field 'mLifeGridCard'", LinearLayout.class);
    target.mRecyclerViewGrid = Utils.findRequiredViewAsType(source, R.id.life_recycler_view_grid, "field 'mRecyclerViewGrid'", RecyclerView.class);
    target.mRecyclerViewGridItem = Utils.findRequiredViewAsType(source, R.id.life_recycler_view_grid_item, "field 'mRecyclerViewGridItem'", RecyclerView.class);
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.life_recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
    target.mRecyclerViewTheme = Utils.findRequiredViewAsType(source, R.id.life_recycler_view_theme, "field 'mRecyclerViewTheme'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.life_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", TextView.class);
    // mView_line is looked up without a cast, so any View class at view_line is accepted.
    target.mView_line = Utils.findRequiredView(source, R.id.view_line, "field 'mView_line'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.life_scrollView, "field 'mScrollView'", CustomNestedScrollView.class);
    target.emptyDataLayout = Utils.findRequiredViewAsType(source, R.id.data_empty_view, "field 'emptyDataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above; the
    // fragment must not use these fields after unbind, because every one of them is then null.
    this.target = null;

    target.mBanner = null;
    target.themeName = null;
    target.serviceName = null;
    target.mLifeGridCard = null;
    target.mRecyclerViewGrid = null;
    target.mRecyclerViewGridItem = null;
    target.mRecyclerViewService = null;
    target.mRecyclerViewTheme = null;
    target.mRefreshLayout = null;
    target.mToolbar_title = null;
    target.mView_line = null;
    target.mScrollView = null;
    target.emptyDataLayout = null;
  }
}
