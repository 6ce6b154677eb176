/*
 * Fills the three view fields of an EditMyMenuAdapter.ViewHolder by looking up their ids under the
 * holder's item view, and clears them again on unbind. ButterKnife.bind in the holder's
 * constructor leads here. Utils.findRequiredViewAsType fails at bind time when a view id is
 * missing or has another type, so a layout change shows up immediately rather than as a later
 * null. unbind may run only once, because the second call finds target already null and throws.
 */
package com.welrator.coband.home.menumg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class EditMyMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditMyMenuAdapter.ViewHolder target;

  @UiThread
  public EditMyMenuAdapter$ViewHolder_ViewBinding(EditMyMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mIvDelete = null;
  }
}
