/*
 * Connects OTADialog's four text fields and its confirm button to views in a given tree, and
 * undoes that in unbind. A click on the button is routed to OTADialog.submit. The button is
 * remembered here so unbind can remove that listener, because the dialog has no field for it.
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

public class OTADialog_ViewBinding implements Unbinder {
  private OTADialog target;

  private View positiveButtonBtView;

  @UiThread
  public OTADialog_ViewBinding(OTADialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTADialog_ViewBinding(final OTADialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialogTitle_tv, "field 'titleTv'", TextView.class);
    target.messageTv1 = Utils.findRequiredViewAsType(source, R.id.dialogMessage1_tv, "field 'messageTv1'", TextView.class);
    target.messageTv2 = Utils.findRequiredViewAsType(source, R.id.dialogMessage2_tv, "field 'messageTv2'", TextView.class);
    target.messageTv3 = Utils.findRequiredViewAsType(source, R.id.dialogMessage3_tv, "field 'messageTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positiveButton_bt, "method 'submit'");
    positiveButtonBtView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTADialog target = this.target;
    // Fails on a second call, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv1 = null;
    target.messageTv2 = null;
    target.messageTv3 = null;

    // Clearing the listener drops the button's reference to the dialog through the anonymous
    // listener.
    positiveButtonBtView.setOnClickListener(null);
    positiveButtonBtView = null;
  }
}
