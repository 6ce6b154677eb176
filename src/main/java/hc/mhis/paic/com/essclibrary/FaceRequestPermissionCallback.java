/*
 * Receives the result of a permission request made before face detection starts. It keeps the SDK,
 * the calling activity, the face request string and the listener given at construction. When every
 * requested permission is granted, it passes the activity, request string and listener to
 * ESSCFaceDetectActivity.toNextActivity. On denial it runs the interface's default handling and
 * then shows the permission tips dialog.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.support.annotation.NonNull;

import android.support.annotation.Keep;

import zalvalin.permissions.OnPermissionCallback;

import hc.mhis.paic.com.essclibrary.activity.ESSCFaceDetectActivity;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.PermissionUtils;

import java.util.List;

@Keep
class FaceRequestPermissionCallback implements OnPermissionCallback {
    @Keep
    final EsscSDK sdk;
    @Keep
    final Activity context;
    @Keep
    final String faceReq;
    @Keep
    final PingAnFaceLitener pingAnFaceLitener;

    @Keep
    FaceRequestPermissionCallback(EsscSDK sdk, Activity context, String faceReq, PingAnFaceLitener pingAnFaceLitener) {
        this.sdk = sdk;
        this.context = context;
        this.faceReq = faceReq;
        this.pingAnFaceLitener = pingAnFaceLitener;

    }

    @Override
    @Keep
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // A partial grant, where all is false, opens nothing, so the face screen starts only when
        // every permission is held.
        if (all) {
            ESSCFaceDetectActivity.toNextActivity(context, faceReq, pingAnFaceLitener);
        }
    }

    @Keep
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // The default denial handling runs first, then the tips dialog is shown through the
        // framework Activity's fragment manager, not the support one.
        OnPermissionCallback.super.onDenied(permissions, never);
        PermissionUtils.showPermissionTipsDialog(context.getFragmentManager());
    }
}
