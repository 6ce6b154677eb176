package com.norlario.qd.module.qdt.constant;

/**
 * 公共常量。终端号与 MAC 密钥不放在代码里，这里为空值。
 */
public class CommonConstant {

    /**
     * 测试开关：为 true 时充值金额固定为 1 分
     */
    public static boolean isTest = false;

    /**
     * 终端号（手环圈存）
     */
    public static final String POSID = "000000000000";

    /**
     * 终端号（掌上充）
     */
    public static final String ZSC_POSID = "000000000000";

    /**
     * 终端号（充电宝）
     */
    public static final String CDB_POSID = "000000000000";

    /**
     * 工作密钥
     */
    public static final String WORK_KEY = "00000000000000000000000000000000";
}
