package com.galdedex.ssgjcx.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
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

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 实时公交接口（bus-route/mobileAPI）。请求在 IO 线程，回调在主线程。
 */
public class SsgjModule {
    private static SsgjModule model;

    private SsgjApiService mApiService;

    private SsgjModule() {
        mApiService = RetrofitHelper.getInstance(Constant.WALLET_SERVER_URL).create(SsgjApiService.class);
    }

    public static SsgjModule getInstance() {
        if (model == null) {
            model = new SsgjModule();
        }
        return model;
    }

    public void getLineDetailList(SsgjLineDetailRequest request, BaseHttpObserver<BaseResBean<SsgjLineDetailModel>> observer) {
        toSubscribe(mApiService.getLineDetailList(request), observer);
    }

    public void getLineDetaiMap(SsgjLineDetailMapRequest request, BaseHttpObserver<BaseResBean<SsgjLineDetailMapModel>> observer) {
        toSubscribe(mApiService.getLineDetaiMap(request), observer);
    }

    public void getBusInfo(SsgjBusInfoRequest request, BaseHttpObserver<BaseResBean<SsgjBusInfoModel>> observer) {
        toSubscribe(mApiService.getBusInfo(request), observer);
    }

    public void getNearLineStationsList(SsgjNearLineStationRequest request, BaseHttpObserver<BaseResBean<List<SsgjNearLineStationModel>>> observer) {
        toSubscribe(mApiService.getNearLineStationsList(request), observer);
    }

    public void getNearLineStationsListByPage(SsgjStationDetailRequest request, BaseHttpObserver<BaseResBean<List<SsgjStationDetailModel>>> observer) {
        toSubscribe(mApiService.getNearLineStationsListByPage(request), observer);
    }

    public void sortCollectData(SsgjSortCollectRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.sortCollectData(request), observer);
    }

    public void insertCollectionData(SsgjInsertCollectRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.insertCollectionData(request), observer);
    }

    public void appSearch(SsgjSearchRequest request, BaseHttpObserver<BaseResBean<SsgjSearchModel>> observer) {
        toSubscribe(mApiService.appSearch(request), observer);
    }

    public void getBusBannerList(SsgjRequestBase request, BaseHttpObserver<BaseResBean<SsgjBusBannerModel>> observer) {
        toSubscribe(mApiService.getBusBannerList(request), observer);
    }

    public void getIndexCollection(SsgjRequestBase request, BaseHttpObserver<BaseResBean<SsgjZdscModel>> observer) {
        toSubscribe(mApiService.getIndexCollection(request), observer);
    }

    public void getArriveStationListByPage(SsgjRemindDebusRequest request, BaseHttpObserver<BaseResBean<SsgjRemindDebusModel>> observer) {
        toSubscribe(mApiService.getArriveStationListByPage(request), observer);
    }

    public void cancelArriveStation(SsgjCancelArriveStationRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.cancelArriveStation(request), observer);
    }

    public void insertArriveStation(SsgjInsertArriveStationRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.insertArriveStation(request), observer);
    }

    public void getGetBusListByPage(SsgjRemindAboardRequest request, BaseHttpObserver<BaseResBean<SsgjRemindAboardModel>> observer) {
        toSubscribe(mApiService.getGetBusListByPage(request), observer);
    }

    public void cancelGetBus(SsgjCancelGetBusRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.cancelGetBus(request), observer);
    }

    public void openGetBus(SsgjOpenGetBusRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.openGetBus(request), observer);
    }

    public void insertGetBus(SsgjInsertGetBusRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.insertGetBus(request), observer);
    }

    public void closeGetBus(SsgjCloseGetBusRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.closeGetBus(request), observer);
    }

    public void getCollectionListByPage(SsgjZdscRequest request, BaseHttpObserver<BaseResBean<SsgjZdscModel>> observer) {
        toSubscribe(mApiService.getCollectionListByPage(request), observer);
    }

    public void cancelCollectData(SsgjCancleCollectRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.cancelCollectData(request), observer);
    }

    public void getNoticeListByPage(SsgjGgxxRequest request, BaseHttpObserver<BaseResBean<SsgjGgxxModel>> observer) {
        toSubscribe(mApiService.getNoticeListByPage(request), observer);
    }

    public void addHits(SsgjAddHintsRequest request, BaseHttpObserver<BaseResBean> observer) {
        toSubscribe(mApiService.addHits(request), observer);
    }

    private <T> void toSubscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
