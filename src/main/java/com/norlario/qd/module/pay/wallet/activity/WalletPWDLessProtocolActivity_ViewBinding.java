/*
 * Binds the five paragraph text views of WalletPWDLessProtocolActivity into its fields and clears
 * them on unbind. The one-argument constructor searches the window's decor view. unbind may run
 * only once and throws on a second call.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletPWDLessProtocolActivity_ViewBinding implements Unbinder {
  private WalletPWDLessProtocolActivity target;

  @UiThread
  public WalletPWDLessProtocolActivity_ViewBinding(WalletPWDLessProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPWDLessProtocolActivity_ViewBinding(WalletPWDLessProtocolActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, naming the field in
    // the message.
    target.contentP1 = Utils.findRequiredViewAsType(source, R.id.content_p1, "field 'contentP1'", TextView.class);
    target.contentP2 = Utils.findRequiredViewAsType(source, R.id.content_p2, "field 'contentP2'", TextView.class);
    target.contentP3 = Utils.findRequiredViewAsType(source, R.id.content_p3, "field 'contentP3'", TextView.class);
    target.contentP4 = Utils.findRequiredViewAsType(source, R.id.content_p4, "field 'contentP4'", TextView.class);
    target.contentP5 = Utils.findRequiredViewAsType(source, R.id.content_p5, "field 'contentP5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPWDLessProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeated call fails at the null
    // check above.
    this.target = null;

    target.contentP1 = null;
    target.contentP2 = null;
    target.contentP3 = null;
    target.contentP4 = null;
    target.contentP5 = null;
  }
}
