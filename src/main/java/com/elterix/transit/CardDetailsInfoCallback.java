/*
 * Routes the outcome of an OkHttp card-details request to a TransitCallback, parsing the body as
 * TransitResult<CardDetailsInfo> through Transit.dispatchResponse.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.CardDetailsInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class CardDetailsInfoCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // The IOException is dropped here, so only the fixed code and message reach the callback,
        // the same pair that onResponse hands to dispatchResponse.
        Transit.postError(new TransitException(TransitException.ERROR_GET_CARD_DETAILS_FAILED, "获取卡片详情信息失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        Transit.dispatchResponse(response, new TypeToken<TransitResult<CardDetailsInfo>>() {
        }, TransitException.ERROR_GET_CARD_DETAILS_FAILED, "获取卡片详情信息失败", this.callback);
    }

    public CardDetailsInfoCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
