/*
 * Builds one SocialHelper for the whole process as an enum singleton, choosing the WeChat id and
 * secret by whether Constant.APPCLICATION_CODE equals "QDT".
 */
package com.norlario.qd.core.utils;

import com.norlario.qd.core.constant.Constant;

import net.arvin.socialhelper.SocialHelper;

public enum SocialUtil {
    INSTANCE;
    public SocialHelper socialHelper = new SocialHelper.Builder()
            .setQqAppId("YOUR_QQ_APP_ID")
            .setWxAppId("QDT".equals(Constant.APPCLICATION_CODE) ? "YOUR_WX_APP_ID_QDT" : "YOUR_WX_APP_ID")
            .setWxAppSecret("QDT".equals(Constant.APPCLICATION_CODE) ? "YOUR_WX_APP_SECRET_QDT" : "YOUR_WX_APP_SECRET")
            .setWbAppId("YOUR_WB_APP_ID")
            .setWbRedirectUrl("wbRedirectUrl")
            .build();
}
