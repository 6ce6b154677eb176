/*
 * Holds the relative endpoint paths that FaceApiService's POST annotations use, and re-exposes the
 * wallet server base URL from the core Constant class.
 */
package com.norlario.qd.module.face.api;

import com.norlario.qd.core.constant.Constant;

public class FaceApi {

    public static final String OpenWalletNew = "wallet/mobileAPI/account/wallet/applyOpenClassTwoAccountV2";//开通电子钱包
    public static final String faceFailCheck = "usercenter/mobileAPI/user/face/verify/fail/check";
    public static final String getIdCard = "enc/usercenter/mobileAPI/user/idnumber/fetch";

    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;
}
