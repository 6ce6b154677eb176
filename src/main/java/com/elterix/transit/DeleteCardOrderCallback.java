/*
 * Feeds the response of a card-return request to a TransitCallback as TransitResult<RefundTicket>,
 * with code 10060 and a fixed message. Transport failures are posted as code 10010 with the
 * IOException instead.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.RefundTicket;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DeleteCardOrderCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        Transit.dispatchResponse(response, new TypeToken<TransitResult<RefundTicket>>() {
        }, 10060, "申请退卡失败", this.callback);
    }

    public DeleteCardOrderCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
