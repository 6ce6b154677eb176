/*
 * Finds the tip text and progress bar in an OTAActivity layout and assigns them to its fields,
 * throwing if either id is missing or has the wrong type. unbind() clears both fields and throws
 * if it is called a second time.
 */
package com.norlario.qd.module.qdt.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class OTAActivity_ViewBinding implements Unbinder {
  private OTAActivity target;

  @UiThread
  public OTAActivity_ViewBinding(OTAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTAActivity_ViewBinding(OTAActivity target, View source) {
    this.target = target;

    target.textTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'textTip'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.firmware_update_ble, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTip = null;
    target.bar = null;
  }
}
