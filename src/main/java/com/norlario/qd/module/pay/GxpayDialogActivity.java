/*
 * Routed activity that fetches payment data for a trade and hands it to one of three pay paths
 * chosen by the PayWay extra, then finishes once the handoff or a failure is done. initData reads
 * the TradeId, PayWay and GoPage extras and starts doGetPayInfo. For ALIPAY_PSCAN the response URL
 * leads to an in-app web page, for WXPAY_APP to UnifyPayPlugin, and for DIGICCY to a routed web
 * activity. Each time the shared PayHelper callback is called it is then cleared, so a registered
 * callback gets at most one result from here; GoPage decides where a successful plugin payment
 * leads.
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserCode;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.alipay.AlipayWebActivity;
import com.norlario.qd.module.pay.api.PayModuleNew;
import com.norlario.qd.module.pay.bean.PayInfoResponse;

@Route(path = "/module_pay/GxpayDialogActivity")
public class GxpayDialogActivity extends BaseActivity {
    /**
     * Pay way code read from the intent and passed straight to doGetPayInfo.
     */
    private String mPayWay;
    private String mTradeId;
    /**
     * Where a successful plugin payment leads: a route path starting with "/", the literal
     * IPayCallBack, or anything else, which opens the result screen.
     */
    private String mGoPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested on every Android version except 8.0 (API 26), and the request is
        // made before super.onCreate runs.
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
        // Without an intent there is nothing to pay for, so the screen closes at once; missing
        // extras arrive as null.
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
        // No presenter: the pay request is made directly through PayModuleNew.
        return null;
    }

    private void doGetPayInfo(String payWay, String tradeId) {
        // Offline, the screen closes with a toast and the PayHelper callback is left as is.
        if (!NetworkUtils.isNetAvailable(activity)) {
            ToastUtils.showShort(getString(R.string.error_net));
            finish();
            return;
        }
        // Shared loading dialog; each callback below and onDestroy dismiss it.
        LoadingDiaLogUtils.showLoadingDialog(activity);
        PayModuleNew.getInstance().getPayInfoData(payWay, tradeId, new BaseHttpObserver<BaseResBean<PayInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<PayInfoResponse> result) {
                // A response that arrives while the activity is closing is dropped; onDestroy
                // still dismisses the dialog.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // 调用第三方支付
                if (StringUtil.getString(result.getResult().getUrl()).equals("")) {
                    // An empty URL counts as no data: the caller hears failure code -100, then the
                    // screen shows a toast and closes.
                    if (PayHelper.getInstance().getiPayCallBack() != null) {
                        PayHelper.getInstance().getiPayCallBack().onFailure(-100, "数据返回为空");
                        PayHelper.getInstance().setiPayCallBack(null);
                    }
                    ToastUtils.showShort("数据返回为空");
                    finish();
                    return;
                }
                // Only these three codes act; any other pay way leaves the activity open with the
                // dialog already gone.
                if (payWay.equals("ALIPAY_PSCAN")) {// 支付宝支付
                    // The payment page is the imageUrl query parameter of the returned URL, not
                    // the URL itself; for example, a URL ending in ?imageUrl=abc yields abc, and a
                    // URL without that parameter yields null.
                    String imageUrl = Uri.parse(result.getResult().getUrl()).getQueryParameter("imageUrl");
                    onGoAlipayWeb(imageUrl);
                } else if (payWay.equals("WXPAY_APP")) {// 微信支付
                    onGoWxpay(result.getResult().getUrl());
                } else if (payWay.equals("DIGICCY")) {
                    onGoDigiCur(result.getResult().getUrl());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // The callback is cleared after use so it cannot be called a second time for this
                // payment.
                if (PayHelper.getInstance().getiPayCallBack() != null) {
                    PayHelper.getInstance().getiPayCallBack().onFailure(errorCode, errorMsg);
                    PayHelper.getInstance().setiPayCallBack(null);
                }
                ToastUtils.showShort(errorMsg);
                // finish() applies the same transition again, so the exit is unanimated either
                // way.
                overridePendingTransition(0,0);
                finish();
            }
        });
    }

    /**
     * 调用支付宝支付界面
     */
    private void onGoAlipayWeb(String imageUrl) {
        // Hands the trade id and GoPage on to AlipayWebActivity and closes this screen; the
        // PayHelper callback is not called on this path.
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
        // The request carries channel "01" and the server's URL as pay data; the listener is set
        // before sendPayRequest so that it is in place for the result.
        UnifyPayPlugin payPlugin = UnifyPayPlugin.getInstance(activity);
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = payData;
        payPlugin.setListener((resultCode, resultInfo) -> {
            // A null result code is ignored and leaves this screen open.
            if (resultCode == null) {
                return;
            }
            // Only "0000" counts as success; any other code takes the failure branch below.
            if (resultCode.equals("0000")) {
                // 发送支付成功事件
                Event<UserCode> updateEvent = new Event<>(6);
                // The event and its UserCode both carry type 6, and the event is posted before any
                // navigation.
                updateEvent.setData(new UserCode(6));
                EventBusUtils.sendEvent(updateEvent);
                // A GoPage starting with "/" is opened as a route with the trade id, and then
                // ActivityCollector.finishAll and clonseOneActivity run before this screen
                // finishes.
                if (!StringUtil.getString(mGoPage).equals("") && mGoPage.startsWith("/")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("TradeId", mTradeId);
                    ARouterUtils.navigation(mGoPage, mBundle);
                    ActivityCollector.finishAll();
                    ActivityCollector.clonseOneActivity();
                    finish();
                } else if (StringUtil.getString(mGoPage).equals("IPayCallBack")) {
                    if (PayHelper.getInstance().getiPayCallBack() != null) {
                        UMEventUtil.onOrderEventObject(this, "2001009", Constant.sceneId);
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
                    UMEventUtil.onOrderEventObject(this, "2001010", Constant.sceneId);
                    PayHelper.getInstance().getiPayCallBack().onFailure(-100, "支付失败");
                    PayHelper.getInstance().setiPayCallBack(null);
                }
                // Debug builds show the raw result code and info; other builds show only a short
                // generic message.
                if (Constant.DEBUG) {
                    Toast.makeText(activity, "支付失败:resultCode = " + resultCode + " resultInfo = " + resultInfo, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
        payPlugin.sendPayRequest(payRequest);
    }

    /**
     * 打开网页支付界面
     */
    private void onGoDigiCur(String url) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putBoolean("toolbar", false);
        // DIGICCY opens the URL in the routed web activity with its toolbar hidden; no payment
        // result is handled on this path.
        ARouterUtils.navigation("/web/DsBridgeWebActivity", mBundle);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Goes through the overridden finish() below, which turns off the exit animation.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that no closing animation is used; every exit in this class
        // that calls finish() goes through here.
        overridePendingTransition(0,0);
    }

    @OnClick({R.id.llt_all})
    public void onViewClicked(View view) {
        // Tapping llt_all closes the screen even while the request is loading; a late response is
        // then dropped by the isFinishing check.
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
