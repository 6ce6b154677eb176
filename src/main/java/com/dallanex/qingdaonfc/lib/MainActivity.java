/*
 * Hosts a React Native screen and turns native events into JS device events: NFC tag discovery,
 * NFC on/off broadcasts, EventBus messages and activity results all end in sendEventToRN. When a
 * tag arrives through foreground dispatch, isIsoDepConnect or isIsoDepConnected resolves it to an
 * IsoDep. A new NfcApduExecutor is then built for it, and onCardTouch starts a trade-record read
 * whose outcome comes back through the onNfc* callbacks. The current IsoDep is shared through
 * ContentManager, and the old executor is shut down before a new one replaces it. Launch options
 * for JS come from the intent, user info and menu tab, filtered by fixRnBundle.
 */
package com.dallanex.qingdaonfc.lib;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkCallback;
import cn.jiguang.jmlinksdk.api.ReplayCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.EnvUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.SaveUtils;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;
import com.dallanex.qingdaonfc.lib.apdu.NfcDataBridge;
import com.dallanex.qingdaonfc.lib.apdu.NfcSubscriber;
import com.dallanex.qingdaonfc.lib.apdu.NfcWorkHelper;
import com.dallanex.qingdaonfc.lib.apdu.executor.NfcApduExecutor;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcTradeInfoResponse;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.improve.help.NfcCardInfo;
import com.dallanex.qingdaonfc.lib.improve.help.NfcCardOperationService;
import com.dallanex.qingdaonfc.lib.improve.rn.bean.NativeToRnReply;
import com.dallanex.qingdaonfc.lib.improve.rn.module.DeviceInfoModule;
import com.dallanex.qingdaonfc.lib.model.InfoEvent;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.FilterClickUtil;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil1;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.NFCATSUtils;
import com.dallanex.qingdaonfc.lib.utils.step.HWHealthKitUtils;
import com.dallanex.qingdaonfc.lib.utils.step.StepUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing NfcDataBridge typed on NfcTradeInfoResponse lets the NfcSubscriber created in
 * onCardTouch report data, errors and completion back to this instance.
 */
@Route(path = "/qdtNfc/MainActivity")
public class MainActivity extends ReactActivity implements NfcDataBridge<NfcTradeInfoResponse> {

    /**
     * Public request code for the photo flow; in this class the photo result reaches JS through
     * onFaceDetect as TAKE_PHOTO_RESULT, not through onActivityResult.
     */
    public static final int TAKE_PHOTO_REQUEST_CODE = 100;
    /**
     * The string constants from here on are JS event names given to sendEventToRN; JS listeners
     * must use the identical strings, so renaming one silently cuts off its listener.
     */
    private static final String MAIN_ACTIVITY_LIFE = "MainActivityLife";
    private static final String NFC_CARD_INFO_READY = "NfcCardInfoReady";
    private static final String ENTIRY_CARD_BALANCE_CHANGE = "EntityCardBalanceChange";
    private static final String HALF_CARD_REFUND_SUCCESS = "HalfCardRefundSuccess";
    private static final String TAKE_PHOTO_RESULT = "TakePhotoListener";
    public static final int RN_TYPE_CODE_TRIP = 2;
    public static final int RN_TYPE_CODE_NFC = 3;
    private static final String CARD_INFO_RESULT = "cardInfoResult";
    private static final String WECHAT_CODE = "wechatCode";
    private static final String ACCOUNT_EVENT = "AccountBindEvent";
    private static final String QZD_CARD_CHARGE_SUCCESS = "QzdCardChargeSuccess";
    private static final String NFC_STATE_CHANGE = "NfcStateChangeListener";
    private static final String NFC_STATE_READ_ERROR = "NfcStateReadError";
    private static final String TAG = "QingDaoNfcActivity";
    private final String EVENT_RN_LOGIN_OUT = "Event_RN_Login_Out";
    private final String EVENT_RN_LOGIN = "Event_RN_Login";
    private final String EVENT_RN_INVOICE_SCAN = "InvoiceScanQrCodeListener";

    /**
     * Stays null when the device has no NFC adapter, which makes enableForegroundDispatch and
     * disableForegroundDispatch do nothing.
     */
    protected NfcAdapter mAdapter;
    /**
     * The PendingIntent, filters and tech lists are built once in processNfc and reused on every
     * onResume.
     */
    private PendingIntent mPendingIntent;
    private IntentFilter[] mFilters;
    private String[][] mTechLists;
    /**
     * Either the IsoDep of the last tag seen or the one cached in ContentManager; every executor
     * is built on this handle.
     */
    protected IsoDep mIsoDep;
    private Tag tag;

