/*
 * Binds RfHelpActivity's title and image fields from the window's views and forwards toolbar_left
 * clicks to onViewClicked. unbind clears all of it and may run only once.
 */
package com.norlario.qd.module.refuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RfHelpActivity_ViewBinding implements Unbinder {
  private RfHelpActivity target;

  private View toolbarLeftView;

  @UiThread
  public RfHelpActivity_ViewBinding(RfHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RfHelpActivity_ViewBinding(final RfHelpActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.imgRefuseHelp = Utils.findRequiredViewAsType(source, R.id.img_refuse_help, "field 'imgRefuseHelp'", ImageView.class);
    View view;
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
    RfHelpActivity target = this.target;
    // Because target is nulled below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.imgRefuseHelp = null;

    // Removing the listener drops the view's reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
