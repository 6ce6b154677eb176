/*
 * OkHttp callback for sending feedback. A transport failure becomes a TransitException with code
 * 10010 that wraps the IOException, so its message is that exception's message. A response goes to
 * Transit.dispatchResponse with code 10072 and the feedback message. The callback given at
 * construction is the only state.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SendFeedbackCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Transport errors map to 10010 with the cause attached.
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // The payload is read as a String-to-String map; 10072 is shared by all feedback and image
        // calls.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
        }, 10072, "发送意见反馈失败", this.callback);
    }

    public SendFeedbackCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
