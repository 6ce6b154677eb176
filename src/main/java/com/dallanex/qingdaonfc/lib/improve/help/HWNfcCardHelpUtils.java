/*
 * Wraps calls to a transit card service binder (IHwTransitOpenService) for the phone's NFC card:
 * finding which issuer ID is open, reading balance, card numbers, metro status and a monthly
 * amount, reading transaction records, checking service and issue conditions, querying CPLC, and
 * pre-issuing, issuing and recharging a card for an order. Every call sends parameters as a map or
 * issuer ID and gets back JSON text, which JsonUtil1 parses into HwResultInfo or its subclasses.
 * Shared static state ties the steps together: getHWIssuerId caches the open card in
 * Constants.issuerIdInfo and sets Constants.HW_ISSUEID, and readCardInfo may set HW_ISSUEID by
 * probing. Every later method reads HW_ISSUEID, so these methods rely on an earlier lookup having
 * set it.
 */
package com.dallanex.qingdaonfc.lib.improve.help;

import android.os.RemoteException;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.huawei.nfc.sdk.service.IHwTransitOpenService;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.http.model.ConsumptionInfo;
import com.dallanex.qingdaonfc.lib.http.model.HWReadCardInfoResponse;
import com.dallanex.qingdaonfc.lib.http.model.TransRecord;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.GetVersionUtils;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil1;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 华为手机NFC与手机通信工具类
 */
public class HWNfcCardHelpUtils {

    private static final String TAG = "HWNfcCardHelpUtils";
    /**
     * Package whose version code checkIssueConditions reads to choose between the two
     * issue-condition calls.
     */
    private static final String HW_WALLET_PACKAGE = "com.huawei.wallet";
    /**
     * Version code threshold. At or above it, checkIssueConditions uses the map-based call that
     * returns JSON; below it, the older call that returns an int.
     */
    private static final int HW_WALLET_VERSION = 801113000;

    /**
     * Common envelope that service JSON replies are parsed into. The two codes are kept in
     * separate fields, and subclasses fix the type of data.
     */
    public static class HwResultInfo<T> {
        public int resultCd; // 返回码(华为定义)
        public int resultCode; // 返回码（卡片定义）
        public String resultMsg; // 返回结果，json格式
        public T data; // 返回结果

        public HwResultInfo(int resultCd, int resultCode, String resultMsg) {
            this.resultCd = resultCd;
            this.resultCode = resultCode;
            this.resultMsg = resultMsg;
        }
    }

    /**
     * One card entry from the getCardList reply. getHWIssuerId caches only an entry whose status
     * is 0.
     */
    public static class IssueidRes {
        public int status; // 0开通，1不存在，2异常
        public String cardNo;
        public String logicCardNo;
        public String issuerID;
        public String aid;
    }

    /**
     * A concrete subclass gives a Class-based JSON parser a superclass with T fixed to
     * List<IssueidRes>, so data can be read as typed entries rather than untyped maps.
     */
    public static class IssueidInfo extends HwResultInfo<List<IssueidRes>> {
        public IssueidInfo(int resultCd, int resultCode, String resultMsg) {
            super(resultCd, resultCode, resultMsg);
        }
    }

    public static class CplcInfo extends HwResultInfo<Cplc> {
        public CplcInfo(int resultCd, int resultCode, String resultMsg) {
            super(resultCd, resultCode, resultMsg);
        }
    }

    /**
     * Payload shape of the queryCplc reply, read through CplcInfo.
     */
    public static class Cplc {
        public String cplc;
        public String walletVersionCode;
        public String seid;
    }

