package com.fenvator.citylib.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

class BaseWebActivity$11 extends BaseWebActivity.BaseWebChromeClient {
    final BaseWebActivity activity;

    BaseWebActivity$11(BaseWebActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        final String requestOrigin = origin;
        final GeolocationPermissions.Callback permissionCallback = callback;
        new AlertDialog.Builder(this.activity)
                .setMessage(requestOrigin + " 请求获取您的位置信息")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        permissionCallback.invoke(requestOrigin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        permissionCallback.invoke(requestOrigin, false, false);
                    }
                })
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (!this.activity.allowBackPress) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        String progress = newProgress + "%";

        this.activity.progressBar.setProgress(newProgress);
        if (newProgress < 100) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
