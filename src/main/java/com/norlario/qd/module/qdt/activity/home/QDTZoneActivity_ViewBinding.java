/*
 * Connects QDTZoneActivity to its layout. The constructor looks up the banner, the list and the
 * three buttons, and routes each button click to the activity's onViewClicked, which dispatches on
 * the view id. The button views are kept so unbind can detach their listeners, and unbind may run
 * only once per binding.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.youth.banner.Banner;

public class QDTZoneActivity_ViewBinding implements Unbinder {
  private QDTZoneActivity target;

  private View queryRemainView;

  private View intelligenceWatchView;

  private View serviceStoreView;

  @UiThread
  public QDTZoneActivity_ViewBinding(QDTZoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDTZoneActivity_ViewBinding(final QDTZoneActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or has the wrong type, and the quoted text names
    // the field in the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvQd = Utils.findRequiredViewAsType(source, R.id.rv_qd, "field 'rvQd'", VerticalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.query_remain, "method 'onViewClicked'");
    queryRemainView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // message has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.intelligence_watch, "method 'onViewClicked'");
    intelligenceWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_store, "method 'onViewClicked'");
    serviceStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QDTZoneActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvQd = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbinding.
    queryRemainView.setOnClickListener(null);
    queryRemainView = null;
    intelligenceWatchView.setOnClickListener(null);
    intelligenceWatchView = null;
    serviceStoreView.setOnClickListener(null);
    serviceStoreView = null;
  }
}
