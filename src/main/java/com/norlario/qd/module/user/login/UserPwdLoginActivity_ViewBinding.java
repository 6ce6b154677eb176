/*
 * Connects UserPwdLoginActivity to its layout. It looks up each required view by id, casts it into
 * the activity's field, and gives the clickable views listeners that all call onViewClicked, which
 * then branches on the view id. Every view with a listener is also kept in a private field so
 * unbind can detach it later. The one-argument constructor searches the window's decor view, so it
 * must run after the activity's content view is set. unbind nulls the activity fields and
 * listeners and can run only once.
 */
package com.norlario.qd.module.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserPwdLoginActivity_ViewBinding implements Unbinder {
  private UserPwdLoginActivity target;

  /**
   * These hold the clickable views only so unbind can remove their listeners; the activity keeps
   * its own references where it declares fields.
   */
  private View viewBtnQdLogin;

  private View viewBtnQdLoginWx;

  private View viewBtnQdLoginQq;

  private View viewBtnPhoneDelete;

  private View viewCbQdOk;

  private View viewBack;

  private View viewBtnCodeLogin;

  private View viewBtnQdForgetPwd;

  private View viewBtnQdLoginRegister;

  @UiThread
  public UserPwdLoginActivity_ViewBinding(UserPwdLoginActivity target) {
    // Uses the decor view as the search root, so the layout must already be attached or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPwdLoginActivity_ViewBinding(final UserPwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the field in the exception thrown when the id is missing
    // or the view has another type.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.edtQdLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_phone, "field 'edtQdLoginPhone'", EditText.class);
    target.edtQdLoginPwd = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_pwd, "field 'edtQdLoginPwd'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast into the field, kept
    // here, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_qd_login, "field 'btnQdLogin' and method 'onViewClicked'");
    target.btnQdLogin = Utils.castView(view, R.id.btn_qd_login, "field 'btnQdLogin'", Button.class);
    viewBtnQdLogin = view;
    // DebouncingOnClickListener filters repeated clicks before doClick, and onViewClicked applies
    // BtnUtil.isFastClick on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_login_wx, "field 'btnQdLoginWx' and method 'onViewClicked'");
    target.btnQdLoginWx = Utils.castView(view, R.id.btn_qd_login_wx, "field 'btnQdLoginWx'", LinearLayout.class);
    viewBtnQdLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_login_qq, "field 'btnQdLoginQq' and method 'onViewClicked'");
    target.btnQdLoginQq = Utils.castView(view, R.id.btn_qd_login_qq, "field 'btnQdLoginQq'", LinearLayout.class);
    viewBtnQdLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_delete, "field 'btnPhoneDelete' and method 'onViewClicked'");
    target.btnPhoneDelete = Utils.castView(view, R.id.btn_phone_delete, "field 'btnPhoneDelete'", ImageView.class);
    viewBtnPhoneDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_qd_ok, "field 'cdImage' and method 'onViewClicked'");
    target.cdImage = Utils.castView(view, R.id.cb_qd_ok, "field 'cdImage'", ImageView.class);
    viewCbQdOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as fields only; their click handlers are set in the activity's initView.
    target.btnQdLoginLaw = Utils.findRequiredViewAsType(source, R.id.tv_qd_login_law, "field 'btnQdLoginLaw'", TextView.class);
    target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    // Back, code login, forgot password and register have no activity field; they only get a
    // listener that routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_login, "method 'onViewClicked'");
    viewBtnCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_forget_pwd, "method 'onViewClicked'");
    viewBtnQdForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_login_register, "method 'onViewClicked'");
    viewBtnQdLoginRegister = view;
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
    UserPwdLoginActivity target = this.target;
    // target is nulled right after this check, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbind.
    target.imageAvatar = null;
    target.edtQdLoginPhone = null;
    target.edtQdLoginPwd = null;
    target.btnQdLogin = null;
    target.btnQdLoginWx = null;
    target.btnQdLoginQq = null;
    target.btnPhoneDelete = null;
    target.cdImage = null;
    target.btnQdLoginLaw = null;
    target.tv_privacy_policy = null;

    // Removing each listener stops clicks on views that outlive the binding from calling back into
    // the activity.
    viewBtnQdLogin.setOnClickListener(null);
    viewBtnQdLogin = null;
    viewBtnQdLoginWx.setOnClickListener(null);
    viewBtnQdLoginWx = null;
    viewBtnQdLoginQq.setOnClickListener(null);
    viewBtnQdLoginQq = null;
    viewBtnPhoneDelete.setOnClickListener(null);
    viewBtnPhoneDelete = null;
    viewCbQdOk.setOnClickListener(null);
    viewCbQdOk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnCodeLogin.setOnClickListener(null);
    viewBtnCodeLogin = null;
    viewBtnQdForgetPwd.setOnClickListener(null);
    viewBtnQdForgetPwd = null;
    viewBtnQdLoginRegister.setOnClickListener(null);
    viewBtnQdLoginRegister = null;
  }
}
