/*
 * Looks up the toolbar title and back button in the given root view, stores the title in the
 * activity and forwards back-button clicks to onViewClicked. unbind clears what the constructor
 * set, after which the instance cannot be reused.
 */
package com.norlario.qd.module.museum.mspay.refuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlario.qd.module.museum.R;

/**
 * Binds the views of RefuseHelpActivity and routes its clicks. One instance covers a single bind and unbind.
 */
public class RefuseHelpActivity_ViewBinding implements Unbinder {
  private RefuseHelpActivity target;

  private View toolbarLeftView;

  @UiThread
  public RefuseHelpActivity_ViewBinding(RefuseHelpActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseHelpActivity_ViewBinding(final RefuseHelpActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The findRequired lookups throw when the id is absent, naming the field or method in the
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    // DebouncingOnClickListener drops a click that follows too closely after another, so a quick
    // double tap calls onViewClicked once.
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
    RefuseHelpActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
