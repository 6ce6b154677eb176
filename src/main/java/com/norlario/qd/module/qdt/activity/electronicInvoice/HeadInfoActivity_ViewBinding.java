/*
 * Binds the head-info form's ten views into a HeadInfoActivity and routes clicks on the delete
 * button to its onClick. The constructor assigns seven edit texts, two radio buttons and the radio
 * group to the activity's fields, then attaches a listener to the delete button. unbind nulls
 * those fields and detaches the listener. It may run only once.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class HeadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private HeadInfoActivity target;

  /**
   * Kept only so that unbind can remove the delete button's listener.
   */
  private View viewDelete;

  @UiThread
  public HeadInfoActivity_ViewBinding(HeadInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadInfoActivity_ViewBinding(final HeadInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if its id is missing or has the wrong widget type, so the
    // activity's fields are non-null once binding succeeds.
    target.edtHeadInfoName = Utils.findRequiredViewAsType(source, R.id.edt_head_info_name, "field 'edtHeadInfoName'", EditText.class);
    target.edtHeadInfoTaxNum = Utils.findRequiredViewAsType(source, R.id.edt_head_info_tax_num, "field 'edtHeadInfoTaxNum'", EditText.class);
    target.edtHeadInfoAddress = Utils.findRequiredViewAsType(source, R.id.edt_head_info_address, "field 'edtHeadInfoAddress'", EditText.class);
    target.edtHeadInfoBankName = Utils.findRequiredViewAsType(source, R.id.edt_head_info_bank_name, "field 'edtHeadInfoBankName'", EditText.class);
    target.edtHeadInfoBankAccount = Utils.findRequiredViewAsType(source, R.id.edt_head_info_bank_account, "field 'edtHeadInfoBankAccount'", EditText.class);
    target.edtHeadInfoFixTele = Utils.findRequiredViewAsType(source, R.id.edt_head_info_fix_tele, "field 'edtHeadInfoFixTele'", EditText.class);
    target.edtHeadInfoEmail = Utils.findRequiredViewAsType(source, R.id.edt_head_info_email, "field 'edtHeadInfoEmail'", EditText.class);
    target.rbSelectCompany = Utils.findRequiredViewAsType(source, R.id.rb_select_company, "field 'rbSelectCompany'", RadioButton.class);
    target.rbSelectPerson = Utils.findRequiredViewAsType(source, R.id.rb_select_person, "field 'rbSelectPerson'", RadioButton.class);
    target.rgSelectDetail = Utils.findRequiredViewAsType(source, R.id.rg_select_detail, "field 'rgSelectDetail'", RadioGroup.class);
    // The delete button's view is looked up without a cast, because it is used only for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_head_info_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener forwards the clicked view, and the activity checks its id before
        // deleting.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadInfoActivity target = this.target;
    // Calling unbind twice throws instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHeadInfoName = null;
    target.edtHeadInfoTaxNum = null;
    target.edtHeadInfoAddress = null;
    target.edtHeadInfoBankName = null;
    target.edtHeadInfoBankAccount = null;
    target.edtHeadInfoFixTele = null;
    target.edtHeadInfoEmail = null;
    target.rbSelectCompany = null;
    target.rbSelectPerson = null;
    target.rgSelectDetail = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
