/*
 * Shows the order-list web page in a pull-to-refresh layout. init loads baseUrl plus "order" with
 * the H5 token into commonWeb behind a loading dialog, and a pull reloads the page. The shared
 * ConstantInfo.isDetailRefresh flag, checked in onResume, triggers one automatic refresh each time
 * it is set elsewhere. onPageFinished closes both the dialog and any running refresh. Page scripts
 * reach a DecoObject as "control", onDestroy tears the WebView down, and the ARouter route lets
 * the screen be opened by path.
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
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.utils.CustomDialog;
import com.valtabex.qq.zxgylibrary.utils.DecoObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Description :我的订单
 */
@Route(path = "/drug/MyOrderActivity")
public class MyOrderActivity extends BaseActivity {


    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_add_web)
    FrameLayout llAddWeb;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.drug_activity_my_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after use, so a later return to this screen reloads only if
        // the flag is set again. autoRefresh leads to onRefresh and so to reload.
        if (ConstantInfo.isDetailRefresh) {
            smartLayout.autoRefresh();
            ConstantInfo.isDetailRefresh = false;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        customDialog.show();
        initCommonWeb(ConstantInfo.baseUrl + "order?type=android&token=" + ConstantInfo.h5UserToken);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // commonWeb is null once onDestroy has run, so the reload is skipped then.
                if (commonWeb != null)
                    commonWeb.reload();
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void initCommonWeb(String url) {
        commonWeb.loadUrl(url);
        // Unlike ModifyOrderInfoActivity, scripts here get a separate DecoObject built with this
        // activity, not the activity itself.
        commonWeb.addJavascriptInterface(new DecoObject(this), "control");
        commonWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished load, whether the first or a pulled one, ends here: the dialog
                // closes and the refresh indicator stops.
                customDialog.dismiss();
                // smartLayout is null once the bindings are cleared, hence the check.
                if (smartLayout != null)
                    smartLayout.finishRefresh();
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
        // The WebView becomes a child of the llAddWeb frame and is removed again in onDestroy.
        llAddWeb.addView(commonWeb);
    }


    @Override
    protected void onDestroy() {
        Log.i("测试", "ondes");
        if (commonWeb != null) {
            // Loads an empty page and clears history, then detaches the view before destroying it.
            // The null check lets a repeated call skip all of this.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_close_order)
    public void onViewClicked() {
        // Only finishes; onDestroy then frees the WebView.
        finish();
    }
}
