/*
 * Binds EducationPayHomeActivity's annotated views and its back-button click. The constructor
 * looks up title, rc_education and rlt_empty under the source view and routes back-button taps to
 * onClick through a debouncing listener. unbind nulls those fields and removes the listener.
 */
package com.welrator.coband.home.gxgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class EducationPayHomeActivity_ViewBinding implements Unbinder {
  private EducationPayHomeActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view7f0900b7;

  @UiThread
  public EducationPayHomeActivity_ViewBinding(EducationPayHomeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationPayHomeActivity_ViewBinding(final EducationPayHomeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_education = Utils.findRequiredViewAsType(source, R.id.rc_education, "field 'rc_education'", RecyclerView.class);
    target.rlt_empty = Utils.findRequiredViewAsType(source, R.id.rlt_empty, "field 'rlt_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900b7 = view;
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
    EducationPayHomeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rc_education = null;
    target.rlt_empty = null;

    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
