/*
 * Retrofit service for the face module: each method posts a request body to one of the FaceApi
 * paths and returns an RxJava Observable that emits the reply wrapped in BaseResBean.
 */
package com.norlario.qd.module.face.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.module.face.bean.IDCardResponse;
import com.norlario.qd.module.pay.bean.NewCardRequest;
import com.norlario.qd.module.pay.bean.NewCardResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaceApiService {

    /**
     * 新开通钱包
     */
    @POST(FaceApi.OpenWalletNew)
    Observable<BaseResBean<NewCardResponse>> walletOpenSMS(@Body NewCardRequest newCardRequest);

    /**
     * Posts a plain base request to the face-verification failure check path; the reply's data is
     * read as IDCardResponse, the same type getIDCardInfo uses.
     */
    @POST(FaceApi.faceFailCheck)
    Observable<BaseResBean<IDCardResponse>> faceFailCheck(@Body BaseRequest baseRequest);

    /**
     * 获取实名认证信息
     */
    @POST(FaceApi.getIdCard)
    Observable<BaseResBean<IDCardResponse>> getIDCardInfo(@Body BaseRequest t);

}
