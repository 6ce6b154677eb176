/*
 * Connects UserPayPwdChangeActivity's seven annotated fields to views in its layout and sends
 * clicks on the commit and back views to its onClick, then clears both in unbind. The two
 * clickable views are also kept here so their listeners can be detached after the activity's
 * fields are nulled. A second call to unbind throws.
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

public class UserPayPwdChangeActivity_ViewBinding implements Unbinder {
  private UserPayPwdChangeActivity target;

  /**
   * Commit view, held so unbind can remove its listener.
   */
  private View view2131427830;

  /**
   * Back view: the activity has no field for it, so only this reference lets unbind detach its
   * listener.
   */
  private View view2131427411;

  @UiThread
  public UserPayPwdChangeActivity_ViewBinding(UserPayPwdChangeActivity target) {
    // Ids are looked up from the window's decor view, so they may lie anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPayPwdChangeActivity_ViewBinding(final UserPayPwdChangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icv_original = Utils.findRequiredViewAsType(source, R.id.icv_original, "field 'icv_original'", VerificationCodeView.class);
    target.icv_first = Utils.findRequiredViewAsType(source, R.id.icv_first, "field 'icv_first'", VerificationCodeView.class);
    target.icv_second = Utils.findRequiredViewAsType(source, R.id.icv_second, "field 'icv_second'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131427830 = view;
    // Debounced listener: a click right after another is dropped; both views call the same
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_twoDifferent = Utils.findRequiredViewAsType(source, R.id.ll_twoDifferent, "field 'll_twoDifferent'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Back is bound for its click only, with no field assignment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131427411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPayPwdChangeActivity target = this.target;
    // The target is cleared before the fields are nulled, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icv_original = null;
    target.icv_first = null;
    target.icv_second = null;
    target.tv_commit = null;
    target.ll_twoDifferent = null;
    target.tv_content = null;

    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // listeners.
    view2131427830.setOnClickListener(null);
    view2131427830 = null;
    view2131427411.setOnClickListener(null);
    view2131427411 = null;
  }
}
