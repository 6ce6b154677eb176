/*
 * Deletes a transit card through a platform service chosen by device brand. The public entry point
 * tests brands in a fixed order and routes to a per-brand method. That method forwards to one
 * shared implementation, with some arguments replaced by null. The implementation wraps the order
 * data in an extra map, calls the service, logs the raw response and turns it into a Boolean or a
 * TransitException.
 */
package com.elterix.transit.oem.card;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class DeleteCardApi {

    /**
     * The constructor is private, so only the static methods are used.
     */
    private DeleteCardApi() {}

    /**
     * SneakyThrows lets the TransitException thrown here and below escape without a throws clause.
     * Xiaomi passes no akp. Oppo, Vivo, Honor and Meizu pass neither logicCardNo nor orderData.
     * Samsung and Huawei pass all of them. A brand that matches none of the checks gets the
     * unsupported-device exception.
     */
    @SneakyThrows
    public static Boolean deleteCard(AppInfo appInfo, String issuerId, String akp, String logicCardNo,
                                     String orderData) {
        if (CoreUtils.isXiaomi()) {
            return deleteCardInXiaomi(appInfo, issuerId, logicCardNo, orderData);
        } else if (CoreUtils.isOppo()) {
            return deleteCardInOppo(appInfo, issuerId, akp);
        } else if (CoreUtils.isVivo()) {
            return deleteCardInVivo(appInfo, issuerId, akp);
        } else if (CoreUtils.isSamsung()) {
            return deleteCardInSamsung(appInfo, issuerId, akp, logicCardNo, orderData);
        }else if (CoreUtils.isHonor()){
            return deleteCardInHonor(appInfo,issuerId,akp);
        }else if (CoreUtils.isHuawei()){
            return deleteCardInHuawei(appInfo,issuerId,akp,logicCardNo,orderData);
        }else if (CoreUtils.isMeizu()){
            return deleteCardInMeizu(appInfo,issuerId,akp);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    private static Boolean deleteCardInXiaomi(AppInfo appInfo, String issuerId, String logicCardNo,
                                              String orderData) throws TransitException {
        return deleteCardImpl(appInfo, issuerId, null, logicCardNo, orderData);
    }

    private static Boolean deleteCardInOppo(AppInfo appInfo, String issuerId, String akp) throws TransitException {
        return deleteCardImpl(appInfo, issuerId, akp, null, null);
    }

    private static Boolean deleteCardInVivo(AppInfo appInfo, String issuerId, String akp) throws TransitException {
        return deleteCardImpl(appInfo, issuerId, akp, null, null);
    }

    private static Boolean deleteCardInSamsung(AppInfo appInfo, String issuerId, String akp,
                                               String logicCardNo, String orderData) throws TransitException {
        return deleteCardImpl(appInfo, issuerId, akp, logicCardNo, orderData);
    }

    private static Boolean deleteCardInHonor(AppInfo appInfo, String issuerId, String akp) throws TransitException {
        return deleteCardImpl(appInfo, issuerId, akp, null, null);
    }

    private static Boolean deleteCardInHuawei(AppInfo appInfo, String issuerId, String akp, String logicCardNo,
                                              String orderData) throws TransitException {
        return deleteCardImpl(appInfo, issuerId, akp, logicCardNo, orderData);
    }

    private static Boolean deleteCardInMeizu(AppInfo appInfo, String issuerId, String akp) throws TransitException {
        return deleteCardImpl(appInfo, issuerId, akp, null, null);
    }

    /**
     * Non-null orderData is sent to the service under the key cardNo in the extra map. When
     * orderData is null, the extra map is null as well.
     */
    private static Boolean deleteCardImpl(AppInfo appInfo, String issuerId, String akp,
                                          String logicCardNo, String orderData) throws TransitException {
        Map<String, String> extra = null;
        if (orderData != null) {
            extra = new HashMap<>();
            extra.put("cardNo", orderData);
        }

        String result = TransitServiceLoader.getService().deleteCard(appInfo, issuerId, akp, logicCardNo,
                extra);

        // The response text is logged before parsing, so the payload is still recorded when the
        // JSON turns out to be malformed.
        TransitLogger.d(result);

        try {
            Type type = new TypeToken<TransitResult<String>>(){}.getType();
            TransitResult transitResult = (TransitResult) GsonUtils.fromJson(result, type);
            // A non-OK status becomes code 10061 with the service message. An OK status without
            // data and malformed JSON both become the error-response exception.
            if (transitResult.isOemOK()) {
                Boolean ret = (Boolean) transitResult.toOemOkResult().toOemOkResult().getData();
                if (ret != null) {
                    return ret;
                } else {
                    throw TransitException.errorResponseException();
                }
            } else {
                throw new TransitException(10061, transitResult.getMessage());
            }
        } catch (JsonSyntaxException e) {
            throw TransitException.errorResponseException();
        }
    }

}
