/*
 * Wraps the wallet-server calls behind one shared instance. Each public method builds a request,
 * usually a HashMap started by userMap() with the signed-in phone number plus its own keys. It
 * passes that request to the matching ApiService method and hands the resulting Observable to
 * request(), which subscribes the caller's observer. Riding-code, card, binding and invoice calls
 * deliver QDTBase envelopes to a QDTWebCallBack, while the coupon and special-card calls deliver
 * BaseResBean envelopes to a BaseHttpObserver.
 */
package com.norlario.qd.module.qdt.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.bean.ElectronicCardInfo;
import com.norlario.qd.module.qdt.bean.ElectronicUserInfo;
import com.norlario.qd.module.qdt.bean.InvoiceParam;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.QrLineInfo;
import com.norlario.qd.module.qdt.bean.ServiceDot;
import com.norlario.qd.module.qdt.bean.CardApplyOrderPay;
import com.norlario.qd.module.qdt.bean.api2.CanInvoiceItemList;
import com.norlario.qd.module.qdt.bean.api2.CardBalance2;
import com.norlario.qd.module.qdt.bean.api2.CardBindInfoList;
import com.norlario.qd.module.qdt.bean.api2.CardMacReq2;
import com.norlario.qd.module.qdt.bean.api2.CardMacRes2;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;
import com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.bean.api2.PayOrder2;
import com.norlario.qd.module.qdt.bean.api2.PayResult2;
import com.norlario.qd.module.qdt.bean.api2.QrcodeTradeRecord;
import com.norlario.qd.module.qdt.bean.api2.RideQrcodeCardNoList;
import com.norlario.qd.module.qdt.bean.api2.TickeHistoryList;
import com.norlario.qd.module.qdt.bean.body.CardApplyOrderPayReq;
import com.norlario.qd.module.qdt.bean.body.QuanDisAmountBody;
import com.norlario.qd.module.qdt.bean.body.QuanDisResult;
import com.norlario.qd.module.qdt.bean.body.QuanListBody;
import com.norlario.qd.module.qdt.bean.body.QuanListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * QDT 接口调用（单例）。所有请求都在 io 线程执行，回调在主线程。
 */
public class QDTModule {
    /**
     * Created on the first getInstance() call and reused afterwards, so every caller shares the
     * one ApiService it owns.
     */
    private static QDTModule model;

    /**
     * Built once in the constructor from the WALLET_SERVER_URL Retrofit instance; every request
     * method goes through this same proxy.
     */
    private ApiService mApiService;

    private QDTModule() {
        mApiService = RetrofitHelper.getInstance(Constant.WALLET_SERVER_URL).create(ApiService.class);
    }

    /**
     * Lazily creates the instance with a plain null check and returns the same object on every
     * later call.
     */
    public static QDTModule getInstance() {
        if (model == null) {
            model = new QDTModule();
        }
        return model;
    }

