// Stand-in for the QQ open SDK (com.tencent.connect), which no registry serves: the session a login
// set.
package com.tencent.connect.auth;

import android.text.TextUtils;

public class QQToken {

    private String mAccessToken;
    private String mExpiresIn;
    private String mOpenId;

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public boolean isSessionValid() {
        // The expiry is never checked here, unlike the SDK.
        return !TextUtils.isEmpty(mAccessToken) && !TextUtils.isEmpty(mOpenId);
    }
}
