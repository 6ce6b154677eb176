/*
 * Declares the HTTP endpoints the app calls, for Retrofit to turn into a working client. Each
 * method's annotation gives the verb and path, @Body objects are serialized by the converter
 * registered on the Retrofit instance, and the reply is parsed into BaseResBean around the
 * method's type argument. Every method returns an RxJava2 Observable, so calling a method sends
 * nothing; the request goes out when a caller subscribes, and each new subscription sends it
 * again. The interface holds no state and needs no call order of its own.
 */
package com.welrator.coband.net.api;

import com.welrator.coband.cardbag.bean.CardTicket;
import com.welrator.coband.cardbag.bean.CoupanCenterResult;
import com.welrator.coband.cardbag.bean.CouponCenterAdRequest;
import com.welrator.coband.cardbag.bean.CouponGrantResult;
import com.welrator.coband.cardbag.bean.CouponShareBean;
import com.welrator.coband.cardbag.bean.CouponsGrantRequest;
import com.welrator.coband.cardbag.bean.DeleteCouponRequest;
import com.welrator.coband.cardbag.bean.RightsCenterResult;
import com.welrator.coband.cardbag.bean.TicketRequest;
import com.welrator.coband.cardbag.bean.UserCouponListDto;
import com.welrator.coband.cyl.CYLBean;
import com.welrator.coband.cyl.CYLNewsBean;
import com.welrator.coband.cyl.CYLNewsRequest;
import com.welrator.coband.cyl.VolunteerListBean;
import com.welrator.coband.cyl.VolunteerRequest;
import com.welrator.coband.home.bean.GxtResult;
import com.welrator.coband.home.bean.HomeBean;
import com.welrator.coband.home.bean.SmartEduOrgAreaBean;
import com.welrator.coband.home.bean.SmartEduOrgListResult;
import com.welrator.coband.home.bean.SmartEduOrgRequest;
import com.welrator.coband.home.bean.SmartEduOrgTypeBean;
import com.welrator.coband.home.bean.SmartEduPayResponse;
import com.welrator.coband.home.bean.SmartEduResult;
import com.welrator.coband.home.bean.WeatherBean;
import com.welrator.coband.home.bean.WeatherQueryRequest;
import com.welrator.coband.home.medical.bean.MedicalDetailRequest;
import com.welrator.coband.home.medical.bean.MedicalDetailResponse;
import com.welrator.coband.home.medical.bean.MedicalHomeBean;
import com.welrator.coband.home.medical.bean.VolunteerBean;
import com.welrator.coband.home.moreapp.entity.AppMoreResult;
import com.welrator.coband.home.moreapp.entity.SaveMyAppRequest;
import com.welrator.coband.home.resthome.bean.PensionBaseResult;
import com.welrator.coband.home.resthome.bean.PensionRequest;
import com.welrator.coband.home.search.bean.IconSaveRequest;
import com.welrator.coband.home.search.bean.SearchAppRequest;
import com.welrator.coband.life.LifeResponse;
import com.welrator.coband.my.bean.MemberCheck;
import com.welrator.coband.my.bean.Mine;
import com.welrator.coband.my.bean.SignBean;
import com.welrator.coband.my.trader.bean.MerchantLogin;
import com.welrator.coband.my.trader.bean.MerchantOrgInfo;
import com.welrator.coband.my.trader.bean.MerchantOrgRequest;
import com.welrator.coband.my.trader.bean.OrderOptionRequest;
import com.welrator.coband.my.trader.bean.OrderResponse;
import com.welrator.coband.my.trader.bean.PageResult;
import com.welrator.coband.net.bean.ActiveShareBean;
import com.welrator.coband.net.bean.ActiveShareBody;
import com.welrator.coband.net.bean.AddressBean;
import com.welrator.coband.net.bean.FaceCheckBean;
import com.welrator.coband.net.bean.FloatWindowRequset;
import com.welrator.coband.net.bean.GxGroupRequest;
import com.welrator.coband.net.bean.GxGroupResponse;
import com.welrator.coband.net.bean.H5UrlRequest;
import com.welrator.coband.net.bean.H5UrlResponse;
import com.welrator.coband.net.bean.MerchantLoginBody;
import com.welrator.coband.net.bean.MerchantQueryBody;
import com.welrator.coband.net.bean.MerchantQueryResult;
import com.welrator.coband.net.bean.MerchantVerifyBody;
import com.welrator.coband.net.bean.MsgListRes;
import com.welrator.coband.net.bean.MsgReq;
import com.welrator.coband.net.bean.MsgUrgentRes;
import com.welrator.coband.net.bean.ReadAddCreditBody;
import com.welrator.coband.net.bean.RestHomeResult;
import com.welrator.coband.net.bean.VUpdateRequest;
import com.welrator.coband.qdScore.bean.AdBody;
import com.welrator.coband.qdScore.bean.AdListResult;
import com.welrator.coband.qdScore.bean.QDFenResult;
import com.welrator.coband.qdScore.bean.QueryResult;
import com.welrator.coband.splash.bean.AdData;
import com.welrator.coband.splash.bean.AdRequestBean;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CouponsAndUnionsResult;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.MyCoupansResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Has no implementation of its own: Retrofit's create() returns a proxy that builds each request
 * from a method's annotations and parameter types. A malformed annotation therefore fails when
 * that method is first invoked, not at compile time.
 */
