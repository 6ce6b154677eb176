/*
 * Holds the relative paths of the ticketing backend's mobile API as string constants, which
 * DaMaiApiService places in its Retrofit annotations. Most paths sit under /maitix/mobileAPI/app;
 * the address list is under /usercenter and trade info is under /tradecenter. WALLET_SERVER_URL
 * re-exports a base URL from the shared Constant class.
 */
package com.norlario.module.dm.api;

import com.norlario.qd.core.constant.Constant;

/**
 * Each path must stay a static final String literal, because Java accepts only compile-time
 * constants as annotation values; making one non-final or computed breaks DaMaiApiService at
 * compile time. Each path starts with a slash, which Retrofit resolves from the host root of the
 * base URL, dropping any path segment the base URL has.
 */
public class DaMaiApi {

    /**
     * Read from Constant when this class initialises; none of the paths above use it.
     */
    public final static String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;

    /**
     * banner图片资源
     */
    public static final String GetBanner = "/maitix/mobileAPI/app/indexViewpager";


    /**
     *
     * 演出日历
     */
    public static final String GetCategoryList = "/maitix/mobileAPI/app/getCategoryList";


    /**
     *
     * 列表页
     */
    public static final String GetProjectListByPage = "/maitix/mobileAPI/app/getProjectListByPage";


    /**
     * 地址列表地址
     */
    public static final String GetShippingAdd = "/usercenter/mobileAPI/address/list";

    /**
     * 热销演出
     */
    public static final String GetIndexHandpick = "/maitix/mobileAPI/app/indexHandpick";

    /**
     * 全部演出
     */
    public static final String GetQueryProduct = "/maitix/mobileAPI/app/queryProduct";

    /**
     * 推荐演出
     */
    public static final String GetFindQingDaoPerformance = "/maitix/mobileAPI/app/findQingDaoPerformance";

    /**
     * 项目详情接口
     */
    public static final String GetShowTicketDetails = "/maitix/mobileAPI/app/showTicketDetails";

    /**
     * 购票人信息
     */
    public static final String GetSelectTicketHolderList = "/maitix/mobileAPI/app/selectTicketHolderList";

    /**
     * 座位信息
     */
    public static final String GetSeatInfo = "/maitix/mobileAPI/app/querySeatInfo";
    /**
     *
     * 交易信息
     */
    public static final String GetTradeInfo = "/tradecenter/mobileAPI/order/show";

    /**
     * 座位token
     */

    public static final String GetSeatToken = "/maitix/mobileAPI/app/querySeatToken";

    /**
     * 计算折扣价格
     */
    public static final String ComputOrder = "/maitix/mobileAPI/app/computOrder";

    /**
     * 创建订单
     */

    public static final String GetCreateOrder = "/maitix/mobileAPI/app/createOrder";

    /**
     * 查询订单
     */

    public static final String GetSelectOrderList = "/maitix/mobileAPI/app/selectOrderList";

    /**
     * 获取门店列表
     */

    public static final String GetExchangePointList = "/maitix/mobileAPI/app/queryExchangePointList";

    /**
     * 获取物流文档
     */

    public static final String GetLogisticsDoc = "/maitix/mobileAPI/app/queryLogisticsDoc";

    /**
     * 计算物流费
     */

    public static final String GetExpressFee = "/maitix/mobileAPI/app/calculateExpressFeeDistributionOrder";


    /**
     * 订单详情和详情订单搜索
     */

    public static final String GetShowOrderDetail = "/maitix/mobileAPI/app/showOrderDetail";


    /**
     * 订单单票详情
     */
    public static final String GetShowOneSidedDetails = "/maitix/mobileAPI/app/showOneSidedDetails";



}
