/*
 * Turns an OkHttp response for a special-card identity check into a
 * TransitResult<SpecialCardVerificationInfo> for a TransitCallback, and posts a TransitException
 * instead when the call fails in transport.
 */
package com.elterix.transit;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.model.SpecialCardVerificationInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class CheckSpecialCardCallback implements Callback {
    public final TransitCallback callback;

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Network failures reuse the check's own code rather than the generic 10010 that several
        // sibling callbacks pass along with the exception.
        Transit.postError(new TransitException(TransitException.ERROR_CHECK_SPECIAL_CARD_FAILED, "特种卡身份校验失败"), this.callback);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        Transit.dispatchResponse(response, new TypeToken<TransitResult<SpecialCardVerificationInfo>>() {
        }, TransitException.ERROR_CHECK_SPECIAL_CARD_FAILED, "特种卡身份校验失败", this.callback);
    }

    public CheckSpecialCardCallback(TransitCallback transitCallback) {
        this.callback = transitCallback;
    }
}
