/*
 * Exposes Android navigation to React Native screens. Each @ReactMethod takes strings from
 * JavaScript and turns them into an Activity start: either an Intent action, a class name inside
 * this app, or an ARouter path or MenuTab. JSON extras are read into a Bundle by the shared Gson
 * instance. Most methods need the current Activity and do nothing when it is null. Parse and start
 * failures are printed or logged and are not reported back to JavaScript.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ActiveDialogUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.improve.rn.bean.RnJumpOrderInfo;
import com.dallanex.qingdaonfc.lib.improve.rn.utils.BundleTypeAdapterFactory;
import com.dallanex.qingdaonfc.lib.improve.rn.utils.RNJumpRequestBean;
import com.dallanex.qingdaonfc.lib.improve.rn.utils.RouterUtils;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil1;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.ToastUtil;

import javax.annotation.Nonnull;

/**
 * react native 路由module
 */
public class BusinessRouterModule extends ReactContextBaseJavaModule {
    /**
     * Returned by getName, so JavaScript reaches this module under the name
     * "BusinessRouterModule"; it also serves as a log tag.
     */
    public static final String TAG = "BusinessRouterModule";

    //解决bundle集成
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new BundleTypeAdapterFactory())
            .create();

    /**
     * React Native registers the module under this name, so changing TAG changes the name that
     * JavaScript must use.
     */
    @Nonnull
    @Override
    public String getName() {
        return TAG;
    }

    public BusinessRouterModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Returns at once when Constants.isQdt() is true, so the dialog query only runs in other app
     * variants.
     */
    @ReactMethod
    public void queryBJQDActiveDialog(int activityType) {
        LogUtil.i("BusinessRouterModule,queryBJQDActiveDialog", activityType);
        if (Constants.isQdt()) {
            return;
        }
        // Any exception from the query is swallowed, so JavaScript gets no sign of failure.
        try {
            ActiveDialogUtil.queryActiveDialog(activityType);
        } catch (Exception e) {

        }
    }

    /**
     * 路由
     *
     * @param data 参数
     */
    @ReactMethod
    public void jump(String data) {
        // Without a current Activity the whole call is a no-op; with an empty string only a toast
        // is shown.
        Activity activity = getCurrentActivity();
        Arguments.createMap();
        LogUtil.i("BusinessRouterModule,show==", data);
        if (activity != null) {
            if (TextUtils.isEmpty(data)) {
                ToastUtil.showShort(activity, activity.getResources().getString(R.string.jump_data_null));
            } else {
                try {
                    // A malformed payload, or a null bean or typeCode, throws here or at the
                    // switch, where a null String throws NullPointerException; the catch below
                    // prints it and nothing else happens.
                    RNJumpRequestBean requestBean = JsonUtil1.fromJson(data, RNJumpRequestBean.class);
                    // The Intent is built from this action before the switch, but it is only
                    // started by the final else branch, for codes with no special case.
                    String url = RouterUtils.getAction(requestBean.typeCode);
                    LogUtil.i(TAG, "requestBean==", requestBean.toString());
                    Intent intent = new Intent(url);
                    int op = -1;
                    // Maps the type code to a branch. For example, "1013" gives op 1 and opens the
                    // student card route, and an unlisted code such as "1001" keeps op -1 and
                    // takes the write-card intent path.
                    switch (requestBean.typeCode) {
                        case "1015":
                            op = 0;
                            break;
                        case "1013":
                            op = 1;
                            break;
                        // "1014" has no break, but it only falls into default, which breaks, so op
                        // stays 2.
                        case "1014":
                            op = 2;
                        default:
                            break;
                    }

                    if (op == 0) {
                        //人脸识别
                        takePhoto();
                    } else if (op == 1) {
                        ARouterUtils.navigation("/qdt/StuCardSplashActivity");
                    } else if (op == 2) {
                        ARouterUtils.navigation("/bus/BusHomeActivity");
                    } else {
                        // Write-card extras are added only in this generic branch; a null
                        // orderInfo leaves the Intent without extras.
                        setWriteCardParams(intent, requestBean.orderInfo);
                        activity.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 跳转人脸识别页面
     */
    private void takePhoto() {
        // The MenuTab carries empty app id and page, and it is serialized into the bundle under
        // "menuTab" next to the flags read by the face recognition screen.
        MenuTab menuTab = new MenuTab();
        menuTab.setAppId("");
        menuTab.setAndroidGoPage("");
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuTab", menuTab);
        bundle.putBoolean("isStartBaidu", true);
        bundle.putString("sourceApp", "QDT");
        try {
            // Started with request code 100 from the current Activity, so that Activity is the one
            // to handle the result.
            ARouterUtils.navigation("/face/FaceRecognitionActivity", bundle, getCurrentActivity(), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 路由跳转
     *
     * @param url     跳转地址
     * @param extData 附带参数
     */
    @ReactMethod
    public void jumpAction(String url, String extData) {
        // The url is used as an Intent action, not as a route path, unlike navigation below.
        Activity activity = getCurrentActivity();
        LogUtil.i("BusinessRouterModule,jumpAction==", url);
        if (activity != null) {
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showShort(activity, activity.getResources().getString(R.string.jump_data_null));
            } else {
                try {
                    Bundle bundle = null;
                    // Empty extData means the Intent carries no extras; otherwise the JSON must
                    // parse into a Bundle through BundleTypeAdapterFactory, or the catch drops the
                    // whole jump.
                    if (!TextUtils.isEmpty(extData)) {
                        bundle = gson.fromJson(extData, Bundle.class);
                    }
                    Intent intent = new Intent(url);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    // If no Activity handles the action, ActivityNotFoundException is caught and
                    // printed below.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从 h5 的 MenuTab 跳转
     *
     * @param menu menuTab bean json 格式
     */
    @ReactMethod
    public void navigationMenuTab(String menu) {
        // Unlike the other jump methods, this one does not check the current Activity first; it
        // passes it, possibly null, straight to ARouterUtils.
        LogUtil.i(TAG, "navigationMenuTab==", menu);
        if (TextUtils.isEmpty(menu)) return;
        try {
            // Both the JSON parse and the routing are inside the same try, so a bad MenuTab
            // payload is only printed.
            MenuTab menuTab = JsonUtil1.fromJson(menu, MenuTab.class);
            ARouterUtils.navigation(menuTab, getCurrentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转路由参数
     *
     * @param url     跳转地址 格式 /mine/ModifyPasswordActivity 或者 类名 com.dallanex.qingdaonfc.ui.webview.H5PagerActivity
     * @param extData 附带参数 json，转换为 Bundle
     */
    @ReactMethod
    public void navigation(String url, String extData) {
        // This logs extData rather than url, under the same tag text that jump uses.
        Activity activity = getCurrentActivity();
        LogUtil.i("BusinessRouterModule,show==", extData);
        if (activity != null) {
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showShort(activity, activity.getResources().getString(R.string.jump_data_null));
            } else {
                try {
                    Bundle bundle = null;
                    if (!TextUtils.isEmpty(extData)) {
                        bundle = gson.fromJson(extData, Bundle.class);
                    }
                    // A slash picks ARouter, so "/mine/ModifyPasswordActivity" goes through
                    // ARouterUtils. A name without one, such as a fully qualified class name, is
                    // started directly.
                    if (url.contains("/")) {
                        if (bundle == null) {
                            ARouterUtils.navigation(url);
                        } else {
                            ARouterUtils.navigation(url, bundle);
                        }
                    } else {
                        Intent intent = new Intent();
                        // setClassName(Context, String) uses this Activity's package, so only
                        // classes that belong to this app resolve.
                        intent.setClassName(activity, url);
                        if (bundle == null) {
                            activity.startActivity(intent);
                        } else {
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 开卡
     *
     * @param paySeriesNo 开卡方式
     * @param token       手机品牌
     */
    @ReactMethod
    public void openCard(String paySeriesNo, String token) {
        // The wallet chosen depends on both arguments: paySeriesNo must be "xiaomi" and token
        // holds a brand string for the brand switch. Otherwise only the Huawei device check
        // applies.
        LogUtil.i(TAG, "openCard==", paySeriesNo);
        Activity activity = getCurrentActivity();
        if (activity == null) return;
        if (TextUtils.isEmpty(paySeriesNo)) return;
        if (paySeriesNo.equals("xiaomi") && !TextUtils.isEmpty(token)) {
            //按手机品牌跳转对应钱包
            int op = -1;
            // Matching is case-sensitive. "OPPO" and "oppo" give op 1 and 0 and share one branch.
            // Any other brand string, such as "Xiaomi", keeps op -1 and ends in the long toast.
            switch (token) {
                case "vivo":
                    op = 2;
                    break;
                case "OPPO":
                    op = 1;
                    break;
                case "xiaomi":
                    op = 4;
                    break;
                case "oppo":
                    op = 0;
                    break;
                case "oneplus":
                    op = 3;
                    break;
                case "Samsung":
                    op = 5;
                    break;
                default:
                    break;
            }
            if (op == 0 || op == 1) {
                //oppo
                Log.i("openCard", "OPPO");
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("wallet://fintech/nfc/cardList")));
                } catch (ActivityNotFoundException e) {
                    LogUtils.i(e.toString());
                    ToastUtil.showShort(activity, "请跳转钱包开通nfc");
                }

            } else if (op == 2) {
                LogUtils.i("vivo");
                //发行
                Intent intent = new Intent();
                // Same tsmclient URI and request code 5 as the xiaomi branch, so the current
                // Activity receives both results under one code.
                intent.setData(Uri.parse(String.format("tsmclient://card?type=%s&action=%s&source_channel=%s", "QINGDAO", "issue", "QINGDAO")));
                try {
                    activity.startActivityForResult(intent, 5);
                } catch (ActivityNotFoundException e) {
                    LogUtils.i(e.toString());
                    ToastUtil.showShort(activity, "请跳转钱包开通nfc");
                }
            } else if (op == 4) {
                //小米
                LogUtils.i("xiaomi");
                Intent intent = new Intent();
                intent.setData(Uri.parse(String.format("tsmclient://card?type=%s&action=%s&source_channel=%s", "QINGDAO", "issue", "QINGDAO")));
                try {
                    activity.startActivityForResult(intent, 5); // 开通nfc
                } catch (ActivityNotFoundException e) {
                    LogUtils.i(e.toString());
                    ToastUtil.showShort(activity, "请跳转钱包开通nfc");
                }
            } else if (op == 3) {
                try {
                    LogUtils.i("oneplus");
                    //一加
                    activity.startActivity(new Intent("cn.oneplus.wallet.action.ALL_CARDS"));

                } catch (Exception e) {
                    java.lang.String msg = e.toString();
                    LogUtils.i(msg);
                    ToastUtil.showShort(activity, "请跳转钱包开通nfc");
                }
            } else if (op == 5) {
                LogUtils.i("Samsung");
                //三星
                try {
                    // This branch uses ACTION_VIEW with the same tsmclient URI and adds
                    // FLAG_ACTIVITY_NEW_TASK; on failure it only logs and shows no toast.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(String.format("tsmclient://card?type=%s&action=%s&source_channel=%s", "QINGDAO", "issue", "QINGDAO"));
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    java.lang.String msg = e.toString();
                    LogUtils.i(msg);
                }
            } else {
                ToastUtil.showLong(activity, "请跳转钱包开通nfc");
            }

        } else if ("huawei".equals(QdtApplication.getInstance().PHONE_BRAND)) {
            // Reached when the brand branch is not taken and the stored phone brand is exactly
            // "huawei". The fixed extras identify this card issuer to the NFC service.
            Intent intent = new Intent("com.huawei.nfc.intent.action.NFC_OPEN_SERVICE");
            intent.putExtra("spid", "APP-QINGDAO");
            intent.putExtra("bizType", "01");
            intent.putExtra("issuerId", "t_vfc_qingdao");
            intent.putExtra("key_enterance", 12);
            activity.startActivity(intent);
        }
    }

    /**
     * 组装写卡参数
     */
    private void setWriteCardParams(Intent intent, RnJumpOrderInfo bean) {
        // Either argument being null leaves the Intent unchanged, and it is still started by jump.
        if (intent == null || bean == null) {
            return;
        }
        // The extra keys are fixed names that the receiving write-card screen reads, so renaming
        // any of them breaks that handoff.
        intent.putExtra("trade_id", bean.paySeriaNo);
        intent.putExtra("cardno", bean.cardId);// 卡编号
        intent.putExtra("amt", bean.payAmount);
        intent.putExtra("txnType", bean.payType);// 支付类型
        intent.putExtra("orderId", bean.orderId);
        intent.putExtra("orderDate", bean.payTime);// 支付时间
        intent.putExtra("yue", bean.balance);
        intent.putExtra("cardType", bean.cardType);// 卡类型
        intent.putExtra("apdu", bean.apdu);

        intent.putExtra("card_seq", bean.rechargeCounter);//当前卡片圈存交易计数器
        // txnTime is reformatted through DateUtil before it is passed on; the other fields are
        // copied as received.
        intent.putExtra("write_time", DateUtil.dataStringToString(bean.txnTime));//写卡时间
    }
}
