/*
 * Wires the three service-number buttons of QDTKFActivity to onViewClicked and removes those
 * listeners on unbind. Each button view is kept in a field so that unbind can reach it again to
 * clear its listener.
 */
package com.norlario.qd.module.qdt.activity.authorize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class QDTKFActivity_ViewBinding implements Unbinder {
  private QDTKFActivity target;

  private View viewBtnKfBjqd;

  private View viewBtnKfQdtapp;

  private View viewBtnKfQdt;

  @UiThread
  public QDTKFActivity_ViewBinding(QDTKFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDTKFActivity_ViewBinding(final QDTKFActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so all three buttons must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_kf_bjqd, "method 'onViewClicked'");
    viewBtnKfBjqd = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kf_qdtapp, "method 'onViewClicked'");
    viewBtnKfQdtapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kf_qdt, "method 'onViewClicked'");
    viewBtnKfQdt = view;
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
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the anonymous listeners, which hold the captured target
    // parameter, from keeping the activity reachable through its views.
    viewBtnKfBjqd.setOnClickListener(null);
    viewBtnKfBjqd = null;
    viewBtnKfQdtapp.setOnClickListener(null);
    viewBtnKfQdtapp = null;
    viewBtnKfQdt.setOnClickListener(null);
    viewBtnKfQdt = null;
  }
}
