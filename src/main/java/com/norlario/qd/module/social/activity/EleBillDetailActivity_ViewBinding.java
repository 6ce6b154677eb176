/*
 * Fills the six text-view fields of EleBillDetailActivity from its layout and nulls them in
 * unbind. There are no click bindings, so unbind only clears references. Each lookup is required
 * and fails, quoting its description, when an id is missing.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleBillDetailActivity_ViewBinding implements Unbinder {
  private EleBillDetailActivity target;

  @UiThread
  public EleBillDetailActivity_ViewBinding(EleBillDetailActivity target) {
    // The decor view lets the lookups reach the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleBillDetailActivity_ViewBinding(EleBillDetailActivity target, View source) {
    this.target = target;

    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.tv_dealStatus = Utils.findRequiredViewAsType(source, R.id.tv_dealStatus, "field 'tv_dealStatus'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    // tv_dealWay is bound here like the others, so its id must exist in the layout even though the
    // activity writes no text to it.
    target.tv_dealWay = Utils.findRequiredViewAsType(source, R.id.tv_dealWay, "field 'tv_dealWay'", TextView.class);
    target.tv_dealCode = Utils.findRequiredViewAsType(source, R.id.tv_dealCode, "field 'tv_dealCode'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleBillDetailActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_companyName = null;
    target.tv_dealStatus = null;
    target.tv_createTime = null;
    target.tv_dealWay = null;
    target.tv_dealCode = null;
    target.tv_money = null;
  }
}
