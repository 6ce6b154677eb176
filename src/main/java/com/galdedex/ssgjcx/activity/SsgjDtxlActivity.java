/*
 * Shows metro line information as a web page: init enables the header, initView sets a fixed title
 * and finds the WebViewWrapper, and initData loads a fixed page into it, which relies on initView
 * having run first.
 */
package com.galdedex.ssgjcx.activity;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.galdedex.ssgjcx.R;

public class SsgjDtxlActivity extends BaseActivity {

    private WebViewWrapper mWebViewWrapper;

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_dtxl;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initView() {
        setTitle("地铁线路信息");
        mWebViewWrapper = findViewById(R.id.webview_wrapper);
    }

    @Override
    protected void initData() {
        super.initData();
        // The address is a constant, so nothing from the intent changes which page is loaded.
        mWebViewWrapper.loadUrl("https://metro-info.example/html/index.html");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
