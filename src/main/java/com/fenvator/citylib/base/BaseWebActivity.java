/*
 * Builds a screen of a title bar, a thin progress bar and a WebView in code, then decides what to
 * load from subclass hooks or a server page lookup. It also bridges the page to native camera,
 * album, QR scan and location features. onCreate creates the views and the HTTP client, configures
 * the WebView and the title bar, applies optional status bar and title JSON from the intent, and
 * checks location permission. Every native feature goes through handlePermissionAction, which
 * either acts at once or requests permissions and resumes in onPermissionGranted or
 * onPermissionDenied. Results come back through onActivityResult to the static file chooser
 * callback, or to page functions named by the page, called with evaluateJavascript.
 */
package com.fenvator.citylib.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fenvator.citylib.AndroidToJs;
import com.fenvator.citylib.R;
import com.fenvator.citylib.a.StatusBarUtils;
import com.fenvator.citylib.b.HttpCallback;
import com.fenvator.citylib.b.HttpClient2;
import com.fenvator.citylib.c.SettingsLauncher;
import com.fenvator.citylib.util.AppConfig2;
import com.fenvator.citylib.util.AppInstallUtils;
import com.fenvator.citylib.util.CityLog;
import com.fenvator.citylib.util.DialogHelper;
import com.fenvator.citylib.util.ToastUtils2;
import com.fenvator.citylib.e.ActionSheetDialog;
import com.fenvator.citylib.wight.CldTitleView;
import com.fenvator.citylib.wight.NotifyDialog;
import com.fenvator.citylib.zxing.activity.CaptureActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview 编辑，要继承这个activity
 */
public abstract class BaseWebActivity extends CLBaseActivity {
    /**
     * Created in createContentView and set to null in onDestroy; most methods here dereference it
     * without a check.
     */
    public WebView webView;
    ProgressBar progressBar;
    private CldTitleView titleView;
    /**
     * Set by openCamera before the capture intent starts and read by onPhotoTaken when the result
     * returns.
     */
    private File cameraImageFile;
    private RelativeLayout rootLayout;
    /**
     * Static, so it holds one pending file chooser request for the whole process;
     * clearFileCallback, onFileChosen and onPhotoTaken each answer it with a value or null and
     * then clear it.
     */
    public static ValueCallback fileChooserCallback;
    private Context context;
    /**
     * Loading dialog; non-null only between onPageStarted and onPageFinished, which is how a
     * second page start avoids stacking another dialog.
     */
    private Dialog dialog;
    /**
     * Name of the page function that notifyLocation calls; requestLocation sets it.
     */
    private String photoCallback;
    /**
     * Name of the page function that notifyScanResult calls; requestScan sets it.
     */
    private String scanCallback;
    /**
     * Read by ProgressAndGeolocationChromeClient: while false, which is the default, the progress
     * bar is kept hidden.
     */
    boolean allowBackPress;
    /**
     * Static; holds the decoded text or a failure message, because the page callback receives only
     * a boolean.
     */
    public static String scanResult;
    /**
     * When non-empty, every http or https navigation is reloaded with this value as the Referer
     * header.
     */
    private String referer;
    HttpClient2 httpClient;

    /**
     * Shared by the camera action and the scan action, so both need storage and camera.
     */
    String[] cameraPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Fine and coarse location are requested together and must both be held for hasPermissions to
     * pass.
     */
    String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Each code pairs a permission request with its follow-up in onPermissionGranted or
     * onPermissionDenied, so the five codes must stay distinct.
     */
    private int cameraRequestCode = 17;
    private int albumRequestCode = 34;
    private int scanRequestCode = 51;
    private int locationRequestCode = 68;
    /**
     * Used only for the startup check, whose grant has no follow-up and whose denial shows no
     * dialog.
     */
    private int locationCheckRequestCode = 0x55;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must come first, because initWebView and initTitleBar use the webView and titleView that
        // createContentView creates.
        setContentView(createContentView());
        // Created before initWebView, which may call loadPageById and post through this client at
        // once.
        httpClient = new HttpClient2();
        initWebView();
        initTitleBar();

