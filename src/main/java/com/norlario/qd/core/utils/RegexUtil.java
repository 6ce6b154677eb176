package com.norlario.qd.core.utils;

import java.util.regex.Pattern;

/**
 * 正则校验。
 */
public class RegexUtil {

    /** 登录密码：8-32 位，须同时包含字母和数字，只能由字母和数字组成 */
    private static final Pattern PWD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,32}$");

    /**
     * The lookaheads require at least one digit and one letter. For example, "abc12345" matches,
     * while "12345678" and "abc_1234" do not. Null returns false.
     */
    public static boolean isMatchPWD(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }
}
