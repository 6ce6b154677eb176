/*
 * Shows the order-change web page inside this activity. init opens a loading dialog and loads
 * baseUrl plus "change" with the H5 user token into commonWeb, which BaseActivity supplies. The
 * WebViewClient closes the dialog when a page finishes and cancels loads that hit certificate
 * errors. The activity itself is exposed to page scripts as "control". onDestroy empties, detaches
 * and destroys commonWeb.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.utils.CustomDialog;

/**
 * Description :修改订单信息
 */
public class ModifyOrderInfoActivity extends BaseActivity {


    @BindView(R.id.ll_add_web)
    LinearLayout llAddWeb;
    private CustomDialog dialog;

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, on Lollipop and later this lets content draw under a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.drug_activity_modify_order_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The dialog stays up until onPageFinished dismisses it; nothing else here closes it.
        dialog = new CustomDialog(this, R.style.CustomDialog);
        dialog.show();
        // Built from shared ConstantInfo values, so the page uses whatever base URL and token are
        // current when the screen opens.
        initCommonWeb(ConstantInfo.baseUrl + "change?type=android&token=" + ConstantInfo.h5UserToken);
    }

    @SuppressLint("JavascriptInterface")
    private void initCommonWeb(String url) {
        commonWeb.loadUrl(url);
        // Methods of this activity marked for JavaScript become callable from the page through the
        // name "control".
        commonWeb.addJavascriptInterface(this, "control");
        commonWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including later navigations inside the WebView.
                dialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load on a certificate error instead of
                // proceeding.
                handler.cancel();//证书有误时不加载
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= 23) {
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                errorResponse.getStatusCode();
            }
        });
        // The WebView enters llAddWeb here and is removed from its parent again in onDestroy.
        llAddWeb.addView(commonWeb);
    }

    @OnClick(R.id.tv_close_shop)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.i("测试", "ondes");
        if (commonWeb != null) {
            // Loading an empty page first stops the running content. The view is then removed from
            // its parent before destroy, because a WebView should be detached before it is
            // destroyed.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            // Nulling the field makes the null check above skip the teardown on any later call.
            commonWeb = null;
        }
        super.onDestroy();
    }
}
