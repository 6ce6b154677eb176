/*
 * Carries the answer from a runtime location-permission request back to a page's geolocation
 * prompt. It keeps the prompt's origin and GeolocationPermissions callback until the permission
 * library reports denial or grant.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.support.annotation.NonNull;
import android.webkit.GeolocationPermissions;

import android.support.annotation.Keep;

import zalvalin.permissions.OnPermissionCallback;
import zalvalin.pingan.ai.request.biap.net.LogUtils;

import java.util.List;

@Keep
class GeolocationPermissionCallback implements OnPermissionCallback {
    @Keep
    final EsscWebChromeClient chromeClient;
    @Keep
    final GeolocationPermissions.Callback callback;
    @Keep
    final String origin;

    @Keep
    GeolocationPermissionCallback(EsscWebChromeClient chromeClient, GeolocationPermissions.Callback callback, String origin) {
        this.chromeClient = chromeClient;
        this.callback = callback;
        this.origin = origin;
    }

    @Keep
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        OnPermissionCallback.super.onDenied(permissions, never);
        LogUtils.e("拒绝权限");
        // Refuses location for this origin and sets the retain flag to false, so the page can
        // prompt again later.
        callback.invoke(origin, false, false);
    }

    @Keep
    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        LogUtils.e("同意权限");
        // Allows location and retains the decision for this origin. This runs even when all is
        // false, so a partial grant still allows location.
        callback.invoke(origin, true, true);
    }
}
