/*
 * Robolectric shadow for WebView that adds page callbacks to each load. loadUrl,
 * loadDataWithBaseURL and loadData first let Robolectric record the call, then set data and pass
 * an address to load. load posts one task to the main looper: progress 10, page started, progress
 * 100, page finished. The clients are read when that task runs, so a client set after the load
 * call but before the looper runs still hears it.
 */
package com.welrator.coband.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * The phone's web engine loads each page it is given (an address, or data with or without a base
 * address) as Android's WebView does: after the call returns, on the main thread, it tells the
 * WebViewClient set by then that the page started and finished, and the WebChromeClient its
 * progress up to 100. A `javascript:` address runs in the page shown and loads no page. No page's
 * content is fetched or read here (so no title is reported).
 */
@Implements(WebView.class)
public class ShadowPhoneWebView extends ShadowWebView {

    @RealObject
    private WebView real;

    /** The base address and data last given, if they came after the last address; printed by the phone. */
    String[] data;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        // A plain address load clears data, so data stays set only when a data load came last.
        this.data = null;
        // A null address, or a javascript: one, gets no page callbacks.
        if (url != null && !url.startsWith("javascript:")) {
            load(url);
        }
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        this.data = new String[]{baseUrl, data};
        // The client sees the base address as the page's URL, or about:blank when there is none.
        load(baseUrl != null ? baseUrl : "about:blank");
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        this.data = new String[]{null, data};
        // Reported as a data: URL of the mime type (text/html when none is given) followed by the
        // raw data, for example data:text/html,<p>hi</p>.
        load("data:" + (mimeType != null ? mimeType : "text/html") + "," + data);
    }

    private void load(String url) {
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            WebChromeClient chrome = getWebChromeClient();
            // Either client may be unset; each call is skipped for a missing one.
            if (chrome != null) {
                chrome.onProgressChanged(real, 10);
            }
            if (client != null) {
                client.onPageStarted(real, url, null);
            }
            if (chrome != null) {
                chrome.onProgressChanged(real, 100);
            }
            if (client != null) {
                client.onPageFinished(real, url);
            }
        });
    }
}
