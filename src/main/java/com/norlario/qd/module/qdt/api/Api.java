/*
 * Holds the HTTP endpoint addresses that the qdt module calls, all as static strings. A few are
 * absolute URLs. Most are relative paths built by prefixing SERVER_PARAM to a "/mobileAPI/..."
 * route. SERVER_URL is the one field that is not final, and it starts from the wallet server
 * address in Constant. Because the relative paths have no scheme or host, the code that issues a
 * request must supply a base address for them.
 */
package com.norlario.qd.module.qdt.api;

import com.norlario.qd.core.constant.Constant;

/**
 * 接口
 */
public class Api {

    //获取商圈的接口
    public static final String AROUND_DEVICES = "http://203.0.113.1:10090/equ_watch";

    /**
     * Not final, so callers read it at run time and anything may reassign it. It is copied once,
     * when Api is initialised, so a later reassignment of Constant.WALLET_SERVER_URL is not seen
     * here.
     */
    public static String SERVER_URL = Constant.WALLET_SERVER_URL;

    /**
     * This is a final String literal, so every "SERVER_PARAM + ..." below is a compile-time
     * constant that javac inlines into the classes using it. Changing this prefix therefore needs
     * those classes recompiled as well.
     */
    public static final String SERVER_PARAM = "qdt-nfc";

    /**
     * A base with a trailing slash, meant to have an endpoint name appended directly; it uses
     * https, while SERTVER_PREURL on the same host uses http.
     */
    public static final String PAY_SERTVER_PREURL = "https://203.0.113.3/bs_pay/api/";

    public static final String SERTVER_PREURL = "http://203.0.113.3/bs_app/api/";

    public static final String SERVICE_ACTIVITY_HTML = "http://203.0.113.3/bs_app/html/use_help.html";//使用指南

    /**
     * A complete URL, including its port, that is used as is rather than joined to SERVER_PARAM.
     */
    public static final String ULR_SERVER_POST = "https://pos-gateway.example:8088/pos";//扫码pos机接口

    public static final String HINT = "http://203.0.113.2:18080/MarkedWords/";//动态标题

    /**
     * For example, this resolves to
     * "qdt-nfc/mobileAPI/qdt/activity/queryUserTradePreferentialInfo". It has no leading slash, so
     * whatever base it is joined to must end with "/".
     */
    public final static String USER_TRADE_PRE = SERVER_PARAM+"/mobileAPI/qdt/activity/queryUserTradePreferentialInfo";//获取消费红包相关信息

    public final static String QUERY_BIND_CARDS= SERVER_PARAM+"/mobileAPI/qdt/queryBoundingCardsByUser"; //绑定卡查询

    public final static String QUERY_SELL_CARDS= SERVER_PARAM+"/mobileAPI/card_apply/order/specialcard/querySellingCards"; //销售卡查询

    public final static String CARD_BIND= SERVER_PARAM+"/mobileAPI/qdt/boundCard"; //绑定电子卡



    public final static String QUERY_REJECTED_BY_ID= SERVER_PARAM+"/mobileAPI/specialcard/queryRejectedByApplyId"; //按申请id查询驳回信息

    /**
     * Counterpart of CARD_BIND, with the same qdt route prefix.
     */
    public final static String CARD_UNBIND=SERVER_PARAM+"/mobileAPI/qdt/unboundCard";

    /**
     * Holds the discount trial path, while QUAN_LIST on the next line lists the user's coupons;
     * both sit under the qdt route.
     */
    public final static String DIS_AMOUNT= SERVER_PARAM+"/mobileAPI/qdt/trialDiscountAmount"; //抵用券
    public final static String QUAN_LIST=SERVER_PARAM+"/mobileAPI/qdt/queryUserCoupons"; //抵用券列表

    public final static String ADD_INVOICE=SERVER_PARAM+"/mobileAPI/qdt/addInvoice"; //新增 发票信息
    public final static String INVOICE=SERVER_PARAM+"/mobileAPI/qdt/invoice"; //申请发票
    public final static String DELETE_INVOICE=SERVER_PARAM+"/mobileAPI/qdt/deleteInvoice"; //删除发票信息

    public final static String QUERY_INVOICE=SERVER_PARAM+"/mobileAPI/qdt/showInvoice"; //查询发票历史信息
    public final static String QUERY_INVOICE_HISTORY_RECORD=SERVER_PARAM+"/mobileAPI/qdt/invoiceQuery"; //开票记录

    /**
     * Part of the physical card recharge group, together with CREATE_CARD_ORDER,
     * QUERY_CARD_RECHARGE, GET_CARD_RECHAREG_MAC, CONFIRM_CARD_RECHARGE, GET_CARD_BALANCE and
     * APPEAL_RECHAGE. All of them share the "/mobileAPI/qdt/entitycard/" prefix.
     */
    public final static String CARD_RECHARGE_VERIFI=SERVER_PARAM+"/mobileAPI/qdt/entitycard/operationalVerification";//充值前校验

    public final static String UPDATE_INVOICE=SERVER_PARAM+"/mobileAPI/qdt/updateInvoice"; //修改 发票信息

    public final static String QUERY_CAN_INVOICE__RECORD=SERVER_PARAM+"/mobileAPI/qdt/queryInvoicedRecord"; //查看可开发票记录

    public final static String QUERY_ORDER_LIST= SERVER_PARAM+"/mobileAPI/qdt/queryUserPayedSeria";//查询用户已支付的交易流水

    public final static String CREATE_CARD_ORDER=SERVER_PARAM+"/mobileAPI/qdt/entitycard/entityCardRechargePay";//创建卡片充值订单

