/*
 * Wires InsuranceAccountActivity's three annotated view fields to views found by id in a source
 * view, the window's decor view by default. unbind nulls those fields and drops the activity
 * reference, so the binding can be cleared only once.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class InsuranceAccountActivity_ViewBinding implements Unbinder {
  private InsuranceAccountActivity target;

  @UiThread
  public InsuranceAccountActivity_ViewBinding(InsuranceAccountActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceAccountActivity_ViewBinding(InsuranceAccountActivity target, View source) {
    this.target = target;

    target.rc_accountDel = Utils.findRequiredViewAsType(source, R.id.rc_accountDel, "field 'rc_accountDel'", RecyclerView.class);
    target.data_empty_view = Utils.findRequiredView(source, R.id.data_empty_view, "field 'data_empty_view'");
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceAccountActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_accountDel = null;
    target.data_empty_view = null;
    target.swipeRefresh = null;
  }
}
