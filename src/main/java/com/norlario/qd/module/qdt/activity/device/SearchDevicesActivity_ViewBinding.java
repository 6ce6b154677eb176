/*
 * Connects SearchDevicesActivity's annotated fields to views found by id under a root view, and
 * connects the search and cancel views to startScan and stopScan through debouncing click
 * listeners. The two clickable views are kept in fields so that unbind can detach their listeners.
 * unbind then clears every bound field and may run only once.
 */
package com.norlario.qd.module.qdt.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class SearchDevicesActivity_ViewBinding implements Unbinder {
  private SearchDevicesActivity target;

  private View view2131427647;

  private View view2131427428;

  @UiThread
  public SearchDevicesActivity_ViewBinding(SearchDevicesActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDevicesActivity_ViewBinding(final SearchDevicesActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.aidu_scan_devices_list, "field 'list'", ListView.class);
    target.searchImging = Utils.findRequiredViewAsType(source, R.id.aidu_search_conecting, "field 'searchImging'", ImageView.class);
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.device_title, "field 'searchTitle'", TextView.class);
    // The search view both fills deviceSerchBtn and triggers startScan, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.device_seach, "field 'deviceSerchBtn' and method 'startScan'");
    target.deviceSerchBtn = Utils.castView(view, R.id.device_seach, "field 'deviceSerchBtn'", TextView.class);
    view2131427647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startScan();
      }
    });
    target.txtWatchNotFound = Utils.findRequiredViewAsType(source, R.id.txt_watch_not_found, "field 'txtWatchNotFound'", TextView.class);
    // The cancel view is needed only for its click, so no field is set.
    view = Utils.findRequiredView(source, R.id.aidu_search_cacle, "method 'stopScan'");
    view2131427428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDevicesActivity target = this.target;
    // A second unbind fails because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.searchImging = null;
    target.searchTitle = null;
    target.deviceSerchBtn = null;
    target.txtWatchNotFound = null;

    view2131427647.setOnClickListener(null);
    view2131427647 = null;
    view2131427428.setOnClickListener(null);
    view2131427428 = null;
  }
}
