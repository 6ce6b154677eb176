/*
 * Holds the server base URL and the relative endpoint paths that UserApiService's annotations
 * point at, grouped into login, account, pay-password and order calls. Retrofit needs constant
 * annotation values, so each path is a compile-time static final String.
 */
package com.norlario.qd.module.user.api;

import com.norlario.qd.core.constant.Constant;

public class UserApi {
    /**
     * Copied from Constant when the class initializes; UserNewModule reads it only once, when it
     * builds its service, so reassigning it later does not redirect calls made through an instance
     * that already exists.
     */
    public static String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;

    private static final String HEAD_USERCENTER = "usercenter";

    public static final String LoginUserPwd = "/auth/login/password";               //用户密码登录
    public static final String ONEKEYLOGIN = "/enc/auth/login/union";               //一键登录接口
    public static final String ThirdLogin = "/enc/auth/login/openid";               //三方登录接口
    public static final String VerifyCodeLogin = "/enc/auth/login/sms";             //验证码登录

    public static final String GetVupdateNewData = "/manageApp/mobileAPI/newAndroidAppVersion";                 //获取App版本信息
    public static final String GetVerifyCode = "/enc/usercenter/userAPI/user/captcha/send";            //获取验证码
    public static final String RegisterLogin = "/usercenter/userAPI/user/register";                 //用户注册
    public static final String ForgetPassword = "/usercenter/userAPI/user/password/find";            //忘记密码
    /**
     * Same path as RegisterLogin; the request body, not the URL, tells a third-party bind apart
     * from a plain registration.
     */
    public static final String BindUserInfo = "/usercenter/userAPI/user/register";                    //三方登录，绑定手机号
    public static final String GetUserIDNO = "/enc/usercenter/mobileAPI/user/idnumber/fetch";           //获取用户实名信息
    public static final String EditUserPhone = "/usercenter/mobileAPI/user/mobile/change";              //修改用户手机号码
    public static final String EditUserAvatar = "/usercenter/mobileAPI/user/avatar/change";             //编辑用户头像
    public static final String EditUserNickName = "/usercenter/mobileAPI/user/info/change";            //修改昵称

    /**
     * Unlike the paths above, these four have no leading slash, so Retrofit resolves them against
     * the path part of the base URL rather than against its host root.
     */
    public static final String pwdValidate = HEAD_USERCENTER + "/mobileAPI/user/paypassword/validate";
    public static final String pwdCheck = HEAD_USERCENTER + "/mobileAPI/user/paypassword/check";
    public static final String setPayPwd = HEAD_USERCENTER + "/mobileAPI/user/paypassword/set/v2";
    public static final String changePayPwd = HEAD_USERCENTER + "/mobileAPI/user/paypassword/change";

    public static final String OrderList = "/tradecenter/mobileAPI/order/list";     //获取订单信息列表
    public static final String OrderDetails = "/tradecenter/mobileAPI/order/show";     //获取订单信息详情
    public static final String EduOrderDetails = "/tradecenter/mobileAPI/order/edu/show";     //获取教育订单详情
}
