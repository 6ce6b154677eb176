/*
 * Shows the wallet transaction record list. Records come from WalletModule.queryRecordList, and
 * the list supports pull-to-refresh and loading more pages as the user scrolls. initData starts
 * the first query, the swipe listener starts again from page one, and the scroll listener asks for
 * the next page while nextPageFlag allows it. Every query reads the shared paging fields
 * lastPageNum, queryMode, pnBusidate and pnRowRecord. Each successful response rewrites those
 * fields, so the next request continues after the last record received. A first load or a refresh
 * replaces the list contents, while later pages are appended.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.norlario.qd.core.widget.LoadMoreWrapper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.adapter.WalletRecordAdapter;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.RecordBean;
import com.norlario.qd.module.pay.bean.RecordRequest;
import com.norlario.qd.module.pay.bean.RecordResponse;

import java.util.ArrayList;

/**
 * describe: 交易记录
 */
public class WalletRecordActivity extends BaseActivity {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.record_swipe)
    SwipeRefreshLayout recordSwipe;
    @BindView(R2.id.record_list)
    RecyclerView recordList;
    @BindView(R2.id.empty_view)
    View emptyView;
    @BindView(R2.id.error_view)
    View errorView;

    /**
     * Both cursor fields are copied from the last item of each non-empty page and cleared by
     * initQueryData. An empty page leaves the previous cursor in place.
     */
    private String pnBusidate; //上一页最后一条记录的日期
    private String pnRowRecord; //上一页最后一条记录的行记录号
    /**
     * 记录下一页的页码
     */
    private int lastPageNum = 1;
    /**
     * 下一页标示
     * 0-没有下一页，1-有下一页
     */
    private int nextPageFlag = 1;
    /**
     * 查询方式
     * 3-继续下拉查询
     */
    private int queryMode = 1;

    /**
     * The RecyclerView is given adapterWrapper, which shows the load state, while data and the
     * item click listener go to the inner walletRecordAdapter.
     */
    private WalletRecordAdapter walletRecordAdapter;
    private LoadMoreWrapper adapterWrapper;

    @Override
    protected int initLayout() {
        return R.layout.wallet_activity_record;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText(R.string.wallet_record_title);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        walletRecordAdapter= new WalletRecordAdapter(this);
        adapterWrapper=new LoadMoreWrapper(walletRecordAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recordList.setLayoutManager(layoutManager);
        recordList.setAdapter(adapterWrapper);
    }

    @Override
    protected void initListener() {
        super.initListener();

        recordSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops a refresh that fires after the activity has begun finishing from sending a
                // request.
                if(isActivityFinish()){
                    return;
                }
                // A refresh resets the paging state, and its result replaces the current list.
                queryRecordList(false,true);
            }
        });

        recordList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // nextPageFlag is 0 only after a response said there are no more pages. In that
                // case scrolling to the end shows a toast and sends no request.
                if (nextPageFlag == 0) {
                    ToastUtils.showShortCenter(Utils.getApp().getString(R.string.wallet_record_end));
                } else {
                    queryRecordList(false,false);
                }
            }
        });
        walletRecordAdapter.setOnItemClickListener(new WalletRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                if(isActivityFinish()){
                    return;
                }
                // Each item view carries its RecordBean as its tag. A view without a tag opens
                // nothing.
                RecordBean recordBean = (RecordBean) view.getTag();
                if (recordBean != null) {
                    WalletRecordDetailAct.start(WalletRecordActivity.this, recordBean);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load also shows the blocking loading dialog, which endQuery later dismisses.
        queryRecordList(true,false);
    }

    /**
     * isFirst shows the dialog and resets paging, and isRefresh only resets paging. When both are
     * false, the next page is requested with queryMode 3 and the wrapper set to the loading state.
     * Both flags are read again in the callback to choose between replacing and appending.
     */
    private void queryRecordList(boolean isFirst, boolean isRefresh) {
        if(isFirst){
            LoadingDiaLogUtils.showLoadingDialog(this);
            initQueryData();
        }else{
            if(isRefresh){
                initQueryData();
            }else{
                // Continuation mode 3 stays set until initQueryData puts it back to 1.
                queryMode=3;
                if(adapterWrapper != null){
                    // 1: loading
                    adapterWrapper.setLoadState(1);
                }
            }
        }

        RecordRequest request=new RecordRequest();
        request.setPage(lastPageNum);
        request.setQueryMode(queryMode);
        request.setPnBusidate(pnBusidate);
        request.setPnRowRecord(pnRowRecord);

        WalletModule.getInstance().queryRecordList(request, new BaseHttpObserver<BaseResBean<RecordResponse>>() {
            @Override
            public void onSuccess(BaseResBean<RecordResponse> bean) {
                if (isActivityFinish()) {
                    return;
                }
                // endQuery runs before the data is applied, so the dialog, the load state and the
                // swipe spinner are all cleared whether or not the page holds any records.
                endQuery();

                // The next page number comes from the server's page, not from a local counter. For
                // example, a reply for page 1 makes the next request ask for page 2.
                lastPageNum=bean.getResult().getPage()+1;
                nextPageFlag=bean.getResult().getNextpageFlag();
                ArrayList<RecordBean> dataList = (ArrayList<RecordBean>) bean.getResult().getOrderDetail();
                if(dataList != null && !dataList.isEmpty()){
                    pnBusidate=dataList.get(dataList.size()-1).getBusidate();
                    pnRowRecord=dataList.get(dataList.size()-1).getRowRecord();
                }

                // Example: the first load returns page 1 with nextpageFlag 1. The list is
                // replaced, then queryRecordList(false,false) immediately requests page 2 in mode
                // 3, using the cursor from page 1's last record, and that result is appended.
                if(isFirst || isRefresh){
                    if(dataList != null && !dataList.isEmpty()){
                        emptyView.setVisibility(View.GONE);
                        walletRecordAdapter.setData(dataList);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if(nextPageFlag == 1){
                        queryRecordList(false,false);
                    }
                }else{
                    // Appended pages never change the empty view, so it reflects only the first
                    // page or the last refresh.
                    walletRecordAdapter.addData(dataList);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                // On failure the paging fields are left unchanged, so the next scroll requests the
                // same page again.
                endQuery();
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    /**
     * The adapterWrapper and recordSwipe checks keep this callable even when those fields are not
     * set.
     */
    private void endQuery(){
        LoadingDiaLogUtils.dismisDialog();
        if(adapterWrapper != null){
            // 2: loading complete
            adapterWrapper.setLoadState(2);
        }
        if(recordSwipe != null){
            recordSwipe.setRefreshing(false);
        }
    }

    /**
     * Restores page 1, the has-next flag and query mode 1, and clears the cursor, so the next
     * request starts from the newest records.
     */
    private void initQueryData() {
        lastPageNum = 1;
        nextPageFlag = 1;
        queryMode = 1;

        pnBusidate="";
        pnRowRecord="";
    }

    @OnClick(R2.id.back)
    protected void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * This screen has no presenter, so null is returned to the base class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
