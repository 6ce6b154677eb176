/*
 * Puts the ticketing API service behind one lazily created instance, so every screen shares the
 * same Retrofit-built service. Each public method either passes its argument straight to the
 * matching service method or first builds the request object itself. It then hands the resulting
 * Observable to the private subscribe helper, the only place where threading is set. No method
 * returns anything; results and errors reach the caller only through the BaseHttpObserver it
 * passes in.
 */
package com.norlario.module.dm.api;

import com.norlario.module.dm.OrderListItem;
import com.norlario.module.dm.bean.AddressResponse;
import com.norlario.module.dm.bean.BannerBean;
import com.norlario.module.dm.bean.BannerResponse;
import com.norlario.module.dm.bean.CategoryData;
import com.norlario.module.dm.bean.CreateOrderParm;
import com.norlario.module.dm.bean.ExchangePointBean;
import com.norlario.module.dm.bean.ExchangePointQuery;
import com.norlario.module.dm.bean.ExpressFeeRequest;
import com.norlario.module.dm.bean.IndexHandpickResponse;
import com.norlario.module.dm.bean.OrderDetailResponse;
import com.norlario.module.dm.bean.OrderListParm;
import com.norlario.module.dm.bean.ParTicketDetailsVO;
import com.norlario.module.dm.bean.ProjectDetailResponse;
import com.norlario.module.dm.bean.ProjectListParm;
import com.norlario.module.dm.bean.ProjectResponse;
import com.norlario.module.dm.bean.RequestCategoryList;
import com.norlario.module.dm.bean.SeatInfoQuery;
import com.norlario.module.dm.bean.SeatInfoVO;
import com.norlario.module.dm.bean.SeatQuery;
import com.norlario.module.dm.bean.TicketHolderResponse;
import com.norlario.module.dm.bean.TradeInfoRequest;
import com.norlario.module.dm.bean.TradeInfoResponse;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.OrderSettlementResult;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 票务(maitix)接口, 包装 DaMaiApiService: io 线程请求, 主线程回调
 */
public class DaMaiNewModule {

    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static DaMaiNewModule model = null;

    /**
     * Built once in the constructor from the helper's Retrofit for the ticketing base URL, so all
     * requests go through this one service object.
     */
    private final DaMaiApiService mApiService;

    private DaMaiNewModule() {
        mApiService = RetrofitHelper.getInstance(DaMaiApi.WALLET_SERVER_URL).create(DaMaiApiService.class);
    }

    public static DaMaiNewModule getInstance() {
        if (model == null) {
            model = new DaMaiNewModule();
        }
        return model;
    }

    /**
     * Subscribing here sends the request as soon as a public method is called. The request runs on
     * the io scheduler, and unsubscribeOn keeps disposal work there too. observeOn delivers
     * callbacks on the main thread, so observers can update views directly.
     */
    private <T> void subscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getBanner(BannerBean bannerBean, BaseHttpObserver<BaseResBean<List<BannerResponse.BannerList>>> observer) {
        subscribe(mApiService.getBanner(bannerBean), observer);
    }

    public void getCategoryList(BaseHttpObserver<BaseResBean<List<CategoryData>>> observer) {
        // The category request carries no parameters, so a fresh empty RequestCategoryList is sent
        // as the body on each call.
        subscribe(mApiService.getCategoryList(new RequestCategoryList()), observer);
    }

    /**
     * The body string goes to the service unchanged; building it in the form the endpoint expects
     * is left to the caller, as in getFindQingDaoPerformance.
     */
    public void getIndexHandpick(String body, BaseHttpObserver<BaseResBean<List<IndexHandpickResponse>>> observer) {
        subscribe(mApiService.getIndexHandpick(body), observer);
    }

    public void getFindQingDaoPerformance(String body, BaseHttpObserver<BaseResBean<List<IndexHandpickResponse>>> observer) {
        subscribe(mApiService.getFindQingDaoPerformance(body), observer);
    }

    public void getProjectListByPage(ProjectListParm parm, BaseHttpObserver<BaseResBean<List<IndexHandpickResponse>>> observer) {
        subscribe(mApiService.getProjectListByPage(parm), observer);
    }

    public void getQueryProduct(ProjectListParm parm, BaseHttpObserver<BaseResBean<List<ProjectResponse>>> observer) {
        subscribe(mApiService.getQueryProduct(parm), observer);
    }

    public void getShowTicketDetails(String projectId, BaseHttpObserver<BaseResBean<ProjectDetailResponse>> observer) {
        subscribe(mApiService.getShowTicketDetails(projectId), observer);
    }

    public void getSeatToken(SeatQuery query, BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.getSeatToken(query), observer);
    }

    public void getSeatInfo(SeatInfoQuery query, BaseHttpObserver<BaseResBean<SeatInfoVO>> observer) {
        subscribe(mApiService.getSeatInfo(query), observer);
    }

    public void getExchangePointList(ExchangePointQuery query, BaseHttpObserver<BaseResBean<List<ExchangePointBean>>> observer) {
        subscribe(mApiService.getExchangePointList(query), observer);
    }

    public void getExpressFee(ExpressFeeRequest request, BaseHttpObserver<BaseResBean<Integer>> observer) {
        subscribe(mApiService.getExpressFee(request), observer);
    }

    /**
     * computOrder and createOrder take the same CreateOrderParm type. The first yields an
     * OrderSettlementResult and the second a Long, so one filled parameter object can serve both
     * calls.
     */
    public void computOrder(CreateOrderParm parm, BaseHttpObserver<BaseResBean<OrderSettlementResult>> observer) {
        subscribe(mApiService.computOrder(parm), observer);
    }

    public void createOrder(CreateOrderParm parm, BaseHttpObserver<BaseResBean<Long>> observer) {
        subscribe(mApiService.createOrder(parm), observer);
    }

    public void getShippingAdd(BaseHttpObserver<BaseResBean<List<AddressResponse.DataListBean>>> observer) {
        // The address list request sends a new BaseRequest with no fields set by this code.
        subscribe(mApiService.getShippingAdd(new BaseRequest()), observer);
    }

    public void getTradeInfoData(String orderId, BaseHttpObserver<BaseResBean<TradeInfoResponse>> observer) {
        // Only the order id is set, and a new TradeInfoRequest is built per call, so separate
        // calls never share request state.
        TradeInfoRequest request = new TradeInfoRequest();
        request.setOrderId(orderId);
        subscribe(mApiService.getTradeInfoData(request), observer);
    }

    public void getSelectOrderList(OrderListParm parm, BaseHttpObserver<BaseResBean<List<OrderListItem>>> observer) {
        subscribe(mApiService.getSelectOrderList(parm), observer);
    }

    public void getSelectTicketHolderList(ProjectListParm parm, BaseHttpObserver<BaseResBean<List<TicketHolderResponse>>> observer) {
        subscribe(mApiService.getSelectTicketHolderList(parm), observer);
    }

    public void getShowOrderDetail(String orderId, BaseHttpObserver<BaseResBean<OrderDetailResponse>> observer) {
        subscribe(mApiService.getShowOrderDetail(orderId), observer);
    }

    /**
     * The ids are passed as subOrderId first, then orderId, in the same order as the service
     * method's parameters.
     */
    public void getShowOneSidedDetails(String subOrderId, String orderId, BaseHttpObserver<BaseResBean<ParTicketDetailsVO>> observer) {
        subscribe(mApiService.getShowOneSidedDetails(subOrderId, orderId), observer);
    }
}
