/*
 * Binds the result activity's title text, finish text and both banners by id, and routes clicks on
 * the finish text and the toolbar back view to onViewClicked through debouncing listeners. unbind
 * nulls those fields, detaches both listeners and throws if it is called a second time.
 */
package com.norlario.qd.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class GxpayResultActivity_ViewBinding implements Unbinder {
  private GxpayResultActivity target;

  private View tvFinishView;
  private View toolbarLeftView;

  @UiThread
  public GxpayResultActivity_ViewBinding(GxpayResultActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GxpayResultActivity_ViewBinding(final GxpayResultActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The finish text is both a field and a click source, so it is looked up once, cast for the
    // field and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner_advertise_1 = Utils.findRequiredViewAsType(source, R.id.banner_advertise_1, "field 'banner_advertise_1'", Banner.class);
    target.banner_advertise_2 = Utils.findRequiredViewAsType(source, R.id.banner_advertise_2, "field 'banner_advertise_2'", Banner.class);
    // The toolbar back view only takes a click; no field holds it, and it is kept solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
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
    GxpayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTvFinish = null;
    target.banner_advertise_1 = null;
    target.banner_advertise_2 = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
