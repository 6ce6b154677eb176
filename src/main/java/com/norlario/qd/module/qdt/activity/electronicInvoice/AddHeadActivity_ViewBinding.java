/*
 * Connects AddHeadActivity's eight text and button fields and its radio group to views found under
 * a root view. Clicks on the commit button go to OnClick through a debouncing listener, which
 * ignores rapid repeat taps. unbind clears every field and the listener and may run only once.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class AddHeadActivity_ViewBinding implements Unbinder {
  private AddHeadActivity target;

  /**
   * The commit button is kept so unbind can remove its click listener.
   */
  private View view2167;

  @UiThread
  public AddHeadActivity_ViewBinding(AddHeadActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHeadActivity_ViewBinding(final AddHeadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every bound view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etDrawerHead = Utils.findRequiredViewAsType(source, R.id.et_drawer_head, "field 'etDrawerHead'", EditText.class);
    target.etTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'etTaxNum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etFixedPhone = Utils.findRequiredViewAsType(source, R.id.et_fixed_phone, "field 'etFixedPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The commit button is both a field and the click source, so it is found once and then cast to
    // Button with a type check.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'OnClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view2167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.rgSelectDetail = Utils.findRequiredViewAsType(source, R.id.rg_select_detail, "field 'rgSelectDetail'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHeadActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etDrawerHead = null;
    target.etTaxNum = null;
    target.etAddress = null;
    target.etBank = null;
    target.etBankNum = null;
    target.etFixedPhone = null;
    target.etEmail = null;
    target.btCommit = null;
    target.rgSelectDetail = null;

    // Removing the listener stops taps from reaching a released activity.
    view2167.setOnClickListener(null);
    view2167 = null;
  }
}
