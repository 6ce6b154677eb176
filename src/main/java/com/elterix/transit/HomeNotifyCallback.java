/*
 * Sends home-screen notice data from an OkHttp response to a TransitCallback as
 * TransitResult<HomeNotifyList>. Both failure paths carry ERROR_GET_HOME_NOTIFY_FAILED and the
 * same message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.HomeNotifyList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HomeNotifyCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // The IOException is not attached, so its cause does not reach the callback.
        Transit.postError(new TransitException(TransitException.ERROR_GET_HOME_NOTIFY_FAILED, "获取首页通知信息失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        Transit.dispatchResponse(response, new TypeToken<TransitResult<HomeNotifyList>>() {
        }, TransitException.ERROR_GET_HOME_NOTIFY_FAILED, "获取首页通知信息失败", this.callback);
    }

    public HomeNotifyCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
