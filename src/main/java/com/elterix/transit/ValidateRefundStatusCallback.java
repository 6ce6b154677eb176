/*
 * OkHttp callback for the refund-status check. A response goes to Transit.dispatchResponse to be
 * read as TransitResult<RefundCardInfo>, and a network failure becomes a TransitException built
 * here. Code 10096 has no named constant in TransitException, and the caller's TransitCallback is
 * the only state.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.RefundCardInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ValidateRefundStatusCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // 10096 covers both network and response failures; the cause is discarded.
        Transit.postError(new TransitException(10096, "退卡校验失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // Parsed as RefundCardInfo, the same model RefundableAmountCallback uses for balance queries.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<RefundCardInfo>>() {
        }, 10096, "退卡校验失败", this.callback);
    }

    public ValidateRefundStatusCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
