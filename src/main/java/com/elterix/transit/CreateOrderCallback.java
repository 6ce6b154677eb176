/*
 * Delivers the order number from an order-creation request to a TransitCallback. The order type
 * chosen at construction only selects which failure message is attached, while the code stays
 * 10068 for both kinds.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderNo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class CreateOrderCallback implements Callback {
    public final TransitCallback callback;
    /**
     * Read only in onResponse, and it may be null.
     */
    public final Order.Type orderType;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Transport failures use code 10010 and keep the IOException, which sets them apart from
        // the 10068 passed for responses.
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // 10068 is also used by the fee lookup in TransactionFeeCallback; non-issueTopup types, null included,
        // get the recharge message.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<OrderNo>>() {
        }, 10068, orderType == Order.Type.issueTopup ? "创建开卡订单失败" : "创建充值订单失败", this.callback);
    }

    public CreateOrderCallback(TransitCallback transitCallback, Order.Type type) {
        this.callback = transitCallback;
        this.orderType = type;
    }
}
