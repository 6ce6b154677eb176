/*
 * Hands a page of feedback tickets, decoded as TransitResult<TicketPager>, to a TransitCallback.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.ticket.TicketPager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FeedbackListCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // Code 10072 is also passed by RemoveImageCallback and ResolveTicketCallback, so the
        // message is what tells these feedback operations apart.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<TicketPager>>() {
        }, 10072, "获取意见反馈列表失败", this.callback);
    }

    public FeedbackListCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
