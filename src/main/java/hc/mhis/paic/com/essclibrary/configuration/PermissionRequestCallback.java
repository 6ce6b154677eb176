package hc.mhis.paic.com.essclibrary.configuration;

import android.support.annotation.NonNull;
import android.webkit.PermissionRequest;

import android.support.annotation.Keep;

import zalvalin.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Turns a runtime permission result into the answer to one WebView PermissionRequest.
 */
@Keep
class PermissionRequestCallback implements OnPermissionCallback {
    @Keep
    final EsscWebChromeClient chromeClient;
    @Keep
    final PermissionRequest request;

    @Keep
    PermissionRequestCallback(EsscWebChromeClient chromeClient, PermissionRequest request) {
        this.chromeClient = chromeClient;
        this.request = request;
    }

    @Keep
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        OnPermissionCallback.super.onDenied(permissions, never);
        // On denial, the request is denied, and the page navigates back only if there is history.
        request.deny();
        if (chromeClient.mWebView != null && chromeClient.mWebView.canGoBack()) {
            chromeClient.mWebView.goBack();
        }
    }

    @Keep
    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // Grants every requested resource, but only if all permissions were granted. A partial
        // grant is answered in onDenied.
        if (all) {
            request.grant(request.getResources());
        }
    }
}
