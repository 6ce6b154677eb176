/*
 * Delivers payment input verification info to a TransitCallback as
 * TransitResult<PayInputResultInfo>. Both the transport failure and dispatchResponse use code
 * 10086 with one message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.PayInputResultInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PayInputInfoCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Unlike the callbacks that use 10010, this one does not pass the IOException on.
        Transit.postError(new TransitException(10086, "获取支付宝校验信息失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        Transit.dispatchResponse(response, new TypeToken<TransitResult<PayInputResultInfo>>() {
        }, 10086, "获取支付宝校验信息失败", this.callback);
    }

    public PayInputInfoCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
