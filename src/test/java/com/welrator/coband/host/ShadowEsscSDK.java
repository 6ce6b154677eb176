/*
 * Robolectric shadow of EsscSDK, and through ChromeClient of EsscWebChromeClient, whose method
 * bodies read and write the real objects' private fields through ReflectionHelpers. Each setter
 * writes a field that the matching getter reads back, so values live on the instance. init builds
 * the static instance by reflection and must run before the instance is used. Face capture and the
 * cashier desk answer through the callback they were given before returning, while startSdk and
 * startScanCode hand over to the SDK's own activity and permission classes.
 */
package com.welrator.coband.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.configuration.EsscWebChromeClient;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;
import zalvalin.permissions.OnPermissionCallback;
import zalvalin.permissions.XXPermissions;

/**
 * Host part: the e-SSC SDK's native layer (the vendor's libface_detect, libface_nllvm and
 * libnllvm1730867279675, which cannot load on the JVM). Robolectric instruments the SDK's package
 * and the e-card screen's (robolectric.properties), so their System.loadLibrary calls do nothing
 * and native methods not written here answer nothing. This plain stand-in for EsscSDK's natives
 * keeps what it is given (the application, URL, colours, listeners), opens the SDK's own H5
 * container for startSdk, asks for the camera and opens the SDK's own scan screen for startScanCode
 * (as its ScanCodePermissionCallback does), and reports the vendor's face capture and cashier desk
 * as not available through the SDK's own callbacks. {@link ChromeClient} stands for the natives of
 * the container's WebChromeClient that its jobs reach.
 */
@Implements(EsscSDK.class)
public class ShadowEsscSDK {

    /**
     * The EsscSDK being shadowed; the instance setters and getters work on its fields.
     */
    @RealObject
    private EsscSDK real;

    @Implementation
    protected static synchronized void init(Application application, String url) {
        // The static fields are set before the constructor runs, so a constructor that reads them
        // sees this application and URL.
        ReflectionHelpers.setStaticField(EsscSDK.class, "sApplication", application);
        ReflectionHelpers.setStaticField(EsscSDK.class, "sUrl", url);
        // The (Application, String) constructor is called by reflection, and its result becomes
        // the static instance; a second init replaces it.
        ReflectionHelpers.setStaticField(EsscSDK.class, "instance", ReflectionHelpers.callConstructor(EsscSDK.class,
                ClassParameter.from(Application.class, application), ClassParameter.from(String.class, url)));
    }

    @Implementation
    protected void startSdk(Context context, String type, ESSCCallBack callBack) {
        // Opens the SDK's own main activity, and the callback passes straight through to it.
        ESSCMainActivity.start(context, type, callBack);
    }

    @Implementation
    protected void startPaFace(Activity activity, String faceReq, PingAnFaceLitener listener) {
        // The listener gets this error before startPaFace returns, with action set to faceFail.
        Map<String, String> error = new HashMap<>();
        error.put("action", "faceFail");
        error.put("PAErrorType", "face capture not available");
        listener.onFaceError(error);
    }

    /** As the SDK's ScanCodePermissionCallback shows: asks for the camera, then opens the SDK's scan screen. */
    @Implementation
    protected void startScanCode(Activity activity) {
        requestScanPer(activity, Manifest.permission.CAMERA);
    }

    @Implementation
    protected void requestScanPer(Activity activity, String... permission) {
        // The SDK's permission callback class is loaded by name from the SDK's own class loader;
        // asSubclass throws ClassCastException if the class does not implement
        // OnPermissionCallback.
        Class<? extends OnPermissionCallback> granted = ReflectionHelpers.loadClass(EsscSDK.class.getClassLoader(),
                "hc.mhis.paic.com.essclibrary.ScanCodePermissionCallback").asSubclass(OnPermissionCallback.class);
        // Built with the (EsscSDK, Activity) arguments its constructor takes, so its grant
        // handling works on this SDK and this activity.
        XXPermissions.with(activity).permission(permission).request(ReflectionHelpers.callConstructor(granted,
                ClassParameter.from(EsscSDK.class, real), ClassParameter.from(Activity.class, activity)));
    }

    @Implementation
    protected void pullCashierDesk(Context context, String orderNo, ESSCCallBack callBack) {
        // The callback gets a JSON text with code -1 before pullCashierDesk returns, and nothing
        // else happens.
        callBack.onESSCResult("{\"code\":\"-1\",\"message\":\"cashier desk not available\"}");
    }

    @Implementation
    protected void closeSDK() {
        // destoryMap holds the SDK's open activities by flag. Every one is finished and the map is
        // emptied, so a later destoryFlagActivity finds nothing.
        Map<String, Activity> open = ReflectionHelpers.getStaticField(EsscSDK.class, "destoryMap");
        for (Activity activity : open.values()) {
            activity.finish();
        }
        open.clear();
    }

    @Implementation
    protected void destoryFlagActivity(String flag) {
        Map<String, Activity> open = ReflectionHelpers.getStaticField(EsscSDK.class, "destoryMap");
        // remove takes the activity out and returns it; an unknown flag gives null, and nothing is
        // finished.
        Activity activity = open.remove(flag);
        if (activity != null) {
            activity.finish();
        }
    }

    @Implementation
    protected void showShortToast(String message) {
        // The toast uses the application stored in the instance's application field, so no
        // activity is needed.
        Application application = ReflectionHelpers.getField(real, "application");
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }

