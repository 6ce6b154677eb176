/*
 * Stacks a full-size WebView and a 3 dp horizontal ProgressBar in a FrameLayout. The bar is added
 * second, so it draws over the top edge of the page. Both views are exposed by getters, and
 * loadUrl forwards to the WebView; nothing here updates or hides the bar.
 */
package com.norlario.qd.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * WebView 外加顶部一条横向进度条。进度条的显示与进度由调用方在 WebChromeClient 中控制。
 */
public class WebViewWrapper extends FrameLayout {

    private WebView webView;
    private ProgressBar progressBar;

    public WebViewWrapper(Context context) {
        this(context, null);
    }

    public WebViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 matches the 0–100 range that WebChromeClient.onProgressChanged reports.
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
