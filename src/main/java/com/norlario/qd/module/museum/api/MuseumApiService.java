package com.norlario.qd.module.museum.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.module.museum.bean.MuseumInfo;
import com.norlario.qd.module.museum.bean.MuseumOrderInfo;
import com.norlario.qd.module.museum.bean.MuseumRefuseInfo;
import com.norlario.qd.module.museum.bean.OrderCountInfo;
import com.norlario.qd.module.museum.bean.OrderIdInfo;
import com.norlario.qd.module.museum.request.ApplyRefuseRequest;
import com.norlario.qd.module.museum.request.MuseumRequest;
import com.norlario.qd.module.museum.request.OrderCmRequest;
import com.norlario.qd.module.museum.request.OrderCreateRequest;
import com.norlario.qd.module.museum.request.RefuseDtRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 博物馆 网络接口服务
 */

public interface MuseumApiService {

    /**
     * 博物馆 门票预定信息 接口
     */
    @POST(MuseumApi.GetMuseumInfo)
    Observable<BaseResBean<MuseumInfo>> getMuseumInfoData(@Body MuseumRequest mRequest);

    /**
     * 订单创建 接口
     */
    @POST(MuseumApi.orderBuy)
    Observable<BaseResBean<OrderIdInfo>> orderBuy(@Body OrderCreateRequest mRequest);

    /**
     * 订单各种状态的统计数量 接口
     */
    @POST(MuseumApi.getCountData)
    Observable<BaseResBean<OrderCountInfo>> getCountData(@Body BaseRequest mRequest);

    /**
     * 取消订单 接口
     */
    @POST(MuseumApi.getCancelOrderData)
    Observable<BaseResBean<MuseumOrderInfo>> getCancelOrderData(@Body OrderCmRequest mRequest);

    /**
     * 订单详情 接口
     */
    @POST(MuseumApi.getOrderDtData)
    Observable<BaseResBean<MuseumOrderInfo>> getOrderDtData(@Body OrderCmRequest mRequest);

    /**
     * 申请退款 接口
     */
    @POST(MuseumApi.getApplyRefuseData)
    Observable<BaseResBean<MuseumOrderInfo>> getApplyRefuseData(@Body ApplyRefuseRequest mRequest);

    /**
     * 退款详情 接口
     */
    @POST(MuseumApi.getRefuseDtData)
    Observable<BaseResBean<MuseumRefuseInfo>> getRefuseDtData(@Body RefuseDtRequest mRequest);

}
