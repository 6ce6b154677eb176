/*
 * Looks up the home screen's views in a source view tree, stores them into fields of a
 * QDHomeActivity, and sends clicks on the btn_stuCard view to the activity's onClick. The
 * one-argument constructor passes the activity window's decor view to the two-argument one, which
 * does all the lookups. unbind clears every field this class assigned, along with the click
 * listener. The target field marks whether bindings are live, so a second unbind throws
 * IllegalStateException.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QDHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so that a repeated unbind can be detected.
   */
  private QDHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view, since no field of the
   * activity holds it.
   */
  private View btnStuCardView;

  @UiThread
  public QDHomeActivity_ViewBinding(QDHomeActivity target) {
    // Binds against the whole window's view hierarchy, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDHomeActivity_ViewBinding(final QDHomeActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type makes Butterknife throw
    // with the quoted field description, so ids and types here must match the layout.
    target.homeBack = Utils.findRequiredViewAsType(source, R.id.home_back, "field 'homeBack'", LinearLayout.class);
    target.homeRight = Utils.findRequiredViewAsType(source, R.id.home_right, "field 'homeRight'", LinearLayout.class);
    target.imgQdHomeHead = Utils.findRequiredViewAsType(source, R.id.img_qd_home_head, "field 'imgQdHomeHead'", CircleImageView.class);
    target.tvQdHomePhone = Utils.findRequiredViewAsType(source, R.id.tv_qd_home_phone, "field 'tvQdHomePhone'", TextView.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", RelativeLayout.class);
    target.tvQdHomeBalance = Utils.findRequiredViewAsType(source, R.id.tv_qd_home_balance, "field 'tvQdHomeBalance'", TextView.class);
    target.moneyFlag = Utils.findRequiredViewAsType(source, R.id.money_flag, "field 'moneyFlag'", TextView.class);
    target.tvQdHomeNoBanlance = Utils.findRequiredViewAsType(source, R.id.tv_qd_home_no_banlance, "field 'tvQdHomeNoBanlance'", TextView.class);
    target.llQdHomeNoBalance = Utils.findRequiredViewAsType(source, R.id.ll_qd_home_no_balance, "field 'llQdHomeNoBalance'", LinearLayout.class);
    target.imgQdQrcode = Utils.findRequiredViewAsType(source, R.id.img_qd_qrcode, "field 'imgQdQrcode'", ImageView.class);
    target.btnRefreshQdcode = Utils.findRequiredViewAsType(source, R.id.btn_refresh_qdcode, "field 'btnRefreshQdcode'", LinearLayout.class);
    target.llQdHomeRecharge = Utils.findRequiredViewAsType(source, R.id.ll_qd_home_recharge, "field 'llQdHomeRecharge'", LinearLayout.class);
    target.llQdHomeBill = Utils.findRequiredViewAsType(source, R.id.ll_qd_home_bill, "field 'llQdHomeBill'", LinearLayout.class);
    target.llUserFrose = Utils.findRequiredViewAsType(source, R.id.ll_user_frose, "field 'llUserFrose'", RelativeLayout.class);
    target.llQdQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qd_qrcode, "field 'llQdQrcode'", LinearLayout.class);
    target.llCloseAccount = Utils.findRequiredViewAsType(source, R.id.ll_close_account, "field 'llCloseAccount'", LinearLayout.class);
    target.iv_icon_recharge = Utils.findRequiredViewAsType(source, R.id.iv_icon_recharge, "field 'iv_icon_recharge'", ImageView.class);
    target.iv_icon_record = Utils.findRequiredViewAsType(source, R.id.iv_icon_record, "field 'iv_icon_record'", ImageView.class);
    target.btn_qd_home_call = Utils.findRequiredViewAsType(source, R.id.btn_qd_home_call, "field 'btn_qd_home_call'", LinearLayout.class);
    // Looked up without a cast because this view is only wired to a method and is not stored in an
    // activity field.
    view = Utils.findRequiredView(source, R.id.btn_stuCard, "method 'onClick'");
    btnStuCardView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QDHomeActivity target = this.target;
    // The guard against a double unbind: a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity even if a later
    // step fails.
    this.target = null;

    target.homeBack = null;
    target.homeRight = null;
    target.imgQdHomeHead = null;
    target.tvQdHomePhone = null;
    target.homeTitle = null;
    target.tvQdHomeBalance = null;
    target.moneyFlag = null;
    target.tvQdHomeNoBanlance = null;
    target.llQdHomeNoBalance = null;
    target.imgQdQrcode = null;
    target.btnRefreshQdcode = null;
    target.llQdHomeRecharge = null;
    target.llQdHomeBill = null;
    target.llUserFrose = null;
    target.llQdQrcode = null;
    target.llCloseAccount = null;
    target.iv_icon_recharge = null;
    target.iv_icon_record = null;
    target.btn_qd_home_call = null;

    // Removing the listener drops the anonymous class, which holds the activity, from the view.
    btnStuCardView.setOnClickListener(null);
    btnStuCardView = null;
  }
}