public interface AppApiService {

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's own path.
     * Paths starting with "/", as in getGxGroupData, drop the base URL's path and hang directly
     * off its host. Example: with a base path of "api/", this becomes
     * "api/manageApp/mobileAPI/app/edu/index", while "/manageApp/..." would skip "api/".
     */
    @POST("manageApp/mobileAPI/app/edu/index")
    Observable<BaseResBean<SmartEduResult>> getSmartEduData(@Body BaseRequest baseRequest);

    /**
     * The payload is the list itself. If the reply's shape does not fit List of
     * SmartEduOrgAreaBean, the converter fails and the subscriber receives an error instead of a
     * value.
     */
    @POST("edu-training/mobileAPI/org/area/app")
    Observable<BaseResBean<List<SmartEduOrgAreaBean>>> getSmartEduAreaData(@Body BaseRequest baseRequest);

    @POST("edu-training/mobileAPI/org/type/list")
    Observable<BaseResBean<List<SmartEduOrgTypeBean>>> getSmartEduTypeListData(@Body BaseRequest baseRequest);

    @POST("edu-training/mobileAPI/org/list")
    Observable<BaseResBean<SmartEduOrgListResult>> getSmartEduOrgListData(@Body SmartEduOrgRequest baseRequest);

    /**
     * Sends the same GxGroupRequest class as getEduPayData below, but to a different path and with
     * a different reply type.
     */
    @POST("/manageApp/mobileAPI/app/group/info")
    Observable<BaseResBean<GxGroupResponse>> getGxGroupData(@Body GxGroupRequest baseRequest);

    @POST("/manageApp/mobileAPI/app/edu/third/index")
    Observable<BaseResBean<SmartEduPayResponse>> getEduPayData(@Body GxGroupRequest baseRequest);

    /**
     * The "/enc" segment is treated by this interface like any other part of the path; nothing
     * declared here handles these paths differently from the rest.
     */
    @POST("/enc/manageApp/mobileAPI/app/config/su")
    Observable<BaseResBean<List<MenuTab>>> GetFloatWindow(@Body FloatWindowRequset baseRequest);

    @POST("/manageApp/mobileAPI/app/life")
    Observable<BaseResBean<LifeResponse>> getLifeListData(@Body BaseRequest baseRequest);

