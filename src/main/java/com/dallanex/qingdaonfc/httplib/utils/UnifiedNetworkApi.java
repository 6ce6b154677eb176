/*
 * Collects the server hosts and the request paths as string constants, grouped by feature into
 * nested interfaces. Most paths are QDT_PREFIX joined to a path that begins with a slash. The
 * usercenter and auth paths in UserApi skip the prefix and begin with a slash themselves. WebUrl
 * entries are full addresses built on WEB_URL_HOST rather than paths.
 */
package com.dallanex.qingdaonfc.httplib.utils;

/**
 * Description: 统一管理接口请求地址
 */

public interface UnifiedNetworkApi {

    /**
     * 服务器地址
     */
    String SERVER_URL = "https://api.payment.example";
    /**
     * This is the test counterpart of SERVER_URL. Nothing here selects between the two.
     */
    String SERVER_URL_TEST = "https://apitest.payment.example";
    /**
     * Serves only as the base for the WebUrl page addresses, not for the API paths.
     */
    String WEB_URL_HOST = "https://platform-oss.oss-cn-qingdao.aliyuncs.com";


    /**
     * Has no leading or trailing slash. For example, APP_INIT becomes
     * "qdt-nfc/openAPI/app/public/init", which is relative while the UserApi auth paths are
     * absolute. How a client resolves each kind against its base URL decides whether the base's
     * own path is kept.
     */
    String QDT_PREFIX = "qdt-nfc";

    /**
     * 公共服务接口
     */
    interface AppApi {
        /**
         * Paths here mix openAPI and mobileAPI segments, so a new endpoint must copy the segment
         * the server expects and not the one its neighbours use.
         */
        String APP_INIT = QDT_PREFIX + "/openAPI/app/public/init";//版本初始化接口
        String PUBLIC_QUESTIONS = QDT_PREFIX + "/mobileAPI/app/public/questions";//常见问题列表
        String CUSTOMER_QUESTION = QDT_PREFIX + "/mobileAPI/app/public/customer";//客服电话接口
        String FEED_BACK = QDT_PREFIX + "/mobileAPI/app/public/guestMsg";//意见反馈接口
        String FEED_BACK_RESPONSE = QDT_PREFIX + "/mobileAPI/app/public/guestMsgQuery";//意见反馈回复
        String IMAGE_APP_TYPE = QDT_PREFIX + "/openAPI/app/public/imageTypeAPP"; //首页轮播图
        String GET_SIGN_CODE = QDT_PREFIX + "/mobileAPI/app/nfc/getSigncode";
        String SWITCH_CONTROL = QDT_PREFIX + "/openAPI/app/public/control";  //总开关功能

    }

    /**
     * 公告通知
     */
    interface NoticeApi {
        String NOTICE_LIST = QDT_PREFIX + "/openAPI/app/public/notice";//通知列表
    }

    /**
     * 用户API
     */
    interface UserApi {
        //        登录注册
        String SEND_MOBILE_PHONE_CODE = "/usercenter/userAPI/user/captcha/send";//获取短信验证码
        String REGISTER_LOGIN = "/usercenter/userAPI/user/register";//普通用户注册登录

        //        账号密码登陆
        String LOGIN_PSW = "/auth/login/password";//账号密码登陆
        //        第三方登陆
        String THIRD_ACCOUNT_LOGIN = "/auth/login/third";//第三方账号登陆

        //        查询三方账号绑定信息
        String THIRD_BIND_INFO = "/usercenter/mobileAPI/user/third/info";
        //        解绑三方账号
        String THIRD_ACCOUNT_UNBIND = "/usercenter/mobileAPI/user/third/unbind";


        //        修改密码
        String CHANGE_PSW = "/usercenter/mobileAPI/user/password/change";//普通用户修改登录密码
        //        找回密码
        String FIND_PSW = "/usercenter/userAPI/user/password/find";//普通用户找回密码

        //        登出
        String LOGOUT = "/usercenter/mobileAPI/user/logout";

        /**
         * Unlike the entries above, the user-info paths in this group do use QDT_PREFIX.
         */
        String GET_USER_INFO = QDT_PREFIX + "/mobileAPI/app/public/getUserInfo";  //获取用户信息
        String UPDATE_USER_INFO = QDT_PREFIX + "/mobileAPI/app/public/userInfo";  //更新用户信息
    }

    /**
     * 卡相关
     */
    interface CardApi {
        String QUERY_ORDER_LIST = QDT_PREFIX + "/mobileAPI/qdt/queryUserPayedSeriaBySeriaType";    //列表
        String QUERY_ORDER_DETAIL = QDT_PREFIX + "/mobileAPI/qdt/queryUserPayedSeriaDetail";       //用户查询订单详情
        String QUERY_CARD_RECHARGE = QDT_PREFIX + "/mobileAPI/qdt/entitycard/queryForRechargePay"; //查询实体卡充值页面
        String GET_CARD_BALANCE = QDT_PREFIX + "/mobileAPI/qdt/entitycard/queryCardBalance";   //查询卡片余额
        String CREATE_CARD_ORDER = QDT_PREFIX + "/mobileAPI/qdt/entitycard/payForRecharge";    //创建实体卡充值订单
        String CONFIRM_CARD_RECHARGE = QDT_PREFIX + "/mobileAPI/qdt/entitycard/recharge";   //确认实体卡充值订单
        String GET_CARD_RECHAREG_MAC = QDT_PREFIX + "/mobileAPI/qdt/entitycard/operationalRecharge";//实体卡充值NFC功能
        String APPEAL_RECHAGE = QDT_PREFIX + "/mobileAPI/qdt/entitycard/appealRecharge";//实体卡充值申诉
        /**
         * This path and the next end with a trailing slash, unlike the others, so the built
         * request path keeps it.
         */
        String FREE_CARD_RECHARGE = QDT_PREFIX + "/mobileAPI/qdt/freecard/freeCardRechargeApply/";  //创建普通、学生卡订单
        String FREE_CARD_RECHARGE_CONFIRM = QDT_PREFIX + "/mobileAPI/qdt/freecard/freeCardRechargeConfirm/";//确认普通、学生卡订单

