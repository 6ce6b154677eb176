/*
 * Binds the fields of UserPwdEditActivity to views found by id under a root view, and sends clicks
 * on four of those views to the activity's single onViewClicked handler. The constructor resolves
 * every view and attaches the listeners. unbind reverses this by nulling the activity's fields and
 * detaching each listener. The binding is meant to be undone exactly once, with `target` as the
 * marker of whether it is still live.
 */
package com.norlario.qd.module.user.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

public class UserPwdEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity while bindings are live; unbind sets it to null, and that null is
   * what makes a second unbind throw.
   */
  private UserPwdEditActivity target;

  /**
   * Each of these fields keeps a view that has a click listener, so unbind can detach it. The back
   * view is held only here because the activity has no field for it.
   */
  private View view2131427411;

  private View view2131427430;

  private View view2131427434;

  private View view2131427433;

  @UiThread
  public UserPwdEditActivity_ViewBinding(UserPwdEditActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPwdEditActivity_ViewBinding(final UserPwdEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists or if it is not of the given type. The quoted
    // description names the field in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edtQdLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_phone, "field 'edtQdLoginPhone'", EditText.class);
    // Views that fill a field and also take a click are found once, cast for the field, and kept
    // raw for unbind.
    view = Utils.findRequiredView(source, R.id.btn_phone_delete, "field 'btnPhoneDelete' and method 'onViewClicked'");
    target.btnPhoneDelete = Utils.castView(view, R.id.btn_phone_delete, "field 'btnPhoneDelete'", ImageView.class);
    view2131427430 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view to
    // the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtQdLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_code, "field 'edtQdLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_qd_login_get_code, "field 'btnQdLoginGetCode' and method 'onViewClicked'");
    target.btnQdLoginGetCode = Utils.castView(view, R.id.btn_qd_login_get_code, "field 'btnQdLoginGetCode'", TextView.class);
    view2131427434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtQdLoginPwd = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_pwd, "field 'edtQdLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_qd_login, "field 'btnQdLogin' and method 'onViewClicked'");
    target.btnQdLogin = Utils.castView(view, R.id.btn_qd_login, "field 'btnQdLogin'", Button.class);
    view2131427433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtQdLoginSpwd = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_spwd, "field 'edtQdLoginSpwd'", EditText.class);
    target.tvManualTip = Utils.findRequiredViewAsType(source, R.id.tv_manual_tip, "field 'tvManualTip'", TextView.class);
    // Bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131427411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPwdEditActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.title = null;
    target.edtQdLoginPhone = null;
    target.btnPhoneDelete = null;
    target.edtQdLoginCode = null;
    target.btnQdLoginGetCode = null;
    target.edtQdLoginPwd = null;
    target.btnQdLogin = null;
    target.edtQdLoginSpwd = null;
    target.tvManualTip = null;

    // Clearing the listeners means the views no longer reference the anonymous listeners, which
    // capture the activity.
    view2131427430.setOnClickListener(null);
    view2131427430 = null;
    view2131427434.setOnClickListener(null);
    view2131427434 = null;
    view2131427433.setOnClickListener(null);
    view2131427433 = null;
    view2131427411.setOnClickListener(null);
    view2131427411 = null;
  }
}
