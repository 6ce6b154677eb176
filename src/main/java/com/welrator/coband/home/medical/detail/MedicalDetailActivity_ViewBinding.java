/*
 * Binds MedicalDetailActivity's fields and back-button handler to views in its layout, and clears
 * them again. The constructor looks up the title, the WebView and the back view, throwing if any
 * is absent, and unbind reverses each step.
 */
package com.welrator.coband.home.medical.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.tencent.smtt.sdk.WebView;

public class MedicalDetailActivity_ViewBinding implements
    Unbinder {

  private MedicalDetailActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener.
   */
  private View view2131296439;

  @UiThread
  public MedicalDetailActivity_ViewBinding(MedicalDetailActivity target) {
    // With no view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalDetailActivity_ViewBinding(final MedicalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
        TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'",
        WebView.class);
    // The back view must exist. If it is missing, findRequiredView throws with the given message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296439 = view;
    // DebouncingOnClickListener drops repeated taps that arrive too fast, so finish is not run
    // twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.title = null;
    target.tv_content = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;

    this.target = null;
  }
}
