/*
 * Binds the progress list and the empty-state panel of EleCardProgressActivity from a root view.
 * Neither view gets a listener, so unbind, which may run once, only clears the two fields.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleCardProgressActivity_ViewBinding implements Unbinder {
  private EleCardProgressActivity target;

  @UiThread
  public EleCardProgressActivity_ViewBinding(EleCardProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleCardProgressActivity_ViewBinding(EleCardProgressActivity target, View source) {
    this.target = target;

    target.rc_progress = Utils.findRequiredViewAsType(source, R.id.rc_progress, "field 'rc_progress'", RecyclerView.class);
    // data_empty_view is kept as a plain View, so no type check is made on it.
    target.data_empty_view = Utils.findRequiredView(source, R.id.data_empty_view, "field 'data_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EleCardProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.rc_progress = null;
    target.data_empty_view = null;
  }
}
