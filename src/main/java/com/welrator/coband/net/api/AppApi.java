/*
 * Holds the server endpoint paths the app calls, as public static final String fields grouped by
 * feature: home and search, wallet and merchant login, coupons, messages, volunteer and medical
 * pages, and drugstore order handling. The class has no methods and no state beyond these
 * constants, and nothing here joins a path to a host. Most values are relative paths, some with a
 * leading slash and some without. One is a complete https URL, and a few contain placeholders in
 * braces that stay as literal text until a caller replaces them.
 */
package com.welrator.coband.net.api;

import com.norlario.qd.core.constant.Constant;

public class AppApi {
    /**
     * Several paths, this one included, start with an enc segment; that segment is part of the
     * string, so it must be kept whenever a path is copied or edited.
     */
    public static final String weather = "/enc/manageApp/mobileAPI/app/weather";
    /**
     * Holds the same value as search_icon_save, so both names reach one endpoint; editing one
     * string leaves the other unchanged.
     */
    public static final String save_my_app = "/manageApp/mobileAPI/app/icon/save";
    public static final String new_home = "/enc/manageApp/mobileAPI/app/home/index";//首页
    public static final String new_home_banner = "/enc/manageApp/mobileAPI/app/home/banner";//首页轮播图

    public static final String rights_center = "/manageApp/mobileAPI/app/rights";
    public static final String mine = "/manageApp/mobileAPI/app/user";
    public static final String my_tickets = "/manageApp/mobileAPI/app/card/ticket";
    public static final String my_card = "/manageApp/mobileAPI/app/card/info";
    public static final String mine_sign = "/manageApp/mobileAPI/sign/mine";
    public static final String app_more = "/manageApp/mobileAPI/app/more";
    public static final String search_discover = "/manageApp/mobileAPI/app/search/discover";
    public static final String search_hot = "/manageApp/mobileAPI/app/search/hot";
    public static final String search_history = "/manageApp/mobileAPI/app/search/history";
    public static final String search_app = "/manageApp/mobileAPI/app/search";
    /**
     * Unlike the paths above, this one and the next four have no leading slash.
     */
    public static final String conson_index = "manageApp/mobileAPI/app/conson/index";
    public static final String smart_edu = "manageApp/mobileAPI/app/edu/index";//智慧教育
    public static final String smart_edu_org_list = "edu-training/mobileAPI/org/list"; //根据机构类型和区域获取机构列表
    public static final String smart_edu_org_area = "edu-training/mobileAPI/org/area/app"; //根据机构类型获取区域信息
    public static final String smart_edu_org_type_list = "edu-training/mobileAPI/org/type/list"; //获取一级专业分类


    public static final String resthome_get = "/manageOperation/mobileAPI/pension/institutions/home";              //养老机构信息获取
    public static final String resthome_get_detail = "/manageOperation/mobileAPI/pension/institutions/homeDesc";   //养老机构详情信息获取
    public static final String resthome_home_list = "/manageOperation/mobileAPI/pension/institutions/homePage";    //养老机构分页列表获取


    /**
     * The {a} and {num} placeholders are plain characters in the constant; both must be
     * substituted before a request is made, since this class performs no substitution.
     */
    public static final String qr_code_info = "qrcode/{a}/mobileAPI/getQrcodeAction/{num}"; //根据二维码的md值获取相应的信息


    public static final String active_share = "manageApp/mobileAPI/share/activity/url"; //根据活动获取分享信息

    /**
     * ad_list, query_ad and coupons_center_ad all hold this same path, so the three names refer to
     * one endpoint and changing one does not update the others.
     */
    public static final String ad_list = "/manageApp/mobileAPI/queryAd";//查询广告位（如广告轮播图）
    public static final String query_ad = "/manageApp/mobileAPI/queryAd";//查询广告位
    public static final String search_icon_save = "/manageApp/mobileAPI/app/icon/save";//保存app点击数

    /*** 钱包登录接口 Url ***/
    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;//钱包登录服务器地址
    /**
     * Paths in this login group mix the leading-slash and bare forms, and merchant_verify
     * additionally carries the enc prefix.
     */
    public static final String select_login = "/usercenter/mobileAPI/merchant/selectLogin";//选择商户登录
    public static final String merchant_query = "usercenter/mobileAPI/merchant/query"; //查询商户信息
    public static final String orgList_get = "/usercenter/mobileAPI/merchant/orgList"; //获取机构列表
    public static final String merchant_verify = "enc/usercenter/mobileAPI/merchant/check"; //验证商户身份
    public static final String merchant_login = "usercenter/mobileAPI/merchant/login"; //商户登录
    public static final String member_check = "/manageMarket/mobileAPI/member/check/v2";//校验是否领取

    /***
     * 公安系统
     ***/
    public static final String new_gov_service = "enc/manageApp/mobileAPI/newGPS";//公安系统接口

    /***
     * 美团、饿了么、优惠券
     ***/
    public static final String my_coupons = "/manageMarket/mobileAPI/coupons/my/list"; //我的优惠券（平台券）
    /**
     * Of the coupon paths, only this list path carries the enc prefix; the personal list, share,
     * wallet and delete paths do not.
     */
    public static final String coupons_list = "/enc/manageMarket/mobileAPI/coupons/list"; //领券中心
    public static final String coupons_center_share = "/manageMarket/mobileAPI/coupons/share/url"; //领券中心优惠券券母分享链接
    public static final String coupons_center_ad = "/manageApp/mobileAPI/queryAd";//查询广告位（如广告轮播图）
    public static final String my_coupons_union = "/manageMarket/mobileAPI/coupons/my/wallet"; //钱包接口接口，获取第三方优惠券（美团/饿了么）

