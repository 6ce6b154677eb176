/*
 * Shows a fixed records-query page in a WebView with JavaScript, DOM storage and geolocation
 * turned on, plus a progress bar that follows loading. Geolocation prompts are answered by
 * comparing the requesting origin with RECORD_URL, and back navigation steps through the page
 * history before closing the activity.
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

public class QdRecordAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Loaded at the end of initListener, and the only origin matching its scheme, host and port is
     * granted geolocation.
     */
    private static final String RECORD_URL = "http://records.example/social_insurance/toQuery";
    RelativeLayout back;
    TextView title;
    WebViewWrapper webViewWrapper;

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        webViewWrapper = findViewById(R.id.webViewWrapper);
        title.setText("档案信息查询");

    }
    public static void launch(Context context){
        context.startActivity(new Intent(context,QdRecordAddressActivity.class));
    }
    @Override
    protected int initLayout() {
        return R.layout.social_activity_insurance_file_address_layout;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        // Settings and the chrome client are applied before the loadUrl below, so the first page
        // load already uses them.
        WebSettings settings = webViewWrapper.getWebView().getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The grant is not retained, so each later request comes back through this
                // callback.
                callback.invoke(origin, isRecordOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again if hidden and sets its
                // progress, e.g. 40 makes it visible at 40.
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
        webViewWrapper.loadUrl(RECORD_URL);
    }

    /**
     * A null origin is denied. Scheme and host are compared case-insensitively and ports exactly,
     * with a missing port reading -1, so the same host with an explicit port such as 8080 is
     * denied.
     */
    private static boolean isRecordOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri requested = Uri.parse(origin);
        Uri expected = Uri.parse(RECORD_URL);
        return expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(requested.getScheme())
                && expected.getHost() != null && expected.getHost().equalsIgnoreCase(requested.getHost())
                && expected.getPort() == requested.getPort();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.title_header);
    }

    @Override
    public void onBackPressed() {
        // Steps back in the WebView history while that is possible, and only then closes the
        // activity.
        if (webViewWrapper.getWebView().canGoBack()) {
            webViewWrapper.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The header back button reuses onBackPressed so it follows the same history rule.
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
