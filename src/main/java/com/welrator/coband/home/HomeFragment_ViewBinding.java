/*
 * Connects HomeFragment to its inflated layout: the constructor looks up each view by id in the
 * source view, casts it to the field's type and stores it on the fragment, then attaches debounced
 * click listeners that all forward to target.onViewClicked. The four clickable views are also kept
 * in this object's own fields so that unbind can later detach their listeners. The constructor
 * must run on the UI thread, and unbind may run only once, after which the fragment's view fields
 * are null.
 */
package com.welrator.coband.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anylife.scrolltextview.ScrollTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value to detect a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * Kept here rather than read back from the fragment, because unbind clears the fragment's fields
   * before it removes these listeners.
   */
  private View dataEmptyView;
  private View ivSaoBlackView;
  private View ivSaoWhiteView;
  private View imgHomeBannerCloseView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up as a plain View first, then cast and stored,
    // then given its listener.
    View view;
    // The quoted description is used in the error raised when the id is missing from the layout or
    // the view has another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvIconList = Utils.findRequiredViewAsType(source, R.id.rv_iconList, "field 'mRvIconList'", RecyclerView.class);
    target.mRvMoresv = Utils.findRequiredViewAsType(source, R.id.rv_moresv, "field 'mRvMoresv'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", CustomNestedScrollView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
    target.mCardIconList = Utils.findRequiredViewAsType(source, R.id.card_iconList, "field 'mCardIconList'", RelativeLayout.class);
    target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", TextView.class);
    target.mView_line = Utils.findRequiredView(source, R.id.view_line, "field 'mView_line'");
    view = Utils.findRequiredView(source, R.id.data_empty_view, "field 'mLlemptyView' and method 'onViewClicked'");
    target.mLlemptyView = Utils.castView(view, R.id.data_empty_view, "field 'mLlemptyView'", RelativeLayout.class);
    dataEmptyView = view;
    // The debouncing listener forwards clicks that pass its debounce check; all four listeners
    // share onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHomeBanner = Utils.findRequiredViewAsType(source, R.id.tv_home_banner, "field 'tvHomeBanner'", ScrollTextView.class);
    target.rlHomeNotice = Utils.findRequiredViewAsType(source, R.id.rl_home_notice, "field 'rlHomeNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sao_black, "field 'iv_sao_black' and method 'onViewClicked'");
    target.iv_sao_black = Utils.castView(view, R.id.iv_sao_black, "field 'iv_sao_black'", ImageView.class);
    ivSaoBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sao_white, "field 'iv_sao_white' and method 'onViewClicked'");
    target.iv_sao_white = Utils.castView(view, R.id.iv_sao_white, "field 'iv_sao_white'", ImageView.class);
    ivSaoWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close image has no fragment field, so this binding's own field is the only reference
    // used to remove its listener.
    view = Utils.findRequiredView(source, R.id.img_home_banner_close, "method 'onViewClicked'");
    imgHomeBannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvIconList = null;
    target.mRvMoresv = null;
    target.mScrollView = null;
    target.mRefreshlayout = null;
    target.mCardIconList = null;
    target.mToolbar_title = null;
    target.mView_line = null;
    target.mLlemptyView = null;
    target.tvHomeBanner = null;
    target.rlHomeNotice = null;
    target.iv_sao_black = null;
    target.iv_sao_white = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held by the
    // view.
    dataEmptyView.setOnClickListener(null);
    dataEmptyView = null;
    ivSaoBlackView.setOnClickListener(null);
    ivSaoBlackView = null;
    ivSaoWhiteView.setOnClickListener(null);
    ivSaoWhiteView = null;
    imgHomeBannerCloseView.setOnClickListener(null);
    imgHomeBannerCloseView = null;
  }
}
