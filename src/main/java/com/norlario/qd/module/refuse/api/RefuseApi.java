/*
 * Gathers the endpoint strings of a refuse-sorting partner service as constants; the class holds
 * no state or methods.
 */
package com.norlario.qd.module.refuse.api;

import com.norlario.qd.core.constant.Constant;

public class RefuseApi {

    /***************************** 地址 **********************/

    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;
    public static final String LD_BASE_URL = "https://www.refuse-partner.example:8080/";

    /***************************** 请求URL **********************/

    public static final String getRsUserIdUrl = LD_BASE_URL + "{type}/GetUserId";
    public static final String getQrCodeContentUrl = LD_BASE_URL + "{type}/GetBoxOpeningQrCodeContent";
    public static final String getRefuseRecordsUrl = LD_BASE_URL + "{type}/GetSortingRecordsByPage2";
    public static final String getCheckSortingRecordUrl = LD_BASE_URL + "{type}/CheckSortingRecord";
    public static final String getUserUrl = LD_BASE_URL + "{type}/GetUser2";
    /**
     * Unlike those above, these are relative paths with no base prepended, each with an {amount}
     * placeholder.
     */
    public static final String exchangePointXB = "manageMarket/mobileAPI/rubbish/xb/changeAmount/{amount}";
    public static final String exchangePointLD = "manageMarket/mobileAPI/rubbish/ldst/changeAmount/{amount}";
}
