/*
 * Tells whether a tap repeats the last accepted tap on the same button id within 1000 ms, using
 * static state shared by the whole process.
 */
package com.valtabex.qq.zxgylibrary.utils;

/**
 * 防止按钮连续点击：同一按钮 1 秒内的第二次点击视为重复点击。
 */
public class CButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A tap 400 ms after an accepted one on the same id returns true and leaves the stored
        // time untouched, so the window runs from the last accepted tap; a different id is never
        // blocked.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
