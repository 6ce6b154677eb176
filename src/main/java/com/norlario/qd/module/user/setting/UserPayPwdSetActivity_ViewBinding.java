/*
 * Binds UserPayPwdSetActivity's annotated view fields to views in its layout and routes clicks on
 * the commit and back views to the activity's onClick. The one-argument constructor searches the
 * window's decor view. unbind nulls those fields and detaches both click listeners. It can run
 * once; a second call throws IllegalStateException.
 */
package com.norlario.qd.module.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

public class UserPayPwdSetActivity_ViewBinding implements Unbinder {
  private UserPayPwdSetActivity target;

  /**
   * These views are kept so unbind can remove their click listeners. back has no field in the
   * activity, so backView is its only reference here.
   */
  private View tvCommitView;
  private View backView;

  @UiThread
  public UserPayPwdSetActivity_ViewBinding(UserPayPwdSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPayPwdSetActivity_ViewBinding(final UserPayPwdSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icv_first = Utils.findRequiredViewAsType(source, R.id.icv_first, "field 'icv_first'", VerificationCodeView.class);
    target.icv_second = Utils.findRequiredViewAsType(source, R.id.icv_second, "field 'icv_second'", VerificationCodeView.class);
    // tv_commit is both a bound field and a click source, so the view is looked up once, cast for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding them
    // to the activity's single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_twoDifferent = Utils.findRequiredViewAsType(source, R.id.ll_twoDifferent, "field 'll_twoDifferent'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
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
    UserPayPwdSetActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icv_first = null;
    target.icv_second = null;
    target.tv_commit = null;
    target.ll_twoDifferent = null;
    target.tv_content = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
