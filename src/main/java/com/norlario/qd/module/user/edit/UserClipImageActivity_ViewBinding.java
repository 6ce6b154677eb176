/*
 * Binds the views and click handlers of UserClipImageActivity in the form ButterKnife generates.
 * The constructor looks up each required view by id in the source view and stores it in the
 * activity's fields. It also routes clicks on cancel, OK and back to onViewClick. The clickable
 * views are kept in view1 to view3 so that unbind can detach their listeners and clear the
 * activity fields; unbind may run only once per instance.
 */
package com.norlario.qd.module.user.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.widget.clip.ClipViewLayout;

public class UserClipImageActivity_ViewBinding implements Unbinder {
  private UserClipImageActivity target;

  /**
   * view1 to view3 keep the cancel, OK and back views so that unbind can remove their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public UserClipImageActivity_ViewBinding(UserClipImageActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserClipImageActivity_ViewBinding(final UserClipImageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException when the id is absent or the view has
    // another type, naming the field in the message.
    target.clipViewLayout1 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout1, "field 'clipViewLayout1'", ClipViewLayout.class);
    target.clipViewLayout2 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout2, "field 'clipViewLayout2'", ClipViewLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view1 = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so a quick double tap on OK is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    // Back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserClipImageActivity target = this.target;
    // A second call to unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipViewLayout1 = null;
    target.clipViewLayout2 = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.titleText = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
