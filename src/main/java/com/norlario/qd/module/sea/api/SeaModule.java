/*
 * Lazily builds one shared SeaApiService against the wallet server URL and wraps its two calls.
 * Each method fills a request object, subscribes on the IO scheduler and hands results to the
 * caller's observer on the Android main thread, so observers may update views directly.
 */
package com.norlario.qd.module.sea.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.module.sea.bean.OrderPayInfo;
import com.norlario.qd.module.sea.bean.SeawaterInfo;
import com.norlario.qd.module.sea.request.RequestOrder;
import com.norlario.qd.module.sea.request.RequestSeawater;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SeaModule {
    private SeaApiService mApiService;

    /**
     * Created on the first getInstance call; the constructor is private, so every caller shares
     * this one instance and its service.
     */
    private static SeaModule model;
    private SeaModule() {
        mApiService = RetrofitHelper.getInstance(SeaApi.WALLET_SERVER_URL).create(SeaApiService.class);
    }

    public static SeaModule getInstance() {
        if (model == null) {
            model = new SeaModule();
        }
        return model;
    }


    /**
     * 获取项目详情
     * @param smhObserver
     */
    public void getSeawaterData(BaseHttpObserver<BaseResBean<SeawaterInfo>> smhObserver) {
        RequestSeawater requestSeawater = new RequestSeawater();
        // The spot id is sent as a fixed empty string rather than taken from the caller.
        requestSeawater.setSpotId("");
        mApiService.getSeawaterData(requestSeawater)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(smhObserver);
    }




    /**
     * 下单
     */
    public void orderBuy(String itemId, String goodsId, int quantity, String nickname, String phone, String goodsname,String salePrice,List<String> couponCodeList, UserBaseHttpObserver<BaseResBean<OrderPayInfo>> mHttpObserver) {
        // Builds an order with exactly one goods entry carrying the given SKU, name, price and
        // quantity; buy way, receiver address and the coupon list are set alongside the receiver's
        // name and phone.
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setItemId(itemId);
        requestOrder.setBuyWay(3);
        requestOrder.setReceiver(nickname);
        requestOrder.setReceiverAddress("AndroidApp");
        requestOrder.setReceiverPhone(phone);
        RequestOrder.GoodsBean goodsBean = new RequestOrder.GoodsBean();
        goodsBean.setGoodsName(goodsname);
        goodsBean.setSalePrice(salePrice);
        goodsBean.setQuantity(quantity);
        goodsBean.setSkuId(goodsId);
        List<RequestOrder.GoodsBean> mData = new ArrayList<>();
        mData.add(goodsBean);
        requestOrder.setGoods(mData);
        requestOrder.setCouponCodeList(couponCodeList);
        // The request runs on an IO thread; results and errors reach mHttpObserver on the main
        // thread.
        mApiService.orderBuy(requestOrder)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHttpObserver);
    }
}