    public final static String QUERY_CARD_RECHARGE=SERVER_PARAM+"/mobileAPI/qdt/entitycard/queryForRechargePay";//卡片充值查询

    /**
     * The comment marks this as fetching the recharge MAC for the card. CONFIRM_CARD_RECHARGE on
     * the next line is the separate confirm endpoint.
     */
    public final static String GET_CARD_RECHAREG_MAC=SERVER_PARAM+"/mobileAPI/qdt/entitycard/operationalRecharge";//获取充值mac(卡)
    public final static String CONFIRM_CARD_RECHARGE=SERVER_PARAM+"/mobileAPI/qdt/entitycard/recharge";//确认充值卡片

    public final static String GET_CARD_BALANCE=SERVER_PARAM+"/mobileAPI/qdt/entitycard/queryCardBalance";//获取用户卡余额

    public final static String APPEAL_RECHAGE=SERVER_PARAM+"/mobileAPI/qdt/entitycard/appealRecharge";//充值申诉接口

    public final static String ORDER_REFUND=SERVER_PARAM+"/mobileAPI/qdt/refundPaySeria";//退款接口

    public final static String RIDE_LINES=SERVER_PARAM+"/mobileAPI/qdt/lines";//查询所有公交线路名称


    //********************************乘车码**************************************//

    //生成乘车码
    public final static String GENERATE_RIDING_CODE=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/generateRidingCode";
    //申请乘车码充值订单
    public final static String APPLY_AUTH_CODE=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/applyAuthCode";
    //查询乘车码交易记录
    public final static String GET_CODE_TRADING_LIST=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/queryRidingCodeTransRecords";
    //乘车码充值支付
    public final static String PAY_RECHARGE=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/payForRecharge";

    //查询乘车码余额
    public final static String GET_CODE_BALANCE=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/queryRidingCodeBalance";

    /**
     * This and OPEN_CODE_RIDE are separate paths for turning the riding code off and on, rather
     * than one toggle endpoint.
     */
    public final static String CLOSE_CODE_RIDE=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/closeRidingCode";//关闭乘车码接口

    public final static String OPEN_CODE_RIDE=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/openRidingCode";//开启乘车码接口

    public final static String QUERY_CAN_BOUND_CODE=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/queryCanBoundRidingCode";//查询可绑定的乘车码记录

    /**
     * Card application endpoints mix two route families: "/mobileAPI/card_apply/..." and
     * "/mobileAPI/specialcard/...", as in CARD_APPLY_HEAD_UPLOAD.
     */
    public final static String CARD_APPLY_ORC_UPLOAD=SERVER_PARAM+"/mobileAPI/card_apply/apply/ocr/upload";//上传图片识别信息

    public final static String CARD_APPLY_HEAD_UPLOAD=SERVER_PARAM+"/mobileAPI/specialcard/uploadIdPhoto";//上传证件照

    public final static String CARD_APPLY_QUERY=SERVER_PARAM+"/mobileAPI/card_apply/order/card/query";//批量卡查询

    public final static String CARD_APPLY_ADDRESS=SERVER_PARAM+"/mobileAPI/card_apply/order/address";//查询地址信息

    public final static String RECHARGE=SERVER_PARAM+"/mobileAPI/qdt/ridingcode/recharge";//乘车码钱包充值

    public final static String CARD_APPLY_SUBMIT=SERVER_PARAM+"/mobileAPI/card_apply/apply/submit";//投交资料

    public final static String CARD_APPLY_AUDIT_LIST=SERVER_PARAM+"/mobileAPI/specialcard/queryApplyInfoForUser";//审核订单列表

    public final static String CARD_APPLY_ORDER_LIST=SERVER_PARAM+"/mobileAPI/card_apply/order/list";//批量订单列表

    public final static String CARD_APPLY_ORDER_DETAIL=SERVER_PARAM+"/mobileAPI/card_apply/order/detail";//批量订单详情

    /**
     * This is the only relative path here that is not built from SERVER_PARAM. It begins with
     * "manageApp/" and resolves to "manageApp/mobileAPI/app/group/info", so changing SERVER_PARAM
     * leaves it unchanged.
     */
    public final static String  APP_GROUP_INFO="manageApp/mobileAPI/app/group/info";//获取团体信息接口



    public final static String CARD_APPLY_ORDER_CANCEL=SERVER_PARAM+"/mobileAPI/card_apply/order/cancel";//取消与删除订单

    public final static String  CARD_APPLY_ORDER_DELIVERY=SERVER_PARAM+"/mobileAPI/card_apply/order/logistics/detail";//发货详情接口

    public final static String  CARD_APPLY_ORDER_PAY=SERVER_PARAM+"/mobileAPI/card_apply/order/pay";//支付接口

    public final static String  CARD_APPLY_CHECK=SERVER_PARAM+"/mobileAPI/card_apply/apply/check";//二次判断接口

    public final static String  CARD_APPLY_CHANGE_ADDRESS=SERVER_PARAM+"/mobileAPI/card_apply/order/logistics/renewLogistics";//修改物流部分

    public final static String CARD_ORDER_CREATE=SERVER_PARAM+"/mobileAPI/card_apply/order/create";//创建订单接口

    /**
     * Shares the "/mobileAPI/card_apply/order/" prefix with the create, list, detail, cancel and
     * pay paths above.
     */
    public final static String ORDER_STATUS_CHECK=SERVER_PARAM+"/mobileAPI/card_apply/order/status/check";//批量订单验证接口

    /**
     * Returns to the "/mobileAPI/qdt/" route used by the invoice and recharge paths, rather than
     * the card_apply routes just above.
     */
    public final static String SHOW_ALL_STORE=SERVER_PARAM+"/mobileAPI/qdt/showAllStore";//获取所有服务网点
}
