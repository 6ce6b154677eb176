/*
 * Retrofit interface whose methods each return an RxJava Observable wrapping a BaseResBean, with
 * paths taken from AppApi; no request is sent until a caller subscribes.
 */
package com.valtabex.qq.zxgylibrary.api;

import com.valtabex.qq.zxgylibrary.service.model.AddressBean;
import com.valtabex.qq.zxgylibrary.service.model.DrugRegisterBean;
import com.valtabex.qq.zxgylibrary.service.model.H5UrlRequest;
import com.valtabex.qq.zxgylibrary.service.model.H5UrlResponse;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppApiService {


    @POST(AppApi.GetEleCardData)
    Observable<BaseResBean<H5UrlResponse>> getH5UrlCardData(@Body H5UrlRequest request);

    //获取地址
    @POST(AppApi.GetAddressData)
    Observable<BaseResBean<List<AddressBean>>> getAddressData(@Body BaseRequest baseRequest);

    /**
     * Sends a bare GET with no parameters, and the DrugRegisterBean it returns is the same type
     * the save call below sends back as its body.
     */
    @GET(AppApi.DRUG_REGISTER_GET)
    Observable<BaseResBean<DrugRegisterBean>> getDrugRegisterData();

    @POST(AppApi.DRUG_REGISTER_SAVE)
    Observable<BaseResBean<DrugRegisterBean>> saveDrugRegisterData(@Body DrugRegisterBean body);

}
