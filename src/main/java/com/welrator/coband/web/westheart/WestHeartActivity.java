/*
 * Shows a web page for one menu entry inside a WebView. initView reads a serialized MenuTab from
 * the launching Intent, sets up the toolbar, WebView settings and both web clients, then calls
 * doGetEducateUrl, which asks AppNewModule for the page URL using the tab's app id and start URL
 * and loads the reply. The WebViewClient sends payment, router and dial schemes to other
 * activities and loads every other URL itself with a Referer header. Main-frame errors replace the
 * page with about:blank and show the refresh panel, whose click repeats the URL request. A file
 * input on the page stores its callback in one of two fields and opens an image chooser through
 * takePhoto; onActivityResult hands the chosen or captured image back to that callback and clears
 * it.
 */
package com.welrator.coband.web.westheart;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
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
import com.welrator.coband.net.bean.H5UrlResponse;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.WebViewWrapper;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Route(path = "/westheart/WestHeartActivity")
@Deprecated
public class WestHeartActivity extends BaseActivity {
    /**
     * File URI that the camera was told to write to by the latest takePhoto call. It is returned
     * to the page when the camera result carries no data, and it is the target of the media-scan
     * broadcast.
     */
    private Uri imageUri;
    /**
     * Ties the chooser started in takePhoto to the matching branch in onActivityResult.
     */
    private int REQUEST_CODE = 1234;

