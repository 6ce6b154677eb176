/*
 * Binds CYLActivity's three view fields and its back-button handler to views found under a root
 * view, then clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root. unbind works once; a second call throws because target is already null.
 */
package com.welrator.coband.cyl;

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

public class CYLActivity_ViewBinding implements Unbinder {
  private CYLActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back view.
   */
  private View view7f0900b7;

  @UiThread
  public CYLActivity_ViewBinding(CYLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CYLActivity_ViewBinding(final CYLActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900b7 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the activity's
    // onClick.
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
    CYLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the exception above.
    this.target = null;

    target.title = null;
    target.mRefreshlayout = null;
    target.recyclerView = null;

    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
