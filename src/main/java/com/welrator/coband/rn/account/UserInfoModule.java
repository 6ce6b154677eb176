/*
 * React Native module registered as "AccountLogicModule" that lets JavaScript read or clear the
 * user stored by UserDBHelper and open screens. getLoginInfo returns the user as JSON or, when
 * none is stored, opens the password login route instead of invoking the callback. navigation
 * parses optional JSON into a Bundle, then routes paths containing "/" through ARouterUtils and
 * any other value as an Intent action.
 */
package com.welrator.coband.rn.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class UserInfoModule extends ReactContextBaseJavaModule {
    private Context context;
    /**
     * BundleTypeAdapterFactory is registered so that navigation can call fromJson with Bundle as
     * the target type.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new BundleTypeAdapterFactory()).create();

    public UserInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        return "AccountLogicModule";
    }


    @ReactMethod
    public void setLoginInfo(String jsonString) {
        LogUtils.i("setLoginInfo==", jsonString);
        if (TextUtils.isEmpty(jsonString)) {
        }
    }

    @ReactMethod
    public void getLoginInfo(Callback callback) {
        LogUtils.i("getLoginInfo==");
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        // With no stored user the callback is never invoked, so the JavaScript side gets no reply
        // at all; with a null callback neither the reply nor the login screen happens.
        if (callback != null) {
            if (userInfo != null) {
                callback.invoke(GsonUtils.toJson(userInfo));
            } else {
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
            }
        }

    }


    @ReactMethod
    public void logout() {
        LogUtils.i("logout==");
        UserDBHelper.getInstance().clearUserInfo();
    }


    @ReactMethod
    public void navigation(String JumpPath, String paramsJson) {
        Activity activity = getCurrentActivity();
        LogUtils.i("navigation==", paramsJson);
        // Without a current activity the call does nothing, not even the toast.
        if (activity != null) {
            if(TextUtils.isEmpty(JumpPath)){
                ToastUtils.showShort("暂无跳转信息");
                return;
            }
            Bundle param = null;
            try {
                if(!TextUtils.isEmpty(paramsJson)){
                    param = gson.fromJson(paramsJson, Bundle.class);
                }
                // Example: "/module_user/login/LoginPwdActivity" goes through ARouterUtils, while
                // a value with no slash is taken as an Intent action string.
                if(JumpPath.contains("/")){
                    if(param==null){
                        ARouterUtils.navigation(JumpPath);
                    }else{
                        ARouterUtils.navigation(JumpPath,param);
                    }
                }else{
                    //原生组件路径跳转
                    Intent intent = new Intent(JumpPath);
                    if(param==null){
                        activity.startActivity(intent);
                    }else{
                        intent.putExtras(param);
                        activity.startActivity(intent);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
