/*
 * Shows a server-supplied web page in a WebViewWrapper for the MenuTab passed in the intent.
 * initView reads the tab, sets up the toolbar, WebView settings and clients, then doGetEducateUrl
 * asks the server for the page URL and loads it, or shows a refresh area when it cannot. Page
 * file-upload requests go to takePhoto, which opens a gallery chooser with a camera option, and
 * onActivityResult returns the picked image through whichever stored ValueCallback is set. Links
 * containing "gxnewyearshare" are caught and turned into an activeShare server call that opens the
 * share UI. All WebView cookies are wiped when the activity is destroyed.
 */
package com.welrator.coband.web.smartmedical;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.ActiveShareBean;
import com.welrator.coband.net.bean.H5UrlResponse;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.ShareUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.WebViewWrapper;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

@Deprecated
@Route(path = "/web/SmartMedicalWebViewActivity")
public class SmartMedicalWebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toorbar_finish)
    ImageView mIvFinish;
    @BindView(R.id.base_toorbar)
    Toolbar mBaseToorbar;
    @BindView(R.id.view_top)
    View mView_top;
    @BindView(R.id.webViewWrapper)
    WebViewWrapper webViewWrapper;
    @BindView(R.id.rlt_refresh)
    RelativeLayout mRltRefresh;

    /**
     * Stays null when the intent has no "menuTab" extra; then no URL is ever requested and the
     * refresh area does nothing.
     */
    private MenuTab mMenuTab;

    /**
     * Only one upload callback is expected to be pending: the pre-5.0 file chooser path fills
     * mUploadCallbackBelow, onShowFileChooser fills mUploadCallbackAboveL, and each choose method
     * nulls its own field after answering.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * The file the camera is told to write into; set by takePhoto before the chooser opens and
     * used as the answer whenever the result carries no data URI.
     */
    private Uri imageUri;
    /**
     * Ties the startActivityForResult call in takePhoto to the check in onActivityResult.
     */
    private int REQUEST_CODE = 1234;

    @Override
    protected BasePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //调用平台抽取状态栏高度工具类
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected int initLayout() {
        return R.layout.smart_medical_web_activity;
    }

    @Override
    protected void initView() {
        ActivityCollector.addOneActivity(this);
        mIvFinish.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            if (null != mMenuTab) {
                mToolbarTitle.setText(StringUtil.getString(mMenuTab.getAppName()));
                // When the tab does not ask for a toolbar, the toolbar is hidden and the top
                // spacer is resized to the status bar height so the page still starts below the
                // status bar. The cast needs mView_top to sit in a LinearLayout.
                if (mMenuTab.getAddToorbar() != 1) {
                    mBaseToorbar.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mView_top.getLayoutParams();
                    params.height = CommonUtils.getStatusBarHeight(this);
                    mView_top.setLayoutParams(params);
                }
            }
        }
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL; "hybrid:" links are
                // dropped with no further action.
                if (url.startsWith("hybrid:")) {
                    return true;
                } else if (url.contains("gxnewyearshare")) {
                    // The last two path segments become the ids: ".../gxnewyearshare/abc/42" gives
                    // appId "abc" and shareId "42". A trailing "/" changes nothing, because split
                    // drops trailing empty strings.
                    String[] split = url.split("/");
                    String appId = split[split.length - 2];
                    String shareId = split[split.length - 1];
                    activeShare(appId, shareId);
                    return true;
                }

                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewWrapper.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                webViewWrapper.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling refuses the page on any certificate error, with no prompt, so the
                // load simply stops.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (mToolbarTitle != null) {
                    // The title follows the page on every resource load, but an empty title or one
                    // starting with "http" is skipped, so a bare URL never replaces the tab name
                    // set in initView.
                    if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        mToolbarTitle.setText(view.getTitle());
                    }
                }
            }
        };
        // getDir creates the app-private "database" directory if needed; the geolocation database
        // is kept there.
        String mBaseDir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();  // 指定路径
        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(mBaseDir);  // 设置定位的数据库路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /**
             * 是否允许由安全域在不安全域中访问资源
             */
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewWrapper.getWebView().setWebViewClient(webViewClient);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            // Every geolocation request asks the user. Allow grants it, while deny or back-cancel
            // refuses it. The third argument is false, so the choice is not retained and the next
            // request prompts again.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // 这里处理定位问题
                new AlertDialog.Builder(SmartMedicalWebViewActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; below that it is shown again if hidden and set to the
                // value, so 40 shows the bar at 40 even after an earlier page finished.
                if (newProgress >= 100) {
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);   //加载完网页进度条消失
                } else {
                    if (View.GONE == webViewWrapper.getProgressBar().getVisibility()) {
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);   //开始加载网页时显示进度条
                    }
                    webViewWrapper.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // The two public overloads below forward here and ignore acceptType and capture, so
            // every pre-5.0 upload request opens the same image chooser.
            private void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.e("AlexK", "运行方法 openFileChooser-1");
                SmartMedicalWebViewActivity.this.mUploadCallbackBelow = valueCallback;
                takePhoto();
            }

            // 3.0 + 调用这个方法
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.e("AlexK", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(valueCallback);
            }

            //Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.e("AlexK", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(valueCallback);
            }

            // Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.e("AlexK", "运行方法 onShowFileChooser");
                // Returning true means the WebView waits for uploadMsg to be answered; chooseAbove
                // answers it once, and fileChooserParams is ignored.
                SmartMedicalWebViewActivity.this.mUploadCallbackAboveL = uploadMsg;
                takePhoto();
                return true;
            }
        });
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page URL is fetched only when a MenuTab was passed; otherwise the WebView stays
        // empty.
        if (mMenuTab != null) {
            doGetEducateUrl(StringUtil.getString(mMenuTab.getAppId()), StringUtil.getString(mMenuTab.getAppStartUrl()));
        }
    }

    //获取教育H5地址
    private void doGetEducateUrl(String appCode, String seatCode) {
        // Without a network the request is skipped and the refresh area is shown, so tapping it
        // retries; appCode comes from the tab's app id and seatCode from its start URL.
        if (!NetworkUtils.isNetAvailable(getApplicationContext())) {
            mRltRefresh.setVisibility(View.VISIBLE);
            Toast.makeText(activity, getString(R.string.error_net), Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDiaLogUtils.showLoadingDialog(SmartMedicalWebViewActivity.this);
        AppNewModule.getInstance().getH5UrlCardData(appCode, seatCode, new BaseHttpObserver<BaseResBean<H5UrlResponse>>() {

            @Override
            public void onSuccess(BaseResBean<H5UrlResponse> baseResBean) {
                //界面销毁网络访问数据也销毁,会报错
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                mRltRefresh.setVisibility(View.GONE);
                webViewWrapper.loadUrl(baseResBean.getResult().getUrl());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                //界面销毁网络访问数据也销毁,会报错
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                mRltRefresh.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmptyStr(errorMessage)) {
                    ToastUtils.showShort(errorMessage);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.toorbar_finish, R.id.rlt_refresh})
    public void onViewClicked(View view) {
        // The left toolbar item walks back through web history and closes the screen only when
        // there is none; the finish icon always closes; refresh hides itself and fetches the URL
        // again.
        if (view.getId() == R.id.toolbar_left) {
            if (webViewWrapper.getWebView().canGoBack()) {
                // A history entry at about:blank means there is no real page to return to, so the
                // activity is closed.
                if (StringUtil.getString(webViewWrapper.getWebView().getUrl()).startsWith("about:blank")) {
                    finish();
                }
                webViewWrapper.getWebView().goBack();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.toorbar_finish) {
            finish();
        } else if (view.getId() == R.id.rlt_refresh) {
            if (mMenuTab != null) {
                mRltRefresh.setVisibility(View.GONE);
                doGetEducateUrl(StringUtil.getString(mMenuTab.getAppId()), StringUtil.getString(mMenuTab.getAppStartUrl()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same history rule as the left toolbar item, with the default back handling used once the
        // WebView has no history.
        if (webViewWrapper.getWebView().canGoBack()) {
            if (StringUtil.getString(webViewWrapper.getWebView().getUrl()).startsWith("about:blank")) {
                finish();
            }
            webViewWrapper.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // CookieManager is shared by the whole process, so this wipes cookies for every WebView in
        // the app, not only this one.
        clearCookies(this.getApplicationContext());
        super.onDestroy();
    }

    /**
     * Static, so it needs only a Context; setAcceptCookie(true) leaves cookies enabled for later
     * pages after the wipe.
     */
    public static void clearCookies(Context context) {
        CookieManager cookieManager;
        // CookieSyncManager建立WebView和Cookie管理者之间的通道。这将使两者能够进行同步管理。
        // 对于4.X，CookieSyncManager.createInstance(Context);已弃用，但需要调用。
        CookieSyncManager.createInstance(context);
        cookieManager = CookieManager.getInstance();
        // 确保启用Cookie支持
        cookieManager.setAcceptCookie(true);
        // 删除webView的所有Cookie
        cookieManager.removeAllCookie();
        //移除所有cookie 包括session cookie
        cookieManager.removeSessionCookie();

        // 如果android sdk <21  CookieSyncManager.getInstance().sync();
        // 如果android sdk >=21  CookieManager.getInstance().flush();
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            //noinspection deprecation
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes are ignored here. The pre-5.0 callback is checked first, and if
        // neither callback is pending only a toast is shown.
        if (requestCode == REQUEST_CODE) {
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, intent);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, intent);
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 调用此方法启动摄像头并弹出选择照片界面 */
    private void takePhoto() {
        // Builds a path in the public Pictures directory named IMG_ plus a timestamp and ".jpg",
        // asks the camera to write there through EXTRA_OUTPUT, and offers the camera as an extra
        // entry in a gallery-pick chooser. Either choice returns to onActivityResult with
        // REQUEST_CODE.
        String prePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String suffix = "IMG_";
        CharSequence format = DateFormat.format(
                "yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        suffix = suffix + format + ".jpg";
        String rootPath = prePath + suffix;
        File file = new File(rootPath);
        imageUri = Uri.fromFile(file);
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent intentGallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent intentChooser = Intent.createChooser(intentGallery, "Image Chooser");
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{intentCamera});
        startActivityForResult(intentChooser, REQUEST_CODE);
    }

    // Android < 5.0 回调数据
    private void chooseBelow(int resultCode, Intent data) {
        Log.e("AlexK", "返回调用方法--chooseBelow");
        // A gallery pick returns the image in data.getData(); a camera shot writes to imageUri, so
        // a missing intent or missing URI falls back to imageUri. Any other result code answers
        // null, meaning no file was chosen.
        if (RESULT_OK == resultCode) {
            // The scan is requested for imageUri even when the user picked from the gallery.
            updatePhotos();
            if (null != data) {
                // 从相册获取照片
                Uri uri = data.getData();
                if (uri != null) {
                    Log.e("AlexK", "系统返回URI：" + uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            } else {
                // 拍照成功，则获取之前传入的指定的文件Uri
                Log.e("AlexK", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Clearing the field lets the next result go to whichever callback is pending then, not to
        // one already answered.
        mUploadCallbackBelow = null;

    }

    // Android > 5.0 回调数据
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("AlexK", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (null != data) {
                Uri result = data.getData();
                if (null != result) {
                    // A gallery pick yields exactly one URI, and the loop only logs it.
                    Uri[] results = new Uri[]{result};
                    for (Uri results_item : results) {
                        Log.e("AlexK", "系统返回URI：" + results_item.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                //拍照成功，则获取之前传入的指定的文件Uri
                Log.e("AlexK", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            // Every path answers the callback once, null on cancel, so the page can start another
            // upload afterwards.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    private void updatePhotos() {
        // Asks the media scanner to index the file at imageUri so a new photo shows up in the
        // gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * Called from shouldOverrideUrlLoading with the two ids taken from the link. A null response
     * or result ends quietly after the dialog closes; otherwise title, url, content and icon go to
     * ShareUtil together with a fresh copy of this screen's layout. Unlike doGetEducateUrl, these
     * callbacks do not check whether the activity is finishing.
     */
    private void activeShare(String appId, String shareId) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().activeShare(appId, shareId, new BaseHttpObserver<BaseResBean<ActiveShareBean>>() {
            @Override
            public void onSuccess(BaseResBean<ActiveShareBean> response) {
                LoadingDiaLogUtils.dismisDialog();
                if (null == response) {
                    return;
                }
                ActiveShareBean activeShareBean = response.getResult();
                if (null == activeShareBean) {
                    return;
                }

                ShareUtil.getInstance().share(SmartMedicalWebViewActivity.this,
                        LayoutInflater.from(SmartMedicalWebViewActivity.this).inflate(R.layout.smart_medical_web_activity, null),
                        activeShareBean.getTitle(),
                        activeShareBean.getUrl(),
                        activeShareBean.getContent(),
                        activeShareBean.getIconUrl());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LoadingDiaLogUtils.dismisDialog();
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.showShort(errorMessage);
                }
            }
        });
    }
}
