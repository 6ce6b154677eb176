/*
 * Builds the relative endpoint paths that SsgjApiService hands to Retrofit's @POST annotations,
 * each one the bus-route prefix joined to a /mobileAPI/ method name. Every path is a concatenation
 * of static final String literals, so it is a compile-time constant, which annotation values
 * require. Turning ApiHeader or any path into a runtime value would stop SsgjApiService from
 * compiling.
 */
package com.galdedex.ssgjcx.api;

public class SsgjApi {
    /**
     * There is no leading slash, so Retrofit resolves each path below the path of its base URL
     * instead of replacing it; a base ending in /x/ gives /x/bus-route/mobileAPI/getBusInfo.
     */
    public static final String ApiHeader = "bus-route";

    public static final String GetLineDetailList = ApiHeader + "/mobileAPI/getLineDetailList";//路线详情（首页）
    public static final String GetLineDetaiMap = ApiHeader + "/mobileAPI/getLineDetaiMap";// 路线详情（地图）
    public static final String GetLineChangeList = ApiHeader + "/mobileAPI/getLineChangeList";// 途径线路换乘清单
    /**
     * Sent by SsgjApiService.appSearch with a SsgjSearchRequest body.
     */
    public static final String AppSearch = ApiHeader + "/mobileAPI/appSearch";

    public static final String GetBusInfo = ApiHeader + "/mobileAPI/getBusInfo";// 查询线路车辆实时定位

    public static final String GetNearLineStationsList = ApiHeader + "/mobileAPI/getNearLineStationsList";//查询周边线路
    public static final String GetNearLineStationsListByPage = ApiHeader + "/mobileAPI/getNearLineStationsListByPage";//附近站点

    public static final String SortCollectData = ApiHeader + "/mobileAPI/sortCollectData";//   修改收藏排序
    public static final String InsertCollectionData = ApiHeader + "/mobileAPI/insertCollectionData";//添加线路收藏

    public static final String GetBusBannerList = ApiHeader + "/mobileAPI/getBusBannerList";//获取banner
    public static final String GetIndexCollection = ApiHeader + "/mobileAPI/getIndexCollection";//获取首页的收藏

    public static final String GetArriveStationListByPage = ApiHeader + "/mobileAPI/getArriveStationListByPage";//到站提醒列表
    public static final String CancelArriveStation = ApiHeader + "/mobileAPI/cancelArriveStation";//取消到站提醒
    public static final String InsertArriveStation = ApiHeader + "/mobileAPI/insertArriveStation";//到站提醒

    /**
     * GetGetBusListByPage, CancelGetBus, OpenGetBus, InsertGetBus and CloseGetBus are five
     * separate endpoints, and each has its own request type in SsgjApiService.
     */
    public static final String GetGetBusListByPage = ApiHeader + "/mobileAPI/getGetBusListByPage";//上车提醒列表
    public static final String CancelGetBus = ApiHeader + "/mobileAPI/cancelGetBus";//关闭上车提醒
    public static final String OpenGetBus = ApiHeader + "/mobileAPI/openGetBus";//开启上车提醒
    public static final String InsertGetBus = ApiHeader + "/mobileAPI/insertGetBus";//上车提醒
    public static final String CloseGetBus = ApiHeader + "/mobileAPI/closeGetBus";//结束上车提醒

    public static final String GetCollectionListByPage = ApiHeader + "/mobileAPI/getCollectionListByPage";//设置页收藏列表
    public static final String CancelCollectData = ApiHeader + "/mobileAPI/cancelCollectData";//删除收藏

    public static final String GetNoticeListByPage = ApiHeader + "/mobileAPI/getNoticeListByPage";//公告信息

    public static final String AddHits = ApiHeader + "/mobileAPI/addHits";//记录热点访问量


}
