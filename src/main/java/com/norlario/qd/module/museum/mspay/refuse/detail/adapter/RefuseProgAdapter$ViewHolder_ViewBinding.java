/*
 * Binds the four row views of RefuseProgAdapter.ViewHolder by looking up their ids in the inflated
 * row and assigning them to the holder's fields. unbind() later clears those fields, and it may
 * run only once per binding.
 */
package com.norlario.qd.module.museum.mspay.refuse.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.museum.R;

public class RefuseProgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it is set to null on unbind, which marks this binding as
   * cleared.
   */
  private RefuseProgAdapter.ViewHolder target;

  @UiThread
  public RefuseProgAdapter$ViewHolder_ViewBinding(RefuseProgAdapter.ViewHolder target, View source) {
    this.target = target;

    // The required lookups throw if the row layout lacks the id or the view has another type, so a
    // layout change surfaces when the holder is created.
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.tvHandelInfo = Utils.findRequiredViewAsType(source, R.id.tv_handelInfo, "field 'tvHandelInfo'", TextView.class);
    target.tvHandelTime = Utils.findRequiredViewAsType(source, R.id.tv_handelTime, "field 'tvHandelTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseProgAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPro = null;
    target.ivLine = null;
    target.tvHandelInfo = null;
    target.tvHandelTime = null;
  }
}
