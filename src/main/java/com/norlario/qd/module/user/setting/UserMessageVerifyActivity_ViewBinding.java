/*
 * Connects UserMessageVerifyActivity's layout views to its fields and sends clicks on six views to
 * its onViewClicked method, then undoes both in unbind. The constructor looks each id up under a
 * source root and casts it to the field's widget type. It also keeps its own reference to every
 * clickable view, so unbind can still detach the listeners after the activity's fields are nulled.
 * unbind is meant to run once per binding; a second call throws.
 */
package com.norlario.qd.module.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.user.R;

public class UserMessageVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserMessageVerifyActivity target;

  /**
   * Clickable views are held here as well as in the activity so their listeners can be removed in
   * unbind.
   */
  private View view2131427626;

  private View view2131427620;

  private View view2131427623;

  private View view2131427619;

  private View view2131427618;

  /**
   * Back view: it has no activity field, so this is the only reference unbind can use to clear its
   * listener.
   */
  private View view2131427411;

  @UiThread
  public UserMessageVerifyActivity_ViewBinding(UserMessageVerifyActivity target) {
    // Searching from the window's decor view means every id must exist somewhere in the activity's
    // whole window, not just its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageVerifyActivity_ViewBinding(final UserMessageVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type makes the lookup throw; the quoted text names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edtOldPhone = Utils.findRequiredViewAsType(source, R.id.message_old_phone, "field 'edtOldPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.message_old_phone_delete, "field 'btnOldPhoneDelete' and method 'onViewClicked'");
    target.btnOldPhoneDelete = Utils.castView(view, R.id.message_old_phone_delete, "field 'btnOldPhoneDelete'", ImageView.class);
    view2131427626 = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap runs
    // onViewClicked once; all six views share that one handler, which must tell them apart by v's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_get_old_code, "field 'btnGetOldCode' and method 'onViewClicked'");
    target.btnGetOldCode = Utils.castView(view, R.id.message_get_old_code, "field 'btnGetOldCode'", TextView.class);
    view2131427620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtOldCode = Utils.findRequiredViewAsType(source, R.id.message_old_code, "field 'edtOldCode'", EditText.class);
    target.edtNewPhone = Utils.findRequiredViewAsType(source, R.id.message_new_phone, "field 'edtNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.message_new_phone_delete, "field 'btnNewPhoneDelete' and method 'onViewClicked'");
    target.btnNewPhoneDelete = Utils.castView(view, R.id.message_new_phone_delete, "field 'btnNewPhoneDelete'", ImageView.class);
    view2131427623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_get_new_code, "field 'btnGetNewCode' and method 'onViewClicked'");
    target.btnGetNewCode = Utils.castView(view, R.id.message_get_new_code, "field 'btnGetNewCode'", TextView.class);
    view2131427619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtNewCode = Utils.findRequiredViewAsType(source, R.id.message_new_code, "field 'edtNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.message_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.message_confirm, "field 'btnConfirm'", Button.class);
    view2131427618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click is bound here: the activity has no field for the back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131427411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageVerifyActivity target = this.target;
    // Reading target into a local first lets the method clear this.target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after it is done with them.
    target.title = null;
    target.edtOldPhone = null;
    target.btnOldPhoneDelete = null;
    target.btnGetOldCode = null;
    target.edtOldCode = null;
    target.edtNewPhone = null;
    target.btnNewPhoneDelete = null;
    target.btnGetNewCode = null;
    target.edtNewCode = null;
    target.btnConfirm = null;

    // Removing the listeners breaks each view's link, through its anonymous listener, back to the
    // activity.
    view2131427626.setOnClickListener(null);
    view2131427626 = null;
    view2131427620.setOnClickListener(null);
    view2131427620 = null;
    view2131427623.setOnClickListener(null);
    view2131427623 = null;
    view2131427619.setOnClickListener(null);
    view2131427619 = null;
    view2131427618.setOnClickListener(null);
    view2131427618 = null;
    view2131427411.setOnClickListener(null);
    view2131427411 = null;
  }
}
