/*
 * Connects PersonEquityApplyActivity's annotated fields to views found under a root view, and
 * sends clicks on the address row and the confirm button to the activity's onClick. The
 * constructor does every lookup at once. unbind reverses this by nulling each field and detaching
 * both listeners, and it may run only once.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class PersonEquityApplyActivity_ViewBinding implements Unbinder {
  private PersonEquityApplyActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131427579;

  private View view2131427845;

  @UiThread
  public PersonEquityApplyActivity_ViewBinding(PersonEquityApplyActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonEquityApplyActivity_ViewBinding(final PersonEquityApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the view is missing or has
    // the wrong type, so a layout without one of these ids fails at bind time.
    target.ll_equityInfo = Utils.findRequiredViewAsType(source, R.id.ll_equityInfo, "field 'll_equityInfo'", LinearLayout.class);
    target.ll_equityCommit = Utils.findRequiredViewAsType(source, R.id.ll_equityCommit, "field 'll_equityCommit'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tv_lxdh'", TextView.class);
    target.tv_yzbm = Utils.findRequiredViewAsType(source, R.id.tv_yzbm, "field 'tv_yzbm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chooseAddress, "field 'll_chooseAddress' and method 'onClick'");
    target.ll_chooseAddress = Utils.castView(view, R.id.ll_chooseAddress, "field 'll_chooseAddress'", LinearLayout.class);
    view2131427579 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, then passes the
    // view to onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_detailAddress = Utils.findRequiredViewAsType(source, R.id.edt_detailAddress, "field 'edt_detailAddress'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_yzbm = Utils.findRequiredViewAsType(source, R.id.edt_yzbm, "field 'edt_yzbm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131427845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yjdz = Utils.findRequiredViewAsType(source, R.id.tv_yjdz, "field 'tv_yjdz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonEquityApplyActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_equityInfo = null;
    target.ll_equityCommit = null;
    target.tv_status = null;
    target.tv_address = null;
    target.tv_lxdh = null;
    target.tv_yzbm = null;
    target.ll_chooseAddress = null;
    target.edt_detailAddress = null;
    target.edt_phone = null;
    target.edt_yzbm = null;
    target.tv_confirm = null;
    target.tv_yjdz = null;

    view2131427579.setOnClickListener(null);
    view2131427579 = null;
    view2131427845.setOnClickListener(null);
    view2131427845 = null;
  }
}
