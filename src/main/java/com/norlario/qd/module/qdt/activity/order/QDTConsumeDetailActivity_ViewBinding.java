/*
 * Binds the eight views of the consume-detail layout into QDTConsumeDetailActivity's fields: seven
 * labels and the preamt1 row container. On unbind it sets them back to null. Each binding instance
 * is used once, because unbind clears its target and rejects a second call.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class QDTConsumeDetailActivity_ViewBinding implements Unbinder {
  private QDTConsumeDetailActivity target;

  @UiThread
  public QDTConsumeDetailActivity_ViewBinding(QDTConsumeDetailActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDTConsumeDetailActivity_ViewBinding(QDTConsumeDetailActivity target, View source) {
    // The target is kept so that unbind knows whose fields to clear.
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, and the quoted
    // field name identifies the failing one.
    target.tvQdtConsumeAmount = Utils.findRequiredViewAsType(source, R.id.tv_qdt_consume_amount, "field 'tvQdtConsumeAmount'", TextView.class);
    target.tvQdtConsumeOrderId = Utils.findRequiredViewAsType(source, R.id.tv_qdt_consume_orderId, "field 'tvQdtConsumeOrderId'", TextView.class);
    target.tvQdtConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_qdt_consume_time, "field 'tvQdtConsumeTime'", TextView.class);
    target.tvQdtConsumePreamt2 = Utils.findRequiredViewAsType(source, R.id.tv_qdt_consume_preamt2, "field 'tvQdtConsumePreamt2'", TextView.class);
    target.tvQdtConsumePreamt1 = Utils.findRequiredViewAsType(source, R.id.tv_qdt_consume_preamt1, "field 'tvQdtConsumePreamt1'", TextView.class);
    target.tvQdtConsumeOrg = Utils.findRequiredViewAsType(source, R.id.tv_qdt_consume_org, "field 'tvQdtConsumeOrg'", TextView.class);
    // The field and id names differ here: tv_qdt_consume_linecode fills tvQdtConsumeLine.
    target.tvQdtConsumeLine = Utils.findRequiredViewAsType(source, R.id.tv_qdt_consume_linecode, "field 'tvQdtConsumeLine'", TextView.class);
    // The only binding that is not a TextView; the activity hides this container for pretypes "00"
    // and "01".
    target.llQdtConsumePreamt1 = Utils.findRequiredViewAsType(source, R.id.ll_qdt_consume_preamt1, "field 'llQdtConsumePreamt1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QDTConsumeDetailActivity target = this.target;
    // This is checked before clearing, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.tvQdtConsumeAmount = null;
    target.tvQdtConsumeOrderId = null;
    target.tvQdtConsumeTime = null;
    target.tvQdtConsumePreamt2 = null;
    target.tvQdtConsumePreamt1 = null;
    target.tvQdtConsumeOrg = null;
    target.tvQdtConsumeLine = null;
    target.llQdtConsumePreamt1 = null;
  }
}
