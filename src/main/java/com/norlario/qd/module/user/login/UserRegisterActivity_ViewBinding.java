/*
 * Connects UserRegisterActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view under a root view and stores the typed result in the activity's
 * field. For seven clickable views it installs a ButterKnife DebouncingOnClickListener that
 * forwards to onViewClicked, and keeps those views in its own fields. unbind reverses this once:
 * it nulls the activity's fields and removes the listeners, and a second call throws.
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

public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks a finished unbind.
   */
  private UserRegisterActivity target;

  /**
   * Each view-prefixed field keeps one view that got a click listener, so unbind can remove it.
   * The back and tv_privacy_policy views are kept only here, with no activity field.
   */
  private View view2131427430;

  private View view2131427437;

  private View view2131427433;

  private View view2131427439;

  private View view2131427444;

  private View view2131427411;

  private View view2131427850;

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view has another
    // type, so the layout and the field declarations must stay in step.
    target.btnLoginBack = Utils.findRequiredViewAsType(source, R.id.btn_login_back, "field 'btnLoginBack'", LinearLayout.class);
    target.edtQdLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_phone, "field 'edtQdLoginPhone'", EditText.class);
    // A view that is both a field and a click target is found once, cast, stored in the activity
    // and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_phone_delete, "field 'btnPhoneDelete' and method 'onViewClicked'");
    target.btnPhoneDelete = Utils.castView(view, R.id.btn_phone_delete, "field 'btnPhoneDelete'", ImageView.class);
    view2131427430 = view;
    // The debouncing listener drops repeat clicks in quick succession before calling onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtQdLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_code, "field 'edtQdLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_qd_login_vercode, "field 'btnQdLoginGetCode' and method 'onViewClicked'");
    target.btnQdLoginGetCode = Utils.castView(view, R.id.btn_qd_login_vercode, "field 'btnQdLoginGetCode'", TextView.class);
    view2131427437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llQdLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_qd_login_code, "field 'llQdLoginCode'", LinearLayout.class);
    target.edtQdLoginPwd = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_pwd, "field 'edtQdLoginPwd'", EditText.class);
    target.llQdLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_qd_login_pwd, "field 'llQdLoginPwd'", LinearLayout.class);
    target.edtQdLoginSecondPwd = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_second_pwd, "field 'edtQdLoginSecondPwd'", EditText.class);
    target.llQdLoginSecondPwd = Utils.findRequiredViewAsType(source, R.id.ll_qd_login_second_pwd, "field 'llQdLoginSecondPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_qd_login, "field 'btnQdLogin' and method 'onViewClicked'");
    target.btnQdLogin = Utils.castView(view, R.id.btn_qd_login, "field 'btnQdLogin'", Button.class);
    view2131427433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_regist_login, "field 'btnQdRegistLogin' and method 'onViewClicked'");
    target.btnQdRegistLogin = Utils.castView(view, R.id.btn_qd_regist_login, "field 'btnQdRegistLogin'", TextView.class);
    view2131427439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_qd_regist_authorize, "field 'cdImage' and method 'onViewClicked'");
    target.cdImage = Utils.castView(view, R.id.cb_qd_regist_authorize, "field 'cdImage'", ImageView.class);
    view2131427444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnQdLoginlaw gets no listener here; initView sets its click handler itself.
    target.btnQdLoginlaw = Utils.findRequiredViewAsType(source, R.id.tv_qd_regist_leagle, "field 'btnQdLoginlaw'", TextView.class);
    // back and tv_privacy_policy are click targets only, so they are looked up without a cast or
    // an activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131427411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    view2131427850 = view;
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
    UserRegisterActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.btnLoginBack = null;
    target.edtQdLoginPhone = null;
    target.btnPhoneDelete = null;
    target.edtQdLoginCode = null;
    target.btnQdLoginGetCode = null;
    target.llQdLoginCode = null;
    target.edtQdLoginPwd = null;
    target.llQdLoginPwd = null;
    target.edtQdLoginSecondPwd = null;
    target.llQdLoginSecondPwd = null;
    target.btnQdLogin = null;
    target.btnQdRegistLogin = null;
    target.cdImage = null;
    target.btnQdLoginlaw = null;

    // Each listener captures target, so detaching them drops the views' references back to the
    // activity.
    view2131427430.setOnClickListener(null);
    view2131427430 = null;
    view2131427437.setOnClickListener(null);
    view2131427437 = null;
    view2131427433.setOnClickListener(null);
    view2131427433 = null;
    view2131427439.setOnClickListener(null);
    view2131427439 = null;
    view2131427444.setOnClickListener(null);
    view2131427444 = null;
    view2131427411.setOnClickListener(null);
    view2131427411 = null;
    view2131427850.setOnClickListener(null);
    view2131427850 = null;
  }
}