    /**
     * getHomeBanner and getNewHome both parse their replies into HomeBean, so that class has to
     * hold the fields of both replies.
     */
    @POST("/enc/manageApp/mobileAPI/app/home/banner")
    Observable<BaseResBean<HomeBean>> getHomeBanner(@Body BaseRequest baseRequest);

    @POST("/enc/manageApp/mobileAPI/app/home/index")
    Observable<BaseResBean<HomeBean>> getNewHome(@Body BaseRequest baseRequest);

    /**
     * Shares the QueryResult reply type with queryUserCredit; the two differ only in path.
     */
    @POST("usercenter/mobileAPI/creditRating/activation/userCredit")
    Observable<BaseResBean<QueryResult>> activeUserCredit(@Body BaseRequest baseRequest);

    /**
     * The class named VUpdateRequest is used here as the reply payload, not as the request body.
     */
    @POST("/enc/manageApp/mobileAPI/app/config/version")
    Observable<BaseResBean<VUpdateRequest>> getVupdateData(@Body BaseRequest baseRequest);

    /**
     * Same path as saveMyApp further down, which sends a SaveMyAppRequest instead. The server sees
     * whichever body class is serialized, and the payload comes back as an untyped Object, so
     * callers read the wrapper or cast the payload.
     */
    @POST("/manageApp/mobileAPI/app/icon/save")
    Observable<BaseResBean<Object>> getSearchIconSave(@Body IconSaveRequest baseRequest);

    /**
     * Sends the same IconSaveRequest class as getSearchIconSave and getAppMore.
     */
    @POST("/manageApp/mobileAPI/app/search/history")
    Observable<BaseResBean<List<MenuTab>>> getSearchHistory(@Body IconSaveRequest baseRequest);

    @POST("/manageApp/mobileAPI/app/search/hot")
    Observable<BaseResBean<List<MenuTab>>> getSearchHot(@Body BaseRequest baseRequest);

    /**
     * Like the other search methods, this returns a List of MenuTab. It is the only one of them
     * with its own request class, SearchAppRequest.
     */
    @POST("/manageApp/mobileAPI/app/search")
    Observable<BaseResBean<List<MenuTab>>> getSearchApp(@Body SearchAppRequest baseRequest);

    @POST("/manageApp/mobileAPI/app/search/discover")
    Observable<BaseResBean<List<MenuTab>>> getSearchDiscover(@Body BaseRequest baseRequest);

    /**
     * This path is relative again, like getSmartEduData, so it keeps the base URL's path.
     */
    @POST("manageApp/mobileAPI/newMedical")
    Observable<BaseResBean<List<MedicalHomeBean>>> getNewMedical(@Body BaseRequest baseRequest);

    @POST("/enc/manageApp/mobileAPI/app/weather")
    Observable<BaseResBean<WeatherBean>> getWeather(@Body WeatherQueryRequest baseRequest);

    /**
     * Pairs with getNewMedical. A MedicalDetailRequest selects the entry, and the reply is one
     * MedicalDetailResponse rather than a list.
     */
    @POST("manageApp/mobileAPI/newMedicalInfo")
    Observable<BaseResBean<MedicalDetailResponse>> getNewMedicalDetail(@Body MedicalDetailRequest baseRequest);

    @POST("/manageApp/mobileAPI/app/card/ticket")
    Observable<BaseResBean<List<CardTicket>>> getMyTickets(@Body TicketRequest baseRequest);

    @POST("manageMarket/mobileAPI/article/read/addCredit")
    Observable<BaseResBean<Object>> readAddCredit(@Body ReadAddCreditBody baseRequest);

    /**
     * Returns a single MenuTab rather than a list.
     */
    @POST("/manageApp/mobileAPI/app/onlineCS")
    Observable<BaseResBean<MenuTab>> getKeFuUrl(@Body BaseRequest baseRequest);

    @POST("usercenter/mobileAPI/creditRating/query/userCredit")
    Observable<BaseResBean<QueryResult>> queryUserCredit(@Body BaseRequest baseRequest);

