/*
 * Wires MerChantLoginNoticeActivity's views in the ButterKnife style. The constructor finds the
 * title, confirm, refuse and back views, stores them in the activity's fields, and routes all
 * three clicks to the activity's onClick. unbind undoes this once, clearing the fields and
 * detaching the listeners.
 */
package com.welrator.coband.scanqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class MerChantLoginNoticeActivity_ViewBinding implements Unbinder {
  private MerChantLoginNoticeActivity target;

  private View viewBack;

  private View viewConfirm;

  private View viewRefuse;

  @UiThread
  public MerChantLoginNoticeActivity_ViewBinding(MerChantLoginNoticeActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerChantLoginNoticeActivity_ViewBinding(final MerChantLoginNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent, and this string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm does not
    // start a second login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerChantLoginNoticeActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_confirm = null;
    target.tv_refuse = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
