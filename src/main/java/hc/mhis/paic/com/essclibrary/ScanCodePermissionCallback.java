/*
 * Receives the camera permission result for code scanning. When every requested permission is
 * granted, it starts ESSCScanCodeActivity for a result from the stored activity. On denial it runs
 * the interface's default handling and then shows the permission tips dialog on that activity.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.support.annotation.NonNull;

import android.support.annotation.Keep;

import zalvalin.permissions.OnPermissionCallback;

import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;
import hc.mhis.paic.com.essclibrary.utils.PermissionUtils;

import java.util.List;

@Keep
class ScanCodePermissionCallback implements OnPermissionCallback {
    @Keep
    final EsscSDK sdk;
    @Keep
    final Activity context;

    @Keep
    ScanCodePermissionCallback(EsscSDK sdk, Activity context) {
        this.sdk = sdk;
        this.context = context;

    }

    @Override
    @Keep
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // A partial grant does nothing; the scanner opens only when all permissions are granted.
        if (all) {
            ESSCScanCodeActivity.toScanActivity(context);
        }
    }

    @Keep
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        OnPermissionCallback.super.onDenied(permissions, never);
        PermissionUtils.showPermissionTipsDialog(context.getFragmentManager());
    }
}
