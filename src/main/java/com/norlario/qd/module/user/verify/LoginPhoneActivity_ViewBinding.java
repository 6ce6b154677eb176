/*
 * Connects LoginPhoneActivity to its layout. The constructor looks up each view by id under a root
 * view and stores seven of them in the activity's fields. It gives nine views a debounced click
 * listener, and every one forwards the tap to the activity's single onViewClicked handler. The
 * private View fields keep those nine clicked views so that unbind can later detach their
 * listeners. The layout must already be in place when this object is built, and unbind may run
 * only once, after which the activity's view fields are null again.
 */
package com.norlario.qd.module.user.verify;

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

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as a second call and
   * throws.
   */
  private LoginPhoneActivity target;

  /**
   * Holds the clicked views only so unbind can remove their listeners. back, tv_login_err and
   * tv_privacy_gxt have no matching activity field, so these fields are their only reference here.
   */
  private View btnQdLoginView;
  private View btnQdLoginWxView;
  private View btnQdLoginQqView;
  private View cdImageView;
  private View btnQdLoginLawView;
  private View tvPrivacyPolicyView;
  private View backView;
  private View tvLoginErrView;
  private View tvPrivacyGxtView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is the search root.
    // The content must already be inflated, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so the field is never left null.
    target.edtQdLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_qd_login_phone, "field 'edtQdLoginPhone'", EditText.class);
    // The same view serves both the field and the click binding, so it is looked up once and then
    // cast. The description text goes into the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_qd_login, "field 'btnQdLogin' and method 'onViewClicked'");
    target.btnQdLogin = Utils.castView(view, R.id.btn_qd_login, "field 'btnQdLogin'", Button.class);
    btnQdLoginView = view;
    // Each listener captures the final target and passes the clicked view, so onViewClicked must
    // tell the nine sources apart by view id. The debouncing base class ignores repeat taps that
    // arrive before its posted re-enable runs, so a double tap yields one call.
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
    // The checkbox image is found under the id cb_qd_ok but stored in cdImage. Its taps reach the
    // same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.cb_qd_ok, "field 'cdImage' and method 'onViewClicked'");
    target.cdImage = Utils.castView(view, R.id.cb_qd_ok, "field 'cdImage'", ImageView.class);
    cdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qd_login_law, "field 'btnQdLoginLaw' and method 'onViewClicked'");
    target.btnQdLoginLaw = Utils.castView(view, R.id.tv_qd_login_law, "field 'btnQdLoginLaw'", TextView.class);
    btnQdLoginLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only: no activity field receives them, so the activity sees
    // them only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_err, "method 'onViewClicked'");
    tvLoginErrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_gxt, "method 'onViewClicked'");
    tvPrivacyGxtView = view;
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
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields, while a second unbind fails fast.
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets exactly the seven fields set in the constructor, so the activity must not use them
    // after unbind.
    target.edtQdLoginPhone = null;
    target.btnQdLogin = null;
    target.btnQdLoginWx = null;
    target.btnQdLoginQq = null;
    target.cdImage = null;
    target.btnQdLoginLaw = null;
    target.tv_privacy_policy = null;

    // Every anonymous listener holds target, so removing each listener breaks the chain from view
    // to activity. The views are then dropped from this object too.
    btnQdLoginView.setOnClickListener(null);
    btnQdLoginView = null;
    btnQdLoginWxView.setOnClickListener(null);
    btnQdLoginWxView = null;
    btnQdLoginQqView.setOnClickListener(null);
    btnQdLoginQqView = null;
    cdImageView.setOnClickListener(null);
    cdImageView = null;
    btnQdLoginLawView.setOnClickListener(null);
    btnQdLoginLawView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvLoginErrView.setOnClickListener(null);
    tvLoginErrView = null;
    tvPrivacyGxtView.setOnClickListener(null);
    tvPrivacyGxtView = null;
  }
}
