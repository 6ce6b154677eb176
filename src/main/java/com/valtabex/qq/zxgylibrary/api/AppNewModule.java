/*
 * Singleton wrapper around the Retrofit service AppApiService for the address and drug-register
 * calls. Each public method takes an Observable from the service and passes it with the caller's
 * observer to toSubscribe, which sets the threads and subscribes.
 */
package com.valtabex.qq.zxgylibrary.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.valtabex.qq.zxgylibrary.service.model.AddressBean;
import com.valtabex.qq.zxgylibrary.service.model.DrugRegisterBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 药店模块的用户接口：收货地址列表、购药登记。请求在 IO 线程，回调在主线程。
 */
public class AppNewModule {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AppNewModule model;

    private AppApiService mApiService;

    private AppNewModule() {
        // The service is built from the Retrofit instance that RetrofitHelper returns for
        // AppApi.WALLET_SERVER_URL.
        mApiService = RetrofitHelper.getInstance(AppApi.WALLET_SERVER_URL).create(AppApiService.class);
    }

    public static AppNewModule getInstance() {
        if (model == null) {
            model = new AppNewModule();
        }
        return model;
    }

    //获取地址
    public void getAddressData(BaseHttpObserver<BaseResBean<List<AddressBean>>> observer) {
        // Sends an empty BaseRequest as the body. The register read sends nothing, and the save
        // sends the bean itself.
        toSubscribe(mApiService.getAddressData(new BaseRequest()), observer);
    }

    //获取上次购药登记
    public void getDrugRegisterData(BaseHttpObserver<BaseResBean<DrugRegisterBean>> observer) {
        toSubscribe(mApiService.getDrugRegisterData(), observer);
    }

    //保存购药登记
    public void saveDrugRegisterData(DrugRegisterBean bean, BaseHttpObserver<BaseResBean<DrugRegisterBean>> observer) {
        toSubscribe(mApiService.saveDrugRegisterData(bean), observer);
    }

    private <T> void toSubscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        // Subscribing starts the request. Work and disposal run on the IO pool, and results reach
        // the observer on the main thread, so it may touch views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
