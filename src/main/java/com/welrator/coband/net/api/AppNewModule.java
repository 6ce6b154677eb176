/*
 * Each public method maps its arguments onto one request bean, or an empty BaseRequest when the
 * endpoint needs no fields, and passes the resulting Observable on. No method reads or changes the
 * reply. The AppApiService comes from RetrofitHelper for Constant.WALLET_SERVER_URL and is built
 * together with the single instance on the first getInstance call. Only getCouponsList and
 * getCouponCenterAd take the lifecycle-bound path. Every other call runs to its end even after the
 * calling screen has gone, so its observer has to check for that itself, as
 * TradeOrderDetailActivity does with isFinishing.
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
import com.welrator.coband.home.moreapp.entity.AppMoreResult;
import com.welrator.coband.home.moreapp.entity.SaveMyAppRequest;
import com.welrator.coband.home.resthome.bean.PensionBaseResult;
import com.welrator.coband.home.resthome.bean.PensionRequest;
import com.welrator.coband.home.search.bean.IconSaveRequest;
import com.welrator.coband.home.search.bean.SearchAppRequest;
import com.welrator.coband.life.LifeResponse;
import com.welrator.coband.my.bean.Mine;
import com.welrator.coband.my.trader.bean.MerchantLogin;
import com.welrator.coband.my.trader.bean.MerchantOrgInfo;
import com.welrator.coband.my.trader.bean.MerchantOrgRequest;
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
import com.welrator.coband.net.bean.MsgListRes;
import com.welrator.coband.net.bean.MsgReq;
import com.welrator.coband.net.bean.MsgUrgentRes;
import com.welrator.coband.net.bean.RestHomeResult;
import com.welrator.coband.qdScore.bean.AdBody;
import com.welrator.coband.qdScore.bean.AdListResult;
import com.welrator.coband.qdScore.bean.QueryResult;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CouponsAndUnionsResult;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.MyCoupansResult;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.RetrofitHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Facade over AppApiService for the app shell: builds each request body and runs the call on the
 * IO scheduler, with callbacks on the main thread. Calls given a lifecycle provider are dropped
 * when that screen is destroyed.
 */
public class AppNewModule {

    /**
     * Created on the first getInstance call and never replaced in this class.
     */
    private static AppNewModule model;

    /**
     * Set once in the constructor; every method goes through it.
     */
    private AppApiService mApiService;

    private AppNewModule() {
        mApiService = RetrofitHelper.getInstance(Constant.WALLET_SERVER_URL).create(AppApiService.class);
    }

    public static AppNewModule getInstance() {
        if (model == null) {
            model = new AppNewModule();
        }
        return model;
    }

    /**
     * subscribeOn puts both the request and its disposal on IO. observeOn makes onNext, onError
     * and onComplete run on the main thread.
     */
    private <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * compose runs before the scheduler steps, so the binding wraps the raw call. When the
     * activity emits DESTROY, the stream completes and any later reply never reaches the observer.
     */
    private <T> void subscribe(Observable<T> observable, LifecycleProvider<ActivityEvent> provider, Observer<T> observer) {
        subscribe(observable.compose(provider.<T>bindUntilEvent(ActivityEvent.DESTROY)), observer);
    }

    //首页
    public void getNewHome(Observer<BaseResBean<HomeBean>> observer) {
        // The home page and its banner are two calls with the same reply type, each sent with an
        // empty BaseRequest.
        subscribe(mApiService.getNewHome(new BaseRequest()), observer);
    }

    //首页banner
    public void getHomeBanner(Observer<BaseResBean<HomeBean>> observer) {
        subscribe(mApiService.getHomeBanner(new BaseRequest()), observer);
    }

    //天气：the city located last, else the server's default
    public void getWeather(Observer<BaseResBean<WeatherBean>> observer) {
        WeatherQueryRequest request = new WeatherQueryRequest();
        // ConstantInfo.mCity is read at call time, so a city set after this module was built is
        // still sent.
        request.setCity(ConstantInfo.mCity);
        subscribe(mApiService.getWeather(request), observer);
    }

    //紧急通知
    public void getUrgentMsg(Observer<BaseResBean<MsgUrgentRes>> observer) {
        subscribe(mApiService.GetUrgentMsg(new BaseRequest()), observer);
    }