    @Implementation
    protected boolean isMainThread() {
        // True only on the main looper's thread; a thread with no looper gets null here and so
        // false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Implementation
    protected void setmPayCallBack(PayCallBack callBack) {
        ReflectionHelpers.setField(real, "mPayCallBack", callBack);
    }

    @Implementation
    protected void setTitleColor(String titleColor) {
        ReflectionHelpers.setField(real, "mTitleColor", titleColor);
    }

    @Implementation
    protected void setTitleColor(String titleColor, boolean isStateSDK23) {
        // Writes the same field as the one-argument form, plus the flag that getStateLight reads
        // back.
        ReflectionHelpers.setField(real, "mTitleColor", titleColor);
        ReflectionHelpers.setField(real, "isStateLigth", isStateSDK23);
    }

    @Implementation
    protected void setTextColor(String textColor) {
        ReflectionHelpers.setField(real, "mTextColor", textColor);
    }

    @Implementation
    protected void setBackIconColor(String backIconColor) {
        ReflectionHelpers.setField(real, "mBackIconColor", backIconColor);
    }

    @Implementation
    protected String getTitleColor() {
        return ReflectionHelpers.getField(real, "mTitleColor");
    }

    @Implementation
    protected String getTextColor() {
        return ReflectionHelpers.getField(real, "mTextColor");
    }

    @Implementation
    protected String getBackIconColor() {
        return ReflectionHelpers.getField(real, "mBackIconColor");
    }

    @Implementation
    protected boolean getStateLight() {
        return ReflectionHelpers.getField(real, "isStateLigth");
    }

    @Implementation
    protected void setWebViewDownLoadListener(DownloadListener listener) {
        ReflectionHelpers.setField(real, "mDownloadListener", listener);
    }

    @Implementation
    protected DownloadListener getWebViewDownLoadListener() {
        return ReflectionHelpers.getField(real, "mDownloadListener");
    }

    /**
     * The e-SSC container's WebChromeClient natives that its jobs reach: the page's progress shows in
     * the bar under the title, which goes when the page has loaded; the page's title shows in
     * the title bar, and a file picked for the page's file input (album, photo, video; requests of
     * UploadFileUtils) goes to the page's file callback, a cancelled pick as none; a photo the camera
     * hands back as a small picture goes into the album first.
     */
    @Implements(EsscWebChromeClient.class)
    public static class ChromeClient {

        /**
         * The client being shadowed; its progressBar, mtvTitle, upload callback and mActivity
         * fields are used directly.
         */
        @RealObject
        private EsscWebChromeClient real;

        @Implementation
        protected void onProgressChanged(WebView view, int newProgress) {
            ProgressBar bar = ReflectionHelpers.getField(real, "progressBar");
            bar.setProgress(newProgress);
            // 100 hides the bar and any lower value shows it again. For example, 40 then 100
            // leaves it hidden, and a new load reporting 10 brings it back.
            bar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        }

        @Implementation
        protected void onReceivedTitle(WebView view, String title) {
            TextView shown = ReflectionHelpers.getField(real, "mtvTitle");
            shown.setText(title);
        }

        @Implementation
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the three upload request codes are handled; any other result is ignored, and
            // the callbacks stay set.
            if (requestCode != UploadFileUtils.REQUEST_PICK_PIC && requestCode != UploadFileUtils.REQUEST_TAKE_PHOTO
                    && requestCode != UploadFileUtils.REQUEST_VIDEO) {
                return;
            }
            // Both callbacks are read before clear, so each pick is delivered once, and a later
            // result finds none.
            ValueCallback<Uri> below = ReflectionHelpers.getField(real, "mUploadCallbackBelow");
            ValueCallback<Uri[]> aboveL = ReflectionHelpers.getField(real, "mUploadCallbackAboveL");
            clear();
            // Only RESULT_OK with an intent counts. A cancel or a missing intent gives null, which
            // reaches the page as no file.
            Uri picked = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            // Tried only when the intent carries no Uri but holds a Bitmap under the extra data.
            if (picked == null && resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                // the camera, given no output file, hands back a small picture: put into the album for the page
                Activity activity = ReflectionHelpers.getField(real, "mActivity");
                picked = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), (Bitmap) data.getParcelableExtra("data"), null, null));
            }
            // Whichever callbacks the page set receive the result, in the single-Uri form or the
            // array form. A null pick becomes a null array rather than an empty one.
            if (below != null) {
                below.onReceiveValue(picked);
            }
            if (aboveL != null) {
                aboveL.onReceiveValue(picked == null ? null : new Uri[]{picked});
            }
        }

        @Implementation
        protected void ErrorCancle() {
            // Hands both callbacks to UploadFileUtils.upLoadCancle, then clears them so no result
            // reaches the page later.
            UploadFileUtils.upLoadCancle(ReflectionHelpers.getField(real, "mUploadCallbackBelow"),
                    ReflectionHelpers.getField(real, "mUploadCallbackAboveL"));
            clear();
        }

        /**
         * With both fields null, no upload is left pending on the client.
         */
        private void clear() {
            ReflectionHelpers.setField(real, "mUploadCallbackBelow", null);
            ReflectionHelpers.setField(real, "mUploadCallbackAboveL", null);
        }
    }
}
