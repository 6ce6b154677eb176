package com.dallanex.qingdaonfc.lib.common;

/**
 * Ids of the share/login SDK apps (placeholders: the real ids are registered by the app owner).
 */
public class Conts {
    //QQ互联 APP ID
    public static final String APP_QQ_IDS = "YOUR_QQ_APP_ID";
    //微信 APP ID
    public static final String APP_IDS_HH = "YOUR_WX_APP_ID";
}
