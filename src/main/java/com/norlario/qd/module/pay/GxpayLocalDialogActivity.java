/*
 * Fetches payment data for a trade and hands it on, like GxpayDialogActivity, but with only two
 * paths: ALIPAY_PSCAN opens an in-app web page taken from the URL's imageUrl parameter, and every
 * other pay way goes to UnifyPayPlugin. It has no route annotation, sends no analytics events and
 * shows only a short failure toast. initData reads the TradeId, PayWay and GoPage extras and calls
 * doGetPayInfo. Each time the shared PayHelper callback is called it is then cleared, and GoPage
 * picks where a successful plugin payment leads.
 */
package com.norlario.qd.module.pay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserCode;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.alipay.AlipayWebActivity;
import com.norlario.qd.module.pay.api.PayModuleNew;
import com.norlario.qd.module.pay.bean.PayInfoResponse;

public class GxpayLocalDialogActivity extends BaseActivity {
    private String mPayWay;
    private String mTradeId;
    /**
     * Where a successful plugin payment leads: a route path starting with "/", the literal
     * IPayCallBack, or anything else, which opens the result screen.
     */
    private String mGoPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested on every Android version except 8.0 (API 26), before
        // super.onCreate runs.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.gxpaydialog_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Without an intent the screen closes at once; missing extras arrive as null and are
        // passed on.
        if (getIntent() != null) {
            mTradeId = getIntent().getStringExtra("TradeId");
            mPayWay = getIntent().getStringExtra("PayWay");
            mGoPage = getIntent().getStringExtra("GoPage");
            doGetPayInfo(mPayWay, mTradeId);
        } else {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the request goes straight through PayModuleNew.
        return null;
    }

    private void doGetPayInfo(String payWay, String tradeId) {
        // Offline, the screen closes with a toast and the PayHelper callback is not called.
        if (!NetworkUtils.isNetAvailable(activity)) {
            ToastUtils.showShort(getString(R.string.error_net));
            finish();
            return;
        }
        LoadingDiaLogUtils.showLoadingDialog(activity);
        PayModuleNew.getInstance().getPayInfoData(payWay, tradeId, new BaseHttpObserver<BaseResBean<PayInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<PayInfoResponse> result) {
                // A late response for a closing activity is dropped; onDestroy still dismisses the
                // shared dialog.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // 调用第三方支付
                if (StringUtil.getString(result.getResult().getUrl()).equals("")) {
                    // An empty URL counts as no data: the caller hears code -100 before the toast
                    // and close.
                    if (PayHelper.getInstance().getiPayCallBack() != null) {
                        PayHelper.getInstance().getiPayCallBack().onFailure(-100, "数据返回为空");
                        PayHelper.getInstance().setiPayCallBack(null);
                    }
                    ToastUtils.showShort("数据返回为空");
                    finish();
                    return;
                }
                if (payWay.equals("ALIPAY_PSCAN")) {// 支付宝支付
                    // The web page is the imageUrl query parameter of the returned URL; for
                    // example, a URL ending in ?imageUrl=abc yields abc, and a URL without it
                    // yields null.
                    String imageUrl = Uri.parse(result.getResult().getUrl()).getQueryParameter("imageUrl");
                    onGoAlipayWeb(imageUrl);
                } else {// 其它都走微信支付
                    // Unlike the routed dialog, any pay way other than ALIPAY_PSCAN, unknown or
                    // empty codes included, goes to the plugin.
                    onGoWxpay(result.getResult().getUrl());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // The callback is cleared after the failure is reported, so it is not called
                // again.
                if (PayHelper.getInstance().getiPayCallBack() != null) {
                    PayHelper.getInstance().getiPayCallBack().onFailure(errorCode, errorMsg);
                    PayHelper.getInstance().setiPayCallBack(null);
                }
                ToastUtils.showShort(errorMsg);
                overridePendingTransition(0,0);
                finish();
            }
        });
    }

    /**
     * 调用支付宝支付界面
     */
    private void onGoAlipayWeb(String imageUrl) {
        // Passes the trade id and GoPage on to AlipayWebActivity and closes; the PayHelper
        // callback is not called on this path.
        Intent mIntent = new Intent(activity, AlipayWebActivity.class);
        mIntent.putExtra("Url", imageUrl);
        mIntent.putExtra("Title", "支付宝支付");
        mIntent.putExtra("TradeId", mTradeId);
        mIntent.putExtra("GoPage", StringUtil.getString(mGoPage));
        startActivity(mIntent);
        finish();
    }


    /**
     * 调用微信支付
     */
    private void onGoWxpay(String payData) {
        // Channel "01" with the server's URL as pay data; the listener is set before the request
        // is sent.
        UnifyPayPlugin payPlugin = UnifyPayPlugin.getInstance(activity);
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = payData;
        payPlugin.setListener((resultCode, resultInfo) -> {
            // A null result code is ignored and leaves the screen open.
            if (resultCode == null) {
                return;
            }
            // Only "0000" counts as success.
            if (resultCode.equals("0000")) {
                // 发送支付成功事件
                Event<UserCode> updateEvent = new Event<>(6);
                // The event and its UserCode both carry type 6, and the event is posted before any
                // navigation.
                updateEvent.setData(new UserCode(6));
                EventBusUtils.sendEvent(updateEvent);
                // A route path gets the trade id, and ActivityCollector.finishAll and
                // clonseOneActivity run before this screen finishes.
                if (!StringUtil.getString(mGoPage).equals("") && mGoPage.startsWith("/")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("TradeId", mTradeId);
                    ARouterUtils.navigation(mGoPage, mBundle);
                    ActivityCollector.finishAll();
                    ActivityCollector.clonseOneActivity();
                    finish();
                } else if (StringUtil.getString(mGoPage).equals("IPayCallBack")) {
                    if (PayHelper.getInstance().getiPayCallBack() != null) {
                        PayHelper.getInstance().getiPayCallBack().onSuccess("WXPAY_AP");
                        PayHelper.getInstance().setiPayCallBack(null);
                    }
                    finish();
                } else {
                    // Any other GoPage, empty or null included, opens GxpayResultActivity titled
                    // as order complete.
                    Intent mIntent = new Intent(activity, GxpayResultActivity.class);
                    mIntent.putExtra("Title", "订单完成");
                    startActivity(mIntent);
                    ActivityCollector.finishAll();
                    ActivityCollector.clonseOneActivity();
                    finish();
                }
            } else {
                if (PayHelper.getInstance().getiPayCallBack() != null) {
                    PayHelper.getInstance().getiPayCallBack().onFailure(-100, "支付失败");
                    PayHelper.getInstance().setiPayCallBack(null);
                }
                // The same short message is shown whatever the result code, and no debug detail is
                // given.
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        payPlugin.sendPayRequest(payRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that no closing animation is used on any exit through
        // finish().
        overridePendingTransition(0,0);
    }

    @OnClick({R.id.llt_all})
    public void onViewClicked(View view) {
        // Tapping llt_all closes the screen even mid-request; the late response is then dropped.
        if (view.getId() == R.id.llt_all) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the shared dialog never outlives this activity.
        LoadingDiaLogUtils.dismisDialog();
        super.onDestroy();
    }

}