    @POST("manageApp/mobileAPI/ga/cyl")
    Observable<BaseResBean<List<CYLBean>>> getCYLData(@Body BaseRequest baseRequest);

    @POST("manageApp/mobileAPI/ga/volunteer/list")
    Observable<BaseResBean<VolunteerListBean>> getVolunteerList(@Body BaseRequest baseRequest);

    /**
     * getVolunteerEnter and getVolunteerDetail send the same VolunteerRequest and parse the same
     * VolunteerBean. Only the path differs.
     */
    @POST("manageApp/mobileAPI/ga/volunteer/enter")
    Observable<BaseResBean<VolunteerBean>> getVolunteerEnter(@Body VolunteerRequest baseRequest);

    @POST("manageApp/mobileAPI/ga/volunteer/single")
    Observable<BaseResBean<VolunteerBean>> getVolunteerDetail(@Body VolunteerRequest baseRequest);

    @POST("manageApp/mobileAPI/ga/new/articlePage")
    Observable<BaseResBean<CYLNewsBean>> getCYLNews(@Body CYLNewsRequest baseRequest);

    @POST("manageApp/mobileAPI/ga/voluntaryHandAccount/list")
    Observable<BaseResBean<List<VolunteerBean>>> getVolunteerHistory(@Body BaseRequest baseRequest);

    /**
     * The raw List type gives the converter no element type, so elements arrive untyped and
     * callers must cast each one.
     */
    @POST("enc/manageApp/mobileAPI/newGPS")
    Observable<BaseResBean<List>> getGovMessage(@Body BaseRequest baseRequest);

    @POST("manageApp/mobileAPI/app/conson/index")
    Observable<BaseResBean<GxtResult>> getGxtMessage(@Body BaseRequest baseRequest);

    @POST("usercenter/mobileAPI/merchant/query")
    Observable<BaseResBean<List<MerchantQueryResult>>> merchantQuery(@Body MerchantQueryBody baseRequest);

    /**
     * The payload is an untyped Object, so callers have only the wrapper to act on.
     */
    @POST("usercenter/mobileAPI/merchant/login")
    Observable<BaseResBean<Object>> merchantLogin(@Body MerchantLoginBody baseRequest);

    /**
     * MerchantVerifyBody is the reply payload here, not a request body. The path is relative and
     * begins with "enc/".
     */
    @POST("enc/usercenter/mobileAPI/merchant/check")
    Observable<BaseResBean<MerchantVerifyBody>> merchantVerify(@Body BaseRequest baseRequest);

    @POST("/manageApp/mobileAPI/app/rights")
    Observable<BaseResBean<RightsCenterResult>> getRightsCenter(@Body BaseRequest request);

    /**
     * The method has no parameters, so Retrofit still sends a POST with an empty request body.
     * None of the fields a BaseRequest would carry are sent.
     */
    @POST("/manageMarket/mobileAPI/coupons/my/wallet")
    Observable<BaseResBean<CouponsAndUnionsResult>> getMyCouponsAndUnions();

    @POST("/manageApp/mobileAPI/app/card/info")
    Observable<BaseResBean<List<MenuTab>>> getMyCard(@Body BaseRequest baseRequest);

    @POST("/usercenter/mobileAPI/address/list")
    Observable<BaseResBean<List<AddressBean>>> getAddressData(@Body BaseRequest baseRequest);

    @POST("/manageApp/mobileAPI/sign/mine")
    Observable<BaseResBean<SignBean>> geMineSign(@Body BaseRequest baseRequest);

    /**
     * The parameter is named userCouponListDto but is a plain BaseRequest. Only the object's type
     * and contents decide the body.
     */
    @POST("/manageMarket/mobileAPI/member/check/v2")
    Observable<BaseResBean<MemberCheck>> getMemberCheck(
            @Body BaseRequest userCouponListDto
    );

