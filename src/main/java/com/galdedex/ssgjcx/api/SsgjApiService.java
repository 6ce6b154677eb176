/*
 * Declares the bus service endpoints for Retrofit: each method POSTs its argument as the request
 * body to one SsgjApi path and returns an RxJava Observable wrapping a BaseResBean. The get and
 * search calls type that bean with a model class, while the sort, insert, cancel, open, close and
 * hit calls return the raw BaseResBean with no payload type. Retrofit builds the implementation
 * from this interface, and with its RxJava adapter a request is sent only when the Observable is
 * subscribed, so a caller that never subscribes sends nothing.
 */
package com.galdedex.ssgjcx.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.galdedex.ssgjcx.model.SsgjAddHintsRequest;
import com.galdedex.ssgjcx.model.SsgjBusBannerModel;
import com.galdedex.ssgjcx.model.SsgjBusInfoModel;
import com.galdedex.ssgjcx.model.SsgjBusInfoRequest;
import com.galdedex.ssgjcx.model.SsgjCancelArriveStationRequest;
import com.galdedex.ssgjcx.model.SsgjCancelGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjCancleCollectRequest;
import com.galdedex.ssgjcx.model.SsgjCloseGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjGgxxModel;
import com.galdedex.ssgjcx.model.SsgjGgxxRequest;
import com.galdedex.ssgjcx.model.SsgjInsertArriveStationRequest;
import com.galdedex.ssgjcx.model.SsgjInsertCollectRequest;
import com.galdedex.ssgjcx.model.SsgjInsertGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailRequest;
import com.galdedex.ssgjcx.model.SsgjNearLineStationModel;
import com.galdedex.ssgjcx.model.SsgjNearLineStationRequest;
import com.galdedex.ssgjcx.model.SsgjOpenGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjRemindAboardModel;
import com.galdedex.ssgjcx.model.SsgjRemindAboardRequest;
import com.galdedex.ssgjcx.model.SsgjRemindDebusModel;
import com.galdedex.ssgjcx.model.SsgjRemindDebusRequest;
import com.galdedex.ssgjcx.model.SsgjSearchModel;
import com.galdedex.ssgjcx.model.SsgjSearchRequest;
import com.galdedex.ssgjcx.model.SsgjSortCollectRequest;
import com.galdedex.ssgjcx.model.SsgjStationDetailModel;
import com.galdedex.ssgjcx.model.SsgjStationDetailRequest;
import com.galdedex.ssgjcx.model.SsgjZdscModel;
import com.galdedex.ssgjcx.model.SsgjZdscRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SsgjApiService {

    //路线详情（首页）
    @POST(SsgjApi.GetLineDetailList)
    Observable<BaseResBean<SsgjLineDetailModel>> getLineDetailList(@Body SsgjLineDetailRequest bean);

    //路线详情（地图）
    @POST(SsgjApi.GetLineDetaiMap)
    Observable<BaseResBean<SsgjLineDetailMapModel>> getLineDetaiMap(@Body SsgjLineDetailMapRequest bean);

    //查询线路车辆实时定位
    @POST(SsgjApi.GetBusInfo)
    Observable<BaseResBean<SsgjBusInfoModel>> getBusInfo(@Body SsgjBusInfoRequest bean);

    //查询周边线路
    @POST(SsgjApi.GetNearLineStationsList)
    Observable<BaseResBean<List<SsgjNearLineStationModel>>> getNearLineStationsList(@Body SsgjNearLineStationRequest bean);

    //附近站点
    @POST(SsgjApi.GetNearLineStationsListByPage)
    Observable<BaseResBean<List<SsgjStationDetailModel>>> getNearLineStationsListByPage(@Body SsgjStationDetailRequest bean);

    //修改收藏排序
    @POST(SsgjApi.SortCollectData)
    Observable<BaseResBean> sortCollectData(@Body SsgjSortCollectRequest bean);

    /**
     * Adds a line to the collection; the raw BaseResBean return has no typed payload, so only the
     * wrapper itself can be inspected.
     */
    @POST(SsgjApi.InsertCollectionData)
    Observable<BaseResBean> insertCollectionData(@Body SsgjInsertCollectRequest bean);


    //搜索路径结果
    @POST(SsgjApi.AppSearch)
    Observable<BaseResBean<SsgjSearchModel>> appSearch(@Body SsgjSearchRequest bean);

    //主页轮播图
    @POST(SsgjApi.GetBusBannerList)
    Observable<BaseResBean<SsgjBusBannerModel>> getBusBannerList(@Body SsgjRequestBase bean);

    //获取首页的收藏信息
    @POST(SsgjApi.GetIndexCollection)
    Observable<BaseResBean<SsgjZdscModel>> getIndexCollection(@Body SsgjRequestBase bean);


//  到站提醒

    @POST(SsgjApi.GetArriveStationListByPage)
    Observable<BaseResBean<SsgjRemindDebusModel>> getArriveStationListByPage(@Body SsgjRemindDebusRequest bean);

    /**
     * Sends the aid set on SsgjCancelArriveStationRequest, the only field that class adds to
     * SsgjRequestBase.
     */
    @POST(SsgjApi.CancelArriveStation)
    Observable<BaseResBean> cancelArriveStation(@Body SsgjCancelArriveStationRequest bean);

    /**
     * Creates an arrival reminder from the sname, scode, lid, lname and busno fields of
     * SsgjInsertArriveStationRequest.
     */
    @POST(SsgjApi.InsertArriveStation)
    Observable<BaseResBean> insertArriveStation(@Body SsgjInsertArriveStationRequest bean);

//    上车提醒
    @POST(SsgjApi.GetGetBusListByPage)
    Observable<BaseResBean<SsgjRemindAboardModel>> getGetBusListByPage(@Body SsgjRemindAboardRequest bean);

    /**
     * Cancels a boarding reminder and, like the other write calls, returns the raw BaseResBean.
     */
    @POST(SsgjApi.CancelGetBus)
    Observable<BaseResBean> cancelGetBus(@Body SsgjCancelGetBusRequest bean);

    /**
     * Turns a boarding reminder on by its gid, the only field SsgjOpenGetBusRequest adds.
     */
    @POST(SsgjApi.OpenGetBus)
    Observable<BaseResBean> openGetBus(@Body SsgjOpenGetBusRequest bean);

    /**
     * Creates a boarding reminder from a SsgjInsertGetBusRequest.
     */
    @POST(SsgjApi.InsertGetBus)
    Observable<BaseResBean> insertGetBus(@Body SsgjInsertGetBusRequest bean);

    /**
     * Ends a boarding reminder by the gid in SsgjCloseGetBusRequest; this is a separate endpoint
     * from both cancelGetBus and openGetBus.
     */
    @POST(SsgjApi.CloseGetBus)
    Observable<BaseResBean> closeGetBus(@Body SsgjCloseGetBusRequest bean);


    /**
     * Returns the paged collection list as a SsgjZdscModel, the same payload type as
     * getIndexCollection, but takes a SsgjZdscRequest instead of the bare base request.
     */
    @POST(SsgjApi.GetCollectionListByPage)
    Observable<BaseResBean<SsgjZdscModel>> getCollectionListByPage(@Body SsgjZdscRequest bean);

    /**
     * Deletes a collection entry using a SsgjCancleCollectRequest.
     */
    @POST(SsgjApi.CancelCollectData)
    Observable<BaseResBean> cancelCollectData(@Body SsgjCancleCollectRequest bean);

    /**
     * Fetches one page of notices as a SsgjGgxxModel.
     */
    @POST(SsgjApi.GetNoticeListByPage)
    Observable<BaseResBean<SsgjGgxxModel>> getNoticeListByPage(@Body SsgjGgxxRequest bean);


    /**
     * Records a hit with a SsgjAddHintsRequest body; the response carries no typed payload.
     */
    @POST(SsgjApi.AddHits)
    Observable<BaseResBean> addHits(@Body SsgjAddHintsRequest bean);

}
