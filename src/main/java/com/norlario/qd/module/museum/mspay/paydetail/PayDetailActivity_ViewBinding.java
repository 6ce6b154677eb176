/*
 * Wires PayDetailActivity to its layout: the constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches click listeners that all forward to the activity's
 * single onViewClicked handler, which tells the views apart by id. Five clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. The
 * constructor must run after the activity's content view is set, because lookups fail on a missing
 * id. unbind may run only once, and a second call throws.
 */
package com.norlario.qd.module.museum.mspay.paydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.museum.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PayDetailActivity target;

  /**
   * Holds the bt_commit view after binding, only so that unbind can remove its listener. The next
   * four View fields do the same for data_empty_view, toolbar_left, llt_museumInfo and
   * llt_cancelAddress, in that order.
   */
  private View view2131427421;

  private View view2131427459;

  private View view2131427781;

  private View view2131427581;

  private View view2131427579;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and its
    // message includes the quoted field description. A layout change therefore shows up at bind
    // time rather than as a later null.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'mIvQrCode'", ImageView.class);
    target.mIvRefuse = Utils.findRequiredViewAsType(source, R.id.iv_refuse, "field 'mIvRefuse'", ImageView.class);
    target.mTvQrId = Utils.findRequiredViewAsType(source, R.id.tv_qrId, "field 'mTvQrId'", TextView.class);
    target.mTvWriteOffTime = Utils.findRequiredViewAsType(source, R.id.tv_writeOffTime, "field 'mTvWriteOffTime'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'mTvGoodsName'", TextView.class);
    target.mTvTkInfo = Utils.findRequiredViewAsType(source, R.id.tv_tkInfo, "field 'mTvTkInfo'", TextView.class);
    target.mTvAllTkInfo = Utils.findRequiredViewAsType(source, R.id.tv_allTkInfo, "field 'mTvAllTkInfo'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_orderState, "field 'mTvOrderState'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'mTvOrderId'", TextView.class);
    target.mTvPayOrderId = Utils.findRequiredViewAsType(source, R.id.tv_payOrderId, "field 'mTvPayOrderId'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'mTvPayTime'", TextView.class);
    target.mTvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_payTypeName, "field 'mTvPayTypeName'", TextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'mTvPayAmount'", TextView.class);
    target.tv_QRcode = Utils.findRequiredViewAsType(source, R.id.tv_QRcode, "field 'tv_QRcode'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_couponAmount = Utils.findRequiredViewAsType(source, R.id.tv_couponAmount, "field 'tv_couponAmount'", TextView.class);
    // bt_commit is both a field and a click target. It is found as a plain View first, then cast
    // to Button for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onViewClicked'");
    target.mBtCommit = Utils.castView(view, R.id.bt_commit, "field 'mBtCommit'", Button.class);
    view2131427421 = view;
    // The debouncing listener drops repeat clicks that arrive too close together, then hands the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mScrollinfo = Utils.findRequiredViewAsType(source, R.id.scroll_info, "field 'mScrollinfo'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.data_empty_view, "field 'mRltEmptyView' and method 'onViewClicked'");
    target.mRltEmptyView = Utils.castView(view, R.id.data_empty_view, "field 'mRltEmptyView'", RelativeLayout.class);
    view2131427459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mTvEmpty'", TextView.class);
    // toolbar_left, llt_museumInfo and llt_cancelAddress get no field on the activity; they are
    // looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view2131427781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_museumInfo, "method 'onViewClicked'");
    view2131427581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_cancelAddress, "method 'onViewClicked'");
    view2131427579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailActivity target = this.target;
    // Guard against a second unbind: target is cleared just below, so a repeat call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.mToolbarTitle = null;
    target.mIvQrCode = null;
    target.mIvRefuse = null;
    target.mTvQrId = null;
    target.mTvWriteOffTime = null;
    target.mTvGoodsName = null;
    target.mTvTkInfo = null;
    target.mTvAllTkInfo = null;
    target.mTvOrderState = null;
    target.mTvOrderId = null;
    target.mTvPayOrderId = null;
    target.mTvOrderTime = null;
    target.mTvPayTime = null;
    target.mTvPayTypeName = null;
    target.mTvPayAmount = null;
    target.tv_QRcode = null;
    target.tv_time = null;
    target.tv_couponAmount = null;
    target.mBtCommit = null;
    target.mScrollinfo = null;
    target.mRltEmptyView = null;
    target.mTvEmpty = null;

    // Each anonymous listener holds the activity, so it is removed before the stored view
    // reference is dropped.
    view2131427421.setOnClickListener(null);
    view2131427421 = null;
    view2131427459.setOnClickListener(null);
    view2131427459 = null;
    view2131427781.setOnClickListener(null);
    view2131427781 = null;
    view2131427581.setOnClickListener(null);
    view2131427581 = null;
    view2131427579.setOnClickListener(null);
    view2131427579 = null;
  }
}