    /**
     * This is the coupon call that sends a UserCouponListDto; getMyCouponsAndUnions sends no body
     * at all.
     */
    @POST("/manageMarket/mobileAPI/coupons/my/list")
    Observable<BaseResBean<MyCoupansResult>> getMyCoupons(
            @Body UserCouponListDto userCouponListDto
    );

    @POST("/manageApp/mobileAPI/app/user")
    Observable<BaseResBean<Mine>> getMine(@Body BaseRequest request);

    @POST("/manageMarket/mobileAPI/coupons/share/url")
    Observable<BaseResBean<CouponShareBean>> getCouponCenterShare(@Body BaseRequest baseRequest);

    /**
     * First of three methods on "/manageApp/mobileAPI/queryAd", with queryAd and adList. Each
     * sends a different body class and parses the same path's reply into a different type, here a
     * List of MenuTab. The reply must fit whichever type the caller picked.
     */
    @POST("/manageApp/mobileAPI/queryAd")
    Observable<BaseResBean<List<MenuTab>>> getCouponCenterAd(@Body CouponCenterAdRequest baseRequest);

    @POST("/enc/manageMarket/mobileAPI/coupons/list")
    Observable<BaseResBean<CoupanCenterResult>> getCouponsList(@Body BaseRequest baseRequest);

    @POST("/enc/manageApp/mobileAPI/appGetActivity/list")
    Observable<BaseResBean<List<AdData>>> getAdList(@Body AdRequestBean baseRequest);

    @POST("/manageMarket/mobileAPI/coupons/grant-time")
    Observable<BaseResBean<CouponGrantResult>> couponsGrantTime(@Body CouponsGrantRequest request);

    @POST("/manageApp/mobileAPI/app/url/fetch")
    Observable<BaseResBean<H5UrlResponse>> getH5UrlCardData(@Body H5UrlRequest request);

    @POST("qrcode/{a}/mobileAPI/getQrcodeAction/{num}")
    Observable<BaseResBean<MenuTab>> qrInfo(@Path("a") String service,@Path("num") String num,@Body BaseRequest baseRequest);

    /**
     * Same endpoint as getCouponCenterAd, but it sends an AdRequestBean and parses the reply as
     * one MenuTab, not a list.
     */
    @POST("/manageApp/mobileAPI/queryAd")
    Observable<BaseResBean<MenuTab>> queryAd(@Body AdRequestBean request);


    /**
     * Message list and unread clean both send MsgReq. The unread count and urgent calls send a
     * plain BaseRequest.
     */
    @POST("/msgcenter/mobileAPI/message/list")
    Observable<BaseResBean<MsgListRes>> GetMsgList(@Body MsgReq baseRequest);

    @POST("/msgcenter/mobileAPI/message/unread/count")
    Observable<BaseResBean<MsgUrgentRes>> GetMsgUnreadCount(@Body BaseRequest baseRequest);

    /**
     * Parses into MsgUrgentRes, the same reply type as GetMsgUnreadCount and GetUrgentMsg.
     */
    @POST("/msgcenter/mobileAPI/message/unread/clean")
    Observable<BaseResBean<MsgUrgentRes>> MsgClean(@Body MsgReq baseRequest);

    @POST("/enc/msgcenter/mobileAPI/message/urgent")
    Observable<BaseResBean<MsgUrgentRes>> GetUrgentMsg(@Body BaseRequest baseRequest);

    /**
     * Reuses IconSaveRequest as its body, the class the icon save and search history calls also
     * send.
     */
    @POST("/manageApp/mobileAPI/app/more")
    Observable<BaseResBean<AppMoreResult>> getAppMore(@Body IconSaveRequest request);

    @POST("/manageApp/mobileAPI/app/icon/save")
    Observable<BaseResBean<Object>> saveMyApp(@Body SaveMyAppRequest request);


    //活动分享链接
    @POST("manageApp/mobileAPI/share/activity/url")
    Observable<BaseResBean<ActiveShareBean>> activeShare(@Body ActiveShareBody request);

