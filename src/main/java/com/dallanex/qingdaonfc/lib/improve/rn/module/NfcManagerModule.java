/*
 * Exposes NFC transit-card operations to React Native JavaScript as a native module. Each
 * @ReactMethod gets its result from the Transit SDK, NfcCardOperationService,
 * HWNfcCardWriteService or HWNfcCardHelpUtils and hands it back as a WritableMap through a
 * one-shot Callback. Card reads fill a map keyed by the CARD_* constants, and charges report
 * through callBack with writeResult and writeResultDesc. HW issuing and service checks run on
 * RxJava's io scheduler and report through hwCardCallback with result, resultDesc and resultCode.
 * Shared state lives in QdtApplication's PHONE_TYPE and PHONE_BRAND, in Constants' issuer id and
 * channel, and in the NfcCardOperationService singleton, which the read and charge paths shut down
 * once a result is delivered.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.nfc.NfcAdapter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.oem.card.Card;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.utils.HttpLibConstants;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.improve.help.HWNfcCardHelpUtils;
import com.dallanex.qingdaonfc.lib.improve.help.HWNfcCardWriteService;
import com.dallanex.qingdaonfc.lib.improve.help.NfcCardInfo;
import com.dallanex.qingdaonfc.lib.improve.help.NfcCardOperationService;
import com.dallanex.qingdaonfc.lib.improve.help.OrderHelpInfo;
import com.dallanex.qingdaonfc.lib.improve.rn.utils.ErrorCodeMap;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil1;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields of its own besides constants, so calls that reach NfcCardOperationService all
 * share its single instance, and JS calls that overlap act on the same service.
 */
public class NfcManagerModule extends ReactContextBaseJavaModule {
    /**
     * Used both as the log tag and as the module name returned by getName.
     */
    public static final String TAG = "NfcManagerModule";

    /**
     * 逻辑卡号
     */
    public static final String CARD_ID = "cardId";

    /**
     * 卡号
     */
    public static final String CARD_NO = "cardNo";

    /**
     * 余额
     */
    public static final String CARD_BALANCE = "balance";

    /**
     * On the service read path the value is copied from NfcCardInfo.phoneType; the Transit read
     * paths do not set this key.
     */
    public static final String CARD_PHONE_TYPE = "phoneType";

    /**
     * 充值结果
     */
    public static final String CARD_WRITE_RESULT = "writeResult";

    /**
     * Always paired with CARD_WRITE_RESULT in the charge result built by callBack; it is empty on
     * the phoneType "2" success path.
     */
    public static final String CARD_WRITE_RESULT_DESC = "writeResultDesc";

    /**
     * Transit-read results carry the literal "0016" here, while service reads copy
     * NfcCardInfo.phoneCardKind.
     */
    public static final String PHONE_CARD_KIND = "phoneCardKind";

    /**
     * 卡信息
     */
    public static final String CARD_INFO = "cardInfo";

    /**
     * 地铁消费
     */
    public static final String CARD_DITIE_CONSUME = "diTieConsume";

    /**
     * 消费记录
     */
    public static final String CARD_DITIE_CONSUME_LIST = "diTieConsumeList";

    /**
     * 异地消费记录
     */
    public static final String CARD_OFF_SITE_CONSUME_LIST = "offSiteConsumeList";

    public static final String LISTENER_NFC_CARD_INFO = "NfcCardInfoListener";
    /**
     * Keys for result and device maps passed to JS. RESULT, RESULT_DESC and RESULT_CODE are filled
     * by hwCardCallback, ISSUERID by the service card read and by changeHWIssueId, and IMEI and
     * CPLC by getApplicationInfo.
     */
    public static final String MAC = "mac";
    public static final String RESULT = "result";
    public static final String RESULT_DESC = "resultDesc";
    public static final String RESULT_CODE = "resultCode";
    public static final String ISSUERID = "issuerID";
    public static final String ORDER_MAC_INFO = "macInfo";
    public static final String IMEI = "imei";
    public static final String DEVICE_ID = "deviceId";
    public static final String CPLC = "cplc";

