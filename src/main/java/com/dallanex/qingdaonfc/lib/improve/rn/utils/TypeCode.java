package com.dallanex.qingdaonfc.lib.improve.rn.utils;

/**
 * 类型code
 */
public class TypeCode {

    // 登录
    public static final String LOGIN = "1001";
    //扫动态码
    public static final String SCAN_FOR_RIDE = "1002";
    // 充值
    public static final String RECHARGE = "1003";
    // 电子发票
    public static final String ELECTRONIC_INVOICE = "1004";
    // 手机读卡
    public static final String READ_BALANCE = "1005";
    // 消费记录
    public static final String CONSUME_RECORD = "1006";
    // 卡号读卡
    public static final String READ_BALANCE_FROM_NUM = "1007";
    // 更多
    public static final String MORE = "1008";
    // 学生卡
    public static final String STUDENTS_CARD = "1009";
    // 订单查询
    public static final String ORDER_QUERY = "1010";
    // 写卡
    public static final String WRITE_CARD = "1011";
    // 吸卡
    public static final String SUCTION_CARD = "1012";
    //学生卡
    public static final String STU_CARD ="1013";
    //实时公交
    public static final String REAL_TIME_BUS = "1014";
    //车头车尾
    public static final String HEADER_TAKE = "1015";

}
