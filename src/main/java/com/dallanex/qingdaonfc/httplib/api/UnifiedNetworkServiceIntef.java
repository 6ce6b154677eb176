/*
 * Declares a Retrofit service interface whose methods each describe one HTTP POST to the
 * card-service backend. The calls cover user accounts, app configuration and notices, card balance
 * and recharge MAC exchange, order queries and refunds, half-price and student card changes, and
 * card suction. Retrofit turns the interface into a proxy, so calling a method only builds the
 * request, which the caller then runs. Request data travels as a @Body, mostly a loose Map whose
 * keys the caller must fill in. Replies come back wrapped in BaseResBean for account and app
 * calls, or in QDTBaseRes for card and order calls.
 */
package com.dallanex.qingdaonfc.httplib.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit resolves paths with a leading slash, such as /auth/login/password, against the host of
 * the base URL and drops any base path. Paths like qdt-nfc/... are appended to the base URL's
 * path, which therefore must end in a slash. Methods returning Observable need an RxJava call
 * adapter registered on the Retrofit builder, while those returning Call do not. getMessages and
 * queryNfcSuctionCardFriendlyTips take no parameter, so Retrofit sends their POST with an empty
 * body. Some paths are declared twice: queryUserPayedSeriaBySeriaType backs both queryOrderList
 * and halfCardOrderList, which differ only in return type.
 */
public interface UnifiedNetworkServiceIntef {

    /******************************************************** 用户相关开始 ***********************************************/

    /**
     * 找回密码
     */
    @POST("/usercenter/userAPI/user/password/find")
    Observable<BaseResBean<UserInfo>> findPsw(@Body Map<String, Object> request);

    /**
     * 登陆接口
     * @param request
     * @return
     */
    @POST("/auth/login/password")
    Observable<BaseResBean<UserInfo>> signon(@Body Map<String, Object> request);

    /**
     * 注册
     * @param request
     * @return
     */
    @POST("/usercenter/userAPI/user/register")
    Observable<BaseResBean<UserInfo>> register(@Body Map<String, Object> request);

    /**
     *  登出
     * @param request
     * @return
     */
    @POST("/usercenter/mobileAPI/user/logout")
    Observable<BaseResBean> logout(@Body Map<String, Object> request);

    /*****************用户反馈相关接口 **********************/

    /**
     * 留言反馈接口,用户反馈
     * @return
     */
    @POST("qdt-nfc/mobileAPI/app/public/guestMsg")
    Observable<BaseResBean<QDTBaseRes.QDTCode>> feedBack(@Body Map<String, Object> request);


    /**
     * 留言反馈内容查询
     * @return
     */
    @POST("qdt-nfc/mobileAPI/app/public/guestMsgQuery")
    Observable<BaseResBean<FeedBackReply>> feedBackResponse(@Body Map<String, Object> request);


    /*****************************修改密码 ********************************/

    /**
     * 手机验证码
     * @param request
     * @return
     */
    @POST("/usercenter/userAPI/user/captcha/send")
    Observable<BaseResBean> sendMobileAuthCode(@Body Map<String, Object> request);

    /**
     * 修改密码
     * @param request
     * @return
     */
    @POST("/usercenter/mobileAPI/user/password/change")
    Observable<BaseResBean> changePsw(@Body Map<String, Object> request);


    /************************第三方相关 ***************************/

    @POST("/auth/login/third")
    Observable<BaseResBean<UserInfo>> thirdAccountLogin(@Body Map<String, Object> request);

    /**
     * 第三方绑定信息
     * @param request
     * @return
     */
    @POST("/usercenter/mobileAPI/user/third/info")
    Observable<BaseResBean<ThirdBindInfo>> thirdBindInfo(@Body Map<String, Object> request);

    /**
     * 第三方解绑
     * @param request
     * @return
     */
    @POST("/usercenter/mobileAPI/user/third/unbind")
    Observable<BaseResBean> unBindThirdAccount(@Body Map<String, Object> request);

    /******************************************************** 用户相关结束 ***********************************************/



    /******************************************************** app公共接口开始 ***********************************************/

    /**
     * 常见问题查询
     * @return
     */
    @POST("qdt-nfc/mobileAPI/app/public/questions")
    Observable<BaseResBean<PublicQuestionReply>> getPublicQuestions(@Body Map<String, Object> request);

    /**
     * 获取app初始化数据
     * @param
     * @return
     */
    @POST("qdt-nfc/openAPI/app/public/init")
    Observable<BaseResBean<AppInitResponse>> appInit(@Body Map<String, Object> request);

    /**
     * 业务开关控制
     * @param request
     * @return
     */
    @POST("qdt-nfc/openAPI/app/public/control")
    Observable<BaseResBean<ControlReply>> switchControl(@Body Map<String, Object> request);


    /**
     * 常用语句配置
     * @param
     * @return
     */
    @POST("qdt-nfc/mobileAPI/app/public/customer")
    Observable<BaseResBean<CustomerServiceQuestionsReply>> customerServiceQuestions(@Body Map<String, Object> request);

