/*
 * Binds the open-payment activity. It looks up ten required views by id and stores them in the
 * activity's fields. Five views (phone clear, resend, checkbox, submit, back) get debouncing click
 * listeners, each forwarding to the activity's onClick, which dispatches on the view id. unbind
 * clears the fields, detaches those listeners and works only once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletPayLessOpenAct_ViewBinding implements Unbinder {
  private WalletPayLessOpenAct target;

  private View ivPhoneClearView;

  private View tvResendView;

  private View cbPromptView;

  private View btnSubmitView;

  private View backView;

  @UiThread
  public WalletPayLessOpenAct_ViewBinding(WalletPayLessOpenAct target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayLessOpenAct_ViewBinding(final WalletPayLessOpenAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNum'", EditText.class);
    // The view is found once and serves both roles. castView checks that it is an ImageView for
    // the field, and the same instance gets the listener. The description strings appear in the
    // error thrown when a view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onClick'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    ivPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClick'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because the checkbox gets a click listener here, the activity's onClick runs after each
    // toggle and re-evaluates the submit button.
    view = Utils.findRequiredView(source, R.id.cb_prompt, "field 'cbPrompt' and method 'onClick'");
    target.cbPrompt = Utils.castView(view, R.id.cb_prompt, "field 'cbPrompt'", CheckBox.class);
    cbPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field on the activity; its view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    WalletPayLessOpenAct target = this.target;
    // A second unbind throws instead of touching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvName = null;
    target.tvIdNumber = null;
    target.etPhoneNum = null;
    target.ivPhoneClear = null;
    target.etVerify = null;
    target.tvResend = null;
    target.cbPrompt = null;
    target.tvProtocol = null;
    target.btnSubmit = null;

    // Removing each listener before dropping its view reference stops the views from keeping the
    // activity reachable through the anonymous listeners.
    ivPhoneClearView.setOnClickListener(null);
    ivPhoneClearView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    cbPromptView.setOnClickListener(null);
    cbPromptView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
