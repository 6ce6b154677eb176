/*
 * Connects LifePayWebActivity's view fields to views found under a source view, and sends clicks
 * on the finish icon, the refresh area and the left toolbar item to the activity's onViewClicked.
 * The one-argument constructor searches the window's decor view, so it has to run after the
 * activity has set its content view. The three view fields hold the clickable views only so that
 * unbind can detach their listeners later. unbind clears the activity's fields, and it may be
 * called only once.
 */
package com.welrator.coband.web.life;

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

public class LifePayWebActivity_ViewBinding implements Unbinder {
  private LifePayWebActivity target;

  private View view2131299160;

  private View view2131299158;

  private View view2131298763;

  @UiThread
  public LifePayWebActivity_ViewBinding(LifePayWebActivity target) {
    // Uses the whole window as the search root, so any view id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePayWebActivity_ViewBinding(final LifePayWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the quoted text names the
    // field in that error, so a layout without one of these ids fails at bind time.
    target.mView_top = Utils.findRequiredView(source, R.id.view_top, "field 'mView_top'");
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBaseToorbar = Utils.findRequiredViewAsType(source, R.id.base_toorbar, "field 'mBaseToorbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toorbar_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.toorbar_finish, "field 'mIvFinish'", ImageView.class);
    view2131299160 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
    view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onViewClicked'");
    target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
    view2131298763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view2131299158 = view;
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
    LifePayWebActivity target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView_top = null;
    target.mToolbarTitle = null;
    target.mBaseToorbar = null;
    target.mIvFinish = null;
    target.webViewWrapper = null;
    target.mRltRefresh = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which capture
    // the activity.
    view2131299160.setOnClickListener(null);
    view2131299160 = null;
    view2131298763.setOnClickListener(null);
    view2131298763 = null;
    view2131299158.setOnClickListener(null);
    view2131299158 = null;
  }
}
