/*
 * Connects a BaseAlertDialog to the views under a given root. It finds each required view by id,
 * casts it into the dialog's matching field, and routes clicks on the two buttons to onSubmit and
 * onCancel through debouncing listeners. unbind() reverses this once, clearing the fields and the
 * click listeners; a second call throws IllegalStateException.
 */
package com.norlario.qd.module.qdt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class BaseAlertDialog_ViewBinding implements Unbinder {
  private BaseAlertDialog target;

  /**
   * Keeps the positive button view so unbind() can remove its click listener.
   */
  private View view2131428039;

  /**
   * Keeps the negative button view for the same reason.
   */
  private View view2131427955;

  @UiThread
  public BaseAlertDialog_ViewBinding(BaseAlertDialog target) {
    // Searches from the window's decor view; a required id not found there makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAlertDialog_ViewBinding(final BaseAlertDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'titleTv'", TextView.class);
    target.messageTv1 = Utils.findRequiredViewAsType(source, R.id.dialogMessage1, "field 'messageTv1'", TextView.class);
    target.messageTv2 = Utils.findRequiredViewAsType(source, R.id.dialogMessage2, "field 'messageTv2'", TextView.class);
    target.messageTv3 = Utils.findRequiredViewAsType(source, R.id.dialogMessage3, "field 'messageTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positiveButton, "field 'positiveButton' and method 'onSubmit'");
    target.positiveButton = Utils.castView(view, R.id.positiveButton, "field 'positiveButton'", TextView.class);
    view2131428039 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'onCancel'");
    target.negativeButton = Utils.castView(view, R.id.negativeButton, "field 'negativeButton'", TextView.class);
    view2131427955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAlertDialog target = this.target;
    // Clearing target right after this check means a second unbind fails here instead of touching
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv1 = null;
    target.messageTv2 = null;
    target.messageTv3 = null;
    target.positiveButton = null;
    target.negativeButton = null;

    view2131428039.setOnClickListener(null);
    view2131428039 = null;
    view2131427955.setOnClickListener(null);
    view2131427955 = null;
  }
}
