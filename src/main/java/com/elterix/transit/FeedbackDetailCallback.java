package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.ticket.TicketDetail;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FeedbackDetailCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // On transport failure the shared 10010 code is used with the IOException as cause.
        Transit.postError(new TransitException(10010, e), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // Parsed as TicketDetail; it shares 10072 with the other feedback calls, so only the
        // message distinguishes it.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<TicketDetail>>() {
        }, TransitException.ERROR_GET_TICKET_DETAIL_FAILED, "获取意见反馈详情失败", this.callback);
    }

    public FeedbackDetailCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