    @BindView(R.id.view_top)
    View mView_top;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.base_toorbar)
    Toolbar mBaseToorbar;
    @BindView(R.id.toorbar_finish)
    ImageView mIvFinish;
    @BindView(R.id.webViewWrapper)
    WebViewWrapper webViewWrapper;
    @BindView(R.id.rlt_refresh)
    RelativeLayout mRltRefresh;
    /**
     * Pending file-chooser callback from the legacy openFileChooser path. onActivityResult serves
     * this one first, and chooseBelow sets it back to null once answered so it is never invoked
     * twice.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Pending callback from onShowFileChooser, answered and cleared by chooseAbove.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Tab from the "menuTab" extra. While it is null no URL is ever requested, and clicking the
     * refresh panel does nothing.
     */
    private MenuTab mMenuTab;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected int initLayout() {
        return R.layout.westheart_activity;
    }

    @Override
    protected void initView() {
        //加入当前任务管理器
        ActivityCollector.addOneActivity(this);
        mIvFinish.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            this.mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            if (mMenuTab != null) {
                mToolbarTitle.setText(StringUtil.getString(mMenuTab.getAppName()));
                // Any value other than 1 hides the toolbar and instead makes the top spacer
                // exactly as tall as the status bar, so the page still starts below it.
                if (this.mMenuTab.getAddToorbar() != 1) {
                    mBaseToorbar.setVisibility(View.GONE);
                    // The cast requires view_top's parent in westheart_activity to be a
                    // LinearLayout; any other parent throws ClassCastException here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView_top.getLayoutParams();
                    layoutParams.height = CommonUtils.getStatusBarHeight(this);
                    mView_top.setLayoutParams(layoutParams);

                }
            }
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment-app schemes are handed to the system. If no app can take them,
                // startActivity throws, and a dialog offers an install link instead. Returning
                // true stops the WebView from trying to load the scheme itself.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(WestHeartActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction(Intent.ACTION_VIEW);
                        intent2.setData(Uri.parse(url));
                        activity.startActivity(intent2);
                    } catch (Exception e) {
                        new AlertDialog.Builder(WestHeartActivity.this)
                                .setMessage("未检测到微信客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri weichatUrl = Uri.parse("http://dldir1.qq.com/weixin/android/weixin700android1380.apk");
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, weichatUrl));

                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                } else if (url.startsWith("gxpay://payment")) {
                    try {
                        // Takes everything after the first "tradeId=". If the marker is missing,
                        // indexOf gives -1, so the cut starts at index 7 (-1 + 8). A URL shorter
                        // than 7 characters throws and falls into the toast below.
                        String tradeId = url.substring(url.indexOf("tradeId=") + "tradeId=".length());
                        Bundle bundle = new Bundle();
                        bundle.putString("TradeId", tradeId);
                        // The trade id travels in the Bundle under the key "TradeId" to the route
                        // "/module_pay/GxpayActivity".
                        ARouterUtils.navigation("/module_pay/GxpayActivity", bundle);
                    } catch (Exception e) {
                        Toast.makeText(activity, "数据格式有误", Toast.LENGTH_SHORT).show();
                    }
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL only opens the dialer with the number filled in. Devices without
                    // a dialer just log the URL.
                    Uri uri = Uri.parse(url.trim());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("WestHeart", "no dialer for " + url);
                    }
                } else {
                    // Every other URL is loaded by hand so that the Referer header can be added.
                    // Returning true cancels the WebView's own load, so the page is not requested
                    // twice.
                    Map<String, String> header = new HashMap<>();
                    header.put("Referer", "https://www.cityservice.example/");
                    view.loadUrl(url, header);
                    return true;
                }

                // The gxpay and tel branches end here; true keeps the WebView from navigating to
                // those schemes.
                return true;
            }

            @Override
            public void onPageStarted(WebView m_view, String m_str, Bitmap m_bitmap) {
                super.onPageStarted(m_view, m_str, m_bitmap);
                // Shown on each page start and hidden on finish or error. onProgressChanged below
                // also drives it.
                webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView m_view, String m_str) {

                super.onPageFinished(m_view, m_str);
                webViewWrapper.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                webViewWrapper.getProgressBar().setVisibility(View.GONE);
                // isForMainFrame skips failed sub-resources such as images. Only a failed page is
                // swapped for about:blank and the refresh panel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    view.loadUrl("about:blank");// 避免出现默认的错误界面
                    mRltRefresh.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("网页加载异常，请稍后重试");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled rather than continued.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback is acted on only below API 23, where the request-based
                // overload is not delivered. That way each failure is handled once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    view.loadUrl("about:blank");// 避免出现默认的错误界面
                    mRltRefresh.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("网页加载异常，请稍后重试");
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

        };
        // App-private "database" directory, used only as the geolocation database path below.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        WebSettings webViewSettings = webViewWrapper.getWebView().getSettings();
        webViewSettings.setDomStorageEnabled(true); //打开本地缓存提供JS调用
        webViewSettings.setJavaScriptEnabled(true);//打开js允许
        webViewSettings.setGeolocationEnabled(true);
        webViewSettings.setGeolocationDatabasePath(dir);//设置定位的数据库路径
        String userAgentString = webViewSettings.getUserAgentString();
        // Pages can recognise this app by the token " Canal/bjqd" appended to the default user
        // agent.
        webViewSettings.setUserAgentString(userAgentString + " Canal/bjqd");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http sub-resources in the WebView's compatibility mode. The
            // setting exists only from API 21.
            webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webViewWrapper.getWebView().setWebViewClient(webViewClient);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // callback.invoke(origin, allow, retain): (true, true) grants the permission and
                // keeps it for that origin, while (false, false) denies only this request. The
                // dialog cannot be cancelled, so the page always gets an answer.
                new AlertDialog.Builder(WestHeartActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, true);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below 100 it is made visible again if needed and given
                // the current value, e.g. 42.
                if (newProgress >= 100) {
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);
                } else {
                    if (webViewWrapper.getProgressBar().getVisibility() == View.GONE)
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
                    webViewWrapper.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView m_view, String title) {
                super.onReceivedTitle(m_view, title);
                // Below API 23, HTTP error pages are detected by their title; a title such as
                // "Error 404" triggers the same blank page, refresh panel and toast.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                        m_view.loadUrl("about:blank");// 避免出现默认的错误界面
                        mRltRefresh.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("网页加载异常，请稍后重试");
                    }
                }
            }

            // These openFileChooser overloads are not overrides. They are the hidden callbacks
            // that pre-5.0 WebViews call for file inputs, and all three funnel into this one,
            // which stores the single-URI callback and opens the chooser.
            private void openFileChooser(ValueCallback<Uri> uploadCallbackBelow) {
                Log.e("WebUpload", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadCallbackBelow;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                Log.e("WebUpload", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                Log.e("WebUpload", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadFile);
            }

            // Returning true commits to answering the callback, which chooseAbove does with a
            // one-element array or null. fileChooserParams is ignored, so accept types and
            // multiple selection have no effect and at most one image comes back.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadCallbackAboveL, FileChooserParams fileChooserParams) {
                Log.e("WebUpload", "运行方法 onShowFileChooser");
                mUploadCallbackAboveL = uploadCallbackAboveL;
                takePhoto();
                return true;
            }
        });

        //设置缓存模式
        WebSettings settings = webViewWrapper.getWebView().getSettings();
        // Pages are always fetched from the network, never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        MenuTab menuTab = this.mMenuTab;
        if (menuTab != null) {
            doGetEducateUrl(StringUtil.getString(menuTab.getAppId()), StringUtil.getString(this.mMenuTab.getAppStartUrl()));
        }
    }

    /**
     * 获取H5的url
     */
    private void doGetEducateUrl(String appId, String appEntrance) {
        // With no network the refresh panel is shown at once and no request is sent, so pressing
        // refresh repeats this check.
        if (!NetworkUtils.isNetAvailable(getApplicationContext())) {
            mRltRefresh.setVisibility(View.VISIBLE);
            Toast.makeText(activity, getString(R.string.error_net), Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is dismissed in both onSuccess and onFailure.
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().getH5UrlCardData(appId, appEntrance, new BaseHttpObserver<BaseResBean<H5UrlResponse>>() {
            @Override
            public void onSuccess(BaseResBean<H5UrlResponse> response) {
                // Skips all view work once the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) return;
                LoadingDiaLogUtils.dismisDialog();
                //打开页面
                mRltRefresh.setVisibility(View.GONE);
                webViewWrapper.loadUrl(response.getResult().getUrl());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isFinishing() || isDestroyed()) return;
                LoadingDiaLogUtils.dismisDialog();
                mRltRefresh.setVisibility(View.VISIBLE);
                // A failure with an empty message still shows the refresh panel but no toast.
                if (!StringUtil.isEmptyStr(msg))
                    ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the activity calls AppNewModule directly.
        return null;
    }

    @OnClick({R.id.toolbar_left, R.id.toorbar_finish, R.id.rlt_refresh})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {//返回
            // The back arrow walks back through WebView history. If the current entry is
            // about:blank, meaning an error replaced the page, the activity is finished (goBack
            // still runs before it closes). With no history left, the activity closes.
            if (webViewWrapper.getWebView().canGoBack()) {
                if (StringUtil.getString(webViewWrapper.getWebView().getUrl()).startsWith("about:blank")) {//判断新页面是否再次报错
                    finish();
                }
                webViewWrapper.getWebView().goBack();
            } else
                finish();
        } else if (view.getId() == R.id.toorbar_finish) {//关闭
            finish();
        } else if (view.getId() == R.id.rlt_refresh) {//刷新
            // Retries the whole URL request, not just a reload of the current page.
            if (this.mMenuTab!=null)
            doGetEducateUrl(StringUtil.getString(mMenuTab.getAppId()), StringUtil.getString(this.mMenuTab.getAppStartUrl()));
        }

    }

    @Override
    public void onBackPressed() {
        // Same history rule as the toolbar back arrow. Only when the WebView cannot go back does
        // the system back behaviour run.
        if (webViewWrapper.getWebView().canGoBack()) {
            if (StringUtil.getString(webViewWrapper.getWebView().getUrl()).startsWith("about:blank")) {//判断新页面是否再次报错
                finish();
            }
            webViewWrapper.getWebView().goBack();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cookies are cleared before super.onDestroy, so no WebView session outlives this screen.
        clearCookies(this.getApplicationContext());
        super.onDestroy();
    }

    /**
     * 清除cookie
     */
    public static void clearCookies(Context context) {
        // createInstance must run before CookieSyncManager.getInstance(), which the pre-5.0 branch
        // below relies on.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();

        // Removal is made persistent with sync() before API 21 and with flush() from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {// 针对5.0以下的版本
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's request code is handled. The single-URI callback is checked first; if
        // neither callback is set, the result has nowhere to go and a toast is shown.
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void takePhoto() {
        // Builds a path in the public Pictures directory on external storage.
        String imageFilePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // "hh" is the hour on a 12-hour clock, and the name takes the form
        // IMG_yyyyMMdd_hhmmss.jpg.
        String imageFileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        File imageFile = new File(imageFilePath + imageFileName);
        // Stored so that chooseBelow, chooseAbove and updatePhotos can use the same URI after the
        // chooser returns.
        imageUri = Uri.fromFile(imageFile);
        // 自定义照相机
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The chooser opens the gallery pick and adds the camera as an extra choice. Results are
        // told apart by whether the returned Intent carries data.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        // The result comes back in onActivityResult under REQUEST_CODE.
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    private void chooseBelow(int resultCode, Intent data) {
        Log.e("WebUpload", "返回调用方法--chooseBelow");
        // Any non-OK result, for example the user backing out, answers null. The WebView needs
        // that answer before the file input will open the chooser again.
        if (RESULT_OK == resultCode) {
            updatePhotos();    //解决拍照后相册内不存在，但是在flie里面是存在的问题
            // A gallery pick returns an Intent carrying the URI. A camera given EXTRA_OUTPUT may
            // return no Intent or one without data, so imageUri is used.
            if (data != null) {
                // A picked image arrives as data.getData(). When that is null, the camera file is
                // assumed to hold the photo.
                Uri result = data.getData();
                if (result != null) {
                    Log.e("WebUpload", "系统返回URI：" + result.toString());
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            } else {
                Log.e("WebUpload", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Cleared so that the next result can reach the other callback, or the error toast.
        mUploadCallbackBelow = null;
    }

    private void chooseAbove(int resultCode, Intent data) {
        Log.e("WebUpload", "返回调用方法--chooseAbove");
        // Same decisions as chooseBelow, but the URI is wrapped in an array for the API 21
        // callback.
        if (RESULT_OK == resultCode) {
            updatePhotos();    //解决拍照后相册内不存在，但是在flie里面是存在的问题
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    // The result is always a single URI, so the loop logs exactly one entry.
                    Uri[] results = new Uri[]{result};
                    for (Uri r : results) {
                        Log.e("WebUpload", "系统返回URI：" + r.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                Log.e("WebUpload", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared for the same reason as in chooseBelow.
        mUploadCallbackAboveL = null;
    }

    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤醒系统刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The target is always the camera output path, even after a gallery pick.
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

}
