/*
 * Keeps links in the same WebView and rescales images after each page load.
 */
package com.norlario.module.dm.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 演出介绍 html: 图片按屏幕宽度显示, 链接留在当前 WebView 中
 */
public class ArticleWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Caps every img at full width with automatic height, keeping its aspect ratio.
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';}})()");
    }
}
