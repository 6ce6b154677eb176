/*
 * OkHttp callback for the skin-shop URL request. The response goes to Transit.dispatchResponse
 * with a TypeToken for TransitResult<String>, and a transport failure goes to Transit.postError.
 * Both use ERROR_GET_SKIN_SHOP_URL_FAILED with one message, and the only state is the final caller
 * callback.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SkinShopUrlCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // A network failure reuses 10095 and the message; the IOException is not forwarded.
        Transit.postError(new TransitException(TransitException.ERROR_GET_SKIN_SHOP_URL_FAILED, "获取卡面商城信息失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The payload is a plain String.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<String>>() {
        }, TransitException.ERROR_GET_SKIN_SHOP_URL_FAILED, "获取卡面商城信息失败", this.callback);
    }

    public SkinShopUrlCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
