/*
 * Connects ServiceDotActivity's ListView field to the view with id lv_service_dot and clears it on
 * unbind. The one-argument constructor searches the activity's decor view, so the content layout
 * must already be set. A missing view, or one of another type, makes findRequiredViewAsType fail
 * at once.
 */
package com.norlario.qd.module.qdt.activity.moreService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class ServiceDotActivity_ViewBinding implements Unbinder {
  private ServiceDotActivity target;

  @UiThread
  public ServiceDotActivity_ViewBinding(ServiceDotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDotActivity_ViewBinding(ServiceDotActivity target, View source) {
    this.target = target;

    target.lvServiceDot = Utils.findRequiredViewAsType(source, R.id.lv_service_dot, "field 'lvServiceDot'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDotActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvServiceDot = null;
  }
}
