/*
 * Bridges JS to the Transit transit-card SDK: initSDK builds and installs the SDK configuration,
 * and the other methods each forward one query or card/order action to Transit. Almost every
 * result is reduced by callBack to a map with an int resultCode (0 success, 1 failure) and a
 * string result, usually the SDK object serialized by JsonUtil1 or an empty string. JS card type
 * names become subtype strings through getCardSubTypeStr, and JS payment type strings are matched
 * against PayModule's constants to pick an Order.Payment. Static helpers check the manufacturer
 * and installed packages to tell which vendor wallet is present.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitConfiguration;
import com.elterix.transit.TransitException;
import com.elterix.transit.configuration.HonorConfiguration;
import com.elterix.transit.configuration.HuaweiConfiguration;
import com.elterix.transit.configuration.OppoConfiguration;
import com.elterix.transit.configuration.SamsungConfiguration;
import com.elterix.transit.configuration.SignData;
import com.elterix.transit.configuration.VivoConfiguration;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.model.CardDetailsInfo;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderList;
import com.elterix.transit.model.OrderNo;
import com.elterix.transit.model.TransactionFee;
import com.elterix.transit.oem.Oem;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.oem.card.CardStatus;
import com.elterix.transit.oem.cplc.Cplc;
import com.elterix.transit.oem.status.Status;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil1;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class SnowBallModule extends ReactContextBaseJavaModule {
    public static final String TAG = "SnowBallModule";

    /**
     * Codes passed to callBack; the methods below pass the literals 0 and 1 directly, and these
     * match them.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    /**
     * Keys of the map handed to JS by callBack.
     */
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT = "result";

    public SnowBallModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 初始化雪球钱包SDK
     *
     * @param appKey             雪球钱包sdk生成的appKey
     * @param appId              雪球钱包生成的appId
     * @param appSecret          雪球钱包生成的appSecret
     * @param accountId          雪球钱包accountId
     * @param loggable           是否开启日志
     * @param enableSandbox      是否开启沙盒
     * @param OPPO_SC_CHIP_AES_KEY
     * @param VIVO_SC_CHIP_AES_KEY
     * @param SAMSUNG_SC_CHIP_AES_KEY
     * @param HONOR_SC_CHIP_AES_KEY
     * @param isDebug            是否为测试环境
     */
    @ReactMethod
    public void initSDK(String appKey, String appId, String appSecret, String accountId, String loggable, String enableSandbox, String OPPO_SC_CHIP_AES_KEY, String VIVO_SC_CHIP_AES_KEY, String SAMSUNG_SC_CHIP_AES_KEY, String HONOR_SC_CHIP_AES_KEY, String isDebug) {

        LogUtil.i(TAG, "initSDK" + "appKey " + appKey + "appId " + appId + "debugFlag " + isDebug
                + "isQdt " + Constants.isQdt() + "HWSPID YOUR_HW_SP_ID");
        // Builds the SDK configuration from JS strings; each flag is true only for the exact
        // string "1", so "true", "01" or null all switch that feature off.
        Transit.init(new TransitConfiguration.Builder().appKey(appKey)
                .appSecret(appSecret)
                .appCode("0532")
                .account(accountId, accountId)
                .samsungConfiguration(new SamsungConfiguration<>(SAMSUNG_SC_CHIP_AES_KEY, new SignData() {
                    @Override
                    public String signData(String s) {
                        return null;
                    }
                }))
                .oppoConfiguration(new OppoConfiguration<>(OPPO_SC_CHIP_AES_KEY, new SignData() {
                    @Override
                    public String signData(String s) {
                        return null;
                    }
                }))
                .vivoConfiguration(new VivoConfiguration<>(VIVO_SC_CHIP_AES_KEY, new SignData() {
                    @Override
                    public String signData(String s) {
                        return null;
                    }
                }))
                .huaweiConfiguration(new HuaweiConfiguration<>(Constants.isQdt() ?
                        "YOUR_HW_SP_ID" : "APP-QINGDAO", new SignData() {
                    @Override
                    public String signData(String s) {
                        return null;
                    }
                }))
                .honorConfiguration(new HonorConfiguration<>(HONOR_SC_CHIP_AES_KEY, new SignData() {
                    @Override
                    public String signData(String s) {
                        return null;
                    }
                }))
                .appId(appId)
                .isDebug("1".equals(isDebug)) // 是否为测试环境
                .enableSandbox("1".equals(enableSandbox)) // 是否开启沙盒环境
                .loggable("1".equals(loggable)) // 是否启用 sdk 内部日志
                .build(getReactApplicationContext()));
    }

    /**
     * 获取卡片信息
     */
    @ReactMethod
    public void getCardInfo(Callback cb) {
        LogUtil.i(TAG, "getCardInfo");
        // A null Card still reports code 0 with an empty result string; only onError yields code
        // 1.
        Transit.getCardInfo(new TransitCallback<Card>() {
            @Override
            public void onSuccess(Card card) {
                String json = "";
                if (card != null) {
                    json = JsonUtil1.toJson(card);
                }
                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });

    }

    @ReactMethod
    public void checkHonorOrHwWallet(Callback cb) {
        LogUtil.i(TAG, "checkHonorOrHwWallet");
        // The JSON is {"isHonorOrHwWallet":1} when the isHuawei branch matches and 0 when the
        // isHonor branch matches; if neither matches, code 1 is sent with an empty result.
        HashMap<String, Integer> result = new HashMap<>();
        // The two tests cannot both be true: a HONOR-manufactured device counts as isHuawei
        // exactly when either wallet check finds com.huawei.wallet, and as isHonor otherwise.
        if (isHuawei()) {
            LogUtil.i(TAG, "isHwWallet");
            result.put("isHonorOrHwWallet", 1);
            callBack(0, JsonUtil1.toJson(result), cb);
        } else if (isHonor()) {
            LogUtil.i(TAG, "isHonorWallet");
            result.put("isHonorOrHwWallet", 0);
            callBack(0, JsonUtil1.toJson(result), cb);
        } else {
            LogUtil.i(TAG, "checkHonorOrHwWallet: 荣耀、华为钱包都不存在");
            callBack(1, "", cb);
        }

    }

    @ReactMethod
    public void isHonorWallet(Callback cb) {
        LogUtil.i(TAG, "isHonorWallet");
        HashMap<String, Boolean> result = new HashMap<>();
        // Always reports code 0; the boolean carries the answer, e.g. {"isHonorWallet":false} on
        // any manufacturer other than HONOR.
        result.put("isHonorWallet", isHonor());
        callBack(0, JsonUtil1.toJson(result), cb);

    }

    /**
     * 是否为荣耀手机（且未装有华为钱包）
     *
     * @return
     */
    public static boolean isHonor() {
        // Manufacturer matching ignores case against the enum constant name, so "honor" and
        // "HONOR" both match; a HONOR device on which either wallet check succeeds returns false.
        if (Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER)) {
            if (!isHwWalletSystemInstalled() && !isHwWalletPreInstall()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是华为
     */
    public static boolean isHuawei() {
        // A HUAWEI manufacturer counts without any package check. For others, both helpers return
        // false unless the manufacturer is HONOR, so in effect this is true for HUAWEI devices and
        // for HONOR devices carrying the wallet package.
        if (Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        } else {
            return isHwWalletSystemInstalled() || isHwWalletPreInstall();
        }
    }

    /**
     * True only when com.huawei.wallet is installed with FLAG_SYSTEM set on a HUAWEI or HONOR
     * device; a missing package makes getPackageInfo throw NameNotFoundException, which is caught
     * and turned into false.
     */
    public static boolean isHwWalletSystemInstalled() {
        if (Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER) || Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo("com.huawei.wallet", 0);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // ApplicationInfo.FLAG_SYSTEM 是否为安装在系统分区的系统应用
                return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (Exception e) {
                LogUtil.i(TAG, "isHwWalletSystemlnstalled exception" + e);
                return false;
            }
        }
        return false;
    }

    @SuppressLint("PrivateApi")
    public static boolean isHwWalletPreInstall() {
        if (Oem.HUAWEI.name().equalsIgnoreCase(Build.MANUFACTURER) || Oem.HONOR.name().equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Class<?> pManager = Class.forName("com.hihonor.android.app.PackageManagerEx");
                Method method = pManager.getMethod("getScanInstallList");
                List<String> x = (List<String>) method.invoke(pManager.newInstance());
                return x.contains("com.huawei.wallet");
            } catch (Exception e) {
                LogUtil.i("isHwWalletPreInstall exception", e);
                return false;
            }
        }
        return false;
    }


    /**
     * 获取 CPLC 信息
     */
    @ReactMethod
    public void getCplc(Callback cb) {
        LogUtil.i(TAG, "getCplc");
        // getCplc is synchronous, unlike most Transit calls here, so the callback fires before
        // this method returns.
        Cplc cplc = Transit.getCplc();
        HashMap<String, Object> result = new HashMap<>();
        // With a null Cplc the result still has code 0 and holds only the model key.
        if (cplc != null) {
            result.put("seid", cplc.getSeid());
            result.put("cplc", cplc.getCplc());
            result.put("userId", cplc.getUserId());
            result.put("walletVersionCode", cplc.getWalletVersionCode());
        }

        result.put("model", DeviceInfo.MODEL);

        callBack(0, JsonUtil1.toJson(result), cb);
    }

    /**
     * js 方法:checkStatus
     * 检测钱包开卡服务状态
     */
    @ReactMethod
    public void checkStatus(String cardType, Callback cb) {
        LogUtil.i(TAG, "checkStatus " + (TextUtils.isEmpty(cardType) ? "kong" : cardType));


        String cardSubtype;
        // The subtype is written to the configuration only for a non-empty cardType; otherwise no
        // subtype is set before the check runs.
        if (!TextUtils.isEmpty(cardType)) {
            cardSubtype = getCardSubTypeStr(cardType);
            Transit.getConfiguration().setCardSubType(cardSubtype);
        }

        Transit.checkStatus(new TransitCallback<Status>() {
            @Override
            public void onSuccess(@Nullable Status status) {
                LogUtil.i("checkStatus: ", status != null ? JsonUtil1.toJson(status) : "");
                // Success requires a non-null status that reports the issuing service available,
                // and the result is then the plain description text, not JSON. A null status gives
                // code 1 with an empty string; an unavailable service gives code 1 with the status
                // as JSON.
                if (status != null && status.isIssueCardServiceAvailable()) {
                    callBack(0, status.getDesc(), cb);
                } else {
                    callBack(1, status != null ? JsonUtil1.toJson(status) : "", cb);

                }
            }

            @Override
            public void onError(TransitException exception) {
                // Errors are reported in the same JSON shape as a status, built with code -1 and
                // the exception message, so JS can parse both failure paths the same way.
                String errorMsg = exception != null ? exception.getMessage() : "";
                callBack(1, JsonUtil1.toJson(new Status(-1, errorMsg)), cb);
            }
        });

    }

    @NonNull
    private String getCardSubTypeStr(String cardType) {
        String cardSubtype;
        if (TextUtils.isEmpty(cardType)) {
            return "00";
        }
        switch (cardType) {
            case "LECard":
                cardSubtype = "10";
                break;
            case "NLECard":
                cardSubtype = "11";
                break;
            case "TECard":
                cardSubtype = "12";
                break;
            case "RLECard":
                cardSubtype = "13";
                break;
            case "SCard":
                cardSubtype = "30";
                break;
            case "RSCard":
                cardSubtype = "31";
                break;
            case "SSCard":
                cardSubtype = "40";
                break;
            default:
                cardSubtype = "00";
                break;
        }
        return cardSubtype;
    }


    /**
     * 办卡费用
     */
    @ReactMethod
    public void getIssueCardFee(String cardType, Callback cb) {
        LogUtil.i(TAG, "getIssueCardFee");


        // A missing or unknown cardType requests the fee for subtype "00".
        String cardSubtype = getCardSubTypeStr(cardType);

        Transit.getIssueCardFee(cardSubtype, new TransitCallback<TransactionFee>() {
            @Override
            public void onSuccess(TransactionFee transactionFee) {
                String json = "";
                if (transactionFee != null) {
                    json = JsonUtil1.toJson(transactionFee);
                }
                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });

    }


    /**
     * js 方法:getSdkCardConfig
     * 卡片配置信息
     *
     * @param cardType
     */
    @ReactMethod
    public void getSdkCardConfig(String cardType, Callback cb) {
        LogUtil.i(TAG, "getSdkCardConfig");

        // As with the fee query, an empty or unknown cardType asks for the configuration of
        // subtype "00".
        String cardSubtype = getCardSubTypeStr(cardType);

        Transit.getSdkCardConfig(cardSubtype, new TransitCallback<CardConfigInfo>() {
            @Override
            public void onSuccess(@Nullable CardConfigInfo cardConfigInfo) {
                String json = "";
                if (cardConfigInfo != null) {
                    json = JsonUtil1.toJson(cardConfigInfo);
                }

                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });

    }

    /**
     * js 方法:getCardDetail
     * 卡片详情
     *
     * @param cardNo
     */
    @ReactMethod
    public void getCardDetail(String cardNo, Callback cb) {
        LogUtil.i(TAG, "getCardDetail");
        // cardNo goes to the SDK as given; any failure becomes code 1 with an empty result, so JS
        // does not receive the exception message.
        Transit.getCardDetailsInfo(cardNo, new TransitCallback<CardDetailsInfo>() {
            @Override
            public void onSuccess(CardDetailsInfo cardDetailsInfo) {
                String json = "";
                if (cardDetailsInfo != null) {
                    json = JsonUtil1.toJson(cardDetailsInfo);
                }

                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });

    }

    /**
     * js 方法:querySupportCardList
     * 查询支持卡列表
     */
    @ReactMethod
    public void querySupportCardList(Callback cb) {
        LogUtil.i(TAG, "querySupportCardList");
        Transit.querySupportCardList(new TransitCallback<List<CardStatus>>() {
            @Override
            public void onSuccess(@Nullable List<CardStatus> list) {
                LogUtil.i(TAG, "querySupportCardList onSuccess: ");
                String json = "";
                // A null list gives code 0 with an empty string, so JS must read an empty result
                // as no data rather than as an error.
                if (list != null) {
                    json = JsonUtil1.toJson(list);
                }

                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });

    }


    @ReactMethod
    public void createIssueCardOrder(String orderType, String cardNo, String cardType, Callback cb) {
        LogUtil.i(TAG, "createIssueCardOrder");
        // Payment defaults to Unionpay; only the exact strings "ALIPAY" and "QrcbPay" select the
        // other two, so "WXPAY", null or any other value yields a Unionpay order.
        Order.Payment payment = Order.Payment.Unionpay;
        if (PayModule.PAY_TYPE_ALI.equals(orderType)) {
            payment = Order.Payment.Alipay;
        } else if (PayModule.PAY_TYPE_QRCB.equals(orderType)) {
            payment = Order.Payment.QrcbPay;
        }
        String cardSubtype = getCardSubTypeStr(cardType);

        // On success JS receives the whole OrderNo object as JSON, not a bare order-number string.
        Transit.createIssueCardOrder(payment, cardNo, cardSubtype, new TransitCallback<OrderNo>() {
            @Override
            public void onSuccess(@Nullable OrderNo orderNo) {
                String json = "";
                if (orderNo != null) {
                    json = JsonUtil1.toJson(orderNo);
                }

                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });

    }


    @ReactMethod
    public void preIssueCard(String orderNo, Callback cb) {
        LogUtil.i(TAG, "preIssueCard");
        Transit.preIssueCard(orderNo, new TransitCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean success) {
                // A null Boolean counts as false, so only an explicit true gives code 0; the
                // result string is empty either way.
                boolean result = false;
                if (success != null) {
                    result = success;
                }

                if (result) {
                    callBack(0, "", cb);
                } else {
                    callBack(1, "", cb);
                }
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });
    }


    @ReactMethod
    public void issueCard(String orderNo, Callback cb) {
        LogUtil.i(TAG, "issueCard");
        Transit.issueCard(orderNo, new TransitCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean success) {
                // Same Boolean handling as preIssueCard: null or false gives code 1, and an error
                // gives code 1 without the message.
                boolean result = false;
                if (success != null) {
                    result = success;
                }

                if (result) {
                    callBack(0, "", cb);
                } else {
                    callBack(1, "", cb);
                }
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });
    }

    // 创建充值订单
    @ReactMethod
    public void createRechargeOrder(String orderType, String cardNo, String cardType, String amount, Callback cb) {
        LogUtil.i(TAG, "createRechargeOrder");
        // Payment selection matches createIssueCardOrder; amount is passed on unchanged as the
        // string JS supplied.
        Order.Payment payment = Order.Payment.Unionpay;
        if (PayModule.PAY_TYPE_ALI.equals(orderType)) {
            payment = Order.Payment.Alipay;
        } else if (PayModule.PAY_TYPE_QRCB.equals(orderType)) {
            payment = Order.Payment.QrcbPay;
        }
        String cardSubtype = getCardSubTypeStr(cardType);

        Transit.createRechargeOrder(payment, cardNo, cardSubtype, amount, new TransitCallback<OrderNo>() {
            @Override
            public void onSuccess(OrderNo orderNo) {
                String json = "";
                if (orderNo != null) {
                    json = JsonUtil1.toJson(orderNo);
                }
                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });
    }


    /**
     * js 方法:checkRechargeServiceStatus
     * 检查充值服务状态
     */
    @ReactMethod
    public void checkRechargeServiceStatus(Callback cb) {
        LogUtil.i(TAG, "checkRechargeServiceStatus");


        Transit.checkRechargeServiceStatus(new TransitCallback<Status>() {
            @Override
            public void onSuccess(Status status) {
                // Mirrors checkStatus but tests isRechargeServiceAvailable and does not touch the
                // card subtype.
                if (status != null && status.isRechargeServiceAvailable()) {

                    callBack(0, status.getDesc(), cb);

                } else {
                    callBack(1, status != null ? JsonUtil1.toJson(status) : "", cb);

                }
            }

            @Override
            public void onError(TransitException exception) {
                String errorMsg = exception != null ? exception.getMessage() : "";
                callBack(1, JsonUtil1.toJson(new Status(-1, errorMsg)), cb);
            }
        });

    }


    /**
     * js 方法:recharge(orderNO)
     * 充值订单orderNO
     */
    @ReactMethod
    public void recharge(String orderNO, Callback cb) {
        LogUtil.i(TAG, "recharge");
        Transit.recharge(orderNO, new TransitCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean result) {
                boolean isSuccess = false;
                if (result != null) {
                    isSuccess = result;
                }

                // Success and failure differ only in the code; a successful recharge sends an
                // empty result string.
                if (isSuccess) {
                    callBack(0, "", cb);
                } else {
                    callBack(1, "", cb);
                }
            }

            @Override
            public void onError(TransitException exception) {
                // Unlike most methods here, recharge puts the exception message into the result
                // string on error.
                LogUtil.i(TAG, exception != null ? exception.getMessage() : "");
                String errorMsg = exception != null ? exception.getMessage() : "";
                callBack(1, errorMsg, cb);

            }
        });

    }

    /**
     * js 方法:getCardTradeRecord()
     * 查询交通卡交易记录
     */
    @ReactMethod
    public void getCardTradeRecord(Callback cb) {
        LogUtil.i(TAG, "getCardTradeRecord");
        // Trade records arrive as a Card object, which is serialized whole to JSON.
        Transit.getCardTradeRecord(new TransitCallback<Card>() {
            @Override
            public void onSuccess(Card card) {
                String json = "";
                if (card != null) {
                    json = JsonUtil1.toJson(card);
                }

                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });

    }

    /**
     * js 方法:getOrderList(startDate, endDate, pageNo)
     * 指定时间内的订单列表
     *
     * @param startDate 起始时间
     * @param endDate   结束时间
     * @param pageNo    页码
     */
    @ReactMethod
    public void getOrderList(String startDate, String endDate, String pageNo, Callback cb) {
        LogUtil.i(TAG, "getOrderList");
        // Delegates with an empty string as the card number; startDate, endDate and pageNo are
        // forwarded unchanged as strings.
        getOrderList2("", startDate, endDate, pageNo, cb);
    }

    /**
     * 指定卡号、指定时间内的订单列表
     *
     * @param cardno    卡号
     * @param startDate 起始时间
     * @param endDate   结束时间
     * @param pageNo    页码
     */
    private void getOrderList2(String cardno, String startDate, String endDate, String pageNo, Callback cb) {

        // Order.Category.all is fixed here, so JS cannot choose a category through this path.
        Transit.getOrderList(cardno, startDate, endDate, pageNo, Order.Category.all, new TransitCallback<OrderList>() {

            @Override
            public void onSuccess(@Nullable OrderList orderList) {
                String json = "";
                if (orderList != null) {
                    json = JsonUtil1.toJson(orderList);
                }

                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });


    }

    /**
     * js 方法:getOrderDetail(orderNo)
     * 查询订单详情
     *
     * @param orderNo
     */
    @ReactMethod
    public void getOrderDetail(String orderNo, Callback cb) {
        Transit.getOrderDetail(orderNo, new TransitCallback<Order>() {
            @Override
            public void onSuccess(@Nullable Order order) {
                String json = "";
                if (order != null) {
                    json = JsonUtil1.toJson(order);
                }

                callBack(0, json, cb);
            }

            @Override
            public void onError(TransitException exception) {
                callBack(1, "", cb);
            }
        });


    }

    /**
     * 设置钱包账号
     *
     * @param accountId
     * @param userId
     */
    @ReactMethod
    public void setAccount(String accountId, String userId) {
        LogUtil.i(TAG, "setAccount--", accountId + " userId: " + userId);
        // SDK exceptions are printed and swallowed, and the method takes no callback, so JS cannot
        // tell whether the account was set.
        try {
            Transit.setAccount(accountId, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除钱包账号
     */
    @ReactMethod
    public void clearAccount() {
        LogUtil.i(TAG, "clearAccount");
        try {
            Transit.clearAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 钱包设置检测账号
     */
    @ReactMethod
    public void checkAccount(Callback cb) {
        LogUtil.i(TAG, "checkAccount");
        // If hasAccount throws, the exception is only printed and the callback is never invoked.
        try {
            if (Transit.hasAccount()) {
                callBack(0, "", cb);
            } else {
                callBack(1, "", cb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 只打印日志，不回调
     */
    @ReactMethod
    public void getSeid(Callback cb) {
        LogUtil.i(TAG, "checkAccount");
    }


    @ReactMethod
    public void naitveLog(String msg) {
        // Lets JS write into the native log under this module's tag; nothing is returned.
        LogUtil.i(TAG, "js log:" + msg);
    }


    /**
     * Single exit for SDK results: builds a fresh map per call, with resultCode as an int and
     * result as a string, and invokes cb only if it is non-null. A React Native Callback may be
     * invoked only once, and each SDK callback path above calls this exactly once.
     */
    private void callBack(int code, String result, Callback cb) {
        LogUtil.i(TAG, "callBack==", code, "--result--", result);
        WritableMap retMap = Arguments.createMap();
        retMap.putInt(RESULT_CODE, code);
        retMap.putString(RESULT, result);
        if (cb != null) {
            cb.invoke(retMap);
        }
    }


    @Override
    public String getName() {
        // JS reaches this module as NativeModules.SnowBallModule.
        return TAG;
    }


}
