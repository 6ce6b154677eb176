/*
 * Binds AuthManageActivity's views by id and routes clicks on the title button, both admin rows
 * and the back button to the activity's onClick. Each lookup fails with a message naming the field
 * or method when the view is missing or of the wrong type. The clickable views are kept in fields
 * so unbind can detach their listeners, and unbind can run only once.
 */
package com.norlario.qd.module.tree.ui.authmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.tree.R;

public class AuthManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AuthManageActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View rightBtn3View;
  private View rlFirstAdminView;
  private View rlSecondAdminView;
  private View backView;

  @UiThread
  public AuthManageActivity_ViewBinding(AuthManageActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthManageActivity_ViewBinding(final AuthManageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn3, "field 'rightBtn3' and method 'onClick'");
    target.rightBtn3 = Utils.castView(view, R.id.right_btn3, "field 'rightBtn3'", RelativeLayout.class);
    rightBtn3View = view;
    // The debouncing listener filters rapid repeated taps before passing the view to onClick,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first_admin, "field 'rl_first_admin' and method 'onClick'");
    target.rl_first_admin = Utils.castView(view, R.id.rl_first_admin, "field 'rl_first_admin'", RelativeLayout.class);
    rlFirstAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_second_admin, "field 'rl_second_admin' and method 'onClick'");
    target.rl_second_admin = Utils.castView(view, R.id.rl_second_admin, "field 'rl_second_admin'", RelativeLayout.class);
    rlSecondAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tree_iv_auth1 = Utils.findRequiredViewAsType(source, R.id.tree_iv_auth1, "field 'tree_iv_auth1'", TextView.class);
    target.tree_iv_auth2 = Utils.findRequiredViewAsType(source, R.id.tree_iv_auth2, "field 'tree_iv_auth2'", TextView.class);
    // The back button has no field on the activity; only its click listener is bound.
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
    AuthManageActivity target = this.target;
    // A second unbind fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point into the old view tree.
    target.title = null;
    target.rightBtn3 = null;
    target.rl_first_admin = null;
    target.rl_second_admin = null;
    target.tree_iv_auth1 = null;
    target.tree_iv_auth2 = null;

    // Detaches each listener so the views no longer hold this binding or the activity.
    rightBtn3View.setOnClickListener(null);
    rightBtn3View = null;
    rlFirstAdminView.setOnClickListener(null);
    rlFirstAdminView = null;
    rlSecondAdminView.setOnClickListener(null);
    rlSecondAdminView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
