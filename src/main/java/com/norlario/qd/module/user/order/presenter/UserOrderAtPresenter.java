/*
 * Loads the paged order list for one status tab and keeps the fragment's list, empty view,
 * load-more footer and refresh spinner in step with each response. getOrderList maps a tab index
 * to a server status filter and getDataFromServer sends the request; the first non-empty page 1
 * wires the RecyclerView once, and later pages append to the same orderLists. initFreshListener
 * must run after the view is attached: pull-to-refresh restarts at page 1, and scrolling to the
 * end asks for the next page after a one-second delay. Tapping a row opens a detail screen chosen
 * by the order's kind code and state.
 */
package com.norlario.qd.module.user.order.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.order.EduOrderDetailsActivity;
import com.norlario.qd.module.user.order.UserOrderDetailsActivity;
import com.norlario.qd.module.user.order.adapter.OrderListDataAdapter;
import com.norlario.qd.module.user.order.bean.OrderList;
import com.norlario.qd.module.user.order.bean.OrderListData;
import com.norlario.qd.module.user.order.view.IUserOrderAtView;
import com.norlario.qd.module.user.widget.UserLoadMoreWrapper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UserOrderAtPresenter extends BasePresenter<IUserOrderAtView> {
    /**
     * Backing list shared by the adapter and the row click listener; page 1 results replace its
     * contents and later pages append to it.
     */
    private List<OrderList> orderLists = new ArrayList<>();
    private OrderListDataAdapter orderDataAdapter;
    private UserLoadMoreWrapper loadMoreWrapper;
    /**
     * Placeholder until a response supplies the server's count; load-more and the end-of-list
     * checks compare orderLists.size() against it.
     */
    private int total = 100000;
    private int pageSize = 10;
    private int page = 1;
    private int totalPages;
    private int currentItem;
    /**
     * While true, every successful response rebuilds the adapter and wrapper; it turns false only
     * once a non-empty page 1 has wired them to the RecyclerView.
     */
    private boolean isLoadDataSuccess = true;

    public UserOrderAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    /**
     * 获取订单列表
     *
     * @param item 选项
     * @param page 页码
     */
    public void getOrderList(int item, int page) {
        // Item and page are saved before the attach check, so refresh and load-more reuse them
        // even when this call sends nothing.
        this.currentItem = item;
        this.page = page;
        if (!isViewAttached()) {
            return;
        }
        // Tab 0 sends an empty filter for all orders and tabs 1 to 4 send codes 1, 20, 5 and 6;
        // any other index sends no request.
        switch (item) {
            case 0:
                getDataFromServer("");//全部
                break;
            case 1:
                getDataFromServer("1");//待付款
                break;
            case 2:
                getDataFromServer("20");//待执行
                break;
            case 3:
                getDataFromServer("5");//已完成
                break;
            case 4:
                getDataFromServer("6");//已取消
                break;
        }

    }

    private void getDataFromServer(String orderType) {
        // Both overlays are hidden before each request; only the response decides whether the
        // empty view returns.
        getView().getEmptyView().setVisibility(View.GONE);
        getView().getWifiErrorView().setVisibility(View.GONE);
        UserNewModule.getInstance().getOrderList(orderType, page, pageSize, new UserBaseHttpObserver<BaseResBean<OrderListData>>() {
            @Override
            public void onSuccess(BaseResBean<OrderListData> appBaseResponse) {
                // The response can arrive after the view is gone, so each callback checks again
                // before touching it.
                if (!isViewAttached()) {
                    return;
                }
                if (isLoadDataSuccess) {
                    orderDataAdapter = new OrderListDataAdapter(mContext, orderLists);
                    loadMoreWrapper = new UserLoadMoreWrapper(orderDataAdapter);
                }
                //进行解析
                OrderListData data = appBaseResponse.getResult();
                total = data.getTotal();
                List<OrderList> list = data.getItems();
                if (list != null && list.size() > 0) {
                    getView().getOrderListView().setVisibility(View.VISIBLE);
                    // Page 1 clears first, so a refresh or tab reload replaces rows instead of
                    // appending them.
                    if (page == 1) {
                        orderLists.clear();
                    }
                    orderLists.addAll(list);
                    if (page == 1) {
                        if (isLoadDataSuccess) {
                            isLoadDataSuccess = false;
                            initListView();
                        }
                        // The end is found by exact count: with total 23 and page size 10, pages
                        // bring the list to 10, 20, then 23, and only the third sets LOADING_END.
                        if (orderLists.size() == total) {
                            loadMoreWrapper.setLoadState(UserLoadMoreWrapper.LOADING_END);
                        } else {
                            loadMoreWrapper.notifyDataSetChanged();
                            loadMoreWrapper.setLoadState(UserLoadMoreWrapper.LOADING_COMPLETE);
                        }

                    } else {
                        if (orderLists.size() == total) {
                            loadMoreWrapper.setLoadState(UserLoadMoreWrapper.LOADING_END);
                        } else {
                            loadMoreWrapper.notifyDataSetChanged();
                            loadMoreWrapper.setLoadState(UserLoadMoreWrapper.LOADING_COMPLETE);
                        }
                    }
                } else {
                    // An empty page 1 drops the rows of the previous tab or load.
                    if (page == 1) {
                        orderLists.clear();
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                    // An empty page with a nonzero total leaves the list as it is; the empty view
                    // appears only when the server reports zero orders.
                    if (total == 0) {
                        getView().getEmptyView().setVisibility(View.VISIBLE);
                        getView().getOrderListView().setVisibility(View.GONE);
                    }

                }

                // The spinner is stopped on every success path, whether or not rows arrived.
                if (getView().getSwipeRefreshView() != null && getView().getSwipeRefreshView().isRefreshing()) {
                    getView().getSwipeRefreshView().setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtils.isEmpty(errorMsg)) {
                    getView().showError(errorMsg);
                }
                //关闭上拉加载动画
                if (errorCode == 200 && page != 1 && orderLists != null && orderLists.size() > 0) {
                    // Reached when code 200 comes back for a later page while rows are shown: the
                    // footer ends and the list stays visible.
                    loadMoreWrapper.setLoadState(UserLoadMoreWrapper.LOADING_END);
                } else {
                    // Code 1002 keeps existing rows visible and shows the empty view only when
                    // none are loaded; every other failure hides the list and shows the empty
                    // view.
                    if (errorCode == 1002) {
                        if (StringUtil.noEmptyList(orderLists)) {
                            getView().getOrderListView().setVisibility(View.VISIBLE);
                            getView().getEmptyView().setVisibility(View.GONE);
                        } else {
                            getView().getOrderListView().setVisibility(View.GONE);
                            getView().getEmptyView().setVisibility(View.VISIBLE);
                        }


                    } else {
                        getView().getOrderListView().setVisibility(View.GONE);
                        getView().getEmptyView().setVisibility(View.VISIBLE);

                    }
                }

                if (getView().getSwipeRefreshView() != null && getView().getSwipeRefreshView().isRefreshing()) {
                    getView().getSwipeRefreshView().setRefreshing(false);
                }
            }
        });
    }

    /**
     * 初始化订单列表
     */
    private void initListView() {
        // Runs once per presenter, because the flag is cleared just before the call, so the layout
        // manager, wrapper and click listener are attached a single time.
        getView().getOrderListView().setLayoutManager(new LinearLayoutManager(mContext));
        getView().getOrderListView().setAdapter(loadMoreWrapper);
        orderDataAdapter.setOnItemClickListener((view, position) -> {
            // Rows are read from orderLists at tap time, so the position indexes the current
            // contents.
            String kindCode = orderLists.get(position).getKindCode();
            // The empty check comes first, so a null kind code never reaches equals.
            if (!StringUtil.isEmptyStr(kindCode) && kindCode.equals("SDWH")) {
                //博物馆订单，按状态跳转不同页面
                int state = orderLists.get(position).getState();
                // States 20, 22, 23 and 24 all open the payment detail route; any other museum
                // state opens the order state route, each passing the trade id as "TradeId".
                if (state == 20) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TradeId", orderLists.get(position).getTradeId());
                    ARouterUtils.navigation("/module_museum/mspay/paydetail/PayDetailActivity", bundle);
                } else if (state == 22 || state == 23 || state == 24) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TradeId", orderLists.get(position).getTradeId());
                    ARouterUtils.navigation("/module_museum/mspay/paydetail/PayDetailActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("TradeId", orderLists.get(position).getTradeId());
                    ARouterUtils.navigation("/module_museum/MuseumOrderStateActivity", bundle);
                }
            } else if (TextUtils.equals("JYJF", kindCode)) {
                Intent intent = new Intent();
                intent.setClass(mContext, EduOrderDetailsActivity.class);
                intent.putExtra("TradeId", orderLists.get(position).getTradeId());
                mContext.startActivityForResult(intent, 101);
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, UserOrderDetailsActivity.class);
                intent.putExtra("TradeId", orderLists.get(position).getTradeId());
                mContext.startActivityForResult(intent, 101);
            }
        });
    }

    public void initFreshListener() {
        getView().getSwipeRefreshView().setOnRefreshListener(() -> {
            // Refresh always restarts at page 1 for the tab last requested, and shows the list
            // ahead of the response.
            page = 1;
            getView().getEmptyView().setVisibility(View.GONE);
            getView().getOrderListView().setVisibility(View.VISIBLE);
            getOrderList(currentItem, page);
        });

        //RecyclerView 滑动监听
        getView().getOrderListView().addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Acts only from LOADING_COMPLETE, so a footer that is already loading or at its
                // end ignores further scroll events.
                if (loadMoreWrapper.getLoadState() == UserLoadMoreWrapper.LOADING_COMPLETE) {
                    loadMoreWrapper.setLoadState(UserLoadMoreWrapper.LOADING);
                    // When every row counted by total is already loaded, the footer switches to
                    // LOADING_END and no request is sent.
                    if (orderLists.size() < total) {
                        //延时1s后加载下一页
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Timer runs its task on a background thread, so the page change
                                // and the request are posted back to the UI thread.
                                mContext.runOnUiThread(() -> {
                                    page++;
                                    getOrderList(currentItem, page);
                                    // The footer returns to LOADING_COMPLETE as soon as the
                                    // request is sent, and the response callbacks then set its
                                    // final state.
                                    loadMoreWrapper.setLoadState(UserLoadMoreWrapper.LOADING_COMPLETE);

                                });
                            }
                        }, 1000);
                    } else {
                        loadMoreWrapper.setLoadState(UserLoadMoreWrapper.LOADING_END);
                    }
                }
            }

        });
    }

}
