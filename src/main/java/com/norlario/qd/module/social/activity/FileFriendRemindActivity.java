/*
 * Shows a reminder web page in a WebView wrapper with DOM storage, JavaScript and geolocation
 * turned on. A geolocation prompt is granted, and the grant remembered, only when the asking
 * origin has the page's own scheme, host and port. The wrapper's progress bar follows page
 * loading. The back key steps back through the web history before it leaves the screen.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.norlario.qd.module.social.R;

public class FileFriendRemindActivity extends BaseActivity{
    private static final String TIPS_URL = "http://web.social.example/social_insurance/toTips";

    TextView title;
    RelativeLayout back;
    WebViewWrapper webViewWrapper;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FileFriendRemindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_insurance_friend_remind;
    }


    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initView() {
        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        webViewWrapper=(WebViewWrapper)findViewById(R.id.webViewWrapper);
        title.setText("档案信息查询");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Settings and the chrome client are applied before the load at the end of this method, so the
     * first page already runs with JavaScript and the prompt handler in place.
     */
    @Override
    public void initListener() {
        super.initListener();
        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // 允许本页面来源的定位权限
                boolean allow = isPageOrigin(origin);
                // The third argument is the retain flag, and it equals the decision: a grant is
                // remembered, while a refusal is not kept and can be asked again.
                callback.invoke(origin, allow, allow);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again if hidden and sets its
                // progress, so a later page load brings the bar back.
                if (newProgress >= 100) {
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);
                } else {
                    if (webViewWrapper.getProgressBar().getVisibility() == View.GONE)
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
                    webViewWrapper.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webViewWrapper.loadUrl(TIPS_URL);
    }

    /**
     * Compares only the scheme, host and port of the origin with those of the page address, so
     * paths are ignored. A null origin, or one with no scheme or host, is refused. Uri.getPort
     * gives -1 when no port is written, so an origin with an explicit :80 does not match a page
     * address written without a port.
     */
    private static boolean isPageOrigin(String origin) {
        if (origin == null) return false;
        Uri page = Uri.parse(TIPS_URL);
        Uri requested = Uri.parse(origin);
        return page.getScheme().equalsIgnoreCase(requested.getScheme())
                && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getPort() == requested.getPort();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.title_header);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back navigates the WebView's history first, and closes the activity only when there is
        // no earlier page.
        if (webViewWrapper.getWebView().canGoBack()){
            webViewWrapper.getWebView().goBack();
        }else {
            super.onBackPressed();
        }
    }
}