    /**
     * 获取公告内容
     * @return
     */
    @POST("qdt-nfc/openAPI/app/public/notice")
    Observable<BaseResBean<NoticeResponse>> getMessages();

    /**
     * 图片轮播接口
     * @return
     */
    @POST("qdt-nfc/openAPI/app/public/imageTypeAPP")
    Observable<BaseResBean<ImageReply>> imageApp(@Body Map<String,Object> request);

    /**
     * 获取签名
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/app/nfc/getSigncode")
    Observable<BaseResBean<SignInfo>> getSignCode(@Body Map<String,Object> request);


    /******************************************************** app公共接口结束 ***********************************************/


    /******************************************************** 充值相关开始 ***********************************************/

    /**
     * 获取Mac接口
     * @param macRequest
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/entitycard/operationalRecharge")
    Call<QDTBaseRes<CardMacRes2>> getCardRechargeMac(@Body CardMacReq2 macRequest);

    /**
     * 圈存Mac
     * @param macRequest
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/entitycard/operationalRecharge")
    Observable<QDTBaseRes<CardMacRes2>> getCardRechargeMacOba(@Body CardMacReq2 macRequest);


    /**
     * 圈存
     * @param macRequest
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/entitycard/recharge")
    Call<QDTBaseRes<CardMacRes2>> confirmCardRecharge(@Body CardMacReq2 macRequest);


    /**
     * 圈存
     * @param macRequest
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/entitycard/recharge")
    Observable<QDTBaseRes<CardMacRes2>> confirmCardRechargeOba(@Body CardMacReq2 macRequest);

    /**
     * 圈存订单申诉
     * @param
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/entitycard/appealRecharge")
    Observable<QDTBaseRes<QDTBaseRes.QDTCode>> appealRecharge(@Body Map<String,Object> request);


    /**
     * 公交卡余额查询
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/entitycard/queryCardBalance")
    Observable<QDTBaseRes<CardBalance2>> getCardBalance(@Body Map<String,Object> request);


    /**
     * 公交卡查询，获取充值订单
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/entitycard/payForRecharge")
    Observable<QDTBaseRes<PayOrder2>> createCardPay(@Body Map<String,Object> request);

    /**
     *  获取公交卡充值结果
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/entitycard/queryForRechargePay")
    Observable<QDTBaseRes<PayOrder2>> queryCardRecharge(@Body Map<String,Object> request);

    /**
     * 查询乘车码订单支付结果
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/ridingcode/queryForRechargePay")
    Observable<QDTBaseRes<QrPayOrder>> queryOrderPayResult(@Body Map<String,Object> request);


    /**
     * 获取订单列表
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/queryUserPayedSeriaBySeriaType")
    Observable<QDTBaseRes<OrderInfoList>> queryOrderList(@Body Map<String,Object> request);

    /**
     * 获取订单详情
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/queryUserPayedSeriaDetail")
    Call<QDTBaseRes<OrderInfoList.OrderInfo>> queryOrderDetail(@Body Map<String,Object> request);

    /**
     * 订单退款申请
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/refund/apply")
    Observable<QDTBaseRes<QDTBaseRes.QDTCode>> orderRefund(@Body Map<String,Object> request);


    /**
     * 学生卡办理申请
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/cardTypeChangeApply")
    Call<QDTBaseRes<HalfPriceCardInfo>> studentCardApply(@Body Map<String,Object> request);

    /**
     * 学生卡办理确认
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/cardTypeChangeConfirm")
    Call<QDTBaseRes<HalfPriceCardInfo>> studentCardConfirm(@Body Map<String,Object> request);

    /**
     * 用户个人信息查询接口
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/app/public/getUserInfo")
    Observable<BaseResBean<RealNameUserInfo>> getRealNameUserInfo(@Body Map<String,Object> request);

    /**
     * 个人信息修改
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/app/public/userInfo")
    Observable<BaseResBean> upDataRealNameUserInfo(@Body Map<String,Object> request);

    /********** 半价卡相关接口 开始*******************/

    /**
     * 半价卡服务升级
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/halfPriceCard/halfPriceCardUpgradeApply")
    Call<QDTBaseRes<HalfPriceCardInfo>> halfCardUpgradeApply(@Body Map<String,Object> request);

    /**
     * 半价卡订单列表
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/queryUserPayedSeriaBySeriaType")
    Call<QDTBaseRes<OrderInfoList>> halfCardOrderList(@Body Map<String,Object> request);

    /**
     * 半价卡服务升级确认
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/halfPriceCard/HalfPriceCardUpgradeConfirm")
    Call<QDTBaseRes<HalfPriceCardInfo>> halfCardUpgradeConfirm(@Body Map<String,Object> request);


    /**
     * 半价卡订单退款
     *
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/halfPriceCard/halfPriceCardRefundApply")
    Call<QDTBaseRes<HalfPriceCardInfo>> halfCardRefundApply(@Body Map<String, Object> request);

    /**
     * 半价卡订单退款确认
     *
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/halfPriceCard/halfPriceCardRefundConfirm")
    Call<QDTBaseRes<HalfPriceCardInfo>> halfCardRefundConfirm(@Body Map<String, Object> request);

    /********** 半价卡相关接口 结束*******************/


