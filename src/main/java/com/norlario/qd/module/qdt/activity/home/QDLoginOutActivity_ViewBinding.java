/*
 * Binds QDLoginOutActivity's btnQdLoginOut field to the btn_qd_login_out view and forwards its
 * debounced clicks to onViewClicked. unbind clears the field and the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class QDLoginOutActivity_ViewBinding implements Unbinder {
  private QDLoginOutActivity target;

  /**
   * A separate reference so unbind can detach the listener after the activity's field is cleared.
   */
  private View btnQdLoginOutView;

  @UiThread
  public QDLoginOutActivity_ViewBinding(QDLoginOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDLoginOutActivity_ViewBinding(final QDLoginOutActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click method, so the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_qd_login_out, "field 'btnQdLoginOut' and method 'onViewClicked'");
    // castView checks that the view is a Button and throws with the field name if it is not.
    target.btnQdLoginOut = Utils.castView(view, R.id.btn_qd_login_out, "field 'btnQdLoginOut'", Button.class);
    btnQdLoginOutView = view;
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
    QDLoginOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQdLoginOut = null;

    btnQdLoginOutView.setOnClickListener(null);
    btnQdLoginOutView = null;
  }
}
