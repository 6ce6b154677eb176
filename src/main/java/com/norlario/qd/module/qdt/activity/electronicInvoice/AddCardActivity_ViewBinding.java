/*
 * Connects AddCardActivity's three view fields to views found under a root view and sends clicks
 * on the add-card button to its onClick through a debouncing listener. unbind undoes this and may
 * run only once.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.clearedittext.ClearEditText;
import com.norlario.qd.module.qdt.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * The button is kept so unbind can remove its click listener.
   */
  private View view2165;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    target.tvAddCardNo = Utils.findRequiredViewAsType(source, R.id.tv_add_card_no, "field 'tvAddCardNo'", TextView.class);
    target.etAddCardName = Utils.findRequiredViewAsType(source, R.id.et_add_card_name, "field 'etAddCardName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_card, "method 'onClick'");
    view2165 = view;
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
    AddCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCardNo = null;
    target.tvAddCardNo = null;
    target.etAddCardName = null;

    // Removing the listener stops the button from calling back into a released activity.
    view2165.setOnClickListener(null);
    view2165 = null;
  }
}
