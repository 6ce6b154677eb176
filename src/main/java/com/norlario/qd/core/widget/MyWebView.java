/*
 * Hosts a bridged WebView inside a FrameLayout for an Activity: the view inflates a layout,
 * configures the WebView's settings, and installs a WebViewClient and WebChromeClient. The
 * WebViewClient routes each navigation through an ordered chain of URL checks that either hand the
 * URL to another app or screen, finish the Activity, or let the page load. File inputs start an
 * image chooser through the host Activity, and the picked result comes back through
 * onActivityResult into whichever upload callback is pending. The host must call setData before
 * navigation-dependent features work, and must forward onActivityResult, onResume, onPause and
 * onDestroy, with onDestroy last.
 */
package com.norlario.qd.core.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.R;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.FileUtil;
import com.norlario.qd.core.utils.JsApi;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.norlario.qd.core.utils.StringUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import wendu.dsbridge.DWebView;

/**
 * Shared state such as mActivity, the toolbar views and the upload callbacks is set from outside
 * or by WebView callbacks and read later by other callbacks, so the order of setData and the
 * file-chooser round trip matters.
 */
public class MyWebView extends FrameLayout {

    /**
     * Request code that takePhoto passes to startActivityForResult; onActivityResult ignores any
     * result whose code differs, so the host must forward results unchanged.
     */
    public static final int REQUEST_CODE = 1234;

    private Context mContext;
    private DWebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Pending callback for the legacy single-Uri file chooser; it is set by openFileChooser and
     * cleared in chooseBelow after it receives exactly one value.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Pending callback for onShowFileChooser; onActivityResult checks mUploadCallbackBelow first,
     * so this is used only when no legacy callback is pending.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Target file of the camera capture, and the fallback value handed to the page when the
     * chooser returns OK without a Uri.
     */
    private Uri imageUri;
    /**
     * Runtime permission requested by callTel before it opens the dialer.
     */
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    private TextView mToolbarTitle;
    private ImageView mIvFinish;
    private TextView mTvFinish;
    /**
     * Stays null until setData is called; isActivityFinish treats null as finished, so most
     * intent-launching branches fall back to default handling or do nothing until then.
     */
    private Activity mActivity;
    private WebViewInterface mWebViewInterface;
    private JsApi jsApi;
    /**
     * When true, onLoadResource never overwrites the toolbar title with the page title.
     */
    private boolean showAppNameTitle = false;
    public MyWebView(@NonNull Context context) {
        this(context, null);
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end in init, so the child views and clients exist as soon as the view is
     * built.
     */
    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Supplies the Activity used to launch intents and the toolbar views this class updates; the
     * toolbar views may be null, and every setter checks for that.
     */
    public void setData(Activity activity, TextView toolbarTitle, ImageView ivFinish, TextView tvFinish){
        mActivity = activity;
        mToolbarTitle = toolbarTitle;
        mIvFinish = ivFinish;
        mTvFinish = tvFinish;
    }

    public void setWebViewInterface(WebViewInterface webViewInterface) {
        mWebViewInterface = webViewInterface;
    }

    /**
     * jsApi is created in init and cleared in onDestroy, so a listener set after onDestroy is
     * silently dropped.
     */
    public void setOnRightBtnListener(JsApi.OnRightBtnListener onRightBtnListener) {
        if (jsApi != null){
            jsApi.setOnRightBtnListener(onRightBtnListener);
        }
    }

    /**
     * Order matters: the layout must be inflated before settings and clients can be applied to the
     * found WebView.
     */
    private void init(Context context) {
        mContext = context;
        initView(context);
        initWebViewSettings();
        initListener();
    }

    @SuppressLint("WrongViewCast")
    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // which is what lets findViewById below find them.
        LayoutInflater.from(context).inflate(R.layout.item_mywebview, this);

        mWebView = findViewById(R.id.webView);
        mProgressBar = findViewById(R.id.progressBar);

    }

