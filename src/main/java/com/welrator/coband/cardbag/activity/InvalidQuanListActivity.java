/*
 * Shows a paged coupon list fetched through AppNewModule.getMyCoupons with the int array {1, 2, 3,
 * 4} as its filter, inside a SmartRefreshLayout that supports both pull-to-refresh and load-more.
 * The isUnion and isTree flags come from the launching Intent in initData and shape every request.
 * pageNo and totalPage are shared between the load-more listener and the response callbacks:
 * refreshData resets to page 1 and replaces the rows, while load-more advances one page and
 * appends. The list reloads from page 1 on every onResume, so pages loaded earlier are dropped
 * when the screen comes back.
 */
package com.welrator.coband.cardbag.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.welrator.coband.cardbag.adapter.CardQuanListAdapter;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.MyCoupansResult;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:已失效优惠券列表
 */
public class InvalidQuanListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    /**
     * Passed unchanged as the isUnion argument of every getMyCoupons call.
     */
    private boolean isUnion = false;
    /**
     * Chooses the first two getMyCoupons arguments: (1, 1) when true, (-1, 0) when false.
     */
    private boolean isTree = false;
    /**
     * pageNo is the page last requested. totalPage is overwritten with the server's page count
     * after each success, and it starts at 1 so a load-more before any response finds 1 < 1 false
     * and stops.
     */
    private int pageNo = 1, totalPage = 1;
    private List<CoupanBean> mData = new ArrayList<>();
    /**
     * The response callbacks change this list through mAdapter.getData(). The second argument is
     * true here and false in MyCouponListActivity.
     */
    private CardQuanListAdapter mAdapter = new CardQuanListAdapter(mData, true);

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("已失效优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // initListener attaches a tap-to-reload handler to the empty view set here.
        mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        mRefreshlayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(false));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.getEmptyView().setOnClickListener(view -> {
            refreshData();
        });
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, two pulls request pages 2 and 3. A third pull finds 3
                // < 3 false and marks the list as complete without sending a request.
                if (pageNo < totalPage) {
                    pageNo++;
                    // False skips the loading dialog, so a load-more shows only the refresh
                    // layout's own indicator.
                    loadData(false);
                } else {
                    mRefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            isUnion = getIntent().getBooleanExtra("isUnion", false);
            isTree = getIntent().getBooleanExtra("isTree", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen starts again from page 1 with the dialog shown.
        refreshData();
    }

    private void refreshData() {
        pageNo = 1;
        loadData(true);
    }

    private void loadData(boolean isShowDiaLog) {
        if (isShowDiaLog)
            LoadingDiaLogUtils.showLoadingDialog(this);
        // This call differs from MyCouponListActivity's only in the int array, which is {0} there.
        AppNewModule.getInstance().getMyCoupons(isTree ? 1 : -1, isTree ? 1 : 0, isUnion, new int[]{1, 2, 3, 4}, new String[]{}, pageNo, new BaseHttpObserver<BaseResBean<MyCoupansResult>>() {
            @Override
            public void onSuccess(BaseResBean<MyCoupansResult> bean) {
                LoadingDiaLogUtils.dismisDialog();
                totalPage = bean.getResult().getPages();
                List<CoupanBean> datas = bean.getResult().getRecords();
                // A pageNo above 1 means a load-more, so records are appended. Page 1 clears the
                // list first so a refresh does not duplicate rows.
                if (pageNo > 1) {
                    mAdapter.getData().addAll(datas);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(datas);
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run whichever gesture started the request, so neither the
                // header nor the footer is left spinning.
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                // Rolling back after a failed load-more makes the next pull ask for the same page
                // again. For example, a failure on page 3 leaves pageNo at 2.
                if (pageNo > 1)
                    pageNo--;
                ToastUtils.showShort(message);
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }
        });
    }


    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