    public static final String delete_coupons_union = "/manageMarket/mobileAPI/coupons/coupon/deleteCoupon";//删除优惠券

    /***
     * 公共属性活动入口
     ***/
    public static final String get_ad_list = "/enc/manageApp/mobileAPI/appGetActivity/list";//获取启动时弹出广告、插入广告
    /**
     * The unread count, list and clean paths share the /msgcenter/mobileAPI/message prefix, and
     * both count and clean sit under its unread segment.
     */
    public static final String GetMsgUnreadCount = "/msgcenter/mobileAPI/message/unread/count";// 未读消息数量
    public static final String GetMsgList = "/msgcenter/mobileAPI/message/list";// 获取消息列表
    public static final String MsgClean = "/msgcenter/mobileAPI/message/unread/clean";

    /**
     * Sits under the same message prefix as the three paths above, but behind the enc segment.
     */
    public static final String GetUrgentMsg = "/enc/msgcenter/mobileAPI/message/urgent";// 紧急消息
    public static final String show_qdfen = "enc/usercenter/mobileAPI/user/special/show";
    public static final String oupons_grant_time = "/manageMarket/mobileAPI/coupons/grant-time";

    public static final String MY_KEFU = "/manageApp/mobileAPI/app/onlineCS";// 在线客服

    public static final String active_userCredit = "usercenter/mobileAPI/creditRating/activation/userCredit";//征信激活
    public static final String query_userCredit = "usercenter/mobileAPI/creditRating/query/userCredit";//征信查询
    public static final String read_addCredit = "manageMarket/mobileAPI/article/read/addCredit";//文章阅读积分
    /**
     * The volunteer and cyl paths from here to new_volunteer_enter all sit under
     * manageApp/mobileAPI/ga without a leading slash.
     */
    public static final String new_volunteer_list = "manageApp/mobileAPI/ga/volunteer/list";//义工活动
    public static final String new_cyl_home = "manageApp/mobileAPI/ga/cyl"; //获取创业联头部信息
    public static final String new_cyl_news = "manageApp/mobileAPI/ga/new/articlePage"; //获取创业联文章列表
    public static final String new_volunteer_detail = "manageApp/mobileAPI/ga/volunteer/single";//获取义工活动详情
    public static final String new_volunteer_enter = "manageApp/mobileAPI/ga/volunteer/enter";

    /**
     * 公共属性
     ***/
    public static final String GetEleCardData = "/manageApp/mobileAPI/app/url/fetch"; //获取第三方电子卡片接口
    /**
     * Both app config paths, this one and GetVupdateData, use the enc prefix, differing only in
     * the last segment.
     */
    public static final String GetFloatWindow = "/enc/manageApp/mobileAPI/app/config/su";
    public static final String GetVupdateData = "/enc/manageApp/mobileAPI/app/config/version";
    public static final String GetLifeData = "/manageApp/mobileAPI/app/life";
    public static final String GetGxGroupData = "/manageApp/mobileAPI/app/group/info";//服务列表
    public static final String GetAddressData = "/usercenter/mobileAPI/address/list";// 地址列表
    public static final String GetEduPayData = "/manageApp/mobileAPI/app/edu/third/index";// 教育缴费
    public static final String GetUserFaceCheckStatus = "/usercenter/mobileAPI/user/auth/audit/check";// 用户是否人脸

    /**
     * Already includes scheme, host and port 8088, so it is a full URL by itself rather than a
     * path like the strings around it.
     */
    public static final String GET_IS_OPEN_CODE_RIDE = "https://pos.transit-api.example:8088/pos/qr/queryQrInfoByUserId";// 是否开通二维码乘车

    /**
     * Base address for the pos service, using https on port 8088. GET_IS_OPEN_CODE_RIDE above
     * repeats it rather than building on it.
     */
    public static final String ULR_SERVER_POST = "https://pos.transit-api.example:8088/pos";

    /**
     * 新三甲医院
     **/
    public static final String new_medical = "manageApp/mobileAPI/newMedical";//三甲医院
    public static final String new_medical_detail = "manageApp/mobileAPI/newMedicalInfo";//三甲医院

    /**
     * 志愿者账户充值记录
     **/
    public static final String new_volunteer_history = "manageApp/mobileAPI/ga/voluntaryHandAccount/list";//志愿者账户充值记录

    /**
     * 订单列表等、
     **/

    public static final String org_order_list = "/drugstore/managerAPI/order/app/pageList";//订单列表
    /**
     * {orderId} is literal text in this path and must be replaced with the order id before use;
     * the other order paths in this group have no placeholder.
     */
    public static final String org_order_detail = "/drugstore/managerAPI/order/detail/{orderId}";//订单详情
    /**
     * Like every path in this order group, it sits under /drugstore/managerAPI, not the mobileAPI
     * segment used elsewhere in the class.
     */
    public static final String org_order_taken = "/drugstore/managerAPI/order/taken";//配送/收货
    public static final String org_order_call = "/drugstore/managerAPI/order/callForPayment";//商家催付
    public static final String org_order_accept = "/drugstore/managerAPI/order/accept";//接单
    public static final String org_order_cancel = "/drugstore/managerAPI/order/cancel";//取消订单
    /**
     * This refund path and the cancel path above are separate endpoints, so a merchant-side refund
     * and a cancellation are sent to different strings.
     */
    public static final String org_order_refund = "/drugstore/managerAPI/order/refund";//商家主动退单
    public static final String org_order_result = "/drugstore/managerAPI/order/queryPayResult";//支付结果查询

}
