/*
 * Shows an Alipay payment page in a WebView and hands alipay links to the Alipay app. When the
 * user comes back, it polls the order through AlipayAtPresenter and then routes to a result.
 * initView reads the Url, TradeId, GoPage and NeedResult extras and loads the page. onRestart
 * marks the app hand-off as done, shows the waiting dialog and starts polling. The presenter ends
 * in goToResultPage, which finishes, runs the PayHelper callback, opens a result screen or
 * navigates to GoPage. With NeedResult false, the screen closes right after launching the app and
 * on any result.
 */
package com.norlario.qd.module.pay.alipay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserCode;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.norlario.qd.module.pay.GxpayResultActivity;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.utils.MyDialog;

@Route(path = "/module_pay/AlipayWebActivity")
public class AlipayWebActivity extends BaseActivity<IAlipayAtView, AlipayAtPresenter> implements IAlipayAtView {
    @BindView(R2.id.webViewWp)
    WebViewWrapper webViewWrapper;
    @BindView(R2.id.toolbar_title)
    TextView mToolbarTitle;
    private String mUrl;
    /**
     * Sent to the presenter for polling and put in the bundle for a GoPage route.
     */
    private String mTradeId;
    /**
     * A value starting with "/" is a route path used after success; empty, IPayCallBack or any
     * other value is handled inside goToResultPage.
     */
    private String mGoPage;
    private boolean needResult = true;//是否需要结果
    /**
     * Waiting dialog shown during polling; while it is showing, onRestart does not start a second
     * poll.
     */
    private MyDialog mDialog;
    /**
     * True until the first onRestart; while true, alipay links open the app, and afterwards they
     * are loaded in the WebView instead.
     */
    private boolean isFirst = true;

    @Override
    protected int initLayout() {
        return R.layout.pay_alipayweb_activity;
    }

    @Override
    protected void initView() {
        // Registers this screen with ActivityCollector, whose finishAll is called on most outcomes
        // in goToResultPage.
        ActivityCollector.addActivity(this);

        mUrl = getIntent().getStringExtra("Url");
        mTradeId = getIntent().getStringExtra("TradeId");
        mGoPage = getIntent().getStringExtra("GoPage");
        // Defaults to true, so callers that omit the extra get polling and result routing.
        needResult = getIntent().getBooleanExtra("NeedResult", true);
        mToolbarTitle.setText("确认信息");

        mDialog = new MyDialog(this);
        WebViewClient webViewClient = new WebViewClient() {  //判断是否是需要唤醒支付宝客户端的链接
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Both schemes are matched by prefix; once isFirst is false, such links fall
                // through to view.loadUrl.
                if ((url.startsWith("alipays://") || url.startsWith("alipay")) && isFirst) {   //唤醒支付宝客户端
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        // Without a result wanted, the screen has nothing left to do once the app
                        // is launched.
                        if (!needResult) {
                            activity.finish();
                        }
                    } catch (Exception e) {   //防止没有安装支付宝  本应用发生崩溃
                        new AlertDialog.Builder(AlipayWebActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");  //支付宝客户端下载地址
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never follows a link on its own;
                // every navigation goes through the branch above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewWrapper.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                webViewWrapper.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书无效时拒绝加载
            }
        };
        // Private app directory used as the geolocation database path set below.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        WebSettings settings = webViewWrapper.getWebView().getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.getUserAgentString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http resources inside an https page on API 21 and above; older versions keep
            // the WebView default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webViewWrapper.getWebView().setWebViewClient(webViewClient);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be cancelled, so the user must pick one of the two buttons;
                // the final false means the choice is not retained for the origin.
                new AlertDialog.Builder(AlipayWebActivity.this)
                        .setMessage("是否允许该页面获取您的位置信息？")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        }).show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 设置进度
                if (newProgress >= 100) {
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);
                } else {
                    if (webViewWrapper.getProgressBar().getVisibility() == View.GONE)
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
                    webViewWrapper.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alert, confirm and prompt dialogs from the page are accepted at once without
                // showing anything, so scripts never wait on the user.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                result.confirm();
                return true;
            }
        });

        // Set before loadUrl so the first load already bypasses the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewWrapper.loadUrl(mUrl);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        this.setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the screen returns from being stopped, such as after the Alipay app;
        // from then on alipay links are no longer launched.
        isFirst = false;
        // A dialog still showing means polling is already under way, so a later restart does not
        // start another timer.
        if (mDialog != null && !mDialog.isShowing()) {
            //开启轮询查询订单状态
            mDialog.show();
            mPresenter.doGetTradeResult(mTradeId);
        }
    }

    @Override
    protected AlipayAtPresenter createPresenter() {
        return new AlipayAtPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Cancels the poll timer so its tick and finish callbacks do not reach a destroyed screen.
        if (mPresenter != null) {
            mPresenter.toCloseTimer();
        }
        if (mDialog != null) {
            mDialog.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R2.id.toolbar_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        }
    }

    /**
     * @param isSuccess true 支付成功   false  支付失败
     */
    @Override
    public void goToResultPage(boolean isSuccess) {

        // When no result is wanted, both success and failure just close this screen.
        if (!needResult) {
            finish();
            return;
        }
        if (isSuccess) {
            // Posts event 6 carrying UserCode 6 to EventBus subscribers before any navigation.
            Event event = new Event(6);
            UserCode mUserCode = new UserCode(6);
            event.setData(mUserCode);
            EventBusUtils.sendEvent(event);
            // Values that are empty or not route paths are handled here; only a leading "/" goes
            // to ARouter.
            if (StringUtil.getString(mGoPage).equals("") || !mGoPage.startsWith("/")) {
                if (StringUtil.getString(mGoPage).equals("IPayCallBack")) {
                    // The callback is cleared after use so it fires only once per payment; if none
                    // is set, the screen just closes.
                    if (PayHelper.getInstance().getiPayCallBack() != null) {
                        UMEventUtil.onOrderEventObject(this, "2001009", Constant.sceneId);
                        PayHelper.getInstance().getiPayCallBack().onSuccess("ALIPAY_PSCAN");
                        PayHelper.getInstance().setiPayCallBack(null);
                    }
                    finish();
                    return;
                }

                // Opens the completion screen first, then closes the collected activities.
                Intent intent = new Intent(this, GxpayResultActivity.class);
                intent.putExtra("Title", "订单完成");
                startActivity(intent);

                ActivityCollector.finishAll();
                ActivityCollector.clonseOneActivity();
            } else {
                // The route target receives the trade id under TradeId.
                Bundle bundle = new Bundle();
                bundle.putString("TradeId", mTradeId);
                ARouterUtils.navigation(mGoPage, bundle);
                ActivityCollector.finishAll();
                ActivityCollector.clonseOneActivity();
            }
        } else {
            // Failure, from a timeout or no network, reports -101 to any registered callback and
            // clears it before closing the collected activities.
            if (PayHelper.getInstance().getiPayCallBack() != null) {
                UMEventUtil.onOrderEventObject(this, "2001010", Constant.sceneId);
                PayHelper.getInstance().getiPayCallBack().onFailure(-101, "支付结果未知");
                PayHelper.getInstance().setiPayCallBack(null);
            }
            ActivityCollector.finishAll();
            ActivityCollector.clonseOneActivity();
        }
    }
}
