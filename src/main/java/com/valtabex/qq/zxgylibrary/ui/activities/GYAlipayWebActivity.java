package com.valtabex.qq.zxgylibrary.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.R2;
import com.valtabex.qq.zxgylibrary.base.BaseActivity;
import com.valtabex.qq.zxgylibrary.service.model.PayResultBean;
import com.valtabex.qq.zxgylibrary.service.presenter.PayPresenter;
import com.valtabex.qq.zxgylibrary.service.view.PayView;
import com.valtabex.qq.zxgylibrary.utils.CustomDialog;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.UMEventUtil;

public class GYAlipayWebActivity extends BaseActivity implements PayView {
    @BindView(R2.id.ll_add_web)
    LinearLayout llAddWeb;
    private String tradeId;
    private CustomDialog dialog;
    private boolean isFirst = true;
    private PayPresenter payPresenter;
    /**
     * Set by getPayResultSuccess and read by getOrderDetailSuccess to choose the result code.
     */
    private PayResultBean.ResultBean mPayResultBean;
    private String payUrl;

    @Override
    protected int getLayoutId() {
        // On API 21 and above, lays the content out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //需要设定状态栏颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.drug_activity_alipy_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            payUrl = getIntent().getStringExtra("url");
            tradeId = getIntent().getStringExtra("tradeId");
        }
        // The presenter is created, started and given this view before any request is made;
        // onRestart relies on it being non-null.
        payPresenter = new PayPresenter(this);
        payPresenter.onCreate();
        payPresenter.attachView(this);
        dialog = new CustomDialog(this, R.style.CustomDialog);
        dialog.show();
        initCommonWeb(payUrl);
    }

    /**
     * Runs each time the user returns after leaving, for example from the payment app. It clears
     * isFirst and asks for the result of tradeId.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isFirst = false;
        payPresenter.getPayResultInfo(tradeId);
    }

    /**
     * Loads the URL, exposes this activity to page scripts as "control", installs the client, and
     * only then adds the WebView to llAddWeb.
     */
    @SuppressLint("JavascriptInterface")
    private void initCommonWeb(final String url) {
        commonWeb.loadUrl(url);
        commonWeb.addJavascriptInterface(this, "control");
        commonWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Activity context = GYAlipayWebActivity.this;
                // 判断是否为支付宝的Scheme:"alipays"
                if (url.startsWith("alipays://") && isFirst) {
                    try {
                        // 调用Android原生界面
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "未安装支付宝！", Toast.LENGTH_SHORT).show(); // 打开应用失败（无应用接收此启动Intent）
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        llAddWeb.addView(commonWeb);
    }

    /**
     * Records an analytics event, keeps the result and asks for the order status; the activity
     * closes only once that reply arrives.
     */
    @Override
    public void getPayResultSuccess(PayResultBean.ResultBean payResultBean) {
        UMEventUtil.onOrderEventObject(this, "2001009", Constant.sceneId); // 支付成功返回友盟事件统计
        mPayResultBean = payResultBean;
        //查询订单状态
        payPresenter.getOrderDetailInfo(tradeId);
    }

    /**
     * Records an analytics event and toasts the server message if there is one. The screen stays
     * open, so the next restart asks again.
     */
    @Override
    public void getPayResultFailed(String msg) {
    	UMEventUtil.onOrderEventObject(this, "2001010", Constant.sceneId); // 支付失败返回友盟事件统计
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the order status back under "orderStatus", with ConfirmOrderActivity's success or
     * failure code chosen by whether the stored pay result reports payment.
     */
    @Override
    public void getOrderDetailSuccess(int orderStatus) {
        Intent intent = new Intent();
        intent.putExtra("orderStatus", orderStatus);
        if (mPayResultBean.isPay()) {
            setResult(ConfirmOrderActivity.PAY_SUCCESS_RESULT_CODE, intent);
            finish();
        } else {
            setResult(ConfirmOrderActivity.PAY_FAILED_RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * Toasts only non-empty messages; no result is set and the screen stays open.
     */
    @Override
    public void getOrderDetailFailed(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back steps through the WebView history first and leaves the screen only when no history
     * remains.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonWeb.canGoBack()) {
            commonWeb.goBack();   //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Blanks the page and clears the history, detaches the WebView from its parent before
     * destroy(), and then nulls the field so nothing reaches a destroyed view.
     */
    @Override
    protected void onDestroy() {
        Log.i("测试", "ondes");
        if (commonWeb != null) {
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();

            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }


    /**
     * Finishes without setting a result code.
     */
    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
