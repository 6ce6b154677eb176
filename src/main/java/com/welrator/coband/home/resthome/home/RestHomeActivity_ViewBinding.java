/*
 * Binds RestHomeActivity's annotated fields to views found under a root view, and routes clicks on
 * three views to the activity's onClick. Every lookup is required, so a layout that lacks any of
 * these ids fails while the binding is being built. The click views are kept so that unbind can
 * detach their listeners. unbind also clears the activity's fields and may run only once.
 */
package com.welrator.coband.home.resthome.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RestHomeActivity_ViewBinding implements Unbinder {
  private RestHomeActivity target;

  private View tvPositionView;

  private View ivBackView;

  private View ivPositionView;

  @UiThread
  public RestHomeActivity_ViewBinding(RestHomeActivity target) {
    // With no root view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestHomeActivity_ViewBinding(final RestHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tv_position' and method 'onClick'");
    target.tv_position = Utils.castView(view, R.id.tv_position, "field 'tv_position'", TextView.class);
    tvPositionView = view;
    // A debouncing listener is used, so a quick second tap does not trigger onClick again before
    // the first tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner_advertise = Utils.findRequiredViewAsType(source, R.id.banner_advertise, "field 'banner_advertise'", Banner.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_position, "method 'onClick'");
    ivPositionView = view;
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
    RestHomeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_position = null;
    target.banner_advertise = null;
    target.mRefreshlayout = null;
    target.recyclerView = null;

    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPositionView.setOnClickListener(null);
    ivPositionView = null;
  }
}
