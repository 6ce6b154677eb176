/*
 * Links the edit activity's annotated fields and click handler to its views. The constructor looks
 * up each required view in the source view, assigns it to the activity field, and attaches
 * debounced click listeners that call onViewClicked. unbind clears those fields and listeners, and
 * a second call fails.
 */
package com.welrator.coband.home.moreapp.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class EditAppActivity_ViewBinding implements Unbinder {
  private EditAppActivity target;

  private View tvFinishView;

  private View toolbarLeftView;

  @UiThread
  public EditAppActivity_ViewBinding(EditAppActivity target) {
    // Without an explicit source, the window's decor view is searched, so views anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAppActivity_ViewBinding(final EditAppActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // tv_finish is used both as a field and as a click target, so the same view is cast into
    // mTvFinish and kept in tvFinishView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    // A debounced listener drops a quick repeat tap, so one tap on finish does not start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_my_app = Utils.findRequiredViewAsType(source, R.id.rv_my_app, "field 'rv_my_app'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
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
    EditAppActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTvFinish = null;
    target.rv_my_app = null;
    target.recyclerView = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
