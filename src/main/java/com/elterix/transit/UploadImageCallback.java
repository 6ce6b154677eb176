/*
 * OkHttp callback for a work-order image upload. A response goes to Transit.dispatchResponse with
 * the upload message, to be read as TransitResult<TicketFile>. A transport IOException is wrapped
 * in a TransitException whose message comes from that exception. The caller's callback is the only
 * state.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.ticket.TicketFile;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UploadImageCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Upload failures that occur before any response report 10010, not 10072.
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The body is parsed as TicketFile; the anonymous subclass keeps that generic type at
        // runtime.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<TicketFile>>() {
        }, 10072, "图片上传失败", this.callback);
    }

    public UploadImageCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
