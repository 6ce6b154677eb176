/*
 * Wraps the museum endpoints in one shared instance. Each public method fills a request object
 * from its arguments, calls the matching MuseumApiService method and passes the resulting
 * Observable to subscribe. Results and errors reach the caller only through the supplied Observer.
 * The service is created once, against MuseumApi.WALLET_SERVER_URL, and reused for every call.
 */
package com.norlario.qd.module.museum.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.RetrofitHelper;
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

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 博物馆 网络接口：builds each request and runs MuseumApiService calls on io, answering on the
 * main thread.
 */
public class MuseumModule {

    /**
     * Created on the first getInstance call and kept in a static field from then on.
     */
    private static MuseumModule model;

    private MuseumApiService mApiService;

    private MuseumModule() {
        mApiService = RetrofitHelper.getInstance(MuseumApi.WALLET_SERVER_URL).create(MuseumApiService.class);
    }

    public static MuseumModule getInstance() {
        if (model == null) {
            model = new MuseumModule();
        }
        return model;
    }

    /**
     * Subscribing, disposing and the network call run on io, while the observer's callbacks run on
     * the Android main thread, so the observer may touch views directly. The request starts as
     * soon as this method is called.
     */
    private <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 博物馆 门票预定信息
     */
    public void getMuseumInfoData(Observer<BaseResBean<MuseumInfo>> observer) {
        // MuseumRequest declares no fields of its own, so only what BaseRequest carries is sent.
        subscribe(mApiService.getMuseumInfoData(new MuseumRequest()), observer);
    }

    /**
     * 订单创建
     */
    public void orderBuy(String goodsId, String unitPrice, String ticketNumber, String voteFlag, List<String> couponCodeList,
                         Observer<BaseResBean<OrderIdInfo>> observer) {
        // All values are passed on as given, including a null or empty coupon list. The ticket
        // count stays a string here.
        OrderCreateRequest request = new OrderCreateRequest();
        request.setGoodsId(goodsId);
        request.setUnitPrice(unitPrice);
        request.setTicketNumber(ticketNumber);
        request.setVoteFlag(voteFlag);
        request.setCouponCodeList(couponCodeList);
        subscribe(mApiService.orderBuy(request), observer);
    }

    /**
     * 订单各种状态的统计数量
     */
    public void getCountData(Observer<BaseResBean<OrderCountInfo>> observer) {
        // Uses a bare BaseRequest because the count query takes no order id.
        subscribe(mApiService.getCountData(new BaseRequest()), observer);
    }

    /**
     * 取消订单
     */
    public void getCancelOrderData(String orderId, Observer<BaseResBean<MuseumOrderInfo>> observer) {
        // Cancel and detail share OrderCmRequest and the same result type; only the service method
        // differs.
        OrderCmRequest request = new OrderCmRequest();
        request.setOrderId(orderId);
        subscribe(mApiService.getCancelOrderData(request), observer);
    }

    /**
     * 订单详情
     */
    public void getOrderDtData(String orderId, Observer<BaseResBean<MuseumOrderInfo>> observer) {
        OrderCmRequest request = new OrderCmRequest();
        request.setOrderId(orderId);
        subscribe(mApiService.getOrderDtData(request), observer);
    }

    /**
     * 申请退款
     */
    public void getApplyRefuseData(String orderId, String reason, Observer<BaseResBean<MuseumOrderInfo>> observer) {
        // The reason is sent unchanged, with no length or emptiness check.
        ApplyRefuseRequest request = new ApplyRefuseRequest();
        request.setOrderId(orderId);
        request.setReason(reason);
        subscribe(mApiService.getApplyRefuseData(request), observer);
    }

    /**
     * 退款详情
     */
    public void getRefuseDtData(String orderId, Observer<BaseResBean<MuseumRefuseInfo>> observer) {
        // RefuseDtRequest carries just the order id; the answer holds the refund progress list.
        RefuseDtRequest request = new RefuseDtRequest();
        request.setOrderId(orderId);
        subscribe(mApiService.getRefuseDtData(request), observer);
    }
}
