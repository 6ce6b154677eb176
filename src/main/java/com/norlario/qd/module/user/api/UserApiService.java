/*
 * Declares the Retrofit calls for the user, pay-password and order endpoints, each a POST to a
 * path from UserApi that returns an RxJava Observable of the decoded response. Login, registration
 * and verification-code calls take a loose key-value map as the request body, while profile,
 * real-name and order calls take typed request beans. No threading is chosen here; UserNewModule
 * picks the schedulers and subscribes.
 */
package com.norlario.qd.module.user.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.module.user.base.UnitQDUserInfoRes;
import com.norlario.qd.module.user.bean.UserChangePwdBody;
import com.norlario.qd.module.user.bean.UserEditRequest;
import com.norlario.qd.module.user.bean.UserIDRes;
import com.norlario.qd.module.user.bean.UserInfoRequest;
import com.norlario.qd.module.user.bean.UserRequest;
import com.norlario.qd.module.user.bean.UserResponse;
import com.norlario.qd.module.user.bean.UserSetPwdBody;
import com.norlario.qd.module.user.order.bean.EduOrderDetails;
import com.norlario.qd.module.user.order.bean.OrderDetails;
import com.norlario.qd.module.user.order.bean.OrderListData;
import com.norlario.qd.module.user.order.bean.RequestOrderDetails;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Implemented at runtime by Retrofit's create; a call sends nothing until the returned Observable
 * is subscribed, and each new subscription sends the request again.
 */
public interface UserApiService {
    //QDT用户密码登录接口
    @POST(UserApi.LoginUserPwd)
    Observable<BaseResBean<UserInfo>> PasswordLogin(@Body Map<String, Object> params);

    //QDT用户一键登录接口
    @POST(UserApi.ONEKEYLOGIN)
    Observable<BaseResBean<UserInfo>> OneKeyLogin(@Body Map<String, Object> params);

    //QDT用户验证码登录接口
    @POST(UserApi.VerifyCodeLogin)
    Observable<BaseResBean<UserInfo>> VerifyCodeLogin(@Body Map<String, Object> params);

    //QDT用户获取验证码接口
    @POST(UserApi.GetVerifyCode)
    Observable<BaseResBean<UserInfo>> GetVerifyCode(@Body Map<String, Object> params);

    //QDT用户三方登录接口
    @POST(UserApi.ThirdLogin)
    Observable<UnitQDUserInfoRes> ThirdLogin(@Body Map<String, Object> params);

    //QDT三方登录，用户绑定QDT手机号接口
    @POST(UserApi.BindUserInfo)
    Observable<BaseResBean<UserInfo>> BindUserInfo(@Body Map<String, Object> params);

    //QDT用户注册接口
    @POST(UserApi.RegisterLogin)
    Observable<BaseResBean<UserInfo>> RegisterUserInfo(@Body Map<String, Object> params);

    //QDT用户忘记密码接口
    @POST(UserApi.ForgetPassword)
    Observable<BaseResBean> ForgetPassword(@Body Map<String, Object> params);

    //获取用户实名信息接口
    @POST(UserApi.GetUserIDNO)
    Observable<BaseResBean<UserIDRes>> GetUserIDNO(@Body UserInfoRequest body);

    //修改用户手机号码接口
    @POST(UserApi.EditUserPhone)
    Observable<BaseResBean<UserResponse>> EditUserPhone(@Body UserEditRequest body);

    //修改用户头像
    @POST(UserApi.EditUserAvatar)
    Observable<BaseResBean<String>> EditUserAvatar(@Body UserRequest body);

    //修改昵称
    @POST(UserApi.EditUserNickName)
    Observable<BaseResBean<UserResponse>> EditUserNickName(@Body UserEditRequest body);

    /**
     * Posts the pay password wrapped in UserSetPwdBody and gets its answer back as a Boolean
     * inside BaseResBean.
     */
    @POST(UserApi.pwdValidate)
    Observable<BaseResBean<Boolean>> pwdValidate(@Body UserSetPwdBody userSetPwdBody);

    /**
     * Takes no parameters and sends no request body; the answer is a Boolean inside BaseResBean.
     */
    @POST(UserApi.pwdCheck)
    Observable<BaseResBean<Boolean>> pwdCheck();

    /**
     * Uses the v2 path and the same body type as pwdValidate; the result payload is left untyped
     * as Object.
     */
    @POST(UserApi.setPayPwd)
    Observable<BaseResBean<Object>> setPayPwd(@Body UserSetPwdBody userSetPwdBody);

    /**
     * Takes UserChangePwdBody rather than UserSetPwdBody; like setPayPwd, its result payload is
     * untyped.
     */
    @POST(UserApi.changePayPwd)
    Observable<BaseResBean<Object>> changePayPwd(@Body UserChangePwdBody userChangePwdBody);

    //订单列表
    @POST(UserApi.OrderList)
    Observable<BaseResBean<OrderListData>> OrderList(@Body RequestOrderDetails requestOrderDetails);

    //订单详情
    @POST(UserApi.OrderDetails)
    Observable<BaseResBean<OrderDetails>> OrderDetails(@Body RequestOrderDetails requestOrderDetails);

    //教育订单详情
    @POST(UserApi.EduOrderDetails)
    Observable<BaseResBean<EduOrderDetails>> getEduOrderDetails(@Body RequestOrderDetails requestOrderDetails);

}
