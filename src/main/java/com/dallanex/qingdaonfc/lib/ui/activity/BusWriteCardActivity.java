/*
 * Runs one NFC card write (a top-up or a card-type update) for a single order, with the order's
 * details taken from the launching intent's extras. getData copies the extras into fields, and
 * initData packs them into a WriteCard. Each card touch, while flag allows it and the network is
 * up, passes that WriteCard to the NfcWorkHelper method chosen by cardType. Progress arrives as
 * RechargeEvent posts over EventBus and moves the progress bar, the prompt text and flag. The
 * final ApduResponse reaches onNfcGetData, which works out the new balance and either posts
 * NativeToRnReply events or navigates away. The EventBus registration in initData is paired with
 * unregister in onDestroy, which also clears three ContentManager caches.
 */
package com.dallanex.qingdaonfc.lib.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.dallanex.qingdaonfc.lib.MainActivity;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.apdu.NfcSubscriber;
import com.dallanex.qingdaonfc.lib.apdu.NfcWorkHelper;
import com.dallanex.qingdaonfc.lib.apdu.tech.ApduResponse;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcRechargeResponse;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.http.model.WriteCard;
import com.dallanex.qingdaonfc.lib.improve.rn.bean.NativeToRnReply;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.ui.activity.base.NfcBaseBusiActivity;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.DialogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;
import com.dallanex.qingdaonfc.lib.utils.NetUtil;
import com.dallanex.qingdaonfc.lib.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cardType constants pick both the NfcWorkHelper write method in onCardTouch and the success
 * branch in onNfcGetData.
 */
public class BusWriteCardActivity extends NfcBaseBusiActivity {

    //半价卡
    public static final int HALF_CARD_TYPE = 5;
    //免费卡
    public static final int FREE_CARD_TYPE = 1;
    /**
     * With cardType 6, onCardTouch calls writeStudentUpdateCard, and a success posts a
     * NativeToRnReply with code 200.
     */
    public static final int STUDENT_CARD_UPDATE_TYPE = 6;
    /**
     * With cardType 7, onCardTouch calls writeNormalPriceCard. Any cardType not listed here,
     * including the 0 that getInt returns for a missing key, falls through to the generic
     * recharge.
     */
    public static final  int TYPE_NORMAL_CARD =7;

    /**
     * Filled by getData under different extra keys, for example cardid from "cardno" and endTime
     * from "endDate". On success amt and yue go through Integer.valueOf, so there they must be
     * plain decimal integer strings.
     */
    private String cardid, orderId, txnType, amt, yue, cardKind, ats, cardSeq, writeTime,tradeId,endTime;

    /**
     * Read with getInt, so it is 0 when the extra is absent, which selects the generic recharge
     * path.
     */
    private int cardType;

    private String apdu;
    //是否允许贴卡开始写卡
    private boolean flag = true;

    private SeekBar pbRechargeProgress1;
    private TextView tvCardPrompt;

    private WriteCard info;
    /**
     * Makes the first onNfcError call return without touching the UI.
     */
    private boolean firstCome = true;
    /**
     * Set false after a specific message is shown, so that the next onNfcError clears it and
     * returns instead of overwriting that message with the generic no-card prompt.
     */
    private boolean modifyWords = true;//避免走onNfcError的时候修改文字

    @Override
    protected void setView() {
        setContentView(R.layout.activity_wirtecard1);
        setBackTitleBar(getResources().getString(R.string.nfc_write_card));
        titleBar.setCenterTitleTextSize(16);
        // The SeekBar is used only as a progress display, through setProgress.
        pbRechargeProgress1 = (SeekBar) findViewById(R.id.progressbar);
        tvCardPrompt = (TextView) findViewById(R.id.txt_tips);
    }

