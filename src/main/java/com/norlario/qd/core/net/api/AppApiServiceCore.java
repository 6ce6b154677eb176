/*
 * Declares the Retrofit service for core app calls: face verification, logout, order settlement,
 * menu and pop-up config, update info, ad event reporting, coupons, currency info and the wallet
 * cancel-times query. Each method sends its request to a path from AppApiCore and emits a
 * BaseResBean wrapper, which UserBaseHttpObserver unwraps into success or failure. No request is
 * sent until the returned Observable is subscribed.
 */
package com.norlario.qd.core.net.api;

import com.welrator.coband.net.bean.ActiveDialogBody;
import com.welrator.coband.net.bean.VUpdateRequest;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.AdInsertEventBean;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.OrderSettlementRequest;
import com.norlario.qd.core.bean.OrderSettlementResult;
import com.norlario.qd.core.bean.UserCouponListDto;
import com.norlario.qd.core.bean.UserDiccyInfo;
import com.norlario.qd.core.bean.UserDiccyInfoParam;
import com.norlario.qd.core.net.FaceRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApiServiceCore {
    /**
     * 人脸识别
     *
     * @param inputInfoBody 请求体
     * @return 结果
     */
    @POST(AppApiCore.inputFaceInfo)
    Observable<BaseResBean<Object>> inputFaceInfo(@Body FaceRequest inputInfoBody);

    /**
     * 人脸识别 v2
     *
     * @param inputInfoBody 请求体
     * @return 结果
     */
    @POST(AppApiCore.inputFaceInfoV2)
    Observable<BaseResBean<Object>> inputFaceInfoV2(@Body FaceRequest inputInfoBody);


    /**
     * 退出
     *
     * @param baseRequest 无
     * @return 结果
     */
    @POST(AppApiCore.LogOut)
    Observable<BaseResBean<Object>> logOut(@Body BaseRequest baseRequest);

    /**
     * 商品订单结算提交
     *
     * @param request 参数
     * @return 结果
     */
    @POST(AppApiCore.order_settlement)
    Observable<BaseResBean<OrderSettlementResult>> getOrderSettlement(@Body OrderSettlementRequest request);

    /**
     * 查询应用菜单详情
     *
     * @param AppId 参数
     * @return 结果
     */
    @GET(AppApiCore.queryMenuTab)
    Observable<BaseResBean<MenuTab>> queryMenuTab(@Query("appId") String AppId);

    /**
     * 上报点击消息
     */
    @POST(AppApiCore.insert_ad_event)
    Observable<BaseResBean<Object>> insertAdEvent(@Body AdInsertEventBean adInsertEventBean);

    /**
     * 活动
     */
    @POST(AppApiCore.active_url)
    Observable<BaseResBean<List<MenuTab>>> activeDialog(@Body ActiveDialogBody activeDialogBody);

    /**
     * 获取更新信息
     *
     * @param baseRequest 获取更新信息
     */
    @POST(AppApiCore.GetVupdateData)
    Observable<BaseResBean<VUpdateRequest>> getVupdateData(@Body BaseRequest baseRequest);

    /**
     * 获取用户优惠券列表
     */
    @POST(AppApiCore.my_coupons)
    Observable<BaseResBean<List<CoupanBean>>> getMyCoupons(@Body UserCouponListDto userCouponListDto);

    /**
     * 获取用户币种信息
     */
    @POST(AppApiCore.GetUserDiccyInfo)
    Observable<BaseResBean<UserDiccyInfo>> queryUserDiccyInfo(@Body UserDiccyInfoParam userDiccyInfoParam);

    /**
     * Posts a BaseRequest to the wallet cancel-times path; here the payload inside the BaseResBean
     * wrapper is a plain String.
     */
    @POST(AppApiCore.QueryCancelTimes)
    Observable<BaseResBean<String>> queryCancelTimes(@Body BaseRequest baseRequest);

}
