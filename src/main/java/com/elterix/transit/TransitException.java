/*
 * Unchecked exception that carries an integer code next to its message. Callers build it either
 * from a code and message or from a code and the underlying Throwable. The static factories return
 * a new instance for fixed device and service conditions. getCode is the only way to read the
 * code.
 */
package com.elterix.transit;

/**
 * Errors reported by the transit SDK: a numeric code and a message.
 */
public class TransitException extends RuntimeException {

    /**
     * Named codes fall between 10051 and 10099. Several codes the callbacks use, such as 10010,
     * 10068, 10080 and 10096, are literals with no constant here, so searching for a constant does
     * not find every use.
     */
    public static final int ERROR_GET_TRANSACTION_FEE_FAILED = 10051;
    public static final int ERROR_ORDER_SUBMIT_FAILED = 10053;
    public static final int ERROR_GET_ORDERS_FAILED = 10055;
    public static final int ERROR_GET_REFUND_INFO_FAILED = 10057;
    public static final int ERROR_REFUND_FAILED = 10058;
    public static final int ERROR_SEND_FEEDBACK_FAILED = 10070;
    public static final int ERROR_GET_TICKET_LIST_FAILED = 10071;
    public static final int ERROR_GET_TICKET_DETAIL_FAILED = 10072;
    public static final int ERROR_UPLOAD_IMAGE_FAILED = 10073;
    public static final int ERROR_REMOVE_IMAGE_FAILED = 10074;
    public static final int ERROR_RESOLVE_TICKET_FAILED = 10075;
    public static final int ERROR_GET_UI_CONFIG_FAILED = 10081;
    public static final int ERROR_GET_CARD_CONFIG_FAILED = 10082;
    public static final int ERROR_AUTH_EXCHANGE_FAILED = 10083;
    public static final int ERROR_BIND_ACCOUNT_ID_FAILED = 10084;
    public static final int ERROR_CHECK_SPECIAL_CARD_FAILED = 10085;
    public static final int ERROR_GET_SERVICE_NETWORK_FAILED = 10088;
    public static final int ERROR_QUERY_PAY_CHANNEL_DISCOUNT_FAILED = 10089;
    public static final int ERROR_GET_CARD_DETAILS_FAILED = 10090;
    public static final int ERROR_QUERY_ADVERTS_FAILED = 10093;
    public static final int ERROR_GET_HOME_NOTIFY_FAILED = 10094;
    public static final int ERROR_GET_SKIN_SHOP_URL_FAILED = 10095;
    public static final int ERROR_GET_SCHOOL_LIST_FAILED = 10098;
    public static final int ERROR_USER_UNIFIED_REGISTER_FAILED = 10099;

    private final int code;

    public TransitException(int code, String message) {
        super(message);
        this.code = code;
    }

    public TransitException(int code, Throwable cause) {
        // The message is copied from the cause, so it is null when the cause is null or has no
        // message. The code is kept either way.
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** 钱包服务未启动或连接失败 */
    public static TransitException oemServiceStartupException() {
        // Each call builds a new instance, so the stack trace is captured where the factory was
        // called.
        return new TransitException(10052, "钱包服务连接失败");
    }

    /** 服务返回的数据无法解析 */
    public static TransitException errorResponseException() {
        return new TransitException(10011, "返回数据解析失败");
    }

    public static TransitException unsupportedDeviceException() {
        return new TransitException(10050, "不支持的设备");
    }

    public static TransitException walletNotInstalledException() {
        return new TransitException(10054, "钱包未安装");
    }

    public static TransitException nfcServiceException() {
        return new TransitException(10056, "NFC服务不可用");
    }
}
