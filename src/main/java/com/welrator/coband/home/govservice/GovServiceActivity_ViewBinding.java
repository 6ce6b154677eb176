/*
 * Connects GovServiceActivity's annotated fields and its back-button handler to views in its
 * layout, and clears them again on unbind. The one-argument constructor looks the views up in the
 * activity window's decor view. The two-argument constructor does the lookups, and fails with a
 * message naming the field or method if a required view is absent. unbind may run once: a second
 * call throws IllegalStateException.
 */
package com.welrator.coband.home.govservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class GovServiceActivity_ViewBinding implements Unbinder {
  private GovServiceActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131296439;

  @UiThread
  public GovServiceActivity_ViewBinding(GovServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovServiceActivity_ViewBinding(final GovServiceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296439 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GovServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a repeat call fails the check above.
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.mRefreshlayout = null;

    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
