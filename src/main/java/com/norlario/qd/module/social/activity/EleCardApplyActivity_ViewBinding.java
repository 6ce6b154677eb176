/*
 * Assigns the five annotated views of EleCardApplyActivity from the source view to its fields. It
 * adds no click listeners, so unbind only has to clear those fields. Calling unbind a second time
 * throws.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleCardApplyActivity_ViewBinding implements Unbinder {
  private EleCardApplyActivity target;

  @UiThread
  public EleCardApplyActivity_ViewBinding(EleCardApplyActivity target) {
    // With no source view given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleCardApplyActivity_ViewBinding(EleCardApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type does not match; the quoted text
    // names the field in the error.
    target.edt_bank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edt_bank'", EditText.class);
    target.tv_bankDetail = Utils.findRequiredViewAsType(source, R.id.tv_bankDetail, "field 'tv_bankDetail'", TextView.class);
    target.tv_bankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bankPhone, "field 'tv_bankPhone'", TextView.class);
    target.tv_bankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bankAddress, "field 'tv_bankAddress'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleCardApplyActivity target = this.target;
    // The first unbind clears the target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_bank = null;
    target.tv_bankDetail = null;
    target.tv_bankPhone = null;
    target.tv_bankAddress = null;
    target.tv_confirm = null;
  }
}