        /*standarCard standardCard*/
        String STUDENT_CARD_UPDATE_APPLY = QDT_PREFIX + "/mobileAPI/qdt/cardTypeChangeApply";       //学生卡-升级申请
        String STUDENT_CARD_UPDATE_CONFIRM = QDT_PREFIX + "/mobileAPI/qdt/cardTypeChangeConfirm";       //学生卡-升级确认
        /*halfpicecard*/
        String HALF_CARD_UPGRADE_APPLY = QDT_PREFIX + "/mobileAPI/qdt/halfPriceCard/halfPriceCardUpgradeApply"; //半价卡-升级申请
        String HALF_CARD_UPGRADE_CONFIRM = QDT_PREFIX + "/mobileAPI/qdt/halfPriceCard/HalfPriceCardUpgradeConfirm"; //半价卡-升级确认
        String HALF_CARD_REFUND_APPLY = QDT_PREFIX + "/mobileAPI/qdt/halfPriceCard/halfPriceCardRefundApply"; //半价卡-退款申请
        String HALF_CARD_REFUND_CONFIRM = QDT_PREFIX + "/mobileAPI/qdt/halfPriceCard/halfPriceCardRefundConfirm"; //半价卡-退款确认
        /**
         * The text is identical to QUERY_ORDER_LIST but defined separately, so changing one
         * constant does not change the other.
         */
        String HALF_CARD_ORDER_LIST = QDT_PREFIX + "/mobileAPI/qdt/queryUserPayedSeriaBySeriaType"; //半价卡-订单查询
        /*standardCard*/
        String NORMAL_CARD_REFUND_APPLY = QDT_PREFIX + "/mobileAPI/qdt/commoncard/commonCardRefundApply"; //普通卡-退款申请
        String NORMAL_CARD_REFUND_CONFIRM = QDT_PREFIX + "/mobileAPI/qdt/commoncard/commonCardRefundConfirm"; //普通卡-退款确认


        /*nfc compont 包含 退款 充值 订单*/
        String SUNCTION_CARD_VERFY = QDT_PREFIX + "/mobileAPI/qdt/nfc/suctionCardVerfy";
        String SUNCTION_CARD_QUERY_ORDER = QDT_PREFIX + "/mobileAPI/qdt/nfc/queryUncompleteSerica";
        String SUNCTION_CARD_APPLY = QDT_PREFIX + "/mobileAPI/qdt/nfc/suctionCardApply";
        String SUNCTION_CARD_CONFIRM = QDT_PREFIX + "/mobileAPI/qdt/nfc/suctionCardConfirm";
        String SUNCTION_CARD_REVOKE = QDT_PREFIX + "/mobileAPI/qdt/nfc/suctionCardRevoke";
        String SUNCTION_CARD_FRIENDLY_TIPS = QDT_PREFIX + "/mobileAPI/qdt/nfc/queryNfcSuctionCardFriendlyTips";
        String SUNCTION_CARD_ORDER_DETAIL = QDT_PREFIX + "/mobileAPI/qdt/nfc/queryUncompleteSeriaDetail";
        String SUNCTION_CARD_RECHARGE_APPLY = QDT_PREFIX + "/mobileAPI/qdt/nfc/suctionCardRechargeApply";
        String SUNCTION_CARD_RECHARGE_CONFIRM = QDT_PREFIX + "/mobileAPI/qdt/nfc/suctionCardRechargeConfirm";

        /**
         * This path sits under mobileAPI/refund, outside the qdt segment used by the other card
         * paths.
         */
        String ORDER_REFUND = QDT_PREFIX + "/mobileAPI/refund/apply"; //申请退款


    }

    /*二维码*/
    interface QrCodeApi {
        /**
         * Both riding-code paths live under the qdt/ridingcode segment.
         */
        String QUERY_QR_RECHARGE = QDT_PREFIX + "/mobileAPI/qdt/ridingcode/queryForRechargePay";    //扫码信息查询，用户发起支付
        String QUERY_QR_ORDER_LIST = QDT_PREFIX + "/mobileAPI/qdt/ridingcode/queryRidingCodeTransRecords";//扫码订单查询
    }

    /**
     * 各个界面粗重请求地址
     */
    interface WebUrl {
        /**
         * These are complete page addresses, not paths. They do not depend on SERVER_URL or
         * QDT_PREFIX.
         */
        String KAI_KAI_SM = WEB_URL_HOST + "/qdt-app/kaikaism/index.html";//开卡说明
        String LIFE = WEB_URL_HOST + "/qdt-app/huishenghuo/customer.html";//会生活
        String FIND = WEB_URL_HOST + "/qdt-app/find/customer.html";
        String SERVICE_QUESTION = WEB_URL_HOST + "/qdt-app/customer/index.html";//客服中心
    }
}
