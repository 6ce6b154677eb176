/*
 * Connects LoginMessageActivity's annotated view fields and click handler to the views of its
 * layout. The constructor finds four views by id, casts them and stores them in the target's
 * fields. It also gives the get-code button and the back view debouncing click listeners that both
 * call onViewClicked. unbind clears those fields and listeners, and because it nulls the target
 * first, a second call throws.
 */
package com.norlario.qd.module.user.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

public class LoginMessageActivity_ViewBinding implements Unbinder {
  private LoginMessageActivity target;

  private View viewBtnGetCode;

  private View viewBack;

  @UiThread
  public LoginMessageActivity_ViewBinding(LoginMessageActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMessageActivity_ViewBinding(final LoginMessageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.vcVerify = Utils.findRequiredViewAsType(source, R.id.vc_verify, "field 'vcVerify'", VerificationCodeView.class);
    // This button is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_qd_login_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_qd_login_get_code, "field 'btnGetCode'", TextView.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view only gets a click listener, so it is kept solely to remove that listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMessageActivity target = this.target;
    // Clearing target first is what lets this check detect a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvPhone = null;
    target.vcVerify = null;
    target.btnGetCode = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
