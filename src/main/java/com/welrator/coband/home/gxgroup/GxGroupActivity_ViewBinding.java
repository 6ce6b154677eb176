/*
 * Binds GxGroupActivity's views and click handlers. The constructor looks up the toolbar title and
 * the recycler. It also binds rlt_empty as both a field and a click target. Taps on rlt_empty and
 * toolbar_left are both routed to onViewClicked through debouncing listeners. unbind nulls the
 * fields and removes both listeners.
 */
package com.welrator.coband.home.gxgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class GxGroupActivity_ViewBinding implements Unbinder {
  private GxGroupActivity target;

  private View view7f0909ca;

  private View view7f090b56;

  @UiThread
  public GxGroupActivity_ViewBinding(GxGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GxGroupActivity_ViewBinding(final GxGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // rlt_empty is looked up once and cast for the field, and the same view gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rlt_empty, "field 'mRltEmpty' and method 'onViewClicked'");
    target.mRltEmpty = Utils.castView(view, R.id.rlt_empty, "field 'mRltEmpty'", RelativeLayout.class);
    // Keeps the empty view so unbind can remove its listener.
    view7f0909ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    // Keeps the toolbar back view for the same reason.
    view7f090b56 = view;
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
    GxGroupActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mRltEmpty = null;

    view7f0909ca.setOnClickListener(null);
    view7f0909ca = null;
    view7f090b56.setOnClickListener(null);
    view7f090b56 = null;
  }
}
