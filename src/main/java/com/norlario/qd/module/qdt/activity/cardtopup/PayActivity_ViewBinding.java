/*
 * Connects PayActivity to its layout: it looks up the amount label and the three payment icons
 * into the activity's fields, and attaches click listeners that call the three selector methods
 * and top(). The clickable views are kept so unbind() can detach their listeners and drop every
 * reference to the activity.
 */
package com.norlario.qd.module.qdt.activity.cardtopup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131427600;

  private View view2131427592;

  private View view2131427595;

  private View view2131428268;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has another view
    // type, so layout changes must keep these ids.
    target.aiduSum = Utils.findRequiredViewAsType(source, R.id.aidu_sum_pay_suer, "field 'aiduSum'", TextView.class);
    target.wchatPayImg = Utils.findRequiredViewAsType(source, R.id.coband_pay_wchat, "field 'wchatPayImg'", ImageView.class);
    target.apliPayImg = Utils.findRequiredViewAsType(source, R.id.coband_pay_aplipay, "field 'apliPayImg'", ImageView.class);
    target.jdImg = Utils.findRequiredViewAsType(source, R.id.coband_pay_jd, "field 'jdImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coband_pay_wchat_rl, "method 'slectWchatPay'");
    view2131427600 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slectWchatPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.coband_pay_aplipay_rl, "method 'slectApliPay'");
    view2131427592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slectApliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.coband_pay_jd_rl, "method 'slectJd'");
    view2131427595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slectJd();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_suer, "method 'top'");
    view2131428268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind() throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiduSum = null;
    target.wchatPayImg = null;
    target.apliPayImg = null;
    target.jdImg = null;

    // Removing the listeners means the views no longer reach the activity through these anonymous
    // listeners.
    view2131427600.setOnClickListener(null);
    view2131427600 = null;
    view2131427592.setOnClickListener(null);
    view2131427592 = null;
    view2131427595.setOnClickListener(null);
    view2131427595 = null;
    view2131428268.setOnClickListener(null);
    view2131428268 = null;
  }
}
