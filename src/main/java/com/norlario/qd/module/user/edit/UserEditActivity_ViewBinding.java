/*
 * Binds UserEditActivity's views and row clicks in the ButterKnife-generated form. The constructor
 * fetches the head image and three text views by id. It attaches a debouncing listener that calls
 * onViewClicked to back and to the three rows. unbind clears the fields and removes the four
 * listeners, and it throws if called again.
 */
package com.norlario.qd.module.user.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserEditActivity_ViewBinding implements Unbinder {
  private UserEditActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public UserEditActivity_ViewBinding(UserEditActivity target) {
    // Searches from the decor view, so every bound id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditActivity_ViewBinding(final UserEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or its view is not
    // the expected type.
    target.mCircleHead = Utils.findRequiredViewAsType(source, R.id.circleiv_head, "field 'mCircleHead'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_telphone, "field 'mTvTelPhone'", TextView.class);
    // Back and the rows are bound for clicks only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_userimg, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_nickname, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_telphone, "method 'onViewClicked'");
    view4 = view;
    // The phone row gets a listener too, but onViewClicked takes no action for its id.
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
    UserEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above.
    this.target = null;

    target.mCircleHead = null;
    target.mTvNickname = null;
    target.mTvTitle = null;
    target.mTvTelPhone = null;

    // Dropping the listeners releases the references they hold to the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
