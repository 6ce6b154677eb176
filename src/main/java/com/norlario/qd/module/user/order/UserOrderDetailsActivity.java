/*
 * Loads one order by its "TradeId" extra through UserNewModule and fills the detail views from the
 * reply. A loading dialog covers the request and is dismissed in both callbacks once the activity
 * is confirmed still alive. Formatting matches OrderListDataAdapter, so an order reads the same in
 * the list and here.
 */
package com.norlario.qd.module.user.order;

import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.UserConstants;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.order.bean.OrderDetails;

/**
 * 订单详情（非教育、非博物馆订单）：按 extra "TradeId" 查询后显示类型、状态、订单号、时间和金额。
 */
public class UserOrderDetailsActivity extends BaseUserActivity {

    @Override
    protected int initLayout() {
        return R.layout.user_activity_order_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the request is made directly from initData.
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // A missing extra gives a null tradeId, which is sent as it is.
        String tradeId = getIntent().getStringExtra("TradeId");
        LoadingDiaLogUtils.showLoadingDialog(this);
        UserNewModule.getInstance().getOrderDetails(tradeId, new UserBaseHttpObserver<BaseResBean<OrderDetails>>() {
            @Override
            public void onSuccess(BaseResBean<OrderDetails> response) {
                // A reply that arrives after the activity is finishing or destroyed is dropped
                // before any dialog or view call.
                if (isFinishing() || isDestroyed()) return;
                LoadingDiaLogUtils.dismisDialog();
                OrderDetails details = response.getResult();
                // An empty result leaves the views as the layout set them. Otherwise an orderTime
                // of zero or less shows an empty time, and the amount is appended as a double, so
                // 10 shows as 10.0 after the currency prefix.
                if (details == null) return;
                ((TextView) findViewById(R.id.tv_order_name)).setText(details.getKindName());
                ((TextView) findViewById(R.id.tv_order_state)).setText(UserConstants.getOrderState(details.getState()));
                ((TextView) findViewById(R.id.tv_order_id)).setText(getString(R.string.order_id) + details.getTradeId());
                ((TextView) findViewById(R.id.tv_order_time)).setText(details.getOrderTime() > 0 ? TimeUtil.formatLongDate(details.getOrderTime()) : "");
                ((TextView) findViewById(R.id.tv_order_money)).setText(getString(R.string.order_rmb) + details.getTotalAmount());
            }

            @Override
            public void onFailure(int code, String message) {
                if (isFinishing() || isDestroyed()) return;
                LoadingDiaLogUtils.dismisDialog();
                // A failure with an empty message closes the dialog without a toast.
                if (!StringUtil.isEmptyStr(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });
    }
}
