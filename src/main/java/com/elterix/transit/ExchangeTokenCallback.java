/*
 * Passes the result of a token exchange to a TransitCallback, decoding it as
 * TransitResult<AliInfo>. A failed call is reported as code 10010 carrying the IOException, and a
 * received response goes to Transit.dispatchResponse.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.AliInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ExchangeTokenCallback implements Callback {
    /**
     * Final and set once in the constructor, so each instance answers exactly one caller.
     */
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // 10065 is shared with the token request in PayAuthTokenCallback, so only the message tells them
        // apart.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<AliInfo>>() {
        }, 10065, "获取支付宝实名信息失败", this.callback);
    }

    public ExchangeTokenCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