        // Optional JSON with color, dark and isTranslucent keys; absent or empty leaves the status
        // bar as it is.
        String statusBarJson = getIntent().getStringExtra("statusBarState");
        if(!TextUtils.isEmpty(statusBarJson)){
            applyStatusBarJson(statusBarJson);
        }

        // Applied after initTitleBar, so values from this JSON override the title chosen from
        // getPageTitle.
        String titleJson = getIntent().getStringExtra("titleState");
        if(!TextUtils.isEmpty(titleJson)){
            applyTitleJson(titleJson);
        }

        // Runs on every create and requests location only when it is not already held.
        checkLocationPermission();
    }

    /**
     * Missing keys default to false or empty, and the left area is always shown. For example
     * {"isShow":true,"title":"A"} shows the bar titled A with the default left icon and no right
     * button. A type mismatch throws before setTitleBar runs, so the bar keeps its initTitleBar
     * state.
     */
    private void applyTitleJson(String titleJson) {
        try{
            JSONObject json = new JSONObject(titleJson);
            boolean isShow      = json.has("isShow") ? json.getBoolean("isShow") : false;
            boolean IsRightShow = json.has("isRightTextShow") ? json.getBoolean("isRightTextShow") : false;
            boolean isLeftShow  = true;
            String title = json.has("title") ? json.getString("title") : "";
            String titleColor = json.has("titleColor") ? json.getString("titleColor") : "";
            String bgColor = json.has("backgroundColor") ? json.getString("backgroundColor") : "";
            String leftImgUrl = json.has("leftImageUrl") ? json.getString("leftImageUrl") : "";
            setTitleBar(isShow, title, titleColor, bgColor, leftImgUrl, isLeftShow, IsRightShow);
            // Replaces the listener that setTitleBar just registered with one that finishes
            // unconditionally; with IsRightShow true both behave the same.
            if(IsRightShow){
                titleView.setOnRightClickListener(new CldTitleView.RightClickListener() {
                    @Override public void onRightClick() {
                        finish();
                    }
                });
            }
        }catch (JSONException e){
            e.printStackTrace();
            CityLog.error("标题栏Json格式不正确");
        }
    }

    /**
     * When isShow is false, the bar is hidden and all other arguments are ignored. A left image
     * URL switches to the image view; otherwise the default left icon is shown.
     */
    public void setTitleBar(boolean isShow, String title, String titleColor,
                            String bgColor, String leftImgUrl,
                            boolean isLeftShow, final boolean IsRightShow) {
        titleView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!isShow) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setTitle(title);
        }
        if (!TextUtils.isEmpty(leftImgUrl)) {
            titleView.setLeftImageViewVisibility(View.VISIBLE);
            titleView.setLeftImageViewResouse(leftImgUrl);
        } else {
            titleView.setLeftIconViewVisibility(View.VISIBLE);
        }

        titleView.setLeftLayoutVisibility(isLeftShow ? View.VISIBLE : View.GONE);
        titleView.setRightLayoutVisibility(IsRightShow ? View.VISIBLE : View.GONE);
        // The captured flag keeps the right button from closing the screen when it was meant to be
        // hidden.
        titleView.setOnRightClickListener(new CldTitleView.RightClickListener() {
            @Override public void onRightClick() {
                if(IsRightShow)
                finish();
            }
        });


        // colorFieldIndex is set before each parse so the catch can name which color failed.
        // Color.parseColor throws on unknown strings, so a bad title color also skips the
        // background color.
        try{
            colorFieldIndex = 0;
            if(!TextUtils.isEmpty(titleColor)){
                titleView.settitleTextColor(Color.parseColor(titleColor));
            }
            colorFieldIndex = 1;
            if(!TextUtils.isEmpty(bgColor)){
                titleView.setViewBackgroundColor(Color.parseColor(bgColor));
            }

        }catch (Exception e){
            e.printStackTrace();
            CityLog.error((colorFieldIndex == 0 ? "标题" : "背景") + "颜色值不正确");
        }
    }

    /**
     * 0 while the title color is parsed and 1 for the background color; read only in setTitleBar's
     * catch.
     */
    private int colorFieldIndex;

    /**
     * An empty or missing color falls back to AppConfig2.getPrimaryDarkColor. The two catches
     * separate malformed JSON from a color string that Color.parseColor rejects.
     */
    private void applyStatusBarJson(String statusBarJson) {
        try{
            JSONObject json = new JSONObject(statusBarJson);
            String  colorStr = "";
            if(json.has("color")){
                colorStr = json.getString("color");
            }
            int bgColor = TextUtils.isEmpty(colorStr) ? AppConfig2.getPrimaryDarkColor(this) : Color.parseColor(colorStr);
            boolean isDarkStyle = json.has("dark") ? json.getBoolean("dark") : false;
            boolean isTranslucent = json.has("isTranslucent") ? json.getBoolean("isTranslucent") : false;
            StatusBarUtils.setStatusBar(this, bgColor, isDarkStyle, isTranslucent);
        }catch (JSONException e){
            e.printStackTrace();
            CityLog.error("状态栏Json格式不正确");
        }catch (Exception e){
            e.printStackTrace();
            CityLog.error("状态栏颜色值不正确");
        }
    }

    /**
     * Inline HTML, used only when there is no page id and no URL.
     */
    protected abstract String getHtmlContent();

    /**
     * Called several times during loading, so it should return the same value each time.
     */
    protected abstract String getUrl();

    /**
     * A non-empty title makes initTitleBar show the bar; empty hides it.
     */
    protected abstract String getPageTitle();

    /**
     * "-1" or empty means no server lookup; any other value is posted to the page info service.
     */
    protected abstract String getPageId();

    /**
     * Builds a RelativeLayout with the title at the top, the progress bar below it and the WebView
     * filling the rest below the progress bar. The fixed ids matter because the BELOW rules refer
     * to them.
     */
    public View createContentView() {
        rootLayout = new RelativeLayout(this);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams titleCLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = new CldTitleView(this);
        titleView.setId(R.id.title_view_id);
        titleView.setLayoutParams(titleCLP);
        rootLayout.addView(titleView, 0);
        //progressBar
        RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));
        progressLayoutParams.addRule(RelativeLayout.BELOW, titleView.getId());
        progressBar = new ProgressBar(this, null,
                android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(progressLayoutParams);
        // A range of 0 to 100 matches the newProgress values that WebChromeClient reports.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setId(R.id.progressbar_view_id);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.layer_progressbar));
        rootLayout.addView(progressBar, 1);
        //webview
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, progressBar.getId());
        webView = new WebView(this);
        webView.setLayoutParams(layoutParams);
        rootLayout.addView(webView, 2);
        return rootLayout;
    }

    /**
     * 标题栏初始化
     */
    private void initTitleBar() {

        // The bar's visibility comes from getPageTitle; applyTitleJson may still override it in
        // onCreate.
        if (!TextUtils.isEmpty(getPageTitle())) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        titleView.setTitle(TextUtils.isEmpty(getPageTitle()) ? "" : getPageTitle());
        titleView.setOnLeftClickListener(new CldTitleView.LeftClickListener() {
            @Override
            public void onLeftClick() {
                // The left button walks back through the page history first and closes the screen
                // only when no history is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 初始化webView
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN) private void initWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许被JS弹窗
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Pages loaded from file URLs get no access to other origins or other files.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // On Lollipop and later, the second call replaces the first, so compatibility mode is the
        // setting in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptEnabled(true);
        // Exposes an AndroidToJs instance to page scripts under the name csi; this is how pages
        // reach requestScan, requestLocation and the other public methods.
        webView.addJavascriptInterface(new AndroidToJs(this, webView), "csi");

        //缓存有关的设置
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCachePath(getFilesDir().getAbsolutePath()+this.getResources().getString(R.string.app_name));
        webView.clearCache(true);
        webView.clearHistory();
        String pageId = getPageId();

        getUrl();
        getHtmlContent();
        // Load precedence: a usable page id goes to the server lookup, then the URL, then the
        // inline HTML, and otherwise a fallback page, which is the bundled asset in test mode or
        // the server error page.
        if(!("-1".equals(pageId)|TextUtils.isEmpty(pageId))){
            loadPageById(pageId);
        }else if (!TextUtils.isEmpty(getUrl())) {
            webView.loadUrl(getUrl());
        }else if(!TextUtils.isEmpty(getHtmlContent())){
            webView.loadData(getHtmlContent(), "text/html; charset=UTF-8", null);
        } else{
            webView.loadUrl(AppConfig2.testMode ? "file:///android_asset/page.html" : AppConfig2.serverUrl + "/page/error.html");
        }
        webView.setDownloadListener(new DownloadStartListener());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        if (!TextUtils.isEmpty(referer)) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Referer", referer);
                            view.loadUrl(url, extraHeaders);
                            return true;
                        }
                        // With no Referer, the default result lets the WebView load the URL
                        // itself.
                        return super.shouldOverrideUrlLoading(view, url);
                    } else if (url.contains("mailto:")) {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else if (url.startsWith("weixin://wap/pay?") && !AppInstallUtils.isWeChatInstalled(BaseWebActivity.this)) {
                        // The dialog is posted through runOnUiThread so it is always shown on the
                        // UI thread.
                        BaseWebActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showOpenAppDialog("您还没有安装微信,立即安装？", 0);
                            }
                        });
                        return true;
                    } else if (url.startsWith("alipays://platformapi/startApp?") && !AppInstallUtils.isAlipayInstalled(BaseWebActivity.this)) {
                        BaseWebActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showOpenAppDialog("您还没有安装支付宝,立即安装？", 1);
                            }
                        });

                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        BaseWebActivity.this.startActivity(intent);
                        return true;
                    }

                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                runOnUiThread(new Runnable() {//显示加载框
                    @Override
                    public void run() {
                        if(dialog == null){
                            dialog = DialogHelper.createLoadingDialog(context);
                            if(!dialog.isShowing()){
                                dialog.show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                final String title = view.getTitle();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!TextUtils.isEmpty(title) && !url.contains(title)){
                            titleView.setTitle(title);
                        }
                        if(dialog != null){
                            DialogHelper.dismissLoadingDialog(dialog);
                            dialog = null;
                        }
                    }
                });
            }

            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        // Set after the first load has been started; the chrome client handles file choosing,
        // console logging and cache quota.
        webView.setWebChromeClient(new BaseWebChromeClient());
    }

    /**
     * Affects only navigations that pass through shouldOverrideUrlLoading after this call.
     */
    public void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * appType 0 selects the first package name and any other value selects the second; only the
     * positive button acts, by calling AppInstallUtils.installApp.
     */
    private void showOpenAppDialog(String dialogTitle, final int appType) {
        NotifyDialog updateDialog = new NotifyDialog(this);
        updateDialog.setTitleText("提示");
        updateDialog.setContentText(dialogTitle);
        updateDialog.setNegativeText(getResources().getString(R.string.cancel));
        updateDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppInstallUtils.installApp(BaseWebActivity.this, appType == 0 ? "com.tencent.mm" : "com.eg.android.AlipayGphone");
            }
        });
        updateDialog.show();
    }

    /**
     * Looks up the setter by reflection and invokes it with true on the WebView's settings; any
     * failure is only printed.
     */
    private void allowUniversalFileAccess(WebSettings webSettings) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = webSettings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), true);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过id，从后台获取页面数据
     */
    private void loadPageById(final String pageId) {
        Map<String, String> params = new HashMap<>();
        params.put("pageID", pageId);
        CityLog.info(AppConfig2.getPageInfoUrl(), "requst==pageID:"+pageId);
        httpClient.post(AppConfig2.getPageInfoUrl(), params, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                CityLog.info(AppConfig2.getPageInfoUrl(), "success-result:"+result);
                try {
                    JSONObject json = new JSONObject(result);
                    boolean isSuccess = json.has("success") ? json.getBoolean("success") : false;
                    String message = json.has("message") ? json.getString("message") : "";
                    // getString returns an object's JSON text, which is parsed again below as
                    // dataJson.
                    String data = json.has("data") ? json.getString("data") : "";
                    if (isSuccess) {
                        JSONObject dataJson = new JSONObject(data);
                        int pageType = dataJson.has("pageType") ? dataJson.getInt("pageType") : 0;
                        String pageUrl = dataJson.has("pageUrl") ? dataJson.getString("pageUrl") : "";
                        String pageContent = dataJson.has("pageContent") ? dataJson.getString("pageContent") : "";
                        if (pageType == 0 && !TextUtils.isEmpty(pageContent)) {
                            webView.loadData(pageContent, "text/html; charset=UTF-8", null);
                        }else if (pageType == 1 && !TextUtils.isEmpty(pageUrl)) {
                            webView.loadUrl(pageUrl);
                        }else {
                            webView.loadUrl(AppConfig2.testMode ? "file:///android_asset/page.html" : AppConfig2.serverUrl + "/page/error.html");
                        }
                    } else {
                        ToastUtils2.showToast(BaseWebActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CityLog.error("json格式不正确"+e.toString());
                }
            }

            // Failures are only logged; nothing is loaded in their place.
            @Override public void onFailure(int code, Exception e) {
                CityLog.info(AppConfig2.getPageInfoUrl(), "fail" + code + e.getMessage());
            }

            @Override public void onFinish() {

            }
        });
    }

    /**
     * Despite its name, this only controls whether ProgressAndGeolocationChromeClient shows the
     * progress bar.
     */
    public void setAllowBackPress(boolean allowBackPress) {
        this.allowBackPress = allowBackPress;
    }

    @Override
    protected void onDestroy() {
        // Blank content and cleared history come first, then the view is detached from its parent
        // before destroy. It is nulled so this check skips it afterwards.
        if(webView != null){
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Hands every download URL to whatever app handles a view intent; the size, MIME type and
     * disposition are ignored.
     */
    class DownloadStartListener implements DownloadListener {
        // 下载该文件时所需要的信息，包括URL，Content-Disposition，Content-Length，MIME类型
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * An empty id is ignored; unlike initWebView, "-1" is passed on to the server.
     */
    public void reloadPage(String pageId){
        if(!TextUtils.isEmpty(pageId)){
            loadPageById(pageId);
        }
    }

    /**
     * Inner class, so each instance is bound to the activity whose showPhotoPicker and static
     * callback it uses.
     */
    public class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            CityLog.debug("TITLE=" + title);
        }

        /**
         * Returning true promises an answer later. The callback stays held until the camera, the
         * album, the sheet's cancel or a permission denial answers it.
         */
        @Override public boolean onShowFileChooser(WebView webView,
                                                   ValueCallback<Uri[]> filePathCallback,
                                                   WebChromeClient.FileChooserParams fileChooserParams) {
            CityLog.info("CHOOSE FILE", "调取选择文件方法");
            BaseWebActivity.this.runOnUiThread(new Runnable() {
                @Override public void run() {
                    showPhotoPicker();
                }
            });
            fileChooserCallback = filePathCallback;
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants double what the page asks for; a request of 5 MB gets a quota of 10 MB.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        /**
         * 获取网页console
         */
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            CityLog.info("h5端的log",String.format("%s -- From line %s of %s", message, lineNumber, sourceID));
        }

    }

    /**
     * Static, so the enclosing activity is passed in, and activity.super() supplies it to the
     * inner superclass constructor.
     */
    static class ProgressAndGeolocationChromeClient extends BaseWebActivity.BaseWebChromeClient {
        final BaseWebActivity activity;

        ProgressAndGeolocationChromeClient(BaseWebActivity activity) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back through the page history before falling through to
        // closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //二维码扫描
    public void requestScan(String callbackName, String scanStyleJson) {
        this.scanCallback = callbackName;
        this.scanStyleJson = scanStyleJson;
        handlePermissionAction(2);
    }

    //请求定位权限
    public void requestLocation(String callbackName) {
        this.photoCallback = callbackName;
        handlePermissionAction(3);
    }

    //校验定位权限是否打开
    public void checkLocationPermission() {
        handlePermissionAction(4);
    }

    private String scanStyleJson;

    /**
     * Request code 111 is the same value as the 0x6f case in onActivityResult. An absent style is
     * sent as an empty string.
     */
    private void startScan() {
        startActivityForResult(new Intent(getApplication(), CaptureActivity.class).putExtra("scanStyleJson",
                TextUtils.isEmpty(scanStyleJson) ? "" : scanStyleJson), 111);
    }

    /**
     * The two items map to action 0 for the camera and action 1 for the album. Outside touches are
     * disabled, so closing the sheet goes through cancel, which answers the pending file chooser
     * with null.
     */
    private void showPhotoPicker() {

        ActionSheetDialog sheetDialog = new ActionSheetDialog(this).build();
        sheetDialog.addItem("拍照",
                            ActionSheetDialog.ActionSheetColor.Blue,
                            new ActionSheetDialog.ActionSheetCallback() {
                                @Override public void onItemClick(int position) {
                                    handlePermissionAction(0);
                                }
                            });

        sheetDialog.addItem("相册",
                            ActionSheetDialog.ActionSheetColor.Blue,
                            new ActionSheetDialog.ActionSheetCallback() {
                                @Override public void onItemClick(int position) {
                                    handlePermissionAction(1);
                                }
                            });

        sheetDialog.setCancelable(false).setCanceledOnTouchOutside(false);
        sheetDialog.show();
        sheetDialog.setCancelClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                clearFileCallback();
            }
        });

    }

    /**
     * Action codes: 0 camera, 1 album, 2 scan, 3 location for the page, 4 startup check. Below
     * Marshmallow, permissions are granted at install, so actions 0 to 3 run directly. Otherwise
     * each action runs when its permissions are held, or requests them with its own code and
     * resumes in onPermissionGranted.
     */
    private void handlePermissionAction(int multiPermissionButton) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if(multiPermissionButton == 0){
                openCamera();
            } else if(multiPermissionButton == 1){
                openAlbum();
            }else if(multiPermissionButton == 2){
                startScan();
            }else if(multiPermissionButton == 3){
                notifyLocation(true);
            }
            return;
        }
        if(multiPermissionButton == 0){
            if (hasPermissions(cameraPermissions)) {
                openCamera();
            } else {
                checkAndRequestPermissions(cameraPermissions, cameraRequestCode);
            }
        }

        if(multiPermissionButton == 1){
            if (hasPermissions(storagePermissions)) {
                openAlbum();
            } else {
                checkAndRequestPermissions(storagePermissions, albumRequestCode);
            }
        }

        if(multiPermissionButton == 2){
            if (hasPermissions(cameraPermissions)) {
                startScan();
            } else {
                checkAndRequestPermissions(cameraPermissions, scanRequestCode);
            }
        }

        if(multiPermissionButton == 3){
            if (hasPermissions(locationPermissions)) {
                notifyLocation(true);
            } else {
                checkAndRequestPermissions(locationPermissions, locationRequestCode);
            }
        }

        if(multiPermissionButton == 4){
            if(!hasPermissions(locationPermissions)){
                checkAndRequestPermissions(locationPermissions, locationCheckRequestCode);
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == cameraRequestCode) {//拍照
            openCamera();
        }
        if(requestCode == albumRequestCode){//打开相册
            openAlbum();
        }
        if(requestCode == scanRequestCode){//启动二维码扫描
            startScan();
        }

        if(requestCode == locationRequestCode){
            notifyLocation(true);
        }
    }

    /**
     * Builds a call from the stored name, so a name of onLoc produces onLoc(true) or onLoc(false);
     * a null name produces a call to null.
     */
    private void notifyLocation(final boolean result) {
        BaseWebActivity.this.runOnUiThread(new Runnable() {
            @Override public void run() {
                webView.evaluateJavascript(BaseWebActivity.this.photoCallback + "(" + result + ")", null);
            }
        });

    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        clearFileCallback();
        String message = "";
        if (requestCode == cameraRequestCode) {
            message = "使用相机需开启相机和存储使用权限";
        }
        if (requestCode == albumRequestCode) {
            message = "使用相册需开启存储使用权限";
        }
        if(requestCode == scanRequestCode){
            message = "扫描二维码需开启相机和存储使用权限";
        }
        if(requestCode == locationRequestCode){
            notifyLocation(false);
            message = "使用此功能需要开启定位权限";
        }
        if(requestCode == locationCheckRequestCode){

        }else {
            showSettingsDialog(message);
        }
    }

    /**
     * Appends a prompt suffix to the message; only the positive button acts, opening the settings
     * through SettingsLauncher.
     */
    private void showSettingsDialog(String message) {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setTitleText("提示");
        notifyDialog.setContentText(message + "，立即前往？");
        notifyDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        notifyDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SettingsLauncher.openSettings(BaseWebActivity.this);
            }
        });
        notifyDialog.show();
    }


    /**
     * WindowManager.LayoutParams takes 0 to 1 for a fixed level, and a negative value means the
     * system setting is followed.
     */
    public void setScreenBrightness(float screenBrightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = screenBrightness;
        window.setAttributes(lp);
    }

    private void openAlbum() {
        // Request code 12 is routed to onFileChosen.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 12);
    }

    /**
     * The photo goes under the public Pictures directory in MyPictures, named IvMG_ followed by
     * the current milliseconds, and the directory is created when missing. Above Marshmallow, a
     * MediaStore row is inserted for that path and its content URI is passed to the camera,
     * because file URIs cannot be handed to other apps there. Request code 11 is routed to
     * onPhotoTaken.
     */
    private void openCamera() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                             "MyPictures");
        if (!file.exists()) {
            file.mkdirs();
        }
        cameraImageFile = new File(file + File.separator + "IvMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        CityLog.info("BaseWebActivity", "拍照所存路径: ===" + cameraImageFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraImageFile.getPath());
            Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                                   contentValues);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
        }
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any code other than 12, 11 and 0x6f is ignored here.
        switch (requestCode) {
            case 12:
                onFileChosen(resultCode, intent);
                break;
            case 11:
                onPhotoTaken(resultCode);
                break;
            case 0x6f:
                handleScanResult(intent);
                break;
        }
    }

    /**
     * A result_type of 1 stores the decoded string, and 2 stores a failure message. A missing
     * intent, missing extras or any other type returns without calling the page.
     */
    private void handleScanResult(Intent data) {
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.getInt("result_type") == 1) {
            scanResult = bundle.getString("result_string");
            CityLog.debug("二维码解析结果:" + scanResult);
            notifyScanResult(true);
        } else if (bundle.getInt("result_type") == 2) {
            scanResult = " 解析二维码失败";
            notifyScanResult(false);
        }
    }

    /**
     * The page function named by scanCallback receives true or false and reads the text from
     * scanResult.
     */
    private void notifyScanResult(final boolean success) {
        BaseWebActivity.this.runOnUiThread(new Runnable() {
            @Override public void run() {
                webView.evaluateJavascript(BaseWebActivity.this.scanCallback + "(" + success + ")", null);
            }
        });
    }

    /**
     * Answers with null only when a request is pending, so repeated calls are harmless.
     */
    private void clearFileCallback() {
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    /**
     * An OK result with data yields a one-element URI array; a cancel or a missing URI answers
     * null. The callback is cleared in every path.
     */
    private void onFileChosen(int resultCode, Intent data) {
        if (fileChooserCallback != null) {
            Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            if (result != null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    fileChooserCallback.onReceiveValue(new Uri[]{result});
                    fileChooserCallback = null;
                } else {
                    fileChooserCallback.onReceiveValue(new Uri[]{result});
                    fileChooserCallback = null;
                }
            } else {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
        }
    }

    /**
     * Answers with the file URI of cameraImageFile, not the MediaStore URI given to the camera. On
     * older versions the bare URI is passed instead of an array, and a cancel answers null.
     */
    private void onPhotoTaken(int resultCode) {
        if (fileChooserCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                Uri takePhotoData = Uri.fromFile(cameraImageFile);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    fileChooserCallback.onReceiveValue(new Uri[]{takePhotoData});
                    fileChooserCallback = null;
                } else {
                    fileChooserCallback.onReceiveValue(takePhotoData);
                    fileChooserCallback = null;
                }
            } else {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
        }
    }
}
