/*
 * Exposes account, login, third-party sign-in and share operations to JavaScript as a React native
 * module. Login data arrives as JSON, is parsed into UserInfo and stored through UserDBHelper and
 * related helpers, while logout and updateRealNameFlag change or clear that stored record and post
 * EventBus events. QQ login, logout and sharing lazily create one Tencent instance held in
 * mTencent and reuse it across calls, and qqLogin always ends in getUnionId, which answers the
 * same callback. WeChat methods only send an SDK auth request. Results reach JavaScript through
 * callbacks, mostly as maps keyed by the public constants.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.SaveUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.connect.UnionInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.common.Conts;
import com.dallanex.qingdaonfc.lib.http.model.QQLoginInfoResponse;
import com.dallanex.qingdaonfc.lib.improve.rn.utils.BundleTypeAdapterFactory;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.CustomerInfoHelp;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil1;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.ToastUtil;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * 账户相关操作
 */
public class AccountLogicModule extends ReactContextBaseJavaModule {
    /**
     * Also returned by getName, so this string is the name JavaScript uses to reach the module.
     */
    public static final String TAG = "AccountLogicModule";
    /**
     * These keys name the fields of the maps handed to JavaScript callbacks, so changing any of
     * them changes what the script side reads.
     */
    public final static String QQ_ID = "qqAppId";
    public final static String WECHAT_ID = "wechatAppId";
    public final static String UNION_ID = "unionId";
    public final static String SHARED_RESULT = "shared_result";
    public final static String SHARED_RESULT_DESC = "shared_result_desc";
    /**
     * Built with BundleTypeAdapterFactory so share parameters in JSON can be turned into an
     * Android Bundle; the QQ login response is parsed with a plain Gson instead.
     */
    private final Gson gson;
    /**
     * Created on first use by qqLogin, qqLogout, shareToQQ or shareToQzone and then reused, so the
     * token and openid set during login stay available to later calls.
     */
    private Tencent mTencent;
    /**
     * Replaced with a new instance on every wechatLogin or wechatAuth call.
     */
    private IWXAPI api;

    public AccountLogicModule(ReactApplicationContext reactContext) {
        super(reactContext);
        gson = new GsonBuilder().registerTypeAdapterFactory(new BundleTypeAdapterFactory()).create();
    }

    /**
     * Loads the stored user and sets the face flag to the given value. Only a value of 1 also sets
     * the name flag to 1 and posts event 9001; events 5005 and 5003 are posted for every value.
     * Example: faceauth = 0 stores face flag 0, leaves the name flag as it was and posts only 5005
     * and 5003.
     */
    @ReactMethod
    public void updateRealNameFlag(int faceauth) {
        LogUtil.i(TAG, "updateRealNameFlag==", faceauth);
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        userInfo.setFaceAuthFlag(faceauth);
        if (faceauth == 1) {
            userInfo.setNameAuthFlag(1);
        }
        // Saving comes before the events so any listener that reads the database sees the new
        // flags.
        UserDBHelper.getInstance().saveUserInfo(userInfo);
        if (faceauth == 1)
            EventBusUtils.sendEvent(new Event<>(9001));

        //发送刷新
        EventBusUtils.sendEvent(new Event<>(5005));
        EventBusUtils.sendEvent(new Event<>(5003));
    }

