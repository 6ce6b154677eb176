/*
 * Shows the public-services screen as a swipe-to-refresh list whose adapter and data belong to
 * GovServicePresenter. Opening the screen starts a load behind the loading dialog, and each
 * pull-down reloads without it. The presenter's callbacks stop the refresh spinner. Back closes
 * the screen, and resume and pause bracket a page-tracking session.
 */
package com.welrator.coband.home.govservice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.ActiveDialogUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Registered with ARouter under this path so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/app/GovServiceActivity")
public class GovServiceActivity extends BaseActivity<GovServiceActivity , GovServicePresenter> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("公共服务");
        initRecyclerView();
        // true shows the blocking loading dialog for the first load; pull-to-refresh passes false
        // because the swipe spinner already shows progress.
        mPresenter.getGovMessage(true);
        ActiveDialogUtil.queryActiveDialog(this, ActiveDialogUtil.PAGE_TYPE_GOV);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.mAdapter);
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // false means no loading dialog: the swipe spinner is the only progress cue, and
                // the presenter turns it off on success or failure.
                mPresenter.getGovMessage(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same id, so tracking counts the time between resume and
        // pause.
        MobclickAgent.onPageStart("pg1101008");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("pg1101008");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_gov_service;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back button is bound to this handler; any other id does nothing.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected GovServicePresenter createPresenter() {
        return new GovServicePresenter(this, this);
    }

    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    public void showError(String msg) {
        // Messages that StringUtil.isEmptyStr flags are dropped, so no blank toast appears.
        if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
        }
    }
}
