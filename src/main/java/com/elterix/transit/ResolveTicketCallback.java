/*
 * Passes the response of a feedback-resolution request to a TransitCallback as
 * TransitResult<Map<String, String>> under code 10072. Transport failures become code 10010 with
 * the IOException.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResolveTicketCallback implements Callback {
    /**
     * Final field, set once by the constructor and read by both callback methods.
     */
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        Transit.dispatchResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
        }, 10072, "尝试解决问题反馈出错", this.callback);
    }

    public ResolveTicketCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
