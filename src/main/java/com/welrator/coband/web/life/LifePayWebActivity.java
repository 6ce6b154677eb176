/*
 * initView reads the MenuTab from the intent once, sizes the header from its addToorbar value,
 * configures the WebView and loads the tab's start URL. The WebViewClient ties the progress bar to
 * page start and finish and shows the refresh area only when the main page fails. onViewClicked
 * hides that area and calls loadPage again. Back walks the WebView's history before it closes the
 * activity.
 */
package com.welrator.coband.web.life;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.welrator.coband.R;

/**
 * 生活缴费页面：loads the menuTab's appStartUrl in a WebViewWrapper, titled with the app name.
 * A failed load shows rlt_refresh; tapping it loads the page again.
 */
public class LifePayWebActivity extends BaseActivity {

    View mView_top;
    TextView mToolbarTitle;
    Toolbar mBaseToorbar;
    ImageView mIvFinish;
    WebViewWrapper webViewWrapper;
    RelativeLayout mRltRefresh;
    private MenuTab mMenuTab;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.life_pay_web_activity;
    }

    @Override
    protected void initView() {
        // The close button is always shown here; unlike back, it finishes without walking the web
        // history.
        mIvFinish.setVisibility(View.VISIBLE);
        mRltRefresh.setVisibility(View.GONE);
        // Without this extra, the title keeps its layout text and loadPage loads nothing, which
        // leaves the page blank.
        mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
        if (mMenuTab != null) {
            mToolbarTitle.setText(StringUtil.getString(mMenuTab.getAppName()));
            // Only addToorbar == 1 keeps the toolbar; any other value hides it and sets mView_top
            // to the status bar height so the page does not slide under the status bar.
            if (mMenuTab.getAddToorbar() != 1) {
                // No title bar: the status bar height is kept free above the page instead.
                mBaseToorbar.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView_top.getLayoutParams();
                layoutParams.height = CommonUtils.getStatusBarHeight(this);
                mView_top.setLayoutParams(layoutParams);
            }
        }
        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webViewWrapper.getWebView().setWebViewClient(new WebViewClient() {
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
                // Errors in sub-resources such as images only hide the progress bar; the refresh
                // area covers the page only when the page itself fails.
                if (request.isForMainFrame()) {
                    mRltRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any resource with a certificate error instead of loading it
                // anyway.
                handler.cancel();
            }
        });
        loadPage();
    }

    private void loadPage() {
        // Called from initView and again from the refresh tap; it does nothing without a menuTab.
        if (mMenuTab != null) {
            webViewWrapper.loadUrl(StringUtil.getString(mMenuTab.getAppStartUrl()));
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            // The toolbar back arrow steps back through web history first (see onBackPressed),
            // while the finish icon closes the page at once.
            onBackPressed();
        } else if (view.getId() == R.id.toorbar_finish) {
            finish();
        } else if (view.getId() == R.id.rlt_refresh) {
            // The refresh area is hidden before reloading; onReceivedError shows it again if the
            // reload also fails.
            mRltRefresh.setVisibility(View.GONE);
            loadPage();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key and the toolbar arrow both end up here, so they leave the activity
        // only when the WebView has no earlier page.
        if (webViewWrapper.getWebView().canGoBack()) {
            webViewWrapper.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }
}
