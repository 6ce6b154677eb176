/*
 * Maps each connection state and error to a numeric code and a display message, with a lookup from
 * code to message.
 */
package com.norlario.qd.module.qdt.ble;

/**
 * 蓝牙连接状态与错误码。101-103 为手机蓝牙的状态（见 BleService.checkBlueToothEnable）。
 */
public enum BleError {

    /**
     * Codes 0-4 are connection states, not failures; device errors use the 2xx codes.
     */
    STATE_DISCONNECT(0, "已断开"),
    STATE_CONNECTING(1, "连接中"),
    STATE_CONNECTED(2, "已连接"),
    STATE_SERVICE_DISCOVERY(3, "正在查找服务"),
    STATE_CONNECTED_AND_READY(4, "已连接，可以通讯"),
    SERVICE_NOT_FOUND(201, "未找到设备服务"),
    CHARACTERISTICS_NOT_FOUND(202, "未找到设备特征"),
    CONNECT_TIME_OUT(203, "连接超时"),
    SERVICE_DISCOVERY_NOT_STARTED(204, "查找服务未启动"),
    BLUETOOTH_NOT_AVAILABLE(101, "手机不支持蓝牙"),
    BLE_NOT_SUPPORTED(102, "手机不支持低功耗蓝牙"),
    BLUETOOTH_DISABLED(103, "请打开手机蓝牙");

    private final int errorCode;
    private final String errorMsg;

    BleError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Scans all constants in declaration order and returns the first match; an unknown code such
     * as 999 yields the fallback text with the code appended.
     */
    public static String getErrorMsgByCode(int code) {
        for (BleError error : values()) {
            if (error.errorCode == code) {
                return error.errorMsg;
            }
        }
        return "蓝牙错误（" + code + "）";
    }
}
