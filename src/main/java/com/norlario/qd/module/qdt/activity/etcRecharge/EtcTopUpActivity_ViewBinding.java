/*
 * Binds an EtcTopUpActivity to its layout. The constructor looks up eight views by id and stores
 * them in the activity's fields. It also attaches debounced click listeners that call selectTv1
 * through selectTv4 and toPay, and unbind undoes both steps. The five view fields keep the
 * clickable views so unbind can detach their listeners. Each binding can be unbound only once.
 */
package com.norlario.qd.module.qdt.activity.etcRecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class EtcTopUpActivity_ViewBinding implements Unbinder {
  private EtcTopUpActivity target;

  private View view7f0b035a;

  private View view7f0b0358;

  private View view7f0b0359;

  private View view7f0b035b;

  private View view7f0b03a6;

  @UiThread
  public EtcTopUpActivity_ViewBinding(EtcTopUpActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view; findRequiredView fails when an id is missing from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtcTopUpActivity_ViewBinding(final EtcTopUpActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the error message when the view is missing or has the
    // wrong type.
    target.cardIdtv = Utils.findRequiredViewAsType(source, R.id.aidu_pay_sum, "field 'cardIdtv'", TextView.class);
    target.maxAmount = Utils.findRequiredViewAsType(source, R.id.max_top_up_amount, "field 'maxAmount'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.pay_sum_tv, "field 'amountTv'", TextView.class);
    // The view is found once, cast for the field, and also kept in view7f0b035a so unbind can
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.sum_50, "field 'sumTv1' and method 'selectTv1'");
    target.sumTv1 = Utils.castView(view, R.id.sum_50, "field 'sumTv1'", CheckedTextView.class);
    view7f0b035a = view;
    // The debouncing listener drops a second tap that arrives while a click is already being
    // handled, so selectTv1 does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.sum_100, "field 'sumTv2' and method 'selectTv2'");
    target.sumTv2 = Utils.castView(view, R.id.sum_100, "field 'sumTv2'", CheckedTextView.class);
    view7f0b0358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTv2();
      }
    });
    view = Utils.findRequiredView(source, R.id.sum_200, "field 'sumTv3' and method 'selectTv3'");
    target.sumTv3 = Utils.castView(view, R.id.sum_200, "field 'sumTv3'", CheckedTextView.class);
    view7f0b0359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTv3();
      }
    });
    view = Utils.findRequiredView(source, R.id.sum_500, "field 'sumTv4' and method 'selectTv4'");
    target.sumTv4 = Utils.castView(view, R.id.sum_500, "field 'sumTv4'", CheckedTextView.class);
    view7f0b035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTv4();
      }
    });
    target.edtEtcRechargeNum = Utils.findRequiredViewAsType(source, R.id.edt_etc_recharge_num, "field 'edtEtcRechargeNum'", EditText.class);
    // top_pay is bound only for its click and has no activity field, so view7f0b03a6 is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.top_pay, "method 'toPay'");
    view7f0b03a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EtcTopUpActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before nulling fields, so a reentrant unbind also throws.
    this.target = null;

    target.cardIdtv = null;
    target.maxAmount = null;
    target.amountTv = null;
    target.sumTv1 = null;
    target.sumTv2 = null;
    target.sumTv3 = null;
    target.sumTv4 = null;
    target.edtEtcRechargeNum = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer reach the activity.
    view7f0b035a.setOnClickListener(null);
    view7f0b035a = null;
    view7f0b0358.setOnClickListener(null);
    view7f0b0358 = null;
    view7f0b0359.setOnClickListener(null);
    view7f0b0359 = null;
    view7f0b035b.setOnClickListener(null);
    view7f0b035b = null;
    view7f0b03a6.setOnClickListener(null);
    view7f0b03a6 = null;
  }
}
