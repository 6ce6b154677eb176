/*
 * Checks mobile number strings against a fixed pattern.
 */
package com.norlario.module.dm.util;

/**
 * 手机号校验
 */
public class utils {

    /**
     * 11 位, 1 开头
     */
    public static boolean isMobileNO(String mobile) {
        // "13812345678" passes, "12812345678" fails on its second digit, and null gives false.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
