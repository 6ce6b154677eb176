/*
 * Shows one merchant order and lets the merchant act on it. initData loads it once through
 * AppMerchantModule.getOrgOrderDetail, and pull-to-refresh loads it again. Each reply goes through
 * showOrder, which fills the header texts and the drug list and builds a new options row. When an
 * operation succeeds, its reply holds the changed order, and showOrder redraws everything from it,
 * so this class does not fetch again after an operation.
 */
package com.welrator.coband.my.trader.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.welrator.coband.R;
import com.welrator.coband.my.trader.adapter.TradeOrderDetailAdapter;
import com.welrator.coband.my.trader.adapter.TradeOrderOptionsAdapter;
import com.welrator.coband.my.trader.bean.OrderResponse;
import com.welrator.coband.net.api.AppMerchantModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情：one drugstore order of the merchant (extra "orderId"), its drugs and the operations
 * it allows now. After an operation the order is shown as the server returns it then.
 */
public class TradeOrderDetailActivity extends BaseActivity {

    /**
     * The operations in the order the list rows show them; others are not offered.
     */
    private static final String[] OPTIONS = {"accept", "confirmSend", "confirmGetBySelf", "callForPayment", "queryPayResult", "cancel"};

    /**
     * Read once in initView and used by every fetch. A missing extra leaves it null.
     */
    private String orderId;
    private SwipeRefreshLayout mRefreshlayout;
    private RecyclerView mRlOptions;
    /**
     * Made together with the activity and kept; each order replaces its rows. The options adapter,
     * by contrast, is rebuilt for every order.
     */
    private final TradeOrderDetailAdapter mItemAdapter = new TradeOrderDetailAdapter();

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so this class calls AppMerchantModule directly.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_trader_order_detail;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        orderId = getIntent().getStringExtra("orderId");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mRefreshlayout = findViewById(R.id.refreshlayout);
        // Pull-to-refresh runs the same fetch as the first load.
        mRefreshlayout.setOnRefreshListener(this::getData);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mItemAdapter);
        mRlOptions = findViewById(R.id.rl_options);
        LinearLayoutManager optionsManager = new LinearLayoutManager(this);
        // The operations sit side by side in one horizontal row.
        optionsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlOptions.setLayoutManager(optionsManager);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        AppMerchantModule.getInstance().getOrgOrderDetail(orderId, new BaseHttpObserver<BaseResBean<OrderResponse>>() {
            @Override
            public void onSuccess(BaseResBean<OrderResponse> response) {
                // The reply can arrive after the user has left, so a finishing activity skips all
                // view work.
                if (isFinishing()) {
                    return;
                }
                mRefreshlayout.setRefreshing(false);
                // A reply without a result only stops the spinner and keeps the order shown
                // before.
                if (response.getResult() != null) {
                    showOrder(response.getResult());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure shows no message; the old content stays and only the spinner stops.
                if (!isFinishing()) {
                    mRefreshlayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs for every fetched or changed order, so it rewrites every text, list and button row and
     * leaves nothing from the previous order.
     */
    private void showOrder(OrderResponse order) {
        ((TextView) findViewById(R.id.tv_order_id)).setText("订单号：" + StringUtil.getString(order.getOrderId()));
        ((TextView) findViewById(R.id.tv_order_state)).setText(StringUtil.getString(order.getOrderState()));
        ((TextView) findViewById(R.id.tv_time)).setText(StringUtil.getString(order.getCreateTime()));
        ((TextView) findViewById(R.id.tv_pay_type)).setText(StringUtil.getString(order.getPayType()));
        ((TextView) findViewById(R.id.tv_send_type)).setText(StringUtil.getString(order.getShipmentType()));
        ((TextView) findViewById(R.id.tv_pay_price)).setText("¥ " + StringUtil.getString(order.getTotalItemPrice()));
        mItemAdapter.setNewData(order.getOrderItemResponses());

        // Keeps the allowed operations in OPTIONS order. For example, the server list ["cancel",
        // "accept", "x"] gives the rows accept, then cancel. Unknown names are dropped, and a null
        // list gives no rows.
        List<String> options = new ArrayList<>();
        if (order.getOptions() != null) {
            for (String option : OPTIONS) {
                if (order.getOptions().contains(option)) {
                    options.add(option);
                }
            }
        }
        // A new adapter is made on each call and receives the order just shown.
        TradeOrderOptionsAdapter optionsAdapter = new TradeOrderOptionsAdapter(order);
        optionsAdapter.setOnOptionFinishedListener((success, position, operation, response, msg) -> {
            // On success the screen is redrawn from the returned order, which also replaces this
            // adapter. A failure with a non-empty message shows a toast; one without a message
            // stays silent.
            if (success) {
                showOrder(response);
            } else if (msg != null && !msg.isEmpty()) {
                ToastUtils.showShort(msg);
            }
        });
        mRlOptions.setAdapter(optionsAdapter);
        optionsAdapter.setNewData(options);
    }
}
