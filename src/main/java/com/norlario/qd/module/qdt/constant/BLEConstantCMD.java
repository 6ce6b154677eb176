/*
 * Holds the hex-string command codes for the wristband interface, grouped into settings, card,
 * version and firmware-upgrade commands. Every member is a public static final String, so callers
 * use the fields directly and never need an instance.
 */
package com.norlario.qd.module.qdt.constant;

/**
 * 手环接口报文
 */

public class BLEConstantCMD {

    /**
     * The set and get codes for notify, alarm, anti-loss, long-sit and step goal differ only in
     * their last byte, which is higher by 0x50 in the get code (A62705 sets and A62755 gets). The
     * lift-wrist pair further down does not follow this step.
     */
    public static final String CMD_NOTIFY_SETTING = "A62705";//设置通知开关
    public static final String CMD_NOTIFY_GET = "A62755";//获取通知开关
    public static final String CMD_ARLEM_SET = "A62703"; //设置闹钟
    public static final String CMD_ARLEM_GET = "A62753"; //获取闹钟
    public static final String CMD_ANLI_LOSS_SET = "A62709"; //设置防丢功能
    public static final String CMD_ANLI_LOSS_GET = "A62759"; //获取防丢功能
    public static final String CMD_LONG_SIT_SET = "A62708"; //设置久坐提醒功能
    public static final String CMD_LONG_SIT_GET = "A62758"; //获取久坐提醒功能
    public static final String CMD_DEVICE_RESET = "421000"; //设备重置
    public static final String CMD_SETTING_TIME_ = "A62701"; //手表时间设置
    public static final String CMD_SET_SPORT_GOAL = "A62704";//手表步数目标值设置
    public static final String CMD_GET_SPORT_STEP = "A62742";//获取手表运动步数
    public static final String CMD_GET_SPORT_GOAL = "A62754";//手表步数目标值查询

    /**
     * Its last byte, C1, is the same as RequestConstant.GET_DEVICE_VERSION_INFO.
     */
    public static final String CMD_DEVICE_VISION = "4210C1"; //获取设备版本
    /**
     * The three share the prefix C2, and the last byte marks start (00), data (01) or end (02).
     * The C3 card group and the A6 upgrade group below use the same ending.
     */
    public static final String CMD_BLE_START = "C200"; //发送数据开始报头
    public static final String CMD_BLE_END = "C202"; //发送数据结束报头
    public static final String CMD_BLE_DATA = "C201"; //发送数据内容报文
    public static final String CMD_MAIN_CARD_START = "C300"; //获取卡号开始命令
    public static final String CMD_MAIN_CARD_END = "C302"; //获取卡号结束命令
    public static final String CMD_MAIN_CARD_DATA = "C301";//获取卡号内容命令

    /**
     * The 4210B3 to 4210B7 codes end in the short codes that RequestConstant uses, such as B3 for
     * GET_CARD_INFO and B6 for FIND_CARD_CMD.
     */
    public static final String CMD_CARD_BANLENCE = "4210B3"; //名教通
    public static final String CMD_CARD_INNIT = "4210B4";//初始化卡
    public static final String CMD_CARD_TOP_UP = "4210B5";// 卡充值
    public static final String CMD_CARD_FIND = "4210B6";//查找卡
    public static final String CMD_CARD_INFO = "4210B7"; //卡详细信息
    public static final String CMD_ETC_CARD_BANLENCE = "4210B9"; //ECT卡的余额
    /**
     * These three hold the same strings as the CMD_MAIN_CARD_* constants above.
     */
    public static final String CMD_READ_CARD_START = "C300"; //周边名教通
    public static final String CMD_READ_CARD_DATA = "C301";
    public static final String CMD_READ_CARD_END = "C302";

    public static final String CMD_GET_LIFT_WRIST = "A62723"; // 获取抬腕状态
    public static final String CMD_SET_LIFT_WRIST = "A62722";//设置抬腕状态

    public static final String CMD_INIT_DEVICE = "A62700"; // 初始化设备
    public static final String CMD_GET_DEVICE_INFON = "A6270A"; // 获取设备信息
    /**
     * These end in the same B5, B4 and B3 bytes as the 4210 card commands, with the A627 prefix in
     * place of 4210.
     */
    public static final String CMD_GET_CARD_TOP_UP = "A627B5"; // 卡充值
    public static final String CMD_GET_CARD_INIT = "A627B4";//初始化卡
    public static final String CMD_GET_CARD_BANLENCE = "A627B3";//名教通
    /**
     * The upgrade frames are four hex digits long, while the A627 commands are six.
     */
    public static final String CMD_DEVICE_UPDATE_FILE_HEAD = "A600"; // 升级包发送头
    public static final String CMD_DEVICE_UPDATE_FILE_DATA = "A601"; // 升级包发送数据
    public static final String CMD_DEVICE_UPDATE_FILE_END = "A602"; // 升级包发送结束头
    public static final String CMD_DEVICE_UPDATE = "A62730";//设备升级
}
