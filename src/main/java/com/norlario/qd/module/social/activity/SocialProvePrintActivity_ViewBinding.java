/*
 * Connects the six option rows of SocialProvePrintActivity to its onClick handler and later
 * detaches them. The constructor looks up each required view by id inside the source view,
 * attaches a debouncing listener that forwards to target.onClick, and keeps the view in a field.
 * unbind clears those listeners and references, and it may run only once per instance.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class SocialProvePrintActivity_ViewBinding implements Unbinder {
  private SocialProvePrintActivity target;

  /**
   * There is one field per bound row, in the order the constructor binds them, so that unbind can
   * reach each view again.
   */
  private View view2131427605;

  private View view2131427597;

  private View view2131427588;

  private View view2131427613;

  private View view2131427610;

  private View view2131427606;

  @UiThread
  public SocialProvePrintActivity_ViewBinding(SocialProvePrintActivity target) {
    // With no source view given, ids are searched in the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialProvePrintActivity_ViewBinding(final SocialProvePrintActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a missing row fails at bind time and not at
    // the first click. The string describes the binding for that error.
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onClick'");
    view2131427605 = view;
    // The debouncing listener drops repeated clicks before forwarding one to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_old, "method 'onClick'");
    view2131427597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health, "method 'onClick'");
    view2131427588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_social, "method 'onClick'");
    view2131427613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retire, "method 'onClick'");
    view2131427610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personalApply, "method 'onClick'");
    view2131427606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings that were already cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the released activity.
    view2131427605.setOnClickListener(null);
    view2131427605 = null;
    view2131427597.setOnClickListener(null);
    view2131427597 = null;
    view2131427588.setOnClickListener(null);
    view2131427588 = null;
    view2131427613.setOnClickListener(null);
    view2131427613 = null;
    view2131427610.setOnClickListener(null);
    view2131427610 = null;
    view2131427606.setOnClickListener(null);
    view2131427606 = null;
  }
}
