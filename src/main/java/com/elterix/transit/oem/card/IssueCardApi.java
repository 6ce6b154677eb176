/*
 * Issues and pre-issues transit cards through a platform service chosen by device brand. Each
 * public method tests brands in order, then a per-brand method forwards its arguments unchanged to
 * a shared implementation. That implementation calls the service and reads its JSON result as a
 * Boolean. Issuing covers seven brands; pre-issuing covers only Xiaomi, Oppo, Vivo, Samsung and
 * Honor, so Huawei and Meizu get the unsupported-device exception there.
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

public class IssueCardApi {

    private IssueCardApi() { }

    /**
     * Brands are checked in the order Xiaomi, Oppo, Vivo, Samsung, Honor, Huawei, Meizu, and the
     * first match wins. SneakyThrows rethrows the TransitException without declaring it.
     */
    @SneakyThrows
    public static Boolean issueCard(AppInfo appInfo, String issuerId, String aid) {
        if (CoreUtils.isXiaomi()) {
            return issueCardInXiaomi(appInfo, issuerId, aid);
        } else if (CoreUtils.isOppo()) {
            return issueCardInOppo(appInfo, issuerId, aid);
        } else if (CoreUtils.isVivo()) {
            return issueCardInVivo(appInfo, issuerId, aid);
        } else if (CoreUtils.isSamsung()) {
            return issueCardInSamsung(appInfo, issuerId, aid);
        } else if (CoreUtils.isHonor()){
            return issueCardInHonor(appInfo,issuerId,aid);
        }else if (CoreUtils.isHuawei()){
            return issueCardInHuawei(appInfo,issuerId,aid);
        }else if (CoreUtils.isMeizu()){
            return issueCardInMeizu(appInfo,issuerId,aid);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    /**
     * Each brand sends the same three arguments, unlike deleteCard, where some brands drop values.
     */
    private static Boolean issueCardInXiaomi(AppInfo appInfo, String issuerId, String aid) throws TransitException {
        return issueCardImpl(appInfo, issuerId, aid);
    }

    private static Boolean issueCardInOppo(AppInfo appInfo, String issuerId, String aid) throws TransitException {
        return issueCardImpl(appInfo, issuerId, aid);
    }

    private static Boolean issueCardInVivo(AppInfo appInfo, String issuerId, String aid) throws TransitException {
        return issueCardImpl(appInfo, issuerId, aid);
    }

    private static Boolean issueCardInSamsung(AppInfo appInfo, String issuerId, String aid) throws TransitException {
        return issueCardImpl(appInfo, issuerId, aid);
    }

    private static Boolean issueCardInHonor(AppInfo appInfo, String issuerId, String aid) throws TransitException {
        return issueCardImpl(appInfo, issuerId, aid);
    }

    private static Boolean issueCardInHuawei(AppInfo appInfo, String issuerId, String aid) throws TransitException {
        return issueCardImpl(appInfo, issuerId, aid);
    }

    private static Boolean issueCardInMeizu(AppInfo appInfo, String issuerId, String aid) throws TransitException {
        return issueCardImpl(appInfo, issuerId, aid);
    }

    private static Boolean issueCardImpl(AppInfo appInfo, String issuerId, String aid) throws TransitException {
        String result = TransitServiceLoader.getService().issueCard(appInfo, issuerId, aid, null);
        try {
            Type type = new TypeToken<TransitResult<String>>(){}.getType();
            TransitResult transitResult = (TransitResult) GsonUtils.fromJson(result, type);
            // An OK status with non-null data returns that data. An OK status with null data gives
            // the error-response exception. Any other status gives code 10070 with the service
            // message.
            if (transitResult.isOemOK()) {
                Boolean ret = (Boolean) transitResult.toOemOkResult().getData();
                if (ret != null) {
                    return ret;
                } else {
                    throw TransitException.errorResponseException();
                }
            } else {
                throw new TransitException(10070, transitResult.getMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON gives code 10012 with the parse exception attached, whereas
            // DeleteCardApi does not keep the cause.
            throw new TransitException(10012, e);
        }
    }

    /**
     * Uses the same brand order as issueCard but stops after Honor, so any later brand falls
     * through to the unsupported-device exception.
     */
    @SneakyThrows
    public static Boolean preIssueCard(AppInfo appInfo, String issuerID, String akp) {
        if (CoreUtils.isXiaomi()) {
            return preIssueCardInXiaomi(appInfo, issuerID, akp);
        } else if (CoreUtils.isOppo()) {
            return preIssueCardInOppo(appInfo, issuerID, akp);
        } else if (CoreUtils.isVivo()) {
            return preIssueCardInVivo(appInfo, issuerID, akp);
        } else if (CoreUtils.isSamsung()) {
            return preIssueCardInSamsung(appInfo, issuerID, akp);
        } else if (CoreUtils.isHonor()){
            return preIssueCardInHonor(appInfo,issuerID,akp);
        }else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    private static Boolean preIssueCardInXiaomi(AppInfo appInfo, String issuerID, String akp) throws TransitException {
        return preIssueCardImpl(appInfo, issuerID, akp);
    }

    private static Boolean preIssueCardInOppo(AppInfo appInfo, String issuerID, String akp) throws TransitException {
        return preIssueCardImpl(appInfo, issuerID, akp);
    }

    private static Boolean preIssueCardInVivo(AppInfo appInfo, String issuerID, String akp) throws TransitException {
        return preIssueCardImpl(appInfo, issuerID, akp);
    }

    private static Boolean preIssueCardInSamsung(AppInfo appInfo, String issuerID, String akp) throws TransitException {
        return preIssueCardImpl(appInfo, issuerID, akp);
    }

    private static Boolean preIssueCardInHonor(AppInfo appInfo, String issuerID, String akp) throws TransitException {
        return  preIssueCardImpl(appInfo, issuerID, akp);
    }

    /**
     * Handles results the same way as issueCardImpl, except that a non-OK status maps to code
     * 10069. Parse failures likewise become 10012 with the cause kept.
     */
    private static Boolean preIssueCardImpl(AppInfo appInfo, String issuerId, String akp) throws TransitException {
        String result = TransitServiceLoader.getService().preIssueCard(appInfo, issuerId, akp);

        try {
            Type type = new TypeToken<TransitResult<String>>(){}.getType();
            TransitResult transitResult = (TransitResult) GsonUtils.fromJson(result, type);
            if (transitResult.isOemOK()) {
                Boolean ret = (Boolean) transitResult.toOemOkResult().getData();
                if (ret != null) {
                    return ret;
                } else {
                    throw TransitException.errorResponseException();
                }
            } else {
                throw new TransitException(10069, transitResult.getMessage());
            }
        } catch (JsonSyntaxException e) {
            throw new TransitException(10012, e);
        }
    }
}
