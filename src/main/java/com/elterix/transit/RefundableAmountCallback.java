package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.RefundCardInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RefundableAmountCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // A network failure reports 10097 with a fixed message, dropping the IOException.
        Transit.postError(new TransitException(10097, "退卡余额查询失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // It shares the RefundCardInfo model with the refund check in ValidateRefundStatusCallback but has its own
        // code.
        Transit.dispatchResponse(response, new TypeToken<TransitResult<RefundCardInfo>>() {
        }, 10097, "退卡余额查询失败", this.callback);
    }

    public RefundableAmountCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
