/*
 * Binds InvalidQuanListActivity's annotated fields to views found by id under a root view, and
 * routes taps on the back view to the activity's onClick through a DebouncingOnClickListener.
 * unbind clears those fields and the listener and may run only once.
 */
package com.welrator.coband.cardbag.activity;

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

public class InvalidQuanListActivity_ViewBinding implements Unbinder {
  private InvalidQuanListActivity target;

  private View view2131296439;

  @UiThread
  public InvalidQuanListActivity_ViewBinding(InvalidQuanListActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidQuanListActivity_ViewBinding(final InvalidQuanListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the root has no view with that id or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so unbind can detach the back listener, because back has no field in the activity.
    view2131296439 = view;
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
    InvalidQuanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a second unbind fail at the check above.
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.mRefreshlayout = null;

    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
