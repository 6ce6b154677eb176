/*
 * Binds RightsFragment's seven view fields from a root view and clears them again. The constructor
 * looks up each id in source and assigns it with a type check, so a missing or mistyped view fails
 * the binding. unbind nulls both the target reference and every field, and it may be called only
 * once.
 */
package com.welrator.coband.cardbag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class RightsFragment_ViewBinding implements Unbinder {
  private RightsFragment target;

  @UiThread
  public RightsFragment_ViewBinding(RightsFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing or of the wrong
    // type.
    target.toolbar_left = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbar_left'", ImageView.class);
    target.base_toorbar = Utils.findRequiredViewAsType(source, R.id.base_toorbar, "field 'base_toorbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.rv_head = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rv_head'", RecyclerView.class);
    target.tv_rights_title = Utils.findRequiredViewAsType(source, R.id.tv_rights_title, "field 'tv_rights_title'", TextView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    target.rv_rights_active = Utils.findRequiredViewAsType(source, R.id.rv_rights_active, "field 'rv_rights_active'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_left = null;
    target.base_toorbar = null;
    target.mToolbarTitle = null;
    target.rv_head = null;
    target.tv_rights_title = null;
    target.mRefreshlayout = null;
    target.rv_rights_active = null;
  }
}
