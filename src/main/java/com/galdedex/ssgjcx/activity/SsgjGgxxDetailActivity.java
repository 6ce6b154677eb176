/*
 * Shows one notice's HTML, passed in the intent's "content" extra, in a WebView, under a title
 * taken from "actionBarTitle".
 */
package com.galdedex.ssgjcx.activity;

import android.os.Bundle;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.galdedex.ssgjcx.R;

/**
 * 公告详情
 */
public class SsgjGgxxDetailActivity extends BaseActivity {

    WebViewWrapper mWebViewWrapper;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_ggxx_detail;
    }

    @Override
    protected void initView() {
        mWebViewWrapper = (WebViewWrapper) findViewById(R.id.webview_wrapper);
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        setTitle(bundle.getString("actionBarTitle"));

        // Text zoom is a percentage, so 300 draws text at three times the default size.
        mWebViewWrapper.getWebView().getSettings().setTextZoom(300);
        // The HTML is rendered from the in-memory string, declared as UTF-8 text/html. The empty
        // strings give no base URL and no history URL.
        mWebViewWrapper.getWebView().loadDataWithBaseURL("", bundle.getString("content"), "text/html", "UTF-8", "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
