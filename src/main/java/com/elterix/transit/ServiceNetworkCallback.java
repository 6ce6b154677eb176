/*
 * OkHttp callback for the service-network lookup. The response goes to Transit.dispatchResponse to
 * be read as TransitResult<ServiceNetworkData>, and a network failure is reported through
 * Transit.postError. Both paths share one message, and the IOException is dropped, so the caller
 * never sees its cause.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.ServiceNetworkData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ServiceNetworkCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // A network failure gets the same 10088 code as the response path, so the code alone can't
        // separate them.
        Transit.postError(new TransitException(TransitException.ERROR_GET_SERVICE_NETWORK_FAILED, "获取服务网点信息失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The body is read as ServiceNetworkData.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<ServiceNetworkData>>() {
        }, TransitException.ERROR_GET_SERVICE_NETWORK_FAILED, "获取服务网点信息失败", this.callback);
    }

    public ServiceNetworkCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
