/*
 * Shows a paged list of QR payment records fetched through WalletModule, twenty per page, and
 * opens a detail screen for whichever record is tapped. qrPayListQuery sends the current
 * pageNumber, and its success callback replaces the list for page 1 but appends for later pages.
 * It also keeps the last response so the scroll listener can compare that page's current number
 * with the page count. Pull-to-refresh resets pageNumber to 1 before querying, while reaching the
 * end of the list increments it first, so that order decides which page is requested. The empty
 * view takes the place of the refresh layout only when the server reports zero records in total.
 */
package com.norlario.qd.module.pay.unionpay.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.norlario.qd.core.widget.LoadMoreWrapper;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.adapter.UnionpayHistoryAdapter;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.QrPayListQueryResponse;
import com.norlario.qd.module.pay.bean.QrPayListQueryResult;
import com.google.gson.Gson;

public class UnionPayHistoryActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout back;
    TextView title;
    RecyclerView mRvPayHistory;
    View mEmptyView;
    View mErrorView;
    SwipeRefreshLayout mRefreshLayout;
    private UnionpayHistoryAdapter mUnionpayHistoryAdapter;
    /**
     * Page index sent with each query, starting at 1; refresh resets it, load-more increments it,
     * and a failed load-more takes it back one.
     */
    private long pageNumber = 1;
    /**
     * Records requested per page, fixed at 20.
     */
    private long pageSize = 20;
    /**
     * Wraps the history adapter; this screen only changes its load state: 1 while a further page
     * loads, 2 once loading ends.
     */
    private LoadMoreWrapper adapterWrapper;
    /**
     * Latest page response; onLoadMore reads its page count and current page, so it always
     * describes the page that arrived last.
     */
    private QrPayListQueryResponse mQrPayListQueryResponse;

    @Override
    protected int initLayout() {
        return R.layout.activity_union_pay_history;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        mRvPayHistory = (RecyclerView) findViewById(R.id.rv_pay_history);
        mEmptyView = findViewById(R.id.empty_view);
        mErrorView = findViewById(R.id.error_view);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);

        mUnionpayHistoryAdapter = new UnionpayHistoryAdapter(this);
        adapterWrapper = new LoadMoreWrapper(mUnionpayHistoryAdapter);
        mRvPayHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvPayHistory.setAdapter(mUnionpayHistoryAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Skips the reload once the activity is finishing, so no dialog or request starts
                // for a closing screen.
                if (isActivityFinish()) {
                    return;
                }

                // Resetting to page 1 before the query makes the success callback replace the list
                // rather than append to it.
                pageNumber = 1;
                showWaitingDialog();
                qrPayListQuery();
            }
        });

        // 滚动监听
        mRvPayHistory.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Equal values mean the last page is already shown; e.g. pages 3 and current 3
                // gives the end-of-records toast and no request, while current 2 goes on to ask
                // for page 3.
                if (mQrPayListQueryResponse.getPages() == mQrPayListQueryResponse.getCurrent()) {
                    ToastUtils.showShortCenter(Utils.getApp().getString(R.string.wallet_record_end));
                } else {
                    // Incremented before the query because qrPayListQuery reads pageNumber when it
                    // builds the request.
                    pageNumber++;
                    if (adapterWrapper != null) {
                        // 1: loading
                        adapterWrapper.setLoadState(1);
                    }
                    qrPayListQuery();
                }
            }
        });

        mUnionpayHistoryAdapter.setOnItemClickListener(v -> {
            if (v.getTag() instanceof QrPayListQueryResult) {
                QrPayListQueryResult result = (QrPayListQueryResult) v.getTag();
                // Trade type "10" opens the payment detail with type "2"; every other value, null
                // included, opens the refund detail. Both pass the record as a JSON string that
                // the target screen parses back.
                if ("10".equals(result.getTradeType())) {
                    Intent intent1 = new Intent(UnionPayHistoryActivity.this, UnionPayDetailActivity.class);
                    intent1.putExtra("payResult", new Gson().toJson(result));
                    intent1.putExtra("type", "2");
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(UnionPayHistoryActivity.this, UnionPayRefundDetailActivity.class);
                    intent2.putExtra("refundResult", new Gson().toJson(result));
                    startActivity(intent2);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(getString(R.string.unionpay_pay_history));
        // The first load shows the waiting dialog; the success or failure callback hides it.
        showWaitingDialog();
        qrPayListQuery();
    }

    @Override
    public void onClick(View v) {
        // A press on the same view that ButtonUtils reports as a fast double click is ignored.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            if (v.getId() == R.id.back) {
                finish();
            }
        }
    }

    public void qrPayListQuery() {
        // The request carries the pageNumber and pageSize held at the moment of the call.
        WalletModule.getInstance().qrPayListQuery(pageNumber, pageSize, new BaseHttpObserver<BaseResBean<QrPayListQueryResponse>>() {
            @Override
            public void onSuccess(BaseResBean<QrPayListQueryResponse> response) {

                // Returns early while finishing, so the views of a closing screen are left alone.
                if (isActivityFinish()) {
                    return;
                }

                hideWaitingDialog();

                mQrPayListQueryResponse = response.getResult();

                // A total of zero shows the empty view, hides the refresh layout and still hands
                // the returned records to the adapter.
                if (mQrPayListQueryResponse.getTotal() == 0) {
                    if (adapterWrapper != null) {
                        // 2: loading complete
                        adapterWrapper.setLoadState(2);
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(false);
                    }
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    mUnionpayHistoryAdapter.setData(mQrPayListQueryResponse.getRecords());
                } else {
                    // Page 1, from the first load or a refresh, replaces the adapter data and
                    // shows the refresh layout again if an earlier empty result had hidden it.
                    if (pageNumber == 1) {
                        if (adapterWrapper != null) {
                            adapterWrapper.setLoadState(2);
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        mEmptyView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);

                        mUnionpayHistoryAdapter.setData(mQrPayListQueryResponse.getRecords());
                    } else {
                        // Pages after the first are appended to what the adapter already holds.
                        mUnionpayHistoryAdapter.addData(mQrPayListQueryResponse.getRecords());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed load-more gives its page back, so the next load asks for it again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // The page rollback above runs before this check, so it happens even when the
                // screen is closing.
                if (isActivityFinish()) {
                    return;
                }

                hideWaitingDialog();
                ToastUtils.showShortCenter(errorMsg);

                // State 2 ends the load-more indicator and the refresh spinner stops, so the user
                // can pull or scroll again to retry.
                if (adapterWrapper != null) {
                    adapterWrapper.setLoadState(2);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
