/*
 * OkHttp callback for the UI-configuration request. The response goes to Transit.dispatchResponse,
 * to be read as a TransitResult whose data is a TransitResultList of AppUIConfigList. A transport
 * failure goes to Transit.postError. Code 10080 has no named constant, so callers can't tell this
 * call apart from the card-configuration call by code.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.AppUIConfigList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SdkUIConfigCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // On failure it uses the same code and message as SdkCardConfigCallback, and the IOException is not
        // passed on.
        Transit.postError(new TransitException(10080, "获取初始化数据失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The nested generic TransitResult<TransitResultList<AppUIConfigList>> survives only
        // because the token is an anonymous subclass.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<TransitResultList<AppUIConfigList>>>() {
        }, 10080, "获取初始化数据失败", this.callback);
    }

    public SdkUIConfigCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
