/*
 * Sends the cashier and wallet-home calls of PayApiService, built against
 * PayApi.WALLET_SERVER_URL. Callers take the one shared instance from getInstance and pass plain
 * ids. Each method wraps those ids in a request bean and hands the service's Observable to
 * subscribe. subscribe runs the call on an io thread and delivers the BaseResBean result to the
 * given BaseHttpObserver on the main thread. No method returns anything, so success and failure
 * are seen only by the observer.
 */
package com.norlario.qd.module.pay.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.module.pay.bean.PayInfoRequest;
import com.norlario.qd.module.pay.bean.PayInfoResponse;
import com.norlario.qd.module.pay.bean.QueryWalletInfoBean;
import com.norlario.qd.module.pay.bean.TradeInfoRequest;
import com.norlario.qd.module.pay.bean.TradeInfoResponse;
import com.norlario.qd.module.pay.bean.WalletHomeBean;
import com.norlario.qd.module.pay.bean.WalletInfoResultBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Facade over PayApiService for the cashier (pay data, trade info) and the wallet home.
 */
public class PayModuleNew {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one
     * PayApiService.
     */
    private static PayModuleNew model;

    private PayApiService mApiService;

    private PayModuleNew() {
        mApiService = RetrofitHelper.getInstance(PayApi.WALLET_SERVER_URL).create(PayApiService.class);
    }

    public static PayModuleNew getInstance() {
        if (model == null) {
            model = new PayModuleNew();
        }
        return model;
    }

    /**
     * Gives every call the same threading: the request runs on an io thread and disposal also
     * happens on io. Results and errors reach the observer on the Android main thread, where it
     * may update views directly.
     */
    private <T> void subscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * AppPay - 获取支付信息
     */
    public void getPayInfoData(String payWay, String tradeId, BaseHttpObserver<BaseResBean<PayInfoResponse>> observer) {
        PayInfoRequest request = new PayInfoRequest();
        request.setPayWay(payWay);
        request.setTradeId(tradeId);
        // Both arguments are copied as given into the request; neither is checked here for null or
        // empty.
        subscribe(mApiService.getPayInfoData(request), observer);
    }

    /**
     * AppPay - 显示订单信息
     */
    public void getTradeInfoData(String tradeId, BaseHttpObserver<BaseResBean<TradeInfoResponse>> observer) {
        TradeInfoRequest request = new TradeInfoRequest();
        request.setTradeId(tradeId);
        subscribe(mApiService.getTradeInfoData(request), observer);
    }

    /**
     * 查询钱包信息
     */
    public void queryWalletInfoV2(BaseHttpObserver<BaseResBean<WalletInfoResultBean>> observer) {
        subscribe(mApiService.queryWalletInfoV2(new QueryWalletInfoBean()), observer);
    }

    /**
     * 钱包首页
     */
    public void getWalletHome(BaseHttpObserver<BaseResBean<List<WalletHomeBean>>> observer) {
        subscribe(mApiService.getWalletHome(new BaseRequest()), observer);
    }
}
