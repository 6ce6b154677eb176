/*
 * Runs card operations against a BaseApduExecutor in the background and delivers the result to an
 * NfcSubscriber on the Android main thread. Every public method follows the same shape: it creates
 * an Observable whose subscribe step connects the executor, builds one request object, runs it
 * through the executor and emits that single response, or emits the exception as an error.
 * Subscribing happens inside the method, so work starts as soon as it is called. All methods share
 * one single-thread executor, so operations queue and run one at a time in call order and never
 * overlap with each other.
 */
package com.dallanex.qingdaonfc.lib.apdu;

import android.content.Context;

import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.apdu.tech.InvoiceBindCardApduRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.InvoiceBindCardApduResponse;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcFreeCardRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcHalfPriceCardRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcNormalPriceCardRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcRechargeRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcRechargeResponse;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcStudentCardUpdateRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcSuctionRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcTradeInfoRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcTradeInfoResponse;
import com.dallanex.qingdaonfc.lib.http.model.WriteCard;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NfcWorkHelper {
    static final String TAG = NfcWorkHelper.class.getName();
    /**
     * One worker thread shared by every method; Schedulers.from wraps it anew on each call, but
     * all tasks still land in the same FIFO queue, so a long write delays later reads until it
     * finishes.
     */
    private static final ExecutorService SINGLE_TASK_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 吸码
     */
    public static void suction(final Context context, final StCardVerfyReq info, final BaseApduExecutor executor, NfcSubscriber subscriber) {
        // Needs the Context and the verification request info to build NfcSuctionRequest; its
        // result type is the same NfcRechargeResponse the write operations emit.
        Observable.create(new ObservableOnSubscribe<NfcRechargeResponse>() {
            @Override
            public void subscribe(ObservableEmitter<NfcRechargeResponse> e) throws Exception {
                LogUtils.e("recharge == ThreadID-->" + Thread.currentThread().getId() + ",ThreadName-->" + Thread.currentThread().getName());
                try {
                    // connect runs on the worker thread before each request, so a request never
                    // starts on an unconnected executor; if connect throws, no request is built
                    // and the error goes to the subscriber.
                    executor.connect();
                    NfcSuctionRequest nfcSuctionRequest = new NfcSuctionRequest(context, info);
                    NfcRechargeResponse nfcRechargeResponse = nfcSuctionRequest.run(executor);
                    // Only onNext or onError is ever emitted, never onComplete; NfcSubscriber's
                    // onNext already calls onNfcFinish, so the bridge still sees a finish.
                    e.onNext(nfcRechargeResponse);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Passing the exception to onError lets NfcSubscriber map it: an
                    // OpenChannelExceptions keeps its own code, anything else becomes 14007.
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.from(SINGLE_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 交易记录
     */
    public static void readTradeRecord(final BaseApduExecutor executor, NfcSubscriber subscriber) {
        // Takes no input beyond the executor; NfcTradeInfoRequest is built with no arguments and
        // yields an NfcTradeInfoResponse.
        Observable.create(new ObservableOnSubscribe<NfcTradeInfoResponse>() {
            @Override
            public void subscribe(ObservableEmitter<NfcTradeInfoResponse> e) throws Exception {
                LogUtils.e("readTradeRecord == ThreadID-->" + Thread.currentThread().getId() + ",ThreadName-->" + Thread.currentThread().getName());
                try {
                    executor.connect();
                    NfcTradeInfoRequest nfcTradeInfoRequest = new NfcTradeInfoRequest();
                    NfcTradeInfoResponse nfcTradeInfoResponse = nfcTradeInfoRequest.run(executor);
                    e.onNext(nfcTradeInfoResponse);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.from(SINGLE_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 充值写卡
     */
    public static void recharge(final Context context, final WriteCard info, final BaseApduExecutor executor, final NfcSubscriber subscriber) {
        // Same flow as suction but builds NfcRechargeRequest from the Context and the WriteCard
        // data.
        Observable.create(new ObservableOnSubscribe<NfcRechargeResponse>() {
            @Override
            public void subscribe(ObservableEmitter<NfcRechargeResponse> e) throws Exception {
                LogUtils.e("recharge == ThreadID-->" + Thread.currentThread().getId() + ",ThreadName-->" + Thread.currentThread().getName());
                try {
                    executor.connect();
                    NfcRechargeRequest request = new NfcRechargeRequest(context, info);
                    NfcRechargeResponse response = request.run(executor);
                    e.onNext(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.from(SINGLE_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 免费卡开卡
     */
    public static void writeFreeCard(final WriteCard info, final BaseApduExecutor executor, final NfcSubscriber subscriber) {
        // Free-card issuing needs only the WriteCard data, no Context; the emitted type is still
        // NfcRechargeResponse.
        Observable.create(new ObservableOnSubscribe<NfcRechargeResponse>() {
            @Override
            public void subscribe(ObservableEmitter<NfcRechargeResponse> e) throws Exception {
                LogUtils.e("recharge == ThreadID-->" + Thread.currentThread().getId() + ",ThreadName-->" + Thread.currentThread().getName());
                try {
                    executor.connect();
                    NfcFreeCardRequest request = new NfcFreeCardRequest(info);
                    NfcRechargeResponse response = request.run(executor);
                    e.onNext(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.from(SINGLE_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);


    }

    /**
     * 学生更新卡
     */
    public static void writeStudentUpdateCard(final WriteCard info, final BaseApduExecutor executor, NfcSubscriber nfcSubscriber) {

        // Builds NfcStudentCardUpdateRequest from WriteCard and emits NfcRechargeResponse like the
        // other write paths.
        Observable.create(new ObservableOnSubscribe<NfcRechargeResponse>() {
            @Override
            public void subscribe(ObservableEmitter<NfcRechargeResponse> e) throws Exception {
                LogUtils.e("NfcStudentCardUpdateRequest == ThreadID-->" + Thread.currentThread().getId() + ",ThreadName-->" + Thread.currentThread().getName());
                try {
                    executor.connect();
                    NfcStudentCardUpdateRequest request = new NfcStudentCardUpdateRequest(info);
                    NfcRechargeResponse response = request.run(executor);
                    e.onNext(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.from(SINGLE_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nfcSubscriber);


    }

    /**
     * 写普通卡
     */
    public static void writeNormalPriceCard(final WriteCard info, final BaseApduExecutor executor, NfcSubscriber nfcSubscriber) {
        // Identical chain to the other writes; only the request class, NfcNormalPriceCardRequest,
        // differs.
        Observable.create(new ObservableOnSubscribe<NfcRechargeResponse>() {
            @Override
            public void subscribe(ObservableEmitter<NfcRechargeResponse> e) throws Exception {
                LogUtils.e("NfcNormalPriceCardRequest == ThreadID-->" + Thread.currentThread().getId() + ",ThreadName-->" + Thread.currentThread().getName());
                try {
                    executor.connect();
                    NfcNormalPriceCardRequest request = new NfcNormalPriceCardRequest(info);
                    NfcRechargeResponse response = request.run(executor);
                    e.onNext(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.from(SINGLE_TASK_EXECUTOR)).
                observeOn(AndroidSchedulers.mainThread()).subscribe(nfcSubscriber);
    }


    /**
     * 写半价卡
     */
    public static void writeHalfCard(final WriteCard info, final BaseApduExecutor executor, NfcSubscriber nfcSubscriber) {
        // Writes through NfcHalfPriceCardRequest with the same scheduling and error path as the
        // other writes.
        Observable.create(new ObservableOnSubscribe<NfcRechargeResponse>() {
            @Override
            public void subscribe(ObservableEmitter<NfcRechargeResponse> e) throws Exception {
                LogUtils.e("writeHalfCard == ThreadID-->" + Thread.currentThread().getId() + ",ThreadName-->" + Thread.currentThread().getName());
                try {
                    executor.connect();
                    NfcHalfPriceCardRequest request = new NfcHalfPriceCardRequest(info);
                    NfcRechargeResponse response = request.run(executor);
                    e.onNext(response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.from(SINGLE_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nfcSubscriber);
    }


    /**
     * 读取卡信息
     */
    public static void readCardInfo(final BaseApduExecutor executor, NfcSubscriber subscriber) {
        // Emits an InvoiceBindCardApduResponse rather than a recharge response, so the bridge
        // behind the subscriber must accept that type.
        Observable.create(new ObservableOnSubscribe<InvoiceBindCardApduResponse>() {
            @Override
            public void subscribe(ObservableEmitter<InvoiceBindCardApduResponse> e) throws Exception {
                LogUtils.e("readCardInfo == ThreadID-->" + Thread.currentThread().getId() + ",ThreadName-->" + Thread.currentThread().getName());
                try {
                    executor.connect();
                    InvoiceBindCardApduRequest bindCardApdu = new InvoiceBindCardApduRequest();
                    // The request runs against the executor connected just above, on the same
                    // worker thread.
                    InvoiceBindCardApduResponse cardInfo = bindCardApdu.run(executor);
                    e.onNext(cardInfo);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.from(SINGLE_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
