/*
 * Declares the calls this module makes to the ticketing backend as a Retrofit interface, whose
 * implementation Retrofit generates at runtime. Every method returns an RxJava Observable carrying
 * the server's BaseResBean envelope, and no request is sent until something subscribes. POST
 * methods send their single argument as the request body through whatever converter Retrofit was
 * built with, while GET methods put their ids into the query string. The calls cover browsing
 * (banners, categories, lists), a project's details, ticket holders, seats and seat tokens,
 * pricing and creating an order, then listing orders and reading one order or one ticket.
 */
package com.norlario.module.dm.api;

import com.norlario.module.dm.OrderListItem;
import com.norlario.module.dm.bean.AddressResponse;
import com.norlario.module.dm.bean.BannerBean;
import com.norlario.module.dm.bean.BannerResponse;
import com.norlario.module.dm.bean.CategoryData;
import com.norlario.module.dm.bean.CreateOrderParm;
import com.norlario.module.dm.bean.ExchangePointBean;
import com.norlario.module.dm.bean.ExchangePointQuery;
import com.norlario.module.dm.bean.ExpressFeeRequest;
import com.norlario.module.dm.bean.IndexHandpickResponse;
import com.norlario.module.dm.bean.LogisticsDocBean;
import com.norlario.module.dm.bean.OrderDetailResponse;
import com.norlario.module.dm.bean.OrderListParm;
import com.norlario.module.dm.bean.ParTicketDetailsVO;
import com.norlario.module.dm.bean.ProjectDetailResponse;
import com.norlario.module.dm.bean.ProjectListParm;
import com.norlario.module.dm.bean.ProjectResponse;
import com.norlario.module.dm.bean.RequestCategoryList;
import com.norlario.module.dm.bean.SeatInfoQuery;
import com.norlario.module.dm.bean.SeatInfoVO;
import com.norlario.module.dm.bean.SeatQuery;
import com.norlario.module.dm.bean.TicketHolderResponse;
import com.norlario.module.dm.bean.TradeInfoRequest;
import com.norlario.module.dm.bean.TradeInfoResponse;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.OrderSettlementResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DaMaiApiService {

    //banner图片资源
    @POST(DaMaiApi.GetBanner)
    Observable<BaseResBean<List<BannerResponse.BannerList>>> getBanner(@Body BannerBean bannerBean);


    //演出日历
    @POST(DaMaiApi.GetCategoryList)
    Observable<BaseResBean<List<CategoryData>>> getCategoryList(@Body RequestCategoryList requestCategoryList);


    //列表页
    @POST(DaMaiApi.GetProjectListByPage)
    Observable<BaseResBean<List<IndexHandpickResponse>>> getProjectListByPage(@Body ProjectListParm projectListParm);


    //地址列表
    @POST(DaMaiApi.GetShippingAdd)
    Observable<BaseResBean<List<AddressResponse.DataListBean>>> getShippingAdd(@Body BaseRequest baseRequest);

    //热销演出
    @POST(DaMaiApi.GetIndexHandpick)
    Observable<BaseResBean<List<IndexHandpickResponse>>> getIndexHandpick(@Body String indexHandpickResponse);


    //推荐演出
    @POST(DaMaiApi.GetFindQingDaoPerformance)
    Observable<BaseResBean<List<IndexHandpickResponse>>> getFindQingDaoPerformance(@Body String findQingDaoResponse);


    //全部演出
    @POST(DaMaiApi.GetQueryProduct)
    Observable<BaseResBean<List<ProjectResponse>>> getQueryProduct(@Body ProjectListParm allShowParm);


    //项目详情接口
    @GET(DaMaiApi.GetShowTicketDetails)
    Observable<BaseResBean<ProjectDetailResponse>> getShowTicketDetails(@Query("projectId") String projectId);


    //购票人信息
    @POST(DaMaiApi.GetSelectTicketHolderList)
    Observable<BaseResBean<List<TicketHolderResponse>>> getSelectTicketHolderList(@Body ProjectListParm ticketHolderParm);


    //座位信息
    @POST(DaMaiApi.GetSeatInfo)
    Observable<BaseResBean<SeatInfoVO>> getSeatInfo(@Body SeatInfoQuery baseSeatParm);

    //获取交易信息
    @POST(DaMaiApi.GetTradeInfo)
    Observable<BaseResBean<TradeInfoResponse>> getTradeInfoData(@Body TradeInfoRequest tradeInfoParm);



    //座位token
    @POST(DaMaiApi.GetSeatToken)
    Observable<BaseResBean<String>> getSeatToken(@Body SeatQuery baseSeatParm);

    //计算折扣费用
    @POST(DaMaiApi.ComputOrder)
    Observable<BaseResBean<OrderSettlementResult>> computOrder(@Body CreateOrderParm createOrderParm);


    //创建订单
    @POST(DaMaiApi.GetCreateOrder)
    Observable<BaseResBean<Long>> createOrder(@Body CreateOrderParm createOrderParm);


    //获取订单
    @POST(DaMaiApi.GetSelectOrderList)
    Observable<BaseResBean<List<OrderListItem>>> getSelectOrderList(@Body OrderListParm orderListParm);



    //获取综合门店

    @POST(DaMaiApi.GetExchangePointList)
    Observable<BaseResBean<List<ExchangePointBean>>> getExchangePointList(@Body ExchangePointQuery exchangePointQuery);


    //获取物流文档

    @POST(DaMaiApi.GetLogisticsDoc)
    Observable<BaseResBean<LogisticsDocBean>> getLogisticsDoc(@Body ExchangePointQuery exchangePointQuery);

    //计算物流费

    @POST(DaMaiApi.GetExpressFee)
    Observable<BaseResBean<Integer>> getExpressFee(@Body ExpressFeeRequest expressFeeRequest);

    //订单详情和详情订单搜索
    @GET(DaMaiApi.GetShowOrderDetail)
    Observable<BaseResBean<OrderDetailResponse>> getShowOrderDetail(@Query("orderId") String orderId);

    //订单单票详情
    @GET(DaMaiApi.GetShowOneSidedDetails)
    Observable<BaseResBean<ParTicketDetailsVO>> getShowOneSidedDetails(@Query("subOrderId") String subOrderId,
                                                                       @Query("tradecenterOrderId") String orderId);

}
