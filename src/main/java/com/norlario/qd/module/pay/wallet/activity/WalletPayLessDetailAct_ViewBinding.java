/*
 * Binds the detail activity's views. It looks up three required text views by id under the source
 * view, stores them in the activity's fields, and attaches debouncing click listeners to the back,
 * detail-protocol and ok views, each forwarding to the activity's onClick. unbind reverses this
 * once: it clears the fields, detaches the listeners and drops every reference.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletPayLessDetailAct_ViewBinding implements Unbinder {
  private WalletPayLessDetailAct target;

  private View backView;

  private View detailProtocolView;

  private View tvOkView;

  @UiThread
  public WalletPayLessDetailAct_ViewBinding(WalletPayLessDetailAct target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayLessDetailAct_ViewBinding(final WalletPayLessDetailAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detailData = Utils.findRequiredViewAsType(source, R.id.detail_data, "field 'detailData'", TextView.class);
    target.detailNo = Utils.findRequiredViewAsType(source, R.id.detail_no, "field 'detailNo'", TextView.class);
    // Back has no field on the activity; its view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so one tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_protocol, "method 'onClick'");
    detailProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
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
    WalletPayLessDetailAct target = this.target;
    // The target is the only marker of a live binding; a second call throws instead of failing on
    // the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detailData = null;
    target.detailNo = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    detailProtocolView.setOnClickListener(null);
    detailProtocolView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
