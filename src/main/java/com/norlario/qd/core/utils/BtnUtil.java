package com.norlario.qd.core.utils;

/**
 * 点击间隔控制：距上次有效点击不足 MIN_DELAY_TIME 毫秒时返回 true（应忽略本次点击）。
 */
public class BtnUtil {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        if (lastClickTime > 0 && currentClickTime - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
