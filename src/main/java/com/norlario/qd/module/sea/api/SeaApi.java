/*
 * Holds the base server URL and the two relative POST paths that SeaApiService binds to its calls.
 */
package com.norlario.qd.module.sea.api;

import com.norlario.qd.core.constant.Constant;

public class SeaApi {
    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;
    public static final String GetSeawater = "/tourismAPI/mobileAPI/bathbeach/info/show";//项目介绍
    public static final String orderBuy = "/v3/mobileAPI/buy/trade/create";//个人下单
}
