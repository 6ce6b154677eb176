/*
 * Connects a SmartEduActivity to its layout through ButterKnife: the constructor finds each view
 * by ID under a root view, stores it in the activity's fields, and gives seven views debounced
 * click listeners that all call target.onClick. Those seven views are also held here so that
 * unbind, which may run only once, can detach their listeners after clearing the activity's
 * fields.
 */
package com.welrator.coband.home.smartedu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.welrator.coband.views.TouchScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SmartEduActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which marks the binding as cleared.
   */
  private SmartEduActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners from the same views.
   */
  private View llSelectTypeView;

  private View llSelectAreaView;

  private View llSelectOrderView;

  private View llSelectListView;

  private View tvNoMoreView;

  private View viewHalfTransparentView;

  /**
   * back is bound only for its click, so this is the sole reference to it.
   */
  private View backView;

  @UiThread
  public SmartEduActivity_ViewBinding(SmartEduActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window, and the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartEduActivity_ViewBinding(final SmartEduActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view so the same instance can be cast into a field, kept
    // for unbind and given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.banner_advertise = Utils.findRequiredViewAsType(source, R.id.banner_advertise, "field 'banner_advertise'", Banner.class);
    target.banner_advertise_1 = Utils.findRequiredViewAsType(source, R.id.banner_advertise_1, "field 'banner_advertise_1'", Banner.class);
    target.banner_advertise_2 = Utils.findRequiredViewAsType(source, R.id.banner_advertise_2, "field 'banner_advertise_2'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TouchScrollView.class);
    target.rl_org = Utils.findRequiredViewAsType(source, R.id.rl_org, "field 'rl_org'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'll_select_type' and method 'onClick'");
    target.ll_select_type = Utils.castView(view, R.id.ll_select_type, "field 'll_select_type'", LinearLayout.class);
    llSelectTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once, and since every listener calls the same
    // target.onClick, that method must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_select_type = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tv_select_type'", TextView.class);
    target.iv_select_type = Utils.findRequiredViewAsType(source, R.id.iv_select_type, "field 'iv_select_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'll_select_area' and method 'onClick'");
    target.ll_select_area = Utils.castView(view, R.id.ll_select_area, "field 'll_select_area'", LinearLayout.class);
    llSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_select_area = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tv_select_area'", TextView.class);
    target.iv_select_area = Utils.findRequiredViewAsType(source, R.id.iv_select_area, "field 'iv_select_area'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_order, "field 'll_select_order' and method 'onClick'");
    target.ll_select_order = Utils.castView(view, R.id.ll_select_order, "field 'll_select_order'", LinearLayout.class);
    llSelectOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_select_order = Utils.findRequiredViewAsType(source, R.id.tv_select_order, "field 'tv_select_order'", TextView.class);
    target.iv_select_order = Utils.findRequiredViewAsType(source, R.id.iv_select_order, "field 'iv_select_order'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_list, "field 'll_select_list' and method 'onClick'");
    target.ll_select_list = Utils.castView(view, R.id.ll_select_list, "field 'll_select_list'", LinearLayout.class);
    llSelectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_select_list_content = Utils.findRequiredViewAsType(source, R.id.ll_select_list_content, "field 'll_select_list_content'", LinearLayout.class);
    target.rv_select = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rv_select'", RecyclerView.class);
    target.rv_select_item = Utils.findRequiredViewAsType(source, R.id.rv_select_item, "field 'rv_select_item'", RecyclerView.class);
    target.rv_org = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'rv_org'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_more, "field 'tv_no_more' and method 'onClick'");
    target.tv_no_more = Utils.castView(view, R.id.tv_no_more, "field 'tv_no_more'", TextView.class);
    tvNoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_half_transparent, "field 'view_half_transparent' and method 'onClick'");
    target.view_half_transparent = view;
    viewHalfTransparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back goes into no activity field and is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the check and the field wipes below use the same
    // reference after this.target is cleared.
    SmartEduActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree after the activity
    // is done with it.
    target.title = null;
    target.banner_advertise = null;
    target.banner_advertise_1 = null;
    target.banner_advertise_2 = null;
    target.recyclerView = null;
    target.mRefreshlayout = null;
    target.scrollView = null;
    target.rl_org = null;
    target.ll_select_type = null;
    target.tv_select_type = null;
    target.iv_select_type = null;
    target.ll_select_area = null;
    target.tv_select_area = null;
    target.iv_select_area = null;
    target.ll_select_order = null;
    target.tv_select_order = null;
    target.iv_select_order = null;
    target.ll_select_list = null;
    target.ll_select_list_content = null;
    target.rv_select = null;
    target.rv_select_item = null;
    target.rv_org = null;
    target.tv_no_more = null;
    target.view_half_transparent = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target and would otherwise keep the activity reachable from its view.
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
    llSelectAreaView.setOnClickListener(null);
    llSelectAreaView = null;
    llSelectOrderView.setOnClickListener(null);
    llSelectOrderView = null;
    llSelectListView.setOnClickListener(null);
    llSelectListView = null;
    tvNoMoreView.setOnClickListener(null);
    tvNoMoreView = null;
    viewHalfTransparentView.setOnClickListener(null);
    viewHalfTransparentView = null;
    // back's listener is cleared as well, because backView is the only place this class keeps that
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
