/*
 * Binds the views of an EleAccountVerifyActivity into its fields and sends taps on three of them
 * to the activity's single onClick method. The unbind method undoes all of this. The one-argument
 * constructor searches the whole window, through its decor view. Each lookup is required and
 * fails, quoting its description string, if the id is absent. The three clickable views are also
 * kept in private fields, so unbind can still reach them after the activity's own fields have been
 * nulled. Bindings can be cleared only once.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleAccountVerifyActivity_ViewBinding implements Unbinder {
  private EleAccountVerifyActivity target;

  /**
   * These are kept apart from the target's fields so that unbind can detach listeners even though
   * it nulls the target's references first.
   */
  private View ivAgreeView;
  private View tvConfirmView;
  private View tvGetCodeView;

  @UiThread
  public EleAccountVerifyActivity_ViewBinding(EleAccountVerifyActivity target) {
    // The decor view is the root of the window, so every id is resolved across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleAccountVerifyActivity_ViewBinding(final EleAccountVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'onClick'");
    target.iv_agree = Utils.castView(view, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    ivAgreeView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before forwarding. All three
    // views call the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The input fields get no listeners, so unbind only has to null them.
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edt_id = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edt_id'", EditText.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleAccountVerifyActivity target = this.target;
    // A second unbind throws. Nulling this.target straight after the check is what makes any later
    // call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_agree = null;
    target.tv_confirm = null;
    target.edt_phone = null;
    target.edt_code = null;
    target.tv_getCode = null;
    target.edt_id = null;
    target.edt_name = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
