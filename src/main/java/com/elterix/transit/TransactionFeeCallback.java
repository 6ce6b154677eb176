/*
 * OkHttp callback for the transaction-fee request. Responses go to Transit.dispatchResponse as
 * TransitResult<TransactionFee> with code 10068. Transport failures go to Transit.postError as
 * code 10010 wrapping the IOException. Both fields are final and set together by the constructor.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.TransactionFee;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fee lookup callback; orderType only selects the error message, never the code or result type.
 */
class TransactionFeeCallback implements Callback {
    public final TransitCallback callback;
    public final Order.Type orderType;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // A network error uses 10010 whatever orderType holds, and its message comes from the
        // IOException.
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // Any type other than issueTopup, including null, gets the recharge-fee message; code
        // 10068 is the same either way.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<TransactionFee>>() {
        }, 10068, orderType == Order.Type.issueTopup ? "获取开卡费用失败" : "获取充值费用失败", this.callback);
    }

    public TransactionFeeCallback(TransitCallback transitCallback, Order.Type type) {
        this.callback = transitCallback;
        this.orderType = type;
    }
}