    /**
     * A null or empty string returns at once. Every later step sits in one try block, so an
     * exception in parsing or in any step skips all steps after it and is only printed, with no
     * signal back to JavaScript.
     */
    @ReactMethod
    public void setLoginInfo(String loginInfo) {
        LogUtil.i(TAG, "setLoginInfo==", loginInfo);
        if (TextUtils.isEmpty(loginInfo)) {
            return;
        }
        try {
            UserInfo userInfo = JsonUtil1.fromJson(loginInfo, UserInfo.class);
            // Binds the user id as a push alias of type "epass"; the result is only logged.
            PushAgent.getInstance(getReactApplicationContext()).setAlias(userInfo.getUserId(), "epass", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i("AppConfig", "message  " + message);
                }
            });
            // After the database save, the same user is passed to CustomerInfoHelp with its mobile
            // number, the login time is set to the current time, and the mobile number becomes the
            // crash-report user id.
            UserDBHelper.getInstance().saveUserInfo(userInfo);
            CustomerInfoHelp.saveBJQDUserInfo(userInfo, userInfo.getMobile(), "", null);
            ContentManager.getInstance().setLoginTime(DateUtil.formatTimeFromLong(System.currentTimeMillis()));
            CrashReport.setUserId(userInfo.getMobile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands back the stored user serialized to a JSON string; with a null callback nothing is
     * returned.
     */
    @ReactMethod
    public void getLoginInfo(Callback callback) {
        LogUtil.i(TAG, "getLoginInfo==");
        UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        if (callback != null) {
            callback.invoke(JsonUtil1.toJson(userInfo));
        }
    }

    /**
     * Clears the ContentManager session state and the stored user, posts event 1002 only when
     * Constants.isQdt() is false, and then always reports true.
     */
    @ReactMethod
    public void logout(Callback callback) {
        LogUtil.i(TAG, "logout==");
        ContentManager.getInstance().clearUserInfo();
        ContentManager.getInstance().setLogin(false);
        ContentManager.getInstance().setSessionId(null);
        ContentManager.getInstance().setNeedSaveUserName(false);

        UserDBHelper.getInstance().clearUserInfo();
        if (!Constants.isQdt())
            EventBusUtils.sendEvent(new Event<>(1002));
        if (callback != null) {
            callback.invoke(true);
        }
    }

    /**
     * Clears the "bjqd" preferences and then runs the shell command "pm clear" on this app's own
     * package, which wipes the app's data. Runtime.exec starts the process without waiting for it,
     * so true means the command was launched; false is sent only when an exception is thrown
     * before that.
     */
    @ReactMethod
    public void revokePermission(Callback callback) {
        LogUtil.i(TAG, "revokePermission");
        try {
            SaveUtils.clearSP("bjqd");
            final String packageName = Utils.getApp().getPackageName();
            Runtime.getRuntime().exec("pm clear " + packageName);
            if (callback != null) {
                callback.invoke(true);
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "revokePermission" + e.getMessage());
            if (callback != null) {
                callback.invoke(false);
            }
        }
    }

    /**
     * 退出应用
     */
    @ReactMethod
    public void exitApp() {
        AppUtils.exitApp();
    }


    private void deleteApplicationData(final String packageName) {
        try {
            //执行清除数据命令
            Runtime.getRuntime().exec("pm clear " + packageName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return TAG;
    }


    /**
     * Returns a map with the QQ and WeChat app ids taken from Conts under the qqAppId and
     * wechatAppId keys.
     */
    @ReactMethod
    public void getThirdAppId(Callback callback) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString(QQ_ID, Conts.APP_QQ_IDS);
        writableMap.putString(WECHAT_ID, Conts.APP_IDS_HH);
        if (callback != null) {
            callback.invoke(writableMap);
        }
    }

    /**
     * With no valid session, starts QQ login with scope "all" on the current activity; with a
     * valid session, goes straight to getUnionId. Error, cancel and warning each show a toast and
     * answer with an empty map.
     */
    @ReactMethod
    public void qqLogin(final Callback cb) {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(Conts.APP_QQ_IDS, getReactApplicationContext());
        }
        // The SDK's permission-granted flag is set on every call, before the session check and the
        // login.
        Tencent.setIsPermissionGranted(true);
        if (!mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtil.i(TAG, "QQCallback----" + o.toString());
                    // The response object's string form is parsed as JSON into
                    // QQLoginInfoResponse.
                    QQLoginInfoResponse loginBean = new Gson().fromJson(String.valueOf(o), QQLoginInfoResponse.class);
                    // Token, expiry and openid are stored on mTencent only when all three are
                    // non-empty; getUnionId is called either way.
                    if (!TextUtils.isEmpty(loginBean.getAccess_token()) && !TextUtils.isEmpty(loginBean.getExpires_in()) && !TextUtils.isEmpty(loginBean.getOpenid())) {
                        mTencent.setAccessToken(loginBean.getAccess_token(), loginBean.getExpires_in());
                        mTencent.setOpenId(loginBean.getOpenid());
                    }
                    getUnionId(cb);
                }

                @Override
                public void onError(UiError uiError) {
                    LogUtils.e("QQCallback----" + uiError.toString());
                    ToastUtil.showShort(getCurrentActivity(), "授权异常:" + uiError.toString());
                    if (cb != null) {
                        cb.invoke(Arguments.createMap());
                    }
                }

                @Override
                public void onCancel() {
                    LogUtils.e("QQCallback----" + "授权取消");
                    ToastUtil.showShort(getCurrentActivity(), "授权取消");
                    if (cb != null) {
                        cb.invoke(Arguments.createMap());
                    }
                }

                @Override
                public void onWarning(int i) {
                    LogUtils.e("QQCallback----" + i);
                    ToastUtil.showShort(getCurrentActivity(), "授权异常:" + i);
                    if (cb != null) {
                        cb.invoke(Arguments.createMap());
                    }
                }
            };
            mTencent.login(getCurrentActivity(), "all", listener);
        } else {
            getUnionId(cb);
        }
    }

    @ReactMethod
    public void qqLogout() {
        LogUtil.i(TAG, "qqLogout");
        if (mTencent == null) {
            mTencent = Tencent.createInstance(Conts.APP_QQ_IDS, getReactApplicationContext());
        }
        mTencent.logout(getCurrentActivity());
    }

    /**
     * Builds a SendAuth request with scope "snsapi_userinfo", resets WEIXIN_STUTA to false and
     * sends it under the default app id. The outcome of the auth request is handled outside this
     * method.
     */
    @ReactMethod
    public void wechatLogin(Callback callback) {
        // 微信授权登录
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        QdtApplication.getInstance().WEIXIN_STUTA = false;
        api = WXAPIFactory.createWXAPI(getCurrentActivity(), Conts.APP_IDS_HH, true);
        api.registerApp(Conts.APP_IDS_HH);
        api.sendReq(req);
    }

    /**
     * Same request as wechatLogin, but the app id comes from JavaScript. Example: wechatId = ""
     * falls back to Conts.APP_IDS_HH for both creating and registering the API.
     */
    @ReactMethod
    public void wechatAuth(String wechatId, Callback callback) {
        LogUtil.e(TAG, "wechatAuth==", wechatId);
        // 微信授权登录
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        QdtApplication.getInstance().WEIXIN_STUTA = false;
        api = WXAPIFactory.createWXAPI(getCurrentActivity(), TextUtils.isEmpty(wechatId) ? Conts.APP_IDS_HH : wechatId, true);
        // The API is unregistered and then registered again under the chosen id before the request
        // is sent.
        api.unregisterApp();
        api.registerApp(TextUtils.isEmpty(wechatId) ? Conts.APP_IDS_HH : wechatId);
        api.sendReq(req);
    }

    /**
     * An empty params string leaves the bundle null, and that null is passed to the SDK. The
     * listener reports code 0 with the response as JSON, 1 with the UiError as JSON, or 2 with an
     * empty description on cancel. A warning instead shows a toast and sends an empty map. An
     * exception while parsing or sharing is only printed, and the callback is not invoked.
     */
    @ReactMethod
    public void shareToQQ(String params, final Callback cb) {
        LogUtil.i(TAG, "shareToQQ==", params);
        try {
            Bundle bundle = null;
            if (!TextUtils.isEmpty(params)) {
                bundle = gson.fromJson(params, Bundle.class);
            }
            if (mTencent == null) {
                mTencent = Tencent.createInstance(Conts.APP_QQ_IDS, getReactApplicationContext());
            }
            IUiListener listener = new IUiListener() {
                @Override
                public void onCancel() {
                    sharedCallBack(2, "", cb);
                }

                @Override
                public void onComplete(Object object) {
                    sharedCallBack(0, JsonUtil1.toJson(object), cb);
                }

                @Override
                public void onError(UiError uiError) {
                    sharedCallBack(1, JsonUtil1.toJson(uiError), cb);
                }

                @Override
                public void onWarning(int i) {
                    LogUtils.e("QQCallback----" + i);
                    ToastUtil.showShort(getCurrentActivity(), "授权异常:" + i);
                    if (cb != null) {
                        cb.invoke(Arguments.createMap());
                    }
                }

            };
            mTencent.shareToQQ(getCurrentActivity(), bundle, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like shareToQQ, with the same result codes, but shares to Qzone.
     */
    @ReactMethod
    public void shareToQzone(String params, final Callback cb) {
        LogUtil.i(TAG, "shareToQzone==", params);
        try {
            Bundle bundle = null;
            if (!TextUtils.isEmpty(params)) {
                bundle = gson.fromJson(params, Bundle.class);
            }
            if (mTencent == null) {
                mTencent = Tencent.createInstance(Conts.APP_QQ_IDS, getReactApplicationContext());
            }
            IUiListener listener = new IUiListener() {
                @Override
                public void onCancel() {
                    sharedCallBack(2, "", cb);
                }

                @Override
                public void onComplete(Object object) {
                    sharedCallBack(0, JsonUtil1.toJson(object), cb);
                }

                @Override
                public void onError(UiError uiError) {
                    sharedCallBack(1, JsonUtil1.toJson(uiError), cb);
                }

                @Override
                public void onWarning(int i) {
                    LogUtils.e("QQCallback----" + i);
                    ToastUtil.showShort(getCurrentActivity(), "授权异常:" + i);
                    if (cb != null) {
                        cb.invoke(Arguments.createMap());
                    }
                }
            };
            mTencent.shareToQzone(getCurrentActivity(), bundle, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the code and description into one map. Example: a cancel gives {shared_result: 2,
     * shared_result_desc: ""}.
     */
    private void sharedCallBack(int result, String content, Callback callback) {
        LogUtil.i(TAG, "sharedCallBack==", result, "--desc--", content);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt(SHARED_RESULT, result);
        writableMap.putString(SHARED_RESULT_DESC, content);
        if (callback != null) {
            callback.invoke(writableMap);
        }
    }

    /**
     * Asks the SDK for the union id using the token currently held by mTencent. Success answers
     * {unionId: value}. A null response, a missing "unionid" key, cancel, error or warning all
     * answer with an empty map, so JavaScript sees an empty map for every failure.
     */
    private void getUnionId(final Callback cb) {
        UnionInfo unionInfo = new UnionInfo(getCurrentActivity(), mTencent.getQQToken());
        unionInfo.getUnionId(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if (null != response) {
                    JSONObject json = (JSONObject) response;
                    try {
                        // getString throws when the key is absent, which sends control to the
                        // catch and an empty map to the callback.
                        String unionid = json.getString("unionid");
                        LogUtil.i(TAG, "unionid==", unionid);
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString(UNION_ID, unionid);
                        if (cb != null) {
                            cb.invoke(writableMap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (cb != null) {
                            cb.invoke(Arguments.createMap());
                        }
                    }

                } else if (cb != null) {
                    cb.invoke(Arguments.createMap());
                }
            }

            @Override
            public void onCancel() {
                LogUtils.e("QQCallback----" + "授权取消");
                ToastUtil.showShort(getCurrentActivity(), "授权取消");
                if (cb != null) {
                    cb.invoke(Arguments.createMap());
                }
            }

            @Override
            public void onError(UiError e) {
                LogUtils.e("QQCallback----" + e.toString());
                ToastUtil.showShort(getCurrentActivity(), "授权异常:" + e.toString());
                if (cb != null) {
                    cb.invoke(Arguments.createMap());
                }
            }

            @Override
            public void onWarning(int i) {
                LogUtils.e("QQCallback----" + i);
                ToastUtil.showShort(getCurrentActivity(), "授权异常:" + i);
                if (cb != null) {
                    cb.invoke(Arguments.createMap());
                }
            }
        });
    }
}
