/*
 * Connects a RefuseSortActivity to its layout: it looks up each view by id, stores seven of them
 * in the activity's fields, and attaches click listeners to seven views. Every listener forwards
 * the clicked view to the activity's single onViewClicked method, which tells them apart by id.
 * unbind reverses this work. It may be called only once after construction, because the cleared
 * target is what marks the bindings as gone.
 */
package com.norlario.qd.module.refuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class RefuseSortActivity_ViewBinding implements Unbinder {
  private RefuseSortActivity target;

  /**
   * Each click source is kept here so unbind can detach its listener; only tv_phone is also stored
   * on the activity.
   */
  private View tvPhoneView;

  private View toolbarLeftView;

  private View ivQrcodeView;

  private View ivUsemethodsView;

  private View ivRecordhisView;

  private View lltChangeView;

  private View ivIntechangeView;

  @UiThread
  public RefuseSortActivity_ViewBinding(RefuseSortActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseSortActivity_ViewBinding(final RefuseSortActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvCurrentBP = Utils.findRequiredViewAsType(source, R.id.tv_currentBP, "field 'mTvCurrentBP'", TextView.class);
    target.mTvPuttingCount = Utils.findRequiredViewAsType(source, R.id.tv_puttingCount, "field 'mTvPuttingCount'", TextView.class);
    target.mTvAccumulatedBP = Utils.findRequiredViewAsType(source, R.id.tv_accumulatedBP, "field 'mTvAccumulatedBP'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvLogoname = Utils.findRequiredViewAsType(source, R.id.tv_logoname, "field 'mTvLogoname'", TextView.class);
    // tv_phone is both a field and a click source, so it is found once as a plain View and then
    // cast. The field and the listener share that one instance.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener filters rapid repeat taps before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are click sources only; none of them is written into an activity field.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onViewClicked'");
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_usemethods, "method 'onViewClicked'");
    ivUsemethodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recordhis, "method 'onViewClicked'");
    ivRecordhisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_change, "method 'onViewClicked'");
    lltChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_intechange, "method 'onViewClicked'");
    ivIntechangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and nulled first, so a second unbind hits the null check and
    // throws.
    RefuseSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mBanner = null;
    target.mTvCurrentBP = null;
    target.mTvPuttingCount = null;
    target.mTvAccumulatedBP = null;
    target.mIvLogo = null;
    target.mTvLogoname = null;
    target.mTvPhone = null;

    // Removing each listener drops the inner-class reference that points back to the target.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    ivUsemethodsView.setOnClickListener(null);
    ivUsemethodsView = null;
    ivRecordhisView.setOnClickListener(null);
    ivRecordhisView = null;
    lltChangeView.setOnClickListener(null);
    lltChangeView = null;
    ivIntechangeView.setOnClickListener(null);
    ivIntechangeView = null;
  }
}
