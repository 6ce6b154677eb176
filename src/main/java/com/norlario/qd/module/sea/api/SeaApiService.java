/*
 * Declares the Retrofit endpoints for loading spot details and creating an order; each posts its
 * request object as the body and emits a single BaseResBean wrapping the typed result.
 */
package com.norlario.qd.module.sea.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.module.sea.bean.OrderPayInfo;
import com.norlario.qd.module.sea.bean.SeawaterInfo;
import com.norlario.qd.module.sea.request.RequestOrder;
import com.norlario.qd.module.sea.request.RequestSeawater;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SeaApiService {

    @POST(SeaApi.GetSeawater)//项目介绍
    Observable<BaseResBean<SeawaterInfo>> getSeawaterData(@Body RequestSeawater requestSeawater);

    /**
     * Emits one BaseResBean holding the created order's pay info.
     */
    @POST(SeaApi.orderBuy)//个人下单
    Observable<BaseResBean<OrderPayInfo>> orderBuy(@Body RequestOrder requestOrder);
}
