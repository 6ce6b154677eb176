/*
 * Wires UserEditInfoActivity's nickname, title and right_btn3 views into its fields and sends
 * clicks on right_btn3 and back to its onViewClick; unbind undoes all of this. The constructor
 * looks up each required view under the source root and stores it on the activity. It also keeps
 * the two clickable views here so that unbind can detach their listeners. unbind may run only
 * once.
 */
package com.norlario.qd.module.user.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

public class UserEditInfoActivity_ViewBinding implements Unbinder {
  private UserEditInfoActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own rightBtn3 field is nulled
   * separately.
   */
  private View rightBtn3View;

  private View backView;

  @UiThread
  public UserEditInfoActivity_ViewBinding(UserEditInfoActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditInfoActivity_ViewBinding(final UserEditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // uses in the lookup error.
    view = Utils.findRequiredView(source, R.id.right_btn3, "field 'rightBtn3' and method 'onViewClick'");
    target.rightBtn3 = Utils.castView(view, R.id.right_btn3, "field 'rightBtn3'", RelativeLayout.class);
    rightBtn3View = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditInfoActivity target = this.target;
    // target is cleared before the views, so a second unbind fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.titleText = null;
    target.rightBtn3 = null;

    rightBtn3View.setOnClickListener(null);
    rightBtn3View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
