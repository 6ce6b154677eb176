/*
 * Connects the activity's view fields to views in its layout and wires four click listeners to its
 * handler methods. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id with Utils.findRequiredViewAsType or findRequiredView,
 * passing a description that names the field and method. Each clickable view is kept in a field so
 * unbind can later remove its listener. unbind clears the target's view fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which marks the binding as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Clicked views are kept only so that unbind can detach their listeners.
   */
  private View toTopClick;
  private View goAppealClick;
  private View goFinishClick;
  private View goRefundOrderClick;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusAppealTip = Utils.findRequiredViewAsType(source, R.id.appeal_tip, "field 'statusAppealTip'", TextView.class);
    target.orderID = Utils.findRequiredViewAsType(source, R.id.coband_order_id, "field 'orderID'", TextView.class);
    target.cardID = Utils.findRequiredViewAsType(source, R.id.coband_card_id, "field 'cardID'", TextView.class);
    // A view with a click handler is looked up once and used both for the field cast and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.coband_what_to_top_tv, "field 'toTop' and method 'setToTop'");
    target.toTop = Utils.castView(view, R.id.coband_what_to_top_tv, "field 'toTop'", TextView.class);
    toTopClick = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setToTop();
      }
    });
    target.topUpStyle = Utils.findRequiredViewAsType(source, R.id.tv_top_style, "field 'topUpStyle'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.tv_top_date, "field 'orderDate'", TextView.class);
    target.imgPayMoney = Utils.findRequiredViewAsType(source, R.id.img_pay_money, "field 'imgPayMoney'", ImageView.class);
    target.amountv = Utils.findRequiredViewAsType(source, R.id.tv_top_sum, "field 'amountv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_order_appeal, "field 'goAppeal' and method 'setGoAppeal'");
    target.goAppeal = Utils.castView(view, R.id.go_order_appeal, "field 'goAppeal'", Button.class);
    goAppealClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGoAppeal();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_finish, "field 'goFinish' and method 'goFinish'");
    target.goFinish = Utils.castView(view, R.id.go_finish, "field 'goFinish'", Button.class);
    goFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_refund_order, "field 'goRefundOrder' and method 'setGoRefundOrder'");
    target.goRefundOrder = Utils.castView(view, R.id.go_refund_order, "field 'goRefundOrder'", Button.class);
    goRefundOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGoRefundOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusAppealTip = null;
    target.orderID = null;
    target.cardID = null;
    target.toTop = null;
    target.topUpStyle = null;
    target.orderDate = null;
    target.imgPayMoney = null;
    target.amountv = null;
    target.goAppeal = null;
    target.goFinish = null;
    target.goRefundOrder = null;

    // The listeners are removed so the views no longer call into the activity.
    toTopClick.setOnClickListener(null);
    toTopClick = null;
    goAppealClick.setOnClickListener(null);
    goAppealClick = null;
    goFinishClick.setOnClickListener(null);
    goFinishClick = null;
    goRefundOrderClick.setOnClickListener(null);
    goRefundOrderClick = null;
  }
}
