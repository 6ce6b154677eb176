/*
 * Holds mutable public statics that other code reads and reassigns at run time, so each one holds
 * whatever was last written. isQdt compares the running app's package with QDT_PACKAGE to tell the
 * standalone app from a host app.
 */
package com.dallanex.qingdaonfc.lib.utils;

import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.improve.help.HWNfcCardHelpUtils;

/**
 * Settings of the NFC library that are decided at run time.
 */
public class Constants {
    //独立的琴岛通APP包名；嵌在其它APP里时isQdt()为false
    private static final String QDT_PACKAGE = "com.dallanex.qingdaonfc";

    //华为钱包发卡方ID，读卡时查询后写入
    public static String HW_ISSUEID = "t_vfc_qingdao";
    //华为钱包来源渠道
    public static String XQ_SOURCE_CHANNEL = "APP-QINGDAO";
    //华为钱包发卡方信息缓存
    public static HWNfcCardHelpUtils.IssueidRes issuerIdInfo;
    //华为钱包空发/充值服务地址
    public static String WFC_IP = "https://wfc.example";

    public static boolean isQdt() {
        return QDT_PACKAGE.equals(QdtApplication.getContext().getPackageName());
    }
}