    /**
     * At most one executor is live: processIntent shuts the old one down before creating another,
     * and onNfcFinish and onNfcError shut it down and null it.
     */
    protected NfcApduExecutor mApduExecutor;

    /**
     * Kept so sendEventToRN can reach the React instance manager; assigned in
     * createReactActivityDelegate.
     */
    private ReactActivityDelegate mReactActivityDelegate;

    private NFCStateReceiver mNfcStateReceiver;

    /**
     * Any extras copied here later become JS initial props in getLaunchOptions, after fixRnBundle
     * removes unsupported types.
     */
    public static void show(Activity context, Bundle bundle) {
        LogUtils.d("QingDaoNfcActivity,launchActivity context = " + context);
        Intent intent = new Intent(context, MainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * The int becomes an Integer extra, which fixRnBundle keeps through putInt; for example
     * show(a, 3) gives JS a typeCode of 3.
     */
    public static void show(Activity context, int typeCode) {
        LogUtils.d("QingDaoNfcActivity,launchActivity context = " + context);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("typeCode", typeCode);
        context.startActivity(intent);
    }

    /**
     * 卡片 ATS
     */
    private String mAts;
    /**
     * NFC 前台分发时启动的页面
     */
    private Class intentPage;
    private final String EVENT_RN_EDIT_PHONE = "event_rn_edit_phone";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the status bar; together with the transparent status bar color
        // on API 21 and above, the JS layout has to leave room for it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // A launcher start that produces a second, non-root instance finishes at once. This return
        // skips EventBus and receiver registration, which is why onDestroy checks both before
        // undoing them.
        if (Constants.isQdt() && !isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                Log.e(TAG, "isTaskRoot");
                finish();
                return;
            }
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Must run before processNfc, because the PendingIntent built there targets intentPage.
        intentPage = setIntentPage();
        processNfc(savedInstanceState);
        initNfcListener();
        // The payment SDK switches to its sandbox only when the system property reads exactly
        // "true"; any other value, or none, keeps the default environment.
        if ("true".equals(DeviceInfoModule.getProp("log.tag.sandbox"))) {
            LogUtil.i(TAG, "com.dallanex.sandbox is true");
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);//支付宝APMOBILE-COMMON
        }
        initStep();
        CrashReport.setUserId(ContentManager.getInstance().getUserInfo().getCalling());
    }

    /**
     * 初始化运动步数统计
     */
    private void initStep() {
        //启动步数查询，获取步数
        StepUtils.getInstance().getSetpCount();
    }


