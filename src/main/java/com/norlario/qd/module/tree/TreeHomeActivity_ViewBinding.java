/*
 * Binds TreeHomeActivity's toolbar views and web wrapper from a source view, which defaults to the
 * window's decor view, and routes clicks on the title, the left button and the finish icon to
 * onViewClicked. The clickable views are kept in three fields so that unbind can clear the
 * activity's fields and detach the listeners. A second call to unbind throws
 * IllegalStateException.
 */
package com.norlario.qd.module.tree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.core.widget.MyWebView;

public class TreeHomeActivity_ViewBinding implements Unbinder {
  private TreeHomeActivity target;

  private View view2131427818;

  private View view2131427817;

  private View view2131427819;

  @UiThread
  public TreeHomeActivity_ViewBinding(TreeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeHomeActivity_ViewBinding(final TreeHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all four views.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle' and method 'onViewClicked'");
    target.mToolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view2131427818 = view;
    // The debounced listener forwards title clicks; onViewClicked then sends the title text to the
    // page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbar_left' and method 'onViewClicked'");
    target.toolbar_left = Utils.castView(view, R.id.toolbar_left, "field 'toolbar_left'", ImageView.class);
    view2131427817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.toorbar_finish, "field 'mIvFinish'", ImageView.class);
    view2131427819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web wrapper only fills its field and gets no click listener.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.toolbar_left = null;
    target.mIvFinish = null;
    target.myWebView = null;

    // Detaching the listeners removes the views' references back to the activity.
    view2131427818.setOnClickListener(null);
    view2131427818 = null;
    view2131427817.setOnClickListener(null);
    view2131427817 = null;
    view2131427819.setOnClickListener(null);
    view2131427819 = null;
  }
}
