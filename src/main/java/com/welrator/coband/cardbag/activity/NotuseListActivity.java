/*
 * Shows a non-paged list of CardTicket items for one ticket state, fetched through
 * AppNewModule.getMyTickets, with pull-to-refresh only. The state comes from the TICKETSTATE extra
 * and defaults to 1; state 2 switches the title to card_bag_expired and hides the right header
 * button. That button opens another instance of this activity with TICKETSTATE 2, so the one class
 * serves both lists. Each refresh and each onResume replaces the whole list with the server's
 * response.
 */
package com.welrator.coband.cardbag.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.adapter.NotuseAdapter;
import com.welrator.coband.cardbag.bean.CardTicket;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NotuseListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn3)
    RelativeLayout right_btn3;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    /**
     * ticketState is the only value sent to getMyTickets. Any value other than 2 gets the notuse
     * title and the visible button.
     */
    private int ticketState = 1, pageNo = 1, totalPage = 1;
    private List<CardTicket> mData = new ArrayList<>();
    private NotuseAdapter mAdapter;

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
        // The adapter is created here rather than at the field, so initListener and initData,
        // which both dereference mAdapter, depend on initView having run.
        mAdapter = new NotuseAdapter(this, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        mRefreshlayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(false));
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.getEmptyView().setOnClickListener(view -> {
            refreshData();
        });
        // Load-more is off because getMyTickets takes no page argument and returns the whole list.
        mRefreshlayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            ticketState = getIntent().getIntExtra("TICKETSTATE", 1);
        }
        // Example: TICKETSTATE 2 gives the expired title with the button GONE. A missing extra
        // gives 1, which shows the notuse title with the button visible.
        title.setText(ticketState == 2 ? R.string.card_bag_expired : R.string.card_bag_notuse);
        right_btn3.setVisibility(ticketState == 2 ? View.GONE : View.VISIBLE);
        // The button label is always the expired string, because the button only leads to the
        // state-2 list.
        right_text.setText(R.string.card_bag_expired);
        right_text.setTextColor(Utils.getApp().getResources().getColor(R.color.color3));
        // The adapter gets the same state that the request uses.
        mAdapter.setState(ticketState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData() {
        pageNo = 1;
        loadData();
    }

    private void loadData() {
        // The manual dialog shows for every load, including a pull refresh, and both callbacks
        // close it with dismissManualDialog.
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        AppNewModule.getInstance().getMyTickets(ticketState, new BaseHttpObserver<BaseResBean<List<CardTicket>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CardTicket>> bean) {
                LoadingDiaLogUtils.dismissManualDialog();
                List<CardTicket> datas = bean.getResult();
                // The list is always cleared first. A null result therefore leaves it empty and
                // shows the empty view.
                mAdapter.getData().clear();
                if (datas != null) {
                    mAdapter.getData().addAll(datas);
                }
                mAdapter.notifyDataSetChanged();
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShort(message);
                mRefreshlayout.finishRefresh();
                mRefreshlayout.finishLoadMore();
            }
        });
    }


    @OnClick({R.id.back, R.id.right_btn3})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_btn3) {
            // Starting a new instance with state 2, instead of changing ticketState in place,
            // leaves this list on the back stack.
            Intent intent = new Intent(this, NotuseListActivity.class);
            intent.putExtra("TICKETSTATE", 2);
            startActivity(intent);
        }
    }
}
