/*
 * Runs one Huawei transit-card recharge at a time as a chain of asynchronous steps on a shared
 * singleton. writeCardInfo stores the order and listener and sets a busy flag, then getSigncode
 * asks the backend for a sign code. thirdParty1 posts the order plus that code to the WFC
 * endpoint, and on an accepted reply writeCard calls the Huawei transit service on an IO thread to
 * recharge and then read the balance. Results reach the listener through callback, which also
 * clears the busy flag so another order can start.
 */
package com.dallanex.qingdaonfc.lib.improve.help;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.huawei.nfc.sdk.service.IHwTransitOpenService;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.bean.reply.SignInfo;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.http.model.HWReadCardInfoResponse;
import com.dallanex.qingdaonfc.lib.http.model.HWRechargeResponse;
import com.dallanex.qingdaonfc.lib.http.model.WFCOrderDataRequest;
import com.dallanex.qingdaonfc.lib.http.model.WFCResponse;

import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 华为 写卡服务
 */

public class HWNfcCardWriteService {
    private static final String TAG = "HWNfcCardWriteService";
    /**
     * Order currently being written, read by every later step; it is replaced only when no write
     * is in progress.
     */
    private OrderHelpInfo mOrderInfo;
    /**
     * Listener of the in-flight order; callback reports to it, not to whichever listener a later
     * rejected call passed in.
     */
    private ServiceListener mListener;

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, through class
     * initialisation.
     */
    private static class SingletonHolder {
        private static final HWNfcCardWriteService INSTANCE = new HWNfcCardWriteService();
    }

    /**
     * Busy flag set in writeCardInfo and cleared only in callback; while it is true, new orders
     * are refused.
     */
    private boolean isWriteStatus = false;

    /**
     * 获取实例
     *
     * @return
     */
    public static HWNfcCardWriteService getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Synchronized so the check and set of the flag cannot interleave between callers; it returns
     * at once and the result arrives later through the listener.
     */
    public synchronized void  writeCardInfo(OrderHelpInfo mOrderInfo,ServiceListener listener) {
        if (isWriteStatus) {
            // A refused order is answered on its own listener, leaving the stored order and
            // listener untouched.
            listener.callback(false, "有一笔订单正在写卡，请稍后...");
            return;
        }
        this.mOrderInfo=mOrderInfo;
        isWriteStatus = true;
        this.mListener=listener;
        getSigncode();
    }

