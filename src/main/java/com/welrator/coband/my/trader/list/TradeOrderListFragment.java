/*
 * Shows one paged list of orders for the key it was created with. Orders are fetched from
 * AppMerchantModule ten at a time into a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh
 * resets to page 1, load-more advances mPageNo until totalPage, and both go through getData. After
 * an action on an item, only the page holding that item is refetched and spliced back in place,
 * then duplicates by orderId are dropped. The fragment treats its host as TradeOrderListActivity
 * to update the title badge and the second tab.
 */
package com.welrator.coband.my.trader.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welrator.coband.R;
import com.welrator.coband.my.trader.adapter.TradeOrderListAdapter;
import com.welrator.coband.my.trader.bean.OrderResponse;
import com.welrator.coband.my.trader.bean.PageResult;
import com.welrator.coband.my.trader.detail.TradeOrderDetailActivity;
import com.welrator.coband.net.api.AppMerchantModule;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 订单列表
 */
public class TradeOrderListFragment extends BaseFragment<TradeOrderListFragment, BasePresenter<TradeOrderListFragment>> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    TradeOrderListAdapter mAdapter = new TradeOrderListAdapter();

    /**
     * The filter value read from the arguments; 0 when none were given.
     */
    private int key = 0;

    /**
     * mPageNo is the last page requested by paging. totalPage comes from the last successful
     * response and starts at 0.
     */
    private int mPageNo = 1;
    private int totalPage = 0;
    private int mPageSize = 10;

    @Override
    protected void initView(View view) {
        if (getArguments() != null) key = getArguments().getInt("key", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mRefreshlayout.setRefreshHeader(new MaterialHeader(getActivity().getApplication()).setShowBezierWave(false));
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshlayout) {
                // Before any successful response totalPage is 0, so load-more reports no more
                // data.
                if (mPageNo < totalPage) {
                    mPageNo++;
                    getData(mPageNo, false);
                } else {
                    mRefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NotNull RefreshLayout refreshlayout) {
                mPageNo = 1;
                getData(mPageNo, false);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), TradeOrderDetailActivity.class);
            intent.putExtra("orderId", mAdapter.getData().get(position).getOrderId());
            startActivity(intent);
        });
        // On success, reloads the page containing the changed item and shows a dialog: position 23
        // with page size 10 gives page 23/10+1 = 3. When the response has two or fewer options, or
        // none, the host's second tab is refreshed too.
        mAdapter.setOnOptionFinishedListener((success, position, tag, response, msg) -> {
            if (success) {
                getData((position / mPageSize) + 1, true);
                if (response.getOptions() == null || response.getOptions().size() <= 2) {
                    ((TradeOrderListActivity) getActivity()).refreshData(1);
                }
            } else if (msg != null && !msg.isEmpty()) {
                ToastUtils.showShort(msg);
            }
        });
        // Triggers onRefresh, so the first load runs through the same page-1 path.
        mRefreshlayout.autoRefresh();
    }

    @Override
    protected BasePresenter<TradeOrderListFragment> createPresenter() {
        // Uses the host activity as both lifecycle provider and activity, so this fragment only
        // works inside TradeOrderListActivity.
        return new BasePresenter<>((TradeOrderListActivity) getActivity(), (TradeOrderListActivity) getActivity());
    }

    /**
     * Putting key in the arguments lets initView read it back, including after the fragment is
     * recreated.
     */
    public static TradeOrderListFragment newInstance(int key) {
        TradeOrderListFragment trcMsgFragment = new TradeOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        trcMsgFragment.setArguments(bundle);
        return trcMsgFragment;
    }

    /**
     * Page 1 replaces the list while only the first page is counted as loaded. Other pages are
     * spliced into their own slot. processing shows a
     * loading dialog until the response arrives.
     */
    public void getData(int pageno, boolean processing) {
        if (processing) LoadingDiaLogUtils.showLoadingDialog(getActivity());
        AppMerchantModule.getInstance().getOrgOrderList(pageno, mPageSize, key, new BaseHttpObserver<BaseResBean<PageResult<OrderResponse>>>() {
            @Override
            public void onSuccess(BaseResBean<PageResult<OrderResponse>> myAnswerRes) {
                // Results that arrive after the host has finished are dropped without touching any
                // views.
                if (isActivityFinished()) return;
                LoadingDiaLogUtils.dismisDialog();
                totalPage = myAnswerRes.getResult().getPages();
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
                // The list is fully replaced only when paging is also at page 1. A page-1 reload
                // after more pages were loaded takes the splice path with startPosition 0, which
                // keeps the later pages.
                if (pageno == 1 && mPageNo == 1) {
                    mAdapter.setNewData(myAnswerRes.getResult().getRecords());
                } else {//pageno不为1，需要把之前存在的从新计算添加到集合中
                    //原来页数
                    int page = mAdapter.getData().size() / mPageSize;
                    //重新请求的pagesize × （pageno - 1）,也就是等于重新请求的第一条是在原来页面的哪个位置
                    int startPosition = (pageno - 1) * mPageSize;
                    //计算请求到第几条
                    int endPosition = startPosition + mPageSize;
                    //判断原来集合是否已包含该页的位置
                    if (mAdapter.getData().size() > startPosition) {
                        // Example: with 25 items loaded and page 3 refetched, startPosition is 20
                        // and endPosition is 30. Items 20 to 24 are removed through the iterator,
                        // the new records go in at 20, and any record now duplicated elsewhere is
                        // removed. When the list is no longer than startPosition, the records are
                        // simply appended.
                        int index = 0;
                        Iterator<OrderResponse> itearator = mAdapter.getData().iterator();
                        while (itearator.hasNext()) {
                            itearator.next();
                            if (index >= startPosition && index < endPosition) {
                                itearator.remove();
                            }
                            index++;
                        }
                        mAdapter.addData(startPosition, myAnswerRes.getResult().getRecords());
                        removeDuplicate(mAdapter.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.addData(myAnswerRes.getResult().getRecords());
                    }
                }
                //根据key把total设置到标题名称
                if (key == 999) {
                    ((TradeOrderListActivity) getActivity()).setTitleCount(myAnswerRes.getResult().getTotal());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isActivityFinished()) return;
                // Only a failed load-more rolls mPageNo back, so the next load-more retries the
                // same page. Refreshes and dialog-backed reloads leave it unchanged.
                if (!processing && pageno > 1 && pageno == mPageNo) mPageNo--;
                LoadingDiaLogUtils.dismisDialog();
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * Keeps the first item for each orderId and removes later matches in place. j walks from the
     * end, so a removal never shifts an index not yet checked. The cost grows with the square of
     * the list size.
     */
    private List<OrderResponse> removeDuplicate(List<OrderResponse> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).getOrderId().equals(list.get(j).getOrderId())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_trader_order_list;
    }

}