    //悬浮按钮
    public void getFloatWindow(Observer<BaseResBean<List<MenuTab>>> observer) {
        FloatWindowRequset request = new FloatWindowRequset();
        // The plate type is always "android"; no argument changes it.
        request.setPlateType("android");
        subscribe(mApiService.GetFloatWindow(request), observer);
    }

    //客服
    public void getKeFuUrl(Observer<BaseResBean<MenuTab>> observer) {
        subscribe(mApiService.getKeFuUrl(new BaseRequest()), observer);
    }

    //生活
    public void getLifeListData(Observer<BaseResBean<LifeResponse>> observer) {
        subscribe(mApiService.getLifeListData(new BaseRequest()), observer);
    }

    //权益中心
    public void getRightsCenter(Observer<BaseResBean<RightsCenterResult>> observer) {
        subscribe(mApiService.getRightsCenter(new BaseRequest()), observer);
    }

    //我的
    public void getMine(Observer<BaseResBean<Mine>> observer) {
        subscribe(mApiService.getMine(new BaseRequest()), observer);
    }

    //人脸认证审核状态
    public void GetUserFaceCheckStatus(Observer<BaseResBean<FaceCheckBean>> observer) {
        subscribe(mApiService.GetUserFaceCheckStatus(new BaseRequest()), observer);
    }

    //我的卡
    public void getMyCard(Observer<BaseResBean<List<MenuTab>>> observer) {
        subscribe(mApiService.getMyCard(new BaseRequest()), observer);
    }

    //我的优惠券和银联券
    public void getMyCouponsAndUnions(Observer<BaseResBean<CouponsAndUnionsResult>> observer) {
        // Unlike the calls around it, this endpoint takes no body at all, not even a BaseRequest.
        subscribe(mApiService.getMyCouponsAndUnions(), observer);
    }

    //我的票券：state 1 未使用，2 已使用/已过期
    public void getMyTickets(int state, Observer<BaseResBean<List<CardTicket>>> observer) {
        TicketRequest request = new TicketRequest();
        // Values other than 1 and 2 are passed on without any check.
        request.setState(state);
        subscribe(mApiService.getMyTickets(request), observer);
    }

    //我的优惠券列表
    public void getMyCoupons(int couponType, int source, boolean isUnion, int[] state, String[] sceneIds, int page,
                             Observer<BaseResBean<MyCoupansResult>> observer) {
        UserCouponListDto dto = new UserCouponListDto();
        dto.setCouponType(couponType);
        dto.setSource(source);
        // The flag is sent as an int: true becomes 1 and false becomes 0.
        dto.setUnionFlag(isUnion ? 1 : 0);
        // state and sceneIds are passed on without any check of length or null; page sets the page
        // index.
        dto.setState(state);
        dto.setSceneIds(sceneIds);
        dto.setPageIndex(page);
        subscribe(mApiService.getMyCoupons(dto), observer);
    }

    //删除优惠券
    public void deleteMyCoupons(String couponsUsersId, Observer<BaseResBean<Object>> observer) {
        DeleteCouponRequest request = new DeleteCouponRequest();
        request.setCouponsUsersId(couponsUsersId);
        subscribe(mApiService.deleteMyCoupons(request), observer);
    }

    //领券中心
    public void getCouponsList(LifecycleProvider<ActivityEvent> provider, Observer<BaseResBean<CoupanCenterResult>> observer) {
        // If the activity is destroyed first, the observer sees completion instead of a reply.
        subscribe(mApiService.getCouponsList(new BaseRequest()), provider, observer);
    }

    //广告位
    public void getCouponCenterAd(int position, LifecycleProvider<ActivityEvent> provider,
                                  Observer<BaseResBean<List<MenuTab>>> observer) {
        CouponCenterAdRequest request = new CouponCenterAdRequest();
        // position is set on the body, and the call is bound to the activity's lifecycle in the
        // same way as getCouponsList.
        request.setPosition(position);
        subscribe(mApiService.getCouponCenterAd(request), provider, observer);
    }

    //领券中心分享
    public void getCouponCenterShare(Observer<BaseResBean<CouponShareBean>> observer) {
        subscribe(mApiService.getCouponCenterShare(new BaseRequest()), observer);
    }

    //限时领券
    public void couponsGrantTime(int grantTime, Observer<BaseResBean<CouponGrantResult>> observer) {
        CouponsGrantRequest request = new CouponsGrantRequest();
        // grantTime is the only field set on the request.
        request.setGrantTime(grantTime);
        subscribe(mApiService.couponsGrantTime(request), observer);
    }

