/*
 * Lists QR-code trade records in pages of ten from QDTModule.queryRidingCodeTransRecords, and
 * opens QDTConsumeDetailActivity for a tapped record. The refresh listener, the request and its
 * callbacks share pageNo. Pull-down resets it to 0, pull-up advances it, and a failed request
 * steps it back. setOrderInfoList replaces the rows for page 0 and appends rows for later pages.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welrator.pulltorefresh.PullToRefreshBase;
import com.welrator.pulltorefresh.PullToRefreshListView;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.activity.order.adapter.QDOrderAdapter;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.CodeTradingInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.QrcodeTradeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码交易记录页面
 */
public class QDOrderActivity extends BaseHeaderActivity {

    @BindView(R2.id.lv_order_listviw)
    PullToRefreshListView lvOrderListviw;
    @BindView(R2.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R2.id.order_error_view)
    RelativeLayout wifiErrorView;

    /**
     * Created in initView; initListener dereferences it, so initView has to run first.
     */
    protected QDOrderAdapter etunnelOrderAdapter;
    /**
     * Zero-based page index, sent as a decimal string such as "2".
     */
    private int pageNo = 0;
    private List<CodeTradingInfo> codeTradingInfos = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_order_child;
    }

    @Override
    public void initView() {
        setTitle("消费记录");
        etunnelOrderAdapter = new QDOrderAdapter(this, codeTradingInfos);
        lvOrderListviw.setAdapter(etunnelOrderAdapter);
        // BOTH enables pull-down, which loads the first page, and pull-up, which loads the next
        // page.
        lvOrderListviw.setMode(PullToRefreshBase.Mode.BOTH);
        lvOrderListviw.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 0;
                queryRidingCodeTransRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances the page before the request, for example from 1 to 2; onFailure undoes
                // this.
                pageNo++;
                lvOrderListviw.setRefreshing();
                queryRidingCodeTransRecords();
            }
        });

        LoadingDiaLogUtils.showLoadingDialog(this);
        // Initial load of page 0.
        queryRidingCodeTransRecords();
    }

    @Override
    public void initListener() {
        super.initListener();
        etunnelOrderAdapter.setOnItemClickListener(new QDOrderAdapter.OnItemClickListener<CodeTradingInfo>() {
            @Override
            public void onItemClick(int position, CodeTradingInfo codeTradingInfo) {
                Intent intent = new Intent(QDOrderActivity.this, QDTConsumeDetailActivity.class);
                // This key must match the one QDTConsumeDetailActivity reads with
                // getSerializableExtra.
                intent.putExtra("codeTradingInfo", codeTradingInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * 分页查询乘车码交易记录，每页10条
     */
    private void queryRidingCodeTransRecords() {
        QDTModule.getInstance().queryRidingCodeTransRecords(new QDTWebCallBack<QDTBase<QrcodeTradeRecord>>() {
            @Override
            public void onSuccess(QDTBase<QrcodeTradeRecord> data) {
                lvOrderListviw.onRefreshComplete();
                setOrderInfoList(data.getResult().getDatalist());
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                lvOrderListviw.onRefreshComplete();
                // Rolls back the pull-up step. A failed request for page 3 leaves pageNo at 2, so
                // the next pull-up asks for 3 again; page 0 stays at 0.
                if (pageNo > 0) {
                    pageNo--;
                }
                ToastUtils.showShort(errMsg);
            }
        }, "0", pageNo + "", "10");
    }

    private void setOrderInfoList(List<CodeTradingInfo> infoList) {
        // Non-empty results always hide emptyView. An empty or null result changes nothing unless
        // pageNo is 0, in which case the rows are cleared and emptyView is shown. An empty later
        // page therefore leaves pageNo advanced: an empty page 3 keeps it at 3.
        if (infoList != null && infoList.size() > 0) {
            if (pageNo == 0) {
                codeTradingInfos.clear();
            }
            emptyView.setVisibility(View.GONE);
            codeTradingInfos.addAll(infoList);
            etunnelOrderAdapter.notifyDataSetChanged();
        } else if (pageNo == 0) {
            emptyView.setVisibility(View.VISIBLE);
            codeTradingInfos.clear();
            etunnelOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
