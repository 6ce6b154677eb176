/*
 * Sends the merchant's order requests (the paged list, the detail and the order operations)
 * through its own OkHttp client and Retrofit service. This client adds the session token header,
 * unlike the RetrofitHelper client that AppNewModule uses. The token is read once, when an
 * instance is built. getInstance reuses that instance, so getNewInstance must be called after
 * Token changes for later calls to carry the new value. Every call runs on the IO scheduler and
 * reports on the main thread.
 */
package com.welrator.coband.net.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.Constant;
import com.welrator.coband.my.trader.bean.OrderOptionRequest;
import com.welrator.coband.my.trader.bean.OrderResponse;
import com.welrator.coband.my.trader.bean.PageResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Facade over the drugstore merchant endpoints of AppApiService. Requests carry the merchant
 * session Token (set after /merchant/selectLogin) as header "accessToken"; getNewInstance rebuilds
 * the client after the token changed.
 */
public class AppMerchantModule {

    /**
     * Read only by the constructor, so setting it alone changes nothing for an instance that
     * already exists.
     */
    public static String Token;

    private static AppMerchantModule model;

    private final AppApiService mApiService;

    private AppMerchantModule() {
        // Copied into a local so the interceptor keeps the value from this moment.
        final String token = Token;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // With no token, for example before a merchant login, the request goes out
                    // without the header rather than with an empty one.
                    if (token != null) {
                        request.header("accessToken", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        mApiService = new Retrofit.Builder()
                .baseUrl(Constant.WALLET_SERVER_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AppApiService.class);
    }

    /**
     * Synchronized, so two threads asking at once get one instance; it is built on the first call.
     */
    public static synchronized AppMerchantModule getInstance() {
        if (model == null) {
            model = new AppMerchantModule();
        }
        return model;
    }

    /**
     * Builds the module again with the current Token.
     */
    public static synchronized AppMerchantModule getNewInstance() {
        // Replaces the shared instance. Callers still holding the previous one keep sending the
        // old token.
        model = new AppMerchantModule();
        return model;
    }

    /**
     * Results come back on the main thread, so observers may update views directly.
     */
    private <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //订单列表（分页）
    public void getOrgOrderList(int page, int size, int orderState, Observer<BaseResBean<PageResult<OrderResponse>>> observer) {
        subscribe(mApiService.getOrgOrderList(page, size, orderState), observer);
    }

    //订单详情
    public void getOrgOrderDetail(String orderId, Observer<BaseResBean<OrderResponse>> observer) {
        subscribe(mApiService.getOrgOrderDetail(orderId), observer);
    }

    /**
     * Posts one order operation: accept 接单, cancel 拒单, confirmSend / confirmGetBySelf 送达或自提
     * (the order is taken), callForPayment 催付款, queryPayResult 支付结果. Any other operation fails
     * without a request.
     */
    public void postOrgOperation(String operation, String orderId, Observer<BaseResBean<String>> observer) {
        OrderOptionRequest request = new OrderOptionRequest();
        request.setOrderId(orderId);
        Observable<BaseResBean<String>> call;
        // A null operation throws NullPointerException here, before any request, because a switch
        // on a null String does so.
        switch (operation) {
            case "accept":
                call = mApiService.getOrgOrderAccept(request);
                break;
            case "cancel":
                call = mApiService.getOrgOrderCancel(request);
                break;
            // Delivery and self-pickup both post to the same endpoint.
            case "confirmSend":
            case "confirmGetBySelf":
                call = mApiService.getOrgOrderTaken(request);
                break;
            case "callForPayment":
                call = mApiService.getOrgOrderCall(request);
                break;
            case "queryPayResult":
                call = mApiService.getOrgOrderResult(request);
                break;
            default:
                // The failure still passes through subscribe, so the observer's onError runs on
                // the main thread just like a network error.
                call = Observable.error(new IllegalArgumentException("unknown operation " + operation));
                break;
        }
        subscribe(call, observer);
    }
}
