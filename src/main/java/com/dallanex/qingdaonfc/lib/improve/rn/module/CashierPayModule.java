/*
 * Bridges the React Native cashier to native payment SDKs. unionPay sends WeChat and Alipay orders
 * through the UnifyPay plugin and reports the outcome to a JavaScript callback. It hands CLOUDPAY
 * orders to the UnionPay assistant. The remaining methods only log, except cashierPayCallBack,
 * which forwards the JavaScript result to native code over the event bus.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.text.TextUtils;
import android.util.Log;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.unionpay.UPPayAssistEx;

/**
 * 聚合支付
 */
public class CashierPayModule extends ReactContextBaseJavaModule {
    public CashierPayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * JavaScript reaches this module under this exact name.
     */
    @Override
    public String getName() {
        return "CashierPayModule";
    }

    /**
     * 合并支付
     *
     * @param payChannel 支付来源
     * @param payType    支付类型（ALIPAY： 支付宝 WXPAY：微信支付 CLOUDPAY：云闪付）
     * @param payData    支付渠道下单数据
     */
    @ReactMethod
    public void unionPay(final String payChannel, final String payType, final String payData, final Callback callback) {
        Log.i("zzww", "UnionPayModule::unionPay: " + payChannel + " " + payType + " " + payData);
        // One map per call, filled in by the listener just before the callback is invoked.
        final WritableMap writableMap = Arguments.createMap();
        // Only the three listed payType values do anything; for any other value nothing starts and
        // the callback is never invoked.
        if (TextUtils.equals(payType, "WXPAY") || TextUtils.equals(payType, "ALIPAY")) {
            UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(getCurrentActivity()); //微信 支付宝聚合
            UnifyPayRequest payRequest = new UnifyPayRequest();
            // WXPAY maps to channel "01" and ALIPAY to "02"; payData is passed to the plugin as
            // received.
            payRequest.payChannel = TextUtils.equals(payType, "WXPAY") ? "01" : "02";
            payRequest.payData = payData;
            unifyPayPlugin.setListener(new UnifyPayListener() {
                @Override
                public void onResult(String resultCode, String resultInfo) {
                    // "0000" becomes resultCode "0". Any other code becomes "1", with resultDesc
                    // set to payChannel and payType joined, for example "abcWXPAY".
                    if (resultCode.equals("0000")) {
                        ToastUtils.showShort("支付成功");
                        writableMap.putString("resultCode", "0");
                        callback.invoke(writableMap);
                        //回调JS方法
                    } else {
                        ToastUtils.showShort("支付失败");
                        writableMap.putString("resultCode", "1");
                        writableMap.putString("resultDesc", payChannel+payType);
                        callback.invoke(writableMap);
                        //回调JS方法
                    }
                }
            });
            // The listener is set before the request is sent, so the result arrives on that
            // listener.
            unifyPayPlugin.sendPayRequest(payRequest);
        } else if (TextUtils.equals(payType, "CLOUDPAY")) {
            //云闪付，调用原生的支付方法
            UPPayAssistEx.startPay(getCurrentActivity(), null, null, payData, "00");
        }
    }

    /**
     * 收银台下单，仅记录日志
     *
     * @param service 服务信息
     */
    @ReactMethod
    public void cashierCheckOrder(String service) {
        // Only logs the service string; no order is created here.
        Log.i("zzww", "CashierPayModule::cashierCheckOrder: " + service);
    }

    /**
     * 收银台页面返回按钮的事件
     */
    @ReactMethod
    public void cashierPageBackAction() {
        Log.i("zzww", "CashierPayModule::cashierPageBackAction: ");
    }

    /**
     * rn 收银台给原生的回调
     */
    @ReactMethod
    public void cashierPayCallBack(String string) {
        Log.i("zzww", "CashierPayModule::cashierPayCallBack: " + string);
        // Posts the raw string under event code 11001, and native subscribers for that code
        // receive the cashier result.
        EventBusUtils.sendEvent(new Event<>(11001, string));
    }

}
