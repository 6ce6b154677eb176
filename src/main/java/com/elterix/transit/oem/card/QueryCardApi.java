/*
 * Reads transit card data from a platform service chosen by device brand. Card info and trade
 * records share one private method. It sends a query type, 7 for info and 15 for trade records,
 * and parses the response into a Card, mapping failure statuses to distinct TransitException
 * codes. A separate card list query, available only on Honor and Huawei, parses the response into
 * CardStatus entries and treats an empty list like a missing card.
 */
package com.elterix.transit.oem.card;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;

import java.lang.reflect.Type;
import java.util.List;

import lombok.SneakyThrows;

public class QueryCardApi {

    private QueryCardApi(){}

    /**
     * Oppo and Vivo ignore orderData and send null, while the other five brands pass it on. Every
     * brand sends query type 7.
     */
    @SneakyThrows
    public static Card queryCardInfo(AppInfo appInfo, String orderData) {
        if (CoreUtils.isXiaomi()) {
            return queryCardInfoInXiaomi(appInfo, orderData);
        } else if (CoreUtils.isOppo()) {
            return queryCardInfoInOppo(appInfo);
        } else if (CoreUtils.isVivo()) {
            return queryCardInfoInVivo(appInfo);
        } else if (CoreUtils.isSamsung()) {
            return queryCardInfoInSamsung(appInfo, orderData);
        } else if (CoreUtils.isHonor()){
            return queryCardInfoInHonor(appInfo,orderData);
        } else if (CoreUtils.isHuawei()){
            return queryCardInfoInHuawei(appInfo,orderData);
        }else if (CoreUtils.isMeizu()){
            return queryCardInfoInMeizu(appInfo,orderData);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    /**
     * Routes brands the same way as queryCardInfo, including dropping orderData on Oppo and Vivo,
     * but sends query type 15. The parsed Card is returned whole, including its tradeRecords list.
     */
    @SneakyThrows
    public static Card queryCardTradeRecord(AppInfo appInfo, String orderData) {
        if (CoreUtils.isXiaomi()) {
            return queryCardTradeRecordInXiaomi(appInfo, orderData);
        } else if (CoreUtils.isOppo()) {
            return queryCardTradeRecordInOppo(appInfo);
        } else if (CoreUtils.isVivo()) {
            return queryCardTradeRecordInVivo(appInfo);
        } else if (CoreUtils.isSamsung()) {
            return queryCardTradeRecordInSamsung(appInfo, orderData);
        } else if (CoreUtils.isHonor()){
            return queryCardTradeRecordInHonor(appInfo,orderData);
        }else if (CoreUtils.isHuawei()){
            return queryCardTradeRecordInHuawei(appInfo,orderData);
        }else if (CoreUtils.isMeizu()){
            return queryCardTradeRecordInMeizu(appInfo,orderData);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    /**
     * Each per-brand wrapper fixes two things: the query type, and whether orderData is kept or
     * replaced by null.
     */
    private static Card queryCardInfoInXiaomi(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 7);
    }

    private static Card queryCardInfoInOppo(AppInfo appInfo) throws TransitException {
        return queryCardInfo(appInfo, null, 7);
    }

    private static Card queryCardInfoInVivo(AppInfo appInfo) throws TransitException {
        return queryCardInfo(appInfo, null, 7);
    }

    private static Card queryCardInfoInSamsung(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 7);
    }

    private static Card queryCardInfoInHonor(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 7);
    }

    private static Card queryCardInfoInHuawei(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 7);
    }

