/*
 * Hosts one WebView page. init builds the address from the intent extras and attaches a DecoObject
 * bridge. It then adds the WebView that BaseActivity.beforeInit created into the ll_add_web frame.
 * Back presses walk the WebView's history first, and onDestroy detaches and destroys the WebView.
 * Subclasses choose the page by overriding getPage.
 */
package com.valtabex.qq.zxgylibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.net.http.SslError;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.utils.DecoObject;

/**
 * Description :药店 H5 页面容器。page 为相对 ConstantInfo.baseUrl 的页面地址（如 "order?type=android"），
 * 页面脚本通过 "control" 调用 DecoObject。
 */
@Route(path = "/drug/DrugWebActivity")
public class DrugWebActivity extends BaseActivity {

    protected FrameLayout llAddWeb;

    public static void startPage(Context context, String page) {
        // Empty strings, not null, for the extras not given: categoryCid is then skipped and
        // DecoObject gets empty ids.
        startPage(context, page, "", "", "", "");
    }

    public static void startPage(Context context, String page, String shopId, String shopCid, String skuId, String categoryCid) {
        Intent intent = new Intent(context, DrugWebActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopCid", shopCid);
        intent.putExtra("skuId", skuId);
        intent.putExtra("categoryCid", categoryCid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drug_activity_web;
    }

    /**
     * 要打开的页面（相对 baseUrl，或经路由传入的完整地址 url），子页面可改写。
     */
    protected String getPage() {
        String page = getIntent().getStringExtra("page");
        // Returns null when neither extra is set; init then loads baseUrl itself.
        return page != null ? page : getIntent().getStringExtra("url");
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void init(Bundle savedInstanceState) {
        // Refreshed into the shared ConstantInfo field before being appended to the address below.
        ConstantInfo.h5UserToken = ConstantInfo.getH5UserToken();
        llAddWeb = findViewById(R.id.ll_add_web);
        String page = getPage();
        // A full http(s) address is kept only if isTrustedUrl accepts it. Otherwise, as with a
        // missing page, it becomes "" and baseUrl is loaded.
        if (page == null || (page.startsWith("http") && !isTrustedUrl(page))) {
            page = "";
        }
        // Relative pages are appended to baseUrl, so "order?type=android" becomes baseUrl followed
        // by "order?type=android".
        StringBuilder url = new StringBuilder(page.startsWith("http") ? page : ConstantInfo.baseUrl + page);
        // Chooses the separator for the added parameters: "order?type=android" gets "&" and
        // "order" gets "?".
        url.append(page.contains("?") ? "&" : "?");
        String categoryCid = getIntent().getStringExtra("categoryCid");
        if (!TextUtils.isEmpty(categoryCid)) {
            // The trailing "&" leaves room for the token, which always comes last.
            url.append("categoryCid=").append(categoryCid).append("&");
        }
        url.append("token=").append(ConstantInfo.h5UserToken);

        // DecoObject receives this activity, the shop and sku ids and the WebView before the page
        // can call it.
        DecoObject decoObject = new DecoObject(this);
        decoObject.setShopId(getIntent().getStringExtra("shopId"));
        decoObject.setSkuId(getIntent().getStringExtra("skuId"));
        decoObject.setWebView(commonWeb);
        // Registered before loadUrl, so the object is present under "control" when the page's
        // scripts first run.
        commonWeb.addJavascriptInterface(decoObject, "control");
        commonWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书有误时不加载
            }
        });
        commonWeb.loadUrl(url.toString());
        llAddWeb.addView(commonWeb);
    }

    private boolean isTrustedUrl(String url) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(ConstantInfo.baseUrl);
        // Accepts the address only if it has no backslash and shares baseUrl's host (case ignored)
        // and scheme. A baseUrl without a host rejects everything. For example, an http address on
        // the same host as an https baseUrl is rejected.
        return !url.contains("\\") && base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && TextUtils.equals(base.getScheme(), target.getScheme());
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first; only when there is none does the
        // activity close.
        if (commonWeb != null && commonWeb.canGoBack()) {
            commonWeb.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (commonWeb != null) {
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            // Destroyed only after removal from its parent, as WebView.destroy expects. Nulling
            // the field lets the null checks skip it afterwards.
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }
}
