/*
 * Binds UserPwdGuideActivity's title and its two option rows, and routes clicks on those rows and
 * on the back view to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the search root. unbind clears the three fields and all three click listeners. It may be
 * called only once; a second call throws IllegalStateException.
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

public class UserPwdGuideActivity_ViewBinding implements Unbinder {
  private UserPwdGuideActivity target;

  /**
   * Each clickable view is stored so unbind can detach its listener. backView has no matching
   * field in the activity.
   */
  private View llChangePayPwdView;
  private View llFindPayPwdView;
  private View backView;

  @UiThread
  public UserPwdGuideActivity_ViewBinding(UserPwdGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPwdGuideActivity_ViewBinding(final UserPwdGuideActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each option row is looked up once and used both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_changePayPwd, "field 'll_changePayPwd' and method 'onClick'");
    target.ll_changePayPwd = Utils.castView(view, R.id.ll_changePayPwd, "field 'll_changePayPwd'", LinearLayout.class);
    llChangePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_findPayPwd, "field 'll_findPayPwd' and method 'onClick'");
    target.ll_findPayPwd = Utils.castView(view, R.id.ll_findPayPwd, "field 'll_findPayPwd'", LinearLayout.class);
    llFindPayPwdView = view;
    // Every listener forwards to the same onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is bound only for its click, so it is found without a cast and assigned to no activity
    // field.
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
    UserPwdGuideActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ll_changePayPwd = null;
    target.ll_findPayPwd = null;

    // Detaching the listeners releases their references to the activity.
    llChangePayPwdView.setOnClickListener(null);
    llChangePayPwdView = null;
    llFindPayPwdView.setOnClickListener(null);
    llFindPayPwdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