    /**
     * Does nothing outside the isQdt build. The default handler is registered before routing, so
     * it is in place whichever path runs: a launch URI is routed directly, and without one a
     * replay is requested.
     */
    public void getMLinkParam() {
        if (!Constants.isQdt()) {
            return;
        }
        Uri data = getIntent().getData();
        Log.e(TAG, "data = " + data);
        JMLinkAPI.getInstance().registerDefault(new MyRegisterCallback(this));
        if (data != null) {
            //若不为null，直接Router，否则回调Replay
            JMLinkAPI.getInstance().router(data);
        } else {
            JMLinkAPI.getInstance().replay(new MyReplayCallback(this));
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so JS hears NFC toggles for the whole
     * life of the activity, including while it is paused.
     */
    private void initNfcListener() {
        mNfcStateReceiver = new NFCStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        registerReceiver(mNfcStateReceiver, filter);
    }

    /**
     * 监听 NFC 开关状态变化
     */
    private class NFCStateReceiver extends BroadcastReceiver {

        /**
         * Sends the fixed string "nfc" on every adapter state change without the new state, so JS
         * must query the state itself.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //安卓发送事件到js端
            sendEventToRN(NFC_STATE_CHANGE, "nfc");
        }
    }

    /**
     * Subclasses can override this to choose which activity class the NFC PendingIntent targets.
     * The default is the runtime class, so a subclass receives its own tag intents without
     * overriding.
     */
    protected Class setIntentPage() {
        return this.getClass();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StepUtils.getInstance().registerListener();
        // Foreground dispatch may only be active while the activity is resumed, so it is enabled
        // here and disabled in onPause. With FLAG_ACTIVITY_SINGLE_TOP, tag intents then reach this
        // instance through onNewIntent.
        enableForegroundDispatch();
        sendEventToRN(MAIN_ACTIVITY_LIFE, "onResume");
        LogUtil.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Android NFC API requires foreground dispatch to be disabled before onPause
        // completes.
        disableForegroundDispatch();
        sendEventToRN(MAIN_ACTIVITY_LIFE, "onPause");
        LogUtil.i(TAG, "onPause");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NfcCardOperationService.getInstance().shutDownHwService();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mNfcStateReceiver != null) {
            // Null only when onCreate returned early, before initNfcListener.
            unregisterReceiver(mNfcStateReceiver);
        }
    }

    private void enableForegroundDispatch() {
        if (mAdapter != null) {
            mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
        }
    }

    private void disableForegroundDispatch() {
        if (mAdapter != null) {
            mAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * Called both by the system and directly from processNfc with the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    /**
     * Tries the intent's own tag first. If the intent has no IsoDep-capable tag, it falls back to
     * the IsoDep in ContentManager or the previous mIsoDep. Either way the old executor is shut
     * down before a new one starts a read, so any intent arriving while an IsoDep is known also
     * starts a read.
     */
    private void processIntent(Intent intent) {
        LogUtil.i(TAG, "onNewIntent");
        if (isIsoDepConnect(intent)) {
            if (mApduExecutor != null) {
                mApduExecutor.shutdown();
            }
            mApduExecutor = new NfcApduExecutor(mIsoDep);
            onCardTouch();
        } else {
            if (isIsoDepConnected()) {
                if (mApduExecutor != null) {
                    mApduExecutor.shutdown();
                }
                mApduExecutor = new NfcApduExecutor(mIsoDep);
                onCardTouch();
            }
        }
    }


    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // The root view is gesture-handler aware, and the delegate is stored so events can reach
        // the React context later.
        mReactActivityDelegate = new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected ReactRootView createRootView() {
                return new RNGestureHandlerEnabledRootView(MainActivity.this);
            }

            @Nullable
            @Override
            protected Bundle getLaunchOptions() {
                // Builds the JS initial props from the intent extras first, then adds userInfo
                // JSON, isQDT and isDebug. When a MenuTab extra exists, it also adds typeCode,
                // menuTab JSON and routeName, and these replace any extras with the same keys.
                MenuTab menuTab = null;
                int type = -1;
                Bundle bundle = null;
                if (getIntent() != null) {
                    bundle = getIntent().getExtras();
                    menuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
                }
                if (bundle == null) {
                    bundle = new Bundle();
                }
                if (UserDBHelper.getInstance().getUserInfo() != null) {
                    String userInfoJson = GsonUtils.toJson(UserDBHelper.getInstance().getUserInfo());
                    if (!TextUtils.isEmpty(userInfoJson)) {
                        bundle.putString("userInfo", userInfoJson);
                    }
                }
                bundle.putBoolean("isQDT", Constants.isQdt());
                bundle.putBoolean("isDebug", Constant.DEBUG);
                if (menuTab != null) {
                    type = menuTab.getType();
                    bundle.putInt("typeCode", type);
                    // Replaces the Serializable MenuTab that came in with the extras under this
                    // key, so fixRnBundle sees a String and keeps it instead of dropping it as an
                    // unsupported type.
                    bundle.putString("menuTab", GsonUtils.toJson(menuTab));
                    if (!TextUtils.isEmpty(menuTab.getAppStartUrl())) {
                        bundle.putString("routeName", menuTab.getAppStartUrl());
                    }
                }
                // Every value passes through fixRnBundle, so any type it drops never reaches JS.
                return fixRnBundle(bundle);
            }
        };
        return mReactActivityDelegate;
    }

    /**
     * Returns a new Bundle holding only values RN launch options can carry, and an empty Bundle
     * for null input. Nested Bundles are converted recursively, while null values, Lists,
     * non-matching arrays and other objects are left out and at most logged.
     */
    public static Bundle fixRnBundle(Bundle extras) {
        if (extras == null) {
            return new Bundle();
        }
        Bundle outBundle = new Bundle();

        Set<String> keySet = extras.keySet();
        for (String key : keySet) {
            Object value = extras.get(key);
            LogUtil.i(TAG, "key is ", key);
            LogUtil.i(TAG, value != null ? value.getClass().getName() : "value is null");
            if (value == null) {
                continue;
            }
            // Of the accepted array types, only Bundle[] writes anything. Each element is
            // converted and put under the same key, so a two-element Bundle[] leaves the converted
            // second bundle. String[] and primitive arrays pass the check but are not copied.
            if (value.getClass().isArray()) {
                // 只保留 RN 支持的数组类型，其中仅 Bundle[] 会被写入
                if (value instanceof String[] ||
                        value instanceof Bundle[] ||
                        value instanceof int[] ||
                        value instanceof float[] ||
                        value instanceof double[] ||
                        value instanceof boolean[]) {
                    if (value instanceof Bundle[]) {
                        for (Bundle bundle : ((Bundle[]) value)) {
                            outBundle.putBundle(key, fixRnBundle(bundle));
                        }
                    }
                } else {
                    Log.e(TAG, "bundle value==," + "key is " + key + value);
                    continue;
                }
            } else if (value instanceof String) {
                outBundle.putString(key, (String) value);
            } else if (value instanceof Number) {
                // Integer stays an int; every other Number is stored as a double, for example Long
                // 5L becomes 5.0 and Float 1.5f becomes 1.5.
                if (value instanceof Integer) {
                    outBundle.putInt(key, (Integer) value);
                } else {
                    outBundle.putDouble(key, ((Number) value).doubleValue());
                }
            } else if (value instanceof Boolean) {
                outBundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                outBundle.putBundle(key, fixRnBundle((Bundle) value));
            } else if (value instanceof List) {
                // List 不传递给 RN
            } else {
                Log.e(TAG, "bundle key==" + key);
                Log.e(TAG, "bundle value==" + value);
            }
        }
        return outBundle;
    }

    /**
     * Reads trade records through the current executor; the NfcSubscriber delivers the outcome to
     * onNfcGetData, onNfcError and onNfcFinish.
     */
    protected void onCardTouch() {
        NfcWorkHelper.readTradeRecord(mApduExecutor, new NfcSubscriber<>(this));
    }

    /**
     * Only ACTION_TECH_DISCOVERED intents carrying a tag qualify. IsoDep.get returns null for tags
     * without IsoDep, and then the IsoDep cached in ContentManager is reused if one exists. A
     * fresh IsoDep is published to ContentManager, and the ATS is recomputed from whichever handle
     * was chosen.
     */
    protected boolean isIsoDepConnect(Intent intent) {
        if (intent == null) {
            return false;
        }
        if (!NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            return false;
        }

        tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return false;
        }
        mIsoDep = IsoDep.get(tag);
        if (mIsoDep != null) {
            ContentManager.getInstance().setIsoDep(mIsoDep);
        } else {
            if (ContentManager.getInstance().getIsoDep() != null) {
                mIsoDep = ContentManager.getInstance().getIsoDep();
            } else {
                mIsoDep = null;
            }
        }
        mAts = NFCATSUtils.getAts(mIsoDep);
        return mIsoDep != null;
    }

    /**
     * Prefers the IsoDep from ContentManager and otherwise keeps mIsoDep; returns true if either
     * exists.
     */
    protected boolean isIsoDepConnected() {
        if (ContentManager.getInstance().getIsoDep() != null) {
            mIsoDep = ContentManager.getInstance().getIsoDep();
        }
        return mIsoDep != null;
    }


    /**
     * Without an adapter, it records in QdtApplication that NFC is unsupported, and foreground
     * dispatch stays off for the life of the activity.
     */
    protected void processNfc(Bundle savedInstanceState) {
        // Check for available NFC Adapter
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mAdapter == null) {
            QdtApplication.getInstance().setIsSupportNFC(false);
            return;
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, a later call updates this same
        // PendingIntent instead of creating another.
        mPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, intentPage).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT);
        // Create a PendingIntent object so the Android system can populate it with the details of the tag when it is scanned.

