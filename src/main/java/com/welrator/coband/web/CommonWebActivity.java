package com.welrator.coband.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.welrator.coband.R;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.WebViewWrapper;

@Route(path = "/web/CommonWebActivity")
@Deprecated
public class CommonWebActivity extends BaseActivity {
    /**
     * No presenter is used; this screen drives its WebView directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, and mImmersionBar is null-checked before dark status-bar
        // icons and a black navigation bar are applied.
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarColor(R.color.black)
                    .init();
        }
    }

    @BindView(R.id.base_toorbar)
    Toolbar mBaseToorbar;
    @BindView(R.id.toorbar_finish)
    ImageView mIvFinish;
    @BindView(R.id.webViewWrapper)
    WebViewWrapper webViewWrapper;
    @BindView(R.id.rlt_refresh)
    RelativeLayout mRltRefresh;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.view_top)
    View mView_top;
    /**
     * Set from the intent in initView and read by the loading, URL-handling, refresh and
     * geolocation paths; when the extra is missing it stays null and those paths skip their
     * tab-specific work.
     */
    private MenuTab mMenuTab;

    @Override
    protected int initLayout() {
        return R.layout.common_web_activity;
    }

    @Override
    protected void initView() {
        ActivityCollector.addOneActivity(this);
        mIvFinish.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            if (mMenuTab != null) {
                mToolbarTitle.setText(StringUtil.getString(mMenuTab.getAppName()));
                // Any value other than 1 hides the toolbar, and the top spacer takes the status
                // bar's height so the page is not drawn beneath it. The cast requires view_top's
                // parent to be a LinearLayout.
                if (mMenuTab.getAddToorbar() != 1) {
                    mBaseToorbar.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView_top.getLayoutParams();
                    layoutParams.height = CommonUtils.getStatusBarHeight(this);
                    mView_top.setLayoutParams(layoutParams);
                }
            }
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing the marker ends the screen. The shared balance value is
                // reset, and the tab's Android page is opened when one is set. Returning true
                // stops the WebView from loading that URL, while all other URLs return false and
                // load normally.
                if (url.contains("gxregister://medical")) {
                    //账户变化跳转
                    ConstantInfo.ybBalance = "-99";
                    if (mMenuTab != null && !TextUtils.isEmpty(mMenuTab.getAndroidGoPage())) {
                        ARouterUtils.navigation(mMenuTab.getAndroidGoPage());
                    }
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown when a page starts and hidden when it finishes or a resource
                // error arrives, so it does not stay visible after a failed load.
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
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that request rather than proceeding, so the
                // resource behind it is not loaded.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 这里可以处理显示错误等
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        };
        //设置定位的数据库路径
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        //启用数据库的
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        //设置定位的支持
        webSettings.setGeolocationEnabled(true);
        // getDir returns a private app directory named database, creating it if absent, and the
        // WebView keeps its geolocation permission data there.
        webSettings.setGeolocationDatabasePath(dir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, as the WebView
            // decides, instead of blocking all of them; the setting exists only from Lollipop on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewWrapper.getWebView().setWebViewClient(webViewClient);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            // Permission is granted only when the requesting origin has the same scheme, host and
            // port as the tab's start URL. The final false means the answer is not retained, so
            // the check runs again on each prompt.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //启用定位
                callback.invoke(origin, isAppStartOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below that it is made visible again if an earlier page
                // hid it, then given the current value, so a new load shows progress from its
                // first update.
                if (newProgress >= 100) {
                    // 加载完毕，进度条消失
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);
                } else {
                    // 开始加载，显示加载进度
                    if (webViewWrapper.getProgressBar().getVisibility() == View.GONE) {
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
                    }
                    webViewWrapper.getProgressBar().setProgress(newProgress);// 设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            private void openFileChooser(ValueCallback<Uri> uploadMsg) {

            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("WebDebug", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("WebDebug", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }
        });
        // Applied before loadUrl so that the first load also bypasses the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        // Without a tab nothing is loaded and the WebView stays empty.
        if (mMenuTab != null) {
            webViewWrapper.loadUrl(StringUtil.getString(mMenuTab.getAppStartUrl()));
        }
    }

    /**
     * Compares scheme and host ignoring case, and port exactly. Example: a start URL with scheme
     * https, host h and no port has port -1; an origin https with host H and no port also gives -1
     * and matches, while the same host on port 8080 fails. A missing tab, an empty origin, or a
     * start URL with no scheme or host yields false.
     */
    private boolean isAppStartOrigin(String origin) {
        if (mMenuTab == null || TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri start = Uri.parse(StringUtil.getString(mMenuTab.getAppStartUrl()));
        Uri request = Uri.parse(origin);
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(request.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(request.getHost())
                && start.getPort() == request.getPort();
    }

    @OnClick({R.id.toolbar_left, R.id.toorbar_finish, R.id.rlt_refresh})
    public void onViewClicked(View view) {
        // Steps back in WebView history when possible and otherwise closes the screen. When the
        // current URL starts with about:blank, finish() is called and goBack() still runs after
        // it, as there is no return between them.
        if (view.getId() == R.id.toolbar_left) {
            if (webViewWrapper.getWebView().canGoBack()) {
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
            // Hides the refresh overlay and reloads the tab's start URL, not the current page;
            // without a tab it does nothing.
            if (mMenuTab != null) {
                mRltRefresh.setVisibility(View.GONE);
                webViewWrapper.loadUrl(StringUtil.getString(mMenuTab.getAppStartUrl()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same history rule as the toolbar's back button, except that with no history the default
        // back handling runs.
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
        // CookieManager is shared by every WebView in the process, so this removes all of the
        // app's WebView cookies, not only this page's.
        clearCookies(getApplicationContext());
        super.onDestroy();
    }

    public static void clearCookies(Context context) {
        // Make sure a CookieSyncManager instance exists before it is used below
        @SuppressWarnings("unused")
        CookieSyncManager cookieSyncMngr =
                CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie acceptance is left enabled globally, so later WebViews still store cookies after
        // the wipe.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        // Before Lollipop the removals are persisted through CookieSyncManager.sync(); from
        // Lollipop on, flush() writes the cookie store to storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }
}
