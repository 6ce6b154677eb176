/*
 * Hosts a React Native screen with root component "qdsyt" and feeds it native state the same way
 * as the job screen, but without status bar styling. On creation it registers on the app event bus
 * and stores the MenuTab start URL in static RNBridgeConstant fields; login, logout, pause and
 * resume are then emitted to JavaScript as device events via the kept delegate. The static
 * Constant.RN_PAGE_TYPE is set to "qdsyt" when the delegate is built and again on every resume.
 */
package com.welrator.coband.rn;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.welrator.coband.rn.account.RNBridgeConstant;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.gyf.immersionbar.ImmersionBar;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/ReactNative/QDSYTActivity")
public class MyReactActivity extends ReactActivity {
    protected ImmersionBar mImmersionBar;

    private ReactActivityDelegate mReactActivityDelegate;

    private final String EVENT_RN_LOGIN_OUT = "Event_RN_Login_Out";
    private final String EVENT_RN_LOGIN = "Event_RN_Login";
    private final String EVENT_ACTIVITY_LIFE = "Event_Activity_life";

    private final String EVENT_RN_NAVIGATE = "Event_RN_Navigate";
    private String navigateRN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; between the two, bus events are delivered even
        // while the screen is not visible.
        EventBusUtils.register(this);

        if (getIntent() != null){
            // A missing extra gives null here, which leaves navigateRN null and skips the static
            // writes below.
            MenuTab menuTab = (MenuTab)getIntent().getSerializableExtra("menuTab");
            if (menuTab != null) {
                navigateRN = menuTab.getAppStartUrl();
            }

            // Only a non-empty start URL overwrites the shared static fields, so an empty one
            // leaves any value stored by another screen in place.
            if (!TextUtils.isEmpty(navigateRN)){
                RNBridgeConstant.eventName = EVENT_RN_NAVIGATE;
                RNBridgeConstant.params = navigateRN;
            }
        }
    }

    @Subscribe
    public void onMyRefreshEvent(Event event){
        // With no default branch, codes other than 1001, 5006, 1002 and 1003 simply fall out of
        // the switch; the two login codes and the two logout codes each emit their event with an
        // empty string.
        switch (event.getCode()){
            case 1001:
            case 5006:
                sendEventToRN(EVENT_RN_LOGIN, "");
                break;
            case 1002:
            case 1003:
                sendEventToRN(EVENT_RN_LOGIN_OUT, "");
                break;
        }
    }

    private void sendEventToRN(String eventName, WritableMap params) {
        if (mReactActivityDelegate != null && mReactActivityDelegate.getReactInstanceManager() != null && mReactActivityDelegate.getReactInstanceManager().getCurrentReactContext() != null){
            LogUtils.i("send event to rn: eventName=", eventName);
            mReactActivityDelegate.getReactInstanceManager()
                    .getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    private void sendEventToRN(String eventName, String params) {
        // If the delegate, its instance manager or the current React context is null, for example
        // before JavaScript has loaded, the event is silently discarded.
        if (mReactActivityDelegate != null && mReactActivityDelegate.getReactInstanceManager() != null && mReactActivityDelegate.getReactInstanceManager().getCurrentReactContext() != null){
            LogUtils.e("send event to rn: eventName=", eventName);
            mReactActivityDelegate.getReactInstanceManager()
                    .getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // Set here and again in onResume, as in JobHomeActivity, so it holds this screen's value
        // after returning from another React Native screen.
        Constant.RN_PAGE_TYPE = "qdsyt";
        // Stored so sendEventToRN can walk from this delegate to the live React context.
        mReactActivityDelegate = new ReactActivityDelegate(this, getMainComponentName()) {
            @Nullable
            @Override
            protected Bundle getLaunchOptions() {
                Bundle bundle = new Bundle();
                // The user record is turned into JSON when launch options are requested and passed
                // to the root component as userInfo; it is not resent on later changes.
                bundle.putString("userInfo", GsonUtils.toJson(UserDBHelper.getInstance().getUserInfo()));
                return bundle;
            }
        };
        return mReactActivityDelegate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sendEventToRN(EVENT_ACTIVITY_LIFE, "onPause");
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so the shared value names this screen again after another
        // React Native screen has overwritten it.
        Constant.RN_PAGE_TYPE = "qdsyt";
        super.onResume();
        // Emitted after the base resume; it is dropped when the React context is not ready.
        sendEventToRN(EVENT_ACTIVITY_LIFE, "onResume");
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Nullable
    @Override
    protected String getMainComponentName() {
        return "qdsyt";
    }
}
