/*
 * Wires UserPhoneEditActivity's title and phone TextViews into its fields and routes clicks on
 * back and phone_change to its onViewClick; unbind reverses this. Each view is a required lookup
 * under the source root, and the description string names the field or method in the error when an
 * id is missing. The two clickable views are held here because the activity has no field for them.
 * This lets unbind detach their listeners.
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

public class UserPhoneEditActivity_ViewBinding implements Unbinder {
  private UserPhoneEditActivity target;

  private View backView;

  private View phoneChangeView;

  @UiThread
  public UserPhoneEditActivity_ViewBinding(UserPhoneEditActivity target) {
    // The decor view spans the activity's full layout, so all ids resolve from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhoneEditActivity_ViewBinding(final UserPhoneEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // back is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    // Clicks pass through a debouncing listener, so rapid repeats reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_change, "method 'onViewClick'");
    phoneChangeView = view;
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
    UserPhoneEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws above instead of touching the cleared
    // views.
    this.target = null;

    target.titleText = null;
    target.phone = null;

    backView.setOnClickListener(null);
    backView = null;
    phoneChangeView.setOnClickListener(null);
    phoneChangeView = null;
  }
}
