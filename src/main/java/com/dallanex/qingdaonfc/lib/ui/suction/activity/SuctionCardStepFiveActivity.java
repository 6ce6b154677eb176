/*
 * Runs the final write step of a card top-up. It takes the order from the StCardVerfyReq intent
 * extra and either starts at once or waits for a card tap, which NfcWorkHelper.suction answers in
 * onNfcGetData. recharge then picks a route by phone brand. The OMAPI secure-element route reads
 * the card over APDUs, gets MAC2 in getMAC2, writes in writeCard9 or writeCard and confirms in
 * getUpOk2. The wallet-service route chains getSigncode, thirdParty1 and a bound transit service.
 * Card fields, map, mac21 and stCardRechargeConfirm carry data between steps, while RechargeEvent
 * posts drive the progress bar and prompt through onRechargeEvent.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.nfc.sdk.service.IHwTransitOpenService;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.SignInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SunctionCardRes;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardRechargeConfirm;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.MainActivity;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.allterminal.CplcUtils;
import com.dallanex.qingdaonfc.lib.allterminal.OMATestSEService;
import com.dallanex.qingdaonfc.lib.allterminal.OMATestSEServiceJAR;
import com.dallanex.qingdaonfc.lib.apdu.NfcSubscriber;
import com.dallanex.qingdaonfc.lib.apdu.NfcWorkHelper;
import com.dallanex.qingdaonfc.lib.apdu.tech.ApduResponse;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcRechargeResponse;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.http.BusinessRequestService;
import com.dallanex.qingdaonfc.lib.http.common.Const;
import com.dallanex.qingdaonfc.lib.http.common.Utils;
import com.dallanex.qingdaonfc.lib.http.model.HWReadCardInfoResponse;
import com.dallanex.qingdaonfc.lib.http.model.HWRechargeResponse;
import com.dallanex.qingdaonfc.lib.http.model.WFCOrderDataRequest;
import com.dallanex.qingdaonfc.lib.http.model.WFCResponse;
import com.dallanex.qingdaonfc.lib.http.model.WriteCardResponse;

import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.ui.activity.base.NfcBaseBusiActivity;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.DataSwitch;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.DialogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;
import com.dallanex.qingdaonfc.lib.utils.NetUtil;
import com.dallanex.qingdaonfc.lib.utils.QZDUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;
import com.dallanex.qingdaonfc.lib.utils.ToastUtil;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.SEService;

//钱包》吸卡充值》步骤五
public class SuctionCardStepFiveActivity extends NfcBaseBusiActivity {
    private static final String TAG = " :SuctionCardStepFiveActivity";
    //吸卡充值第一步传过来的参数
    private StCardVerfyReq req = null;
    //判断是否可以接受卡片，充值中途不能接受卡片
    private boolean flag = false;
    /**
     * Its progress is set only in onNfcGetData and onRechargeEvent, to the fixed percentage each
     * event code maps to, from 0 on a reset to 100 on success.
     */
    private SeekBar pbRechargeProgress1;
    /**
     * Set while the offline dialog from onCardTouch is open and cleared by that dialog's button,
     * so repeated taps while offline do not stack more dialogs.
     */
    private boolean isShow = false;


    /**
     * Receives the status text chosen by onNfcGetData and onRechargeEvent, such as the
     * keep-the-card-still message during a write or the retry prompts.
     */
    private TextView tvCardPrompt;

    String lastTxnTime = "00000000000000";
    String lastTxnAmt = "0";
    String lastCrdCnt1 = "000000";
    String lastTxnType = "0";
    String lastPosId = "000000000000";
    String lasttac = "00000000";
    String lastaftamt = "0";

    /**
     * Diagnostic snapshot of phone type, brand, user number, the request and the last NFC
     * response. It is only serialized with GsonUtils for logs and Bugly and is never read back to
     * make a decision.
     */
    HashMap<String, Object> errorMap = new HashMap<>();

    /**
     * Parameters for the MAC2 apply request. Either secure-element callback builds it after the
     * card reads, and getMAC2 consumes it. It stays null until a callback reaches that point,
     * which is what getMAC2's guard checks. Its reloadtime entry is reused as the write time in
     * mac21.
     */
    private Map<String, Object> map = null;
    /**
     * Holds the reload time and the server's MAC2 from getMAC2's reply until the write command in
     * writeCard9 or writeCard uses them.
     */
    private WriteCardResponse mac21 = null;
    /**
     * Confirmation data (transaction date and time, server serial, TAC, final balance). The write
     * or recovery paths fill it and store it in ContentManager before getUpOk2 starts the confirm
     * request.
     */
    private StCardRechargeConfirm stCardRechargeConfirm = null;
    /**
     * The card fields below are written by the secure-element callbacks from APDU replies and read
     * later by map, the write methods and the record command. cardNo is also set by getSigncode
     * from req on the wallet-service route.
     */
    String cardId;
    String cityCode;
    String endDate;
    String version;
    String cardMainKind;
    String cardSubKind;
    String cardKind;
    String beforMoney;
    String deposit;
    String keyVer;
    String amountHex;
    String cardSeq3;
    String cardReloadBal;
    /**
     * The card's transaction counter as four hex characters sliced from the MAC1 reply. cardSeq3
     * holds the same value in decimal, padded to six digits.
     */
    String cardSeq;
    String cardNo;
    /**
     * signcode and currentTime are set by getSigncode and reused by thirdParty1, so the second
     * request carries the sign code and the same local transaction time as the first.
     */
    String signcode;
    String currentTime;

    /**
     * Resets the shared write-error counter in Const before each launch. A null bundle still
     * starts the screen, but initData then finds no request and finishes.
     */
    public static void show(Activity activity, Bundle bundle) {
        Const.writeCardErrorCount = 0;
        Intent intent = new Intent(activity, SuctionCardStepFiveActivity.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onNfcGetData(ApduResponse apduResponse) {
        super.onNfcGetData(apduResponse);
        // Only recharge results are handled here; other response types are left to the base class.
        if (apduResponse instanceof NfcRechargeResponse) {
            NfcRechargeResponse smartSearchCardWorker = (NfcRechargeResponse) apduResponse;
            if (errorMap != null) {
                errorMap.put("onNfcGetData", smartSearchCardWorker);
            }
            LogUtils.i(errorMap == null ? "" : GsonUtils.toJson(errorMap));
            // On success the order ids from the NFC reply are copied into req, because recharge,
            // the MAC2 request and the step-six bundle all read them from req.
            if (smartSearchCardWorker.isOk()) {
                NfcRechargeResponse.SuccessInfo info = smartSearchCardWorker.getInfo();
                req.setReqsysno_cardreq(info.getReqsysno_cardreq());
                req.setReqsysno_id(info.getOrderid());
                recharge();
            } else {
                // flag decides whether the next tap in onCardTouch restarts the NFC flow. Codes 3,
                // 5 and 6 re-enable it, codes 0, 2 and 4 disable it, and any other code leaves it
                // unchanged.
                switch (smartSearchCardWorker.getCode()) {
                    case 0:
                        //本地数据异常
                        tvCardPrompt.setText("交易异常，请联系客服人员");
                        // This dialog's button is the only way out of this state; in the Qdt build
                        // it returns to MainActivity before closing.
                        DialogUtil.show1BtnNew(this, "交易异常，请联系客服人员", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Constants.isQdt()) {
                                    jumpActivity(MainActivity.class);
                                }
                                finish();
                            }
                        });
                        flag = false;
                        break;
                    case 2:
                        //卡片最近交易失败
                        flag = false;
                        break;
                    case 3:
                        //写卡失败
                        //请重新投卡进行补充值
                        flag = true;
                        pbRechargeProgress1.setProgress(0);
                        break;
                    case 5:
                        //卡片与手机连接不稳定
                        flag = true;
                        break;
                    case 6:
                        //您的手机不兼容该卡片，请换手机进行补充值
                        flag = true;
                        pbRechargeProgress1.setProgress(0);
                        tvCardPrompt.setText("您的手机不兼容该卡片，请换手机进行补充值。");
                        break;
                    case 4:
                        //未检测到卡片，请贴卡重试
                        flag = false;
                        pbRechargeProgress1.setProgress(0);
                        break;
                }
            }
        }
    }


    /**
     * Logs the diagnostics, then picks the write route by PHONE_BRAND. On the first brand branch,
     * API 28 and above uses the platform OMAPI wrapper OMATestSEService and older releases use the
     * simalliance-based OMATestSEServiceJAR. Each connection reports back through its callback
     * class below, which does the card reads. The second brand branch starts the wallet-service
     * route with HWRecharge. Any other brand posts event 12, which shows a dialog that closes the
     * screen.
     */
    private void recharge() {
        errorMap.put("PHONE_TYPE", QdtApplication.getInstance().PHONE_TYPE);
        errorMap.put("PHONE_BRAND", QdtApplication.getInstance().PHONE_BRAND);
        errorMap.put("userPhone", ContentManager.getInstance().getUserInfo().getCalling());
        errorMap.put("req", req == null ? "" : GsonUtils.toJson(req));
        LogUtils.i(errorMap == null ? "" : GsonUtils.toJson(errorMap));
        BuglyLog.e(TAG, errorMap == null ? "" : GsonUtils.toJson(errorMap));
        if ("xiaomi".equals(QdtApplication.getInstance().PHONE_BRAND)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                dismissProgressDialog();
                showProgressDialog1(this, "手机示例卡充值中,请稍后...");
                callBack = new OMASEServiceCallBack();
                LogUtils.e("getSEService");
                SEServiceManager = new OMATestSEService();
                // The card work does not run here; it continues in
                // OMASEServiceCallBack.onConnected once the connection reports back.
                SEServiceManager.obtainArrangeConnection(getApplication(), callBack);
            } else {
                callBackJAR = new OMASEServiceCallBackJAR();
                LogUtils.e("OMASEServiceCallBackJAR");
                SEServiceManagerJAR = new OMATestSEServiceJAR();
                SEServiceManagerJAR.obtainArrangeConnection(getApplication(), callBackJAR);
            }
        } else if ("huawei".equals(QdtApplication.getInstance().PHONE_BRAND)) {
            dismissProgressDialog();
            showProgressDialog1(this, "手机示例卡充值中,请稍后...");
            HWRecharge();
        } else {
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "充值数据异常"));
            EventBus.getDefault().post(new RechargeEvent("12", "充值数据异常，请稍后再试"));
        }
    }

    @Override
    protected void onCardTouch() {
        // Taps are ignored unless flag is set, so a tap during an active write cannot start a
        // second suction flow.
        if (flag) {
            LogUtils.e("----贴卡----");
            // An offline tap shows a single dialog, and isShow blocks further dialogs until that
            // dialog's button clears it.
            if (!NetUtil.isNetWorkAvailable(this)) {
                if (isShow) {
                    return;
                }
                DialogUtil.alertOneButtonNew(this, "温馨提示", "网络不可用，请检查网络配置后重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isShow = false;
                            }
                        }, false
                );
                isShow = true;
                return;
            }
            if (req == null) {
                finish();
            }
            // Starts the NFC suction work with the order in req. Its result comes back through
            // NfcSubscriber to onNfcGetData.
            NfcWorkHelper.suction(mAct, req, mApduExecutor, new NfcSubscriber(SuctionCardStepFiveActivity.this));
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_suction_card_step_five);
        setBackTitleBar(getResources().getString(R.string.suction_card));
        titleBar.setCenterTitleTextSize(16);
        pbRechargeProgress1 = (SeekBar) findViewById(R.id.progressbar);
        tvCardPrompt = (TextView) findViewById(R.id.tv_st_card_five_prompt);
    }

    @Override
    protected void initData() {
        // Registration comes first because recharge can post a RechargeEvent from the main thread
        // during this method, for example event 12 for an unknown brand. EventBus delivers such a
        // MAIN post at once, so onRechargeEvent must already be subscribed to see it.
        EventBus.getDefault().register(this);
        //获取上个页面传过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            req = (StCardVerfyReq) intent.getSerializableExtra("StCardVerfyReq");
        }
        // Without the extra the screen ends immediately; every later step assumes req is set.
        if (req == null) {
            ToastUtils.showShort("数据异常，请稍后再试");
            finish();
            return;
        }
        CrashReport.setUserId(ContentManager.getInstance().getUserInfo().getCalling());
        errorMap.put("PHONE_TYPE", QdtApplication.getInstance().PHONE_TYPE);
        errorMap.put("PHONE_BRAND", QdtApplication.getInstance().PHONE_BRAND);
        errorMap.put("userPhone", ContentManager.getInstance().getUserInfo().getCalling());
        errorMap.put("req", req == null ? "" : req);
        LogUtils.i(errorMap == null ? "" : GsonUtils.toJson(errorMap));
        CrashReport.postCatchedException(new Throwable(ContentManager.getInstance().getUserInfo().getCalling() + TAG + "吸卡步骤一"));
        // When req is marked as suction step 5, the recharge starts immediately with taps blocked.
        // For any other step flag is set and the flow waits for a tap, after which onNfcGetData
        // calls recharge.
        if (req.getSuctionStep() == 5) {
            flag = false;
            // For PHONE_TYPE "4" on the second brand, orders whose info has status "20" or "31" go
            // through the signcode and thirdParty requests in HWRecharge. Any other status, or no
            // order info, binds the wallet service straight away and asks it to recharge the
            // existing order number.
            if (QdtApplication.getInstance().PHONE_TYPE.equals("4") && "huawei".equals(QdtApplication.getInstance().PHONE_BRAND)) {
                dismissProgressDialog();
                showProgressDialog1(this, "手机示例卡充值中,请稍后...");
                if (req.getSuctionCardOrderInfo() != null && (req.getSuctionCardOrderInfo().status.equals("20") || req.getSuctionCardOrderInfo().status.equals("31"))) {
                    HWRecharge();
                } else {
                    attemptToBindService();
                }
            } else {
                recharge();
            }
        } else {
            flag = true;
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event, so background SE and network
     * callbacks post here instead of touching views. Progress follows the code: 1 to 15, 2 to 30,
     * 3 to 50, 4 to 60, 5 to 75, 6 to 85, 7 to 100. Codes 0, 3.5, 3.8, 8, 10, 11 and 13 reset it
     * to 0 with a matching prompt. Codes 2, 6, 15 and card_error clear flag; 0 and can_touch set
     * it. Unlisted codes such as "success" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeEvent(RechargeEvent event) {
        System.out.println(Thread.currentThread().getName());
        LogUtils.e("EventBus:----------------" + event.num);
        switch (event.num) {
            case "0":
                LogUtils.e("EventBus:-------0---------" + event.num);
                flag = true;
                //"网络异常，请重试"
                pbRechargeProgress1.setProgress(0);
                tvCardPrompt.setText("网络异常,请稍后重试!");
                break;
            case "1":
                LogUtils.e("EventBus:--------1--------" + event.num);
                pbRechargeProgress1.setProgress(15);
                tvCardPrompt.setText("充值中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…");
                break;
            case "2":
                LogUtils.e("EventBus:--------2--------" + event.num);
                flag = false;
                pbRechargeProgress1.setProgress(30);
                tvCardPrompt.setText("充值中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…");
                break;
            case "3":
                LogUtils.e("EventBus:-------3---------" + event.num);
                pbRechargeProgress1.setProgress(50);
                tvCardPrompt.setText("充值中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…");
                break;
            case "3.5":
                LogUtils.e("EventBus:-------3.5---------" + event.num);
                pbRechargeProgress1.setProgress(0);
                tvCardPrompt.setText("未检测到卡片，请贴卡重试");
                break;
            case "3.8":
                LogUtils.e("EventBus:-------3.5---------" + event.num);
                pbRechargeProgress1.setProgress(0);
                tvCardPrompt.setText("卡片不一致，请使用正确的卡片进行充值");
                break;
            case "4":
                LogUtils.e("EventBus:----------------" + event.num);
                pbRechargeProgress1.setProgress(60);
                tvCardPrompt.setText("充值中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…");
                break;
            case "5":
                pbRechargeProgress1.setProgress(75);
                tvCardPrompt.setText("充值中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…");
                break;
            case "6":
                flag = false;
                pbRechargeProgress1.setProgress(85);
                tvCardPrompt.setText("充值中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…");
                break;
            case "7":
                pbRechargeProgress1.setProgress(100);
                tvCardPrompt.setText("充值成功");
                LogUtils.e("这里是返回7时候跳转");
                break;
            case "8":
                pbRechargeProgress1.setProgress(0);
                tvCardPrompt.setText("未检测到卡片，请贴卡重试");
                break;
            case "9":
                tvCardPrompt.setText("默认提示信息");
                break;
            case "10":
                tvCardPrompt.setText("卡片不一致，请使用正确的卡片进行充值");
                pbRechargeProgress1.setProgress(0);
                break;
            case "11":
                tvCardPrompt.setText("写卡失败，请贴卡重试");
                pbRechargeProgress1.setProgress(0);
                break;
            // An empty message falls back to the generic network prompt. In both cases the
            // dialog's button closes the screen.
            case "12":
                String msg = event.msg;
                if (msg == null || msg.length() == 0) {
                    dialogUtils("网络异常,请稍后重试!");
                } else {
                    dialogUtils(msg);
                }
                break;
            case "13":
                pbRechargeProgress1.setProgress(0);
                tvCardPrompt.setText("卡片已经发生交易改变，不能写卡");
                break;
            case "15":
                flag = false;
                break;
            case "can_touch":
                //可以贴卡
                flag = true;
                break;
            case "card_error":
                //检测到异常卡片，请联系客服
                DialogUtil.show1BtnNew(this, "您的卡片异常，请联系客服", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                flag = false;
                break;
            // Hand-off point from the secure-element callbacks: getMAC2 runs here on the main
            // thread after map has been built.
            case "getMAC22":
                LogUtils.e("得到getMAC2信号");
                getMAC2();
                break;
        }
    }

    /**
     * Created in recharge on each attempt. The API 28 manager is used by OMASEServiceCallBack and
     * writeCard9, the JAR one by OMASEServiceCallBackJAR and writeCard. Both are shut down after a
     * write and again in onDestroy.
     */
    private OMATestSEService SEServiceManager = null;
    OMASEServiceCallBack callBack = null;
    OMATestSEServiceJAR SEServiceManagerJAR = null;
    OMASEServiceCallBackJAR callBackJAR = null;

    /**
     * Without map or req there is nothing to send, so event 3.5 asks for another tap instead.
     * mac21 and stCardRechargeConfirm are replaced with empty objects before the request, so the
     * success callback fills fresh ones rather than objects left by a recovery path.
     */
    private void getMAC2() {
        if (map == null || req == null) {
            LogUtils.e("获取MAC2接口入参为空map=null");
            EventBus.getDefault().post(new RechargeEvent("3.5"));
            return;
        }
        //获取mac2
        mac21 = new WriteCardResponse();
        stCardRechargeConfirm = new StCardRechargeConfirm();
        LoadingDiaLogUtils.showLoadingDialog(mAct);
        UnifiedNetworkService.getInstance().sunctionCardRechargeApply(map, new QDTWebCallBack<QDTBaseRes<SunctionCardRes>>() {
            @Override
            public void onSuccess(QDTBaseRes<SunctionCardRes> qdtBaseRes) {
                stCardRechargeConfirm.setTxndate(req.getTxndate());
                stCardRechargeConfirm.setTxntime(req.getTxntime());
                stCardRechargeConfirm.setReqsysno_nfcreq(qdtBaseRes.getResult().getReqsysno_nfcreq());
                // The write time is the reloadtime already sent in map, not a new timestamp, so
                // the write command carries the same time the server received alongside the data
                // it answered with MAC2.
                mac21.setSysDateTime(map.get("reloadtime").toString());
                mac21.setMac2(qdtBaseRes.getResult().getNfcmac2());
                // This SDK check mirrors the one in recharge, so the writer uses the manager whose
                // channel the matching callback opened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    writeCard9();
                } else {
                    writeCard();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // s1 becomes the dialog text; an empty one falls back to the default prompt in
                // onRechargeEvent.
                EventBus.getDefault().post(new RechargeEvent("12", s1));
            }
        });
    }

    /**
     * Callback for the simalliance OMAPI connection used below API 28. It performs the whole card
     * read inside the callback: select, balance, basic info, issuer info, PIN, then the MAC1
     * command. It then either confirms an earlier load the card already shows or builds map and
     * posts getMAC22. A missing reader, a null session or an unopened channel skips all of it and
     * only dismisses the progress dialog.
     */
    public class OMASEServiceCallBackJAR implements SEService.CallBack {
        @Override
        public void serviceConnected(SEService seService) {
            LogUtils.e("connect to SEServiceManager");
            // Any reader with a non-null name counts as found; the reader named eSE is then
            // requested by name.
            Reader[] readers = SEServiceManagerJAR.getReaders();
            boolean find_eSE = false;
            for (int i = 0; i < readers.length; i++) {
                if (readers[i].getName() != null) {
                    find_eSE = true;
                    break;
                }
            }
            if (find_eSE) {
                SEServiceManagerJAR.getReader("eSE");
                if (SEServiceManagerJAR.initSession() != null) {
                    try {
                        if (SEServiceManagerJAR.openChannel()) {
                            LogUtils.e("打开主目录命令00A40000023F01");
                            try {
                                // Each transmit has its own catch, so a failing command is logged
                                // and the sequence carries on. Rsp2 then stays empty, Rsp3 keeps
                                // the previous reply, and the parsers below receive them as they
                                // are.
                                SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("00A40000023F01"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogUtils.e("读余额命令805C000204");
                            byte[] Rsp2 = new byte[]{};

                            try {
                                Rsp2 = SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("805C000204"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // beforMoney is the card balance at this read. writeCard later
                            // compares it with the post-write balance, and the recovery check
                            // below compares it with the stored before-balance plus the order
                            // amount.
                            beforMoney = QZDUtils.toBalance(Rsp2);
                            LogUtils.e("读余额响应=" + CplcUtils.bytesToHexString(Rsp2) + "余额=" + QZDUtils.toBalance(Rsp2) + "元");
                            LogUtils.e("读卡基本信息00b095001E");
                            byte[] Rsp3 = new byte[]{};
                            try {
                                Rsp3 = SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("00b095001E"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogUtils.e("卡基本信息:" + Arrays.toString(Rsp3));
                            LogUtils.e("stripSW1SW2:" + Arrays.toString(TransportUtils.stripSW1SW2(Rsp3)));
                            String cardAsn = QZDUtils.toCardAsnForJn(Rsp3);
                            LogUtils.e("卡响应cardAsn为:" + cardAsn);
                            cardId = CardNoUtils.getCardAsn2CardId(cardAsn);
                            cardNo = CardNoUtils.getCardNo(cardId);
                            LogUtils.e("卡面编号:" + cardNo);
                            cityCode = QZDUtils.getCityCode(Rsp3);
                            endDate = QZDUtils.getEndDate(Rsp3);
                            version = QZDUtils.getVersion(Rsp3);
                            cardMainKind = QZDUtils.getCardMainKind(Rsp3);
                            cardSubKind = QZDUtils.getCardSubKind(Rsp3);
                            // cardKind joins main and sub kind. It is stored in ContentManager and
                            // QdtApplication and sent to the server as nfccardtype.
                            cardKind = cardMainKind + cardSubKind;
                            LogUtils.e("卡类型为:" + cardKind);
                            ContentManager.getInstance().setCardKind(cardKind);
                            QdtApplication.getInstance().PHONE_CARD_KIND = cardKind;
                            LogUtils.e("卡类型为:" + cardKind);
                            LogUtils.e("---------获取上笔充资交易的数据------------");
                            LogUtils.e("读取卡发行信息命令00A40000023F00");
                            try {
                                SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("00A40000023F00"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("读取卡发行信息指令异常" + e.getMessage());
                            }
                            LogUtils.e("读取卡发行信息命令00B085001E");
                            try {
                                Rsp3 = SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("00B085001E"));
                            } catch (Exception e) {
                                LogUtils.e("读取卡发行信息指令异常" + e.getMessage());
                                e.printStackTrace();
                            }
                            LogUtils.e("卡发行信息" + Arrays.toString(Rsp3));
                            // The deposit is converted with yuan2Fen before it goes to the server
                            // as nfcdeposit.
                            deposit = Utils.yuan2Fen(QZDUtils.getDeposit(Rsp3));
                            LogUtils.e("卡押金为:" + deposit + "分");
                            LogUtils.e("校验PIN  00A40000023F01");
                            try {
                                SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("00A40000023F01"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("校验PIN指令异常" + e.getMessage());
                            }
                            LogUtils.e("校验PIN  00200000021234");
                            try {
                                SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("00200000021234"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("校验PIN指令异常" + e.getMessage());
                            }
                            // Example: if parserString returns 1000 for the order amount,
                            // amountHex is "3e8" and cardReloadBal converts it back to "1000". The
                            // hex form feeds the MAC1 command; the decimal form feeds nfcreloadbal
                            // and the record command.
                            amountHex = Integer.toHexString(MoneyUtils.parserString(req.getCardbal()));
                            LogUtils.e("amt-->m:" + req.getCardbal() + "-->" + amountHex);
                            cardReloadBal = String.valueOf(Integer.valueOf(amountHex, 16));
                            // LPad00 pads the amount to eight hex digits for the command the log
                            // calls 取Mac1. Its reply supplies the counter, key version, random and
                            // MAC1 used below.
                            String command = String.format("805000020B01%1$s%2$s", DataSwitch.LPad00(amountHex, 8), "100000050001");
                            LogUtils.e("开始一次圈存，取Mac1指令" + command);
                            try {
                                Rsp3 = SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes(command));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("一次圈存指令异常" + e.getMessage());
                            }
                            LogUtils.e("开始一次圈存" + Arrays.toString(Rsp3));
                            String cardsignData = TransportUtils.bytesToHexString(Rsp3);
                            LogUtils.e("圈存信息" + cardsignData);

                            // These slices of the MAC1 reply as hex text hold the fields the
                            // server needs: characters 8–12 are the counter, 12–14 the key
                            // version, 16–24 the card random and 24–32 MAC1. A reply shorter than
                            // 32 characters throws here and lands in the outer catch.
                            cardSeq = cardsignData.substring(8, 12);

                            LogUtils.e("卡交易序数(16进制):" + cardSeq);
                            // Pads the decimal counter to six digits by prefixing six zeros and
                            // keeping the last six characters. For example, cardSeq "001A" is 26,
                            // which gives "00000026" and then "000026".
                            cardSeq3 = ("000000" + String.valueOf(Integer.valueOf(cardSeq, 16))).substring(("000000" + String.valueOf(Integer.valueOf(cardSeq, 16))).length() - 6);
                            LogUtils.e("卡交易序数(10进制)cardSeq3 = :" + cardSeq3);
                            String cardRand = cardsignData.substring(16, 24);
                            keyVer = cardsignData.substring(12, 14);
                            String mac1 = cardsignData.substring(24, 32);
                            //当卡片是发生了交易改变时
                            if (req != null && !TextUtils.isEmpty(req.getNfcCardSeq()) && req.getSuctionCardOrderInfo() != null) {
                                int cardSeqDiff = Integer.valueOf(cardSeq, 16) - Integer.valueOf(req.getNfcCardSeq(), 16);
                                // A difference of exactly 1, with the balance equal to the stored
                                // before-balance plus the order amount (e.g. 500 + 1000 = 1500),
                                // is treated as the earlier load having landed. Its TAC is then
                                // fetched and the order confirmed without a new MAC2. If the
                                // balances differ or the final balance read fails, control falls
                                // through to a fresh load.
                                if (cardSeqDiff == 1) {
                                    //当小米手机的金额与订单充值后金额一致时
                                    if (MoneyUtils.parserString(beforMoney) == MoneyUtils.parserString(req.getNfcBeforeBal()) + MoneyUtils.parserString(req.getCardbal())) {
                                        String tac = "11111111";
                                        try {
                                            //获取全终端TAC
                                            String command1 = String.format("805A000202%1$s08", StringUtil.LPad0(Long.toHexString(Long.valueOf(cardSeq, 16)), 4));
                                            Rsp3 = SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes(command1));
                                            tac = TransportUtils.bytesToHexString(Rsp3).substring(8, 16);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LogUtils.e("获取全终端tac指令异常rsp=" + TransportUtils.bytesToHexString(Rsp3));
                                        }
                                        stCardRechargeConfirm = new StCardRechargeConfirm();
                                        stCardRechargeConfirm.setTxndate(req.getTxndate());
                                        stCardRechargeConfirm.setTxntime(req.getTxntime());
                                        stCardRechargeConfirm.setReqsysno_nfcreq(req.getSuctionCardOrderInfo().rechargeApplySeriaNo);
                                        try {
                                            byte[] Rsp8 = SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("805C000204"));
                                            String balance = QZDUtils.toBalance(Rsp8);
                                            LogUtils.e("读余额响应=" + CplcUtils.bytesToHexString(Rsp2) + "余额=" + balance + "元");
                                            stCardRechargeConfirm.setNfctac(tac);
                                            stCardRechargeConfirm.setNfccardbal(balance);
                                            ContentManager.getInstance().setStCardRechargeConfirm(stCardRechargeConfirm);
                                            getUpOk2(balance);
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LogUtils.e("获取全终端读余额指令异常" + e.getMessage());
                                        }
                                    } else {
                                        LogUtils.e("全终端余额与订单金额不一致" + MoneyUtils.parserString(req.getNfcBeforeBal()) + "--" + MoneyUtils.parserString(req.getCardbal()));
                                    }
                                }
                                // A difference above 1 is settled locally only when the order
                                // status is "41". In that case the stored TAC, or "11111111" when
                                // empty, and the stored final balance are confirmed. Other
                                // statuses, and differences of 0 or less, fall through to a fresh
                                // load.
                                if (cardSeqDiff > 1) {
                                    LogUtils.e("全终端计数器>1" + cardSeqDiff);
                                    if (req.getSuctionCardOrderInfo().status.equals("41")) {
                                        stCardRechargeConfirm = new StCardRechargeConfirm();
                                        stCardRechargeConfirm.setTxndate(req.getTxndate());
                                        stCardRechargeConfirm.setTxntime(req.getTxntime());
                                        stCardRechargeConfirm.setReqsysno_nfcreq(req.getSuctionCardOrderInfo().rechargeApplySeriaNo);
                                        stCardRechargeConfirm.setNfctac(TextUtils.isEmpty(req.getNfcCardTac()) ? "11111111" : req.getNfcCardTac());
                                        stCardRechargeConfirm.setNfccardbal(req.getNfcCardFinalBalance());
                                        ContentManager.getInstance().setStCardRechargeConfirm(stCardRechargeConfirm);
                                        getUpOk2(req.getNfcCardFinalBalance());
                                        return;
                                    }
                                }
                            }
                            // Fresh load: map collects the card data and MAC1 for getMAC2, with
                            // reloadtime stamped now as date followed by time.
                            map = new HashMap<>();
                            Date nowTime = new Date();
                            map.put("reqsysno_cardreq", req.getReqsysno_cardreq());
                            map.put("txndate", req.getTxndate());
                            map.put("txntime", req.getTxntime());
                            map.put("reloadtime", DateUtil.getNowData(nowTime) + DateUtil.getNowTime(nowTime));
                            map.put("nfccardid", cardId);
                            map.put("nfccitycode", cityCode);
                            map.put("nfccardtype", cardKind);
                            map.put("nfcdeposit", deposit);
                            map.put("nfccardbal", beforMoney);
                            map.put("nfcreloadbal", cardReloadBal);
                            map.put("nfccardvaldate", endDate);
                            map.put("nfckeyver", keyVer);
                            map.put("nfcalgind", "00");
                            map.put("nfccardrand", cardRand);
                            map.put("nfccardseq", cardSeq);
                            map.put("nfcmac1", mac1);
                            map.put("nfctranstype", "02");
                            // Const.stCardTermSeq is a shared terminal counter that wraps past
                            // 9999. For example, 9999 becomes 10000, which is then reset to 0.
                            Const.stCardTermSeq += 1;
                            if (Const.stCardTermSeq > 9999) {
                                Const.stCardTermSeq = 0;
                            }
                            String stCardTermSeq3 = DataSwitch.LPad00(String.valueOf(Const.stCardTermSeq), 2);
                            map.put("termseq", stCardTermSeq3);
                            // The hand-off goes through EventBus because onRechargeEvent is a MAIN
                            // subscriber, so getMAC2 starts on the main thread whatever thread
                            // this callback runs on. map must be fully built before this post,
                            // since getMAC2 reads it.
                            EventBus.getDefault().post(new RechargeEvent("getMAC22"));
                            LogUtils.e("通知调用getMAC22");
                        }

                    } catch (Exception e) {
                        // This catch covers the channel opening and any unchecked failure in the
                        // parsing above, such as a short reply. The user is told to tap again, and
                        // the JAR connection is shut down.
                        LogUtils.e("异常：" + e.getMessage());
                        CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "SEServiceManagerJAR读卡失败,请稍后再试" + e.getMessage()));
                        EventBus.getDefault().post(new RechargeEvent("12", "读卡失败,请退出后重新贴卡,进行补充值"));
                        e.printStackTrace();
                        if (SEServiceManagerJAR != null) {
                            SEServiceManagerJAR.shutdownSeService();
                        }
                    }
                }
            }
            // Reached on every outcome except the two early returns into getUpOk2, so the progress
            // dialog does not outlive the read.
            dismissProgressDialog();
        }
    }

    /**
     * Same read, recovery and map-building sequence as OMASEServiceCallBackJAR, run against the
     * platform android.se.omapi service available from API 28. It also re-shows the progress
     * dialog on connect and reports the counter difference to Bugly whenever a recovery check
     * runs.
     */
    @RequiresApi(api = 28)
    public class OMASEServiceCallBack implements android.se.omapi.SEService.OnConnectedListener {
        @Override
        public void onConnected() {
            dismissProgressDialog();
            showProgressDialog1(mAct, "手机示例卡充值中,请稍后...");
            LogUtils.e("connect to SEServiceManager");
            android.se.omapi.Reader[] readers = SEServiceManager.getReaders();
            boolean find_eSE = false;
            for (int i = 0; i < readers.length; i++) {
                if (readers[i].getName() != null) {
                    find_eSE = true;
                    break;
                }
            }
            if (find_eSE) {
                SEServiceManager.getReader("eSE");
                if (SEServiceManager.initSession() != null) {
                    try {
                        if (SEServiceManager.openChannel()) {
                            LogUtils.e("打开主目录命令00A40000023F01");
                            try {
                                SEServiceManager.transmit(CplcUtils.hexStringToBytes("00A40000023F01"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogUtils.e("读余额命令805C000204");
                            byte[] Rsp2 = new byte[]{};

                            try {
                                Rsp2 = SEServiceManager.transmit(CplcUtils.hexStringToBytes("805C000204"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            beforMoney = QZDUtils.toBalance(Rsp2);
                            LogUtils.e("读余额响应=" + CplcUtils.bytesToHexString(Rsp2) + "余额=" + QZDUtils.toBalance(Rsp2) + "元");
                            LogUtils.e("读卡基本信息00b095001E");
                            byte[] Rsp3 = new byte[]{};
                            try {
                                Rsp3 = SEServiceManager.transmit(CplcUtils.hexStringToBytes("00b095001E"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogUtils.e("卡基本信息:" + Arrays.toString(Rsp3));
                            LogUtils.e("stripSW1SW2:" + Arrays.toString(TransportUtils.stripSW1SW2(Rsp3)));
                            String cardAsn = QZDUtils.toCardAsnForJn(Rsp3);
                            LogUtils.e("卡响应cardAsn为:" + cardAsn);
                            cardId = CardNoUtils.getCardAsn2CardId(cardAsn);
                            cardNo = CardNoUtils.getCardNo(cardId);
                            LogUtils.e("卡面编号:" + cardNo);
                            cityCode = QZDUtils.getCityCode(Rsp3);
                            endDate = QZDUtils.getEndDate(Rsp3);
                            version = QZDUtils.getVersion(Rsp3);
                            cardMainKind = QZDUtils.getCardMainKind(Rsp3);
                            cardSubKind = QZDUtils.getCardSubKind(Rsp3);
                            cardKind = cardMainKind + cardSubKind;
                            LogUtils.e("卡类型为:" + cardSubKind);
                            ContentManager.getInstance().setCardKind(cardKind);
                            QdtApplication.getInstance().PHONE_CARD_KIND = cardKind;
                            LogUtils.e("卡类型为:" + cardKind);
                            LogUtils.e("读取卡发行信息命令00A40000023F00");
                            try {
                                SEServiceManager.transmit(CplcUtils.hexStringToBytes("00A40000023F00"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("读取卡发行信息指令异常" + e.getMessage());
                            }
                            LogUtils.e("读取卡发行信息命令00B085001E");
                            try {
                                Rsp3 = SEServiceManager.transmit(CplcUtils.hexStringToBytes("00B085001E"));
                            } catch (Exception e) {
                                LogUtils.e("读取卡发行信息指令异常" + e.getMessage());
                                e.printStackTrace();
                            }
                            LogUtils.e("卡发行信息" + Arrays.toString(Rsp3));
                            deposit = Utils.yuan2Fen(QZDUtils.getDeposit(Rsp3));
                            LogUtils.e("卡押金为:" + deposit + "分");
                            LogUtils.e("校验PIN  00A40000023F01");
                            try {
                                SEServiceManager.transmit(CplcUtils.hexStringToBytes("00A40000023F01"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("校验PIN指令异常" + e.getMessage());
                            }
                            LogUtils.e("校验PIN  00200000021234");
                            try {
                                SEServiceManager.transmit(CplcUtils.hexStringToBytes("00200000021234"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("校验PIN指令异常" + e.getMessage());
                            }
                            amountHex = Integer.toHexString(MoneyUtils.parserString(req.getCardbal()));
                            LogUtils.e("amt-->m:" + req.getCardbal() + "-->" + amountHex);
                            cardReloadBal = String.valueOf(Integer.valueOf(amountHex, 16));
                            String command = String.format("805000020B01%1$s%2$s", DataSwitch.LPad00(amountHex, 8), "100000050001");
                            LogUtils.e("开始一次圈存，取Mac1指令" + command);
                            try {
                                Rsp3 = SEServiceManager.transmit(CplcUtils.hexStringToBytes(command));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("一次圈存指令异常" + e.getMessage());
                            }
                            LogUtils.e("开始一次圈存" + Arrays.toString(Rsp3));
                            String cardsignData = TransportUtils.bytesToHexString(Rsp3);
                            LogUtils.e("圈存信息" + cardsignData);

                            cardSeq = cardsignData.substring(8, 12);

                            LogUtils.e("卡交易序数(16进制):" + cardSeq);
                            cardSeq3 = ("000000" + String.valueOf(Integer.valueOf(cardSeq, 16))).substring(("000000" + String.valueOf(Integer.valueOf(cardSeq, 16))).length() - 6);
                            LogUtils.e("卡交易序数(10进制)cardSeq3 = :" + cardSeq3);
                            String cardRand = cardsignData.substring(16, 24);
                            keyVer = cardsignData.substring(12, 14);
                            String mac1 = cardsignData.substring(24, 32);
                            // The counter difference is reported before the decision, so every
                            // recovery check leaves a Bugly trace even when it falls through to a
                            // fresh load.
                            if (req != null && !TextUtils.isEmpty(req.getNfcCardSeq()) && req.getSuctionCardOrderInfo() != null) {
                                int cardSeqDiff = Integer.valueOf(cardSeq, 16) - Integer.valueOf(req.getNfcCardSeq(), 16);
                                CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "小米全终端充值有待确认订单,cardSeqDif=" + cardSeqDiff));
                                if (cardSeqDiff == 1) {
                                    if (MoneyUtils.parserString(beforMoney) == MoneyUtils.parserString(req.getNfcBeforeBal()) + MoneyUtils.parserString(req.getCardbal())) {
                                        String tac = "11111111";
                                        try {
                                            //获取全终端TAC
                                            String command1 = String.format("805A000202%1$s08", StringUtil.LPad0(Long.toHexString(Long.valueOf(cardSeq, 16)), 4));
                                            Rsp3 = SEServiceManager.transmit(CplcUtils.hexStringToBytes(command1));
                                            tac = TransportUtils.bytesToHexString(Rsp3).substring(8, 16);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LogUtils.e("获取全终端tac指令异常rsp=" + TransportUtils.bytesToHexString(Rsp3));
                                            tac = "11111111";
                                        }
                                        stCardRechargeConfirm = new StCardRechargeConfirm();
                                        stCardRechargeConfirm.setTxndate(req.getTxndate());
                                        stCardRechargeConfirm.setTxntime(req.getTxntime());
                                        stCardRechargeConfirm.setReqsysno_nfcreq(req.getSuctionCardOrderInfo().rechargeApplySeriaNo);
                                        try {
                                            byte[] Rsp8 = SEServiceManager.transmit(CplcUtils.hexStringToBytes("805C000204"));
                                            String balance = QZDUtils.toBalance(Rsp8);
                                            LogUtils.e("读余额响应=" + CplcUtils.bytesToHexString(Rsp2) + "余额=" + balance + "元");
                                            stCardRechargeConfirm.setNfctac(tac);
                                            stCardRechargeConfirm.setNfccardbal(balance);
                                            ContentManager.getInstance().setStCardRechargeConfirm(stCardRechargeConfirm);
                                            getUpOk2(balance);
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LogUtils.e("获取全终端读余额指令异常" + e.getMessage());
                                        }
                                    } else {
                                        LogUtils.e("全终端余额与订单金额不一致" + MoneyUtils.parserString(req.getNfcBeforeBal()) + "--" + MoneyUtils.parserString(req.getCardbal()));
                                    }
                                }
                                if (cardSeqDiff > 1) {
                                    LogUtils.e("全终端计数器>1" + cardSeqDiff);
                                    if (req.getSuctionCardOrderInfo().status.equals("41")) {
                                        stCardRechargeConfirm = new StCardRechargeConfirm();
                                        stCardRechargeConfirm.setTxndate(req.getTxndate());
                                        stCardRechargeConfirm.setTxntime(req.getTxntime());
                                        stCardRechargeConfirm.setReqsysno_nfcreq(req.getSuctionCardOrderInfo().rechargeApplySeriaNo);
                                        stCardRechargeConfirm.setNfctac(TextUtils.isEmpty(req.getNfcCardTac()) ? "11111111" : req.getNfcCardTac());
                                        stCardRechargeConfirm.setNfccardbal(req.getNfcCardFinalBalance());
                                        ContentManager.getInstance().setStCardRechargeConfirm(stCardRechargeConfirm);
                                        getUpOk2(req.getNfcCardFinalBalance());
                                        return;
                                    }
                                }
                            }
                            map = new HashMap<>();
                            Date nowTime = new Date();
                            map.put("reqsysno_cardreq", req.getReqsysno_cardreq());
                            map.put("txndate", req.getTxndate());
                            map.put("txntime", req.getTxntime());
                            map.put("reloadtime", DateUtil.getNowData(nowTime) + DateUtil.getNowTime(nowTime));
                            map.put("nfccardid", cardId);
                            map.put("nfccitycode", cityCode);
                            map.put("nfccardtype", cardKind);
                            map.put("nfcdeposit", deposit);
                            map.put("nfccardbal", beforMoney);
                            map.put("nfcreloadbal", cardReloadBal);
                            map.put("nfccardvaldate", endDate);
                            map.put("nfckeyver", keyVer);
                            map.put("nfcalgind", "00");
                            map.put("nfccardrand", cardRand);
                            map.put("nfccardseq", cardSeq);
                            map.put("nfcmac1", mac1);
                            map.put("nfctranstype", "02");
                            Const.stCardTermSeq += 1;
                            if (Const.stCardTermSeq > 9999) {
                                Const.stCardTermSeq = 0;
                            }
                            String stCardTermSeq3 = DataSwitch.LPad00(String.valueOf(Const.stCardTermSeq), 2);
                            map.put("termseq", stCardTermSeq3);
                            EventBus.getDefault().post(new RechargeEvent("getMAC22"));
                            LogUtils.e("通知调用getMAC22");
                        }

                    } catch (Exception e) {
                        EventBus.getDefault().post(new RechargeEvent("12", "读卡失败,请退出后重新贴卡,进行补充值"));
                        CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "SEServiceManager读卡失败,请稍后再试" + e.getMessage()));
                        LogUtils.e("异常：" + e.getMessage());
                        e.printStackTrace();
                        if (SEServiceManager != null) {
                            SEServiceManager.shutdownSeService();
                        }
                    }
                }
            }
            dismissProgressDialog();
        }
    }

    /**
     * Shared finish for the write and recovery paths; callers store stCardRechargeConfirm in
     * ContentManager just before calling. Event 7 sets progress to 100, the cached MAC1 result is
     * cleared and the confirm request starts. Then the balance, order time and ids go to step six
     * and this screen closes. With req null the confirm still starts but no navigation happens.
     */
    private void getUpOk2(String balance) {
        EventBus.getDefault().post(new RechargeEvent("7"));
        ContentManager.getInstance().cleanStCardAppLyMAC1Res();
        BusinessRequestService.getInstance().sunctionCardRechargeConfirm();
        if (req == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // balance arrives in yuan from QZDUtils.toBalance and is converted to fen for the bundle.
        bundle.putString("balance", MoneyUtils.yuan2Fen(balance));
        bundle.putString("orderTime", req.getTxndate() + req.getTxntime());
        bundle.putString("nfcCardNo", QdtApplication.getInstance().PHONE_CARD_NO);
        bundle.putString("orderNo", req.getReqsysno_id());
        bundle.putString("cardId", req.getCardid());
        jumpActivity(SuctionCardStepSixActivity.class, bundle);
        finish();
    }

    /**
     * Writes the load on the API 28 channel. The write command carries mac21's reload time and
     * MAC2, and the first eight hex characters of its reply are kept as TAC. A balance read after
     * it goes into the confirm data. The record write that follows is best-effort: a failure there
     * is only logged, and getUpOk2 still runs. A failure in the write or the balance read posts
     * event 12 and skips getUpOk2.
     */
    private void writeCard9() {
        // A null mac21 or confirm object means getMAC2 never prepared this write, so the user is
        // asked to tap again.
        if (mac21 == null || stCardRechargeConfirm == null) {
            LogUtils.e("写卡入参为空map=null");
            EventBus.getDefault().post(new RechargeEvent("3.5"));
            return;
        }
        byte[] response;
        String balance;
        String beforeBalance = beforMoney;
        try {
            LogUtils.e("开始写卡");
            String command_1 = String.format("805200000B%1$s%2$s", mac21.getSysDateTime(), mac21.getMac2());
            LogUtils.e("写卡指令为:" + command_1);
            response = SEServiceManager.transmit(CplcUtils.hexStringToBytes(command_1));
            String tac = TransportUtils.bytesToHexString(response).substring(0, 8);

            LogUtils.e("写卡成功,tac=" + tac);
            LogUtils.e("读取写卡余额，校验余额是否增加");
            response = SEServiceManager.transmit(CplcUtils.hexStringToBytes("805C000204"));
            balance = QZDUtils.toBalance(response);
            LogUtils.e("读余额响应=" + CplcUtils.bytesToHexString(response) + "余额=" + balance + "元");
            stCardRechargeConfirm.setNfctac(tac);
            stCardRechargeConfirm.setNfccardbal(balance);
            ContentManager.getInstance().setStCardRechargeConfirm(stCardRechargeConfirm);
            try {
                //写卡记录
                LogUtils.e("-----------写入充值记录");
                String pin = QZDUtils.makeRldPin(cardNo);
                LogUtils.e("-----------校验pin");
                SEServiceManager.transmit(CplcUtils.hexStringToBytes(String.format("0020000106%1$s", pin)));
                LogUtils.e("读取写卡后余额");
                String afterMoney = QZDUtils.toBalance(SEServiceManager.transmit(CplcUtils.hexStringToBytes("805C000204")));
                LogUtils.e("读取写卡后余额:" + afterMoney);
                // An unchanged balance compared with beforMoney only shows a toast; it does not
                // stop the record write or the confirm.
                if (beforeBalance.equals(afterMoney)) {
                    ToastUtil.showShort(this, "余额没增加，充值失败");
                } else {
                    QdtApplication.getInstance().PHONE_MONEY = MoneyUtils.fen2Yuan(afterMoney);
                }
                // Record fields in order: the counter, the reload amount as eight hex characters,
                // the same fixed string used in the MAC1 command, the reload time, the first eight
                // hex characters of the balance reply read right after the write, and the TAC.
                String command = String.format("00E200D01F%1$s000000%2$s02%3$s%4$s%5$s%6$s", cardSeq, StringUtil.LPad0(DataSwitch.Dec2Hex(cardReloadBal), 8),
                        "100000050001",
                        mac21.getSysDateTime(), TransportUtils.bytesToHexString(response).substring(0, 8), tac);

                LogUtils.e("开始.写入充值记录");
                SEServiceManager.transmit(CplcUtils.hexStringToBytes(command));
                LogUtils.e("写入充值记录成功");
            } catch (Exception e) {
                LogUtils.e("充值记录写失败,不必理会,写卡是成功的");
                dismissProgressDialog();
                e.printStackTrace();
            }
            getUpOk2(balance);
        } catch (Exception e) {
            EventBus.getDefault().post(new RechargeEvent("12", "写卡失败,请稍后再试"));
            LogUtils.e("openChannel异常：" + e.getMessage());
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "SEServiceManager写卡失败,请稍后再试" + e.getMessage()));
            e.printStackTrace();
            dismissProgressDialog();
        }
        // The channel is closed on every outcome, including success, where getUpOk2 has already
        // called finish.
        if (SEServiceManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SEServiceManager.shutdownSeService();
        }
    }

    /**
     * Pre-API-28 twin of writeCard9 on the JAR channel, with the same write, best-effort record
     * and confirm steps. It has no guard on mac21 or the confirm object, so it relies on getMAC2
     * having created both. A null there throws inside the outer try and becomes event 12.
     */
    private void writeCard() {
        byte[] Rsp2 = new byte[]{};
        String beforeBalance = beforMoney;
        String balance;
        try {
            LogUtils.e("开始写卡");
            String command_1 = String.format("805200000B%1$s%2$s", mac21.getSysDateTime(), mac21.getMac2());
            LogUtils.e("写卡指令为:" + command_1);
            Rsp2 = SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes(command_1));
            String tac = TransportUtils.bytesToHexString(Rsp2).substring(0, 8);
            LogUtils.e("写卡成功,tac=" + tac);
            LogUtils.e("读取写卡余额，校验余额是否增加");
            Rsp2 = SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("805C000204"));
            balance = QZDUtils.toBalance(Rsp2);
            LogUtils.e("读余额响应=" + CplcUtils.bytesToHexString(Rsp2) + "余额=" + balance + "元");
            stCardRechargeConfirm.setNfctac(tac);
            stCardRechargeConfirm.setNfccardbal(balance);
            ContentManager.getInstance().setStCardRechargeConfirm(stCardRechargeConfirm);

            try {
                //写卡记录
                LogUtils.e("-----------写入充值记录");
                String pin = QZDUtils.makeRldPin(cardNo);
                LogUtils.e("-----------校验pin");
                SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes(String.format("0020000106%1$s", pin)));
                LogUtils.e("读取写卡后余额");
                String afterMoney = QZDUtils.toBalance(SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes("805C000204")));
                LogUtils.e("读取写卡后余额:" + afterMoney);
                if (beforeBalance.equals(afterMoney)) {
                    ToastUtil.showShort(this, "余额没增加，充值失败");
                } else {
                    QdtApplication.getInstance().PHONE_MONEY = MoneyUtils.fen2Yuan(afterMoney);
                }
                String command = String.format("00E200D01F%1$s000000%2$s02%3$s%4$s%5$s%6$s", cardSeq, StringUtil.LPad0(DataSwitch.Dec2Hex(cardReloadBal), 8),
                        "100000050001",
                        mac21.getSysDateTime(), TransportUtils.bytesToHexString(Rsp2).substring(0, 8), tac);

                LogUtils.e("开始.写入充值记录");
                SEServiceManagerJAR.transmit(CplcUtils.hexStringToBytes(command));
                LogUtils.e("写入充值记录成功");
            } catch (Exception e) {
                LogUtils.e("充值记录写失败,不必理会,写卡是成功的");
                dismissProgressDialog();
                e.printStackTrace();
            }
            getUpOk2(balance);
        } catch (Exception e) {
            EventBus.getDefault().post(new RechargeEvent("12", "写卡失败,请稍后再试"));
            LogUtils.e("openChannel异常：" + e.getMessage());
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "SEServiceManagerJAR写卡失败,请稍后再试" + e.getMessage()));
            e.printStackTrace();
            dismissProgressDialog();
        }
        if (SEServiceManagerJAR != null) {
            SEServiceManagerJAR.shutdownSeService();
        }
    }


    /**
     * Entry to the wallet-service route. The chain continues from getSigncode's success into
     * thirdParty1 and then attemptToBindService.
     */
    private void HWRecharge() {
        getSigncode();
    }

    private void getSigncode() {
        // cardNo is derived from req here rather than from an APDU read, because this route never
        // opens a secure-element channel.
        cardNo = CardNoUtils.getCardNo(req.getNfccardid());
        WFCOrderDataRequest requestData = new WFCOrderDataRequest();
        requestData.setPhoneNumber(ContentManager.getInstance().getUserInfo().getCalling());
        requestData.setOrderNo(req.getReqsysno_id());
        requestData.setCzFee(req.getCardbal());
        requestData.setSourceChnl(Constants.isQdt() ? "Huawei_QingDao" : Constants.XQ_SOURCE_CHANNEL);
        requestData.setCardNo(cardNo);
        requestData.setLocTransDate(DateUtil.getCurrentDate3());
        // currentTime is kept in a field so that thirdParty1 sends exactly this time, while the
        // date is fetched again there.
        currentTime = DateUtil.getCurrentTime2();
        requestData.setLocTransTime(currentTime);
        requestData.setOrderType("1");
        Gson gson = new Gson();
        String hwDataJSON = gson.toJson(requestData);
        UnifiedNetworkService.getInstance().getSignCode(new BaseHttpObserver<BaseResBean<SignInfo>>() {
            @Override
            public void onSuccess(BaseResBean<SignInfo> info) {
                signcode = info.getResult().signCode;
                LogUtil.i(TAG, "秘钥数据得到响应");
                // An empty or HTML sign code ends the flow with only the dialog dismissed. No
                // event is posted, so the prompt is left unchanged.
                if (StringUtil.isEmpty(signcode) || signcode.startsWith("<html>")) {
                    dismissProgressDialog();
                } else {
                    thirdParty1();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtil.i(TAG, "getSigncode,onFailure==", s);
                if (TextUtils.isEmpty(s)) {
                    s = "网络异常,请稍后重试!";
                }
                EventBus.getDefault().post(new RechargeEvent("12", s));
                dismissProgressDialog();
            }
        }, hwDataJSON);
        CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "申请华为密钥：getSigncode"));
    }


    /**
     * Posts the order with the sign code to the WFC_IP thirdParty endpoint through its own OkHttp
     * client, which retries on connection failure and bypasses any system proxy. OkHttp calls back
     * on a background thread, so UI work and the service binding are moved over with
     * runOnUiThread. Response code "000000" or "3" continues to attemptToBindService; any other
     * code posts event 12 with the server's description.
     */
    private void thirdParty1() {
        final OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
                .build();

        WFCOrderDataRequest requestData = new WFCOrderDataRequest();
        requestData.setSigncode(signcode);
        requestData.setPhoneNumber(ContentManager.getInstance().getUserInfo().getCalling());
        requestData.setOrderNo(req.getReqsysno_id());
        requestData.setCzFee(req.getCardbal());
        requestData.setSourceChnl(Constants.isQdt() ? "Huawei_QingDao" : Constants.XQ_SOURCE_CHANNEL);
        requestData.setCardNo(cardNo);
        requestData.setLocTransDate(DateUtil.getCurrentDate3());
        requestData.setLocTransTime(currentTime);
        requestData.setOrderType("1");

        // Pretty printing and disabled HTML escaping change only the JSON text: characters such as
        // = or < stay unescaped in the body.
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        String hwDataJSON = gson.toJson(requestData);
        LogUtils.e("传给微付充订单数据请求" + hwDataJSON);
        LogUtils.e("传给微付充订单数据请求url=" + Constants.WFC_IP + "/sptsm/thirdParty");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), hwDataJSON);
        final Request request = new Request.Builder()
                .url(Constants.WFC_IP + "/sptsm/thirdParty")
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(mAct, "网络异常,请稍后重试!");
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.e("微付充订单数据得到响应" + body);
                if (StringUtil.isEmpty(body) || body.startsWith("<html>")) {
                    dismissProgressDialog();
                    ToastUtil.showShort(mAct, body);
                } else {
                    Gson gson = new Gson();
                    final WFCResponse res = gson.fromJson(body, WFCResponse.class);
                    if ("000000".equals(res.getResponsecode()) || "3".equals(res.getResponsecode())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e("service attemptToBindService");
                                attemptToBindService();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                EventBus.getDefault().post(new RechargeEvent("12", res.getResponsedesc()));
                            }
                        });
                    }
                }
            }
        });
        CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "申请微付充订单：thirdParty1"));
    }


    /**
     * True from a successful connection until the unbind in the worker thread,
     * onServiceDisconnected or onDestroy. Checking it keeps unbindService from running twice.
     */
    private boolean mBound = false;
    private IHwTransitOpenService hwTransitOpenService;
    /**
     * Drives the service step. Once connected it sends the recharge for req's order number, reads
     * the card balance back and, on result code "0", moves to step six the way getUpOk2 does for
     * the OMAPI route.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.e("service connected");
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "已建立连接：attemptToBindService"));
            mBound = true;
            hwTransitOpenService = IHwTransitOpenService.Stub.asInterface(service);
            // Parameters for the service's recharge call; the Qdt build identifies itself with
            // spID and other builds with appID.
            final Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("issuerID", Constants.HW_ISSUEID);
            if (Constants.isQdt()) {
                paramsMap.put("spID", "YOUR_HW_SP_ID");
            } else {
                paramsMap.put("appID", "YOUR_HW_APP_ID");
            }
            paramsMap.put("operation", "1");
            paramsMap.put("retry", "0");
            paramsMap.put("orderNo", req.getReqsysno_id());
            // Binder calls block until the wallet service returns, so the recharge and the balance
            // query run on a new thread and only the result handling goes back to the UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        long start = System.currentTimeMillis();
                        LogUtils.e("=========start recharge==orderNo==========" + GsonUtils.toJson(paramsMap));
                        String ret = hwTransitOpenService.recharge(paramsMap);
                        long end = System.currentTimeMillis();
                        LogUtils.e("recharge take time : " + (end - start) + " ms");
                        LogUtils.e("recharge Result : " + ret);
                        String cardInfo = hwTransitOpenService.queryTrafficCardInfo(Constants.HW_ISSUEID, 15);
                        LogUtils.e("=========余额==========" + cardInfo);
                        final HWReadCardInfoResponse response = new Gson().fromJson(cardInfo, HWReadCardInfoResponse.class);
                        final HWRechargeResponse response2 = new Gson().fromJson(ret, HWRechargeResponse.class);
                        mAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Result code "0" is the only success. The queried balance is
                                // saved as PHONE_MONEY unchanged and converted to fen for step
                                // six.
                                if ("0".equals(response2.getResultCd())) {
                                    String balance = response.getData().getBalance();
                                    ToastUtil.showLong(mAct, "充值成功");
                                    QdtApplication.getInstance().PHONE_MONEY = balance;
                                    EventBus.getDefault().post(new RechargeEvent("7"));
                                    Bundle bundle = new Bundle();
                                    bundle.putString("balance", MoneyUtils.yuan2Fen(balance));
                                    bundle.putString("orderTime", req.getTxndate() + req.getTxntime());
                                    bundle.putString("nfcCardNo", CardNoUtils.getCardNo(req.getNfccardid()));
                                    bundle.putString("orderNo", req.getReqsysno_id());
                                    bundle.putString("cardId", req.getCardid());
                                    jumpActivity(SuctionCardStepSixActivity.class, bundle);
                                    finish();
                                } else {
                                    CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "已建立连接：attemptToBindService 充值失败"));
                                    EventBus.getDefault().post(new RechargeEvent("12", "充值失败,请稍后再试"));
                                }
                            }
                        });
                    } catch (final Exception e) {
                        // A failure in either call, or in parsing their JSON, ends as event 12.
                        // The finally block dismisses the progress dialog on every outcome.
                        EventBus.getDefault().post(new RechargeEvent("12", "读卡失败,请稍后再试"));
                        e.printStackTrace();
                        LogUtils.e("写卡读卡异常" + e.getMessage());
                        CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "已建立连接：attemptToBindService 写卡读卡异常"));
                    } finally {
                        dismissProgressDialog();
                    }
                    // The service is unbound after each attempt, so the next attempt must bind
                    // again through attemptToBindService.
                    if (mBound) {
                        LogUtils.e("service unbindService");
                        if (mServiceConnection != null) {
                            unbindService(mServiceConnection);
                        }
                        mBound = false;
                    }
                }
            }.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            dismissProgressDialog();
            LogUtils.e("service disconnected");
            hwTransitOpenService = null;
            mBound = false;
        }
    };



    /**
     * Binds by action and explicit package to the wallet's transit service. BIND_AUTO_CREATE
     * starts it if needed, and the work continues in mServiceConnection.onServiceConnected.
     */
    private void attemptToBindService() {
        Intent intent1 = new Intent();
        intent1.setAction("com.huawei.nfc.action.TRANSIT_OPEN_SERVICE");
        intent1.setPackage("com.huawei.wallet");
        bindService(intent1, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Every error dialog shown through event 12 ends the screen when acknowledged.
     */
    private void dialogUtils(String msg) {
        DialogUtil.show1BtnNew(this, "温馨提示", msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Back asks before leaving. Confirming posts "success", which onRechargeEvent here ignores so
     * only other subscribers react, and then closes the screen.
     */
    @Override
    public void onBackPressed() {
        DialogUtil.show2BtnNew(this, "写卡未完成，是否退出？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("通知订单界面进行刷新");
                EventBus.getDefault().post(new RechargeEvent("success"));
                finish();
            }
        });
    }

    /**
     * Unregisters from EventBus and clears the write time, card counter and trade id caches in
     * ContentManager. It then releases whichever secure-element connection or service binding is
     * still open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ContentManager.getInstance().setWriteTimeCache(null);
        ContentManager.getInstance().setCardSeqCache(null);
        ContentManager.getInstance().setTradeIdCache(null);
        if (SEServiceManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SEServiceManager.shutdownSeService();
        }
        if (SEServiceManagerJAR != null) {
            SEServiceManagerJAR.shutdownSeService();
        }
        if (mBound) {
            LogUtils.e("service unbindService");
            if (mServiceConnection != null) {
                unbindService(mServiceConnection);
            }
            mBound = false;
        }
    }
}
