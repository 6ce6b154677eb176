/*
 * Connects UserCodeLoginActivity's layout to the activity. The constructor looks up each required
 * view by id under a root view and stores eleven of them in the activity's fields. It also
 * attaches a debouncing click listener to nine views, and each listener forwards the click to
 * target.onViewClicked. unbind reverses this by clearing the activity fields and removing every
 * listener, and it may be called only once per instance. Both steps touch views, so they must run
 * on the main thread.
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

public class UserCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private UserCodeLoginActivity target;

  /**
   * Each clicked view is kept here rather than read back from the activity. This lets unbind
   * remove listeners even from views the activity has no field for, such as back, register and
   * code login.
   */
  private View btnQdLoginView;

  private View btnQdLoginWxView;

  private View btnQdLoginQqView;

  private View btnQdLoginGetCodeView;

  private View btnPhoneDeleteView;

  private View cdImageView;

  private View backView;

  private View btnQdLoginRegisterView;

  private View btnCodeLoginView;

  @UiThread
  public UserCodeLoginActivity_ViewBinding(UserCodeLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCodeLoginActivity_ViewBinding(final UserCodeLoginActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view. It is found once, cast into the activity field when
    // there is one, saved in this object's field, then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type. A layout missing R.id.user_avatar therefore fails here
    // instead of later with a null.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.edtQdLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_phone, "field 'edtQdLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_qd_login, "field 'btnQdLogin' and method 'onViewClicked'");
    target.btnQdLogin = Utils.castView(view, R.id.btn_qd_login, "field 'btnQdLogin'", Button.class);
    btnQdLoginView = view;
    // Each click goes through ButterKnife's DebouncingOnClickListener, which drops further clicks
    // until the main thread re-enables it. It then calls the activity's single onViewClicked,
    // which has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_login_wx, "field 'btnQdLoginWx' and method 'onViewClicked'");
    target.btnQdLoginWx = Utils.castView(view, R.id.btn_qd_login_wx, "field 'btnQdLoginWx'", LinearLayout.class);
    btnQdLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_login_qq, "field 'btnQdLoginQq' and method 'onViewClicked'");
    target.btnQdLoginQq = Utils.castView(view, R.id.btn_qd_login_qq, "field 'btnQdLoginQq'", LinearLayout.class);
    btnQdLoginQqView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_phone_delete, "field 'btnPhoneDelete' and method 'onViewClicked'");
    target.btnPhoneDelete = Utils.castView(view, R.id.btn_phone_delete, "field 'btnPhoneDelete'", ImageView.class);
    btnPhoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cdImage field is bound to R.id.cb_qd_ok and cast to ImageView, so that layout entry must
    // be an ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.cb_qd_ok, "field 'cdImage' and method 'onViewClicked'");
    target.cdImage = Utils.castView(view, R.id.cb_qd_ok, "field 'cdImage'", ImageView.class);
    cdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnQdLoginLaw = Utils.findRequiredViewAsType(source, R.id.tv_qd_login_law, "field 'btnQdLoginLaw'", TextView.class);
    target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    // back, register and code login have no activity field; only the listener is set on them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd_login_register, "method 'onViewClicked'");
    btnQdLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_login, "method 'onViewClicked'");
    btnCodeLoginView = view;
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
    UserCodeLoginActivity target = this.target;
    // A second call fails here because the first call cleared this.target before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven field-backed views are nulled on the activity. The three listener-only views
    // have nothing to clear there.
    target.imageAvatar = null;
    target.edtQdLoginPhone = null;
    target.btnQdLogin = null;
    target.btnQdLoginWx = null;
    target.btnQdLoginQq = null;
    target.edtQdLoginCode = null;
    target.btnQdLoginGetCode = null;
    target.btnPhoneDelete = null;
    target.cdImage = null;
    target.btnQdLoginLaw = null;
    target.tv_privacy_policy = null;

    // Removing each listener drops the anonymous classes that hold the final target reference, so
    // views that outlive the activity do not keep it reachable.
    btnQdLoginView.setOnClickListener(null);
    btnQdLoginView = null;
    btnQdLoginWxView.setOnClickListener(null);
    btnQdLoginWxView = null;
    btnQdLoginQqView.setOnClickListener(null);
    btnQdLoginQqView = null;
    btnQdLoginGetCodeView.setOnClickListener(null);
    btnQdLoginGetCodeView = null;
    btnPhoneDeleteView.setOnClickListener(null);
    btnPhoneDeleteView = null;
    cdImageView.setOnClickListener(null);
    cdImageView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnQdLoginRegisterView.setOnClickListener(null);
    btnQdLoginRegisterView = null;
    btnCodeLoginView.setOnClickListener(null);
    btnCodeLoginView = null;
  }
}