    /**
     * The path is relative and begins with "enc/", so it resolves under the base URL's path.
     */
    @POST("enc/usercenter/mobileAPI/user/special/show")
    Observable<BaseResBean<QDFenResult>> queryQDFen(@Body BaseRequest request);

    /**
     * The path has a leading slash, so it resolves from the host root and ignores the base URL's
     * path.
     */
    @POST("/usercenter/mobileAPI/user/auth/audit/check")
    Observable<BaseResBean<FaceCheckBean>> GetUserFaceCheckStatus(@Body BaseRequest request);

    /**
     * Third binding of the queryAd path. It sends an AdBody and parses the reply into
     * AdListResult, so that class must match the same server reply the two other bindings read.
     */
    @POST("/manageApp/mobileAPI/queryAd")
    Observable<BaseResBean<AdListResult>> adList(@Body AdBody request);



    //用于商户登陆
    @POST("/usercenter/mobileAPI/merchant/selectLogin")
    Observable<BaseResBean<MerchantLogin>> selectOrgLogin(@Body MerchantOrgRequest request);

    //商户机构列表
    @GET("/usercenter/mobileAPI/merchant/orgList")
    Observable<BaseResBean<List<MerchantOrgInfo>>> getOrgList();

    //订单查询接口（分页）
    @GET("/drugstore/managerAPI/order/app/pageList")
    Observable<BaseResBean<PageResult<OrderResponse>>> getOrgOrderList(
            @Query("current") int current,
            @Query("size") int size,
            @Query("orderState") int orderState
    );

    //接单接口
    @POST("/drugstore/managerAPI/order/accept")
    Observable<BaseResBean<String>> getOrgOrderAccept(@Body OrderOptionRequest orderIdRequest);


    //拒单接口
    @POST("/drugstore/managerAPI/order/cancel")
    Observable<BaseResBean<String>> getOrgOrderCancel(@Body OrderOptionRequest orderIdRequest);

    //退款接口
    @POST("/drugstore/managerAPI/order/refund")
    Observable<BaseResBean<String>> getOrgOrderRefund(@Body OrderOptionRequest orderIdRequest);

    //发单接口
    @POST("/drugstore/managerAPI/order/callForPayment")
    Observable<BaseResBean<String>> getOrgOrderCall(@Body OrderOptionRequest orderIdRequest);

    //药品提货接口
    @POST("/drugstore/managerAPI/order/taken")
    Observable<BaseResBean<String>> getOrgOrderTaken(@Body OrderOptionRequest orderIdRequest);

    //订单详情查询接口
    @GET("/drugstore/managerAPI/order/detail/{orderId}")
    Observable<BaseResBean<OrderResponse>> getOrgOrderDetail(@Path("orderId") String orderId);

    //支付结果查询接口
    @POST("/drugstore/managerAPI/order/queryPayResult")
    Observable<BaseResBean<String>> getOrgOrderResult(@Body OrderOptionRequest orderIdRequest);

    //删除优惠券
    @POST("/manageMarket/mobileAPI/coupons/coupon/deleteCoupon\n")
    Observable<BaseResBean<Object>> deleteMyCoupons(@Body DeleteCouponRequest request);

    //康养中心列表
    @POST("/manageOperation/mobileAPI/pension/institutions/homePage")
    Observable<BaseResBean<PensionBaseResult>> getRestHomeList(@Body PensionRequest request);

    //康养中心首页
    @POST("/manageOperation/mobileAPI/pension/institutions/home")
    Observable<BaseResBean<List<RestHomeResult>>> getRestHomeData(@Body BaseRequest request);

    //康养中心详情
    @POST("/manageOperation/mobileAPI/pension/institutions/homeDesc")
    Observable<BaseResBean<List<RestHomeResult>>> getRestDetail(@Body PensionRequest request);
}
