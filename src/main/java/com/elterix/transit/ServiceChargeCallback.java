/*
 * OkHttp callback for the refund service-fee query. Network errors become code 10010 carrying the
 * IOException. Responses go to Transit.dispatchResponse to be read as
 * TransitResult<CardRefundInfo> under ERROR_GET_REFUND_INFO_FAILED. It keeps no state beyond the
 * caller's TransitCallback.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.CardRefundInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the refund-fee info response; it holds only the caller's callback.
 */
class ServiceChargeCallback implements Callback {
    /**
     * Final and set once in the constructor; both handler methods only read it.
     */
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Transport failures share code 10010 and keep the IOException as the cause.
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The anonymous subclass keeps the generic type past erasure for Gson; 10057 marks this
        // call.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<CardRefundInfo>>() {
        }, TransitException.ERROR_GET_REFUND_INFO_FAILED, "获取可退服务费信息失败", this.callback);
    }

    public ServiceChargeCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
