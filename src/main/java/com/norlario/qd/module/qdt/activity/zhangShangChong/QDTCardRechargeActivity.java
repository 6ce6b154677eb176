/*
 * Drives one card over an already connected ZSCBleBusiness device: initView registers a broadcast
 * receiver and EventBus and sends B3, and each device reply returns as a broadcast whose action
 * picks the next step. The B3 reply fills mBalance and triggers B7, whose reply fills the card
 * number and loads pending orders. Paying goes to PayActivity and onResume reloads pending orders;
 * loading into the card runs startTopUp, the topup.info broadcast, getCardRechargeMac, the B5
 * write, the mac2 broadcast and topUpResult in order, with mOrder and cardMacReq2 carrying state
 * between steps.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.activity.cardtopup.PayActivity;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.MessageEventInfo;
import com.norlario.qd.module.qdt.bean.OrderInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CardMacReq2;
import com.norlario.qd.module.qdt.bean.api2.CardMacRes2;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.business.ZSCBleBusiness;
import com.norlario.qd.module.qdt.business.ZSCOrderBusiness;
import com.norlario.qd.module.qdt.constant.CommonConstant;
import com.norlario.qd.module.qdt.constant.EventCode;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CardNoUtils;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.norlario.qd.module.qdt.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;

/**
 * 掌上充（扫码充 / 充电宝 / 随身充）卡片充值：读卡、选金额下单、待充值订单圈存
 * <p>
 * 读卡：B3 取余额，B7 取卡号、城市、卡类型。圈存：B4 初始化 → 服务端算 MAC2 → B5 写卡 → 确认。
 * 待充值订单页（QDTWaitRechargeOrderListActivity）选单后发 MessageEventInfo 100（选中订单）、6（开始圈存），
 * 本页回发 Integer 4011（关闭充值弹窗）、4012（圈存成功，关闭弹窗与列表）、4014（可疑交易）。
 */
public class QDTCardRechargeActivity extends BaseHeaderActivity {

    /**
     * 设备断开时是否退出本页；支付时（PayActivity）置为false，支付返回后恢复
     */
    public static boolean isQuit = true;

    /**
     * 卡余额上限（分）
     */
    private static final int MAX_BALANCE = 100000;

    @BindView(R2.id.recharge_card_num_tv)
    TextView mCardNum;
    @BindView(R2.id.card_type_tv)
    TextView mCardType;
    @BindView(R2.id.card_balance)
    TextView mCardBalence;
    @BindView(R2.id.qdt_recharge_btn)
    Button mRechargeBtn;
    @BindView(R2.id.card_waiting_recharge_tv)
    TextView cardWaitingRecharge;
    @BindView(R2.id.gv_recharge_grid)
    GridView gv_recharge_grid;
    @BindView(R2.id.current_can_recharge_amount)
    TextView current_can_recharge_amount;

    private ZSCBleBusiness mBleBusiness;
    private ZSCOrderBusiness mOrderBusiness;
    private RechargeAmountAdapter mAmountAdapter;
    private final List<RechargeAmountAdapter.QDRechargeItemBean> mAmounts = new ArrayList<>();
    /**
     * Chosen amount in yuan from the grid; -1 means nothing is chosen yet, which goRecharg
     * refuses.
     */
    private int mSelectAmount = -1;

    /**
     * 通道："10"(207) "11"(210) "12"(209)
     */
    private String type;
    private String deviceModel;
    private String mac;
    private String deviceName;

    /**
     * 卡信息：余额（分）、卡号、城市、卡类型
     */
    private int mBalance = -1;
    /**
     * Null until a B7 reply is parsed; onResume and goRecharg take a non-empty value as the sign
     * that the card has been read.
     */
    private String mCardNumStr;
    private String mCardCity;
    private String mCardTypeStr;

