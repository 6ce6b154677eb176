/*
 * Exposes one JS-callable pay method that hands a payment parameter string to one of two payment
 * utilities, chosen by the payType string, and reports the outcome to a JS callback. Both branches
 * fill one result map created before the call. Success sets resultCode "0"; failure sets "1" plus
 * resultDesc with the error message. A payType that matches neither branch, PAY_TYPE_QRCB
 * included, starts no payment and never calls the callback.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import com.norlario.qd.core.base.pay.AlipayUtil;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.WXPayUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;

import javax.annotation.Nonnull;

/**
 * 微信支付
 * 支付宝支付
 */

public class PayModule extends ReactContextBaseJavaModule {
    public static final String TAG = "PayModule";

    /**
     * Payment type strings sent from JS; SnowBallModule also compares PAY_TYPE_ALI and
     * PAY_TYPE_QRCB when choosing an order payment method, so renaming these changes both modules.
     */
    public static final String PAY_TYPE_WX = "WXPAY";
    public static final String PAY_TYPE_ALI = "ALIPAY";
    public static final String PAY_TYPE_QRCB = "QrcbPay";
    private static final String RESULT_CODE = "resultCode";
    private static final String RESULT_DESC = "resultDesc";
    /**
     * Result codes here are strings, e.g. {"resultCode":"1","resultDesc":msg}, while
     * SnowBallModule writes its resultCode as an int.
     */
    private static final String RESULT_CODE_SUCCESS = "0";
    private static final String RESULT_CODE_FAILURE = "1";

    public PayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void pay(String payType, String payParams, Callback cb) {
        LogUtil.i(TAG, "payType==", payType, "-payParams-", payParams);
        // One map per call, captured by whichever IPayCallBack method fires; it stays empty until
        // the payment utility reports back.
        WritableMap result = Arguments.createMap();
        if (PAY_TYPE_ALI.equals(payType)) {
            AlipayUtil.getInstance().pay(getCurrentActivity(), payParams, false, new IPayCallBack() {
                @Override
                public void onSuccess(String payResult) {
                    result.putString(RESULT_CODE, RESULT_CODE_SUCCESS);
                    // cb is null-checked on every path, so a JS call made without a callback still
                    // runs the payment and simply reports nothing.
                    if (cb != null) {
                        cb.invoke(result);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    result.putString(RESULT_CODE, RESULT_CODE_FAILURE);
                    result.putString(RESULT_DESC, errorMsg);
                    if (cb != null) {
                        cb.invoke(result);
                    }
                }
            });
        } else if (PAY_TYPE_WX.equals(payType)) {
            WXPayUtil.getInstance().pay(getCurrentActivity(), payParams, new IPayCallBack() {
                @Override
                public void onSuccess(String payResult) {
                    result.putString(RESULT_CODE, RESULT_CODE_SUCCESS);
                    if (cb != null) {
                        cb.invoke(result);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    result.putString(RESULT_CODE, RESULT_CODE_FAILURE);
                    result.putString(RESULT_DESC, errorMsg);
                    if (cb != null) {
                        cb.invoke(result);
                    }
                }
            });
        }
    }

    @Nonnull
    @Override
    public String getName() {
        // The returned name is the key under which JS finds this module in NativeModules.
        return TAG;
    }
}
