/*
 * Shows a pull-to-refresh list of order records loaded through QDTModule.queryOrderList, and opens
 * OrderDetailActivity for a tapped row. The orderType field is the filter that every request uses.
 * It starts from the "orderType" intent extra and is replaced by a choice in the popup that
 * rightBaseBtn1 opens. Reloads from onResume, from pull-down and from a popup choice all go
 * through queryQrcodeTradeList. Its callbacks replace the contents of orderInfoList (emptying it
 * on failure), refresh the adapter and end both the pull indicator and the waiting dialog.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.pulltorefresh.PullToRefreshBase;
import com.welrator.pulltorefresh.PullToRefreshListView;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.activity.order.adapter.OrderItemAdapter;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/qdt/OrderListActivity")
public class OrderListActivity extends BaseHeaderActivity {

    @BindView(R2.id.lv_order_listviw)
    protected PullToRefreshListView orderList;

    @BindView(R2.id.tv_nodata)
    protected TextView tvNoData;

    /**
     * Built on the first showPopWindow call and reused afterwards.
     */
    private PopupWindow pop;
    /**
     * Sent as the second argument of each request. It becomes null after the "all" popup choice,
     * and onResume does not reset it, so a chosen filter still applies after returning from the
     * detail page.
     */
    private String orderType;
    /**
     * Set when the button opens the popup and cleared when the button or a popup choice dismisses
     * it.
     */
    private boolean isShowing = false;

    private OrderItemAdapter orderItemAdapter;

    /**
     * Rows used by both the adapter and the click handler; only the query callbacks change its
     * contents.
     */
    private List<OrderInfoList.OrderInfo> orderInfoList = new ArrayList<OrderInfoList.OrderInfo>();

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_order_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_card_up_record);
        // A missing extra and an empty string both fall back to "0,1,2".
        orderType = TextUtils.isEmpty(getIntent().getStringExtra("orderType")) ? "0,1,2" : getIntent()
                .getStringExtra("orderType");
        //订单类型为"1"时不显示筛选按钮
        if (!TextUtils.isEmpty(orderType) && orderType.equals("1")) {
            rightBaseBtn1.setVisibility(View.GONE);
        } else {
            rightBaseBtn1.setVisibility(View.VISIBLE);
        }
        orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                // List positions run one ahead of indexes here, so a tap on position 1 opens
                // element 0.
                intent.putExtra("orderInfo", orderInfoList.get(position - 1));
                startActivity(intent);
            }
        });
        // Built once over orderInfoList; later loads change that list and call
        // notifyDataSetChanged instead of creating a new adapter.
        orderItemAdapter = new OrderItemAdapter(this, orderInfoList);
        orderList.setAdapter(orderItemAdapter);
    }

    private void showPopWindow() {
        // The popup and its four listeners are built only once; later calls just show the existing
        // window.
        if (pop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.qdt_pop_recharge_record, null);
            TextView tagTv0 = (TextView) view.findViewById(R.id.all_record_tv);
            TextView tagTv1 = (TextView) view.findViewById(R.id.card_record_tv);
            TextView tagTv2 = (TextView) view.findViewById(R.id.ring_record_tv);
            TextView tagTv3 = (TextView) view.findViewById(R.id.code_record_tv);

            pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tagTv0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "all" choice passes null, so the next request carries no type value.
                    getRecord(pop, null);
                }
            });
            tagTv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card entry maps to "0"; the next two entries map to "2" and "1" in that
                    // order.
                    getRecord(pop, "0");
                }
            });
            tagTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecord(pop, "2");
                }
            });
            tagTv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecord(pop, "1");
                }
            });
            ButterKnife.bind(view);
        }
        // 需要设置一下此参数，点击外边可消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        //设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);
        int xPos = 0;
        int yPos = 0;
        // Zero offsets place the popup directly below the filter button's bottom-left corner.
        pop.showAsDropDown(rightBaseBtn1, xPos, yPos);
    }

    private void getRecord(PopupWindow pop, String tag) {
        // The tag is stored before the query so that the request reads the new filter.
        orderType = tag;
        showDialog(getString(R.string.str_obtain_order_list));
        queryQrcodeTradeList("");
        isShowing = false;
        pop.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, so the list is reloaded with the
        // current orderType after coming back from OrderDetailActivity.
        showDialog(getString(R.string.str_obtain_order_list));
        queryQrcodeTradeList("");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-down is enabled, so the empty pull-up handler is not reached by the gesture;
        // pull-down reloads without a waiting dialog.
        orderList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        orderList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                queryQrcodeTradeList("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        rightBaseBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowing) {
                    isShowing = true;
                    showPopWindow();
                } else {
                    isShowing = false;
                    pop.dismiss();
                }
            }
        });
    }

    public void showDialog(String message) {
        showWaitingDialog(message, true);
    }

    public void hideDialog() {
        hideWaitingDialog();
    }

    /**
     * 按当前订单类型查询订单记录列表
     *
     * @param TxnCode
     */
    private void queryQrcodeTradeList(String TxnCode) {
        // Every caller passes "" for TxnCode and the third argument is fixed at "", so only
        // orderType varies between requests.
        QDTModule.getInstance().queryOrderList(TxnCode, orderType, "", new QDTWebCallBack<QDTBase<OrderInfoList>>() {
            @Override
            public void onSuccess(QDTBase<OrderInfoList> data) {
                // A successful result replaces the whole list rather than appending to it;
                // tvNoData shows only when the result is empty.
                hideDialog();
                orderList.onRefreshComplete();
                orderInfoList.clear();
                orderInfoList.addAll(data.getResult().getSerias());
                orderItemAdapter.notifyDataSetChanged();
                if (orderInfoList.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Failure empties the rows and toasts the message, but tvNoData keeps the
                // visibility set by the last success.
                orderList.onRefreshComplete();
                hideDialog();
                orderInfoList.clear();
                orderItemAdapter.notifyDataSetChanged();
                ToastUtils.showToast(OrderListActivity.this, errMsg);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
