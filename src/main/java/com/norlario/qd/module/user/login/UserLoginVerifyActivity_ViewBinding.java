/*
 * Connects UserLoginVerifyActivity's layout to its five fields. Clicks on four views are routed to
 * onViewClicked through debouncing listeners, matching the ids listed in the activity's @OnClick.
 * unbind clears those fields and listeners once; a second call throws.
 */
package com.norlario.qd.module.user.login;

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

public class UserLoginVerifyActivity_ViewBinding implements Unbinder {
  private UserLoginVerifyActivity target;

  /**
   * Kept so unbind can detach the listener. back has no activity field and is reachable only
   * through backView.
   */
  private View btnPhoneDeleteView;

  private View btnQdLoginGetCodeView;

  private View btnQdLoginView;

  private View backView;

  @UiThread
  public UserLoginVerifyActivity_ViewBinding(UserLoginVerifyActivity target) {
    // Searches from the decor view, so it must run after the activity's content view is set. A
    // missing id, or a view of another type, throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginVerifyActivity_ViewBinding(final UserLoginVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.edtQdLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_phone, "field 'edtQdLoginPhone'", EditText.class);
    // The delete icon is found once and cast to ImageView for the field. It gets the same
    // debounced forwarding listener as the other three clickable views.
    view = Utils.findRequiredView(source, R.id.btn_phone_delete, "field 'btnPhoneDelete' and method 'onViewClicked'");
    target.btnPhoneDelete = Utils.castView(view, R.id.btn_phone_delete, "field 'btnPhoneDelete'", ImageView.class);
    btnPhoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtQdLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_code, "field 'edtQdLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_qd_login_get_code, "field 'btnQdLoginGetCode' and method 'onViewClicked'");
    target.btnQdLoginGetCode = Utils.castView(view, R.id.btn_qd_login_get_code, "field 'btnQdLoginGetCode'", TextView.class);
    btnQdLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_login, "field 'btnQdLogin' and method 'onViewClicked'");
    target.btnQdLogin = Utils.castView(view, R.id.btn_qd_login, "field 'btnQdLogin'", Button.class);
    btnQdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    UserLoginVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.edtQdLoginPhone = null;
    target.btnPhoneDelete = null;
    target.edtQdLoginCode = null;
    target.btnQdLoginGetCode = null;
    target.btnQdLogin = null;

    // Detaching the listeners drops the anonymous classes that hold the target reference.
    btnPhoneDeleteView.setOnClickListener(null);
    btnPhoneDeleteView = null;
    btnQdLoginGetCodeView.setOnClickListener(null);
    btnQdLoginGetCodeView = null;
    btnQdLoginView.setOnClickListener(null);
    btnQdLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
