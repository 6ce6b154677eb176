/*
 * Recharges a transit card through a platform service chosen by device brand. The public method
 * checks seven brands in order, and each per-brand method forwards its arguments unchanged to one
 * implementation. That implementation passes the order data and a caller-supplied result string to
 * the service. It then turns the returned JSON into a Boolean or a TransitException.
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

import lombok.SneakyThrows;

public class RechargeApi {

    private RechargeApi() {}

    /**
     * The parameter named result is input that is passed on to the service; the outcome is the
     * returned Boolean. Unknown brands get the unsupported-device exception, rethrown without a
     * declaration through SneakyThrows.
     */
    @SneakyThrows
    public static Boolean rechargeCard(AppInfo appInfo, String orderData, String result) {
        if (CoreUtils.isXiaomi()) {
            return rechargeCardInXiaomi(appInfo, orderData, result);
        } else if (CoreUtils.isOppo()) {
            return rechargeCardInOppo(appInfo, orderData, result);
        } else if (CoreUtils.isVivo()) {
            return rechargeCardInVivo(appInfo, orderData, result);
        } else if (CoreUtils.isSamsung()) {
            return rechargeCardInSamsung(appInfo, orderData, result);
        }else if (CoreUtils.isHonor()){
            return rechargeCardInHonor(appInfo,orderData,result);
        }else if (CoreUtils.isHuawei()){
            return rechargeCardInHuawei(appInfo,orderData,result);
        }else if (CoreUtils.isMeizu()){
            return rechargeCardInMeizu(appInfo,orderData,result);
        }else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    private static Boolean rechargeCardInXiaomi(AppInfo appInfo, String orderData, String result) throws TransitException {
       return rechargeCardImpl(appInfo, orderData, result);
    }

    private static Boolean rechargeCardInOppo(AppInfo appInfo, String orderData, String result) throws TransitException {
        return rechargeCardImpl(appInfo, orderData, result);
    }

    private static Boolean rechargeCardInVivo(AppInfo appInfo, String orderData, String result) throws TransitException {
        return rechargeCardImpl(appInfo, orderData, result);
    }

    private static Boolean rechargeCardInSamsung(AppInfo appInfo, String orderData, String result) throws TransitException {
        return rechargeCardImpl(appInfo, orderData, result);
    }

    private static Boolean rechargeCardInHonor(AppInfo appInfo, String orderData, String result) throws TransitException {
        return rechargeCardImpl(appInfo, orderData, result);
    }

    private static Boolean rechargeCardInHuawei(AppInfo appInfo, String orderData, String result) throws TransitException {
        return rechargeCardImpl(appInfo, orderData, result);
    }

    private static Boolean rechargeCardInMeizu(AppInfo appInfo, String orderData, String result) throws TransitException {
        return rechargeCardImpl(appInfo, orderData, result);
    }

    /**
     * The caller's string arrives as result2 so that the local result can hold the service
     * response. The fourth service argument is null.
     */
    private static Boolean rechargeCardImpl(AppInfo appInfo, String orderData, String result2) throws TransitException {
        String result = TransitServiceLoader.getService().recharge(appInfo, orderData, result2, null);
        try {
            Type type = new TypeToken<TransitResult<String>>(){}.getType();
            TransitResult transitResult = (TransitResult) GsonUtils.fromJson(result, type);
            // An OK status with non-null data returns that data. An OK status with null data and
            // malformed JSON both give the error-response exception. Other statuses give code
            // 10063 with the service message.
            if (transitResult.isOemOK()) {
                Boolean ret = (Boolean) transitResult.toOemOkResult().getData();
                if (ret != null) {
                    return ret;
                } else {
                    throw TransitException.errorResponseException();
                }
            } else {
                throw new TransitException(10063, transitResult.getMessage());
            }
        } catch (JsonSyntaxException e) {
            throw TransitException.errorResponseException();
        }
    }

}
