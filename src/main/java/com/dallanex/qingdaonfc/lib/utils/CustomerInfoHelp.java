/*
 * Login state rests only on the stored phone number. isLogin checks for a non-empty calling value
 * in ContentManager's user info, and saving replaces that info with a LoginRequest1 that holds
 * only the phone number and password.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.text.TextUtils;

import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.http.model.LoginRequest1;
import com.norlario.qd.core.bean.UserInfo;

/**
 * The signed-in user as the NFC library keeps it (phone number and password in ContentManager).
 */
public class CustomerInfoHelp {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(ContentManager.getInstance().getUserInfo().getCalling());
    }

    public static void saveBJQDUserInfo(UserInfo userInfo, String calling, String password, String token) {
        LoginRequest1 loginRequest = new LoginRequest1();
        loginRequest.setCalling(calling);
        loginRequest.setPassword(password);
        ContentManager.getInstance().setUserInfo(loginRequest);
    }
}
