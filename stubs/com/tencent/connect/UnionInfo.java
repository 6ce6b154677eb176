// Stand-in for the QQ open SDK (com.tencent.connect.UnionInfo), which no registry serves. The
// union id comes from the QQ servers, an outside service: the request is logged and answered with
// an error.
package com.tencent.connect;

import android.content.Context;
import android.util.Log;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UnionInfo {

    private final QQToken mToken;

    public UnionInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUnionId(IUiListener listener) {
        Log.i("UnionInfo", "getUnionId openId=" + mToken.getOpenId());
        if (listener != null) {
            listener.onError(new UiError(Tencent.ERROR_NOT_INSTALLED, "QQ not installed", null));
        }
    }
}
