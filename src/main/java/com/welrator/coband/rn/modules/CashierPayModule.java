/*
 * Bridges cashier payments from React Native to payment SDKs and forwards cashier results into the
 * app's event bus. unionPay chooses a route by payMethod. WXPAY and ALIPAY go through
 * UnifyPayPlugin, whose listener answers the JavaScript callback with resultCode "0" or "1".
 * CLOUDPAY starts UnionPay's payment through UPPayAssistEx. cashierPayCallBack republishes a
 * result string as an event, and the other two cashier methods only log.
 */
package com.welrator.coband.rn.modules;

import android.text.TextUtils;
import android.util.Log;

import com.welrator.coband.rn.R;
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

public class CashierPayModule extends ReactContextBaseJavaModule {

    public CashierPayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CashierPayModule";
    }

    @ReactMethod
    public void unionPay(String environment, String payMethod, String orderId, final Callback callback) {
        Log.i("zzww", "UnionPayModule::unionPay: " + environment + " " + payMethod + " " + orderId);
        final WritableMap writableMap = Arguments.createMap();
        // A payMethod other than these three matches neither branch, so the callback is never
        // invoked.
        if (TextUtils.equals(payMethod, "WXPAY") || TextUtils.equals(payMethod, "ALIPAY")) {
            UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(getCurrentActivity());
            UnifyPayRequest payRequest = new UnifyPayRequest();
            // WXPAY sends channel "01" and ALIPAY sends "02". payData carries orderId unchanged.
            payRequest.payChannel = TextUtils.equals(payMethod, "WXPAY") ? "01" : "02";
            payRequest.payData = orderId;
            unifyPayPlugin.setListener(new UnifyPayListener() {
                @Override
                public void onResult(String resultCode, String resultInfo) {
                    // Only resultCode "0000" counts as success. Any other code shows the failure
                    // toast and returns resultCode "1" with a resultDesc.
                    if (resultCode.equals("0000")) {
                        ToastUtils.showShort(R.string.pay_succ);
                        writableMap.putString("resultCode", "0");
                        callback.invoke(writableMap);
                    } else {
                        ToastUtils.showShort(R.string.pay_fail);
                        writableMap.putString("resultCode", "1");
                        // environment and payMethod are joined with no separator, so "PROD" and
                        // "ALIPAY" give "PRODALIPAY".
                        writableMap.putString("resultDesc", environment + payMethod);
                        callback.invoke(writableMap);
                    }
                }
            });
            unifyPayPlugin.sendPayRequest(payRequest);
        } else if (TextUtils.equals(payMethod, "CLOUDPAY")) {
            // orderId is passed as the transaction number with the mode argument "00", and this
            // branch invokes no callback.
            UPPayAssistEx.startPay(getCurrentActivity(), null, null, orderId, "00");
        }

    }

    @ReactMethod
    public void cashierCheckOrder(String orderId) {
        Log.i("zzww", "CashierPayModule::cashierCheckOrder: " + orderId);
    }

    @ReactMethod
    public void cashierPageBackAction() {
        Log.i("zzww", "CashierPayModule::cashierPageBackAction: ");
    }

    @ReactMethod
    public void cashierPayCallBack(String result) {
        Log.i("zzww", "CashierPayModule::cashierPayCallBack: " + result);
        // The result string is posted unchanged as an Event with code 11001.
        EventBusUtils.sendEvent(new Event<>(11001, result));
    }

}
