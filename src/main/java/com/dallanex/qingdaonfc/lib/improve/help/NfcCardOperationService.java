/*
 * Reads transit card data either through a secure element service manager or through a bound
 * wallet service, chosen by a brand string, and for the BRAND_XIAOMI path runs a recharge that
 * fetches Mac2 from the server, writes the card and confirms the write. One shared instance holds
 * the current read listener, the read flags, the SE manager and the bound IHwTransitOpenService,
 * so each getNfcCardInfo call overwrites what the previous call set. Reads run on an RxJava io
 * thread and results reach the listener on the main thread. Recharge uses the SE manager left by
 * the last BRAND_XIAOMI read.
 */
package com.dallanex.qingdaonfc.lib.improve.help;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.ToastUtils;
import com.huawei.nfc.sdk.service.IHwTransitOpenService;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.bean.reply.CardMacRes2;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.allterminal.AbstractOMATestSEService;
import com.dallanex.qingdaonfc.lib.allterminal.OMATestSEService;
import com.dallanex.qingdaonfc.lib.allterminal.OMATestSEServiceJAR;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 读取nfc信息服务
 *
 * 用于读取nfc信息
 */
public class NfcCardOperationService {
    private static final String TAG = "NfcCardOperationService";
    /**
     * Brand strings are compared with case-sensitive equals in getNfcCardInfo, so a value such as
     * "Xiaomi" takes the fallback branch and gets a null callback.
     */
    public static final String BRAND_XIAOMI = "xiaomi";
    public static final String BRAND_HUAWEI = "huawei";
    public static final String BRAND_OPPO = "OPPO";

    /**
     * Receives one read or recharge result; null signals failure, while an SE read whose channel
     * could not be opened can deliver an NfcCardInfo with its fields unset.
     */
    public interface ServiceListener {
        void callback(NfcCardInfo cardInfo);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that happen once even across threads.
     */
    private static class SingletonHolder {
        private static final NfcCardOperationService INSTANCE = new NfcCardOperationService();
    }

    public static NfcCardOperationService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Set only in onServiceConnected and cleared on disconnect or in shutDownHwService; null means
     * no bind has completed yet.
     */
    private IHwTransitOpenService mHwTransitOpenService;
    /**
     * Replaced on each getNfcCardInfo call; the asynchronous read paths read this field when they
     * deliver, so a result goes to the listener current at that moment, not necessarily the one
     * given with the request.
     */
    private ServiceListener mServiceListener;
    /**
     * Created fresh for each BRAND_XIAOMI read, and the same instance is later used by
     * rechargeSmallMi and the write step.
     */
    private AbstractOMATestSEService mSEServiceManager = null;
    /**
     * 是否需要通道1用于读卡
     */
    private boolean isNeedChannel1 = false;
    /**
     * 是否需要读取荷包消费列表
     */
    private boolean isNeedReadDitieConsume = false;
    /**
     * Created on the first getNfcCardInfo call and exposed by getmNfcCardInfo; the read paths
     * deliver their own new NfcCardInfo objects rather than filling this one.
     */
    private NfcCardInfo mNfcCardInfo;
    private OrderHelpInfo mOrderInfo;
    /**
     * Kept apart from the read listener, so onDestroy does not clear it; each rechargeSmallMi call
     * overwrites it.
     */
    private ServiceListener mRechargeServiceListener;

    public NfcCardInfo getmNfcCardInfo() {
        return mNfcCardInfo;
    }

    /**
     * Bind callback for the wallet service: on connect it stores the proxy and immediately starts
     * a read with the flags of the latest getNfcCardInfo call, which is how a read requested
     * before the bind finished gets served.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogUtil.i(TAG, "service connected");
            mHwTransitOpenService = IHwTransitOpenService.Stub.asInterface(iBinder);
            resolveHwResult();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtil.i(TAG, "service disconnected");
            // Clearing the proxy makes getHwTransitOpenService and getNfcCardInfo start a new bind
            // on their next call.
            mHwTransitOpenService = null;
        }
    };

    /**
     * 获取服务
     */
    public IHwTransitOpenService getHwTransitOpenService() {
        // Binding completes asynchronously, so the call that starts the bind returns null; the
        // connect callback then also starts a read for whatever read listener is set.
        if (mHwTransitOpenService == null) {
            attemptToBindService(QdtApplication.getContext());
        }
        return mHwTransitOpenService;
    }

