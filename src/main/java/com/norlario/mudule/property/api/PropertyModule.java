/*
 * Puts the property fee API behind one lazily created instance that keeps the shared Retrofit for
 * the property base URL. Every public method gets a service through service(token), calls one
 * endpoint and passes the Observable to subscribe. subscribe runs the request on the io scheduler
 * and delivers results to the observer on the main thread. Unlike the ticketing module, a service
 * is built per call here, because each call can carry a different token.
 */
package com.norlario.mudule.property.api;

import com.norlario.mudule.property.bean.AddAddressResp;
import com.norlario.mudule.property.bean.AddressBean;
import com.norlario.mudule.property.bean.AddressVerifyParam;
import com.norlario.mudule.property.bean.BuildingBean;
import com.norlario.mudule.property.bean.CheckOrderParams;
import com.norlario.mudule.property.bean.CheckOrderResp;
import com.norlario.mudule.property.bean.CommunityBean;
import com.norlario.mudule.property.bean.CreateOrderParams;
import com.norlario.mudule.property.bean.CreateOrderResp;
import com.norlario.mudule.property.bean.PropertyRecordBean;
import com.norlario.mudule.property.bean.PropertyRecordDetailBean;
import com.norlario.mudule.property.bean.PropertyRecordListParams;
import com.norlario.mudule.property.bean.PropertyUnpayInfo;
import com.norlario.mudule.property.bean.RoomBean;
import com.norlario.mudule.property.bean.UnitBean;
import com.norlario.qd.core.net.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * 物业缴费接口: 每个请求带上用户 token (请求头 accessToken)
 */
public class PropertyModule {

    private static PropertyModule model = null;

    /**
     * The base Retrofit is never changed; it is only copied through newBuilder when a token is
     * added.
     */
    private final Retrofit retrofit;

    private PropertyModule() {
        retrofit = RetrofitHelper.getInstance(PropertyApi.WALLET_SERVER_URL);
    }

    public static PropertyModule getInstance() {
        if (model == null) {
            model = new PropertyModule();
        }
        return model;
    }

    /**
     * 带 token 的接口实例, token 为空时不加请求头
     */
    private PropertyApiService service(String token) {
        // A null or empty token uses the base Retrofit as is, so no accessToken header is sent.
        if (token == null || token.isEmpty()) {
            return retrofit.create(PropertyApiService.class);
        }
        // The cast requires the shared Retrofit's call factory to be an OkHttpClient. newBuilder
        // keeps that client's settings and connection pool and adds one interceptor.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    // header() replaces any existing accessToken value rather than adding a second
                    // one.
                    Request request = chain.request().newBuilder().header("accessToken", token).build();
                    return chain.proceed(request);
                }).build();
        // A fresh Retrofit and service are created on every call that has a token; nothing is
        // cached between calls.
        return retrofit.newBuilder().client(client).build().create(PropertyApiService.class);
    }

    private <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void propertyAddressList(String userId, String token, Observer<BaseResp<AddressBean>> observer) {
        subscribe(service(token).feeAddressList(userId), observer);
    }

    public void propertyDelAddress(String token, String id, Observer<AddAddressResp> observer) {
        subscribe(service(token).feeDelAddress(id), observer);
    }

    public void propertyCommunityList(String token, Observer<BaseResp<CommunityBean>> observer) {
        subscribe(service(token).feeCommunityList(), observer);
    }

    public void propertyBuildingList(String token, String communityId, Observer<BaseResp<BuildingBean>> observer) {
        subscribe(service(token).feeBuildingList(communityId), observer);
    }

    /**
     * Each narrower level takes the ids of all wider levels: units need the community and
     * building, and rooms also need the unit code.
     */
    public void propertyUnitList(String token, String communityId, String buildingCode, Observer<BaseResp<UnitBean>> observer) {
        subscribe(service(token).feeUnitList(communityId, buildingCode), observer);
    }

    public void propertyRoomList(String token, String communityId, String buildingCode, String unitCode, Observer<BaseResp<RoomBean>> observer) {
        subscribe(service(token).feeRoomList(communityId, buildingCode, unitCode), observer);
    }

    public void propertyAddAddress(String token, AddressVerifyParam param, Observer<AddAddressResp> observer) {
        subscribe(service(token).feeAddAddress(param), observer);
    }

    public void PropertyGetUnFayInfo(String token, String roomId, Observer<PropertyUnpayInfo> observer) {
        subscribe(service(token).PropertyGetUnFayInfo(roomId), observer);
    }

    public void PropertyCreateOrder(String token, CreateOrderParams params, Observer<CreateOrderResp> observer) {
        subscribe(service(token).PropertyCreateOrder(params), observer);
    }

    public void PropertyCheckOrder(CheckOrderParams params, Observer<CheckOrderResp> observer) {
        // Passes null, so the order check request is always sent without the accessToken header.
        subscribe(service(null).PropertyCheckOrder(params), observer);
    }

    public void PropertyRecordList(String token, PropertyRecordListParams params, Observer<PropertyRecordBean> observer) {
        subscribe(service(token).PropertyRecordList(params), observer);
    }

    public void PropertyRecordDetail(String token, String orderNo, Observer<PropertyRecordDetailBean> observer) {
        subscribe(service(token).PropertyRecordDetail(orderNo), observer);
    }
}
