/*
 * Process-wide mutable static state shared across the library: location, screen size, selected
 * address, page flags and the user token, with getH5UserToken keeping the stored token in bearer
 * form.
 */
package com.valtabex.qq.zxgylibrary.constants;

import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;

public class ConstantInfo {

    public final static String baseUrl = Constant.Drug_BaseUrl;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String h5UserToken = "";
    public static double lat = 0.0;
    public static double lng = 0.0;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int mAddressId = 0;
    public static String mDistrict;//选择地址的区域
    public static String mCity;//选择地址的城市
    public static String userToken = "bearer YOUR_ACCESS_TOKEN";
    //设置当前地址是否删除，包括下单时的选择地址、编辑地址和选择地址
    public static boolean isCurrentDelete = false;
    //设置详情页是否刷新
    public static boolean isDetailRefresh = false;
    public static boolean isDialogShow = true;
    //微信是否支付回来
    public static boolean weChatPayBack = false;

    //医保剩余额度
    public static String ybBalance = "";

    /**
     * Reads the access token from UserDBHelper on every call and returns it without the bearer
     * prefix, leaving userToken in prefixed form: a stored "abc" returns "abc" and sets userToken
     * to "bearer abc", while a stored "bearer abc" returns "abc". The token must be non-null
     * because startsWith is called on it.
     */
    public static String getH5UserToken() {
        userToken = UserDBHelper.getInstance().getAccessToken();
        if (userToken.startsWith("bearer ")) {
            return userToken.replace("bearer ", "");
        } else {
            String token = userToken;
            userToken = "bearer " + userToken;
            return token;
        }
    }


    public static String shopNotice = " 是国家食品药监局认定的合法互联网医药交易连锁药店，具备《互联网药品交易资格证书》，该药店租用国信在线购药技术平台为消费者提供药学服务。\n" +
            "点击授权确认，并且完成实人实名认证后，您将获得以下服务：\n" +
            "1、药店为您提供药品交易服务；\n" +
            "2、国信在线购药提供技术服务平台；\n" +
            "3、此商品属于特殊商品，非质量问题概不退换。";


}
