/*
 * Handles the OkHttp result of an image-removal request for a TransitCallback, decoding the body
 * as TransitResult<Map<String, String>> via Transit.dispatchResponse.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RemoveImageCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // Shares code 10072 and the map payload with ResolveTicketCallback, so only the message
        // differs.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
        }, 10072, "图片删除失败", this.callback);
    }

    public RemoveImageCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