    @Override
    protected void initData() {
        // Needed so onRechargeEvent receives progress posts; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Must run before the WriteCard is built, because every setter below reads a field that
        // getData fills.
        getData();
        info = new WriteCard();
        info.setCardId(cardid);

        info.setMoney(amt);

        info.setTxnType(txnType);
        info.setOrderId(orderId);

        info.setCalling(ContentManager.getInstance().getUserInfo().getCalling());
        info.setImei(MobileInfoUtils.getImei(this));

        info.setYue(yue);
        info.setCardSeq(cardSeq);
        info.setWriteTime(writeTime);
        info.setTradeId(tradeId);
        info.setApdu(apdu);
        info.setCardKind(cardKind);
        info.setAts(ats);
        info.setEndDate(endTime);
    }

    @Override
    protected void clickBack() {
        // Confirming the exit posts RechargeEvent("success") so the order screen refreshes. This
        // activity also receives that event, but "success" matches no case in onRechargeEvent.
        DialogUtil.show2BtnNew(BusWriteCardActivity.this, "写卡未完成，是否退出？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("通知订单界面进行刷新");
                EventBus.getDefault().post(new RechargeEvent("success"));
                finish();
            }
        });
    }

    @Override
    protected void onCardTouch() {
        LogUtils.e("onCardTouch");
        // While flag is false, touches are ignored, so a write already in progress is not
        // restarted.
        if (flag) {
            LogUtils.e("----贴卡----");
            // With no network no write starts; a one-button alert is shown instead.
            if (NetUtil.isNetWorkAvailable(this)) {
                if (info.getCardId() == null) {
                    finish();
                }
                // Example: cardType 5 calls writeHalfCard, while cardType 0 calls recharge, the
                // only call that also takes the activity itself.
                if (cardType == HALF_CARD_TYPE) {
                    NfcWorkHelper.writeHalfCard(info, mApduExecutor, new NfcSubscriber<ApduResponse>(this));
                } else if (cardType == FREE_CARD_TYPE) {
                    NfcWorkHelper.writeFreeCard(info, mApduExecutor, new NfcSubscriber<ApduResponse>(this));
                } else if (cardType == STUDENT_CARD_UPDATE_TYPE) {
                    NfcWorkHelper.writeStudentUpdateCard(info, mApduExecutor, new NfcSubscriber<ApduResponse>(this));
                } else if (cardType == TYPE_NORMAL_CARD) {
                    NfcWorkHelper.writeNormalPriceCard(info, mApduExecutor, new NfcSubscriber<ApduResponse>(this));
                } else {
                    NfcWorkHelper.recharge(this, info, mApduExecutor, new NfcSubscriber<ApduResponse>(this));
                }
            } else {
                // isShow stops repeated touches from stacking alerts; the alert's button resets
                // it.
                if (isShow){
                    return;
                }
                DialogUtil.alertOneButtonNew(this, "温馨提示", "网络不可用，请检查网络配置后重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isShow = false;

                    }
                },false);
                isShow = true;
            }

        }
    }

    /*充值完成，获取接口充值结果*/
    @Override
    public void onNfcGetData(ApduResponse response) {
        super.onNfcGetData(response);
        // Only an NfcRechargeResponse is handled here; other response types get only the base
        // class handling.
        if (response instanceof NfcRechargeResponse) {
            NfcRechargeResponse info = (NfcRechargeResponse) response;
            if (info.isOk()) {
                NfcRechargeResponse.SuccessInfo successInfo = info.getInfo();
                String balance;
                Bundle bundle = new Bundle();

                // When no balance came in the extras, the value cached in ContentManager is used.
                if (TextUtils.isEmpty(yue)) {
                    yue = ContentManager.getInstance().getBlance();
                }
                int newCount;
                // If the response has no balance, the new balance is amt plus yue, for example
                // "500" + "1200" gives 1700. Otherwise the balance returned in the response is
                // parsed and used as it is.
                if (TextUtils.isEmpty(successInfo.getBalance())) {
                    LogUtils.e("--------------正常充值情况");
                    newCount = Integer.valueOf(amt) + Integer.valueOf(yue);
                    balance = String.valueOf(newCount);
                } else {
                    LogUtils.e("--------------卡计数器值加1,写卡时间相同情况");
                    newCount = Integer.parseInt(successInfo.getBalance());
                    balance = String.valueOf(newCount);
                }
                // The free card always shows "200" in the bundle, but newCount keeps the computed
                // value that sendEventToRN sends below.
                if (cardType == FREE_CARD_TYPE) {
                    balance = "200";
                }
                bundle.putString("balance", balance);
                bundle.putString("cardid", successInfo.getCardid());
                bundle.putString("cardNo", CardNoUtils.getCardNo(successInfo.getCardid()));
                bundle.putString("data", successInfo.getData());
                bundle.putString("orderid", successInfo.getOrderid());
                bundle.putString("paytype", successInfo.getPaytype());
                bundle.putString("cardInfoResult", GsonUtils.toJson(successInfo));
                bundle.putString("routeName", "WriteCardSuccessPage");
                LogUtils.e("这里是返回true时候跳转");
                // A free card only shows a toast. Half-price, student-update and normal cards post
                // a code-200 NativeToRnReply carrying the params as JSON in msg. Any other type
                // opens MainActivity when Constants.isQdt() holds, otherwise the routed page, and
                // the bundle is used only in those last two branches.
                if (cardType == FREE_CARD_TYPE) { //免费卡直接提示充值成功
                    ToastUtil.showShort(this, "充值成功");
                } else if (cardType == HALF_CARD_TYPE) {
                    //半价卡走该流程
                    Map<String, String> params = new HashMap<>();
                    params.put("cardid", successInfo.getCardid());
                    params.put("balance", cardType == FREE_CARD_TYPE ? "200" : String.valueOf(newCount));
                    params.put("seriaNo", successInfo.getOrderid());
                    params.put("cardNo", CardNoUtils.getCardNo(successInfo.getCardid()));
                    params.put("time", DateUtil.getCurrentDate2());
                    NativeToRnReply rnReply = new NativeToRnReply(200, String.valueOf(newCount));
                    rnReply.msg = GsonUtils.toJson(params);
                    EventBus.getDefault().post(rnReply);
                } else if (cardType == STUDENT_CARD_UPDATE_TYPE || cardType == TYPE_NORMAL_CARD) {

                    Map<String, String> params = new HashMap<>();
                    params.put("cardid", successInfo.getCardid());
                    params.put("balance", String.valueOf(newCount));
                    params.put("seriaNo", successInfo.getOrderid());
                    params.put("cardNo", CardNoUtils.getCardNo(successInfo.getCardid()));
                    params.put("time", DateUtil.getCurrentDate2());
                    NativeToRnReply rnReply = new NativeToRnReply(200, String.valueOf(newCount));
                    rnReply.msg = GsonUtils.toJson(params);
                    EventBus.getDefault().post(rnReply);
                } else if (Constants.isQdt()) {
                    jumpActivity(MainActivity.class, bundle);
                } else {
                    ARouterUtils.navigation("/ReactNative/QDTHomeActivity",bundle);
                }
                Log.i("onNfcGetData", newCount + "");
                // Every success path also posts a code-100 reply and finishes, so the half,
                // student and normal branches emit two replies, first 200 and then 100.
                sendEventToRN(String.valueOf(newCount));
                finish();
            } else {
                // Failure codes: 0 shows a dialog that closes the screen and blocks touches; 1
                // does nothing; 2 blocks; 3 resets progress and allows a retry; 4 resets and
                // blocks; 5 allows a retry; 6 allows a retry and shows the incompatible-phone
                // prompt.
                int code = info.getCode();
                switch (code) {
                    case 0:
                        tvCardPrompt.setText("交易异常，请联系客服人员");
                        DialogUtil.show1BtnNew(BusWriteCardActivity.this, "交易异常，请联系客服人员", new View.OnClickListener() {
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
                    case 1:

                        break;
                    case 2:
                        flag = false;
                        break;
                    case 3:
                        pbRechargeProgress1.setProgress(0);
                        flag = true;
                        break;
                    case 4:
                        pbRechargeProgress1.setProgress(0);
                        flag = false;
                        break;
                    case 5:
                        flag = true;
                        break;
                    case 6:
                        flag = true;
                        pbRechargeProgress1.setProgress(0);
                        tvCardPrompt.setText("您的手机不兼容该卡片，请换手机进行补充值。");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onNfcError(int errorCode, String tips) {
        LogUtils.e("onNfcError");
        super.onNfcError(errorCode, tips);
        // Skips UI updates once the activity is closing.
        if (!isFinishing()) {
            LogUtils.e("errorCode=" + errorCode);

            if (firstCome) {
                firstCome = false;
                return;
            }
            // Consumes one suppression set by onRechargeEvent and leaves the specific message on
            // screen.
            if (!modifyWords) {
                modifyWords = true;
                return;
            }
            pbRechargeProgress1.setProgress(0);
            tvCardPrompt.setText("未检测到卡片，请贴卡重试");
        }
    }

    @Override
    public void onBackPressed() {
        // Same confirm-and-refresh dialog as clickBack, so the system back key and the title-bar
        // back button behave alike.
        DialogUtil.show2BtnNew(BusWriteCardActivity.this, "写卡未完成，是否退出？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("通知订单界面进行刷新");
                EventBus.getDefault().post(new RechargeEvent("success"));
                finish();
            }
        });
    }

    @Override
    protected Class setIntentPage() {
        // Returns the runtime class, so a subclass would report itself.
        return this.getClass();
    }

    @Override
    public void onNfcFinish() {
        LogUtils.e("onNfcFinish");
        super.onNfcFinish();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view updates below run on the
     * UI thread whichever thread posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeEvent(RechargeEvent event) {
        //订阅了一个事件，然后该方法处理订阅的事件
        //它是通过反射实现的。所在该方法的名字可以随便取自己喜欢的，但是传递进去的形参的类型一定要和发射发布的实参类型一致，事件才会被正常的订阅。
        System.out.println(Thread.currentThread().getName());
        LogUtils.e("EventBus:----------------" + event.num);
        // num is a string step code. Steps "1" to "7" move the progress to 15, 20, 30, 50, 75, 85
        // and 100, and an empty msg falls back to the default writing prompt.
        switch (event.num) {
            case "0"://网络Error
                LogUtils.e("EventBus:-------0---------" + event.num);
                flag = true;
                pbRechargeProgress1.setProgress(0);
                modifyWords = false;
                tvCardPrompt.setText("网络异常,请稍后重试!");
                break;
            case "1":
                LogUtils.e("EventBus:--------1--------" + event.num);
                pbRechargeProgress1.setProgress(15);
                tvCardPrompt.setText(TextUtils.isEmpty(event.msg) ? "写卡中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…" : event.msg);
                break;
            case "2":

                LogUtils.e("EventBus:--------2--------" + event.num);
                // From this step on, further touches are ignored until something sets flag back to
                // true.
                flag = false;
                pbRechargeProgress1.setProgress(20);
                tvCardPrompt.setText(TextUtils.isEmpty(event.msg) ? "写卡中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…" : event.msg);
                break;
            case "3":

                LogUtils.e("EventBus:-------3---------" + event.num);
                pbRechargeProgress1.setProgress(30);
                tvCardPrompt.setText(TextUtils.isEmpty(event.msg) ? "写卡中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…" : event.msg);
                break;
            // Unlike "8", this keeps the progress at 20 instead of 0, and it suppresses the next
            // onNfcError text change.
            case "3.5":
                LogUtils.e("EventBus:-------3.5---------" + event.num);
                pbRechargeProgress1.setProgress(20);
                modifyWords = false;
                tvCardPrompt.setText("未检测到卡片，请贴卡重试");
                break;
            case "3.8":
                LogUtils.e("EventBus:-------3.5---------" + event.num);
                pbRechargeProgress1.setProgress(20);
                modifyWords = false;
                tvCardPrompt.setText("卡片不一致，请使用正确的卡片进行充值");

                break;
            case "4":
                LogUtils.e("EventBus:----------------" + event.num);
                pbRechargeProgress1.setProgress(50);
                tvCardPrompt.setText(TextUtils.isEmpty(event.msg) ? "写卡中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…" : event.msg);
                break;
            case "5":
                pbRechargeProgress1.setProgress(75);
                tvCardPrompt.setText(TextUtils.isEmpty(event.msg) ? "写卡中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…" : event.msg);
                break;
            case "6":
                // Blocks touches again near the end of the write.
                flag = false;
                pbRechargeProgress1.setProgress(85);
                tvCardPrompt.setText(TextUtils.isEmpty(event.msg) ? "写卡中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…" : event.msg);
                break;
            case "7":
                pbRechargeProgress1.setProgress(100);
                tvCardPrompt.setText(TextUtils.isEmpty(event.msg) ? "充值成功" : event.msg);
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
                modifyWords = false;
                tvCardPrompt.setText("卡片不一致，请使用正确的卡片进行充值");
                pbRechargeProgress1.setProgress(0);
                break;
            case "11":
                modifyWords = false;
                tvCardPrompt.setText("写卡失败，请贴卡重试");
                pbRechargeProgress1.setProgress(0);
                break;
            // Shows a dialog whose button closes the screen, then posts "success" for the order
            // list; this subscriber receives that post too and ignores it.
            case "12":
                modifyWords = false;
                String msg = event.msg;
                if (msg == null || msg.length() == 0) {
                        dialogUtils("网络异常,请稍后重试!");
                } else {
                    dialogUtils(msg);
                }
                EventBus.getDefault().post(new RechargeEvent("success"));
                break;
            case "13":
                modifyWords = false;
                pbRechargeProgress1.setProgress(0);
                tvCardPrompt.setText("卡片已经发生交易改变，不能写卡");
                break;
            // Re-enables onCardTouch without changing the display.
            case "can_touch":
                flag = true;

                break;
            case "card_error":
              // The dialog closes the activity, and flag stays false so no new write can start
              // meanwhile.
              DialogUtil.show1BtnNew(this, "您的卡片异常，请联系客服", new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      finish();
                  }
              });
                flag = false;
                break;
            default:
                break;
        }
    }

    private void getData() {
        // With no extras, every field stays null and cardType stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cardid = extras.getString("cardno");
            // A missing "cardno" closes the activity, though the remaining extras are still read.
            if (cardid == null) {
                finish();
            }
            orderId = extras.getString("orderId");
            amt = extras.getString("amt");
            txnType = extras.getString("txnType");
            yue = extras.getString("yue");

            cardType = extras.getInt("cardType");
            apdu = extras.getString("apdu");
            cardKind = extras.getString("cardKind");
            ats = extras.getString("ats");
            endTime = extras.getString("endDate");

            cardSeq = extras.getString("card_seq");
            writeTime = extras.getString("write_time");
            tradeId = extras.getString("trade_id");
        }
    }

    /**
     * Shows a one-button notice whose button closes the activity.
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
     * Code 100 carries the new balance; onNfcGetData posts it on every success path.
     */
    private void sendEventToRN(String balance) {
        EventBus.getDefault().post(new NativeToRnReply(100, balance));
    }

    /**
     * Read and set only in onCardTouch and its alert callback.
     */
    private boolean isShow = false;


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clears the write-time, card-sequence and trade-id values held by the shared
        // ContentManager instance before the activity is destroyed.
        ContentManager.getInstance().setWriteTimeCache(null);
        ContentManager.getInstance().setCardSeqCache(null);
        ContentManager.getInstance().setTradeIdCache(null);
        super.onDestroy();
    }
}
