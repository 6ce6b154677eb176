/*
 * Converts an order-list response into TransitResult<OrderList> for a TransitCallback via
 * Transit.dispatchResponse, using code 10067. Transport failures go to Transit.postError as code
 * 10010 with the IOException.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.OrderList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class OrderListCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // 10067 is used by no other callback here, so it alone identifies this request.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<OrderList>>() {
        }, 10067, "获取订单详情失败", this.callback);
    }

    public OrderListCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