    /**
     * 获取卡片开通状态
     */
    public static IssueidRes getHWIssuerId(IHwTransitOpenService iHwTransitOpenService) {
        LogUtil.i(TAG, "getHWIssueId");
        // Once an open card has been cached, later calls return it without contacting the service,
        // for as long as the static field holds a value.
        if (Constants.issuerIdInfo != null) {
            LogUtil.i(TAG, "getHWIssueId" + GsonUtils.toJson(Constants.issuerIdInfo));
            return Constants.issuerIdInfo;
        }
        // A null service with nothing cached yields null, which readCardInfo treats as the signal
        // to probe known issuer IDs.
        if (iHwTransitOpenService == null) {
            return null;
        }
        LogUtil.i(TAG, "获取卡片开通状态");
        Map<String, String> mapParams = new HashMap<String, String>();
        // The appID value depends on which build Constants.isQdt() reports.
        mapParams.put("appID", Constants.isQdt() ? "900086000034757889" : "APP-QINGDAO");
        LogUtil.i(TAG, "getCardList入参", GsonUtils.toJson(mapParams));
        try {
            // A null reply skips parsing and falls through to the final return, which is still
            // null when nothing was cached before.
            String result = iHwTransitOpenService.doAction("getCardList", mapParams);
            LogUtil.i(TAG, "getCardList==result==", result);
            if (null != result) {
                IssueidInfo issueidInfo = JsonUtil1.fromJson(result, IssueidInfo.class);
                // Each non-null reply is posted to crash reporting as a handled exception, tagged
                // with the user's getCalling() value, so that the raw card list is recorded.
                CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "获取卡片开通状态getCardList：" + result));
                // Takes the first entry with status 0. For data [status 1, status 0 with issuerID
                // X], the second entry is cached and HW_ISSUEID becomes X. With no status-0 entry
                // the cache stays null.
                if (issueidInfo.resultCode == 0 && issueidInfo.data != null && issueidInfo.data.size() > 0) {
                    for (IssueidRes issueid : issueidInfo.data) {
                        if (issueid.status == 0) {
                            Constants.issuerIdInfo = issueid;
                            Constants.HW_ISSUEID = issueid.issuerID;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and reported but not rethrown, so the caller gets whatever the
            // cache holds.
            e.printStackTrace();
            LogUtil.i(TAG, "getCardList" + e.getMessage());
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "异常：" + e.getMessage()));
        }

        return Constants.issuerIdInfo;
    }

