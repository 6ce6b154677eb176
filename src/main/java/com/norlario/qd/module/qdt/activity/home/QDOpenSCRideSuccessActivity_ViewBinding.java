/*
 * Binds QDOpenSCRideSuccessActivity's btnQdBack field to the btn_qd_back_or_auto_back view and
 * sends its debounced clicks to onViewClicked. unbind clears both and rejects a second call with
 * IllegalStateException.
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

public class QDOpenSCRideSuccessActivity_ViewBinding implements Unbinder {
  private QDOpenSCRideSuccessActivity target;

  /**
   * Kept so unbind can detach the listener, whose anonymous class holds the activity.
   */
  private View btnQdBackView;

  @UiThread
  public QDOpenSCRideSuccessActivity_ViewBinding(QDOpenSCRideSuccessActivity target) {
    // Uses the window's decor view, so the content view must be set before binding, or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDOpenSCRideSuccessActivity_ViewBinding(final QDOpenSCRideSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_qd_back_or_auto_back, "field 'btnQdBack' and method 'onViewClicked'");
    target.btnQdBack = Utils.castView(view, R.id.btn_qd_back_or_auto_back, "field 'btnQdBack'", Button.class);
    btnQdBackView = view;
    // Debouncing means a quick double tap calls onViewClicked once, so the home screen is not
    // started twice from one gesture.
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
    QDOpenSCRideSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQdBack = null;

    btnQdBackView.setOnClickListener(null);
    btnQdBackView = null;
  }
}
