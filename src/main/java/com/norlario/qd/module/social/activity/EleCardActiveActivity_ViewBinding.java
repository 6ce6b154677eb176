/*
 * Connects an EleCardActiveActivity to its layout by finding each view it uses and storing it in
 * the matching field, then routes taps on the confirm view to the activity's onClick. unbind
 * undoes this: it clears the fields, removes the click listener and can run only once.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleCardActiveActivity_ViewBinding implements Unbinder {
  private EleCardActiveActivity target;

  /**
   * Keeps the confirm view so unbind can remove its click listener after the activity's own field
   * has been cleared.
   */
  private View view2131427845;

  @UiThread
  public EleCardActiveActivity_ViewBinding(EleCardActiveActivity target) {
    // With no source view given, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleCardActiveActivity_ViewBinding(final EleCardActiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or the view has a different type;
    // the quoted text names the field in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.tv_cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tv_cardNum'", TextView.class);
    target.tv_cardShiBie = Utils.findRequiredViewAsType(source, R.id.tv_cardShiBie, "field 'tv_cardShiBie'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    // The confirm view is fetched as a plain View first because it both fills a field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131427845 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // leads to one onClick.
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
    EleCardActiveActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of acting on
    // stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_id = null;
    target.tv_district = null;
    target.tv_cardNum = null;
    target.tv_cardShiBie = null;
    target.edt_phone = null;
    target.edt_address = null;
    target.edt_remark = null;
    target.tv_confirm = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    view2131427845.setOnClickListener(null);
    view2131427845 = null;
  }
}
