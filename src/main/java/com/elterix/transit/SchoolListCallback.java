/*
 * OkHttp callback for the school-list request. It passes a transport failure or the raw response
 * to Transit's shared helpers, together with the caller's TransitCallback. Both paths use
 * ERROR_GET_SCHOOL_LIST_FAILED and one message.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.SchoolInfo;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SchoolListCallback implements Callback {
    /**
     * Raw-typed and final. It is the only state, and both handler methods hand it on unchanged.
     */
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Both failure paths report 10098; the network exception is not passed on.
        Transit.postError(new TransitException(TransitException.ERROR_GET_SCHOOL_LIST_FAILED, "学校列表查询失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // List<SchoolInfo> needs the anonymous TypeToken, since a plain class literal loses the
        // element type.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<List<SchoolInfo>>>() {
        }, TransitException.ERROR_GET_SCHOOL_LIST_FAILED, "学校列表查询失败", this.callback);
    }

    public SchoolListCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
