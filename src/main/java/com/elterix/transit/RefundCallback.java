/*
 * Reports the outcome of a service-fee refund request to a TransitCallback, decoding the body as
 * TransitResult<OrderNo>, the same payload type CreateOrderCallback uses.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.OrderNo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RefundCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // A failed call uses the generic 10010 with the exception, so transport errors carry a
        // different code from the ERROR_REFUND_FAILED passed for responses.
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        Transit.dispatchResponse(response, new TypeToken<TransitResult<OrderNo>>() {
        }, TransitException.ERROR_REFUND_FAILED, "申请退服务费失败", this.callback);
    }

    public RefundCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
