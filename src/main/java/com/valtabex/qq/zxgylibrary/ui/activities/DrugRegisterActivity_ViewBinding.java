/*
 * Binds DrugRegisterActivity's annotated fields and click handler to views found under a root
 * view, and undoes the binding in unbind. The constructor looks up each required view by id and
 * stores it in the activity's package-visible fields. It also wires the save button and the back
 * arrow to target.onClick through debouncing listeners. unbind nulls those fields and detaches the
 * listeners, and it may run only once per binding.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class DrugRegisterActivity_ViewBinding implements Unbinder {
  private DrugRegisterActivity target;

  private View viewSave;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  @UiThread
  public DrugRegisterActivity_ViewBinding(DrugRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugRegisterActivity_ViewBinding(final DrugRegisterActivity target, View source) {
    this.target = target;

    // Each findRequired call raises an error naming the field or method when the id is missing or
    // has the wrong type, so layout mismatches surface at bind time.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'etPhone'", EditText.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.edt_input_id, "field 'etID'", EditText.class);
    target.etTemp = Utils.findRequiredViewAsType(source, R.id.edt_input_temp, "field 'etTemp'", EditText.class);
    target.cb_fever = Utils.findRequiredViewAsType(source, R.id.cb_fever, "field 'cb_fever'", CheckBox.class);
    target.cb_cough = Utils.findRequiredViewAsType(source, R.id.cb_cough, "field 'cb_cough'", CheckBox.class);
    target.cb_chest = Utils.findRequiredViewAsType(source, R.id.cb_chest, "field 'cb_chest'", CheckBox.class);
    target.cb_none = Utils.findRequiredViewAsType(source, R.id.cb_none, "field 'cb_none'", CheckBox.class);
    target.rg_yn = Utils.findRequiredViewAsType(source, R.id.rg_yn, "field 'rg_yn'", RadioGroup.class);
    // The save button is looked up once and serves both the btn_save field and the click listener.
    // viewSave keeps it so unbind can still remove the listener after the field is nulled. The
    // debouncing listener drops taps that arrive in quick succession, so a double tap does not run
    // saveInfo twice.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back arrow has no field on the activity, only a click listener, so viewBack is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target first so that a second call throws. It then nulls every bound field and removes
   * both listeners, so the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrugRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etName = null;
    target.etPhone = null;
    target.etID = null;
    target.etTemp = null;
    target.cb_fever = null;
    target.cb_cough = null;
    target.cb_chest = null;
    target.cb_none = null;
    target.rg_yn = null;
    target.btn_save = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
