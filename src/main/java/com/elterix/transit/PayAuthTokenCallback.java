/*
 * Returns an authorization token string from an OkHttp response to a TransitCallback. Responses go
 * through Transit.dispatchResponse as TransitResult<String>, and network failures go through
 * Transit.postError with code 10010.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PayAuthTokenCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // The IOException is wrapped so the caller keeps the cause of the failed call.
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The payload is a bare String; 10065 is also used by ExchangeTokenCallback.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<String>>() {
        }, 10065, "获取支付宝授权TOKEN失败", this.callback);
    }

    public PayAuthTokenCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
