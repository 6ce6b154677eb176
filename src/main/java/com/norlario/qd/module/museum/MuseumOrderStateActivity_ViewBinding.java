/*
 * Connects MuseumOrderStateActivity's annotated fields to views found under a given root and
 * routes clicks on the cancel, buy and back views to its onViewClick. The constructor does every
 * lookup and wires every listener in one pass. unbind undoes this by nulling the activity's fields
 * and detaching the three click listeners, and it can succeed only once per binding.
 */
package com.norlario.qd.module.museum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.norlario.qd.module.museum.widget.CustomRoundAngleImageView;

/**
 * <p>详细描述：博物馆订单状态详情</p>
 */
public class MuseumOrderStateActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value marks the binding as already released.
     */
    private MuseumOrderStateActivity target;

    /**
     * The three clickable views are kept here so that unbind can still remove their listeners
     * after the activity's own fields are nulled.
     */
    private View viewCancel;
    private View viewBuy;
    private View viewBack;

    @UiThread
    public MuseumOrderStateActivity_ViewBinding(MuseumOrderStateActivity target) {
        // Binds against the window's decor view, so every bound id has to exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MuseumOrderStateActivity_ViewBinding(final MuseumOrderStateActivity target, View source) {
        this.target = target;
        View view;
        // Every lookup is required: ButterKnife's Utils throws if the id is missing or the view
        // has the wrong type, and the message names the field.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.museum_nested_scroll, "field 'nestedScrollView'", CustomNestedScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
        target.water_title_layout = Utils.findRequiredViewAsType(source, R.id.water_title_layout, "field 'water_title_layout'", RelativeLayout.class);
        target.topImageView = Utils.findRequiredViewAsType(source, R.id.museum_layout_top, "field 'topImageView'", ImageView.class);
        target.mOrderImg = Utils.findRequiredViewAsType(source, R.id.museum_order_img, "field 'mOrderImg'", CustomRoundAngleImageView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.museum_order_state, "field 'mTvState'", TextView.class);
        target.mTvStateTip = Utils.findRequiredViewAsType(source, R.id.museum_order_state_tip, "field 'mTvStateTip'", TextView.class);
        // The cancel view is looked up once and serves both the mTvCancel field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.museum_order_cancel, "field 'mTvCancel' and method 'onViewClick'");
        target.mTvCancel = Utils.castView(view, R.id.museum_order_cancel, "field 'mTvCancel'", TextView.class);
        viewCancel = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // double tap on cancel or buy reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.museum_order_buy, "field 'mTvBuy' and method 'onViewClick'");
        target.mTvBuy = Utils.castView(view, R.id.museum_order_buy, "field 'mTvBuy'", TextView.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvKindName = Utils.findRequiredViewAsType(source, R.id.museum_order_kind_name, "field 'mTvKindName'", TextView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.museum_order_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.museum_order_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.museum_order_count, "field 'mTvGoodsCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.museum_order_detail_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // The back view has no field in the activity; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MuseumOrderStateActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nestedScrollView = null;
        target.title = null;
        target.title_line = null;
        target.water_title_layout = null;
        target.topImageView = null;
        target.mOrderImg = null;
        target.mTvState = null;
        target.mTvStateTip = null;
        target.mTvCancel = null;
        target.mTvBuy = null;
        target.mTvKindName = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.mTvGoodsCount = null;
        target.mRecyclerView = null;
        // The listeners are detached so the views stop holding references back to the activity.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;


    }
}
