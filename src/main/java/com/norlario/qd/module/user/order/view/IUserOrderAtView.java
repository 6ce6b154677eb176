/*
 * Exposes the widgets of an order-list screen through the BaseView contract: a pull-to-refresh
 * container, the order list, and the empty and network-error placeholder layouts.
 */
package com.norlario.qd.module.user.order.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.norlario.qd.core.base.mvp.BaseView;

public interface IUserOrderAtView extends BaseView {
    /* 控制订单状态列表 */
    SwipeRefreshLayout getSwipeRefreshView();

    RecyclerView getOrderListView();

    RelativeLayout getEmptyView();

    RelativeLayout getWifiErrorView();
}
