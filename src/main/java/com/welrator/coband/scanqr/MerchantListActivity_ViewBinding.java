/*
 * Connects MerchantListActivity's annotated view fields and its click handler to the inflated
 * layout, and disconnects them again. The constructor looks up each required view by id, assigns
 * it to the activity's fields and attaches debouncing click listeners that all forward to
 * target.onClick. The three clicked views are kept so that unbind can detach their listeners;
 * unbind clears fields and listeners and may be called only once.
 */
package com.welrator.coband.scanqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class MerchantListActivity_ViewBinding implements Unbinder {
  private MerchantListActivity target;

  /**
   * Held only so that unbind can remove its listener; the back view has no matching field in the
   * activity.
   */
  private View view2131296439;

  private View view2131299524;

  private View view2131299828;

  @UiThread
  public MerchantListActivity_ViewBinding(MerchantListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rc_merchantList = Utils.findRequiredViewAsType(source, R.id.rc_merchantList, "field 'rc_merchantList'", RecyclerView.class);
    target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    // The untyped lookup is used because the same view also receives a listener; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131299524 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, which keeps a quick double tap from
    // starting the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131299828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantListActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rc_merchantList = null;
    target.ll_cancel = null;
    target.tv_cancel = null;
    target.tv_login = null;
    target.ll_list = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listener classes.
    view2131299524.setOnClickListener(null);
    view2131299524 = null;
    view2131299828.setOnClickListener(null);
    view2131299828 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
