/*
 * Binds the wallet-manager protocol screen's views into fields of WalletManagerProtocolActivity
 * and clears them again. A constructor looks up each view under a root view, by default the
 * window's decor view, casts it and writes it into the activity. unbind nulls every one of those
 * fields. The binding holds the activity until unbind, which may run only once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.utils.ScrollBottomScrollView;

public class WalletManagerProtocolActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind.
   */
  private WalletManagerProtocolActivity target;

  @UiThread
  public WalletManagerProtocolActivity_ViewBinding(WalletManagerProtocolActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletManagerProtocolActivity_ViewBinding(WalletManagerProtocolActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the tree or the view has
    // another type; the quoted field name goes into that error message.
    target.contentP1 = Utils.findRequiredViewAsType(source, R.id.content_p1, "field 'contentP1'", TextView.class);
    target.contentP2 = Utils.findRequiredViewAsType(source, R.id.content_p2, "field 'contentP2'", TextView.class);
    target.contentP3 = Utils.findRequiredViewAsType(source, R.id.content_p3, "field 'contentP3'", TextView.class);
    target.contentP4 = Utils.findRequiredViewAsType(source, R.id.content_p4, "field 'contentP4'", TextView.class);
    target.contentP5 = Utils.findRequiredViewAsType(source, R.id.content_p5, "field 'contentP5'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollBottomScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletManagerProtocolActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentP1 = null;
    target.contentP2 = null;
    target.contentP3 = null;
    target.contentP4 = null;
    target.contentP5 = null;
    target.scrollView = null;
    target.ll_content = null;
    target.tv_ok = null;
  }
}
