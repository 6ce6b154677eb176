package com.galdedex.ssgjcx.widget;

/**
 * 获取GPS状态的接口
 */
public interface GPSInterface {
    /**
     * 获取gps当前的状态
     *
     * @param enable 可用状态 enable
     */
    void gpsSwitchState(boolean enable);
}
