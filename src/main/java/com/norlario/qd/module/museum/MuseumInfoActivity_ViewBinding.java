/*
 * Connects MuseumInfoActivity's annotated view fields and its click handler to views in the
 * activity's layout. The constructor looks up each view by id and fails if any required view is
 * missing or has the wrong type. It attaches debouncing listeners to the back button and the four
 * tab rows, and all of them forward to onViewClick. unbind clears the target's view fields,
 * removes the five listeners and drops its own references; a second call throws
 * IllegalStateException.
 */
package com.norlario.qd.module.museum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.core.widget.ListeningScrollView;

public class MuseumInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the binding as already released.
   */
  private MuseumInfoActivity target;

  /**
   * Kept so that unbind can remove the listener attached to this view.
   */
  private View backView;

  private View layoutBuyView;

  private View layoutMoneyView;

  private View layoutSpotView;

  private View layoutTimeView;

  @UiThread
  public MuseumInfoActivity_ViewBinding(MuseumInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuseumInfoActivity_ViewBinding(final MuseumInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception whose message names the quoted field when the id is absent
    // or the view is of another type, so one missing view stops binding.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.info_top = Utils.findRequiredViewAsType(source, R.id.info_top, "field 'info_top'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'scrollView'", ListeningScrollView.class);
    target.layout_buy_info = Utils.findRequiredViewAsType(source, R.id.layout_buy_info, "field 'layout_buy_info'", RelativeLayout.class);
    target.layout_money_info = Utils.findRequiredViewAsType(source, R.id.layout_money_info, "field 'layout_money_info'", RelativeLayout.class);
    target.layout_spot_info = Utils.findRequiredViewAsType(source, R.id.layout_spot_info, "field 'layout_spot_info'", RelativeLayout.class);
    target.layout_time_info = Utils.findRequiredViewAsType(source, R.id.layout_time_info, "field 'layout_time_info'", RelativeLayout.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_buy_line = Utils.findRequiredViewAsType(source, R.id.tv_buy_line, "field 'tv_buy_line'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_line = Utils.findRequiredViewAsType(source, R.id.tv_money_line, "field 'tv_money_line'", TextView.class);
    target.tv_spot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tv_spot'", TextView.class);
    target.tv_spot_line = Utils.findRequiredViewAsType(source, R.id.tv_spot_line, "field 'tv_spot_line'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time_line = Utils.findRequiredViewAsType(source, R.id.tv_time_line, "field 'tv_time_line'", TextView.class);
    target.details_buy = Utils.findRequiredViewAsType(source, R.id.details_buy, "field 'details_buy'", TextView.class);
    target.details_money = Utils.findRequiredViewAsType(source, R.id.details_money, "field 'details_money'", TextView.class);
    target.details_spot = Utils.findRequiredViewAsType(source, R.id.details_spot, "field 'details_spot'", TextView.class);
    target.details_time = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'details_time'", TextView.class);
    // The one view local is reused for each clickable view, and each view is also stored in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's re-enable
    // post has run, so a fast double tap on any bound view calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click passes the clicked view itself, and onViewClick branches on that view's id.
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy, "method 'onViewClick'");
    layoutBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_money, "method 'onViewClick'");
    layoutMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_spot, "method 'onViewClick'");
    layoutSpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClick'");
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MuseumInfoActivity target = this.target;
    // Copying target to a local and then nulling the field makes a second unbind throw instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets them stop holding the view tree, and activity code that
    // runs after unbind sees null views.
    target.titleText = null;
    target.info_top = null;
    target.scrollView = null;
    target.layout_buy_info = null;
    target.layout_money_info = null;
    target.layout_spot_info = null;
    target.layout_time_info = null;
    target.tv_buy = null;
    target.tv_buy_line = null;
    target.tv_money = null;
    target.tv_money_line = null;
    target.tv_spot = null;
    target.tv_spot_line = null;
    target.tv_time = null;
    target.tv_time_line = null;
    target.details_buy = null;
    target.details_money = null;
    target.details_spot = null;
    target.details_time = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    layoutBuyView.setOnClickListener(null);
    layoutBuyView = null;
    layoutMoneyView.setOnClickListener(null);
    layoutMoneyView = null;
    layoutSpotView.setOnClickListener(null);
    layoutSpotView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
  }
}