    /**
     * Pending orders from the last successful query; also the list handed to the pending-order
     * page.
     */
    private final ArrayList<OrderInfoList.OrderInfo> mWaitOrders = new ArrayList<>();
    /**
     * Set by event 100 and read by startTopUp and getCardRechargeMac, so event 100 must arrive
     * before event 6.
     */
    private OrderInfoList.OrderInfo mOrder;
    /**
     * Built in getCardRechargeMac, completed from the MAC2 reply and sent again as the
     * confirmation in topUpResult, so these steps must run in that order for one order at a time.
     */
    private CardMacReq2 cardMacReq2;
    /**
     * Same date and time as in cardMacReq2, reused inside the B5 command so card and request carry
     * one timestamp.
     */
    private String messageDateTime;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_card_recharge;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle("琴岛通充值");
        type = getIntent().getStringExtra("type");
        deviceModel = getIntent().getStringExtra("deviceModel");
        mac = getIntent().getStringExtra("mac");
        deviceName = getIntent().getStringExtra("deviceName");
        // Without a type extra the channel defaults to "10".
        if (TextUtils.isEmpty(type)) {
            type = "10";
        }
        mBleBusiness = ZSCBleBusiness.getInstance();
        mOrderBusiness = ZSCOrderBusiness.getInstance(this);
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Fixed choices in yuan; goRecharg converts them to fen.
        for (int value : new int[]{50, 100, 200, 500}) {
            mAmounts.add(new RechargeAmountAdapter.QDRechargeItemBean(value));
        }
        mAmountAdapter = new RechargeAmountAdapter(this, mAmounts);
        gv_recharge_grid.setAdapter(mAmountAdapter);
        gv_recharge_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records the choice; nothing is sent until goRecharg.
                mAmountAdapter.setSelect(position);
                mSelectAmount = mAmounts.get(position).getValue();
            }
        });
        cardWaitingRecharge.setVisibility(View.GONE);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.zsc.card.info.success");
        filter.addAction("action.zsc.card.info");
        filter.addAction("action.zsc.find.card.failed");
        filter.addAction("action.zsc.topup.info");
        filter.addAction("action.zsc.topup.mac2.info");
        filter.addAction("action.zsc.ble.connect.failed");
        // From API 33 a runtime receiver must state whether it is exported; with
        // RECEIVER_NOT_EXPORTED broadcasts from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Starts the read chain, which the receiver then carries on.
        readCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 支付返回后刷新待充值订单
        if (!TextUtils.isEmpty(mCardNumStr)) {
            queryWaitOrders();
        }
    }

    /**
     * 读卡：先查余额
     */
    private void readCard() {
        // Without a connection nothing is sent and no waiting dialog appears; otherwise the dialog
        // stays until a reply broadcast hides it.
        if (!mBleBusiness.isConnect()) {
            ToastUtils.showToast(this, "设备未连接");
            return;
        }
        showWaitingDialog("正在读卡");
        mBleBusiness.writeDate(type, "B3");
    }

    private void showCardAmount() {
        // Balance is in fen: 2350 shows as 23.50, and the room left is 100000 - 2350 = 97650 fen,
        // shown as 976 yuan because integer division drops the 50 fen; a balance above the cap
        // shows 0.
        mCardBalence.setText(CommUtils.formatFloat(mBalance * 0.01));
        int canRecharge = Math.max(0, MAX_BALANCE - mBalance);
        current_can_recharge_amount.setText("当前可充值金额：" + (canRecharge / 100) + "元");
    }

    /**
     * 待充值订单（已支付未圈存）
     */
    private void queryWaitOrders() {
        // The list is replaced, not merged, and a null result or null series clears it; a copy
        // goes on EventBus so an open pending-order page gets the new orders without sharing this
        // list.
        QDTModule.getInstance().queryOrderList("4,5", "0", mCardNumStr, new QDTWebCallBack<QDTBase<OrderInfoList>>() {
            @Override
            public void onSuccess(QDTBase<OrderInfoList> qdtAction) {
                mWaitOrders.clear();
                if (qdtAction.getResult() != null && qdtAction.getResult().getSerias() != null) {
                    mWaitOrders.addAll(qdtAction.getResult().getSerias());
                }
                if (mWaitOrders.size() > 0) {
                    cardWaitingRecharge.setVisibility(View.VISIBLE);
                    cardWaitingRecharge.setText("您有" + mWaitOrders.size() + "笔待充值订单，点击充值");
                    EventBus.getDefault().post(new ArrayList<>(mWaitOrders));
                } else {
                    cardWaitingRecharge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                // On failure the previous list and banner stay as they were.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 下单支付
     */
    void goRecharg() {
        // Card number and balance must both come from a read; if either is missing, a new read
        // starts and no order is made.
        if (TextUtils.isEmpty(mCardNumStr) || mBalance < 0) {
            ToastUtils.showShort("请先读取卡信息");
            readCard();
            return;
        }
        if (mSelectAmount <= 0) {
            ToastUtils.showShort("请选择充值金额");
            return;
        }
        // Example: choosing 200 gives 20000 fen, and with a balance of 85000 the sum 105000
        // exceeds the cap, so the order is refused. With CommonConstant.isTest the amount is
        // always 100 fen, whatever was chosen.
        int fenMoney = CommonConstant.isTest ? 100 : mSelectAmount * 100;
        if (mBalance + fenMoney > MAX_BALANCE) {
            ToastUtils.showShort("充值后卡内余额不能超过" + (MAX_BALANCE / 100) + "元");
            return;
        }
        // Only the order is prepared here; payment happens in PayActivity, and loading into the
        // card waits until the order shows up as pending after returning.
        OrderInfo info = new OrderInfo();
        info.setAmount(fenMoney);
        info.setCardId(mCardNumStr);
        info.setOrderType("0");
        info.setOrderSource("2");
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderInfo", info);
        intent.putExtra("isA51", true);
        startActivity(intent);
    }

    /**
     * 待充值订单列表
     */
    void goWaitingRecharge() {
        // With no pending orders the tap does nothing.
        if (mWaitOrders.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, QDTWaitRechargeOrderListActivity.class);
        intent.putExtra("mCardID", mCardNumStr);
        intent.putExtra("mIsCardTopup", true);
        intent.putExtra("mOrderInfoData", new ArrayList<>(mWaitOrders));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(MessageEventInfo eventInfo) {
        // Codes other than these three are ignored.
        switch (eventInfo.getEventCode()) {
            case 100: // 选中待充值订单
                mOrder = eventInfo.getOrderInfo();
                break;
            case 6: // 开始圈存
                startTopUp();
                break;
            case EventCode.EVENT_WAIRTE_RECHARGE_HOME: // 退款或申诉后刷新
                queryWaitOrders();
                break;
        }
    }

    /**
     * 圈存初始化
     */
    private void startTopUp() {
        // Both early exits post EVENT_DISMISS_DIALOG so the pending-order page closes its dialog;
        // otherwise the B4 initialisation goes through ZSCOrderBusiness with PayAmt parsed as an
        // int, and its reply is handled when action.zsc.topup.info arrives.
        if (mOrder == null || TextUtils.isEmpty(mOrder.getPayAmt())) {
            ToastUtils.showShort("订单信息有误");
            EventBus.getDefault().post(EventCode.EVENT_DISMISS_DIALOG);
            return;
        }
        if (!mBleBusiness.isConnect()) {
            ToastUtils.showShort("设备未连接");
            EventBus.getDefault().post(EventCode.EVENT_DISMISS_DIALOG);
            return;
        }
        mOrderBusiness.getQuancunInit(type, Integer.parseInt(mOrder.getPayAmt()));
    }

    /**
     * 按圈存初始化应答请求 MAC2
     */
    private void getCardRechargeMac(String data) {
        // The reply must hold at least 96 characters and end in 9000, because the fields below are
        // read at fixed offsets up to index 96; otherwise the dialog is dismissed and nothing is
        // requested.
        if (TextUtils.isEmpty(data) || data.length() < 96 || !data.endsWith("9000")) {
            ToastUtils.showShort("圈存初始化失败");
            EventBus.getDefault().post(EventCode.EVENT_DISMISS_DIALOG);
            return;
        }
        // The card id joins characters 24–32 as they are with characters 32–40 converted by
        // AscToHex and brought to length 8; edcardid is built from this id minus its first 4
        // characters.
        String cardid = data.substring(24, 32) + ByteUtil.appendLengthForMessage(ByteUtil.AscToHex(data.substring(32, 40)), 8);
        cardMacReq2 = new CardMacReq2();
        cardMacReq2.setEdcardid(CommUtils.getCardNo(cardid.substring(4)));
        cardMacReq2.setCitycode(data.substring(4, 8));
        cardMacReq2.setCardid(cardid);
        cardMacReq2.setCardmtype(data.substring(56, 58));
        cardMacReq2.setCardstype(data.substring(58, 60));
        cardMacReq2.setDeposit(ByteUtil.appendLengthForMessage("0", 8));
        // Amount fields go in at length 8: deposit is "0" and reloadbal is the order's PayAmt.
        cardMacReq2.setReloadbal(ByteUtil.appendLengthForMessage(mOrder.getPayAmt(), 8));
        cardMacReq2.setCardvaldate(data.substring(48, 56));
        // srcbal (characters 64–72) and cardseq (characters 72–76) pass through pasInt and go back
        // as decimal text brought to length 8 and 6.
        cardMacReq2.setSrcbal(ByteUtil.appendLengthForMessage(String.valueOf(ByteUtil.pasInt(data.substring(64, 72))), 8));
        cardMacReq2.setRechargeChannel("1");
        cardMacReq2.setCardseq(ByteUtil.appendLengthForMessage(String.valueOf(ByteUtil.pasInt(data.substring(72, 76))), 6));
        cardMacReq2.setKeyVer(data.substring(76, 78));
        cardMacReq2.setAlgInd(data.substring(78, 80));
        cardMacReq2.setCardRand(data.substring(80, 88));
        cardMacReq2.setMac1(data.substring(88, 96));
        cardMacReq2.setPaySeriaNo(mOrder.getPaySeriaNo());
        // One Date feeds both date and time, so the two cannot straddle midnight.
        Date date = new Date();
        cardMacReq2.setTxndate(TimeUtils.getNowData(date));
        cardMacReq2.setTxntime(TimeUtils.getNowTime(date));
        messageDateTime = cardMacReq2.getTxndate() + cardMacReq2.getTxntime();
        QDTModule.getInstance().getCardRechargeMac(cardMacReq2, new QDTWebCallBack<QDTBase<CardMacRes2>>() {
            @Override
            public void onSuccess(QDTBase<CardMacRes2> res) {
                // getSettDate plus getAuthseq is stored on the request because the confirmation in
                // topUpResult sends this same object.
                cardMacReq2.setAuthseq(res.getResult().getSettDate() + res.getResult().getAuthseq());
                cardMacReq2.setLimitedauthseql(res.getResult().getLimitAuthSeql());
                // The write command is B5010B, then the stored date-time, then the returned MAC2;
                // the card's answer comes back as action.zsc.topup.mac2.info.
                mBleBusiness.writeDate(type, "B5010B" + messageDateTime + res.getResult().getMac2());
            }

            @Override
            public void onFailure(String errCode, String msg) {
                // Error "934" goes to the appeal path with no toast and no dismiss event; every
                // other error shows its message and closes the dialog.
                if ("934".equals(errCode)) {
                    EventBus.getDefault().post(EventCode.EVENT_CARD_RECHARGE_APEAL);
                    return;
                }
                ToastUtils.showShort(msg);
                EventBus.getDefault().post(EventCode.EVENT_DISMISS_DIALOG);
            }
        });
    }

    /**
     * 写卡结果：成功确认圈存，否则按可疑交易处理
     */
    private void topUpResult(String mac2) {
        // A missing reply or one not ending in 9000 goes to the appeal path without contacting the
        // server.
        if (TextUtils.isEmpty(mac2) || !mac2.endsWith("9000")) {
            EventBus.getDefault().post(EventCode.EVENT_CARD_RECHARGE_APEAL);
            return;
        }
        cardMacReq2.setConfirmResult("1");
        // The TAC is the 8 characters before the last 4: a 20-character reply gives substring(8,
        // 16), and a reply shorter than 12 sends "00000000".
        cardMacReq2.setTac(mac2.length() >= 12 ? mac2.substring(mac2.length() - 12, mac2.length() - 4) : "00000000");
        QDTModule.getInstance().confirmCardRecharge(cardMacReq2, new QDTWebCallBack<QDTBase<CardMacRes2>>() {
            @Override
            public void onSuccess(QDTBase<CardMacRes2> res) {
                // Success and failure both read the card again so the shown balance matches the
                // card.
                ToastUtils.showShort("充值成功");
                EventBus.getDefault().post(EventCode.EVENT_CARD_RECHARGE_SUCCESS);
                readCard();
            }

            @Override
            public void onFailure(String errCode, String msg) {
                Log.e("QDTCardRecharge", "confirm failed " + errCode + " " + msg);
                ToastUtils.showShort(msg);
                EventBus.getDefault().post(EventCode.EVENT_CARD_RECHARGE_APEAL);
                readCard();
            }
        });
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatches on the action string; actions not listed here are ignored.
            String action = intent.getAction();
            if ("action.zsc.card.info.success".equals(action)) {
                String cardInfo = intent.getStringExtra("cardInfo");
                // The B3 reply must end in 9000 and be at least 28 characters; the balance is its
                // first 8 characters through pasInt.
                if (cardInfo == null || !(cardInfo.endsWith("9000") && cardInfo.length() >= 28)) {
                    hideWaitingDialog();
                    ToastUtils.showToast(QDTCardRechargeActivity.this, R.string.str_get_card_info_fail);
                    return;
                }
                mBalance = ByteUtil.pasInt(cardInfo.substring(0, 8));
                // The waiting dialog stays open: the B7 request sent next asks for the card
                // details, and its reply, action.zsc.card.info, closes it.
                showCardAmount();
                // 读卡号：同扫码读卡，以 1 元初始化取卡信息
                mBleBusiness.writeDate(type, "B7" + "01" + "0A" + ByteUtil.appendLengthForMessage(Integer.toHexString(100), 8) + CommonConstant.ZSC_POSID);
            } else if ("action.zsc.card.info".equals(action)) {
                hideWaitingDialog();
                String info = intent.getStringExtra("topUpInfo");
                // A reply that is missing, shorter than 76 characters or not ending in 9000 leaves
                // the card unread.
                if (TextUtils.isEmpty(info) || !info.endsWith("9000") || info.length() < 76) {
                    ToastUtils.showToast(QDTCardRechargeActivity.this, R.string.str_get_card_info_fail);
                    return;
                }
                // Card number is characters 24–32 as they are plus characters 32–40 through pasInt
                // as decimal of length 8; the city is characters 4–8 and the card type characters
                // 56–60.
                mCardNumStr = info.substring(24, 32) + ByteUtil.appendLengthForMessage(ByteUtil.pasInt(info.substring(32, 40)) + "", 8);
                mCardCity = info.substring(4, 8);
                mCardTypeStr = info.substring(56, 60);
                mCardNum.setText(CardNoUtils.getCardNo(mCardNumStr));
                mCardType.setText(mCardTypeStr);
                // Pending orders can only be requested once the card number is known.
                queryWaitOrders();
            } else if ("action.zsc.find.card.failed".equals(action)) {
                hideWaitingDialog();
                ToastUtils.showToast(QDTCardRechargeActivity.this, "未检测到卡片，请放好卡片后重试");
            } else if ("action.zsc.topup.info".equals(action)) {
                getCardRechargeMac(intent.getStringExtra("topUpInfo"));
            } else if ("action.zsc.topup.mac2.info".equals(action)) {
                topUpResult(intent.getStringExtra("mac2"));
            } else if ("action.zsc.ble.connect.failed".equals(action)) {
                hideWaitingDialog();
                // While paying isQuit is false, so losing the link then keeps this page open;
                // otherwise the pending-order page is told to finish and this one closes.
                if (isQuit) {
                    ToastUtils.showToast(QDTCardRechargeActivity.this, "设备已断开");
                    EventBus.getDefault().post(EventCode.EVENT_FINISH_WAITE_ACTIVITY);
                    finish();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Both registrations from initView are undone, and the link opened on the device list ends
        // with this page.
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        if (mBleBusiness.isConnect()) {
            mBleBusiness.disConnectDevice();
        }
        super.onDestroy();
    }
}