    /**
     * Nothing is sent until subscribe() runs here, and unsubscribeOn(io) keeps disposal of the
     * call off the main thread. The observer receives both results and errors, so the public
     * methods return nothing and never block.
     */
    private <T> void request(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 乘车码接口共用的参数：手机号
     */
    private Map<String, Object> userMap() {
        // A new map on each call, so callers can add their own keys without touching other
        // requests.
        Map<String, Object> map = new HashMap<>();
        // The phone number is read from UserDBHelper at call time, so a request made after a user
        // switch carries the new number.
        map.put("mobile", UserDBHelper.getInstance().getPhone());
        return map;
    }

    //开通乘车码
    public void openRidingCode(QDTWebCallBack<QDTBase<CodeBalance2>> callBack) {
        request(mApiService.openRidingCode(userMap()), callBack);
    }

    //查询乘车码账户（余额），未开通时返回 930
    public void getIsOpenCodeRide(QDTWebCallBack<QDTBase<CodeBalance2>> callBack) {
        request(mApiService.getIsOpenCodeRide(userMap()), callBack);
    }

    //申请授权码
    public void applyAuthCode(QDTWebCallBack<QDTBase<CodeBalance2>> callBack) {
        request(mApiService.applyAuthCode(userMap()), callBack);
    }

    //生成乘车码
    public void generateRidingCode(QDTWebCallBack<QDTBase<CodeBalance2>> callBack, String txnType, String authcode, String randnum) {
        Map<String, Object> map = userMap();
        map.put("txnType", txnType);
        map.put("authcode", authcode);
        map.put("randnum", randnum);
        request(mApiService.generateRidingCode(map), callBack);
    }

    //乘车码钱包充值（支付完成后）
    public void recharge(QDTWebCallBack<QDTBase<CodeBalance2>> callBack, String orderNo) {
        Map<String, Object> map = userMap();
        map.put("orderNo", orderNo);
        request(mApiService.recharge(map), callBack);
    }

    //关闭乘车码（销户）
    public void closeRidingCode(QDTWebCallBack<QDTBase<CodeBalance2>> callBack) {
        request(mApiService.closeRidingCode(userMap()), callBack);
    }

    //乘车码可用线路
    public void queryRideLines(QDTWebCallBack<QDTBase<List<QrLineInfo>>> callBack) {
        // The only riding-code call with no parameters, so no phone number is sent.
        request(mApiService.queryRideLines(), callBack);
    }

    //乘车码交易记录
    public void queryRidingCodeTransRecords(QDTWebCallBack<QDTBase<QrcodeTradeRecord>> callBack, String type, String pageNo, String pageSize) {
        // pageNo and pageSize are passed through as strings; any paging arithmetic is left to the
        // caller.
        Map<String, Object> map = userMap();
        map.put("type", type);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        request(mApiService.queryRidingCodeTransRecords(map), callBack);
    }

    //乘车码充值下单
    public void payForRecharge(QDTWebCallBack<QDTBase<PayResult2>> callBack, Map<String, Object> params) {
        // The caller's map is sent as is, with no mobile entry added, so the caller must supply
        // every field.
        request(mApiService.payForRecharge(params), callBack);
    }

    //可绑定的乘车码记录
    public void queryCanBoundRidingCode(QDTWebCallBack<QDTBase<RideQrcodeCardNoList>> callBack) {
        request(mApiService.queryCanBoundRidingCode(userMap()), callBack);
    }

    //实体卡余额
    public void getCardBalance(String cardNo, QDTWebCallBack<QDTBase<CardBalance2>> callBack) {
        // Only the card number is sent; this lookup does not include the phone number.
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        request(mApiService.getCardBalance(map), callBack);
    }

    //创建卡片充值订单
    public void createCardPay(String payType, String cardId, String amount, String seriaType, QDTWebCallBack<QDTBase<PayOrder2>> callBack) {
        // The amount argument goes out under the key payAmount, not amount.
        Map<String, Object> map = userMap();
        map.put("payType", payType);
        map.put("cardId", cardId);
        map.put("payAmount", amount);
        map.put("seriaType", seriaType);
        request(mApiService.createCardPay(map), callBack);
    }

    //卡片充值订单查询
    public void queryCardRecharge(String orderNo, QDTWebCallBack<QDTBase<PayOrder2>> callBack) {
        // The orderNo argument is sent under the key paySeriaNo, the same key that orderRefund and
        // appealRecharge use.
        Map<String, Object> map = new HashMap<>();
        map.put("paySeriaNo", orderNo);
        request(mApiService.queryCardRecharge(map), callBack);
    }

    //已支付的交易流水
    public void queryOrderList(String status, String seriaType, String cardId, QDTWebCallBack<QDTBase<OrderInfoList>> callBack) {
        Map<String, Object> map = userMap();
        map.put("status", status);
        map.put("seriaType", seriaType);
        map.put("cardId", cardId);
        request(mApiService.queryOrderList(map), callBack);
    }

    //取充值 MAC2
    public void getCardRechargeMac(CardMacReq2 req, QDTWebCallBack<QDTBase<CardMacRes2>> callBack) {
        // Takes a prepared CardMacReq2 instead of a map and adds no phone number;
        // confirmCardRecharge uses the same request and response types.
        request(mApiService.getCardRechargeMac(req), callBack);
    }

    //确认充值
    public void confirmCardRecharge(CardMacReq2 req, QDTWebCallBack<QDTBase<CardMacRes2>> callBack) {
        request(mApiService.confirmCardRecharge(req), callBack);
    }

    //退款
    public void orderRefund(String paySeriaNo, String cardId, QDTWebCallBack<QDTBase<QDTBase.QDTCode>> callBack) {
        // Sends paySeriaNo and cardId with the phone number, and the result carries only a
        // QDTCode.
        Map<String, Object> map = userMap();
        map.put("paySeriaNo", paySeriaNo);
        map.put("cardId", cardId);
        request(mApiService.orderRefund(map), callBack);
    }

    //充值申诉
    public void appealRecharge(String paySeriaNo, QDTWebCallBack<QDTBase<QDTBase.QDTCode>> callBack) {
        Map<String, Object> map = userMap();
        map.put("paySeriaNo", paySeriaNo);
        request(mApiService.appealRecharge(map), callBack);
    }

    //绑定乘车卡
    public void cardBind(ElectronicUserInfo info, QDTWebCallBack<QDTBase<QDTBase.QDTCode>> callBack) {
        // The ElectronicUserInfo is passed through as built and userMap() is not used, so its
        // mobile field must be filled by the caller.
        request(mApiService.CardBind(info), callBack);
    }

    //解绑乘车卡
    public void cardUnBind(ElectronicCardInfo info, QDTWebCallBack<QDTBase<QDTBase.QDTCode>> callBack) {
        // Like cardBind, the object goes out unchanged, with no phone number added here.
        request(mApiService.CardUnBind(info), callBack);
    }

    //已绑定的卡
    public void queryCardBind(QDTWebCallBack<QDTBase<CardBindInfoList>> callBack) {
        // Copies userMap() into another HashMap, so the body holds only the mobile entry.
        Map<String, Object> map = new HashMap<>(userMap());
        request(mApiService.queryCardBind(map), callBack);
    }

    //发票抬头
    public void queryInvoice(QDTWebCallBack<QDTBase<List<InvoiceInfo2>>> callBack, Map<String, Object> map) {
        // Invoice-title calls take a caller-built map and add no phone number. The callback comes
        // first here but last in the card methods.
        request(mApiService.queryInvoice(map), callBack);
    }

    public void addInvoice(QDTWebCallBack<QDTBase<String>> callBack, Map<String, Object> map) {
        request(mApiService.addInvoice(map), callBack);
    }

    public void updateInvoice(QDTWebCallBack<QDTBase<String>> callBack, Map<String, Object> map) {
        request(mApiService.updateInvoice(map), callBack);
    }

    /**
     * Only the id string is passed to ApiService, not a map.
     */
    public void deleteInvoice(QDTWebCallBack<QDTBase<String>> callBack, String invoiceId) {
        request(mApiService.deleteInvoice(invoiceId), callBack);
    }

    //可开发票的记录
    public void queryInvoicedRecord(Map<String, Object> map, QDTWebCallBack<QDTBase<CanInvoiceItemList>> callBack) {
        // Argument order is map first and callback second, the reverse of the invoice-title
        // methods.
        request(mApiService.queryInvoicedRecord(map), callBack);
    }

    //开票记录
    public void invoiceQuery(Map<String, Object> map, QDTWebCallBack<QDTBase<TickeHistoryList>> callBack) {
        request(mApiService.invoiceQuery(map), callBack);
    }

    //申请发票
    public void invoice(QDTWebCallBack<QDTBase<QDTBase.QDTCode>> callBack, InvoiceParam invoiceParam) {
        request(mApiService.invoice(invoiceParam), callBack);
    }

    //服务网点
    public void showAllStore(QDTWebCallBack<QDTBase<List<ServiceDot>>> callBack) {
        request(mApiService.showAllStore(), callBack);
    }

    //抵用券试算，金额单位为分
    public void disAmount(String amount, String couponIndentify, BaseHttpObserver<BaseResBean<QuanDisResult>> observer) {
        // Builds a typed body instead of a map, and the amount string is not converted or checked
        // here.
        QuanDisAmountBody body = new QuanDisAmountBody();
        body.setAmount(amount);
        body.setCouponIndentify(couponIndentify);
        request(mApiService.disAmount(body), observer);
    }

    //可用的抵用券
    public void quanList(String businessCode, BaseHttpObserver<BaseResBean<QuanListResult>> observer) {
        // The body carries only businessCode and no phone number.
        QuanListBody body = new QuanListBody();
        body.setBusinessCode(businessCode);
        request(mApiService.quanList(body), observer);
    }

    //特殊卡申请订单支付
    public void cardApplyOrderPay(String payWay, Long orderId, BaseHttpObserver<BaseResBean<CardApplyOrderPay>> observer) {
        // orderId is a Long object and is set on the request exactly as received.
        CardApplyOrderPayReq req = new CardApplyOrderPayReq();
        req.setPayWay(payWay);
        req.setOrderId(orderId);
        request(mApiService.cardApplyOrderPay(req), observer);
    }
}