    /**
     * 按手机品牌读取卡信息，结果通过监听回调
     */
    public synchronized void getNfcCardInfo(String brand, Context context, boolean isNeedChannel1, boolean isNeedReadDitieConsume, ServiceListener mServiceListener) {
        // Made once and reused on later calls.
        if (mNfcCardInfo == null) {
            mNfcCardInfo = new NfcCardInfo();
        }
        // Stored in fields because the actual read runs later, from the SE connect callback or the
        // service bind callback, and reads these values when it executes.
        this.mServiceListener = mServiceListener;
        this.isNeedChannel1 = isNeedChannel1;
        this.isNeedReadDitieConsume = isNeedReadDitieConsume;
        if (BRAND_XIAOMI.equals(brand)) {
            LogUtil.i(TAG, "initData中调用SEService");
            // The old manager is captured in a final local and shut down on an io thread, so the
            // new manager can be assigned at once without waiting; shutdown errors are only
            // printed.
            final AbstractOMATestSEService previousManager = mSEServiceManager;
            if (previousManager != null) {
                Schedulers.io().scheduleDirect(() -> {
                    try {
                        previousManager.shutdownSeService();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            // Build.VERSION_CODES.P is API level 28; both variants are then driven through the
            // same AbstractOMATestSEService calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mSEServiceManager = new OMATestSEService();
            } else {
                mSEServiceManager = new OMATestSEServiceJAR();
            }
            // The read starts only after the SE service reports it is connected; an exception
            // while setting up the read is printed and no callback follows.
            mSEServiceManager.startService(context, new AbstractOMATestSEService.OnConnectListener() {
                @Override
                public void onConnect() {
                    try {
                        resolveServiceConnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (BRAND_HUAWEI.equals(brand)) {
            //判断手机中是否安装华为钱包
            PackageInfo mHuaweiNpaPackage = null;
            try {
                // Package lookup tells whether the wallet package is installed; any throwable,
                // such as NameNotFoundException, leaves the value null and leads to a null
                // callback.
                mHuaweiNpaPackage = Utils.getApp().getPackageManager().getPackageInfo("com.huawei.wallet", 0);
            } catch (Throwable t) {
            }
            if (mHuaweiNpaPackage != null) {
                LogUtil.i(TAG, "isAppInstalled-----------------");
                // Without a proxy this only starts the bind and the read follows in
                // onServiceConnected; with a proxy already bound the read starts at once.
                if (mHwTransitOpenService == null) {
                    attemptToBindService(context);
                } else {
                    resolveHwResult();
                }
            } else {
                LogUtil.i(TAG, "isAppInstalled---false--------------");
                if (this.mServiceListener != null) {
                    mServiceListener.callback(null);
                }
            }
        } else {
            // Any other brand string, including null, ends immediately with a null result.
            if (this.mServiceListener != null) {
                mServiceListener.callback(null);
            }
        }
    }

    /**
     * 小米充值
     */
    public void rechargeSmallMi(OrderHelpInfo mOrderInfo, NfcCardInfo mCardInfo, ServiceListener mRechargeServiceListener) {
        LogUtil.i(TAG, "rechargeSmallMi-----------------");
        this.mOrderInfo = mOrderInfo;
        this.mRechargeServiceListener = mRechargeServiceListener;
        // A null request from getMacInfo or an exception here ends in a null callback; otherwise
        // getMAC2 fetches Mac2, writes the card and hands over to getUpOk2 for confirmation.
        try {
            // 获取写卡、网络请求MAC信息
            CardMacReq2 cardMacReq = SmallMiNfcCardHelpUtils.getMacInfo(mCardInfo, mOrderInfo, mSEServiceManager);
            if (null == cardMacReq) {
                // 充值失败
                mRechargeServiceListener.callback(null);
            } else {
                getMAC2(cardMacReq, mCardInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mRechargeServiceListener.callback(null);
        }
    }

    /**
     * 获取 Mac2<br/>
     * 与服务端交互，获取 Mac2 后写卡
     *
     * @param cardMacReq 请求信息
     * @param cardInfo   卡信息
     */
    private void getMAC2(CardMacReq2 cardMacReq, NfcCardInfo cardInfo) {
        // The server reply adds its sequence fields to the same request object, which then goes to
        // writeCard along with Mac2.
        UnifiedNetworkService.getInstance().getCardRechargeMac(cardMacReq, new QDTWebCallBack<QDTBaseRes<CardMacRes2>>() {
            @Override
            public void onSuccess(QDTBaseRes<CardMacRes2> res) {
                // 交易序列号复合数据
                cardMacReq.setAuthseq(res.getResult().getSettDate() + res.getResult().getAuthseq());
                // 圈存交易序列号复合数据
                cardMacReq.setLimitedauthseql(res.getResult().getLimitAuthSeql());
                // The first argument is txndate followed directly by txntime as one string;
                // writeCard returns the request whose confirmResult getUpOk2 later checks.
                CardMacReq2 cardMacReq2 = SmallMiNfcCardHelpUtils.writeCard(cardMacReq.getTxndate() + cardMacReq.getTxntime(), res.getResult().getMac2(), cardInfo, cardMacReq, mSEServiceManager);
                getUpOk2(cardMacReq2, cardInfo);
            }

            @Override
            public void onFailure(String code, String message) {
                // The server message is shown as a toast before reporting null.
                ToastUtils.showShort(message);
                if (mRechargeServiceListener != null) {
                    mRechargeServiceListener.callback(null);
                }
            }
        });
    }

    /**
     * 写入成功，确认是否成功
     *
     * @param cardMacReq2 写卡参数
     * @param cardInfo    卡信息
     */
    private void getUpOk2(CardMacReq2 cardMacReq2, NfcCardInfo cardInfo) {
        UnifiedNetworkService.getInstance().confirmCardRecharge(cardMacReq2, new QDTWebCallBack<QDTBaseRes<CardMacRes2>>() {
            @Override
            public void onSuccess(QDTBaseRes<CardMacRes2> res) {
                // The stored pending confirm request is cleared as soon as the server accepts the
                // confirm call, whatever confirmResult holds.
                ContentManager.getInstance().cleanRechargeConfirmRequest();
                if (mRechargeServiceListener != null) {
                    // Only a confirmResult of exactly "1" counts as success; a null cardMacReq2 or
                    // any other value reports null, and success returns the cardInfo passed in,
                    // not a fresh read.
                    if (cardMacReq2 != null && TextUtils.equals(cardMacReq2.getConfirmResult(), "1")) {
                        mRechargeServiceListener.callback(cardInfo);
                    } else {
                        // 充值失败
                        mRechargeServiceListener.callback(null);
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showShort(message);
                if (mRechargeServiceListener != null) {
                    mRechargeServiceListener.callback(null);
                }
            }
        });
    }

    private void attemptToBindService(Context context) {
        // The package is set on the intent so the action resolves only inside the wallet package;
        // if the bind never connects, onServiceConnected does not run and the listener gets no
        // result.
        Intent intent = new Intent("com.huawei.nfc.action.TRANSIT_OPEN_SERVICE");
        intent.setPackage("com.huawei.wallet");//设置要绑定的服务所在的包
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解析信息，传递给首页
     */
    private void resolveServiceConnect() {
        // Runs on an io thread in a fixed order: check the channel, select the "eSE" reader, open
        // a session, open the basic channel for card data and the consume list, then optionally
        // channel 1 for off-site records.
        Observable.create((ObservableOnSubscribe<NfcCardInfo>) emitter -> {
            NfcCardInfo cardInfo = new NfcCardInfo();
            LogUtil.i(TAG, "connect to SEServiceManager");
            // SE服务连接完成
            if (mSEServiceManager != null && mSEServiceManager.isChannelOk()) {
                mSEServiceManager.getReader("eSE");
                boolean mSession = mSEServiceManager.initSessionAbstract();
                if (mSession) {
                    try {
                        boolean mChannel = mSEServiceManager.openChannel();
                        if (mChannel) {
                            // 获取信息
                            cardInfo = SmallMiNfcCardHelpUtils.resolveServiceConnect(mSEServiceManager);
                            // The consume list is read whenever the basic channel opens;
                            // isNeedReadDitieConsume is not consulted on this path.
                            cardInfo.consumptionInfos = SmallMiNfcCardHelpUtils.readDitieConsumeList(mSEServiceManager);
                        }
                        // 如果需要读取通道1
                        if (isNeedChannel1) {
                            boolean mChannel1 = mSEServiceManager.openChannel1();
                            if (mChannel1) {
                                // Off-site records are attached only when cardInfo is not null.
                                if (cardInfo != null) {
                                    // 读取脱机荷包
                                    cardInfo.offSiteConsumptionInfos = SmallMiNfcCardHelpUtils.readDitieOffSiteConsumeList(mSEServiceManager);
                                }
                            }
                        }
                        // Reset so the next read skips channel 1 unless asked again; if an
                        // exception is thrown first, the flag stays set.
                        isNeedChannel1 = false;
                    } catch (Exception e) {
                        // The exception is reported through Bugly and then swallowed, so whatever
                        // cardInfo holds so far is still emitted below.
                        CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "异常：" + e.getMessage()));
                        LogUtil.i(TAG, "异常：" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            // One value is emitted per read and delivered on the main thread through observeOn.
            emitter.onNext(cardInfo);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NfcCardInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NfcCardInfo cardInfo) {
                        LogUtil.i(TAG, "全终端数据传递给首页");
                        if (mServiceListener != null) {
                            // Uses the listener field at delivery time, which may be null after a
                            // shutdown or belong to a later getNfcCardInfo call.
                            mServiceListener.callback(cardInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors from the emitter end as a null callback.
                        if (mServiceListener != null) {
                            mServiceListener.callback(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 解析读取的信息
     */
    private void resolveHwResult() {
        // If readCardInfo throws, the empty object created here is emitted; if only the consume
        // list read throws, the card info is emitted without that list.
        Observable.create((ObservableOnSubscribe<NfcCardInfo>) emitter -> {
                    NfcCardInfo nfcCardInfo = new NfcCardInfo();
                    try {
                        nfcCardInfo = HWNfcCardHelpUtils.readCardInfo(mHwTransitOpenService);
                        if (isNeedReadDitieConsume) {
                            nfcCardInfo.consumptionInfos = HWNfcCardHelpUtils.readDitieConsumeList(mHwTransitOpenService);
                        }
                        // Reset only when both reads succeed; after an exception the flag stays
                        // set for the next read.
                        isNeedReadDitieConsume = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    emitter.onNext(nfcCardInfo);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NfcCardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NfcCardInfo nfcCardInfo) {
                        LogUtil.i(TAG, "onNext==", nfcCardInfo);
                        if (mServiceListener != null) {
                            mServiceListener.callback(nfcCardInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关闭SE服务
     */
    public void shutDownService() {
        // Listener and flags are cleared first so a read still in flight delivers to no one; the
        // manager reference is kept, so a later rechargeSmallMi still receives it.
        onDestroy();
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    // 关闭连接
                    if (mSEServiceManager != null) {
                        // Shutdown runs on an io thread, and the result only reaches a log line.
                        mSEServiceManager.shutdownSeService();
                    }
                    emitter.onNext(true);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        LogUtil.i(TAG, "onNext==", b);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 关闭Hw服务
     */
    public void shutDownHwService() {
        onDestroy();
        if (mServiceConnection != null) {
            try {
                // unbindService throws IllegalArgumentException when the connection is not bound;
                // the catch then leaves the proxy field unchanged.
                QdtApplication.getContext().unbindService(mServiceConnection);
                mHwTransitOpenService = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets only per-read state; the recharge listener, SE manager and bound proxy are left as
     * they are.
     */
    private void onDestroy() {
        mServiceListener = null;
        isNeedChannel1 = false;
        isNeedReadDitieConsume = false;
    }

}
