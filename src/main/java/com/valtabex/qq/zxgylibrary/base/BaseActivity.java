/*
 * Adds a WebView to BaseOneActivity's start order. beforeInit runs in onCreate just before init,
 * so commonWeb exists when a subclass's init loads it and adds it to its layout.
 */
package com.valtabex.qq.zxgylibrary.base;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 药店 H5 页面基类：在 init 之前创建 commonWeb（开启 JS 和 DOM 存储），由子类加载地址并放入布局。
 */
public abstract class BaseActivity extends BaseOneActivity {

    protected WebView commonWeb;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    void beforeInit() {
        commonWeb = new WebView(this);
        WebSettings settings = commonWeb.getSettings();
        // JavaScript and DOM storage are on for the pages. Wide viewport with overview mode fits
        // the page width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