    //搜索应用
    public void getSearchApp(String key, Observer<BaseResBean<List<MenuTab>>> observer) {
        SearchAppRequest request = new SearchAppRequest();
        // The search key goes into appName; an empty or null key is not filtered out here.
        request.setAppName(key);
        subscribe(mApiService.getSearchApp(request), observer);
    }

    //热门搜索
    public void getSearchHot(Observer<BaseResBean<List<MenuTab>>> observer) {
        subscribe(mApiService.getSearchHot(new BaseRequest()), observer);
    }

    //搜索发现
    public void getSearchDiscover(Observer<BaseResBean<List<MenuTab>>> observer) {
        subscribe(mApiService.getSearchDiscover(new BaseRequest()), observer);
    }

    //更多应用：the recently used appIds go with it
    public void getAppMore(List<String> recentAppIds, Observer<BaseResBean<AppMoreResult>> observer) {
        IconSaveRequest request = new IconSaveRequest();
        // Uses IconSaveRequest, not SaveMyAppRequest, although both carry only appIds.
        request.setAppIds(recentAppIds);
        subscribe(mApiService.getAppMore(request), observer);
    }

    //保存我的应用
    public void saveMyApp(List<String> appIds, Observer<BaseResBean<Object>> observer) {
        SaveMyAppRequest request = new SaveMyAppRequest();
        request.setAppIds(appIds);
        subscribe(mApiService.saveMyApp(request), observer);
    }

    //扫码结果
    public void qrInfo(String type, String id, Observer<BaseResBean<MenuTab>> observer) {
        // type and id are passed as separate arguments next to an empty BaseRequest body.
        subscribe(mApiService.qrInfo(type, id, new BaseRequest()), observer);
    }

    //商户码可登录的机构
    public void merchantQuery(String code, Observer<BaseResBean<List<MerchantQueryResult>>> observer) {
        MerchantQueryBody body = new MerchantQueryBody();
        // The scanned code alone asks which organizations may log in; merchantLogin then sends the
        // same code together with one chosen orgId.
        body.setCode(code);
        subscribe(mApiService.merchantQuery(body), observer);
    }

    //商户平台扫码登录
    public void merchantLogin(String code, String orgId, Observer<BaseResBean<Object>> observer) {
        MerchantLoginBody body = new MerchantLoginBody();
        body.setCode(code);
        body.setOrgId(orgId);
        subscribe(mApiService.merchantLogin(body), observer);
    }

    //商户登录
    public void selectOrgLogin(MerchantOrgInfo info, Observer<BaseResBean<MerchantLogin>> observer) {
        MerchantOrgRequest request = new MerchantOrgRequest();
        // Only the orgId of info is used, and a null info throws NullPointerException before any
        // request.
        request.setOrgId(info.getOrgId());
        subscribe(mApiService.selectOrgLogin(request), observer);
    }

    //商户机构列表
    public void getOrgList(Observer<BaseResBean<List<MerchantOrgInfo>>> observer) {
        subscribe(mApiService.getOrgList(), observer);
    }

    //消息列表
    public void getMsgList(int page, int msgType, Observer<BaseResBean<MsgListRes>> observer) {
        MsgReq req = new MsgReq();
        // The same MsgReq type serves both the message list and msgClean. Each call sets only its
        // own fields and leaves the others unset.
        req.setPageIndex(page);
        req.setMsgType(msgType);
        subscribe(mApiService.GetMsgList(req), observer);
    }

    //清除未读
    public void msgClean(Long messageId, Observer<BaseResBean<MsgUrgentRes>> observer) {
        MsgReq req = new MsgReq();
        // The id is sent as text, so 42 becomes "42".
        req.setMessageId(String.valueOf(messageId));
        subscribe(mApiService.MsgClean(req), observer);
    }

    //收货地址
    public void getAddressData(Observer<BaseResBean<List<AddressBean>>> observer) {
        subscribe(mApiService.getAddressData(new BaseRequest()), observer);
    }

    //智慧教育
    public void getSmartEduData(Observer<BaseResBean<SmartEduResult>> observer) {
        subscribe(mApiService.getSmartEduData(new BaseRequest()), observer);
    }

    public void getSmartEduAreaData(Observer<BaseResBean<List<SmartEduOrgAreaBean>>> observer) {
        subscribe(mApiService.getSmartEduAreaData(new BaseRequest()), observer);
    }

