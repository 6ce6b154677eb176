// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), which no registry serves. QQ sign-in
// and sharing are outside services: nothing is rebuilt here. Each request is logged and answered
// "QQ not installed" through the listener's onError; a pending result never arrives, so
// onActivityResultData reports the request cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

public class Tencent {

    private static final String TAG = "Tencent";
    /** Error code of every request here: the QQ app is not installed. */
    public static final int ERROR_NOT_INSTALLED = -1;

    private static boolean sPermissionGranted;

    private final QQToken mToken;

    private Tencent() {
        mToken = new QQToken();
    }

    public static Tencent createInstance(String appId, Context context) {
        Log.i(TAG, "createInstance appId=" + appId);
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Log.i(TAG, "login scope=" + scope + " permissionGranted=" + sPermissionGranted);
        notInstalled(listener);
        return ERROR_NOT_INSTALLED;
    }

    public void logout(Context context) {
        Log.i(TAG, "logout");
        mToken.setAccessToken(null, null);
        mToken.setOpenId(null);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i(TAG, "shareToQQ " + params);
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        Log.i(TAG, "shareToQzone " + params);
        notInstalled(listener);
    }

    /** Results of this SDK's request codes: none can carry an answer here, so they are cancelled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        Log.i(TAG, "onActivityResultData requestCode=" + requestCode + " resultCode=" + resultCode);
        boolean ours = requestCode == Constants.REQUEST_LOGIN || requestCode == Constants.REQUEST_API
                || requestCode == Constants.REQUEST_QQ_SHARE || requestCode == Constants.REQUEST_QZONE_SHARE
                || requestCode == Constants.REQUEST_OLD_SHARE;
        if (ours && listener != null) {
            listener.onCancel();
        }
        return ours;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
        Log.i(TAG, "handleResultData");
        if (listener != null) {
            listener.onCancel();
        }
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ not installed", null));
        }
    }
}