    private static Card queryCardInfoInMeizu(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 7);
    }

    /**
     * The trade-record wrappers mirror the info wrappers above and differ only in using query type
     * 15.
     */
    private static Card queryCardTradeRecordInXiaomi(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 15);
    }

    private static Card queryCardTradeRecordInOppo(AppInfo appInfo) throws TransitException {
        return queryCardInfo(appInfo, null, 15);
    }

    private static Card queryCardTradeRecordInVivo(AppInfo appInfo) throws TransitException {
        return queryCardInfo(appInfo, null, 15);
    }

    private static Card queryCardTradeRecordInSamsung(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 15);
    }

    private static Card queryCardTradeRecordInHonor(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 15);
    }

    private static Card queryCardTradeRecordInHuawei(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 15);
    }
    private static Card queryCardTradeRecordInMeizu(AppInfo appInfo, String orderData) throws TransitException {
        return queryCardInfo(appInfo, orderData, 15);
    }

    /**
     * Returns the parsed Card when the status is OK and data is present. Failures are checked in
     * order: a missing card gives 10062 with a fixed message, a status flagged to show error tips
     * gives 11000 with the service message, and anything else gives 10064. An OK status with no
     * data and malformed JSON both give the error-response exception.
     */
    private static Card queryCardInfo(AppInfo appInfo, String orderData, int queryType) throws TransitException {
        String result = TransitServiceLoader.getService().queryCardInfo(appInfo, orderData, queryType);

        try {
            Type type = new TypeToken<TransitResult<Card>>(){}.getType();
            TransitResult<Card> transitResult = (TransitResult<Card>) GsonUtils.fromJson(result, type);
            if (transitResult.isOemOK()) {
                if (transitResult.getData() != null) {
                    return transitResult.getData();
                } else {
                    throw TransitException.errorResponseException();
                }
            } else {
                if (transitResult.noCardExist()) {
                    throw new TransitException(10062, "尚未开通交通卡");
                } else if (transitResult.isShowErrorTips()) {
                    throw new TransitException(11000, transitResult.getMessage());
                } else {
                    throw new TransitException(10064, transitResult.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            throw TransitException.errorResponseException();
        }
    }

    /**
     * Only Honor and Huawei are supported; Xiaomi, Oppo, Vivo, Samsung, Meizu and any other brand
     * get the unsupported-device exception.
     */
    @SneakyThrows
    public static List<CardStatus> queryCardList(AppInfo appInfo, String issuerId){
        if (CoreUtils.isHonor()){
            return queryCardListInHonor(appInfo,issuerId);
        }else if (CoreUtils.isHuawei()){
            return queryCardListInHuawei(appInfo,issuerId);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    /**
     * An OK status with an empty list is reported as 10062, the same code as a missing card, so a
     * returned list holds at least one CardStatus. Non-OK statuses other than a missing card map
     * to 11000, whether or not error tips are flagged.
     */
    private static List<CardStatus> queryCardListInHonor(AppInfo appInfo, String issuerId) throws TransitException {
        String result = TransitServiceLoader.getService().getCardList(appInfo, issuerId);
        try {
            Type type = new TypeToken<TransitResult<List<CardStatus>>>(){}.getType();
            TransitResult<List<CardStatus>> transitResult =
                    (TransitResult<List<CardStatus>>) GsonUtils.fromJson(result, type);
            if (transitResult.isOemOK()) {
                    if (transitResult.getData().size()>0) {
                        return transitResult.getData();
                    } else {
                        throw new TransitException(10062, "尚未开通交通卡");
                    }
                } else {
                    if (transitResult.noCardExist()) {
                        throw new TransitException(10062, "尚未开通交通卡");
                    } else if (transitResult.isShowErrorTips()) {
                        throw new TransitException(11000, transitResult.getMessage());
                    } else {
                        throw new TransitException(11000, transitResult.getMessage());
                    }
                }
        } catch (JsonSyntaxException e) {
            throw TransitException.errorResponseException();
        }
    }

    /**
     * Uses the same logic and the same getCardList service method as the Honor version; only the
     * brand check that routes here differs.
     */
    private static List<CardStatus> queryCardListInHuawei(AppInfo appInfo, String issuerId) throws TransitException {
        String result = TransitServiceLoader.getService().getCardList(appInfo,issuerId);
        try {
            Type type = new TypeToken<TransitResult<List<CardStatus>>>(){}.getType();
            TransitResult<List<CardStatus> >transitResult =
                    (TransitResult<List<CardStatus>>) GsonUtils.fromJson(result, type);
            if (transitResult.isOemOK()) {
                    if (transitResult.getData().size()>0) {
                        return transitResult.getData();
                    } else {
                        throw new TransitException(10062, "尚未开通交通卡");
                    }
                } else{
                if (transitResult.noCardExist()) {
                    throw new TransitException(10062, "尚未开通交通卡");
                } else if (transitResult.isShowErrorTips()) {
                    throw new TransitException(11000, transitResult.getMessage());
                } else {
                    throw new TransitException(11000, transitResult.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            throw TransitException.errorResponseException();
        }
    }
}
