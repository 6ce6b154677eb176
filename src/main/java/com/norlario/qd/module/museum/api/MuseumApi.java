/*
 * Holds the server base address and the relative paths of the museum endpoints, used as the @POST
 * values in MuseumApiService: ticket info, order creation, order counts by status, cancel, order
 * details, refund application and refund details.
 */
package com.norlario.qd.module.museum.api;

import com.norlario.qd.core.constant.Constant;

/**
 * 博物馆Api
 */

public class MuseumApi {

    /**
     * Exposes the shared core constant so museum code can name the server address through this
     * class.
     */
    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;

    /**
     * 博物馆 门票预定信息 接口
     */
    public static final String GetMuseumInfo = "/tourismAPI/mobileAPI/museum/museumShow";

    /**
     * 订单创建 接口
     */
    public static final String orderBuy = "/tourismAPI/mobileAPI/museum/order";

    /**
     * 订单各种状态的统计数量 接口
     */
    public static final String getCountData = "/tourismAPI/mobileAPI/museum/getCount";

    /**
     * 取消订单 接口
     */
    public static final String getCancelOrderData = "/tourismAPI/mobileAPI/museum/cancelOrder";

    /**
     * 订单详情 接口
     */
    public static final String getOrderDtData = "/tourismAPI/mobileAPI/museum/orderDetails";

    /**
     * 申请退款 接口
     */
    public static final String getApplyRefuseData = "/tourismAPI/mobileAPI/museum/applyRefund";

    /**
     * 退款详情 接口
     */
    public static final String getRefuseDtData = "/tourismAPI/mobileAPI/museum/refundDetails";
}
