/*
 * Binds tv_Name into the tvName field of a MenuTextListAdapter.ViewHolder and clears that field on
 * unbind.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class MenuTextListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuTextListAdapter.ViewHolder target;

  @UiThread
  public MenuTextListAdapter$ViewHolder_ViewBinding(MenuTextListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming field tvName, if the view is missing or is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuTextListAdapter.ViewHolder target = this.target;
    // unbind works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
