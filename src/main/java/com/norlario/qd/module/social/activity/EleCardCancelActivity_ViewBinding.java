/*
 * Fills the fourteen view fields of EleCardCancelActivity from the source view and sends taps on
 * tv_cancel and ll_chooseCard to the activity's single onClick, which branches on the view id.
 * unbind clears every field and removes both listeners. It must be called only once.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleCardCancelActivity_ViewBinding implements Unbinder {
  private EleCardCancelActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view2131427836;

  private View view2131427580;

  @UiThread
  public EleCardCancelActivity_ViewBinding(EleCardCancelActivity target) {
    // With no source view given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleCardCancelActivity_ViewBinding(final EleCardCancelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's type does not match; the quoted text
    // names the field in that error.
    target.tv_manNum = Utils.findRequiredViewAsType(source, R.id.tv_manNum, "field 'tv_manNum'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idNum = Utils.findRequiredViewAsType(source, R.id.tv_idNum, "field 'tv_idNum'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.tv_cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tv_cardNum'", TextView.class);
    target.tv_cardStatus = Utils.findRequiredViewAsType(source, R.id.tv_cardStatus, "field 'tv_cardStatus'", TextView.class);
    target.tv_unitNum = Utils.findRequiredViewAsType(source, R.id.tv_unitNum, "field 'tv_unitNum'", TextView.class);
    target.tv_cardMoney = Utils.findRequiredViewAsType(source, R.id.tv_cardMoney, "field 'tv_cardMoney'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_bankDetail = Utils.findRequiredViewAsType(source, R.id.tv_bankDetail, "field 'tv_bankDetail'", TextView.class);
    // Clickable views are fetched as a plain View, cast for the field, kept for unbind and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131427836 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap cannot
    // open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cardId = Utils.findRequiredViewAsType(source, R.id.tv_cardId, "field 'tv_cardId'", TextView.class);
    target.iv_arrows = Utils.findRequiredViewAsType(source, R.id.iv_arrows, "field 'iv_arrows'", ImageView.class);
    // Same pattern for the card chooser row, cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_chooseCard, "field 'll_chooseCard' and method 'onClick'");
    target.ll_chooseCard = Utils.castView(view, R.id.ll_chooseCard, "field 'll_chooseCard'", LinearLayout.class);
    view2131427580 = view;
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
    EleCardCancelActivity target = this.target;
    // The first unbind clears the target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_manNum = null;
    target.tv_name = null;
    target.tv_idNum = null;
    target.tv_district = null;
    target.tv_cardNum = null;
    target.tv_cardStatus = null;
    target.tv_unitNum = null;
    target.tv_cardMoney = null;
    target.tv_bank = null;
    target.tv_bankDetail = null;
    target.tv_cancel = null;
    target.tv_cardId = null;
    target.iv_arrows = null;
    target.ll_chooseCard = null;

    // Detaching the listeners drops the last references the views hold to the activity.
    view2131427836.setOnClickListener(null);
    view2131427836 = null;
    view2131427580.setOnClickListener(null);
    view2131427580 = null;
  }
}
