/*
 * Holds the relative request paths for the HTTP layer as string constants. Most are built by
 * joining the BASE_URL prefix to an endpoint path, so changing that prefix moves all of them
 * together. None carries a scheme or host, so whatever sends the requests must supply one.
 */
package cn.synelix.http;

public class Api {

    /**
     * The trailing slash lets endpoint paths be appended directly; for example, BASE_URL +
     * "api/user/appLogin" gives "aisports-api/api/user/appLogin".
     */
    public static final String BASE_URL = "aisports-api/";

    /**
     * A second path prefix, in the same trailing-slash form as BASE_URL.
     */
    public static final String BASE_URL_COMMUNITY = "synelix-community-api/";

    public static final String LOGIN = BASE_URL + "api/user/appLogin";
    public static final String GET_APP_INFO = BASE_URL + "api/app/appInfo";
    public static final String GET_HOME_AD = BASE_URL + "api/app/open/index/center/ad";
    public static final String GET_USER_ORDERS = BASE_URL + "api/order/userOrders";
    public static final String GET_TICKET_INGO = BASE_URL + "api/ticket/ticketTypeInfo";
    public static final String GET_TODAY_TICKETS = BASE_URL + "api/ticket/todayTickets";
    public static final String GET_FIELD_LIST = BASE_URL + "api/field/fieldList";
    /**
     * Unlike its neighbours, this path does not use BASE_URL. It has its own prefix and ends in a
     * slash, ready for another segment to be appended.
     */
    public static final String GET_HOME_WEATHER = "aisports-web/api/weather/heweather/free/";
    public static final String GET_CENTER_SERVICE = BASE_URL + "api/service/centerServices";
    public static final String GET_FIELD_BOOK_DAY = BASE_URL + "api/service/fieldBookDays";
    public static final String GET_SPORT_COACHING_LIST = BASE_URL + "api/fitness/queryFitnessGuides";

    public static final String GET_FIELD_TYPE_LIST = BASE_URL + "api/field/fieldTypes";
    public static final String GET_FIELD_SALE_LIST = BASE_URL + "api/field/fieldSaleList";
    public static final String GET_FIELD_BOOK_RULE = BASE_URL + "api/field/bookingRules";

    public static final String GET_TICKET_SALE_LIST = BASE_URL + "api/ticket/ticketSaleList";

    public static final String ORDER_TICKET = BASE_URL + "api/order/ticketOrder";

    public static final String GET_THIRD_ACCOUNT_ID = BASE_URL + "api/pay/queryThirdAccountId";
    public static final String PAY_CARD_LIST = BASE_URL + "api/pay/getPayCardList";
    public static final String COUPON_PAY_LIST = BASE_URL + "api/pay/getUseCoupons";

    public static final String ORDER_FIELD = BASE_URL + "api/order/fieldOrder";
    public static final String GET_ORDER_INFO = BASE_URL + "api/order/orderInfo";
    public static final String GET_PAY_INFO = BASE_URL + "api/pay/orderInfo";

    public static final String PAY_ORDER = BASE_URL + "api/pay/payOrder";
    public static final String WECHAT_PAY = BASE_URL + "api/pay/wechatOrder";
    /**
     * This is also prefixed with BASE_URL, but its endpoint sits under app-api rather than api, so
     * the full path is "aisports-api/app-api/alipaySign".
     */
    public static final String ALIPAY = BASE_URL + "app-api/alipaySign";
    public static final String GET_ORDER_COUNT = BASE_URL + "api/order/userOrderAmount";
    public static final String CANCEL_PAY = BASE_URL + "api/order/cancelPay";
    public static final String CANCEL_TICKETS = BASE_URL + "api/order/cancelTickets";

    public static final String GET_VENUE_LIST = BASE_URL + "api/venue/venueAndServiceList";
    public static final String GET_VENUE_PARAMS = BASE_URL + "api/param/venueParams";
    public static final String GET_VENUE_DETAIL = BASE_URL + "api/venue/venueDetail";
    public static final String SAVE_TRADE_ATTACH = BASE_URL + "api/pay/saveTradeAttach";
    public static final String GET_PRODUCTS = BASE_URL + "api/product/getProducts";
    public static final String GET_AGREEMENT = BASE_URL + "api/common/getAgreement";

    /**
     * This one has no prefix at all: the value is just the endpoint path, unlike the
     * BASE_URL-based constants above.
     */
    public static final String GET_STATIC_PARAM_NAME = "api/common/getStaticParamName";

}
