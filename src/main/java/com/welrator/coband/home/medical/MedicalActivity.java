/*
 * Shows the medical home screen as a vertical list filled by MedicalPresenter. initView attaches
 * the presenter's adapter, starts the first load with a loading dialog, and then queries the
 * activity dialog for the medical page type; pull-to-refresh reloads without the dialog. onResume
 * and onPause report the page start and end to Umeng analytics under one fixed page name.
 */
package com.welrator.coband.home.medical;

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

@Route(path = "/app/MedicalActivity")
public class MedicalActivity extends BaseActivity<MedicalActivity, MedicalPresenter> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("医疗");

        // The adapter must be attached before getData, because the callback only notifies it.
        initRecyclerView();
        mPresenter.getData(true);
        // This runs as soon as the load request is issued, not after the load completes.
        ActiveDialogUtil.queryActiveDialog(this, ActiveDialogUtil.PAGE_TYPE_MEDICAL);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.mAdapter);
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // false: no dialog during a swipe refresh, since the spinner shows progress and
                // the presenter stops it.
                mPresenter.getData(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name so that analytics can pair them into a visit
        // duration.
        MobclickAgent.onPageStart("pg1205001");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("pg1205001");
    }

    //点击事件
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_medical;
    }

    @Override
    protected MedicalPresenter createPresenter() {
        // The activity serves both as the lifecycle provider for requests and as the presenter's
        // view.
        return new MedicalPresenter(this, this);
    }

    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    public void showError(String msg) {
        // A toast appears only when StringUtil does not report the message as empty.
        if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