    public void getSmartEduTypeListData(Observer<BaseResBean<List<SmartEduOrgTypeBean>>> observer) {
        subscribe(mApiService.getSmartEduTypeListData(new BaseRequest()), observer);
    }

    public void getSmartEduOrgListData(String eduTypeId, String businessAreaId, String orderBy,
                                       Observer<BaseResBean<SmartEduOrgListResult>> observer) {
        // The filter and sort arguments all go into one request, and none of them is checked here.
        SmartEduOrgRequest request = new SmartEduOrgRequest();
        request.setEduTypeId(eduTypeId);
        request.setBusinessAreaId(businessAreaId);
        request.setOrderBy(orderBy);
        subscribe(mApiService.getSmartEduOrgListData(request), observer);
    }

    //教育缴费
    public void getEduPayData(String groupInfoId, Observer<BaseResBean<SmartEduPayResponse>> observer) {
        GxGroupRequest request = new GxGroupRequest();
        request.setGroupInfoId(groupInfoId);
        // getEduPayData and getGxGroupData build the same GxGroupRequest from groupInfoId but call
        // different endpoints.
        subscribe(mApiService.getEduPayData(request), observer);
    }

    //服务分组
    public void getGxGroupData(String groupInfoId, Observer<BaseResBean<GxGroupResponse>> observer) {
        GxGroupRequest request = new GxGroupRequest();
        request.setGroupInfoId(groupInfoId);
        subscribe(mApiService.getGxGroupData(request), observer);
    }

    //国信通专区
    public void getGxtMessage(Observer<BaseResBean<GxtResult>> observer) {
        subscribe(mApiService.getGxtMessage(new BaseRequest()), observer);
    }

    //公共服务
    public void getGovMessage(Observer<BaseResBean<List>> observer) {
        // The reply is a raw List, so the element type is not fixed and callers must cast.
        subscribe(mApiService.getGovMessage(new BaseRequest()), observer);
    }

    //医疗
    public void getNewMedical(Observer<BaseResBean<List<MedicalHomeBean>>> observer) {
        subscribe(mApiService.getNewMedical(new BaseRequest()), observer);
    }

    public void getNewMedicalDetail(String id, Observer<BaseResBean<MedicalDetailResponse>> observer) {
        MedicalDetailRequest request = new MedicalDetailRequest();
        // The detail is looked up by id alone.
        request.setId(id);
        subscribe(mApiService.getNewMedicalDetail(request), observer);
    }

    //康养中心列表
    public void getRestHomeList(String latitude, String longitude, int page, Observer<BaseResBean<PensionBaseResult>> observer) {
        PensionRequest request = new PensionRequest();
        // The coordinates are strings and pass through without parsing; page sets the page index.
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setPageIndex(page);
        subscribe(mApiService.getRestHomeList(request), observer);
    }

    //康养中心详情
    public void getRestDetail(String id, Observer<BaseResBean<List<RestHomeResult>>> observer) {
        PensionRequest request = new PensionRequest();
        // Reuses PensionRequest with only id set; the coordinate and page fields stay unset.
        request.setId(id);
        subscribe(mApiService.getRestDetail(request), observer);
    }

    //H5 应用地址
    public void getH5UrlCardData(String appId, String appStartUrl, Observer<BaseResBean<H5UrlResponse>> observer) {
        H5UrlRequest request = new H5UrlRequest();
        request.setAppId(appId);
        // Both appId and appStartUrl are sent, and neither is checked here.
        request.setAppStartUrl(appStartUrl);
        subscribe(mApiService.getH5UrlCardData(request), observer);
    }

    //活动分享链接
    public void activeShare(String appId, String shareId, Observer<BaseResBean<ActiveShareBean>> observer) {
        ActiveShareBody body = new ActiveShareBody();
        body.setAppId(appId);
        body.setShareId(shareId);
        // The reply arrives as an ActiveShareBean holding title, url, content and iconUrl.
        subscribe(mApiService.activeShare(body), observer);
    }

    //广告
    public void adList(String code, Observer<BaseResBean<AdListResult>> observer) {
        AdBody body = new AdBody();
        body.setCode(code);
        // code is the only field set on the body.
        subscribe(mApiService.adList(body), observer);
    }

    //信用分
    public void queryUserCredit(Observer<BaseResBean<QueryResult>> observer) {
        // Sent with an empty BaseRequest, like the other calls that take no arguments.
        subscribe(mApiService.queryUserCredit(new BaseRequest()), observer);
    }
}