    public NfcManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void isSupportNfc(Callback callback) {
        try {
            // NfcAdapter.getDefaultAdapter returns null on devices without NFC hardware, so this
            // reports whether the hardware exists, not whether NFC is switched on; isOpenNfc
            // answers that.
            if (NfcAdapter.getDefaultAdapter(getReactApplicationContext()) == null) {
                callback.invoke(false);
            } else {
                callback.invoke(true);
            }
        } catch (Exception e) {
            // Swallowed so that a failure inside the callback, such as React Native rejecting a
            // second invoke of the same Callback, does not escape into the bridge; in that case JS
            // gets no answer.
            e.printStackTrace();
        }
    }

    /**
     * 手机NFC是否开启
     *
     * @param callback
     */
    @ReactMethod
    public void isOpenNfc(Callback callback) {
        try {
            callback.invoke(MobileInfoUtils.isOpenNfc(getReactApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置区分厂商类型
     *
     * @param state
     */
    @ReactMethod
    public void setQzdType(String brand, String state) {
        LogUtil.i(TAG, "setQzdType--brand==", brand, "--state==", state);
        // state is stored first and then overridden by brand. For example, ("xiaomi", "7") ends as
        // "3", ("huawei", "7") ends as "5", and any other brand keeps "7".
        QdtApplication.getInstance().PHONE_TYPE = state;
        if (TextUtils.equals(brand, "xiaomi")) {
            QdtApplication.getInstance().PHONE_TYPE = "3";
        }
        if (TextUtils.equals(brand, "huawei")) {
            QdtApplication.getInstance().PHONE_TYPE = "5";
        }
    }

    /**
     * 查询青岛通NFC数据,小米为旧版本
     *
     * @param brand
     */
    @ReactMethod
    public void getNfcCardInfoBySdk(String brand, final Callback cb) {
        // The brand is recorded globally before the read, so code reading QdtApplication sees the
        // brand of the latest query even when the read fails.
        QdtApplication.getInstance().PHONE_BRAND = brand;
        LogUtil.i(TAG, "getNfcCardInfoBySdk==", brand);
        // Always uses the Transit SDK, whatever the brand; getNfcCardInfo takes this route only
        // for "xiaomi" when Constants.isQdt() is false.
        Transit.getCardInfo(new TransitCallback<Card>() {
            @Override
            public void onSuccess(Card result) {
                Log.i("zzww", "NfcManagerModule::onSuccess: ");
                WritableMap map = Arguments.createMap();
                // A null card still produces a callback with an empty map, so JS sees the same
                // shape as on onError.
                if (result != null) {
                    map.putString(CARD_NO, result.getCardNo());
                    map.putString(CARD_ID, result.getLogicCardNo());
                    // getBalance() is turned into a string by concatenation before fen2Yuan
                    // produces the amount sent to JS.
                    map.putString(CARD_BALANCE, MoneyUtils.fen2Yuan(result.getBalance() + ""));
                    map.putString(PHONE_CARD_KIND, "0016");
                    // The whole Card and its trade records are serialized to JSON strings, so JS
                    // receives nested data as string values in the flat map.
                    map.putString(CARD_INFO, JsonUtil1.toJson(result));
                    map.putString(CARD_DITIE_CONSUME_LIST, JsonUtil1.toJson(result.getTradeRecords()));
                }
                if (cb != null) {
                    try {
                        cb.invoke(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(TransitException error) {
                Log.i("zzww", "NfcManagerModule::onError: " + error.toString());
                if (cb != null) {
                    try {
                        // Errors reach JS as an empty map rather than an exception, so a missing
                        // cardNo is the failure signal; the error text only goes to the log.
                        cb.invoke(Arguments.createMap());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 查询青岛通NFC数据,小米为旧版本
     *
     * @param brand 手机品牌
     *              isOpen
     * @param cb
     */
    @ReactMethod
    public void getNfcCardInfo(String brand, boolean isOpen, final Callback cb) {
        QdtApplication.getInstance().PHONE_BRAND = brand;
        LogUtil.i(TAG, "getNfcCardInfo==", brand);
        // The Transit branch is taken only when brand is exactly "xiaomi" and Constants.isQdt() is
        // false. It mirrors getNfcCardInfoBySdk and ignores isOpen.
        if (TextUtils.equals(brand, "xiaomi") && !Constants.isQdt()) {
            Transit.getCardInfo(new TransitCallback<Card>() {
                @Override
                public void onSuccess(Card result) {
                    WritableMap map = Arguments.createMap();
                    if (result != null) {
                        map.putString(CARD_NO, result.getCardNo());
                        map.putString(CARD_ID, result.getLogicCardNo());
                        map.putString(CARD_BALANCE, MoneyUtils.fen2Yuan(result.getBalance() + ""));
                        map.putString(PHONE_CARD_KIND, "0016");
                        map.putString(CARD_INFO, JsonUtil1.toJson(result));
                        map.putString(CARD_DITIE_CONSUME_LIST, JsonUtil1.toJson(result.getTradeRecords()));
                    }
                    if (cb != null) {
                        try {
                            cb.invoke(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(TransitException error) {
                    if (cb != null) {
                        try {
                            cb.invoke(Arguments.createMap());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Returning here keeps the service path below from also answering, which would invoke
            // cb a second time.
            return;
        }
        // The third argument is true here and false in nfcCardInfoCharge; isOpen is forwarded
        // unchanged from JS.
        NfcCardOperationService.getInstance().getNfcCardInfo(brand, getReactApplicationContext(), true, isOpen, new NfcCardOperationService.ServiceListener() {

            @Override
            public void callback(NfcCardInfo t) {
                LogUtil.i(TAG, "t==", t);
                WritableMap map = Arguments.createMap();
                // Unlike the Transit path, this map also carries the issuer id, the phone type,
                // the metro consumption value and the off-site consumption records.
                if (t != null) {
                    map.putString(CARD_NO, t.phoneCardNo);
                    map.putString(CARD_ID, t.phoneCardId);
                    map.putString(ISSUERID, t.issuerID);
                    map.putString(CARD_BALANCE, t.phoneMoney);
                    map.putString(CARD_PHONE_TYPE, t.phoneType);
                    map.putString(CARD_DITIE_CONSUME, t.DITIE_QZD_MONEY);
                    map.putString(PHONE_CARD_KIND, t.phoneCardKind);
                    map.putString(CARD_INFO, JsonUtil1.toJson(t));
                    map.putString(CARD_DITIE_CONSUME_LIST, JsonUtil1.toJson(t.consumptionInfos));
                    map.putString(CARD_OFF_SITE_CONSUME_LIST, JsonUtil1.toJson(t.offSiteConsumptionInfos));
                }
                if (cb != null) {
                    try {
                        cb.invoke(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The card info is posted on the default EventBus only after JS has been answered,
                // so native subscribers receive the same NfcCardInfo object; nothing is posted for
                // a null read.
                if (t != null) {
                    EventBus.getDefault().post(t);
                }
                // Shutdown runs for null and non-null results alike, and only after both the
                // callback and the post.
                NfcCardOperationService.getInstance().shutDownService();
            }
        });

    }

    /**
     * 更新华为issueId
     *
     * @param issueId 华为的issueId
     */
    @ReactMethod
    public void changeHWIssueId(String issueId, Callback callback) {
        // Both values are global statics, so every later reader of Constants sees them. For
        // example, "t_vfc_qingdao" sets the channel to "APP-QINGDAO", and any other id sets
        // "APP-QINGDAO-SBK".
        Constants.HW_ISSUEID = issueId;
        Constants.XQ_SOURCE_CHANNEL = Constants.HW_ISSUEID.equals("t_vfc_qingdao") ? "APP-QINGDAO" : "APP-QINGDAO-SBK";

        // The callback echoes the stored id so JS can confirm which value was applied.
        if (callback != null) {
            WritableMap map = Arguments.createMap();
            map.putString(ISSUERID, Constants.HW_ISSUEID);
            callback.invoke(map);
        }
    }

    /**
     * 交通卡充值
     *
     * @param payAmount       充值金额
     * @param payOrderId      支付订单号
     * @param extend          拓展字段(透传)
     * @param brand           手机品牌
     *                        <p>
     *                        cb
     */
    @ReactMethod
    public synchronized void nfcCardInfoCharge(String brand, final String payAmount, final String payOrderId, final String extend, final Callback cb) {
        // synchronized holds the module lock only while this method body runs. Read and write
        // callbacks that run after it returns are outside the lock, so the lock alone does not
        // keep two charges apart.
        LogUtil.i(TAG, "nfcCardInfoCharge==", brand);
        // The logged-in user's getCalling() value becomes the crash-report user id before any card
        // work, so crashes during the charge are tagged with it.
        String userId = ContentManager.getInstance().getUserInfo().getCalling();
        CrashReport.setUserId(userId);
        // The card is read first with both flags false. The phone type and card number from that
        // read decide how the charge is written and to which card.
        NfcCardOperationService.getInstance().getNfcCardInfo(brand, getReactApplicationContext(), false, false, new NfcCardOperationService.ServiceListener() {

            @Override
            public void callback(final NfcCardInfo t) {
                LogUtil.i(TAG, "nfcCardInfoCharge t==", t);
                // A missing card or an empty phoneType cannot be routed, so the charge fails
                // before any write; callBack also shuts the service down.
                if (t == null || TextUtils.isEmpty(t.phoneType)) {
                    callBack(false, "充值失败", cb);
                    return;
                }
                // Only phoneType "2" and "4" have a write route. Any other value, for example "3",
                // falls to default and reports failure.
                switch (t.phoneType) {
                    case "2":
                        // The order is keyed by the card number just read, so the write targets
                        // that card. Success requires a returned card with a non-empty
                        // phoneCardNo.
                        NfcCardOperationService.getInstance().rechargeSmallMi(new OrderHelpInfo(payOrderId, payAmount, t.phoneCardNo), t, new NfcCardOperationService.ServiceListener() {
                            @Override
                            public void callback(NfcCardInfo t) {
                                if (t == null || TextUtils.isEmpty(t.phoneCardNo)) {
                                    callBack(false, "充值失败", cb);
                                    return;
                                }
                                callBack(true, "", cb);
                            }
                        });
                        break;
                    case "4":
                        // The write service's own result flag and description are passed on
                        // unchanged, so on failure JS sees that service's message.
                        HWNfcCardWriteService.getInstance().writeCardInfo(new OrderHelpInfo(payOrderId, payAmount, t.phoneCardNo), new HWNfcCardWriteService.ServiceListener() {
                            @Override
                            public void callback(boolean result, String desc) {
                                LogUtil.i(TAG, "desc==", desc);
                                callBack(result, desc, cb);
                            }
                        });
                        break;
                    default:
                        callBack(false, "充值失败", cb);
                        break;
                }
            }
        });
    }

    /**
     * 检查线上发卡、充值服务是否正常
     *
     * @param cb
     */
    @ReactMethod
    public void checkServiceStatus(final Callback cb) {
        // The HW calls run on the io scheduler and the result is delivered on the main thread.
        // Every exception is caught inside and emitted as a -1/-1 result, so exactly one onNext is
        // sent, or onError when the emitted result is null.
        Observable.create((ObservableOnSubscribe<HWNfcCardHelpUtils.HwResultInfo>) emitter -> {
            try {
                // Issue conditions are checked first. The issuing service status is queried only
                // when that check returns a non-null result with resultCd 0; otherwise the first
                // result is emitted as the answer.
                HWNfcCardHelpUtils.HwResultInfo huaweiHappyCardVersion = HWNfcCardHelpUtils.checkIssueConditions(NfcCardOperationService.getInstance().getHwTransitOpenService());
                if (huaweiHappyCardVersion == null || huaweiHappyCardVersion.resultCd != 0) {
                    emitter.onNext(huaweiHappyCardVersion);
                } else {
                    emitter.onNext(HWNfcCardHelpUtils.checkServiceStatus(NfcCardOperationService.getInstance().getHwTransitOpenService(), "issueCardService"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(new HWNfcCardHelpUtils.HwResultInfo(-1, -1, "华为服务异常，请尝试更新华为钱包"));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HWNfcCardHelpUtils.HwResultInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HWNfcCardHelpUtils.HwResultInfo info) {
                LogUtil.i(TAG, "onNext==", info);
                // resultCd 0 is the only success. On failure the code field carries resultCode
                // converted to text, or "" when info is null.
                if (info == null || info.resultCd != 0) {
                    hwCardCallback(false, getHwErrorDesc(info), info == null ? "" : info.resultCode + "", cb);
                    return;
                }
                hwCardCallback(true, "", "", cb);
            }

            @Override
            public void onError(Throwable e) {
                // onError carries no HwResultInfo, so JS receives the generic message from
                // getHwErrorDesc(null) and an empty code.
                hwCardCallback(false, getHwErrorDesc(null), "", cb);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 检查线上充值服务是否正常
     *
     * @param cb
     */
    @ReactMethod
    public void checkServiceRechargeStatus(final Callback cb) {
        // Same pipeline as checkServiceStatus, but a single query for "rechargeService" with no
        // issue-condition precheck. Exceptions become the fallback result built in the catch, and
        // a null result reaches onError through RxJava 2's create emitter.
        Observable.create((ObservableOnSubscribe<HWNfcCardHelpUtils.HwResultInfo>) emitter -> {
            try {
                emitter.onNext(HWNfcCardHelpUtils.checkServiceStatus(NfcCardOperationService.getInstance().getHwTransitOpenService(), "rechargeService"));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(new HWNfcCardHelpUtils.HwResultInfo(-1, -1, "华为服务异常，请尝试更新华为钱包"));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HWNfcCardHelpUtils.HwResultInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HWNfcCardHelpUtils.HwResultInfo info) {
                LogUtil.i(TAG, "onNext==", info);
                if (info == null || info.resultCd != 0) {
                    hwCardCallback(false, getHwErrorDesc(info), info == null ? "" : info.resultCode + "", cb);
                    return;
                }
                hwCardCallback(true, "", "", cb);
            }

            @Override
            public void onError(Throwable e) {
                hwCardCallback(false, getHwErrorDesc(null), "", cb);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 发卡
     *
     * @param selectMac
     */
    @ReactMethod
    public void issueHwCard(String selectMac, final Callback cb) {
        LogUtil.i(TAG, "issueHwCard==", selectMac);
        // Three steps run in order on the io thread with the same selectMac: preIssueCard,
        // issueCard, then issueCardRecharge. The first step that returns null or a non-zero
        // resultCd is emitted and the later steps are skipped. JS therefore sees one result: the
        // failing step's, or the recharge step's.
        Observable.create((ObservableOnSubscribe<HWNfcCardHelpUtils.HwResultInfo>) emitter -> {
            try {
                HWNfcCardHelpUtils.HwResultInfo info = HWNfcCardHelpUtils.preIssueCard(NfcCardOperationService.getInstance().getHwTransitOpenService(), selectMac);
                if (info == null || info.resultCd != 0) {
                    emitter.onNext(info);
                } else {
                    HWNfcCardHelpUtils.HwResultInfo info1 = HWNfcCardHelpUtils.issueCard(NfcCardOperationService.getInstance().getHwTransitOpenService(), selectMac);
                    if (info1 == null || info1.resultCd != 0) {
                        emitter.onNext(info1);
                    } else {
                        HWNfcCardHelpUtils.HwResultInfo info2 = HWNfcCardHelpUtils.issueCardRecharge(NfcCardOperationService.getInstance().getHwTransitOpenService(), selectMac);
                        emitter.onNext(info2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception from any step becomes this fallback result, whose message differs
                // from the service-check fallback. It does not say which step failed.
                emitter.onNext(new HWNfcCardHelpUtils.HwResultInfo(-1, -1, "华为服务异常，请稍后..."));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HWNfcCardHelpUtils.HwResultInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HWNfcCardHelpUtils.HwResultInfo info) {
                LogUtil.i(TAG, "onNext==", info);
                if (info == null || info.resultCd != 0) {
                    // The same mapping as the service checks: the failing step's resultCode
                    // selects the text through getHwErrorDesc.
                    hwCardCallback(false, getHwErrorDesc(info), info == null ? "" : info.resultCode + "", cb);
                } else {
                    hwCardCallback(true, "", "", cb);
                }
            }

            @Override
            public void onError(Throwable e) {
                hwCardCallback(false, getHwErrorDesc(null), "", cb);
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * 发卡（不充值）
     *
     * @param selectMac
     */
    @ReactMethod
    public void issueHwCardWithoutRecharge(String selectMac, final Callback cb) {
        LogUtil.i(TAG, "issueHwCard==", selectMac);
        // Stops after issueCard. preIssueCard must succeed with resultCd 0 before issueCard runs,
        // and issueCard's result is the answer. No recharge step runs here; hwOpenCardCharge can
        // perform it later with the same selectMac.
        Observable.create((ObservableOnSubscribe<HWNfcCardHelpUtils.HwResultInfo>) emitter -> {
            try {
                HWNfcCardHelpUtils.HwResultInfo info = HWNfcCardHelpUtils.preIssueCard(NfcCardOperationService.getInstance().getHwTransitOpenService(), selectMac);
                if (info == null || info.resultCd != 0) {
                    emitter.onNext(info);
                } else {
                    HWNfcCardHelpUtils.HwResultInfo info1 = HWNfcCardHelpUtils.issueCard(NfcCardOperationService.getInstance().getHwTransitOpenService(), selectMac);
                    emitter.onNext(info1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(new HWNfcCardHelpUtils.HwResultInfo(-1, -1, "华为服务异常，请稍后..."));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HWNfcCardHelpUtils.HwResultInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HWNfcCardHelpUtils.HwResultInfo info) {
                LogUtil.i(TAG, "onNext==", info);
                if (info == null || info.resultCd != 0) {
                    hwCardCallback(false, getHwErrorDesc(info), info == null ? "" : info.resultCode + "", cb);
                } else {
                    hwCardCallback(true, "", "", cb);
                }
            }

            @Override
            public void onError(Throwable e) {
                hwCardCallback(false, getHwErrorDesc(null), "", cb);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 开卡后充值
     *
     * @param selectMac
     */
    @ReactMethod
    public void hwOpenCardCharge(String selectMac, final Callback cb) {
        LogUtil.i(TAG, "hwOpenCardCharge==", selectMac);
        Observable.create((ObservableOnSubscribe<HWNfcCardHelpUtils.HwResultInfo>) emitter -> {
            try {
                // Runs only the recharge step of the issue sequence, and its result is emitted
                // whatever its resultCd.
                HWNfcCardHelpUtils.HwResultInfo info = HWNfcCardHelpUtils.issueCardRecharge(NfcCardOperationService.getInstance().getHwTransitOpenService(), selectMac);
                emitter.onNext(info);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(new HWNfcCardHelpUtils.HwResultInfo(-1, -1, "华为服务异常，请稍后..."));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HWNfcCardHelpUtils.HwResultInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HWNfcCardHelpUtils.HwResultInfo info) {
                LogUtil.i(TAG, "onNext==", info);
                if (info == null || info.resultCd != 0) {
                    hwCardCallback(false, getHwErrorDesc(info), info == null ? "" : info.resultCode + "", cb);
                } else {
                    hwCardCallback(true, "", "", cb);
                }
            }

            @Override
            public void onError(Throwable e) {
                hwCardCallback(false, getHwErrorDesc(null), "", cb);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the result shape shared by all HW calls: result, resultDesc and resultCode. A null cb
     * is skipped. Unlike callBack, this does not call shutDownService.
     */
    private void hwCardCallback(boolean result, String desc, String code, Callback cb) {
        WritableMap map = Arguments.createMap();
        map.putBoolean(RESULT, result);
        map.putString(RESULT_DESC, desc);
        map.putString(RESULT_CODE, code);
        if (cb != null) {
            try {
                cb.invoke(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getHwErrorDesc(HWNfcCardHelpUtils.HwResultInfo haveBindCardInfo) {
        // A null info gives a generic service-error message. Otherwise ErrorCodeMap is asked for
        // resultCode's text: a non-empty mapping wins, and an empty or null one falls back to the
        // service's own resultMsg.
        return (haveBindCardInfo == null ? "华为服务异常，请稍后..." : TextUtils.isEmpty(ErrorCodeMap.getHwErrorDesc(haveBindCardInfo.resultCode)) ? haveBindCardInfo.resultMsg : ErrorCodeMap.getHwErrorDesc(haveBindCardInfo.resultCode));
    }

    /**
     * 获取应用相关信息
     *
     * @param cb 机型、包名、imei、cplc
     */
    @ReactMethod
    public void getApplicationInfo(final Callback cb) {
        // The package name comes from the application held by HttpLibConstants, not from the React
        // context.
        String packageName = HttpLibConstants.getInstance().getmApplication().getPackageName();
        WritableMap map = Arguments.createMap();
        map.putString("machineModel", android.os.Build.MODEL);
        map.putString("packageName", packageName);
        // The IMEI is read through the current activity, which React Native returns as null when
        // no activity is attached.
        map.putString(IMEI, MobileInfoUtils.getImei(getCurrentActivity()));

        try {
            // The CPLC query runs synchronously on the calling thread, unlike the HW calls above
            // that move to the io scheduler. The CPLC key is added only when the query returns
            // resultCd 0 with data, so a failure leaves the key out while the other fields are
            // still returned.
            HWNfcCardHelpUtils.CplcInfo info = HWNfcCardHelpUtils.queryCplc(NfcCardOperationService.getInstance().getHwTransitOpenService());
            if (info != null && info.resultCd == 0 && info.data != null) {
                Map<String, String> cplcMap = new HashMap<>();
                cplcMap.put("cplc", info.data.cplc);
                map.putString(CPLC, info.data.cplc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cb != null) {
            try {
                cb.invoke(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the result shape for charges: writeResult and writeResultDesc. Every charge outcome
     * in nfcCardInfoCharge goes through here, so the service is shut down after each charge once
     * JS has been answered, including failures before any write.
     */
    private void callBack(boolean result, String desc, Callback cb) {
        LogUtil.i(TAG, "result==", result, "=desc=", desc);
        WritableMap map = Arguments.createMap();
        map.putBoolean(CARD_WRITE_RESULT, result);
        map.putString(CARD_WRITE_RESULT_DESC, desc);
        if (cb != null) {
            try {
                cb.invoke(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NfcCardOperationService.getInstance().shutDownService();
    }

    @Nonnull
    @Override
    public String getName() {
        // React Native exposes the module to JS under this name, so JS lookups such as
        // NativeModules.NfcManagerModule depend on TAG keeping its value.
        return TAG;
    }
}
