/*
 * ButterKnife binder for WestHeartActivity. The constructor finds each required view in the source
 * (the window's decor view by default), assigns it to the activity's fields, and attaches
 * debounced click listeners to finish, refresh and toolbar_left that all call onViewClicked.
 * unbind nulls those fields, detaches the listeners, and may run only once.
 */
package com.welrator.coband.web.westheart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.norlario.qd.core.widget.WebViewWrapper;

public class WestHeartActivity_ViewBinding implements Unbinder {
  private WestHeartActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090b58;

  private View view7f0909cb;

  private View view7f090b56;

  @UiThread
  public WestHeartActivity_ViewBinding(WestHeartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WestHeartActivity_ViewBinding(final WestHeartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field in the
    // message.
    target.mView_top = Utils.findRequiredView(source, R.id.view_top, "field 'mView_top'");
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBaseToorbar = Utils.findRequiredViewAsType(source, R.id.base_toorbar, "field 'mBaseToorbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toorbar_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.toorbar_finish, "field 'mIvFinish'", ImageView.class);
    view7f090b58 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
    view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onViewClicked'");
    target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
    view7f0909cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_left has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view7f090b56 = view;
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
    WestHeartActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView_top = null;
    target.mToolbarTitle = null;
    target.mBaseToorbar = null;
    target.mIvFinish = null;
    target.webViewWrapper = null;
    target.mRltRefresh = null;

    // Listeners are detached so the views no longer reference the activity.
    view7f090b58.setOnClickListener(null);
    view7f090b58 = null;
    view7f0909cb.setOnClickListener(null);
    view7f0909cb = null;
    view7f090b56.setOnClickListener(null);
    view7f090b56 = null;
  }
}