    /**
     * 充值
     */
    private void writeCard(IHwTransitOpenService hwTransitOpenService, String spID) {
        // Without the service the chain cannot go on, so it fails before building any request.
        if (hwTransitOpenService == null) {
            callback(false, "充值失败");
            return;
        }
        Map map = new HashMap<>();
        map.put("issuerID", Constants.HW_ISSUEID);
        // Qdt builds identify themselves with spID, other builds with appID; the other keys are
        // the same for both.
        if (Constants.isQdt()) {
            map.put("spID", "900086000034757889");
        } else {
            map.put("appID", "APP-QINGDAO");
        }
        map.put("orderNo", mOrderInfo.orderNo);
        map.put("operation", "1");
        map.put("retry", "1");
        // The service calls block, so they run on an IO thread and the result is delivered on the
        // main thread.
        Observable.<String>create(emitter -> {
            LogUtil.i(TAG,"写卡信息开始");
            LogUtils.e("=========start recharge============" + GsonUtils.toJson(map));
            String result = null;
            try {
                result = hwTransitOpenService.recharge(map);
                LogUtils.e("recharge Result : " + result);
                HWRechargeResponse rechargeResponse = new Gson().fromJson(result, HWRechargeResponse.class);
                // The balance is queried whether or not the recharge succeeded. A failed balance
                // query leaves the balance empty and does not turn a charged recharge into a
                // failure.
                String balance = "";
                try {
                    result = hwTransitOpenService.queryTrafficCardInfo(Constants.HW_ISSUEID, 15);
                    LogUtils.e("=========余额==========" + result);
                    HWReadCardInfoResponse response = new Gson().fromJson(result, HWReadCardInfoResponse.class);
                    if (response.getData().getBalance() != null) {
                        balance = response.getData().getBalance();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only result code "0" counts as success. If the recharge reply is null or
                // unparsable, the call above throws and the outer catch reports an error.
                if ("0".equals(rechargeResponse.getResultCd())) {
                    //充值成功
                    emitter.onNext(balance);
                } else {
                    emitter.onError(new Throwable());
                }

                // Logs a breadcrumb to Bugly as a caught exception, not a crash, after each
                // recharge attempt that gets this far.
                CrashReport.postCatchedException(new Exception(ContentManager.getInstance().getUserInfo().getCalling()+" 全终端充值，华为写卡writeCard"));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String balance) {
                        LogUtil.i(TAG,"onNext==",balance);
                        // On success the note is the balance, an empty string if the balance query
                        // failed.
                        callback(true, balance);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported to Bugly, and the listener gets a generic failure
                        // note whatever the cause was.
                        CrashReport.postCatchedException(e);
                        callback(false, "充值失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 申请秘钥数据
     */
    private void getSigncode() {
        LogUtil.i(TAG,"getSigncode");
        WFCOrderDataRequest req = new WFCOrderDataRequest();
        req.setPhoneNumber(ContentManager.getInstance().getUserInfo().getCalling());
        req.setOrderNo(mOrderInfo.orderNo);
        req.setCzFee(mOrderInfo.payAmount);
        // The same channel rule is applied again in thirdParty1, so both requests name the same
        // source.
        req.setSourceChnl(Constants.isQdt() ? "Huawei_QingDao" : Constants.XQ_SOURCE_CHANNEL);
        req.setCardNo( mOrderInfo.cardNo);
        req.setLocTransDate(DateUtil.getCurrentDate3());
        // The time is captured once and passed on to thirdParty1, so both requests carry the same
        // local transaction time; the date is read again there.
        String locTransTime = DateUtil.getCurrentTime2();
        req.setLocTransTime(locTransTime);
        req.setOrderType("1");
        String data = new Gson().toJson(req);
        LogUtils.e("秘钥数据请求" + data);
        UnifiedNetworkService.getInstance().getSignCode(new BaseHttpObserver<BaseResBean<SignInfo>>() {
            @Override
            public void onSuccess(BaseResBean<SignInfo> response) {
                String signcode = response.getResult().signCode;
                LogUtil.i(TAG,"秘钥数据得到响应"+signcode);
                // An empty code or an HTML page in place of data is treated as failure and ends
                // the chain here.
                if (StringUtil.isEmpty(signcode) || signcode.startsWith("<html>")) {
                    callback(false,"充值失败");
                    return;
                }
                //应该发起网络请求
                thirdParty1(signcode, locTransTime);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.i(TAG,"getSigncode,onFailure==",msg);
                callback(false, "充值失败");
            }
        }, data);

        // Posted right after the request is enqueued, before any response arrives.
        CrashReport.postCatchedException(new Exception(ContentManager.getInstance().getUserInfo().getCalling() + " 全终端充值，申请华为密钥：getSigncode"));
    }

    /**
     * 申请微付充订单
     *
     * @param signcode
     * @param locTransTime
     */
    private void thirdParty1(String signcode, String locTransTime) {
        // A new client is built per call, bypasses any system proxy and retries on connection
        // failure.
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .retryOnConnectionFailure(true).proxy(Proxy.NO_PROXY)
                .build();
        WFCOrderDataRequest req = new WFCOrderDataRequest();
        req.setSigncode(signcode);
        req.setPhoneNumber(UserDBHelper.getInstance().getPhone());
        req.setOrderNo(mOrderInfo.orderNo);
        req.setCzFee(mOrderInfo.payAmount);
        req.setSourceChnl(Constants.isQdt() ? "Huawei_QingDao" : Constants.XQ_SOURCE_CHANNEL);
        req.setCardNo(mOrderInfo.cardNo);
        req.setLocTransDate(DateUtil.getCurrentDate3());//locDate
        req.setLocTransTime(locTransTime);//locTime
        req.setOrderType("1");
        String data = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(req);
        LogUtils.e("传给微付充订单数据请求" + data);
        LogUtils.e("传给微付充订单数据请求url=" + Constants.WFC_IP + "/sptsm/thirdParty");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Request request = new Request.Builder()
                .url(Constants.WFC_IP + "/sptsm/thirdParty")
                .post(body)
                .build();
        // OkHttp runs these callbacks on its own worker thread, so callback and writeCard start
        // from that thread, not the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d(e.getMessage());
                callback(false, "充值失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                LogUtils.e("微付充订单数据得到响应" + json);
                // Same guard as for the sign code: an empty body or an HTML page means failure.
                if (StringUtil.isEmpty(json) || json.startsWith("<html>")) {
                    callback(false, "充值失败");
                    return;
                }
                WFCResponse wfcResponse;
                try {
                    wfcResponse = new Gson().fromJson(json, WFCResponse.class);
                } catch (JsonParseException e) {
                    callback(false, "充值失败");
                    return;
                }
                // Both "000000" and "3" go on to write the card; any other code ends the chain.
                if ("000000".equals(wfcResponse.getResponsecode())) {
                    //成功，写卡
                    writeCard(NfcCardOperationService.getInstance().getHwTransitOpenService(), "900086000034757889");
                } else if ("3".equals(wfcResponse.getResponsecode())) {
                    //正在处理 传给终端
                    writeCard(NfcCardOperationService.getInstance().getHwTransitOpenService(), "900086000034757889");
                } else {
                    // The server's own description is passed to the listener as the failure note.
                    callback(false, wfcResponse.getResponsedesc());
                }
            }
        });
        CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "华为充值申请微付充订单：thirdParty1"));
    }

    /**
     * 回调，并重置状态字
     *
     * @param result
     */
    private void callback(boolean result, String note) {
        // The flag is cleared only after the listener returns, so a listener that starts a new
        // order from inside this callback is refused.
        if(mListener!=null){
            mListener.callback(result, note);
        }
        isWriteStatus = false;
    }

    /**
     * Implemented by callers of writeCardInfo; a successful result may carry an empty note if the
     * balance could not be read.
     */
    public interface ServiceListener {
        /**
         * 充值状态回调
         *
         * @param result 是否写卡成功结果
         * @param note   失败说明 或者写卡成功后的余额
         */
        void callback(boolean result, String note);
    }
}
