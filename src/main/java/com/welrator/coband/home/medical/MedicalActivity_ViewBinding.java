/*
 * Binds MedicalActivity's three view fields and its back-button click to views found under a root
 * view, and unbind clears them again. The one-argument constructor uses the window's decor view as
 * the root, and each lookup requires the view to exist with the given type.
 */
package com.welrator.coband.home.medical;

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

public class MedicalActivity_ViewBinding implements Unbinder {
  private MedicalActivity target;

  private View view2131296439;

  @UiThread
  public MedicalActivity_ViewBinding(MedicalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalActivity_ViewBinding(final MedicalActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back view is kept so that unbind can detach its debounced click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    MedicalActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRefreshlayout = null;
    target.recyclerView = null;

    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
