/*
 * Looks up the views of UserPwdShiRenFaileActivity in a root view, writes them into the activity's
 * fields and sends clicks on tv_shiRen and back to its onClick. unbind undoes all of this. The
 * constructor must run after the activity's layout is set, because each required lookup throws
 * when its id is not found. unbind may run only once: a second call throws because target is
 * already null.
 */
package com.norlario.qd.module.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

/**
 * Binds the title, picture, failure text and the two clickable views of
 * UserPwdShiRenFaileActivity. Both clicks go to onClick, which dispatches on view id.
 */
public class UserPwdShiRenFaileActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag. It is non-null from construction until unbind.
   */
  private UserPwdShiRenFaileActivity target;

  private View tvShiRenView;
  /**
   * The back view has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View backView;

  @UiThread
  public UserPwdShiRenFaileActivity_ViewBinding(UserPwdShiRenFaileActivity target) {
    // With no root given, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPwdShiRenFaileActivity_ViewBinding(final UserPwdShiRenFaileActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img_shiren = Utils.findRequiredViewAsType(source, R.id.img_shiren, "field 'img_shiren'", ImageView.class);
    target.tv_shiren_desc = Utils.findRequiredViewAsType(source, R.id.tv_shiren_desc, "field 'tv_shiren_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shiRen, "field 'tv_shiRen' and method 'onClick'");
    target.tv_shiRen = Utils.castView(view, R.id.tv_shiRen, "field 'tv_shiRen'", TextView.class);
    tvShiRenView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the post it
    // makes after each click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    UserPwdShiRenFaileActivity target = this.target;
    // target is read and nulled first, so the second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_shiren = null;
    target.tv_shiren_desc = null;
    target.tv_shiRen = null;

    // Clearing the listeners drops the views' references to these anonymous listeners, which hold
    // the activity.
    tvShiRenView.setOnClickListener(null);
    tvShiRenView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