    private void initWebViewSettings() {
        // 获取WebView的设置类
        WebSettings settings = mWebView.getSettings();
        //设置 WebView 是否应该支持使用屏幕控件或手势进行缩放，默认是true，支持缩放
        settings.setSupportZoom(true);
        //设置 WebView 是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用，默认是 false，不使用内置变焦机制
        settings.setBuiltInZoomControls(true);
        //设置是否显示 WebView 的缩放控件
        settings.setDisplayZoomControls(false);
        settings.setDatabaseEnabled(true);//设置数据库::JS开启时添加数据库的支持
        settings.setSaveFormData(true);// 设置保存表单的数据
        settings.setDomStorageEnabled(true);//设置 DOM 存储API 是否可用
        settings.setGeolocationEnabled(true);//设置定位
        settings.setAppCacheEnabled(true);
        settings.setGeolocationDatabasePath(Utils.getApp().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置Web缓存页面
        settings.setAppCachePath(FileUtil.getRootDirPath(mContext) + "/webcache/");
        // 20 * 1024 * 1024 gives 20,971,520 bytes, a 20 MiB cache limit.
        settings.setAppCacheMaxSize(20 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Appending a suffix keeps the platform user agent while letting pages detect that they
        // run inside this app.
        settings.setUserAgentString(settings.getUserAgentString()+" pkg/bjqd");

        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //隐藏滚动条
        mWebView.setHorizontalScrollBarEnabled(false);

        /*使滚动条可隐藏*/
        mWebView.setScrollbarFadingEnabled(true);

        // Overlay scrollbars draw over the content instead of taking layout width.
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    private void initListener() {
        // The constructor context must be an Activity; any other context makes this cast throw
        // ClassCastException while the view is being built.
        jsApi = new JsApi((Activity) mContext);
        // Remote debugging of page content follows the app's debug constant.
        DWebView.setWebContentsDebuggingEnabled(Constant.DEBUG);
        // Registers jsApi with the bridge under no namespace, so its methods are exposed to page
        // script without a prefix.
        mWebView.addJavascriptObject(jsApi, null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("MyLog", "shouldOverrideUrlLoading: " + url);

                if (url.startsWith("tel:")) {
                    // Everything after the first colon is the number, e.g. "tel:12345" has its
                    // colon at index 3, so substring starts at 4 and yields "12345".
                    String num = url.substring(url.indexOf(":") + 1, url.length());
                    callTel(num);
                    return true;
                }

                // A substring match, so this scheme is recognised anywhere in the URL, not only as
                // a prefix.
                if (mWebViewInterface != null && url.contains("gxregister://medical")){
                    mWebViewInterface.onYIBAOPay();
                    return true;
                }

                //处理支付宝url拦截
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // With no live Activity nothing can be launched, so the URL goes back to
                    // default handling instead of being swallowed.
                    if (isActivityFinish()) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    // startActivity throws when no installed app handles the scheme; the catch
                    // then offers an install dialog rather than letting the exception escape.
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(mActivity)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        mActivity.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }

                //处理微信url拦截--跳转到微信支付、微信分享
                if (url.startsWith("weixin://")) {
                    if (isActivityFinish()) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        new AlertDialog.Builder(mActivity)
                                .setMessage("未检测到微信客户端，请安装后重试。")
                                .setPositiveButton("立即安装", (dialog, which) -> {
                                    Uri weChar = Uri.parse("http://dldir1.qq.com/weixin/android/weixin700android1380.apk");
                                    mActivity.startActivity(new Intent("android.intent.action.VIEW", weChar));
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }

                if (url.startsWith("gxpay://payment")) {
                    if (isActivityFinish()) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    try {
                        String tradeId = url.substring(url.indexOf("tradeId=") + 8);
                        Bundle bundle = new Bundle();
                        bundle.putString("TradeId", tradeId);
                        ARouterUtils.navigation("/module_pay/GxpayActivity", bundle);

                    } catch (Exception e) {
                        Toast.makeText(mActivity, "数据格式有误", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }

                if (url.startsWith("wakeupciticmobilebank:") || url.startsWith("tmast:")) {
                    if (isActivityFinish()) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK with SINGLE_TOP opens the target app in its own task and avoids
                        // stacking a second copy of a top activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("您所打开的第三方App未安装！");
                    }
                    return true;
                }

                // Only http or https URLs containing ".apk" go to a browsable VIEW intent, so
                // package downloads leave the WebView.
                if (url.contains(".apk") && (url.startsWith("https:") || url.startsWith("http:"))) {
                    if (isActivityFinish()) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(url));
                    mActivity.startActivity(intent);
                    return false;
                }


                if (mWebViewInterface != null && url.contains("gxnewyearshare")){
                    if (isActivityFinish()) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    // The last two path segments become the share way and data id, e.g.
                    // ".../gxnewyearshare/a/7" gives shareWay "a" and shareDataId "7".
                    String[] strs = url.split("/");
                    String shareWay = strs[strs.length-2];
                    String shareDataId = strs[strs.length-1];
                    mWebViewInterface.activeShare(shareWay, shareDataId);
                    return true;
                }

                if (mWebViewInterface != null && url.startsWith("https://portal.example/exitPlat")){
                    mWebViewInterface.getEducateUrl();
                    return true;
                }

                // Any URL containing "syt" is reloaded with a fixed Referer header; returning true
                // stops the original load, so only the header-bearing request runs.
                if (url.contains("syt")){
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://portal.example");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                // Opens the add-address screen in add mode with the flag set, instead of loading
                // the URL.
                if (url.startsWith("gxaddress://add")){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "add");
                    bundle.putBoolean("isFromShuiChan", true);
                    ARouterUtils.navigation("/drug/AddAddressActivity", bundle);
                    return true;
                }

                // The intent has data but no action; when launching fails, the toast names the map
                // client that matches the URL.
                if (url.contains("amapuri") || url.contains("bdapp")) {
                    if (isActivityFinish()) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (url.contains("amapuri")) {
                            ToastUtils.showShort("请安装高德地图客户端");
                        } else {
                            ToastUtils.showShort("请安装百度地图客户端");
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // Reaching the pay-success URL closes the hosting Activity rather than showing the
                // page.
                if (url.startsWith("http://pay.example/paySuccess")){
                    if (isActivityFinish()){
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    mActivity.finish();
                    return true;
                }

                if (url.startsWith("upwrp:")) {
                    if (isActivityFinish()){
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mActivity.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return true;
                }

                // Reports success to the caller with hasAdd true as the Activity result, then
                // closes it.
                if (url.contains("authPay/callback.action")){
                    Intent intent = new Intent();
                    intent.putExtra("hasAdd", true);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                    return true;
                }

                /*返回到该页面直接finish*/
                if (view.getUrl().contains("https://www.wallet.example")){
                    mActivity.finish();
                    return true;
                }

                if (url.equals("https://weixin.zhlic.com.cn/") || url.equals("https://weixinuat.zhlic.com.cn/")){
                    mActivity.finish();
                    return true;
                }

                if (url.contains("medicarePayResult")){
                    mActivity.finish();
                    return true;
                }

                // The pay callback fires once with "DIGICCY" and is then cleared, so a later
                // navigation cannot report success again.
                if (url.contains("https://api.icbc.digitalcash.com")){
                    if (PayHelper.getInstance().getiPayCallBack() != null){
                        PayHelper.getInstance().getiPayCallBack().onSuccess("DIGICCY");
                        PayHelper.getInstance().setiPayCallBack(null);
                    }
                    mActivity.finish();
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Routes the request-based callback into the string overload so both entry points
                // share one set of rules.
                if (request != null && request.getUrl() != null) {
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown at page start and hidden at finish or on error;
                // onProgressChanged updates it in between.
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(GONE);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(GONE);
                }
                // The toast appears only when the failing URL contains "htm", so failed images or
                // scripts stay silent while page failures are reported.
                if (request != null && !TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().contains("htm")){
                    ToastUtils.showShort("网页加载异常，请稍后重试");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(GONE);
                }
                // The older error callback applies the same "htm" filter to its failing URL.
                if (!TextUtils.isEmpty(failingUrl) && failingUrl.contains("htm")){
                    ToastUtils.showShort("网页加载异常，请稍后重试");
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // In app-name mode the page title is ignored entirely.
                if (showAppNameTitle){
                    super.onLoadResource(view, url);
                    return;
                }

                // The title is copied only when it is non-empty, does not start with "http" and is
                // not part of the current URL, so a page whose title is still its address leaves
                // the toolbar text unchanged.
                if (mToolbarTitle != null
                        && !TextUtils.isEmpty(view.getTitle())
                        && !view.getTitle().startsWith("http")
                        && !view.getUrl().contains(view.getTitle())){
                    mToolbarTitle.setText(view.getTitle());
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load, so pages with invalid certificates
                // never display.
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    // At 100 the bar hides; below 100 it is re-shown if hidden, which covers
                    // progress events that arrive after onPageFinished.
                    if (newProgress >= 100) {
                        mProgressBar.setVisibility(GONE);
                    } else {
                        if (mProgressBar.getVisibility() == GONE) {
                            mProgressBar.setVisibility(VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to every origin, with retain false so the grant is not
                // remembered and each request is answered again here.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Before Marshmallow there is no request-based error callback in this client, so
                // an error-looking title ("404", "500", "Error") triggers the same toast instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                        ToastUtils.showShort("网页加载异常，请稍后重试");
                    }
                }
            }

            //js图片上传
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadCallbackBelow = uploadMsg;

                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback, so it must receive exactly one
                // value; chooseAbove supplies it after the chooser returns.
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                return true;
            }
        });
    }

    /**
     * Skipped while no live Activity is set, so loads requested before setData or after finishing
     * do nothing.
     */
    public void loadUrl(String url) {
        if (isActivityFinish()) {
            return;
        }
        mWebView.loadUrl(url);
    }

    public void reload(){
        if (isActivityFinish()) {
            return;
        }
        mWebView.reload();
    }

    public WebView getWebView(){
        return mWebView;
    }

    /**
     * 返回按钮
     */
    public boolean goBack() {
        if (mWebView.canGoBack()) {
            if (StringUtil.getString(mWebView.getUrl()).startsWith("about:blank")){
                return false;
            } else{
                mWebView.goBack();
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 拨打电话
     */
    private void callTel(String num) {
        if (isActivityFinish()) {
            return;
        }

        AndPermission.with(mContext)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + num);
                        intent.setData(data);
                        if (!isActivityFinish()){
                            mActivity.startActivity(intent);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //权限获取失败
                        com.norlario.qd.core.utils.ToastUtils.showShortCenter(mContext,"请打开电话权限");
                    }
                })
                .start();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        if (isActivityFinish()) {
            return;
        }

        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // The name is "IMG_" followed by the date and time digits from the pattern, so two
        // captures within the same second map to the same file.
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        // imageUri is replaced on every call, so only the most recent capture target is
        // remembered.
        File out = new File(savePath + fileName);
        imageUri = Uri.fromFile(out);

        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent imageChooser = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = Intent.createChooser(imageChooser, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{imageCaptureIntent});

        mActivity.startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    /**
     * 选择照片后结束
     */
    private void chooseBelow(int resultCode, Intent data) {
        Log.e("WebUpload", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();

            if (data == null) {
                // 如果没有数据，说明返回的是自定义的结果
                Log.e("WebUpload", "自定义结果：" + imageUri.toString());

                mUploadCallbackBelow.onReceiveValue(imageUri);
            } else {
                // 拿到系统返回的URI
                Uri result = data.getData();
                if (result != null) {
                    Log.e("WebUpload", "系统返回URI：" + result.toString());
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Clearing the callback ensures the same page request is never answered twice.
        mUploadCallbackBelow = null;
    }

    /**
     * Same flow as chooseBelow, but each value is wrapped in a one-element array, and a cancel
     * sends null for the array form.
     */
    private void chooseAbove(int resultCode, Intent data) {
        if (isActivityFinish()) {
            return;
        }
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();

            if (data == null) {
                Log.e("WebUpload", "自定义结果：" + imageUri.toString());
                // 如果没有数据，说明返回的是自定义的结果
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            } else {
                // 拿到系统返回的URI
                Uri result = data.getData();
                if (result != null) {
                    Uri[] uris = new Uri[]{result};
                    for (Uri uri : uris) {
                        Log.e("WebUpload", "系统返回URI：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * 更新系统相册
     */
    private void updatePhotos() {
        if (isActivityFinish()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        mActivity.sendBroadcast(intent);
    }

    /**
     * Treats a missing, destroyed or finishing Activity alike, so callers never launch intents or
     * dialogs on a dead Activity.
     */
    private boolean isActivityFinish() {
        return mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing();
    }

    /**
     * Invokes a handler registered by page script through the bridge, passing the arguments as
     * given.
     */
    public void callHandler(String method, Object... args) {
        if (isActivityFinish()) {
            return;
        }
        mWebView.callHandler(method, args);
    }

    /**
     * Returns an empty string when no toolbar title view was supplied.
     */
    public String getTitleText(){
        if (mToolbarTitle != null){
            return mToolbarTitle.getText().toString();
        }
        return "";
    }

    public void setToolbarTitle(String title){
        if (mToolbarTitle != null){
            mToolbarTitle.setText(title);
        }
    }

    public void setShowAppNameTitle(boolean mShowAppNameTitle) {
        showAppNameTitle = mShowAppNameTitle;
    }

    public void setTvFinishText(String text){
        if (mTvFinish != null){
            mTvFinish.setText(text);
        }
    }

    public void setIvFinishVisible(boolean visible){
        if (mIvFinish != null){
            mIvFinish.setVisibility(visible? VISIBLE : GONE);
        }
    }

    public void setTvFinishVisible(boolean visible){
        if (mTvFinish != null){
            mTvFinish.setVisibility(visible? VISIBLE : GONE);
        }
    }

    /**
     * Sends the stored access token to the page through jsApi; nothing happens after onDestroy.
     */
    public void returnLoginToken(String url) {
        if (jsApi != null){
            jsApi.returnLoginToken(UserDBHelper.getInstance().getAccessToken());
        }
    }

    /**
     * Same token as returnLoginToken, delivered through the real-name bridge method.
     */
    public void returnShiMingToken(String url) {
        if (jsApi != null){
            jsApi.returnShiMingToken(UserDBHelper.getInstance().getAccessToken());
        }
    }

    public void onlyFaceComplete(String filePath) {
        if (jsApi != null){
            jsApi.onlyFaceComplete(filePath);
        }
    }

    public void callUnionPaymentResult(String payMsg){
        if (jsApi != null){
            jsApi.callUnionPaymentResult(payMsg);
        }
    }

    /**
     * Requests with the chooser code go to whichever upload callback is pending, legacy first; if
     * neither is pending, an error toast is shown.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isActivityFinish()) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(mActivity, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Re-enables the JavaScript that onPause turned off before resuming the WebView.
     */
    public void onResume() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.onResume();
    }

    public void onPause() {
        // Turning JavaScript off while paused stops page scripts from running in the background.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.onPause();
    }

    /**
     * Must be the last call: it destroys the WebView and drops the references, and later calls
     * that use mWebView or jsApi no longer have them.
     */
    public void onDestroy() {
        jsApi.setOnRightBtnListener(null);
        jsApi = null;
        mWebView.setVisibility(GONE);
        mWebView.destroy();
        mWebView = null;
    }

    /**
     * Host callbacks for the share, medical-pay and exit navigations; each matching branch runs
     * only when an implementation has been set.
     */
    public interface WebViewInterface{
        void activeShare(String shareWay, String shareDataId);
        void onYIBAOPay();
        void getEducateUrl();
    }
}
