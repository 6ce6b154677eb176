/*
 * Holds the relative endpoint paths that AppApiService uses in its Retrofit annotations, plus the
 * wallet server address taken from Constant.
 */
package com.valtabex.qq.zxgylibrary.api;

import com.norlario.qd.core.constant.Constant;

public class AppApi {

    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;

    public static final String GetEleCardData = "/manageApp/mobileAPI/app/url/fetch";
    public static final String GetAddressData = "/usercenter/mobileAPI/address/list";


    /**
     * The leading slash makes Retrofit resolve these paths against the host root.
     */
    public static final String DRUG_REGISTER_GET = "/drugstore/mobileAPI/epidemic/lastDetail";

    public static final String DRUG_REGISTER_SAVE = "/drugstore/mobileAPI/epidemic/save";

}
