/*
 * Order detail screen: it enables the base header layout, loads dm_activity_order_detail_buy, sets
 * the title "订单详情", and calls getDaa from initListener. It creates no presenter.
 */
package com.norlario.module.dm.activity;

import com.norlario.module.dm.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;

public class OrderBuyDetailActivity extends BaseActivity {
    @Override
    protected void init() {
        super.init();
        // Asks BaseActivity to use its head layout for this screen.
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_order_detail_buy;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
    }

    @Override
    protected void initListener() {
        super.initListener();
        getDaa();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void getDaa() {

    }
}
