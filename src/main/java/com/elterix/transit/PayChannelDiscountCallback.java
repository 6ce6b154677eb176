/*
 * Relays pay-channel discount data to a TransitCallback, decoding responses as
 * TransitResult<PayChannelDiscountList>. A failed call and a failed response both use
 * ERROR_QUERY_PAY_CHANNEL_DISCOUNT_FAILED with the same message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.PayChannelDiscountList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PayChannelDiscountCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Transit.postError(new TransitException(TransitException.ERROR_QUERY_PAY_CHANNEL_DISCOUNT_FAILED, "获取支付渠道优惠信息"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The anonymous TypeToken subclass is what lets Gson see PayChannelDiscountList inside
        // TransitResult; without the braces the type argument would be erased.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<PayChannelDiscountList>>() {
        }, TransitException.ERROR_QUERY_PAY_CHANNEL_DISCOUNT_FAILED, "获取支付渠道优惠信息", this.callback);
    }

    public PayChannelDiscountCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
