/*
 * Holds the string keys used in request parameter maps. As interface fields they are implicitly
 * public static final, so callers read them as Params.X without an instance. ParamUtils uses
 * CLIENT_ID and APP_INFO as the keys of the map it builds.
 */
package com.dallanex.qingdaonfc.httplib.utils;

/**
 * Description: 存放请求参数Key的常量
 */

public interface Params {

    //    其他
    String ID = "id";
    String TYPE = "type";
    String PHONE_NO = "phoneNo";
    String ID_TYPE = "idType";
    String ID_NO = "idNo";
    String ID_NAME = "idName";
    String TYPE_ID = "typeId";
    String PROVIDER_ID = "providerId";
    String BANK_ACC = "bankAcc";
    String BANK_NAME = "bankName";
    String RECHARGE_SERIA_ID = "rechargeSeriaId";
    String PAY_SERIA_NO = "paySeriaNo";
    String AUTH_CODE = "authCode";
    String START_DATE = "startDate";
    String END_DATE = "endDate";
    /**
     * Under this key ParamUtils stores an AppInfo object, not a string. Whatever serialises the
     * map must handle a nested object here.
     */
    String APP_INFO = "appInfo";
    String CHANNEL = "channel";
    String SIGNLE_APP_ID = "singleAppId";
    String APP_ID = "appId";
    /**
     * ParamUtils puts its CLIENTID constant under this key.
     */
    String CLIENT_ID = "clientId";
    String INVOICE_TITLE = "invoiceTitle";
    String INVOICE_TYPE = "invoiceType";
    String TAX_NO = "taxNo";
    String INVOICE_ADDRESS = "invoiceAddress";
    String EMAIL = "email";
    String USER_ID = "userId";
    /**
     * The key text must match the server field exactly, including case, so change only the value
     * and never the constant name when the server changes.
     */
    String CARD_ID = "cardid";
    String CONTENT = "content";
    String MOBILE = "mobile";
    String EMAIL_ADDRESS = "emailAddress";
    String TITLE = "title";


    String BIND_USER_ID = "bindUserId";

    //    用户相关
    String ACCOUNT = "account";
    String PASSWORD = "password";
    String REQ_STR = "reqStr";
    String CONFIRM_NEW_PASSWORD = "confirmNewPassword";
    String NEW_PASSWORD = "newPassword";
    String OLD_PASSWORD = "oldPassword";
    String REGISTER_TYPE = "registerType";
    String PHONE = "phone";
    String MODE = "mode";
    String OPEN_ID = "openId";
    String LOGIN = "login";


}
