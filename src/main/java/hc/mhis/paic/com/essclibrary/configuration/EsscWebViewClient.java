/*
 * Supplies the web view's URL-override, SSL-error and page-finished handling, all implemented
 * natively. The Java side only keeps the context and the ESSCCallBack passed to the constructor.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.support.annotation.Keep;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * @Description: 配置WebViewClient
 */
@Keep
public class EsscWebViewClient extends WebViewClient {
    @Keep
    private Context mContext;

    @Keep
    private ESSCCallBack mESSCCallBack;

    public EsscWebViewClient(Context context, ESSCCallBack essccallBack) {
        this.mContext = context;
        this.mESSCCallBack = essccallBack;
    }

    /**
     * Per the WebViewClient contract, returning true stops the web view from loading the url
     * itself.
     */
    @Override
    @Keep
    public native boolean shouldOverrideUrlLoading(WebView view, final String url);

    @Keep
    @Override
    public native void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    @Override
    @Keep
    public native void onPageFinished(WebView webView, String url);

}
