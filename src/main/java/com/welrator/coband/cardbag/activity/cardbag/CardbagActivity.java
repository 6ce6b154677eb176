/*
 * A standalone card bag screen that looks up its views by hand and binds CardbagPresenter's four
 * adapters to non-scrolling lists. Every load goes through mPresenter.getData. The back button and
 * the four "全部" labels share one onClick, and the labels open the same list screens as the card
 * bag tab.
 */
package com.welrator.coband.cardbag.activity.cardbag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.activity.NotuseListActivity;

/**
 * Card bag as a screen of its own: the same four sections as the card bag tab (cards, coupons,
 * union coupons, unused tickets), loaded in one chain by CardbagPresenter, which also moves the
 * non-empty sections up inside ll_list_box.
 */
public class CardbagActivity extends BaseActivity<CardbagActivity, CardbagPresenter> implements View.OnClickListener {

    /**
     * These fields are package-private, so CardbagPresenter, which is in this package, can reach
     * them; all are set in initView and are null before it runs.
     */
    TextView tv_bag_all;
    TextView tv_quan_all;
    TextView tv_union_all;
    TextView tv_notuse_all;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout ll_list_box;
    ViewGroup quan_container;
    ViewGroup union_container;
    ViewGroup nouse_container;

    @Override
    protected int initLayout() {
        return R.layout.activity_cardbag;
    }

    @Override
    protected CardbagPresenter createPresenter() {
        return new CardbagPresenter(this, this);
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        tv_bag_all = findViewById(R.id.tv_bag_all);
        tv_quan_all = findViewById(R.id.tv_quan_all);
        tv_union_all = findViewById(R.id.tv_union_all);
        tv_notuse_all = findViewById(R.id.tv_notuse_all);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        ll_list_box = findViewById(R.id.ll_list_box);
        quan_container = findViewById(R.id.quan_container);
        union_container = findViewById(R.id.union_container);
        nouse_container = findViewById(R.id.nouse_container);
        findViewById(R.id.back).setOnClickListener(this);
        tv_bag_all.setOnClickListener(this);
        tv_quan_all.setOnClickListener(this);
        tv_union_all.setOnClickListener(this);
        tv_notuse_all.setOnClickListener(this);

        // The lists show whatever the presenter puts into these adapter instances.
        initList(findViewById(R.id.rv_bag), mPresenter.mCardAdapter);
        initList(findViewById(R.id.rv_quan), mPresenter.mQuanAdapter);
        initList(findViewById(R.id.rv_union), mPresenter.mUnionAdapter);
        initList(findViewById(R.id.rv_notuse), mPresenter.mNotuseAdapter);
        // A card tap passes the card bean at that position to the shared navigation, with this
        // activity as the context.
        mPresenter.mCardAdapter.setOnItemClickListener((adapter, v, position) ->
                ARouterUtils.navigation(mPresenter.mCardAdapter.getData().get(position), this));
        // A deleted coupon reloads the bag.
        mPresenter.mQuanAdapter.setOnItemRefreshListener(() -> mPresenter.getData(false));
        mPresenter.mUnionAdapter.setOnItemRefreshListener(() -> mPresenter.getData(false));
        // A pull reloads the same way a coupon deletion does, passing false.
        swipeRefresh.setOnRefreshListener(() -> mPresenter.getData(false));
    }

    private void initList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Each list refuses vertical and nested scrolling, so its rows are laid out in full and
        // the page scrolls as a whole.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Only this first load passes true; every later load, from a pull or a deleted coupon,
        // passes false.
        mPresenter.getData(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bag_all:
                ARouterUtils.navigation("/app/CardListActivity");
                break;
            case R.id.tv_quan_all:
                // isUnion false lists the ordinary coupons and true lists the union pay ones, both
                // on one screen.
                Bundle quan = new Bundle();
                quan.putBoolean("isUnion", false);
                ARouterUtils.navigation("/app/MyCouponListActivity", quan);
                break;
            case R.id.tv_union_all:
                Bundle union = new Bundle();
                union.putBoolean("isUnion", true);
                ARouterUtils.navigation("/app/MyCouponListActivity", union);
                break;
            case R.id.tv_notuse_all:
                // The unused section starts its activity with an explicit Intent instead of a
                // route and passes TICKETSTATE 1.
                Intent intent = new Intent(this, NotuseListActivity.class);
                intent.putExtra("TICKETSTATE", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
