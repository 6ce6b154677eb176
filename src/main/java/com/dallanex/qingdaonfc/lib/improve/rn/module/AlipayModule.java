/*
 * Exposes an Alipay payment call to JavaScript as the module "Alipay". pay runs the SDK's
 * PayTask.payV2 on a new background thread, copies every key and value from the returned map into
 * a WritableMap, and resolves the promise with it.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class AlipayModule extends ReactContextBaseJavaModule {
    public AlipayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 支付宝支付业务
     */
    @ReactMethod
    public void pay(final String orderInfo, final Promise promise) {
        // payV2 blocks until the payment flow returns, so it runs on its own thread created for
        // each call rather than on the calling thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                final WritableMap result = Arguments.createMap();
                PayTask alipay = new PayTask(getCurrentActivity());
                // The second argument true asks the SDK to show its loading indicator.
                Map<String, String> map = alipay.payV2(orderInfo, true);
                for(Map.Entry<String, String> entry:map.entrySet()){
                    result.putString(entry.getKey(),entry.getValue());
                }
                // The promise is resolved with whatever map the SDK returned; this method has no
                // reject path.
                promise.resolve(result);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public String getName() {
        return "Alipay";
    }
}
