/*
 * Connects the recharge activity's layout to the fields of QDRechargeActivity and sends clicks on
 * the submit button, the coupon row and the trade-record text to its onClick. The constructor
 * looks up each view under the given root, stores it in the target and attaches a debouncing click
 * listener where a click is needed. The three click-bound views are also kept here, so unbind can
 * detach their listeners later. The layout must already be set on the activity before
 * construction, and unbind may be called only once per binding.
 */
package com.norlario.qd.module.qdt.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

/**
 * Holds the activity while the binding is live; unbind sets it to null and uses that null to
 * detect a second call.
 */
public class QDRechargeActivity_ViewBinding implements Unbinder {
  private QDRechargeActivity target;

  /**
   * The views with click listeners are kept so unbind can remove those listeners; the trade-record
   * view has no field in the activity, so this field is its only reference.
   */
  private View btnQdRechargeSubmitView;
  private View llQuanView;
  private View tvTradeRecordView;

  @UiThread
  public QDRechargeActivity_ViewBinding(QDRechargeActivity target) {
    // The window's decor view is used as the search root, so every id below must be somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDRechargeActivity_ViewBinding(final QDRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired lookups throw when an id is missing or has the wrong type, and
    // the quoted text names the field in that error, so a layout change fails here and not later
    // with a null field.
    target.homeBack = Utils.findRequiredViewAsType(source, R.id.home_back, "field 'homeBack'", LinearLayout.class);
    target.homeRight = Utils.findRequiredViewAsType(source, R.id.home_right, "field 'homeRight'", LinearLayout.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", RelativeLayout.class);
    target.imgQdRechargeHead = Utils.findRequiredViewAsType(source, R.id.img_qd_recharge_head, "field 'imgQdRechargeHead'", ImageView.class);
    target.tvQdRechargePhone = Utils.findRequiredViewAsType(source, R.id.tv_qd_recharge_phone, "field 'tvQdRechargePhone'", TextView.class);
    target.tvQdRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_qd_recharge_balance, "field 'tvQdRechargeBalance'", TextView.class);
    target.gvQdRechargeGrid = Utils.findRequiredViewAsType(source, R.id.gv_qd_recharge_grid, "field 'gvQdRechargeGrid'", GridView.class);
    target.rvQdRecharge = Utils.findRequiredViewAsType(source, R.id.rv_qd_recharge, "field 'rvQdRecharge'", VerticalRecyclerView.class);
    // The view is looked up once and then cast, because the same instance is used both for the
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_qd_recharge_submit, "field 'btnQdRechargeSubmit' and method 'onClick'");
    target.btnQdRechargeSubmit = Utils.castView(view, R.id.btn_qd_recharge_submit, "field 'btnQdRechargeSubmit'", Button.class);
    btnQdRechargeSubmitView = view;
    // All three listeners call the same target.onClick, so the activity tells them apart by the
    // view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quan, "field 'll_quan' and method 'onClick'");
    target.ll_quan = Utils.castView(view, R.id.ll_quan, "field 'll_quan'", LinearLayout.class);
    llQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_youhuiAmount = Utils.findRequiredViewAsType(source, R.id.tv_youhuiAmount, "field 'tv_youhuiAmount'", TextView.class);
    // This view is only wired for clicks and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_trade_record, "method 'onClick'");
    tvTradeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QDRechargeActivity target = this.target;
    // A second unbind fails here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBack = null;
    target.homeRight = null;
    target.homeTitle = null;
    target.imgQdRechargeHead = null;
    target.tvQdRechargePhone = null;
    target.tvQdRechargeBalance = null;
    target.gvQdRechargeGrid = null;
    target.rvQdRecharge = null;
    target.btnQdRechargeSubmit = null;
    target.ll_quan = null;
    target.tv_count = null;
    target.tv_youhuiAmount = null;

    // Listeners are removed after the fields are cleared, so the views stop holding the anonymous
    // listeners that refer to the activity.
    btnQdRechargeSubmitView.setOnClickListener(null);
    btnQdRechargeSubmitView = null;
    llQuanView.setOnClickListener(null);
    llQuanView = null;
    tvTradeRecordView.setOnClickListener(null);
    tvTradeRecordView = null;
  }
}
