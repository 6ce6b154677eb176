/*
 * Exposes an Alipay payment call to React Native under the module name "Alipay". pay runs the
 * SDK's blocking payV2 inside a Runnable on a new thread. It passes the order string through
 * unchanged and resolves the JavaScript promise with every key/value pair the SDK returns.
 */
package com.welrator.coband.rn.alipay;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class AlipayModule extends ReactContextBaseJavaModule {

    public AlipayModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "Alipay";
    }

    @ReactMethod
    public void pay(final String orderInfo, final Promise promise) {
        // Each pay call starts its own thread. getCurrentActivity is read inside run, so the
        // PayTask binds to whichever activity is current when that thread runs.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getCurrentActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                WritableMap map = Arguments.createMap();
                for (Map.Entry<String, String> entry : result.entrySet()) {
                    map.putString(entry.getKey(), entry.getValue());
                }
                promise.resolve(map);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
