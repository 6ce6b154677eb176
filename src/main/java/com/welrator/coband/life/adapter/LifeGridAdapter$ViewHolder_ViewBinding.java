/*
 * Attaches the three views of one grid cell to the fields of LifeGridAdapter.ViewHolder and
 * detaches them again; the holder is kept in target only between the constructor and unbind, which
 * nulls the fields and throws if it is called a second time.
 */
package com.welrator.coband.life.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class LifeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LifeGridAdapter.ViewHolder target;

  @UiThread
  public LifeGridAdapter$ViewHolder_ViewBinding(LifeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // line must be a TextView, so the life_item_grid_line view in the layout has to be one, or
    // this lookup throws.
    target.line = Utils.findRequiredViewAsType(source, R.id.life_item_grid_line, "field 'line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.line = null;
  }
}
