/*
 * Binds UserPwdShiRenActivity's title and tv_shiRen fields and routes clicks on tv_shiRen and back
 * to its onClick. The one-argument constructor searches the window's decor view. unbind clears the
 * fields and both click listeners, and throws IllegalStateException if called again.
 */
package com.norlario.qd.module.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

public class UserPwdShiRenActivity_ViewBinding implements Unbinder {
  private UserPwdShiRenActivity target;

  /**
   * Stored only so unbind can detach the click listeners; back has no activity field.
   */
  private View tvShiRenView;
  private View backView;

  @UiThread
  public UserPwdShiRenActivity_ViewBinding(UserPwdShiRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPwdShiRenActivity_ViewBinding(final UserPwdShiRenActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_shiRen is found once, cast into the field, and then given the forwarding click listener.
    view = Utils.findRequiredView(source, R.id.tv_shiRen, "field 'tv_shiRen' and method 'onClick'");
    target.tv_shiRen = Utils.castView(view, R.id.tv_shiRen, "field 'tv_shiRen'", TextView.class);
    tvShiRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is bound for its click alone.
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
    UserPwdShiRenActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_shiRen = null;

    // Clearing the listeners lets the views stop referencing the activity.
    tvShiRenView.setOnClickListener(null);
    tvShiRenView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
