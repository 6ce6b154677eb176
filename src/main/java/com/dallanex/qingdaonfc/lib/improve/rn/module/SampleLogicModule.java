/*
 * Exposes a JS-callable show method that opens MainActivity from whichever activity is currently
 * in front; its msg argument is only written to the log.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dallanex.qingdaonfc.lib.MainActivity;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;

public class SampleLogicModule extends ReactContextBaseJavaModule {

    private static final String TAG = "SampleLogicModule";
    private ReactApplicationContext mReactContext;

    public SampleLogicModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        LogUtils.i("SampleLogicModule,getName");
        // This name is the key JS uses to reach the module, and each lookup also writes a log
        // line.
        return TAG;
    }

    /**
     * 提供js调用，打开主页面
     *
     * @param msg
     */
    @ReactMethod
    public void show(final String msg) {


        // With no foreground activity the call does nothing, and JS is not told, because the
        // method takes no callback.
        Activity currentActivity = getCurrentActivity();
        Arguments.createMap();
        LogUtils.i("SampleLogicModule,show==" + msg);
        if (currentActivity != null) {
            currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));
        }

    }


}
