/*
 * Shows a paged list loaded through InsuranceInfoPresenter, which is called with the fixed code
 * "M0006" and a page number. initData loads page 1 behind a loading dialog if the network is
 * available. Pull-to-refresh reloads page 1, and scrolling to the end requests the next page while
 * fewer items than totalCount are loaded. The presenter answers through the view methods:
 * insuranceMonth stores the total, insuranceInfo replaces the list on page 1 and appends on later
 * pages, and showError steps the page number back. Both the adapter and its load-more wrapper read
 * jobRegisterBeanList.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.norlario.qd.core.widget.LoadMoreWrapper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.adapter.JobRegisterAdapter;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;
import com.norlario.qd.module.social.presenter.InsuranceInfoPresenter;
import com.norlario.qd.module.social.view.InsuranceInfoView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_social/JobRegisterActivity")

public class JobRegisterActivity extends BaseActivity<InsuranceInfoView, InsuranceInfoPresenter>
        implements InsuranceInfoView, View.OnClickListener {

    RecyclerView rc_jobInfo;
    RelativeLayout back;
    TextView title;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout ll_emptyView;
    TextView tv_errorText;

    /**
     * Page last requested: 1 at start and on refresh, raised by load-more, and lowered by
     * showError when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Set only by insuranceMonth. While it is still 0, the size check in onLoadMore fails and only
     * the "no more data" toast is shown.
     */
    private int totalCount;
    private LoadMoreWrapper loadMoreWrapper;
    private JobRegisterAdapter jobRegisterAdapter;
    /**
     * Shared with JobRegisterAdapter; it is cleared only when page 1 returns a non-empty list.
     */
    private List<InsuranceInfoBean.ResultBean.ListBean> jobRegisterBeanList = new ArrayList<>();

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        rc_jobInfo = findViewById(R.id.rc_jobInfo);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        ll_emptyView = findViewById(R.id.ll_emptyView);
        tv_errorText = findViewById(R.id.tv_errorText);

        title.setText("就业登记查询");
        rc_jobInfo.setLayoutManager(new LinearLayoutManager(this));
        jobRegisterAdapter = new JobRegisterAdapter(this, jobRegisterBeanList);
        // The list adapter is wrapped so a load-more footer can be shown. The wrapper is what the
        // RecyclerView uses, which is why insuranceInfo notifies both of them.
        loadMoreWrapper = new LoadMoreWrapper(jobRegisterAdapter, true);
        rc_jobInfo.setAdapter(loadMoreWrapper);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, JobRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_insurance_job_register_layout;
    }

    @Override
    protected InsuranceInfoPresenter createPresenter() {
        return new InsuranceInfoPresenter(this, this);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
        // Offline: the error view is shown and no request or loading dialog is started.
        if (!NetworkUtils.isNetAvailable(this)) {
            ToastUtils.showShortCenter(this, "似乎已断开与互联网的连接");
            rc_jobInfo.setVisibility(View.VISIBLE);
            ll_emptyView.setVisibility(View.VISIBLE);
            rc_jobInfo.setVisibility(View.GONE);
            tv_errorText.setText("出错了,请稍后再试");
        } else {
            LoadingDiaLogUtils.showLoadingDialog(this);
            mPresenter.getInsuranceInfo(1, "M0006");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetworkUtils.isNetAvailable(JobRegisterActivity.this)) {
                    ToastUtils.showShortCenter(JobRegisterActivity.this, "似乎已断开与互联网的连接");
                    rc_jobInfo.setVisibility(View.VISIBLE);
                    ll_emptyView.setVisibility(View.VISIBLE);
                    rc_jobInfo.setVisibility(View.GONE);
                    tv_errorText.setText("出错了,请稍后再试");
                    swipeRefresh.setRefreshing(false);
                } else {
                    // Resetting to page 1 makes insuranceInfo clear the old items before adding
                    // the new ones.
                    currentPage = 1;
                    mPresenter.getInsuranceInfo(currentPage, "M0006");
                }

            }
        });
        rc_jobInfo.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with 20 items loaded and totalCount 35, the next page is requested;
                // once the loaded count reaches 35, only the toast appears.
                if (jobRegisterBeanList.size() < totalCount) {
                    //加载状态为加载中
                    loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING);
                    currentPage++;
                    mPresenter.getInsuranceInfo(currentPage, "M0006");
                } else {
                    ToastUtils.showShortCenter(JobRegisterActivity.this, "没有更多数据了");
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.title_header);
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {
        // Closes the loading dialog opened in initData.
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortCenter(JobRegisterActivity.this, msg);
        }
        // Stops the refresh spinner and the load-more footer, and shows the error view when
        // nothing is loaded. The items already loaded stay in the list, and a failed later page is
        // asked for again by the next load-more.
        swipeRefresh.setRefreshing(false);
        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        if (currentPage > 1) {
            currentPage--;
        }
        if (jobRegisterBeanList.isEmpty()) {
            rc_jobInfo.setVisibility(View.VISIBLE);
            ll_emptyView.setVisibility(View.VISIBLE);
            rc_jobInfo.setVisibility(View.GONE);
            tv_errorText.setText("出错了,请稍后再试");
        }
    }

    @Override
    public void insuranceInfo(List<InsuranceInfoBean.ResultBean.ListBean> list) {
        swipeRefresh.setRefreshing(false);
        // 加载完成的状态改变
        loadMoreWrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        // A null or empty reply changes nothing, so a refresh that returns no items keeps the old
        // ones on screen.
        if (list != null && !list.isEmpty()) {
            // Page 1 replaces the contents (first load or refresh), and later pages are added
            // after the existing items.
            if (currentPage == 1) {
                jobRegisterBeanList.clear();
            }
            jobRegisterBeanList.addAll(list);
            jobRegisterAdapter.notifyDataSetChanged();
            loadMoreWrapper.notifyDataSetChanged();
            if (jobRegisterBeanList.size() > 0) {
                //隐藏空布局
                rc_jobInfo.setVisibility(View.VISIBLE);
                ll_emptyView.setVisibility(View.GONE);
            } else {
                //显示空布局
                rc_jobInfo.setVisibility(View.GONE);
                ll_emptyView.setVisibility(View.VISIBLE);
                tv_errorText.setText("暂无数据～");
            }

        }

    }

    @Override
    public void insuranceMonth(String accountBalance, int totalCount) {
        // Only the total is kept here; it bounds the load-more check in initListener.
        this.totalCount = totalCount;
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener in initListener.
        if (view.getId() == R.id.back) {
            this.finish();
        }

    }
}
