/*
 * Retrofit interface declaring every property-service call as a POST that returns an RxJava
 * Observable. The room lookups form a chain: the community list yields communityId, which narrows
 * buildings, and communityId plus buildingCode narrows units. All three narrow rooms, and a roomId
 * then fetches unpaid fees. Order creation, order status, payment records and record details
 * follow. Only the address list and the four dropdown calls return BaseResp envelopes, the type
 * HttpObserver.onNext casts each response to.
 */
package com.norlario.mudule.property.api;

import com.norlario.mudule.property.bean.AddAddressResp;
import com.norlario.mudule.property.bean.AddressBean;
import com.norlario.mudule.property.bean.AddressVerifyParam;
import com.norlario.mudule.property.bean.BuildingBean;
import com.norlario.mudule.property.bean.CheckOrderParams;
import com.norlario.mudule.property.bean.CheckOrderResp;
import com.norlario.mudule.property.bean.CommunityBean;
import com.norlario.mudule.property.bean.CreateOrderParams;
import com.norlario.mudule.property.bean.CreateOrderResp;
import com.norlario.mudule.property.bean.PropertyRecordBean;
import com.norlario.mudule.property.bean.PropertyRecordDetailBean;
import com.norlario.mudule.property.bean.PropertyRecordListParams;
import com.norlario.mudule.property.bean.PropertyUnpayInfo;
import com.norlario.mudule.property.bean.RoomBean;
import com.norlario.mudule.property.bean.UnitBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PropertyApiService {

    /**
     * 用户收藏地址列表
     *
     * @param userId
     * @return
     */
    @POST(PropertyApi.PropertyAddressList)
    Observable<BaseResp<AddressBean>> feeAddressList(@Query("userId") String userId);

    /**
     * 获取小区列表
     * @return
     */
    @POST(PropertyApi.PropertyCommunityList)
    Observable<BaseResp<CommunityBean>> feeCommunityList();

    /**
     * 获取楼栋
     * @param communityId
     * @return
     */
    @POST(PropertyApi.PropertyBuildingList)
    Observable<BaseResp<BuildingBean>> feeBuildingList(@Query("communityId") String communityId);

    /**
     * 获取单元
     * @param communityId
     * @param buildingCode
     * @return
     */
    @POST(PropertyApi.PropertyUnitList)
    Observable<BaseResp<UnitBean>> feeUnitList(@Query("communityId") String communityId,@Query("buildingCode") String buildingCode);
    /**
     * 获取房间号
     * @param communityId
     * @param buildingCode
     * @param unitCode
     * @return
     */
    @POST(PropertyApi.PropertyRoomList)
    Observable<BaseResp<RoomBean>> feeRoomList(@Query("communityId") String communityId, @Query("buildingCode") String buildingCode, @Query("unitCode") String unitCode);
    /**
     * 获取待缴费信息
     * @param roomId
     * @return
     */
    @POST(PropertyApi.PropertyGetUnFayInfo)
    Observable<PropertyUnpayInfo> PropertyGetUnFayInfo(@Query("roomId") String roomId);
    /**
     * 添加物业收藏地址
     *
     * @param params
     * @return
     */
    @POST(PropertyApi.PropertyAddAddress)
    Observable<AddAddressResp> feeAddAddress(@Body AddressVerifyParam params);
    /**
     * 物业删除收藏地址
     *
     * @param id
     * @return
     */
    @POST(PropertyApi.PropertyDelAddress)
    Observable<AddAddressResp> feeDelAddress(@Path("id") String id);
    /**
     * 生成订单
     * @param request
     * @return
     */
    @POST(PropertyApi.PropertyCreateOrder)
    Observable<CreateOrderResp> PropertyCreateOrder(@Body CreateOrderParams request);
    /**
     * 查询订单
     * @param params
     * @return
     */
    @POST(PropertyApi.PropertyCheckOrder)
    Observable<CheckOrderResp> PropertyCheckOrder(@Body CheckOrderParams params);
    /**
     * 缴费记录
     * @param params
     * @return
     */
    @POST(PropertyApi.PropertyRecordList)
    Observable<PropertyRecordBean> PropertyRecordList(@Body PropertyRecordListParams params);
    /**
     * 缴费详情
     * @param orderNo
     * @return
     */
    @POST(PropertyApi.PropertyRecordDetail)
    Observable<PropertyRecordDetailBean> PropertyRecordDetail(@Query("orderNo") String orderNo);
}
