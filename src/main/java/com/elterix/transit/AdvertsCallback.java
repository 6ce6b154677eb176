/*
 * Bridges an OkHttp call for advert slot data to a TransitCallback. A failed call and a received
 * response both go through static Transit helpers with the same error code and message, so the
 * caller sees one error identity either way.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.AdvertsList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AdvertsCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Transit.postError(new TransitException(TransitException.ERROR_QUERY_ADVERTS_FAILED, "获取广告位信息失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The empty braces make an anonymous TypeToken subclass, which keeps
        // TransitResult<AdvertsList> from being erased so Gson can decode the nested type.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<AdvertsList>>() {
        }, TransitException.ERROR_QUERY_ADVERTS_FAILED, "获取广告位信息失败", this.callback);
    }

    public AdvertsCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
