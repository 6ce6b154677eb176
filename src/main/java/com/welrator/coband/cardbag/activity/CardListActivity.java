/*
 * Lists the user's cards returned by getMyCard, reachable at the route "/app/CardListActivity".
 * Every onResume, pull-to-refresh and tap on the empty view calls refreshData, which resets pageNo
 * and then runs loadData. Each load shows a loading dialog and replaces the whole list on success,
 * or shows the error message in a toast on failure. Either way the dialog is dismissed and the
 * refresh layout's refresh and load-more states are finished. Tapping a card routes to it through
 * ARouterUtils, and the back view finishes the activity.
 */
package com.welrator.coband.cardbag.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.adapter.CardAdapter;
import com.welrator.coband.net.api.AppNewModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CardListActivity")
public class CardListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * The adapter wraps this list, and loadData edits it through getData before calling
     * notifyDataSetChanged.
     */
    private List<MenuTab> mData = new ArrayList<>();
    private CardAdapter mAdapter = new CardAdapter(mData);

    @Override
    protected int initLayout() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("卡包");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The empty view set here is the one initListener fetches with getEmptyView to attach its
        // tap-to-reload listener.
        mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouterUtils.navigation(mAdapter.getData().get(position), CardListActivity.this);
            }
        });
        mRefreshlayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(false));

    }


    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.getEmptyView().setOnClickListener(view -> refreshData());
        // Load-more is off, so pull-to-refresh is the only gesture; getMyCard is called without
        // pageNo.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(refreshLayout -> refreshData());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads every time the activity resumes, including on return from an opened
        // card.
        refreshData();
    }

    private void refreshData() {
        pageNo = 1;
        loadData();
    }

    private void loadData() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().getMyCard(new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> result) {
                LoadingDiaLogUtils.dismisDialog();
                // A null result still clears the list, so the empty view is shown.
                List<MenuTab> data = result.getResult();
                mAdapter.getData().clear();
                if (data != null) {
                    mAdapter.getData().addAll(data);
                }
                mAdapter.notifyDataSetChanged();
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShort(msg);
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }

        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
