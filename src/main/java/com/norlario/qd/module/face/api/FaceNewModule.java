/*
 * Holds a single shared instance with a Retrofit service built for FaceApi.WALLET_SERVER_URL. Each
 * public call builds a request observable and passes it to toSubscribe. toSubscribe subscribes on
 * the IO scheduler and delivers results to the given observer on the Android main thread.
 * faceFailCheck sends a newly constructed BaseRequest, and walletOpenSMS forwards the caller's
 * request unchanged.
 */
package com.norlario.qd.module.face.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.module.face.bean.IDCardResponse;
import com.norlario.qd.module.pay.bean.NewCardRequest;
import com.norlario.qd.module.pay.bean.NewCardResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 人脸模块接口：人脸失败校验、刷脸后开通钱包。请求在 IO 线程，回调在主线程。
 */
public class FaceNewModule {
    private static FaceNewModule model;

    private FaceApiService mApiService;

    private FaceNewModule() {
        mApiService = RetrofitHelper.getInstance(FaceApi.WALLET_SERVER_URL).create(FaceApiService.class);
    }

    public static FaceNewModule getInstance() {
        // Created on the first call and shared by every later caller.
        if (model == null) {
            model = new FaceNewModule();
        }
        return model;
    }

    //人脸失败次数校验
    public void faceFailCheck(BaseHttpObserver<BaseResBean<IDCardResponse>> observer) {
        toSubscribe(mApiService.faceFailCheck(new BaseRequest()), observer);
    }

    //刷脸后开通电子钱包
    public void walletOpenSMS(NewCardRequest newCardRequest, BaseHttpObserver<BaseResBean<NewCardResponse>> observer) {
        toSubscribe(mApiService.walletOpenSMS(newCardRequest), observer);
    }

    private <T> void toSubscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        // unsubscribeOn(io) moves disposal work off the main thread as well.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