        // Declare intent filters to handle the intents that the system fields for you.
        IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);

        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }

        mFilters = new IntentFilter[]{
                filter,
        };

        // Dispatch matches only tags that expose IsoDep.
        mTechLists = new String[][]{new String[]{IsoDep.class.getName()}};

        // Passes the launch intent through processIntent, so an activity started by tag discovery
        // reads the card at startup; events sent this early reach JS only if a React context
        // already exists.
        onNewIntent(getIntent());
    }


    @Override
    public void onNfcStart() {
    }

    /**
     * Releasing and nulling the executor makes the next tag build a fresh one; a finish that
     * arrives when no executor exists does nothing.
     */
    @Override
    public void onNfcFinish() {
        LogUtils.e(TAG, ":onNfcFinish1:");
        if (mApduExecutor != null) {
            mApduExecutor.shutdown();
            mApduExecutor = null;
            LogUtils.e(TAG, ":onNfcFinish2:" + (mApduExecutor == null));
        }
    }

    @Override
    public void onNfcError(int errCode, String msg) {
        LogUtil.i(TAG, "msg==", msg);
        WritableMap params = Arguments.createMap();
        try {
            params.putString("errorCode", errCode + "");
            params.putString("msg", msg);
            sendEventToRN(NFC_STATE_READ_ERROR, params);
            if (mApduExecutor != null) {
                mApduExecutor.shutdown();
                mApduExecutor = null;
                LogUtils.e(TAG, ":onNfcError:" + (mApduExecutor == null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNfcGetData(NfcTradeInfoResponse datas) {
        LogUtil.i(TAG, "datas==", datas);
        WritableMap params = Arguments.createMap();
        try {
            datas.ats = mAts;
            params.putString(CARD_INFO_RESULT, JsonUtil1.toJson(datas));
            sendEventToRN(NFC_CARD_INFO_READY, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送事件到js端
     *
     * @param eventName
     * @param params
     */
    private void sendEventToRN(String eventName, WritableMap params) {
        // Emits only when the delegate, the instance manager and a current React context all
        // exist. Otherwise the event is dropped without queueing, so events sent before JS loads
        // or after teardown are lost.
        if (mReactActivityDelegate != null &&
                mReactActivityDelegate.getReactInstanceManager() != null &&
                mReactActivityDelegate.getReactInstanceManager().getCurrentReactContext() != null
        ) {
            LogUtil.i(TAG, "send event to rn eventName=" + eventName + "-params-" + params);
            mReactActivityDelegate.getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    /**
     * Variant with a String payload, used for plain values and for JSON produced by GsonUtils.
     */
    private void sendEventToRN(String eventName, String params) {
        if (mReactActivityDelegate != null &&
                mReactActivityDelegate.getReactInstanceManager() != null &&
                mReactActivityDelegate.getReactInstanceManager().getCurrentReactContext() != null) {
            LogUtil.i(TAG, "send event to rn eventName=" + eventName + "-params-" + params);
            mReactActivityDelegate.getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    @Subscribe
    public void onEvent(NativeToRnReply replyInfo) {
        // Only code 100, which sends balance, and code 200, which sends msg, are forwarded; all
        // other codes are ignored.
        LogUtil.i(TAG, "NativeToRnReply==", (replyInfo != null ? GsonUtils.toJson(replyInfo) : "reply is null"));
        if (replyInfo == null) {
            return;
        }
        switch (replyInfo.code) {
            case 100:
                sendEventToRN(ENTIRY_CARD_BALANCE_CHANGE, replyInfo.balance);
                break;
            case 200:
                sendEventToRN(HALF_CARD_REFUND_SUCCESS, replyInfo.msg);
                break;
        }
    }

    @Subscribe
    public void onMyRefreshEvent(Event event) {
        switch (event.getCode()) {
            case 1001://登录
            case 5006:
                sendEventToRN(EVENT_RN_LOGIN, "");
                break;
            case 1002:
            case 1003:
                sendEventToRN(EVENT_RN_LOGIN_OUT, "");
                break;
            case 5007://更换手机号
                sendEventToRN(EVENT_RN_EDIT_PHONE, GsonUtils.toJson(event.getData()));
                break;
            case 30001:
                sendEventToRN(EVENT_RN_INVOICE_SCAN, GsonUtils.toJson(event.getData()));
                break;
        }
    }


    @Subscribe
    public void onFaceDetect(Event event) {
        LogUtil.i(TAG, "onFaceDetect==", event);
        if (event == null || event.getCode() != 9002) {
            return;
        }
        sendEventToRN(TAKE_PHOTO_RESULT, UserDBHelper.getInstance().getFaceBase64());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)  //该方法在主线程中运行
    public void InfoEventBus(InfoEvent event) {

        //防止快速点击
        if (FilterClickUtil.isFastRun(1000)) {
            return;
        }

        switch (event.num) {
            // Only num "wxl" is handled; its code is sent under the WECHAT_CODE key with
            // ACCOUNT_EVENT.
            case "wxl": // 专门给RN 返回方法
                LogUtils.i(TAG, "!!!!!账户绑定界面，第三方微信登录回调成功");
                LogUtil.i(TAG, "datas==", event.code);

                WritableMap params = Arguments.createMap();
                params.putString(WECHAT_CODE, event.code);
                try {
                    sendEventToRN(ACCOUNT_EVENT, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * nfc读卡信息返回消息事件
     *
     * @param cardInfo
     */
    @Subscribe
    public void onNfcCardInfoBack(NfcCardInfo cardInfo) {
        LogUtil.i(TAG, "onNfcCardInfoBack==", cardInfo);
        // NfcCardInfoListener is sent even for a null cardInfo, with an empty map, so JS has to
        // handle missing keys.
        WritableMap params = Arguments.createMap();
        if (cardInfo != null) {
            params.putString("cardNo", cardInfo.phoneCardNo);
            params.putString("cardId", cardInfo.phoneCardId);
            params.putString("balance", cardInfo.phoneMoney);
            params.putString("phoneType", cardInfo.phoneType);
            params.putString("diTieConsume", cardInfo.DITIE_QZD_MONEY);
            params.putString("phoneCardKind", cardInfo.phoneCardKind);
            params.putString("cardInfo", JsonUtil1.toJson(cardInfo));
            params.putString("diTieConsumeList", JsonUtil1.toJson(cardInfo.consumptionInfos));
            params.putString("offSiteConsumeList", JsonUtil1.toJson(cardInfo.offSiteConsumptionInfos));
        }
        try {
            sendEventToRN("NfcCardInfoListener", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * onRechargeEvent receives the same RechargeEvent; only that method acts on it.
     */
    @Subscribe
    public void onWriteCardEvent(RechargeEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //这个注解表示该onRechargeEvent在主线程中运行
    public void onRechargeEvent(RechargeEvent event) {
        //7表示充值地铁卡成功
        if (event != null && TextUtils.equals(event.num, "7")) {
            try {
                sendEventToRN(QZD_CARD_CHARGE_SUCCESS, QdtApplication.getInstance().PHONE_MONEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 1002、1003：华为运动健康
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the request code, super is still called afterwards, so ReactActivity passes the
        // result on to its delegate and JS modules.
        LogUtil.i(TAG, "onActivityResult==requestCode==", requestCode, "--resultCode==", resultCode);
        switch (requestCode) {
            case 1002:
            case 1003:
                HWHealthKitUtils.getInstance().onActivityResult(requestCode, resultCode, data);
                break;
            case com.tencent.connect.common.Constants.REQUEST_LOGIN:
                //针对qq登录简化输出
                LogUtil.i(TAG, "onActivityResult==requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN");
                Tencent.onActivityResultData(requestCode, resultCode, data, null);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        LogUtils.i(TAG, "onBackPressed");
        super.onBackPressed();
    }

    /**
     * 重置字体大小，解决系统放大缩小字体导致页面布局错乱问题
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // Runs on every getResources call and resets fontScale to 1.0 in place, so text ignores
        // the system font-size setting; when the scale is already 1.0, no update happens.
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {//非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    @Nullable
    @Override
    protected String getMainComponentName() {
        // Must match the component name registered on the JS side, or the root view has nothing to
        // render.
        return "QingdaoNfc";
    }


    /**
     * As a static class holding the application context, the callback does not keep this activity
     * alive.
     */
    static class MyRegisterCallback implements JMLinkCallback {
        Context context;

        MyRegisterCallback(Activity activity) {
            context = activity.getApplicationContext();
        }

        @Override
        public void execute(Map<String, String> data, Uri mRouterUri) {
            Log.e(TAG, "data = MyRegisterCallback");
            if (data != null) {
                Log.e(TAG, "data = " + GsonUtils.toJson(data));
                SaveUtils.save("getMLinkParam", GsonUtils.toJson(data));
            }
        }
    }

    /**
     * The replay result is only logged; any parameters arrive through MyRegisterCallback.
     */
    static class MyReplayCallback implements ReplayCallback {
        Context context;

        MyReplayCallback(Activity activity) {
            context = activity.getApplicationContext();
        }

        @Override
        public void onFailed() {
            Log.d(TAG, "replay failed");
        }

        @Override
        public void onSuccess() {
            Log.d(TAG, "replay success");
        }
    }
}
