/*
 * Wraps one Retrofit API interface in a lazily created singleton and turns plain arguments into
 * request parameter maps or request objects for account, card recharge, NFC card, refund, feedback
 * and app-configuration calls. The asynchronous methods pass the call they build to toSubscribe.
 * toSubscribe runs it on the RxJava IO scheduler and delivers the result to the caller's observer
 * on the Android main thread. The synchronous methods instead call execute(), which blocks the
 * calling thread, and return the response body, or null when an IOException is thrown. Account and
 * app methods start from ParamUtils' common parameters, while card and order methods build a new
 * map holding only their own fields.
 */
package com.dallanex.qingdaonfc.httplib.service;

import android.os.Build;
import android.text.TextUtils;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.core.user.UserDBHelper;
import com.dallanex.qingdaonfc.httplib.api.UnifiedNetworkServiceIntef;
import com.dallanex.qingdaonfc.httplib.bean.reply.AppInitResponse;
import com.dallanex.qingdaonfc.httplib.bean.reply.CardBalance2;
import com.dallanex.qingdaonfc.httplib.bean.reply.CardMacRes2;
import com.dallanex.qingdaonfc.httplib.bean.reply.FreeCardChargeConfirmRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.FreeCardRechargeInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.OrderInfoList;
import com.dallanex.qingdaonfc.httplib.bean.reply.PayOrder2;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.SignInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.account.ThirdBindInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.app.ControlReply;
import com.dallanex.qingdaonfc.httplib.bean.reply.app.CustomerServiceQuestionsReply;
import com.dallanex.qingdaonfc.httplib.bean.reply.app.FeedBackReply;
import com.dallanex.qingdaonfc.httplib.bean.reply.app.ImageReply;
import com.dallanex.qingdaonfc.httplib.bean.reply.app.PublicQuestionReply;
import com.dallanex.qingdaonfc.httplib.bean.reply.halfcard.HalfPriceCardInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.notice.NoticeResponse;
import com.dallanex.qingdaonfc.httplib.bean.reply.qrcode.QrPayOrder;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionCardOrderRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionFriendlyTips;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SunctionCardRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.user.RealNameUserInfo;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardRechargeConfirm;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.httplib.utils.ParamUtils;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UnifiedNetworkService {

    /**
     * Retrofit-generated proxy that every method in this class calls. It is assigned once in the
     * constructor and never reassigned, so all requests share the base URL and application code
     * read at that moment.
     */
    private UnifiedNetworkServiceIntef mApiService;

    public final static String QDT = "QDT";

    /**
     * Returns the holder's instance. Class initialization of SingletonHolder runs the private
     * constructor exactly once, on the first call, even when several threads call at the same
     * time.
     */
    public static UnifiedNetworkService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds the proxy from RetrofitHelper with the wallet server URL and the application code
     * constant. Because this runs only once, the values read here stay in use for the life of the
     * process.
     */
    private UnifiedNetworkService() {
        mApiService = RetrofitHelper.getInstance(Constant.WALLET_SERVER_URL, Constant.APPCLICATION_CODE).
                create(UnifiedNetworkServiceIntef.class);
    }

    /**
     * Holder class for the singleton; the JVM does not initialize it until getInstance first
     * touches INSTANCE.
     */
    private static class SingletonHolder {
        private static final UnifiedNetworkService INSTANCE = new UnifiedNetworkService();
    }

    /**
     * 发送手机验证码
     *
     * @param observer
     * @param phone
     * @param type     验证码类型
     */
    public void sendMobileAuthCode(BaseHttpObserver<BaseResBean> observer, String phone, String type) {

        // getCommonParams may return null. Falling back to an empty map lets the request still go
        // out carrying only the fields this method adds, instead of failing with a
        // NullPointerException on the first put.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        // Keys must match the field names the server expects; the values are sent as given,
        // including null.
        params.put("phone", phone);
        params.put("type", type);
        // Returns at once without waiting for the request. The observer receives onNext/onError
        // later on the main thread through toSubscribe.
        toSubscribe(mApiService.sendMobileAuthCode(params), observer);
    }


    /**
     * 登录
     *
     * @param observer
     * @param account
     * @param password
     */
    public void signon(BaseHttpObserver<BaseResBean<UserInfo>> observer, String account, String password) {

        // Login starts from the common parameters and adds the two credentials; the reply body is
        // typed as UserInfo.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        params.put("account", account);
        params.put("password", password);
        toSubscribe(mApiService.signon(params), observer);
    }

    /**
     * 注册
     *
     * @param observer
     * @param phone
     * @param authCode
     * @param password
     * @param registerType
     * @param openId
     * @param providerId
     */
    public void register(BaseHttpObserver<BaseResBean<UserInfo>> observer, String phone, String authCode, String password, String registerType, String openId, String providerId) {

        // Registration uses the same common-parameter fallback as the other account calls.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        params.put("phone", phone);
        params.put("authCode", authCode);
        params.put("password", password);
        // openId and providerId are added only when non-empty. A plain phone registration
        // therefore sends neither key, and a third-party registration sends whichever of the two
        // was supplied.
        if (!TextUtils.isEmpty(openId)) {
            params.put("openId", openId);
        }
        if (!TextUtils.isEmpty(providerId)) {
            params.put("providerId", providerId);
        }
        // registerType is added unconditionally, and "login" is always the fixed string "0" for
        // every registration built here.
        params.put("registerType", registerType);
        params.put("login", "0");

        toSubscribe(mApiService.register(params), observer);
    }

    /**
     * 找回密码
     *
     * @param observer
     * @param phone
     * @param authCode
     * @param newPassword
     */
    public void findPsw(BaseHttpObserver<BaseResBean<UserInfo>> observer, String phone, String authCode, String newPassword) {

        // Password recovery sends the phone, the verification code and the new password. Its reply
        // is typed as UserInfo, like login and register.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        params.put("phone", phone);
        params.put("authCode", authCode);
        params.put("newPassword", newPassword);

        toSubscribe(mApiService.findPsw(params), observer);
    }


    /**
     * 第三方登录
     *
     * @param observer
     * @param authCode
     * @param providerId
     * @param bindUserId
     */
    public void thirdAccountLogin(BaseHttpObserver<BaseResBean<UserInfo>> observer, String authCode, String providerId, String bindUserId) {

        // Third-party login sends all three values unconditionally, so a null bindUserId is stored
        // in the map as null.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        params.put("authCode", authCode);
        params.put("providerId", providerId);
        params.put("bindUserId", bindUserId);

        toSubscribe(mApiService.thirdAccountLogin(params), observer);
    }

    /**
     * 更改密码
     *
     * @param observer
     * @param oldPassword
     * @param newPassword
     * @param confirmNewPassword
     */
    public void changePsw(BaseHttpObserver<BaseResBean> observer, String oldPassword, String newPassword, String confirmNewPassword) {

        // Reset pattern for account calls: common parameters first, or an empty map when they are
        // null.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        // The new password and its confirmation are both sent; this method does not compare them
        // before the request.
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        params.put("confirmNewPassword", confirmNewPassword);
        toSubscribe(mApiService.changePsw(params), observer);
    }

    /**
     * 第三方绑定接口
     *
     * @param observer
     * @param appId
     */
    public void thirdBindInfo(BaseHttpObserver<BaseResBean<ThirdBindInfo>> observer, String[] appId) {
        // Bind-info query; its reply is typed as ThirdBindInfo.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        // appId is stored as a String[] rather than a String. How the array is written into the
        // request depends on the interface's annotations and converter.
        params.put("appId", appId);
        toSubscribe(mApiService.thirdBindInfo(params), observer);
    }

    /**
     * 第三方解绑接口
     *
     * @param observer
     * @param appId
     */
    public void unBindThirdAccount(BaseHttpObserver<BaseResBean> observer, String appId) {
        // Unbinding takes one id, unlike thirdBindInfo, which takes an array.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        // The single id goes under the key "singleAppId", not "appId", which keeps it apart from
        // the array form used by thirdBindInfo.
        params.put("singleAppId", appId);
        toSubscribe(mApiService.unBindThirdAccount(params), observer);
    }

    /**
     * 登出
     *
     * @param observer
     */
    public void logout(BaseHttpObserver<BaseResBean> observer) {

        // Logout carries only the common parameters. Clearing any local user state is left to the
        // caller's observer.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }
        toSubscribe(mApiService.logout(params), observer);
    }


    /**
     * 提交实名制用户信息
     *
     * @param observer
     * @param mobile
     * @param idNo
     * @param idName
     * @param idType
     * @param email
     */
    public void upDataRealNameUserInfo(BaseHttpObserver<BaseResBean> observer, String mobile, String idNo, String idName, String idType, String email) {

        // Real-name submission uses the common parameters plus five identity fields.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        // All five fields are put without checks, so an empty email is sent as an empty string and
        // a missing one as null.
        params.put("mobile", mobile);
        params.put("idNo", idNo);
        params.put("idName", idName);
        params.put("idType", idType);
        params.put("email", email);
        toSubscribe(mApiService.upDataRealNameUserInfo(params), observer);
    }

    /**
     * 获取实名制用户信息
     *
     * @param observer
     */
    public void getRealNameUserInfo(BaseHttpObserver<BaseResBean<RealNameUserInfo>> observer) {

        // Reads the real-name information with only the common parameters.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }
        toSubscribe(mApiService.getRealNameUserInfo(params), observer);
    }

    /**
     * 获取电子钱包卡余额
     *
     * @param cardid
     * @param webCallBack
     */
    public void getCardBalance(String cardid, QDTWebCallBack<QDTBaseRes<CardBalance2>> webCallBack) {
        // Card and order calls start from a new HashMap instead of the common parameters, so only
        // cardid is sent. The QDTWebCallBack is passed to toSubscribe's Observer parameter, so it
        // has to be an RxJava Observer for this to compile.
        Map<String, Object> params = new HashMap<>();
        params.put("cardid", cardid);
        toSubscribe(mApiService.getCardBalance(params), webCallBack);
    }

    /**
     * 一键充值
     *
     * @param payType
     * @param cardid
     * @param payAmount
     * @param seriaType
     * @param webCallBack
     */
    public void createCardPay(String payType, String cardid, String payAmount, String seriaType, QDTWebCallBack<QDTBaseRes<PayOrder2>> webCallBack) {
        // Builds the one-click recharge order. busType, payMode and couponUse are fixed strings.
        // payAmount is passed through as text with no formatting, so the caller decides its unit
        // and format.
        Map<String, Object> params = new HashMap<>();
        params.put("busType", "20");
        params.put("payType", payType);
        params.put("payMode", "APP");
        params.put("payAmount", payAmount);
        params.put("cardId", cardid);
        params.put("couponUse", "0");
        // Longitude and latitude are read from the Constant fields at call time, so the order
        // carries whatever location was last stored there.
        params.put("longitude", Constant.Longitude);
        params.put("latitude", Constant.Latitude);
        params.put("seriaType", seriaType);
        toSubscribe(mApiService.createCardPay(params), webCallBack);
    }

    /**
     * 查询订单
     *
     * @param serialNO
     * @param webCallBack
     */
    public void queryCardRecharge(String serialNO, QDTWebCallBack<QDTBaseRes<PayOrder2>> webCallBack) {
        // The serial number is sent under the key "paySeriaNo", the same key queryOrderDetail,
        // appealRecharge and queryOrderPayResult use.
        Map<String, Object> params = new HashMap<>();
        params.put("paySeriaNo", serialNO);
        toSubscribe(mApiService.queryCardRecharge(params), webCallBack);
    }

    /**
     * 卡充值获取Mac信息（同步）
     *
     * @return
     */
    public QDTBaseRes<CardMacRes2> getCardRechargeMac(CardMacReq2 req) {
        // Blocking variant: execute() runs on the calling thread. Retrofit's body() is null for a
        // non-2xx response, and an IOException also yields null, so callers must null-check and
        // cannot tell a network failure from an error status by the return value alone.
        try {
            return mApiService.getCardRechargeMac(req).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 查询订单详情
     *
     * @return
     */
    public QDTBaseRes<OrderInfoList.OrderInfo> queryOrderDetail(String paySeriaNo) {
        // Same blocking contract as getCardRechargeMac: build the map, execute synchronously, and
        // return the body or null.
        Map<String, Object> params = new HashMap<>();
        params.put("paySeriaNo", paySeriaNo);
        try {
            return mApiService.queryOrderDetail(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 卡充值获取Mac信息
     *
     * @param req
     * @param webCallBack
     */
    public void getCardRechargeMac(CardMacReq2 req, QDTWebCallBack<QDTBaseRes<CardMacRes2>> webCallBack) {
        // Asynchronous overload of the MAC request. It shares the name with the blocking version
        // and differs only by the callback parameter, and it calls the interface's
        // Observable-returning method getCardRechargeMacOba.
        toSubscribe(mApiService.getCardRechargeMacOba(req), webCallBack);
    }

    /**
     * 卡充值确认接口（同步）
     *
     * @return
     */
    public QDTBaseRes<CardMacRes2> confirmCardRecharge(CardMacReq2 req) {
        // Blocking recharge confirmation. A null result covers an IO failure, an error status and
        // an empty body alike.
        try {
            return mApiService.confirmCardRecharge(req).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 卡充值确认接口
     *
     * @param req
     * @param webCallBack
     */
    public void confirmCardRecharge(CardMacReq2 req, QDTWebCallBack<QDTBaseRes<CardMacRes2>> webCallBack) {
        // Asynchronous counterpart that uses confirmCardRechargeOba and delivers the result on the
        // main thread.
        toSubscribe(mApiService.confirmCardRechargeOba(req), webCallBack);
    }

    /**
     * 查询订单列表
     *
     * @param status
     * @param seriaType
     * @param cardId
     * @param webCallBack
     */
    public void queryOrderList(String status, String seriaType, String cardId, QDTWebCallBack<QDTBaseRes<OrderInfoList>> webCallBack) {
        // Starts from an empty map; the filters are added only under the condition below.
        Map<String, Object> params = new HashMap<>();
        // status and cardId are sent only when seriaType is non-empty. For example,
        // queryOrderList("1", "", "123", cb) sends an empty parameter map, so the status and card
        // id are dropped.
        if (!TextUtils.isEmpty(seriaType)) {
            params.put("seriaType", seriaType);
            params.put("status", status);
            params.put("cardId", cardId);
        }
        toSubscribe(mApiService.queryOrderList(params), webCallBack);
    }

    /**
     * 订单退款
     */
    public void orderRefund(String rechargeSeriaId, QDTWebCallBack<QDTBaseRes<QDTBaseRes.QDTCode>> webCallBack) {
        // Refund request keyed by "rechargeSeriaId"; the reply body is typed as
        // QDTBaseRes.QDTCode.
        Map<String, Object> params = new HashMap<>();
        params.put("rechargeSeriaId", rechargeSeriaId);
        toSubscribe(mApiService.orderRefund(params), webCallBack);
    }

    /**
     * 充值申诉
     *
     * @param rechargeSeriaId
     * @param webCallBack
     */
    public void appealRecharge(String rechargeSeriaId, QDTWebCallBack<QDTBaseRes<QDTBaseRes.QDTCode>> webCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Although the parameter is named rechargeSeriaId, the value is sent under "paySeriaNo",
        // not under the "rechargeSeriaId" key used by orderRefund.
        params.put("paySeriaNo", rechargeSeriaId);
        toSubscribe(mApiService.appealRecharge(params), webCallBack);
    }

    /**
     * 请求接入吸卡验证
     *
     * @param request
     */
    public void sunctionCardVery(StCardVerfyReq request, QDTWebCallBack<QDTBaseRes<SunctionCardRes>> webCallBack) {
        // The request object is passed directly to the interface rather than being flattened into
        // a map.
        toSubscribe(mApiService.sunctionCardVery(request), webCallBack);
    }


    /**
     * 同步接口 请求接入吸卡验证
     *
     * @param request
     * @return
     */
    public QDTBaseRes<SunctionCardRes> sunctionCardVerySync(StCardVerfyReq request) {
        // A null request returns null before any network call. The null return therefore also
        // covers missing input, as well as IO failure and an empty body.
        if (request == null) {
            return null;
        }
        try {
            return mApiService.sunctionCardVerySync(request).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 卡领用申请
     *
     * @param map
     */
    public QDTBaseRes<SunctionCardRes> sunctionCardApply(Map<String, Object> map) {
        // A null map returns null without a request; a non-null map is sent exactly as the caller
        // built it.
        if (map == null) {
            return null;
        }
        try {
            return mApiService.sunctionCardApply(map).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 卡领用确认
     *
     * @param request
     */
    public QDTBaseRes<SunctionCardRes> sunctionCardConfirm(StCardVerfyReq request) {
        // Blocking confirmation with the same null guard and null-on-failure contract as
        // sunctionCardVerySync.
        if (request == null) {
            return null;
        }
        try {
            return mApiService.sunctionCardConfirm(request).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 卡领用确认
     *
     * @param request
     */
    public void sunctionCardConfirmSyns(StCardVerfyReq request, QDTWebCallBack<QDTBaseRes<SunctionCardRes>> webCallBack) {
        // Goes through toSubscribe, so it returns at once and delivers on the main thread, unlike
        // sunctionCardConfirm, which blocks.
        toSubscribe(mApiService.sunctionCardConfirmSyns(request), webCallBack);
    }

    /**
     * 吸卡撤销接口
     *
     * @param request
     */
    public void sunctionCardRevoke(SunctionCardRes request, QDTWebCallBack<QDTBaseRes<SunctionCardRes>> webCallBack) {
        // The request body is of the reply type SunctionCardRes rather than a request type.
        toSubscribe(mApiService.sunctionCardRevoke(request), webCallBack);
    }

    /**
     * 吸卡充值撤销接口
     *
     * @param request
     */

    public QDTBaseRes<SunctionCardRes> sunctionCardRevokeSync(SunctionCardRes request) {
        // Blocking revoke. A null request short-circuits to null, and an IOException prints its
        // stack trace and returns null.
        if (request == null) {
            return null;
        }
        try {
            return mApiService.sunctionCardRevokeSync(request).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 卡充值申请接口
     *
     * @param map
     */
    public void sunctionCardRechargeApply(Map<String, Object> map, QDTWebCallBack<QDTBaseRes<SunctionCardRes>> webCallBack) {
        // The map is passed through unchanged with no null check. A null map reaches the interface
        // method, and what happens then depends on how the interface is declared.
        toSubscribe(mApiService.sunctionCardRechargeApply(map), webCallBack);
    }

    /**
     * 吸卡充值确认
     *
     * @param request
     */
    public void sunctionCardRechargeConfirm(StCardRechargeConfirm request, QDTWebCallBack<QDTBaseRes<SunctionCardRes>> webCallBack) {
        // Recharge confirmation sends its own StCardRechargeConfirm type, unlike the verify and
        // confirm calls, which use StCardVerfyReq.
        toSubscribe(mApiService.sunctionCardRechargeConfirm(request), webCallBack);
    }

    /**
     * 卡充值查询订单列表接口
     *
     * @param nfcCardId
     * @param webCallBack
     */
    public void sunctionCardQueryOrder(String nfcCardId, QDTWebCallBack<QDTBaseRes<SuctionCardOrderRes>> webCallBack) {
        // The card id is sent under the all-lowercase key "nfccardid".
        Map<String, Object> params = new HashMap<>();
        params.put("nfccardid", nfcCardId);
        toSubscribe(mApiService.sunctionCardQueryOrder(params), webCallBack);
    }

    /**
     * 吸卡订单详情查询接口
     *
     * @param verifySeriaNo
     * @param webCallBack
     */
    public void sunctionCardOrderDetail(String verifySeriaNo, QDTWebCallBack<QDTBaseRes<SuctionCardOrderRes>> webCallBack) {
        // Order detail is looked up by the verification serial number alone.
        Map<String, Object> params = new HashMap<>();
        params.put("verifySeriaNo", verifySeriaNo);
        toSubscribe(mApiService.sunctionCardOrderDetail(params), webCallBack);
    }

    /**
     * 吸卡友情提示接口
     *
     * @param webCallBack
     */
    public void queryNfcSuctionCardFriendlyTips(QDTWebCallBack<QDTBaseRes<SuctionFriendlyTips>> webCallBack) {
        // Takes no parameters at all; the interface method is called with no map.
        toSubscribe(mApiService.queryNfcSuctionCardFriendlyTips(), webCallBack);
    }

    /**
     * 学生卡领用申请接口
     *
     * @param txndate      日期
     * @param txntime      时间
     * @param nfctermid    NFC设备唯一标识
     * @param nfcappversion NFC应用版本号
     * @param cardid       卡id
     * @param cardbal       卡余额
     * @param ats           卡ats信息
     * @param rand          卡随机数
     * @param content       卡噪音
     * @param cardtype      卡类型
     * @return
     */
    public QDTBaseRes<HalfPriceCardInfo> studentCardRechargeApply(String txndate, String txntime, String nfctermid, String nfcappversion,
                                                               String cardid, String cardbal, String ats, String rand, String content, String cardtype) {
        // The try block also covers building the map, but only an IOException from execute() is
        // caught. An unchecked exception from UserDBHelper still reaches the caller.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("txndate", txndate);
            params.put("txntime", txntime);
            params.put("nfctermid", nfctermid);
            // The phone number is read from the local user store at call time rather than passed
            // in, so the request carries whichever user is stored when the call runs.
            params.put("nfcphone", UserDBHelper.getInstance().getPhone());
            params.put("nfcappversion", nfcappversion);
            // nfcostype is always the fixed string "1"; the same value is set by every NFC apply
            // method below.
            params.put("nfcostype", "1");
            params.put("cardtype", cardtype);
            params.put("cardid", cardid);
            params.put("cardbal", cardbal);
            params.put("ats", ats);
            params.put("rand", rand);
            params.put("content", content);
            // Despite the method name, this calls the interface's studentCardApply endpoint.
            return mApiService.studentCardApply(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 学生卡领用确认接口
     *
     * @param reqsysno2 请求流水号
     * @param txndate   日期
     * @param txntime   时间
     * @param carid    卡id
     * @param content   卡噪音
     * @return
     */
    public QDTBaseRes<HalfPriceCardInfo> studentCardConfirm(String reqsysno2, String txndate, String txntime, String carid, String content) {

        try {
            Map<String, Object> params = new HashMap<>();
            // Confirmation carries five fields and, unlike the apply step, does not add nfcphone
            // or nfcostype.
            params.put("reqsysno2", reqsysno2);
            params.put("txndate", txndate);
            params.put("txntime", txntime);
            // The key is "carid", matching the parameter name, and differs from the "cardid" key
            // used by the apply methods.
            params.put("carid", carid);
            params.put("content", content);
            return mApiService.studentCardConfirm(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * 免费卡充值确认接口
     *
     * @param cardid 卡id
     * @param reqsysno  后台的请求流水号
     * @param aftbal   充值后余额
     * @return
     */
    public QDTBaseRes<FreeCardChargeConfirmRes> confirmFreeCardRecharge(String cardid, String reqsysno, String aftbal) {
        try {
            // Free-card confirmation sends the card id, the server serial number and the balance
            // after recharge, all as strings.
            Map<String, Object> params = new HashMap<>();
            params.put("cardid", cardid);
            params.put("reqsysno", reqsysno);
            params.put("aftbal", aftbal);
            return mApiService.confirmFreeCardRecharge(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 免费卡充值申请接口
     *
     * @param cardid            卡id
     * @param cardtype          卡类型
     * @param validate          卡有效期
     * @param facerecognition   人脸识别结果
     * @param transtype         交易类型
     * @param ats               ats
     * @param rand              rand
     * @param content           content
     * @param nfctermid         NFC设备唯一标识
     * @param nfcappversion     nfc版本号
     * @param txncode           交易错误码
     * @return
     */
    public QDTBaseRes<FreeCardRechargeInfo> freeCardRechargeApply(String cardid, String cardtype, String validate, String facerecognition,
                                                                  String transtype, String ats, String rand, String content, String nfctermid,String nfcappversion, String txncode) {
        try {
            // Builds 13 keys: the 11 parameters plus nfcphone from the user store and the fixed
            // nfcostype.
            Map<String, Object> params = new HashMap<>();

            params.put("cardid", cardid);
            params.put("cardtype", cardtype);
            params.put("validate", validate);
            params.put("nfcphone", UserDBHelper.getInstance().getPhone());
            params.put("nfcostype", "1");
            params.put("facerecognition", facerecognition);
            params.put("transtype", transtype);
            params.put("ats", ats);
            params.put("rand", rand);
            params.put("content", content);
            params.put("nfctermid", nfctermid);
            params.put("nfcappversion", nfcappversion);
            params.put("txncode", txncode);
            return mApiService.freeCardRechargeApply(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 普通卡消费退款申请接口
     * @param termseq           请求流水号
     * @param txndate           日期
     * @param txntime           时间
     * @param nfctermid         NFC设备唯一标识
     * @param nfcappversion     NFC应用版本号
     * @param cardid            卡id
     * @param txncode           卡返回交易错误代码
     * @param cardtype          卡类型
     * @param cardcitycode      卡城市代码
     * @param carddeposit       卡押金
     * @param cardbal           卡余额
     * @param cardvaldate       卡有效期
     * @param cardkeyver        卡密钥版本号
     * @param cardalgind        卡灵活标识
     * @param cardrand          卡随机数
     * @param cardseq           卡交易流水号
     * @return
     */
    public QDTBaseRes<HalfPriceCardInfo> normalCardRefundApply(String termseq, String txndate, String txntime, String nfctermid, String nfcappversion,
                                                               String cardid, String txncode, String cardtype, String cardcitycode, String carddeposit, String cardbal,
                                                               String cardvaldate, String cardkeyver, String cardalgind, String cardrand, String cardseq) {

        try {
            // The normal-card refund request adds two derived fields and the phone to its 16
            // parameters.
            Map<String, Object> params = new HashMap<>();
            params.put("termseq", termseq);
            params.put("txndate", txndate);
            params.put("txntime", txntime);
            // refundchnl is always the fixed string "02" for both refund apply methods.
            params.put("refundchnl", "02");
            // debittime is the plain concatenation of date and time, with no separator. For
            // example, "0102" and "0304" give "01020304", and a null txntime appends the text
            // "null".
            params.put("debittime", txndate+txntime);
            params.put("nfctermid", nfctermid);
            params.put("nfcphone", UserDBHelper.getInstance().getPhone());
            params.put("nfcappversion", nfcappversion);
            params.put("nfcostype", "1");
            params.put("cardid", cardid);
            params.put("txncode", txncode);
            params.put("cardtype", cardtype);
            params.put("cardcitycode", cardcitycode);
            params.put("cardbal", cardbal);
            params.put("carddeposit", carddeposit);
            params.put("cardvaldate", cardvaldate);
            params.put("cardkeyver", cardkeyver);
            params.put("cardalgind", cardalgind);
            params.put("cardrand", cardrand);
            params.put("cardseq", cardseq);
            // The normal and student refund apply methods build identical maps and differ only in
            // the endpoint called, so a field change in one should be mirrored in the other.
            return mApiService.normalCardRefundApply(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 普通卡消费退款确认接口
     * @param reqsysnoCardreq   卡领用标识,上一个接口返回
     * @param txndate           日期
     * @param txntime           时间
     * @param cardtac           卡交易确认码
     * @param cardmac2          卡Mac2
     * @return
     */
    public QDTBaseRes<HalfPriceCardInfo> normalCardRefundConfirm(String reqsysnoCardreq, String txndate, String txntime, String cardtac, String cardmac2) {

        try {
            Map<String, Object> params = new HashMap<>();
            // The key uses an underscore, "reqsysno_cardreq", although the Java parameter is
            // camel-cased.
            params.put("reqsysno_cardreq", reqsysnoCardreq);
            params.put("txndate", txndate);
            params.put("txntime", txntime);
            params.put("cardtac", cardtac);
            params.put("cardmac2", cardmac2);
            // Returns the body or null on an IOException, like the other blocking card methods.
            return mApiService.normalCardRefundConfirm(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 学生卡消费退款申请接口
     * @param termseq           请求流水号
     * @param txndate           日期
     * @param txntime           时间
     * @param nfctermid         NFC设备唯一标识
     * @param nfcappversion     NFC应用版本号
     * @param cardid            卡id
     * @param txncode           卡返回交易错误代码
     * @param cardtype          卡类型
     * @param cardcitycode      卡城市代码
     * @param carddeposit       卡押金
     * @param cardbal           卡余额
     * @param cardvaldate       卡有效期
     * @param cardkeyver        卡密钥版本号
     * @param cardalgind        卡灵活标识
     * @param cardrand          卡随机数
     * @param cardseq           卡交易流水号
     * @return
     */
    public QDTBaseRes<HalfPriceCardInfo> halfCardRefundApply(String termseq, String txndate, String txntime, String nfctermid, String nfcappversion,
                                                               String cardid, String txncode, String cardtype, String cardcitycode, String carddeposit, String cardbal,
                                                               String cardvaldate, String cardkeyver, String cardalgind, String cardrand, String cardseq) {

        try {
            // Same fields and fixed values as normalCardRefundApply, including refundchnl "02" and
            // the concatenated debittime; only the endpoint differs.
            Map<String, Object> params = new HashMap<>();
            params.put("termseq", termseq);
            params.put("txndate", txndate);
            params.put("txntime", txntime);
            params.put("refundchnl", "02");
            // Same concatenation rule as the normal refund: date immediately followed by time.
            params.put("debittime", txndate+txntime);
            params.put("nfctermid", nfctermid);
            params.put("nfcphone", UserDBHelper.getInstance().getPhone());
            params.put("nfcappversion", nfcappversion);
            params.put("nfcostype", "1");
            params.put("cardid", cardid);
            params.put("txncode", txncode);
            params.put("cardtype", cardtype);
            params.put("cardcitycode", cardcitycode);
            params.put("cardbal", cardbal);
            params.put("carddeposit", carddeposit);
            params.put("cardvaldate", cardvaldate);
            params.put("cardkeyver", cardkeyver);
            params.put("cardalgind", cardalgind);
            params.put("cardrand", cardrand);
            params.put("cardseq", cardseq);
            return mApiService.halfCardRefundApply(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 学生卡消费退款确认接口
     * @param reqsysnoCardreq   卡领用标识,上一个接口返回
     * @param txndate           日期
     * @param txntime           时间
     * @param cardtac           卡交易确认码
     * @param cardmac2          卡Mac2
     * @return
     */
    public QDTBaseRes<HalfPriceCardInfo> halfCardRefundConfirm(String reqsysnoCardreq, String txndate, String txntime, String cardtac, String cardmac2) {

        try {
            Map<String, Object> params = new HashMap<>();
            // Mirrors normalCardRefundConfirm key for key, including "reqsysno_cardreq", but calls
            // the half-card confirm endpoint.
            params.put("reqsysno_cardreq", reqsysnoCardreq);
            params.put("txndate", txndate);
            params.put("txntime", txntime);
            params.put("cardtac", cardtac);
            params.put("cardmac2", cardmac2);
            return mApiService.halfCardRefundConfirm(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 学生卡模式切换申请接口
     * @param reqsysno           请求流水号
     * @param txndate           日期
     * @param txntime           时间
     * @param nfctermid         NFC设备唯一标识
     * @param nfcappversion     NFC应用版本号
     * @param cardid            卡id
     * @param cardbal           卡余额
     * @param ats               卡ats信息
     * @param rand              卡随机数
     * @param content           卡噪音
     * @param cardtype          卡类型
     * @return
     */
    public QDTBaseRes<HalfPriceCardInfo> halfCardUpgradeApply(String reqsysno, String txndate, String txntime, String nfctermid,
                                                               String nfcappversion, String cardid, String cardbal, String ats, String rand, String content, String cardtype) {

        try {
            // Same card fields as studentCardRechargeApply, plus a leading reqsysno supplied by
            // the caller.
            Map<String, Object> params = new HashMap<>();
            params.put("reqsysno", reqsysno);
            params.put("txndate", txndate);
            params.put("txntime", txntime);
            params.put("nfctermid", nfctermid);
            // As in the other apply methods, the phone comes from UserDBHelper at call time.
            params.put("nfcphone", UserDBHelper.getInstance().getPhone());
            params.put("nfcappversion", nfcappversion);
            params.put("nfcostype", "1");
            params.put("cardtype", cardtype);
            params.put("cardid", cardid);
            params.put("cardbal", cardbal);
            params.put("ats", ats);
            params.put("rand", rand);
            params.put("content", content);
            return mApiService.halfCardUpgradeApply(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 学生卡模式切换确认接口
     * @param reqsysno2   请求流水号
     * @param txndate    日期
     * @param txntime    时间
     * @param carid     卡id
     * @param content    卡噪音
     * @return
     */
    public QDTBaseRes<HalfPriceCardInfo> halfCardUpgradeConfirm(String reqsysno2, String txndate, String txntime, String carid, String content) {

        try {
            Map<String, Object> params = new HashMap<>();
            // Same five keys as studentCardConfirm, including "carid", but sent to the
            // upgrade-confirm endpoint.
            params.put("reqsysno2", reqsysno2);
            params.put("txndate", txndate);
            params.put("txntime", txntime);
            params.put("carid", carid);
            params.put("content", content);
            return mApiService.halfCardUpgradeConfirm(params).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 二维码订单支付结果查询
     *
     * @param orderId 订单ID
     * @param webCallBack
     */
    public void queryOrderPayResult(String orderId, QDTWebCallBack<QDTBaseRes<QrPayOrder>> webCallBack) {
        // The QR order id is sent under "paySeriaNo", the same key used for card order queries.
        Map<String, Object> params = new HashMap<>();
        params.put("paySeriaNo", orderId);
        toSubscribe(mApiService.queryOrderPayResult(params), webCallBack);
    }


    /**
     * 获取消息
     * @param observer
     */
    public void getMessages(BaseHttpObserver<BaseResBean<NoticeResponse>> observer) {

        // Sends no parameters, not even the common ones, unlike the other BaseHttpObserver calls.
        toSubscribe(mApiService.getMessages(), observer);
    }

    /**
     * App启动初始化接口
     */
    public void appInit(BaseHttpObserver<BaseResBean<AppInitResponse>> observer) {
        // Initialization request: the common parameters plus the device model.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }

        // The key "mode" holds Build.MODEL, the device model string reported by Android.
        params.put("mode", Build.MODEL);
        toSubscribe(mApiService.appInit(params), observer);
    }

    /**
     * 获取签名信息
     *
     * @param observer
     * @param reqStr
     */
    public void getSignCode(BaseHttpObserver<BaseResBean<SignInfo>> observer, String reqStr) {
        // Starts from a new map rather than the common parameters, although it uses the
        // BaseHttpObserver style of the account calls.
        Map<String, Object> params = new HashMap<>();
        params.put("reqStr", reqStr);
        toSubscribe(mApiService.getSignCode(params), observer);
    }

    /**
     * 公共反馈查询列表接口
     * @param observer
     */
    public void getPublicQuestion(BaseHttpObserver<BaseResBean<PublicQuestionReply>> observer) {
        // Question-list query from the common parameters plus a channel field.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }
        // channel is always the fixed string "1", the same value feedBack sends.
        params.put("channel", "1");
        toSubscribe(mApiService.getPublicQuestions(params), observer);
    }

    /**
     * 公共反馈添加
     * @param observer
     * @param title
     * @param content
     */
    public void feedBack(BaseHttpObserver<BaseResBean<PublicQuestionReply>> observer, String title, String content) {
        // Feedback submission; title and content are sent unchecked, so empty values go to the
        // server.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }
        params.put("channel", "1");
        params.put("title", title);
        params.put("content", content);
        toSubscribe(mApiService.feedBack(params), observer);
    }

    /**
     * 反馈查询反馈列表
     * @param observer
     */
    public void feedBackResponse(BaseHttpObserver<BaseResBean<FeedBackReply>> observer) {
        // The feedback reply list carries only the common parameters.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }
        toSubscribe(mApiService.feedBackResponse(params), observer);
    }

    /**
     * 应用图片查询
     */
    public void imageApp(BaseHttpObserver<BaseResBean<ImageReply>> observer) {
        // The image query carries only the common parameters.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }
        toSubscribe(mApiService.imageApp(params), observer);
    }


    /**
     * 开关控制接口
     */
    public void switchControl(BaseHttpObserver<BaseResBean<ControlReply>> observer) {
        // The switch-control query carries only the common parameters; its reply is typed as
        // ControlReply.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }
        toSubscribe(mApiService.switchControl(params), observer);
    }

    /**
     * 客服中心分类查询问题
     * @param observer
     * @param typeId
     */
    public void customerServiceQuestions(BaseHttpObserver<BaseResBean<CustomerServiceQuestionsReply>> observer, String typeId) {
        // Category question lookup; typeId is sent as given, including null.
        Map<String, Object> params = ParamUtils.getCommonParams();

        if (params == null) {
            params = new HashMap<>();
        }
        params.put("typeId", typeId);
        toSubscribe(mApiService.customerServiceQuestions(params), observer);
    }

    /**
     * RxJava线程调度
     *
     * @param observable
     * @param observer
     */
    private void toSubscribe(Observable observable, Observer observer) {
        // Uses raw types, so the compiler does not check that the observer's item type matches the
        // observable's. A null Observable is turned into an error Observable, so the observer
        // still receives onError, with the message "parameter is not valid", on the main thread
        // instead of a NullPointerException being thrown here.
        if (observable == null) {
            Observable.error(new Throwable("parameter is not valid"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            // Returning here keeps the null Observable from reaching the subscribeOn call below.
            return;
        }
        // subscribeOn(io) makes the request, which Retrofit's Observable performs on subscription,
        // run off the main thread. unsubscribeOn(io) runs disposal, and with it request
        // cancellation, on the IO scheduler. observeOn(mainThread) delivers every callback on the
        // main thread, so observers can update views directly.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
