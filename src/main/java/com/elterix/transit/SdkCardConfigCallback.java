/*
 * OkHttp callback for the card-configuration request. A response goes to Transit.dispatchResponse
 * to be read as TransitResult<CardConfigInfo>, and a transport failure becomes a TransitException
 * built here. Code 10080 is a literal with no named constant in TransitException.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.CardConfigInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SdkCardConfigCallback implements Callback {
    /**
     * Set once in the constructor and passed unchanged to both Transit helpers.
     */
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Unlike the 10010 handlers, a network failure here reuses 10080 and its message, and the
        // IOException is dropped.
        Transit.postError(new TransitException(10080, "获取初始化数据失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The anonymous TypeToken keeps TransitResult<CardConfigInfo> for Gson.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<CardConfigInfo>>() {
        }, 10080, "获取初始化数据失败", this.callback);
    }

    public SdkCardConfigCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
