/*
 * Fills EleBillActivity's three @BindView fields from its layout and nulls them in unbind. No
 * listeners are attached here, so unbinding only clears references. Each lookup is required and
 * fails, quoting its field description, if the id is missing.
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

public class EleBillActivity_ViewBinding implements Unbinder {
  private EleBillActivity target;

  @UiThread
  public EleBillActivity_ViewBinding(EleBillActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleBillActivity_ViewBinding(EleBillActivity target, View source) {
    this.target = target;

    target.rc_bill = Utils.findRequiredViewAsType(source, R.id.rc_bill, "field 'rc_bill'", RecyclerView.class);
    target.data_empty_view = Utils.findRequiredView(source, R.id.data_empty_view, "field 'data_empty_view'");
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleBillActivity target = this.target;
    // A second call throws, because the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_bill = null;
    target.data_empty_view = null;
    target.swipeRefresh = null;
  }
}
