/*
 * Shows a paged list of disposal records with pull-to-refresh, loading of further pages on scroll,
 * and an empty-state view. Every fetch goes through the presenter with the current page index. The
 * presenter answers through onShowRecordList, showError and the progress callbacks. mPageNo is
 * shared state: refresh and a tap on the empty image reset it to 0, scrolling to the end raises it
 * before the request, and showError steps it back after a later page fails. Page 0 results replace
 * the list and later pages are appended; an empty or code-402 reply shows the empty view on page
 * 0, or otherwise marks the footer as having no more data.
 */
package com.norlario.qd.module.refuse.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.refuse.R;
import com.norlario.qd.module.refuse.R2;
import com.norlario.qd.module.refuse.adapter.RecordAdapter;
import com.norlario.qd.module.refuse.bean.RefuseRdsResponse;
import com.norlario.qd.module.refuse.widget.RefuseLoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 投放记录
 */
public class RecordActivity extends BaseActivity<IRecordAtView, RecordAtPresenter> implements
        IRecordAtView {
    @BindView(R2.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R2.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R2.id.rlt_empty)
    RelativeLayout mRltEmpty;
    private RecordAdapter mRecordAdapter;
    /**
     * Handed to the adapter at construction and only ever changed in place with clear and addAll,
     * never reassigned.
     */
    private List<RefuseRdsResponse> mResponseList = new ArrayList<>();
    /**
     * Zero-based index of the page most recently requested; 0 means the first page and decides
     * whether a reply replaces or extends the list.
     */
    private int mPageNo = 0;
    private int pageSize = 10;
    /**
     * Wraps the record adapter to add a footer whose load state is set with numeric codes, and is
     * the adapter actually attached to the list.
     */
    private RefuseLoadMoreWrapper mLoadMoreWrapper;

    @Override
    protected int initLayout() {
        return R.layout.refuse_record_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("投放记录");
        mRefreshlayout.setColorSchemeColors(getResources().getColor(R.color.refuse_refresh));
        // A refresh restarts from page 0 and passes true so no loading dialog appears, since the
        // swipe indicator already shows progress.
        mRefreshlayout.setOnRefreshListener(() -> {
            mPageNo = 0;
            mPresenter.doGetRefuseRecords(mPageNo, pageSize, true);
        });
        mRecordAdapter = new RecordAdapter(mResponseList, new RecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerview.setItemAnimator(itemAnimator);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mLoadMoreWrapper = new RefuseLoadMoreWrapper(mRecordAdapter);
        mRecyclerview.setAdapter(mLoadMoreWrapper);
        mRecyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page index is advanced before the request. If it fails, showError steps it
                // back so the next scroll asks for the same page again: page 2 failing returns
                // mPageNo to 1, and the next scroll requests 2.
                mPageNo++;
                // 1: 加载中
                mLoadMoreWrapper.setLoadState(1);
                mPresenter.doGetRefuseRecords(mPageNo, pageSize, true);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load asks for page 0 and passes false so the loading dialog is shown.
        mPresenter.doGetRefuseRecords(mPageNo, pageSize, false);
    }

    @Override
    protected RecordAtPresenter createPresenter() {
        return new RecordAtPresenter(this, this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    public void onShowRecordList(List<RefuseRdsResponse> deviceBeansList, int code) {
        // A code of 402 is handled the same way as an empty reply, except that the refresh
        // indicator is not stopped here.
        if (code == 402) {
            if (mPageNo == 0) {
                // On page 0 any rows already shown are dropped before the empty view is revealed.
                if (mResponseList.size() > 0) {
                    mResponseList.clear();
                }
                mLoadMoreWrapper.notifyDataSetChanged();
                mRltEmpty.setVisibility(View.VISIBLE);
            } else {
                // 3: 没有更多数据
                mLoadMoreWrapper.setLoadState(3);
            }
            return;
        }
        if (deviceBeansList != null && deviceBeansList.size() != 0) {
            // A non-empty reply for page 0 replaces the current rows, for example after a
            // pull-to-refresh; replies for later pages skip this and are appended.
            if (mPageNo == 0 && mResponseList.size() > 0) {
                mResponseList.clear();
            }
            // Stops the pull-to-refresh spinner if it is still running once data has arrived.
            if (null != mRefreshlayout && mRefreshlayout.isRefreshing()) {
                mRefreshlayout.setRefreshing(false);
            }
            mRltEmpty.setVisibility(View.GONE);
            mResponseList.addAll(deviceBeansList);
            mLoadMoreWrapper.notifyDataSetChanged();
        } else {
            // An empty list or a null list ends up here: on the first page it means no records at
            // all, and on a later page it means the end of the data.
            if (mPageNo == 0) {
                if (mResponseList.size() > 0) {
                    mResponseList.clear();
                }
                mLoadMoreWrapper.notifyDataSetChanged();
                mRltEmpty.setVisibility(View.VISIBLE);
            } else {
                // 3: 没有更多数据
                mLoadMoreWrapper.setLoadState(3);
            }
        }
    }

    @OnClick({R2.id.toolbar_left, R2.id.order_empty_img})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.order_empty_img) {
            // Tapping the empty-state image reloads from page 0 with the loading dialog shown.
            mPageNo = 0;
            mPresenter.doGetRefuseRecords(mPageNo, pageSize, false);
        }
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideProgressDialog() {
        // Only the swipe indicator is stopped here; no call to hide the loading dialog appears.
        if (null != mRefreshlayout && mRefreshlayout.isRefreshing()) {
            mRefreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String msg) {
        if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
        }
        if (null != mRefreshlayout && mRefreshlayout.isRefreshing()) {
            mRefreshlayout.setRefreshing(false);
        }
        // The guard keeps the index from going below 0 when a page-0 request fails, including when
        // the request is skipped because there is no network.
        if (mPageNo > 0) {
            mPageNo--;
        }
    }

}
