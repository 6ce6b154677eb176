/*
 * Serves as the web view's WebChromeClient, with most callbacks (progress, title, permissions,
 * console, full-screen video, activity results) implemented natively. The constructor stores the
 * progress bar, title view, activity and web view that those callbacks work with. Only the
 * file-chooser entry points run in Java. Each one saves the page's ValueCallback in
 * mUploadCallbackBelow or mUploadCallbackAboveL, then opens either the video upload helper or the
 * picture-selection dialog. Both callback fields are handed to whichever of the two is opened.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.dialog.UpLoadPicSelectDialog;
import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;

@Keep
public class EsscWebChromeClient extends WebChromeClient {
    @Keep
    private ProgressBar progressBar;
    @Keep
    private TextView mtvTitle;
    @Keep
    private Activity mActivity;
    /**
     * Holds the single-Uri callback from the older openFileChooser overloads; onShowFileChooser
     * does not set it, so there it keeps its previous value, possibly null.
     */
    @Keep
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Holds the Uri-array callback set by onShowFileChooser; the older overloads pass it along
     * without changing it.
     */
    @Keep
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Left package-private because PermissionRequestCallback reads it to step back in history when
     * a permission is denied.
     */
    @Keep
    WebView mWebView;


    /**
     * 视频播放整体布局
     */
    @Keep
    private FrameLayout fullscreenContainer;

    @Keep
    private WebChromeClient.CustomViewCallback customViewCallback;
    @Keep
    private View customView;

    /**
     * Fills the parent in both width and height.
     */
    @Keep
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public EsscWebChromeClient(ProgressBar progressBar, TextView mtvTitle, Activity mActivity, WebView webView) {
        this.progressBar = progressBar;
        this.mtvTitle = mtvTitle;
        this.mActivity = mActivity;
        this.mWebView = webView;
    }

    @Keep
    @Override
    public native void onProgressChanged(WebView view, int newProgress);

    /**
     * 配置权限
     */
    @Keep
    @Override
    public native void onPermissionRequest(PermissionRequest request);

    @Keep
    @Override
    public native void onPermissionRequestCanceled(PermissionRequest request);

    /**
     * 网页请求定位权限时的回调
     */
    @Keep
    @Override
    public native void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    @Keep
    @Override
    public native void onGeolocationPermissionsHidePrompt();

    @Keep
    @Override
    public native boolean onConsoleMessage(ConsoleMessage message);

    //  在android中，当h5页面需要执行自己的逻辑的时候，就需要将当前网页的title同步到原生上，
// 这个时候需要拦截到h5的title属性，这里就可以使用webChromeClient拦截
    @Keep
    @Override
    public native void onReceivedTitle(WebView view, String title);

    @Keep
    @Override
    public native void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    @Keep
    @Override
    public native void onHideCustomView();

    @Keep
    private native void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    //Android5.0以上文件选择器的回调
    @RequiresApi(api = 21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Stored before any UI opens, because the result comes back later, after the user has
        // picked something.
        mUploadCallbackAboveL = filePathCallback;
        String[] ts = fileChooserParams.getAcceptTypes();
        String t = ts[0];
        if (!TextUtils.isEmpty(t)) {
            // This is a substring test, so "video/mp4" matches as well.
            if (t.contains("video")) {
                UploadFileUtils.upLoadVideo(mActivity, mActivity, mUploadCallbackBelow, mUploadCallbackAboveL);
            } else {
                new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL).show(mActivity.getFragmentManager(), null);
            }
        } else {
            new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL).show(mActivity.getFragmentManager(), null);
        }
        // Returning true tells the WebView that the app will deliver the result through
        // filePathCallback itself.
        return true;
    }

    //Android3.00-Android4.4以下文件选择器的回调
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // Logged at error level even though this is an ordinary call.
        LogUtils.e("openFileChoose", "openFileChoose(ValueCallback<Uri> uploadMsg)");
        mUploadCallbackBelow = uploadMsg;
        // Opens the picture dialog with no accept-type check, so this path never reaches the video
        // upload.
        new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL).show(mActivity.getFragmentManager(), null);
    }

    @Keep
    public native void openFileChooser(ValueCallback uploadMsg, String acceptType);

    //Android4.1-Android5.0以下文件选择器回调
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        LogUtils.e("openFileChoose", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)" + acceptType + "-->" + capture);
        mUploadCallbackBelow = uploadMsg;
        if (acceptType.contains("video")) {
            UploadFileUtils.upLoadVideo(mActivity, mActivity, mUploadCallbackBelow, mUploadCallbackAboveL);
        } else {
            new UpLoadPicSelectDialog(mUploadCallbackBelow, mUploadCallbackAboveL).show(mActivity.getFragmentManager(), null);
        }
    }


    @Keep
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Keep
    private native void hightRequest(Intent data);

    @Keep
    private native void lowRequest(Intent data);

    @Keep
    private native void chooseAbove(int resultCode, Intent data);

    @Keep
    private native void chooseBelow(int resultCode, Intent data);


    /**
     * 加载H5视频时的整体布局
     */
    @Keep
    @Override
    public native View getVideoLoadingProgressView();

    @Keep
    public native void pauseKeepStatusBar();

    @Keep
    public native void setStatusBarVisibility(boolean visible);

    /**
     * 视频播放全屏
     **/
    @Keep
    static class FullscreenHolder extends FrameLayout {
        /**
         * Gives the holder a solid black background, so the page does not show around video that
         * does not fill the screen.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        @Keep
        public native boolean onTouchEvent(MotionEvent event);
    }


    @Keep
    @Override
    public native Bitmap getDefaultVideoPoster();


    @Keep
    public native void ErrorCancle();


    @Keep
    public native void hideCustomView();
}
