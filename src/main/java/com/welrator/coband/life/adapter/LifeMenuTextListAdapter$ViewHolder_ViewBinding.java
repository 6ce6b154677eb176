/*
 * Attaches the name text and divider views of one menu row to LifeMenuTextListAdapter.ViewHolder
 * and detaches them in unbind, which clears target first and throws on a repeated call.
 */
package com.welrator.coband.life.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class LifeMenuTextListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LifeMenuTextListAdapter.ViewHolder target;

  @UiThread
  public LifeMenuTextListAdapter$ViewHolder_ViewBinding(LifeMenuTextListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    // tvLine is looked up as a plain View, so the divider can be any view class in the layout.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeMenuTextListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLine = null;
  }
}
