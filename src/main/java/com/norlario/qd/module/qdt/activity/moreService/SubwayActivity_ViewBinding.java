/*
 * Connects SubwayActivity's TouchImageView field to the view with id img_subway and clears it on
 * unbind. Looking it up through the decor view needs the layout to be in place already. A missing
 * view, or one of another type, makes the lookup fail at once.
 */
package com.norlario.qd.module.qdt.activity.moreService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.customview.TouchImageView;

public class SubwayActivity_ViewBinding implements Unbinder {
  private SubwayActivity target;

  @UiThread
  public SubwayActivity_ViewBinding(SubwayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubwayActivity_ViewBinding(SubwayActivity target, View source) {
    this.target = target;

    target.imgSubway = Utils.findRequiredViewAsType(source, R.id.img_subway, "field 'imgSubway'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubwayActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSubway = null;
  }
}
