/*
 * Lists merchant organisations for the user to pick, then opens a follow-up screen for the chosen
 * one. It attaches the presenter's adapter to the list. It loads with a dialog on first show and
 * without one on pull-to-refresh. Item taps go to the presenter's login call, which calls
 * onSelectLoginFinished once it succeeds. The result's scene picks the next route: an order list
 * for one value, or a web page at a returned URL for another.
 */
package com.welrator.coband.my.trader;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.welrator.coband.my.trader.bean.MerchantLogin;
import com.welrator.coband.my.trader.bean.MerchantOrgInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;

@Route(path = "/app/TradeCenterActivity")
public class TradeCenterActivity extends BaseActivity<TradeCenterActivity, TradeCenterPresenter> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected TradeCenterPresenter createPresenter() {
        // The activity is passed both as the lifecycle provider and as the context.
        return new TradeCenterPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_trader_center;
    }


    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("请选择商户");
        initRecyclerView();
        // true shows the loading dialog for the first load. Refreshes pass false, since the swipe
        // spinner already shows progress.
        mPresenter.getData(true);
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.mAdapter);
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(false);
            }
        });
        mPresenter.mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped organisation is taken from the adapter's current rows and handed to
                // the login call.
                mPresenter.selectLogin(mPresenter.mAdapter.getItem(position));
            }
        });

    }

    public void onSelectLoginFinished(MerchantOrgInfo orgInfo, MerchantLogin result) {

        // The literal comes first, so a null scene simply fails the match. A scene other than
        // these two navigates nowhere.
        if ("drug".equals(result.getScene())) {
            Bundle bundle = new Bundle();
            // The order list receives only the organisation name, under the key "name".
            bundle.putString("name", orgInfo.getOrgName());
            ARouterUtils.navigation("/app/TradeOrderListActivity", bundle);

        } else if ("edu".equals(result.getScene())) {
            Bundle bundle = new Bundle();
            // The web screen gets the URL from the login result and the organisation name as its
            // title.
            bundle.putString("url", result.getEduUrl());
            bundle.putString("title", orgInfo.getOrgName());
            ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle);
        }
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        int id = v.getId();
        // back is the only view bound to this handler.
        if (id == R.id.back) {
            finish();
        }
    }
}