    /********** 普通卡相关接口 *******************/

    /**
     * 普通卡退款申请接口
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/commoncard/commonCardRefundApply")
    Call<QDTBaseRes<HalfPriceCardInfo>> normalCardRefundApply(@Body Map<String,Object> request);


    /**
     * 普通卡退款确认接口
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/commoncard/commonCardRefundConfirm")
    Call<QDTBaseRes<HalfPriceCardInfo>> normalCardRefundConfirm(@Body Map<String,Object> request);


    /********** 吸卡相关接口 *********************/

    /**
     * 吸卡卡片信息查询
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardVerfy")
    Call<QDTBaseRes<SunctionCardRes>> sunctionCardVerySync(@Body StCardVerfyReq request);


    /**
     * Uses the same suctionCardVerfy endpoint and StCardVerfyReq body as sunctionCardVerySync but
     * returns an Observable. Nothing is sent until something subscribes, and with the RxJava call
     * adapter each new subscription issues a fresh request, so subscribing twice verifies the card
     * twice. The Call form above suits code already on a worker thread that wants a blocking
     * execute(), which Android by default rejects on the main thread. Choose the form that matches
     * the caller's threading. Both forms expect the same QDTBaseRes<SunctionCardRes> reply, so
     * switching between them needs no change to parsing.
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardVerfy")
    Observable<QDTBaseRes<SunctionCardRes>> sunctionCardVery(@Body StCardVerfyReq request);


    /**
     * 吸卡确认
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardConfirm")
    Call<QDTBaseRes<SunctionCardRes>> sunctionCardConfirm(@Body StCardVerfyReq request);

    /**
     * Despite the Syns suffix, this variant returns an Observable, so it runs asynchronously once
     * subscribed. sunctionCardConfirm, declared just above on the same suctionCardConfirm path,
     * returns a Call that can be executed synchronously. The name therefore does not say which
     * form blocks, so check the return type before choosing. A Call can be executed or enqueued
     * only once, and retrying it requires clone(). Resubscribing to this Observable repeats the
     * POST, which matters for a confirm step that should not be sent twice by accident.
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardConfirm")
    Observable<QDTBaseRes<SunctionCardRes>> sunctionCardConfirmSyns(@Body StCardVerfyReq request);


    /**
     * 吸卡撤销
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardRevoke")
    Observable<QDTBaseRes<SunctionCardRes>> sunctionCardRevoke(@Body SunctionCardRes request);

    /**
     * This is the blocking counterpart of sunctionCardRevoke on the same suctionCardRevoke path.
     * Unlike the verify and confirm calls, both revoke variants send a SunctionCardRes as the
     * request body, the same type the verify and confirm calls return. A result received earlier
     * can therefore be passed back directly, and the converter serializes its fields as the body.
     * Calling execute() on the returned Call blocks until the server answers, or throws an
     * IOException if the connection fails. An HTTP error status still yields a Response whose body
     * is null, so callers must check isSuccessful() before reading it.
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardRevoke")
    Call<QDTBaseRes<SunctionCardRes>> sunctionCardRevokeSync(@Body SunctionCardRes request);


    /**
     * 吸卡订单未完成订单查询
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/queryUncompleteSerica")
    Observable<QDTBaseRes<SuctionCardOrderRes>> sunctionCardQueryOrder(@Body Map<String,Object> request);

    /**
     * 吸卡订单未完成订单详情查询
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/queryUncompleteSeriaDetail")
    Observable<QDTBaseRes<SuctionCardOrderRes>> sunctionCardOrderDetail(@Body Map<String,Object> request);

    /**
     * 吸卡温馨提示
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/queryNfcSuctionCardFriendlyTips")
    Observable<QDTBaseRes<SuctionFriendlyTips>> queryNfcSuctionCardFriendlyTips();


    /**
     * 未完成订单充值
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardRechargeApply")
    Observable<QDTBaseRes<SunctionCardRes>> sunctionCardRechargeApply(@Body Map<String,Object> request);


    /**
     * 未完成订单充值确认
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardRechargeConfirm")
    Observable<QDTBaseRes<SunctionCardRes>> sunctionCardRechargeConfirm(@Body StCardRechargeConfirm request);


    /**
     * 获取吸卡申请
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/nfc/suctionCardApply")
    Call<QDTBaseRes<SunctionCardRes>> sunctionCardApply(@Body Map<String,Object> request);

    /**
     * 获取充值申请接口
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/freecard/freeCardRechargeApply/")
    Call<QDTBaseRes<FreeCardRechargeInfo>> freeCardRechargeApply(@Body Map<String,Object> request);


    /**
     * 获取充值确认接口
     * @param request
     * @return
     */
    @POST("qdt-nfc/mobileAPI/qdt/freecard/freeCardRechargeConfirm/")
    Call<QDTBaseRes<FreeCardChargeConfirmRes>> confirmFreeCardRecharge(@Body Map<String,Object> request);

}
