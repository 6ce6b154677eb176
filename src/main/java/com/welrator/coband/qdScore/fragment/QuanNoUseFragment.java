/*
 * Loads the ticket list on first display and on each pull-to-refresh, filters it in memory, and
 * refreshes one adapter over a shared list. The chosen status sets the request state and the
 * adapter state, and the same status then decides which returned tickets are kept. No presenter is
 * created; the fragment calls the module singleton directly.
 */
package com.welrator.coband.qdScore.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.adapter.NotuseAdapter;
import com.welrator.coband.cardbag.bean.CardTicket;
import com.welrator.coband.net.api.AppNewModule;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of "我的券": the user's tickets of the argument "status" (1 未使用, 2 已使用,
 * 3 已过期). /app/card/ticket lists unused tickets as state 1 and used or expired ones as state 2,
 * so pages 2 and 3 split state 2 by isUsed. Rows open the ticket the way the card bag does
 * (NotuseAdapter).
 */
public class QuanNoUseFragment extends BaseFragment<QuanNoUseFragment, BasePresenter<QuanNoUseFragment>> {

    private final List<CardTicket> mData = new ArrayList<>();
    private NotuseAdapter mAdapter;
    private SmartRefreshLayout mRefreshlayout;
    private TextView mEmptyText;
    /**
     * Defaults to 1 when there are no arguments or the key is missing. Any value other than 1
     * requests state 2.
     */
    private int status = 1;

    @Override
    protected int initLayout() {
        return R.layout.fragment_quan_no_use;
    }

    @Override
    protected BasePresenter<QuanNoUseFragment> createPresenter() {
        return null;
    }

    @Override
    protected void initView(View root) {
        if (getArguments() != null) {
            status = getArguments().getInt("status", 1);
        }
        mRefreshlayout = root.findViewById(R.id.refreshlayout);
        mEmptyText = root.findViewById(R.id.empty_text);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NotuseAdapter(getActivity(), mData);
        mAdapter.setState(status == 1 ? 1 : 2);
        recyclerView.setAdapter(mAdapter);
        // Load-more is off because getData has no paging and fetches the whole list. A refresh
        // simply fetches it again.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        AppNewModule.getInstance().getMyTickets(status == 1 ? 1 : 2, new BaseHttpObserver<BaseResBean<List<CardTicket>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CardTicket>> response) {
                // The callback can arrive after the screen has gone, so it returns before touching
                // any views.
                if (isActivityFinished() || mAdapter == null) {
                    return;
                }
                mRefreshlayout.finishRefresh();
                // Clearing before refilling makes each answer replace the list rather than add to
                // it. A null result leaves the list empty and shows the empty text.
                mData.clear();
                if (response.getResult() != null) {
                    for (CardTicket ticket : response.getResult()) {
                        // Trace: status 2 keeps tickets whose isUsed is true, status 3 keeps those
                        // whose isUsed is false, and status 1 keeps everything returned for state
                        // 1.
                        if (status == 1 || ticket.isUsed() == (status == 2)) {
                            mData.add(ticket);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                mEmptyText.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                if (isActivityFinished() || mAdapter == null) {
                    return;
                }
                mRefreshlayout.finishRefresh();
                // On failure the old rows stay in place. The empty text shows only if nothing was
                // loaded before.
                mEmptyText.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
