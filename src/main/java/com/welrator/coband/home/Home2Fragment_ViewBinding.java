/*
 * Connects Home2Fragment's annotated fields and its onViewClicked handler to the views of the
 * inflated layout. The constructor looks up each id, assigns the typed view to the fragment field,
 * and for the six clickable ids sets a DebouncingOnClickListener that forwards to onViewClicked.
 * Those six views are also kept in this object so unbind can detach their listeners after it has
 * nulled the fragment's view fields.
 */
package com.welrator.coband.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anylife.scrolltextview.ScrollTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.welrator.coband.views.ScrollChangedNestedScrollView;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;

public class Home2Fragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private Home2Fragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View tvWeatherView;
  private View llSearchView;
  private View ivAdvertiseView;
  private View dataEmptyViewClick;
  private View ivSaomaView;
  private View imgHomeBannerCloseView;

  @UiThread
  public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_weather, "field 'tv_weather' and method 'onViewClicked'");
    target.tv_weather = Utils.castView(view, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    tvWeatherView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // processed, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search_title = Utils.findRequiredViewAsType(source, R.id.ll_search_title, "field 'll_search_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xbanner_search = Utils.findRequiredViewAsType(source, R.id.xbanner_search, "field 'xbanner_search'", XBanner.class);
    target.btn_home_search = Utils.findRequiredViewAsType(source, R.id.btn_home_search, "field 'btn_home_search'", TextView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollChangedNestedScrollView.class);
    target.rv_fixed_list = Utils.findRequiredViewAsType(source, R.id.rv_fixed_list, "field 'rv_fixed_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_advertise, "field 'iv_advertise' and method 'onViewClicked'");
    target.iv_advertise = Utils.castView(view, R.id.iv_advertise, "field 'iv_advertise'", ImageView.class);
    ivAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner_advertise = Utils.findRequiredViewAsType(source, R.id.banner_advertise, "field 'banner_advertise'", Banner.class);
    target.rv_app = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rv_app'", RecyclerView.class);
    target.banner_app = Utils.findRequiredViewAsType(source, R.id.banner_app, "field 'banner_app'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.data_empty_view, "field 'data_empty_view' and method 'onViewClicked'");
    // data_empty_view is a plain View field, so no cast is needed.
    target.data_empty_view = view;
    dataEmptyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvHomeBanner = Utils.findRequiredViewAsType(source, R.id.tv_home_banner, "field 'tvHomeBanner'", ScrollTextView.class);
    target.rlHomeNotice = Utils.findRequiredViewAsType(source, R.id.rl_home_notice, "field 'rlHomeNotice'", RelativeLayout.class);
    target.flReactnative = Utils.findRequiredViewAsType(source, R.id.fl_reactnative, "field 'flReactnative'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_saoma, "field 'iv_saoma' and method 'onViewClicked'");
    target.iv_saoma = Utils.castView(view, R.id.iv_saoma, "field 'iv_saoma'", ImageView.class);
    ivSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red dot is bound as a plain View with no click listener.
    target.home_msg_red = Utils.findRequiredView(source, R.id.home_msg_red, "field 'home_msg_red'");
    // The close icon has no fragment field, only a click listener, so just the local reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.img_home_banner_close, "method 'onViewClicked'");
    imgHomeBannerCloseView = view;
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
    Home2Fragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure in the steps below still leaves this binding marked as
    // unbound.
    this.target = null;

    target.tv_weather = null;
    target.ll_search_title = null;
    target.ll_search = null;
    target.xbanner_search = null;
    target.btn_home_search = null;
    target.mRefreshlayout = null;
    target.nestedScrollView = null;
    target.rv_fixed_list = null;
    target.iv_advertise = null;
    target.banner_advertise = null;
    target.rv_app = null;
    target.banner_app = null;
    target.recyclerView = null;
    target.data_empty_view = null;
    target.tv_time = null;
    target.tvHomeBanner = null;
    target.rlHomeNotice = null;
    target.flReactnative = null;
    target.iv_saoma = null;
    target.home_msg_red = null;

    // Listeners are removed so the views no longer hold the listener objects, which refer back to
    // the fragment.
    tvWeatherView.setOnClickListener(null);
    tvWeatherView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivAdvertiseView.setOnClickListener(null);
    ivAdvertiseView = null;
    dataEmptyViewClick.setOnClickListener(null);
    dataEmptyViewClick = null;
    ivSaomaView.setOnClickListener(null);
    ivSaomaView = null;
    imgHomeBannerCloseView.setOnClickListener(null);
    imgHomeBannerCloseView = null;
  }
}