    /**
     * 读卡信息
     */
    public static NfcCardInfo readCardInfo(IHwTransitOpenService iHwTransitOpenService) throws Exception {
        // Returned from every early exit, so callers get an object with default fields rather than
        // null.
        NfcCardInfo nfcCardInfo = new NfcCardInfo();
        if (iHwTransitOpenService == null) {
            return nfcCardInfo;
        }

        IssueidRes issueid = getHWIssuerId(iHwTransitOpenService);
        if (issueid == null) {
            // 未取到开通状态时，逐个尝试已知的issuerID
            List<String> issuerIdList = new ArrayList<>();
            issuerIdList.add("t_vfc_qingdao");
            issuerIdList.add("t_vfc_qd_sbk");
            LogUtil.i(TAG, "issuerIdList 开始循环获取issuerID=");
            for (String issuerID : issuerIdList) {
                try {
                    String banlanceRes = iHwTransitOpenService.queryTrafficCardInfo(issuerID, 0x03);
                    LogUtil.i(TAG, issuerID + "-issuerIdList 开始循环获取banlanceRes=" + banlanceRes);
                    if (!TextUtils.isEmpty(banlanceRes)) {
                        HWReadCardInfoResponse readCardInfoResponse = JsonUtil1.fromJson(banlanceRes, HWReadCardInfoResponse.class);
                        if (readCardInfoResponse != null && "0".equals(readCardInfoResponse.getResultCd())) {
                            Constants.HW_ISSUEID = issuerID;
                            nfcCardInfo.issuerID = issuerID;
                            LogUtil.i(TAG, "issuerIdList 读卡成功issuerID=" + issuerID);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, "issuerIdList 读卡异常" + e.getMessage());
                }
            }
        } else {
            // HW_ISSUEID is not reassigned here because getHWIssuerId set it when it cached this
            // entry.
            nfcCardInfo.issuerID = issueid.issuerID;
        }
        // Derived from HW_ISSUEID rather than nfcCardInfo.issuerID: "t_vfc_qingdao" gives
        // "APP-QINGDAO", and any other ID gives "APP-QINGDAO-SBK".
        Constants.XQ_SOURCE_CHANNEL = Constants.HW_ISSUEID.equals("t_vfc_qingdao") ? "APP-QINGDAO" : "APP-QINGDAO-SBK";
        LogUtil.i(TAG, "读卡信息开始issuerID："+ Constants.HW_ISSUEID);
        // 读金融卡
        String financialCardRes = "";
        // 地铁信息
        String metroCardRes = "";
        try {
            // The combined mask is 0x07. If this call throws, the mode-0x10 call is skipped and
            // both replies stay as empty strings. The exception is logged and reported but not
            // rethrown.
            financialCardRes = iHwTransitOpenService.queryTrafficCardInfo(Constants.HW_ISSUEID, 0x01 | 0x02 | 0x04);
            LogUtil.i(TAG, "queryTrafficCardInfo读卡信息结束进出站0x010204：" + financialCardRes);
            metroCardRes = iHwTransitOpenService.queryTrafficCardInfo(Constants.HW_ISSUEID, 0x10);
            LogUtil.i(TAG, "queryTrafficCardInfo读卡信息结束0x10" + metroCardRes);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "读卡异常" + e.getMessage());
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "异常：" + e.getMessage()));
        }

        // Only a null reply stops here. An empty string left by the catch still goes on to
        // parsing.
        if (null == financialCardRes) {
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "nfc读取信息为空："));
            return nfcCardInfo;
        }
        HWReadCardInfoResponse readCardInfoResponse = JsonUtil1.fromJson(financialCardRes, HWReadCardInfoResponse.class);
        // A resultCd of "0" marks success. phoneType "4" is set then, and "5" on any other
        // outcome. Each card value is written both to the returned object and to the matching
        // QdtApplication field.
        if (readCardInfoResponse != null && "0".equals(readCardInfoResponse.getResultCd())) {
            HWReadCardInfoResponse.HWCardInfo uCardInfo = readCardInfoResponse.getData();

            nfcCardInfo.phoneType = "4";
            QdtApplication.getInstance().PHONE_TYPE = "4";
            QdtApplication.getInstance().PHONE_MONEY = uCardInfo.getBalance();
            nfcCardInfo.phoneMoney = uCardInfo.getBalance();
            QdtApplication.getInstance().PHONE_CARD_NO = uCardInfo.getCardNo();
            nfcCardInfo.phoneCardNo = uCardInfo.getCardNo();
            nfcCardInfo.logicCardNo = uCardInfo.getLogicCardNo();
            // The card ID is derived from the logical card number by CardNoUtils, once for the
            // application field and once for the result.
            QdtApplication.getInstance().PHONE_CARD_ID = CardNoUtils.getCardId(uCardInfo.getLogicCardNo());
            nfcCardInfo.phoneCardId = CardNoUtils.getCardId(uCardInfo.getLogicCardNo());
            nfcCardInfo.phoneCardKind = "0016";
            QdtApplication.getInstance().PHONE_CARD_KIND = "0016";
            // The mode-0x10 reply is parsed only on the success path. Its metroStatus "0", "1" and
            // "2" map to a code and a display label, and any other value leaves both fields at
            // their defaults.
            HWReadCardInfoResponse metroRes = JsonUtil1.fromJson(metroCardRes, HWReadCardInfoResponse.class);
            if (metroRes != null && "0".equals(metroRes.getResultCd())) {
                HWReadCardInfoResponse.HWCardInfo metroCardInfo = metroRes.getData();
                if (!StringUtil.isEmpty(metroCardInfo.getMetroStatus())) {
                    switch (metroCardInfo.getMetroStatus()) {
                        case "0":
                            nfcCardInfo.DITIE_QZD_CARD_STATC = "0";
                            nfcCardInfo.DITIE_QZD_CARD_STATC_name = "——";
                            break;
                        case "1":
                            nfcCardInfo.DITIE_QZD_CARD_STATC = "1";
                            nfcCardInfo.DITIE_QZD_CARD_STATC_name = "已进站";
                            break;
                        case "2":
                            nfcCardInfo.DITIE_QZD_CARD_STATC = "2";
                            nfcCardInfo.DITIE_QZD_CARD_STATC_name = "已出站";
                            break;
                    }
                }
            }
        } else {
            nfcCardInfo.phoneType = "5";
            // A failure whose resultCd is "10201" is not reported. Any other failure, or an
            // unparsable reply, is posted to crash reporting with the raw reply text.
            if (readCardInfoResponse == null || !TextUtils.equals("10201", readCardInfoResponse.getResultCd())) {
                CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "nfc读取信息：" + financialCardRes));
            }
        }

        // This query runs whether or not the card read succeeded. It sits outside any try, so a
        // remote failure here propagates to the caller.
        String cityinfo = iHwTransitOpenService.queryTrafficCardInfo(Constants.HW_ISSUEID, 0xFF);
        LogUtils.e("queryTrafficCardInfo读卡信息结束0xff" + cityinfo);
        HWReadCardInfoResponse cityRes = JsonUtil1.fromJson(cityinfo, HWReadCardInfoResponse.class);

        if (cityRes != null && "0".equals(cityRes.getResultCd())) {
            try {
                // The monthly value is divided by 100. For example, "1250" becomes 12.5 and is
                // stored as "12.5". A parse failure or a missing nested object is caught and
                // leaves DITIE_QZD_MONEY unset.
                double Mcustmoney = MoneyUtils.parserString(cityRes.getData().getCustInfo().getMonthcustmoney()) / 100.0;
                nfcCardInfo.DITIE_QZD_MONEY = Mcustmoney + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return nfcCardInfo;
    }


    /**
     * 读卡信息 地铁消费结果
     */
    public static List<ConsumptionInfo> readDitieConsumeList(IHwTransitOpenService iHwTransitOpenService) throws Exception {

        List<ConsumptionInfo> consumptionInfoList = new ArrayList<>();
        if (iHwTransitOpenService == null) {
            return consumptionInfoList;
        }
        LogUtils.e("读卡信息开始0x01 | 0x02 | 0x04 | 0x08");
        // Reads the issuer set by an earlier lookup. The mask here is 0x0F, which adds 0x08 to the
        // flags used in readCardInfo.
        String financialCardRes = iHwTransitOpenService.queryTrafficCardInfo(Constants.HW_ISSUEID, 0x01 | 0x02 | 0x04 | 0x08);
        LogUtils.e("读卡信息结束0x01 | 0x02 | 0x04 | 0x08" + financialCardRes);
        HWReadCardInfoResponse readCardInfoResponse = JsonUtil1.fromJson(financialCardRes, HWReadCardInfoResponse.class);
        LogUtils.e("response卡信息：" + readCardInfoResponse.toString());
        // Records are converted only when resultCd is "0". Otherwise, or when no records exist,
        // the list comes back empty.
        if ("0".equals(readCardInfoResponse.getResultCd())) {
            HWReadCardInfoResponse.HWCardInfo uCardInfo = readCardInfoResponse.getData();
            LogUtils.e("HWCardInfo卡信息：" + uCardInfo.toString());
            ArrayList<TransRecord> transRecords = uCardInfo.getTransRecords();
            if (transRecords != null && transRecords.size() > 0) {
                for (int i = 0; i < transRecords.size(); i++) {
                    ConsumptionInfo consumptionInfo = new ConsumptionInfo();
                    // Time is left blank and the date is formatted from transDate by DateUtil.
                    // Amount and type are copied as given, and the order of the records is kept.
                    consumptionInfo.setTime("");
                    consumptionInfo.setDate(DateUtil.formatDateAndTime(transRecords.get(i).getTransDate()));
                    consumptionInfo.setAmount(transRecords.get(i).getTransAmount());
                    consumptionInfo.setTradeType(transRecords.get(i).getTransType());

                    consumptionInfoList.add(consumptionInfo);
                }
            }
        }

        return consumptionInfoList;
    }


    /**
     * 检查华为服务状态
     */
    public static HwResultInfo checkServiceStatus(IHwTransitOpenService iHwTransitOpenService, String serviceType) throws RemoteException {
        if (iHwTransitOpenService == null) {
            return null;
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        // serviceType is forwarded to the service under the key serviceID.
        mapParams.put("issuerID", Constants.HW_ISSUEID);
        mapParams.put("serviceID", serviceType);
        LogUtil.i(TAG, "checkServiceStatus 入参", GsonUtils.toJson(mapParams));
        String result = iHwTransitOpenService.checkServiceStatus(mapParams);
        LogUtil.i(TAG, "checkServiceStatus==result==", result);
        // The reply is parsed into the raw HwResultInfo class, so data is not typed.
        HwResultInfo resultInfo = JsonUtil1.fromJson(result, HwResultInfo.class);
        // An unparsable reply becomes resultCd -1 with a user-facing message. A null service
        // returns null instead, so callers must check for both.
        if (null == resultInfo) {
            return new HwResultInfo<String>(-1, 0, "华为服务异常，请升级华为钱包APP或致电客服950800");
        } else {
            return resultInfo;
        }
    }

    /**
     * Asks whether a card can be issued for HW_ISSUEID, picking the service call by the installed
     * wallet app's version code.
     */
    public static HwResultInfo checkIssueConditions(IHwTransitOpenService iHwTransitOpenService) throws RemoteException {
        if (iHwTransitOpenService == null) {
            return null;
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("issuerID", Constants.HW_ISSUEID);
        String result;
        int hwWalletVersion = GetVersionUtils.getApplicationVersionCode(HW_WALLET_PACKAGE);
        LogUtil.i(TAG, "hwWalletVersion==", hwWalletVersion);
        // For example, version code 801112999 is below the threshold and takes the int-returning
        // path.
        if (hwWalletVersion >= HW_WALLET_VERSION) {
            // 高版本
            LogUtil.i(TAG, "checkIssueConditions入参", GsonUtils.toJson(mapParams));
            result = iHwTransitOpenService.checkIssueConditions(mapParams);
            LogUtil.i(TAG, "checkIssueConditions=result==", result);
            HwResultInfo resultInfo = JsonUtil1.fromJson(result, HwResultInfo.class);
            if (null == resultInfo) {
                return new HwResultInfo<String>(-1, 0, "华为服务异常，请升级华为钱包APP或致电客服950800");
            } else {
                return resultInfo;
            }
        } else {
            // 低版本
            int resultInfo = iHwTransitOpenService.checkIssueCardConditions(Constants.HW_ISSUEID);
            LogUtil.i(TAG, "checkIssueConditions=result==", resultInfo);
            // The single int is copied into both resultCd and resultCode with an empty message, so
            // callers see the same code in either field.
            return new HwResultInfo<String>(resultInfo, resultInfo, "");
        }
    }

    public static CplcInfo queryCplc(IHwTransitOpenService iHwTransitOpenService) throws RemoteException {
        if (iHwTransitOpenService == null) {
            return null;
        }
        String result;
        result = iHwTransitOpenService.queryCplc();
        LogUtil.i(TAG, "queryCplc=result==", result);
        // There is no fallback here. Whatever the parser returns for the reply, including null,
        // goes straight to the caller.
        return JsonUtil1.fromJson(result, CplcInfo.class);
    }

    /**
     * 预下载卡
     */
    public static HwResultInfo preIssueCard(IHwTransitOpenService iHwTransitOpenService, String orderId) throws RemoteException {
        if (iHwTransitOpenService == null) {
            return null;
        }
        // Only one of spID or appID is sent, chosen by isQdt(), along with the issuer, the order
        // number and operation "1". issueCard and issueCardRecharge build the same map.
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("issuerID", Constants.HW_ISSUEID);
        if (Constants.isQdt()) {
            mapParams.put("spID", "900086000034757889");
        } else {
            mapParams.put("appID", "APP-QINGDAO");
        }
        mapParams.put("orderNo", orderId);
        mapParams.put("operation", "1");
        LogUtil.i(TAG, "preIssueCard 入参", GsonUtils.toJson(mapParams));
        String result = iHwTransitOpenService.preIssueCard(mapParams);
        LogUtil.i(TAG, "preIssueCard==", result);
        // The parsed reply is returned without a fallback, and a RemoteException from the call
        // propagates to the caller.
        return JsonUtil1.fromJson(result, HwResultInfo.class);
    }

    /**
     * 下载卡
     */
    public static HwResultInfo issueCard(IHwTransitOpenService iHwTransitOpenService, String orderId) throws RemoteException {
        if (iHwTransitOpenService == null) {
            return null;
        }
        Map<String, String> mapParams = new HashMap<String, String>();
        // Uses the same issuer and order parameters as preIssueCard, so the same order ID links
        // the pre-issue and issue steps.
        mapParams.put("issuerID", Constants.HW_ISSUEID);
        if (Constants.isQdt()) {
            mapParams.put("spID", "900086000034757889");
        } else {
            mapParams.put("appID", "APP-QINGDAO");
        }
        mapParams.put("orderNo", orderId);
        mapParams.put("operation", "1");
        LogUtil.i(TAG, "issueCard 入参", GsonUtils.toJson(mapParams));
        String result = iHwTransitOpenService.issueCard(mapParams);
        LogUtil.i(TAG, "issueCard==", result);
        return JsonUtil1.fromJson(result, HwResultInfo.class);
    }

    /**
     * 充值
     */
    public static HwResultInfo issueCardRecharge(IHwTransitOpenService iHwTransitOpenService, String orderId) throws RemoteException {
        if (iHwTransitOpenService == null) {
            return null;
        }
        // Same parameters as issueCard, plus retry "0".
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("issuerID", Constants.HW_ISSUEID);
        if (Constants.isQdt()) {
            mapParams.put("spID", "900086000034757889");
        } else {
            mapParams.put("appID", "APP-QINGDAO");
        }
        mapParams.put("orderNo", orderId);
        mapParams.put("operation", "1");
        mapParams.put("retry", "0");
        LogUtil.i(TAG, "recharge 入参", GsonUtils.toJson(mapParams));
        String result;
        LogUtil.i(TAG, "写卡信息开始");
        LogUtil.i(TAG, "=========start recharge============" + orderId);
        // The remote call is not wrapped, so a RemoteException reaches the caller before anything
        // is parsed.
        result = iHwTransitOpenService.recharge(mapParams);
        LogUtil.i(TAG, "recharge Result : " + result);
        CrashReport.postCatchedException(new Exception(ContentManager.getInstance().getUserInfo().getCalling() + " 华为充值：" + "result"));
        return JsonUtil1.fromJson(result, HwResultInfo.class);
    }
}
