/*
 * Holds the action strings that RouterUtils maps type codes to; the non-empty ones name screen
 * classes or a login action. Several entries are empty strings, so a lookup for those codes yields
 * "" rather than null, and callers must treat "" as "no target".
 */
package com.dallanex.qingdaonfc.lib.improve.rn.utils;

public class Actions {

    // 登录
    public static final String LOGIN = "com.dallanex.qingdaonfc.lib.ui.login";
    //扫动态码
    public static final String SCAN_FOR_RIDE = "com.dallanex.qingdaonfc.lib.ui.QRCodeActivity";
    // 充值
    public static final String RECHARGE = "";
    // 手机读卡
    public static final String READ_BALANCE = "";
    // 卡号读卡
    public static final String READ_BALANCE_FROM_NUM = "";
    // 消费记录
    public static final String CONSUME_RECORD = "";
    // 电子发票
    public static final String ELECTRONIC_INVOICE = "com.dallanex.qingdaonfc.lib.ui.InvoiceMainActivity";
    //更多
    public static final String MORE = "";
    //吸卡
    public static final String SUCTION_CARD = "com.dallanex.qingdaonfc.lib.ui.SuctionCardStepOneActivity";
    //写卡
    public static final String WRITE_CARD = "com.dallanex.qingdaonfc.lib.ui.BusWriteCardActivity";
    //订单查询
    public static final String ORDER_QUERY = "";

    //学生卡
    public static final String STUDENTS_CARD = "";

}
