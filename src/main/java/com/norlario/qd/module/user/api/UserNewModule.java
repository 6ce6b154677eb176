/*
 * Wraps UserApiService in a lazily created singleton, so every screen shares one Retrofit proxy
 * built against the wallet server URL. Each request method builds its body, either a HashMap with
 * an AppInfo attached or a typed bean, then posts it with the network work on the io scheduler and
 * the callbacks on the Android main thread, handing the result straight to the caller's observer.
 * Order requests add the stored user id and access token from UserDBHelper at call time.
 * GetUserIDNO puts its own observer in front of the caller's so it can cache real-name data, and
 * saveBJQDUserInfo turns a login response into a UserInformation record that QDTUserInfoSave
 * writes in place of the stored one.
 */
package com.norlario.qd.module.user.api;

import android.text.TextUtils;

import com.adffice.library.dbhelper.DBHelper;
import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserIdNo;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ByteUtil;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.user.base.QDTWebObserver;
import com.norlario.qd.module.user.base.UnitQDUserInfoRes;
import com.norlario.qd.module.user.bean.UserEditRequest;
import com.norlario.qd.module.user.bean.UserIDRes;
import com.norlario.qd.module.user.bean.UserInfoRequest;
import com.norlario.qd.module.user.bean.UserRequest;
import com.norlario.qd.module.user.bean.UserResponse;
import com.norlario.qd.module.user.order.bean.EduOrderDetails;
import com.norlario.qd.module.user.order.bean.OrderDetails;
import com.norlario.qd.module.user.order.bean.OrderListData;
import com.norlario.qd.module.user.order.bean.RequestOrderDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UserNewModule {
    /**
     * The single shared instance; it stays null until getInstance is first called.
     */
    private static UserNewModule model;

    /**
     * Built once in the constructor, so every call goes to the base URL that WALLET_SERVER_URL
     * held at that moment.
     */
    private UserApiService mApiService;

    private UserNewModule() {
        mApiService = RetrofitHelper.getInstance(UserApi.WALLET_SERVER_URL).create(UserApiService.class);
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static UserNewModule getInstance() {
        if (model == null) {
            model = new UserNewModule();
        }
        return model;
    }

    //修改用户手机号码
    public void editUserPhone(String oldMobile, String oldAuthCode, String newMobile, String newAuthCode, BaseHttpObserver<BaseResBean<UserResponse>> observer) {
        // The old mobile and its code and the new mobile and its code all travel in one request,
        // so both verification codes must be obtained before this call.
        UserEditRequest userEditRequest = new UserEditRequest();
        userEditRequest.setOldMobile(oldMobile);
        userEditRequest.setOldAuthCode(oldAuthCode);
        userEditRequest.setNewMobile(newMobile);
        userEditRequest.setNewAuthCode(newAuthCode);
        // subscribeOn(io) keeps the HTTP call off the main thread, observeOn(mainThread) lets the
        // observer touch views directly, and unsubscribeOn(io) keeps disposal work off the main
        // thread; every other request method here uses the same chain.
        mApiService.EditUserPhone(userEditRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //修改用户头像
    public void editUserAvatar(String base64String, UserBaseHttpObserver<BaseResBean<String>> observer) {
        UserRequest userRequest = new UserRequest();
        // The image goes up as a Base64 string, so the caller must encode the picture before
        // calling.
        userRequest.setImage(base64String);
        mApiService.EditUserAvatar(userRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //修改昵称
    public void editUserNickName(String nickName, UserBaseHttpObserver<BaseResBean<UserResponse>> observer) {
        UserEditRequest userEditRequest = new UserEditRequest();
        // Reuses the bean from editUserPhone but sets only the nickname, leaving the mobile and
        // auth-code fields at their defaults.
        userEditRequest.setNickName(nickName);
        mApiService.EditUserNickName(userEditRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //QDT三方登录
    public void thirdLoginByQDT(String account, String providerId, QDTWebObserver<UnitQDUserInfoRes> observer) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("account", account);
        hashMap.put("providerId", providerId);
        // A new AppInfo goes into each login, registration and verification-code body, so the
        // server gets the client details with every such request.
        hashMap.put("appInfo",new AppInfo());
        mApiService.ThirdLogin(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //当前登录用户订单列表
    public void getOrderList(String state, int page, int pageSize, UserBaseHttpObserver<BaseResBean<OrderListData>> observer) {
        RequestOrderDetails requestOrderDetails = new RequestOrderDetails();
        // A null or empty state leaves the field unset instead of sending an empty string.
        if (!TextUtils.isEmpty(state)) {
            requestOrderDetails.setState(state);
        }
        requestOrderDetails.setPage(page);
        requestOrderDetails.setPageSize(pageSize);
        // User id and token are read from local storage each time, so these requests use whichever
        // login is stored when the call is made.
        requestOrderDetails.setUserId(UserDBHelper.getInstance().getUserId());
        requestOrderDetails.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        // The same fixed app id string is sent by all three order requests.
        requestOrderDetails.setAppId("YOUR_APP_ID");
        mApiService.OrderList(requestOrderDetails)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //当前登录用户订单详情
    public void getOrderDetails(String tradeId, UserBaseHttpObserver<BaseResBean<OrderDetails>> observer) {
        RequestOrderDetails requestOrderDetails = new RequestOrderDetails();
        // Matches getOrderList's body except that it sends a trade id in place of the state and
        // paging fields.
        requestOrderDetails.setTradeId(tradeId);
        requestOrderDetails.setUserId(UserDBHelper.getInstance().getUserId());
        requestOrderDetails.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        requestOrderDetails.setAppId("YOUR_APP_ID");
        mApiService.OrderDetails(requestOrderDetails)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //当前登录用户教育订单详情
    public void getEduOrderDetails(String tradeId, UserBaseHttpObserver<BaseResBean<EduOrderDetails>> observer) {
        RequestOrderDetails requestOrderDetails = new RequestOrderDetails();
        requestOrderDetails.setTradeId(tradeId);
        requestOrderDetails.setUserId(UserDBHelper.getInstance().getUserId());
        requestOrderDetails.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        requestOrderDetails.setAppId("YOUR_APP_ID");
        // Same body as getOrderDetails, but it posts to the education order endpoint and decodes
        // into EduOrderDetails.
        mApiService.getEduOrderDetails(requestOrderDetails)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //实名认证信息
    public void GetUserIDNO(BaseHttpObserver<BaseResBean<UserIDRes>> observer) {
        // With no stored user info, no request is sent and the caller's observer is never called.
        if (UserDBHelper.getInstance().getUserInfo() != null) {
            UserInfoRequest userInfoRequest = new UserInfoRequest();
            userInfoRequest.setUserId(UserDBHelper.getInstance().getUserId());
            mApiService.GetUserIDNO(userInfoRequest)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpObserver<BaseResBean<UserIDRes>>() {
                        @Override
                        public void onSuccess(BaseResBean<UserIDRes> model) {
                            // Counts as success only when both realName and idNumber are
                            // non-empty; a reply with a name but an empty idNumber goes to
                            // onFailure(-1, …) even though the HTTP call succeeded.
                            if (model != null && model.getResult() != null && !TextUtils.isEmpty(model.getResult().getRealName()) && !TextUtils.isEmpty(model.getResult().getIdNumber())) {
                                UserIdNo userIdNo = new UserIdNo();
                                userIdNo.setRealName(model.getResult().getRealName());
                                userIdNo.setIdNo(model.getResult().getIdNumber());
                                // The cache is written before the caller is told of success, so a
                                // caller that reads UserDBHelper in onSuccess already sees the new
                                // values.
                                UserDBHelper.getInstance().saveUserIdNo(userIdNo);
                                observer.onSuccess(model);
                            }else {
                                observer.onFailure(-1,"暂无实名信息");
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // Network and server failures reach the caller with their original
                            // code and message unchanged.
                            observer.onFailure(code, message);
                        }
                    });

        }
    }

    //QDT用户一键登录接口
    public void loginByToken(String token, BaseHttpObserver<BaseResBean<UserInfo>> observer) {
        Map<String, Object> hashMap = new HashMap<>();
        // The one-key login token goes under the same "account" key that password and code logins
        // use for the phone number.
        hashMap.put("account", token);
        hashMap.put("appInfo",new AppInfo());
        mApiService.OneKeyLogin(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //QDT用户密码登录接口
    public void loginPwd(String phone, String pwd, BaseHttpObserver<BaseResBean<UserInfo>> observer) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("account", phone);
        hashMap.put("password", pwd);
        hashMap.put("appInfo",new AppInfo());
        mApiService.PasswordLogin(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //QDT用户注册接口
    public void userRegisterQDT(String mobile, String pwd, String authcode, BaseHttpObserver<BaseResBean<UserInfo>> observer) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", mobile);
        hashMap.put("password", pwd);
        hashMap.put("authCode", authcode);
        // registerType and login go in as Integer values, whereas verifyPhoneQDT puts the same
        // keys in as the strings "2" and "0".
        hashMap.put("registerType", 0);
        hashMap.put("login", 0);
        hashMap.put("appInfo",new AppInfo());
        mApiService.RegisterUserInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //QDT用户验证码登录接口
    public void loginByVerifyCodeQDT(String phone, String authcode, BaseHttpObserver<BaseResBean<UserInfo>> observer) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("account", phone);
        hashMap.put("authCode", authcode);
        hashMap.put("appInfo",new AppInfo());
        mApiService.VerifyCodeLogin(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //QDT用户获取验证码接口
    public void getVerifyCodeQDT(String mobile, String type, BaseHttpObserver<BaseResBean> observer) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", mobile);
        // The code type arrives as text and is turned into an int by CommonUtils.StringToInt
        // before it is sent.
        hashMap.put("type", CommonUtils.StringToInt(type));
        hashMap.put("appInfo",new AppInfo());
        mApiService.GetVerifyCode(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //三方登录，用户绑定QDT手机号接口
    public void verifyPhoneQDT(String providerId, String account, String phone, String pwd, String authcode, String userNick, String userAvatar, UserBaseHttpObserver<BaseResBean<UserInfo>> observer) {
        Map<String, Object> hashMap = new HashMap<>();
        // The third-party account is sent twice, as openId and as account; registerType "2" marks
        // the bind on the shared register path.
        hashMap.put("openId", account);
        hashMap.put("providerId", providerId);
        hashMap.put("registerType", "2");
        hashMap.put("login", "0");

        hashMap.put("account", account);
        hashMap.put("phone", phone);
        hashMap.put("password", pwd);
        hashMap.put("authCode", authcode);
        hashMap.put("userNick", userNick);
        hashMap.put("userAvatar", userAvatar);
        hashMap.put("appInfo",new AppInfo());
        mApiService.BindUserInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //QDT用户忘记密码
    public void findPasswordQDT(String phone, String newPwd, String authCode, UserBaseHttpObserver<BaseResBean> observer) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("newPassword", newPwd);
        hashMap.put("authCode", authCode);
        hashMap.put("appInfo",new AppInfo());
        mApiService.ForgetPassword(hashMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Returns without saving anything when bodyRes is null. The nickname fills both nickName and
     * uname, type is carried over from the previous record (0 if there is none), and userID comes
     * from thirdUserId, or "" when that is null.
     */
    public void saveBJQDUserInfo(UserInfo bodyRes, String phone, String pwd, UserInformation userInformation) {
        if (bodyRes == null) {
            return;
        }
        UserInformation userInformationTemp = new UserInformation();
        userInformationTemp.setAddTime("");
        userInformationTemp.setBirthDay("");
        userInformationTemp.setHobby("");
        userInformationTemp.setNickName(bodyRes.getNickName());
        userInformationTemp.setPhone(phone);
        userInformationTemp.setPwd(pwd);
        userInformationTemp.setRequestType("");
        userInformationTemp.setSex(0);
        userInformationTemp.setStature("175");
        userInformationTemp.setType(userInformation == null ? 0 : userInformation.getType());
        userInformationTemp.setUname(bodyRes.getNickName());
        // Takes the server avatar first, then the previous record's url, then "". For example, an
        // empty avatar with a previous url of "a.png" stores "a.png"; an empty avatar with no
        // previous record stores "".
        userInformationTemp.setUrl(TextUtils.isEmpty(bodyRes.getUserAvatar()) ? (userInformation == null ? "" : userInformation.getUrl()) : (bodyRes.getUserAvatar()));
        userInformationTemp.setUserID(bodyRes.getThirdUserId() == null ? "" : bodyRes.getThirdUserId().getQinDaoTong());
        userInformationTemp.setWeights("");
        // The previous record is passed as smsuser so that QDTUserInfoSave can fill in any blank
        // fields.
        QDTUserInfoSave(userInformationTemp, userInformation, "");
    }

    private void QDTUserInfoSave(UserInformation userinfoTemp, UserInformation smsuser, String password) {
        // Backfilling happens only for a type above 0 with a previous record present; a type of 0
        // keeps the new values even when they are empty.
        if (userinfoTemp.getType() > 0 && smsuser != null) {
            //用已有用户信息补全空字段
            if (TextUtils.isEmpty(userinfoTemp.getUname())) {
                userinfoTemp.setUname(smsuser.getUname());
            }
            if (TextUtils.isEmpty(userinfoTemp.getUrl())) {
                userinfoTemp.setUrl(smsuser.getUrl());
            }
            if (TextUtils.isEmpty(userinfoTemp.getNickName())) {
                userinfoTemp.setNickName(smsuser.getNickName());
            }
        }
        // This overwrites any pwd the caller set with the md5String of the password argument.
        userinfoTemp.setPwd(ByteUtil.md5String(password));

        // The order matters: the user-id database is set up first, then old UserInformation rows
        // are removed and the new one inserted. A failed delete is only printed, so the insert
        // still runs, and the table ends with only the new record only when the delete succeeds.
        BaseApplication.initUserIdDB(userinfoTemp);// 初始化UserId数据库
        try {
            DBHelper.getInstance().delete(UserInformation.class);// 删除保存的用户信息
        } catch (Exception e) {
            e.printStackTrace();
        }
        DBHelper.getInstance().insert(userinfoTemp);
    }
}
