/*
 * Connects the three TextView fields of a RecordAdapter.ViewHolder to views in its item view, and
 * clears them again later. The constructor looks up each view by id and checks its type, so a
 * missing or mistyped view fails at bind time rather than later. unbind nulls the fields and drops
 * the holder reference.
 */
package com.norlario.qd.module.refuse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.refuse.R;

public class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.ViewHolder target;

  @UiThread
  public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvGarbageTypeName = Utils.findRequiredViewAsType(source, R.id.tv_garbageTypeName, "field 'tvGarbageTypeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBp = Utils.findRequiredViewAsType(source, R.id.tv_bp, "field 'tvBp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGarbageTypeName = null;
    target.tvTime = null;
    target.tvBp = null;
  }
}
