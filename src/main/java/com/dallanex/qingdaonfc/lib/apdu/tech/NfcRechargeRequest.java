/*
 * Runs an NFC top-up of a physical transit card by sending APDU commands through a
 * BaseApduExecutor and calling the backend for the load MAC. run reads the card's balance,
 * identity and latest load record, then checks that the card matches the order. It runs load
 * initialisation to get the counter, random and MAC1, and compares that counter with cached or
 * order-supplied values to decide whether an earlier attempt already wrote the card. Otherwise it
 * requests MAC2, and writeCard writes the card, recovers the TAC if needed, appends a load record
 * and sends a confirmation. Progress goes out as EventBus RechargeEvent codes, and cross-attempt
 * state lives in ContentManager caches.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.dallanex.qingdaonfc.httplib.bean.reply.CardMacRes2;
import com.dallanex.qingdaonfc.httplib.bean.reply.OrderInfoList;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.apdu.executor.NfcApduExecutor;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.exception.CardInfoException;
import com.dallanex.qingdaonfc.lib.http.model.WriteCard;
import com.dallanex.qingdaonfc.lib.http.model.WriteCardResponse;
import com.dallanex.qingdaonfc.lib.http.model.WriteOKResponse;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.CommUtils;
import com.dallanex.qingdaonfc.lib.utils.DataSwitch;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;
import com.dallanex.qingdaonfc.lib.utils.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Instance fields are filled step by step inside run and read later by writeCard,
 * setWriteOKRequest and getNfcRechargeResponse, so those helpers only see meaningful values once
 * run has reached the step that sets them.
 */
public class NfcRechargeRequest extends ApduRequest {
    /**
     * Static, so it is shared by every instance in the process. It holds the placeholder value
     * until writeCard obtains a real TAC, and getNfcRechargeResponse sends whatever value it holds
     * when confirming a write detected on a re-tap.
     */
    private static String TAC="11111111";
    private WriteCard writeCardInfo;
    private String cardAsn;
    private String cardId;
    private String cityCode;
    private String version;
    private String ValDate;
    private String cardMainKind;
    private String cardSubKind;
    private String deposit;
    /**
     * These defaults remain whenever getCardLastReChargeData finds no usable record or fails; only
     * the type, amount, time and terminal fields are overwritten from a record.
     */
    private String lastTxnType = "0";
    private String lastPosId = "000000000000";
    private String lastTxnAmt = "0";
    private String lastCrdCnt1 = "000000";
    private String lastTxnTime = "00000000000000";
    private String lastaftamt = "0";
    private String lasttac = "00000000";
    private String keyVer;
    private String cardReloadBal;
    private String srcBal;
    private String cardSeq10;
    private String cardSeq16;
    private String cardRand;
    private String mac1;
    private CardMacReq2 cardMacReq2;
    private WriteCardResponse mac21;
    /**
     * Balance read before the load; writeCard replaces it with the balance read after the write,
     * and that later value is what the success info reports.
     */
    private String balance = null;
    private String tradeId0;
    private String orderId;
    private String orderMoney;//充值金额（16进制）
    /**
     * Date plus time of the newest non-skipped record on the card, built by toDate and toTime; it
     * stays null when no such record is found or reading fails, and it is compared against order,
     * cached or backend write times.
     */
    private String lastWriteTime;
    private Context context;
    private String cardNo="";
    private byte[] rsp=null;
    /**
     * Terminal id placed in the load-initialisation command and in the load record written after a
     * successful write.
     */
    private String posId = "100000050001";


    public NfcRechargeRequest(Context context, WriteCard writeCardInfo) {
        super();
        this.context=context;
        this.writeCardInfo = writeCardInfo;
    }

    /**
     * 顺序处理函数
     * 1.通过apdu指令，读取物理卡的余额，卡号，卡的基本信息
     * 2.圈存初始化获取mac1值，并向后台申请mac2
     * 3.根据返回的mac2写卡。
     * @return
     * @throws Exception
     */
    @Override
    public NfcRechargeResponse run(BaseApduExecutor executor) throws Exception {
        LogUtils.e("posId和termId为:" + posId+"--------"+Thread.currentThread().getId());
        // These three caches outlive a single attempt: the card counter saved before requesting
        // MAC2, the date-time sent with that request, and the counter stored again as the trade
        // id. A re-tap compares them with the card to see whether an interrupted write actually
        // landed.
        String cacheCardSeq = ContentManager.getInstance().getCardSeqCache();
        String cacheWriteTime = ContentManager.getInstance().getWriteTimeCache();
        String cacheTradeId = ContentManager.getInstance().getTradeIdCache();

        LogUtils.e("缓存中的卡交易计数:" + cacheCardSeq + ",缓存中的写卡时间:" + cacheWriteTime + ",缓存中的tradeId:" + cacheTradeId);
        orderId=writeCardInfo.getOrderId();
        LogUtils.e("orderId="+orderId);

        // Tags crash reports with the user's calling value and posts a non-fatal throwable so each
        // top-up attempt shows up in crash reporting without crashing the app.
        CrashReport.setUserId(ContentManager.getInstance().getUserInfo().getCalling());
        CrashReport.postCatchedException(new Throwable("实体卡充值"+ContentManager.getInstance().getUserInfo().getCalling()));
        try{
            // Any failure in this select-and-read step, such as the card leaving the field, is
            // turned into event "8" and CardInfoException 14010, so callers see one error for both
            // commands.
            executor.execute("00A40000023F01");
            balance = toBalance(executor.execute("805C000204"));//读全局余额，并缓存
            LogUtils.e("读余额,并缓存余额=" + balance);
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e("圈存起始之前：没有检测到卡片-->提示用户重试 ");

            CrashReport.postCatchedException(new Throwable("实体卡充值"+ContentManager.getInstance().getUserInfo().getCalling()));
            EventBus.getDefault().post(new RechargeEvent("8"));
            throw new CardInfoException(14010);
        }
        //判断是否为同一张卡
        rsp = executor.execute("00b095001E");
        cardAsn = toCardAsnForJn(rsp);
        cardId = getCardId(cardAsn);
        cardNo=CardNoUtils.getCardNo(cardId);
        LogUtils.e("cardAsn=" + cardAsn + "/cardId=" + cardId+"/cardNo="+cardNo+"订单卡片="+writeCardInfo.getCardId());

        // A card that differs from the order's card id raises 14011 before the balance cache is
        // written, so another card's balance is never stored.
        if(!cardId.equals(writeCardInfo.getCardId())) {
            LogUtils.e("卡片不一致:提示用户重新贴卡");
            EventBus.getDefault().post(new RechargeEvent("3.8"));
            MobclickAgent.reportError(context,"卡片不一致:提示用户重新贴卡,orderId="+orderId);
            throw new CardInfoException(14011);
        }
        ContentManager.getInstance().setBlance(balance);
        cityCode = getCityCode(rsp);
        version = getVersion(rsp);
        ValDate = getEndDate(rsp);
        cardMainKind = getCardMainKind(rsp);
        cardSubKind = getCardSubKind(rsp);
        LogUtils.e("---------获取上笔充资交易的数据------------");
        // The latest load record is read before load initialisation so lastWriteTime reflects the
        // card as it was before this attempt, which the re-tap comparisons below depend on.
        getCardLastReChargeData(executor);
        //选3F00  文件
        executor.execute("00A40000023F00");
        rsp = executor.execute("00B085001E");
        LogUtils.e("卡发行信息" + Arrays.toString(rsp));
        // Deposit is read from the issuance file under 3F00 and then converted to fen, the unit
        // the backend request expects.
        deposit = getDeposit(rsp);
        deposit = Utils.yuan2Fen(deposit);//后台接口入参单位是分
        LogUtils.e("卡押金为:" + deposit+"分");
        /** 
         *初始化.（圈存）
         * **/
        executor.execute("00A40000023F01");
        String initInfo = "00200000021234";//密码 initInfo
        executor.execute(initInfo);//校验PIN
        try {
            // The order money is a decimal string turned into hex for the command. For example,
            // "1000" becomes "3e8", which is then padded by DataSwitch.LPad00 to width 8.
            orderMoney = Integer.toHexString(Integer.parseInt(writeCardInfo.getMoney()));
            String apdu1 = String.format("805000020B01%1$s%2$s", DataSwitch.LPad00(orderMoney, 8), posId);
            // The hex response is sliced by fixed positions: characters 0 to 8 are the old
            // balance, 8 to 12 the counter, 12 to 14 the key version, 16 to 24 the random and 24
            // to 32 MAC1; characters 14 to 16 are not used.
            rsp = executor.execute(apdu1);
            //（圈存初始化）

            String info = TransportUtils.bytesToHexString(rsp);
            cardSeq16 = info.substring(8, 12);
            String tradeNo = "000000" + Integer.valueOf(cardSeq16, 16);//交易序号（10进制）
            // The counter becomes a six-digit decimal string. For example, counter "001A" is 26,
            // giving "00000026", and the last six characters are "000026", the form stored in
            // caches and sent to the backend.
            cardSeq10 = tradeNo.substring(tradeNo.length() - 6);

            cardRand = info.substring(16, 24);
            // Turns the hex amount back into decimal for the backend, so "3e8" becomes "1000",
            // matching the order's original money string.
            cardReloadBal = "" + Integer.valueOf(orderMoney, 16);//充值金额（10进制）
            srcBal = "" + Integer.valueOf(info.substring(0, 8), 16);//原余额
            keyVer = info.substring(12, 14);
            mac1 = info.substring(24, 32);//MAC1
            LogUtils.e("Mac1：卡交易序数/计数器cardSeq16=" + cardSeq16 + "/cardSeq10 =" + cardSeq10 + "/cardReloadBal=" + cardReloadBal + "/srcBal=" + srcBal + "/mac1=" + mac1);
            EventBus.getDefault().post(new RechargeEvent("1"));// 初始化充值成功，上送mac1，获取mac2
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e("圈存初始化失败：提示用户是否重试 ");
            CrashReport.postCatchedException(new Throwable("实体卡充值"+ContentManager.getInstance().getUserInfo().getCalling()));
            EventBus.getDefault().post(new RechargeEvent("8"));
            throw new CardInfoException(14010);
        }
        String cardSeqTemp;//订单的卡交易计数
        String writeTimeTemp;//订单的写卡时间(标志是否写卡成功，重点)
        try {
            // Blank order fields become null so the emptiness checks below treat them as absent;
            // if reading them throws, all three are reset to null together.
            cardSeqTemp = TextUtils.isEmpty(writeCardInfo.getCardSeq())?null:writeCardInfo.getCardSeq().trim();//订单中获取的卡计数
            writeTimeTemp = TextUtils.isEmpty(writeCardInfo.getWriteTime())?null:writeCardInfo.getWriteTime().trim();//订单中获取的写卡时间
            tradeId0 = TextUtils.isEmpty(writeCardInfo.getTradeId())?null:writeCardInfo.getTradeId().trim();
        }catch (Exception e){
            LogUtils.e(e.getMessage());
            cardSeqTemp=tradeId0=writeTimeTemp=null;
        }
        LogUtils.e("订单中卡交易计数:" + cardSeqTemp + "|-订单中补充值写卡时间:" + writeTimeTemp);

        // Order values are only consulted when there is no cached counter; a cached counter from
        // an earlier attempt in this app takes priority in the next branch.
        if((!TextUtils.isEmpty(writeTimeTemp)&&(!TextUtils.isEmpty(cardSeqTemp))&&TextUtils.isEmpty(cacheCardSeq))){
            LogUtils.e("在此之前成功申请过Mac2，后台记录了卡片信息：");
            // 判断方法：当前卡的计数器和第一次充值的卡计数器（交易前计数器）比较
            int compare2 = Integer.parseInt(cardSeq10.trim()) - Integer.parseInt(cardSeqTemp);

            // A difference of 0 falls through to a fresh load, 1 is decided by timestamp, and
            // anything else, including a negative difference, ends with a failure code 0.
            switch (compare2) {
                case 0://一开始就没充
                    LogUtils.e("订单中首次圈存申请时的计数器=此时卡计数器,说明没有写卡成功,需要继续走圈存流程");
                    break;
                // With exactly one new transaction, only an equal timestamp between the card's
                // newest record and the order's write time shows that the transaction is this
                // order's load and not one made elsewhere.
                case 1:
                    LogUtils.e("此时卡计数器增加了1，表示有一笔交易成功，交易记录时间戳=订单时间戳->交易成功，不等表示在别地充的值最新一笔交易记录的时间戳为:" + lastWriteTime + "  |-- 订单中的时间戳为:" + writeTimeTemp);
                    //判断卡上最新一笔充值记录时间戳与订单的writeTime是否相同
                    if(checkWriteTime(lastWriteTime, writeTimeTemp)){
                        LogUtils.e("卡交易计数相差1且写卡时间相同,说明写卡成功,发特殊确认");
                        return getNfcRechargeResponse(lastWriteTime);
                    }else{
                        LogUtils.e("卡交易计数相差1且写卡时间不相同,说明写卡情况不确定,弹框提示交易异常");
                        return new NfcRechargeResponse(false, 0);
                    }
                default:
                    //计数器增加了大于等于2
                    LogUtils.e("卡计数器差值大于等于2,表示订单异常");
                    return new NfcRechargeResponse(false, 0);
            }

        }else if(!TextUtils.isEmpty(cacheCardSeq)){
            LogUtils.e("正常充值重新贴卡情况");
            // Same counter test, but against the counter cached before the previous MAC2 request
            // in this app, which covers a re-tap after an interrupted write.
            int compare2 = Integer.parseInt(cardSeq10.trim()) - Integer.parseInt(cacheCardSeq.trim());
            switch (compare2) {
                case 0:
                    LogUtils.e("计数器跟之前没变化（充值未成功），继续走充值流程");
                    break;
                case 1:
                    //计数器加1：最近一笔充值记录时间不等于缓存的写卡时间，则为别处充值
                    if(!TextUtils.isEmpty(cacheWriteTime)) {
                        //写卡时间已经获取到，拿去和最近一笔记录进行比较
                        LogUtils.e("一下写卡时间已经获取");
                        LogUtils.e("最新一笔交易记录的写卡时间为:" + lastWriteTime+"|-------|  缓存中的写卡时间为:" + writeCardInfo.getWriteTime());
                        // The cached write time is the date-time sent with the previous MAC2
                        // request; if the card's newest record carries it, that write succeeded
                        // and only confirmation is left.
                        if (checkWriteTime(lastWriteTime, cacheWriteTime)) {
                            LogUtils.e("缓存的一下写卡时间与最近一笔写卡时间相等,说明写卡成功,需要从充值申请中拿到tradeId");
                            return getNfcRechargeResponse(lastWriteTime);
                        } else {
                            LogUtils.e("缓存的一下写卡时间与最近一笔写卡时间不相等");
                            return new NfcRechargeResponse(false, 0);
                        }
                    }else{
                        // Without a cached write time there is nothing to match, so the flow
                        // continues and requests a new MAC2.
                        LogUtils.e("计数器加1，一下写卡时间没有获取,往下走");
                    }
                    break;
                default:
                    // 卡计数器相差大于等于2， 特殊问题单
                    LogUtils.e("卡计数器差值大于等于2,表示订单异常");
                    return new NfcRechargeResponse(false, 0);

            }

        }else{
            //正常充值的情况
            LogUtils.e("正常充值情况或补充值未充值情况");
        }
        LogUtils.e("缓存写卡前卡交易计数(10进制)为:"+cardSeq10);
        // The counter is cached before the network call, so if the write is interrupted the next
        // tap can tell whether the card advanced.
        ContentManager.getInstance().setCardSeqCache(cardSeq10);

        //走正常圈存流程
        cardMacReq2 = new CardMacReq2();
        cardMacReq2.setEdcardid(CardNoUtils.getCardNo(cardId));
        cardMacReq2.setCitycode(cityCode);
        cardMacReq2.setCardid(cardId);
        cardMacReq2.setCardmtype(cardMainKind);
        cardMacReq2.setCardstype(cardSubKind);
        cardMacReq2.setDeposit(deposit);
        cardMacReq2.setReloadbal(cardReloadBal);//充值金额（10进制）
        cardMacReq2.setCardvaldate(ValDate);
        cardMacReq2.setSrcbal(srcBal);
        cardMacReq2.setRechargeChannel("2");
        cardMacReq2.setCardseq(cardSeq10);
        cardMacReq2.setKeyVer(keyVer);
        cardMacReq2.setAlgInd("00");
        cardMacReq2.setCardRand(cardRand);
        cardMacReq2.setMac1(mac1);
        cardMacReq2.setPaySeriaNo(writeCardInfo.getOrderId());

        // One Date feeds both fields, so the joined date-time stays consistent between the write
        // command, the write-time cache and the backend.
        Date date = new Date();
        cardMacReq2.setTxndate(DateUtil.getNowData(date));
        cardMacReq2.setTxntime(DateUtil.getNowTime(date));

        //请求接口，获取mac2  不做try catch，异常由调用者处理
        EventBus.getDefault().post(new RechargeEvent("2"));//mac2请求
        mac21 = new WriteCardResponse();
        // Network exceptions are not caught here and propagate out of run; a null result is
        // handled below as a timeout.
        QDTBaseRes<CardMacRes2> response = UnifiedNetworkService.getInstance().getCardRechargeMac(cardMacReq2);
        if (response != null) {//保证获取到Mac2再写卡

            EventBus.getDefault().post(new RechargeEvent("can_touch"));//解锁充值按钮

            // MAC2 is only used when the code is 200 and a result is present; every other case
            // returns before the card is written.
            if(response.getCode() == 200&&response.getResult()!=null){
                //MAC2正常返回
                cardMacReq2.setAuthseq(response.getResult().getSettDate() + response.getResult().getAuthseq());
                // The authorisation sequence stored just above joins the settlement date and the
                // auth sequence from the result.
                cardMacReq2.setLimitedauthseql(response.getResult().getLimitAuthSeql());

                mac21.setSysDateTime(cardMacReq2.getTxndate() + cardMacReq2.getTxntime());
                mac21.setMac2(response.getResult().getMac2());

                //缓存写卡时间(下次充值时用于判断是否充值成功)
                String writeTime = cardMacReq2.getTxndate() + cardMacReq2.getTxntime();
                // The same date-time string goes into the write command, so a later re-tap can
                // match it against the card's newest record.
                ContentManager.getInstance().setWriteTimeCache(writeTime);
                //缓存cardSeq10（下次判断充值成功的时候用到）
                ContentManager.getInstance().setTradeIdCache(cardSeq10);
                // The counter is also kept as the trade id, read back as cacheTradeId when a later
                // attempt gets code 934 or 4013.
                EventBus.getDefault().post(new RechargeEvent("3"));
                LogUtils.e("开始写卡");
                CrashReport.postCatchedException(new Throwable("实体卡充值"+ContentManager.getInstance().getUserInfo().getCalling()));
                return writeCard(executor);
            }else if(response.getCode()==40102||response.getCode()==40103
                    ||response.getCode()==401||response.getCode()==402){
                //token无效，弹框
                LoadingDiaLogUtils.showReLoginDialog();
                // Codes 40102, 40103, 401 and 402 show the re-login dialog and end with result
                // code 2 without touching the card.
                return new NfcRechargeResponse(false,2);
            }else if (response.getCode() == 934||response.getCode() == 4013) {
                //该笔已提交，查询订单详情
                QDTBaseRes<OrderInfoList.OrderInfo> orderResponse = UnifiedNetworkService.getInstance().queryOrderDetail(writeCardInfo.getOrderId());
                //先判断是否有订单信息。 如果有，取时间戳比较
                if(orderResponse.getCode() == 200&&orderResponse.getResult()!=null) {
                    // For codes 934 and 4013 the order's recorded date and time are fetched, and a
                    // match with the card's newest record means the load already reached the card.
                    String orderTime = orderResponse.getResult().getTxnDate() + orderResponse.getResult().getTxnTime();
                    LogUtils.e("最新一笔交易记录的写卡时间为:" + lastWriteTime+"|-------|  缓存中的写卡时间为:" + orderTime);
                    if (checkWriteTime(lastWriteTime, orderTime)) {
                        LogUtils.e("4013情况,写卡时间对比相同");
                        // When the order carries no trade id, the one cached in this app is used
                        // instead.
                        if(TextUtils.isEmpty(tradeId0)){
                            tradeId0=cacheTradeId;
                        }
                        EventBus.getDefault().post(new RechargeEvent("6"));
                        return getNfcRechargeResponse(lastWriteTime);
                    }else{
                        LogUtils.e("4013情况,写卡时间对比不相同");
                        return new NfcRechargeResponse(false, 0);
                    }
                }else{
                    //订单中无信息
                    LogUtils.e("4013情况,写卡时间对比不相同");
                    return new NfcRechargeResponse(false, 0);
                }
            } else {
                // Any other backend code posts event "12" with the backend message and returns
                // code 2.
                LogUtils.e("获取MAC2请求失败:后台返回问题");
                EventBus.getDefault().post(new RechargeEvent("12", response.getMessage()));//后台返回错误
                return new NfcRechargeResponse(false,2);
            }
        } else {
            // A null response unlocks the button, posts "0" and returns code 3; the counter cached
            // above stays for the next attempt.
            LogUtils.e("获取MAC2请求失败:网络超时");
            EventBus.getDefault().post(new RechargeEvent("can_touch"));//解锁充值按钮
            EventBus.getDefault().post(new RechargeEvent("0"));
            return new NfcRechargeResponse(false,3);
        }
    }

    /**
     * 2.写卡、写入充值记录并上送确认
     *
     */
    private NfcRechargeResponse writeCard(BaseApduExecutor executor) throws Exception {
        // Writes the card with MAC2, then appends a load record and sends a confirmation. It
        // expects run to have filled mac21 and the request; a missing request returns code 5
        // before any command is sent.
        if (cardMacReq2 == null) {
            LogUtils.e("写卡失败：提示用户贴卡 ");
            MobclickAgent.reportError(context,"写卡失败：CardMacReq2实体为空,orderId="+orderId+" mac1="+mac1);
            EventBus.getDefault().post(new RechargeEvent("11"));//支付中报错提示用户是否需要重新贴卡
            return new NfcRechargeResponse(false,5);
        }
        // Starts as the placeholder and is only replaced when the write response or a recovery
        // command yields a TAC.
        String tac = "11111111";
        Map<String,String> params=new HashMap<>();
        params.put("cardAsn",cardNo);
        params.put("phoneModel", MobileInfoUtils.getPhoneModel());

        //1.写卡，获取TAC========================================================
        try {
            LogUtils.e("开始写卡");
            // Shadows the field, but setWriteOKRequest returns the field itself when it is
            // non-null, which the guard above ensures, so both names point to the same object.
            CardMacReq2 cardMacReq2 = null;
            // The command carries the fourteen-character date-time followed by MAC2, both taken
            // from mac21 as filled in run.
            String writeCmd = String.format("805200000B%1$s%2$s", mac21.getSysDateTime(), mac21.getMac2());
            LogUtils.i("写卡指令为:" + writeCmd);
            rsp = executor.execute(writeCmd);
            // The TAC is the first eight hex characters of the write response.
            tac = TransportUtils.bytesToHexString(rsp).substring(0, 8);
            cardMacReq2 = setWriteOKRequest(tac);

            // The confirmation request is stored under the user's phone before confirming, and is
            // cleared only after a confirmation gets a response.
            ContentManager.getInstance().setRechargeConfirmRequest(cardMacReq2,UserDBHelper.getInstance().getPhone());
            TAC=tac;
            LogUtils.e("写卡成功,tac=" + tac);
        } catch (Exception e) {
            params.put("error",cardNo+","+MobileInfoUtils.getPhoneModel()+","+e.getMessage());
            LogUtils.e("==========>"+cardNo+","+MobileInfoUtils.getPhoneModel()+","+e.getMessage());
            LogUtils.e("圈存获取TAC值失败,执行交易认证指令重新获取TAC");
            CrashReport.postCatchedException(new Throwable("实体卡充值"+ContentManager.getInstance().getUserInfo().getCalling()));
            String error=e.getMessage();
            // The executor's exception message is compared with "6901"; on that status no recovery
            // is tried and code 6 is returned.
            if("6901".equals(error)){
                //交易条件不满足
                return new NfcRechargeResponse(false,6);
            }

            try {
                //为了防止圈存指令出错未提交，执行交易认证指令重新获取TAC
                long cardSeqReal = Long.valueOf(cardSeq16, 16);
                // Asks for the TAC of the transaction after the pre-write counter. Example:
                // cardSeq16 "001A" is 26, incremented to 27, hex "1b", padded to "001b".
                String addSeq = StringUtil.LPad0(Long.toHexString(++cardSeqReal), 4);
                String command=String.format("805A000202%1$s08", addSeq);
                //交易认证，取TAC
                byte[] rsp1 = executor.execute(command);
                // In this response the TAC sits at hex characters 8 to 16, unlike the write
                // response.
                tac = Utils.bytesToHexString(rsp1).substring(8, 16);

                cardMacReq2 = setWriteOKRequest(tac);
                ContentManager.getInstance().setRechargeConfirmRequest(cardMacReq2,UserDBHelper.getInstance().getPhone());

                TAC=tac;
                LogUtils.e("执行交易认证指令重新获取TAC==>"+tac);
            }catch (Exception e1){
                LogUtils.e("执行交易认证指令重新获取TAC失败，对比金额和计数器");
                try {
                    //获取圈存后余额
                    byte[] rspBalance2 = executor.execute("805C000204");

                    // Last fallback: read the balance and run load initialisation again only to
                    // see the counter, then judge the write by the counter and balance change.
                    String balanceAfter = toBalance(rspBalance2);

                    rsp = executor.execute(String.format("805000020B01%1$s%2$s", DataSwitch.LPad00(orderMoney, 8), posId));
                    String info = TransportUtils.bytesToHexString(rsp);
                    //充值后卡计数器
                    String cardSeq0 = info.substring(8, 12);
                    // Success here needs the counter up by exactly 1 and the balance up by exactly
                    // the order money, both compared through MoneyUtils.parserString.
                    LogUtils.e("圈存前后余额变化:" + balance + "==>" + balanceAfter);
                    LogUtils.e("圈存前后计数器变化:" + Integer.valueOf(cardSeq16, 16) + "==>" + Integer.valueOf(cardSeq0, 16));
                    LogUtils.e("充值金额:" + writeCardInfo.getMoney());
                    //计数器相差1 && 金额相差和充值金额一样
                    if ((Integer.valueOf(cardSeq0, 16) - Integer.valueOf(cardSeq16, 16) == 1) && (MoneyUtils.parserString(balanceAfter) - MoneyUtils.parserString(balance) == MoneyUtils.parserString(writeCardInfo.getMoney()))) {

                        // In this branch both TAC attempts failed, so the confirmation is stored
                        // with the placeholder TAC.
                        cardMacReq2 = setWriteOKRequest(tac);
                        ContentManager.getInstance().setRechargeConfirmRequest(cardMacReq2,UserDBHelper.getInstance().getPhone());

                    } else {
                        // Assumes the executor is an NfcApduExecutor; a recorded executor error
                        // gives event "card_error" and code 4, otherwise event "11" and code 5.
                        String str=((NfcApduExecutor) executor).getError();
                        if(str!=null){
                            LogUtils.e(str);
                            EventBus.getDefault().post(new RechargeEvent("card_error"));
                            return new NfcRechargeResponse(false,4);
                        }else {
                            LogUtils.e("写卡失败：提示用户贴卡 ");
                            EventBus.getDefault().post(new RechargeEvent("11"));
                            return new NfcRechargeResponse(false,5);
                        }
                    }
                } catch (Exception e2) {
                    // Failures during the fallback checks post event "11" and are rethrown to the
                    // caller.
                    CrashReport.postCatchedException(new Throwable("实体卡充值"+ContentManager.getInstance().getUserInfo().getCalling()+e2.getMessage()));
                    EventBus.getDefault().post(new RechargeEvent("11"));
                    throw e2;
                }
            }
        }

        //2.写入充值记录============================================================
        try{
            LogUtils.i("---------------------写入充值记录--------------------------");
            EventBus.getDefault().post(new RechargeEvent("4"));
            //充值记录
            LogUtils.e("-----------写入充值记录");
            // The load record is written only after a PIN derived from the card number is
            // verified, and failures in this block are logged without changing the result.
            String resetControlCode = makeRldPin(cardAsn);
            String initReadCmd = String.format("0020000106%1$s", resetControlCode);
            executor.execute(initReadCmd);

            // The balance read here becomes the reported balance and is also written into the
            // record.
            byte[] getBalanceCmd = executor.execute("805C000204");
            balance = toBalance(getBalanceCmd);
            LogUtils.e("RechargeConfirm balance:" + balance);

            // Record fields in order: counter, amount as eight hex digits, terminal id, the write
            // date-time, the first eight hex characters of the new balance response and the TAC,
            // with fixed literal filler between some fields.
            String writeBillCmd = String.format("00E200D01F%1$s000000%2$s02%3$s%4$s%5$s%6$s", cardSeq16,//交易序号 以写卡为准
                StringUtil.LPad0(DataSwitch.Dec2Hex(cardReloadBal), 8), posId, mac21.getSysDateTime(),TransportUtils.bytesToHexString(getBalanceCmd).substring(0, 8), tac);

            executor.execute(writeBillCmd);

            EventBus.getDefault().post(new RechargeEvent("5"));
            } catch (Exception e) {
                LogUtils.e("充值记录写失败,不必理会,写卡是成功的");
                e.printStackTrace();
                CrashReport.postCatchedException(new Throwable("实体卡充值"+ContentManager.getInstance().getUserInfo().getCalling()+e.getMessage()));
            }
            /**
             * 3.上送确认
             */
            LogUtils.i("---------------------确认提交--------------------------");
            // Confirmation is best effort: a missing stored request is stored first, a null reply
            // gets one more try through repeatUpOk, and exceptions only unlock the button.
            try {
                EventBus.getDefault().post(new RechargeEvent("6"));

                LogUtils.e("获取确认请求类（写卡完成后）");
                //上传确认充值
                if( ContentManager.getInstance().getRechargeConfirmRequest(UserDBHelper.getInstance().getPhone()) == null){
                    // Assigns the field, and since the field is non-null here setWriteOKRequest
                    // simply sets the TAC on it and returns it.
                    cardMacReq2 = setWriteOKRequest(tac);
                    LogUtils.e("先缓存充值确认");
                    boolean flag=ContentManager.getInstance().setRechargeConfirmRequest(cardMacReq2,UserDBHelper.getInstance().getPhone());
                    LogUtils.e("缓存充值确认做成背包:"+flag);
                }
                WriteOKResponse response = getUpOk(cardMacReq2,context);

                if(response!=null){
                    LogUtils.e("确认有返回响应,清除确任缓存");
                    cleanRechargeConfirmRequest();
                }else{
                    LogUtils.e("确认返回响应异常.");
                    repeatUpOk(cardMacReq2);
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(new Throwable("实体卡充值"+ContentManager.getInstance().getUserInfo().getCalling()+e.getMessage()));
            EventBus.getDefault().post(new RechargeEvent("can_touch"));
        }finally {
            //充值成功
                NfcRechargeResponse nfcRechargeResponse = new NfcRechargeResponse();
                // The return inside finally means any path that reaches the record stage reports
                // success with the latest balance, whatever the record or confirmation outcome.
                NfcRechargeResponse.SuccessInfo success = nfcRechargeResponse.new SuccessInfo();
                success.setCardid(cardId);
                success.setData(writeCardInfo.getWriteTime());
                success.setOrderid(writeCardInfo.getOrderId());
                success.setPaytype(writeCardInfo.getTxnType());
                success.setBalance(balance);
                success.setCardMacReq2(this.cardMacReq2);
                return new NfcRechargeResponse(true, success);
            }
    }

    /**
     *确认调用接口
     */
    @NonNull
    private NfcRechargeResponse getNfcRechargeResponse(String writeTime) {
        // Used when a re-tap shows the card was already written. It sends one confirmation with
        // the static TAC, ignores its reply and returns success.
        mac21 = new WriteCardResponse();
        mac21.setSysDateTime(writeTime);
        LogUtils.e("11111111或上次缓存的tac上传确认");
        // In the early re-tap branches of run the request field is still null, so a fresh request
        // with auth sequence "1" is built; in the 934 and 4013 branch the MAC2 request is reused.
        CardMacReq2 req = setWriteOKRequest(TAC);
        EventBus.getDefault().post(new RechargeEvent("6"));
        getUpOk(req,context);
        NfcRechargeResponse nfcRechargeResponse = new NfcRechargeResponse();
        NfcRechargeResponse.SuccessInfo success = nfcRechargeResponse.new SuccessInfo();
        success.setBalance(balance);
        success.setCardid(cardId);
        success.setData(writeCardInfo.getWriteTime());
        success.setOrderid(writeCardInfo.getOrderId());
        success.setPaytype(writeCardInfo.getTxnType());
        success.setCardMacReq2(this.cardMacReq2);
        return new NfcRechargeResponse(true, success);
    }

    /**
     * 已确认调用接口
     */
    private WriteOKResponse getUpOk(CardMacReq2 WriteOKRequest, Context context) {
        // Returns a marker object only for a non-null reply with code 200; null covers both a
        // missing reply and any other code, and service exceptions propagate.
        QDTBaseRes<CardMacRes2> response = UnifiedNetworkService.getInstance().confirmCardRecharge(WriteOKRequest);
        if(response!=null&&response.getCode() == 200){
            LogUtils.e("请求确认圈存（取mac2）得到响应");
            return new WriteOKResponse();}
        return null;
    }

    /**
     * 时间戳比较
     */
    private boolean checkWriteTime(String writeTime1, String writeTime2) {
        // Plain string equality; a null first argument gives false, and the second argument must
        // be non-null.
        if (writeTime2.equals(writeTime1)) {
            return true;
        } else {
            return false;
        }
    }
    private static final byte p1 = (byte) 0xb2;

    /**
     * Builds a five-byte read command with the record number in the third byte. For example,
     * toApdu(1, (byte) 0xc4) gives bytes 00 B2 01 C4 17.
     */
    private String toApdu(int param, byte p2) {
        byte[] apdu = new byte[]{(byte) 0x00, p1, (byte) param, p2, (byte) 0x17};
        return TransportUtils.bytesToHexString(apdu);
    }

    /**
     * 确认返回异常时再次进行上送
     */
    private void repeatUpOk(CardMacReq2 cardMacReq2) throws Exception {
        // A single extra confirmation attempt; on another null reply the stored confirmation
        // request is left in ContentManager.
        LogUtils.e("再次发送圈存确认");
        WriteOKResponse response = getUpOk(cardMacReq2,context);
        EventBus.getDefault().post(new RechargeEvent("can_touch"));//解锁充值按钮
        if(response!=null){
            LogUtils.e("再次发送圈存确认有返回响应,清除确任缓存");
            cleanRechargeConfirmRequest();
        }else{
            LogUtils.e("再次发送圈存确认返回响应异常.");
        }
    }

    /**
     * Reuses and modifies the shared request when present, changing only its TAC. Otherwise it
     * rebuilds one from card fields with a new date-time and auth sequences of "1", which needs
     * cardId to be at least four characters long.
     */
    @NonNull
    private CardMacReq2 setWriteOKRequest(String tac) {
        CardMacReq2 cardMacReq2;
        if(this.cardMacReq2!=null){
            this.cardMacReq2.setTac(tac);
            cardMacReq2=this.cardMacReq2;
        }else{
            cardMacReq2 = new CardMacReq2();
            // Drops the first four characters of the card id before deriving the displayed number,
            // unlike run, which passes the full id to CardNoUtils.
            String CardId=cardId.substring(4, cardId.length());
            cardMacReq2.setEdcardid(CommUtils.getCardNo(CardId));
            cardMacReq2.setCitycode(cityCode);
            cardMacReq2.setCardid(cardId);
            cardMacReq2.setCardmtype(cardMainKind);
            cardMacReq2.setCardstype(cardSubKind);
            cardMacReq2.setDeposit(deposit);
            cardMacReq2.setReloadbal(cardReloadBal);//充值金额（10进制）
            cardMacReq2.setCardvaldate(ValDate);
            cardMacReq2.setSrcbal(srcBal);
            cardMacReq2.setRechargeChannel("2");
            cardMacReq2.setCardseq(cardSeq10);
            cardMacReq2.setKeyVer(keyVer);
            cardMacReq2.setAlgInd("00");
            cardMacReq2.setCardRand(cardRand);
            cardMacReq2.setMac1(mac1);
            cardMacReq2.setPaySeriaNo(writeCardInfo.getOrderId());

            Date date = new Date();
            cardMacReq2.setTxndate(DateUtil.getNowData(date));
            cardMacReq2.setTxntime(DateUtil.getNowTime(date));

            cardMacReq2.setTac(tac);//圈存成功
            cardMacReq2.setAuthseq("1");
            cardMacReq2.setLimitedauthseql("1");
        }
        return cardMacReq2;
    }

    private void getCardLastReChargeData(BaseApduExecutor executor) throws Exception {
        try {
            byte[] rsp = getLastRechargeMsg(executor);
            // Fields are filled only for a record with status 9000; any exception is swallowed,
            // leaving lastWriteTime null and the other fields at their defaults.
            if (rsp != null && TransportUtils.getSW1SW2(rsp) == 0x9000) {
                LogUtils.e("卡充值明细：" + Arrays.toString(rsp));
                lastWriteTime = toDate(rsp) + toTime(rsp);
                LogUtils.e("上笔写卡时间戳为:" + lastWriteTime);

                lastTxnType = getLastTxnType(rsp);
                LogUtils.e("上笔交易类型为:" + lastTxnType);

                lastTxnAmt = getLastTxnAmt(rsp);
                LogUtils.e("上笔交易金额为:" + lastTxnAmt);
                lastTxnTime = getLastTxnTime(rsp);
                // toDate and toTime format raw bytes as hex, so non-digit bytes yield letters;
                // such a time falls back to zeros.
                if(!isNumeric(lastTxnTime)){
                    lastTxnTime = "00000000000000";
                }
                LogUtils.e("上笔终端交易(写卡)时间为:" + lastTxnTime);
                lastPosId = getLastPosId(rsp);
                LogUtils.e("上笔交易终端号为:" + lastPosId);

            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e("获取上一笔交易信息错误！！");
        }
    }

    /**
     * The pattern allows zero digits, so an empty string also counts as numeric.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    private byte[] getLastRechargeMsg(BaseApduExecutor executor) throws Exception {
        byte[] rsp = null;
        // Reads records 1 to 10 in turn. Status 6A83 ends the search with null, any status other
        // than 9000 throws with the hex response, and records whose type byte is 06 or 09 are
        // skipped.
        for (int i = 1; i <= 10; i++) {
            rsp = executor.executeNoCheck(toApdu(i, (byte) 0xc4));
            if (TransportUtils.getSW1SW2(rsp) == 0x6a83) {
                //记录不存在
                return null;
            }
            if (TransportUtils.getSW1SW2(rsp) == 0x9000) {
                LogUtils.e("交易记录信息:" + Arrays.toString(rsp));
                //跳过类型为06/09的记录
                if (rsp[9] != 0x06 && rsp[9] != 0x09) {
                    break;
                }
            } else {
                LogUtils.e("new Exception(Utils.bytesToHexString(rsp)):" + TransportUtils.bytesToHexString(rsp));
                throw new Exception(TransportUtils.bytesToHexString(rsp));
            }
        }
        // If all ten records were skipped types, null is returned rather than the last record.
        return rsp[9] == 0x06 || rsp[9] == 0x09 ? null : rsp;
    }

    /**
     * Adds the first twelve characters of the card number to the key digit by digit, keeping each
     * sum modulo 10. For example, card digit 7 and key digit 5 give (7 + 5) % 10 = 2; the card
     * number must have at least twelve characters.
     */
    private String makeRldPin(String cardNo) {
        String key = "4163958262438749";
        char[] keyArray = key.toCharArray();
        char[] cardNoArray = cardNo.toCharArray();
        char[] p = new char[12];
        for (int i = 0; i < 12; i++)  //卡号与key逐位相加取模10
        {
            p[i] = (char) ((cardNoArray[i] - 0x30 + keyArray[i] - 0x30) % 10 + 0x30);
        }
        return String.valueOf(p);
    }

    private int getLastamt(byte[] rsp) {
        try {
            // Hex characters 46 to 54 cover bytes 23 to 26; a short response or a value above
            // Integer.MAX_VALUE falls back to 0.
            return Integer.valueOf(TransportUtils.bytesToHexString(rsp).substring(46, 54), 16);
        }catch (Exception e){
            return 0;
        }
    }

    private String getLastCrdCnt(byte[] rsp) {
        return toTradeNo(rsp);
    }

    private String getLasttac(byte[] rsp) {
        return TransportUtils.bytesToHexString(rsp, 27, 4);
    }

    /**
     * Reads bytes 5 to 8 as an unsigned hex amount and returns it in decimal; any parse failure
     * gives "0".
     */
    private String getLastTxnAmt(byte[] rsp) {
        try {
            return "" + Integer.valueOf(TransportUtils.bytesToHexString(rsp).substring(10, 18), 16);
        }catch (Exception e){
            return "0";
        }
    }

    private String getLastTxnTime(byte[] rsp) {
        return String.format("%1$s%2$s", toDate(rsp), toTime(rsp));
    }

    private String getLastTxnType(byte[] rsp) {
        return toTradeType(rsp);
    }

    private String getLastPosId(byte[] rsp) {
        return TransportUtils.bytesToHexString(rsp, 10, 6);
    }

    /**
     * Subtracts the transaction amount from the amount in getLastamt and clamps negative results
     * to 0.
     */
    private String getLastaftamt(byte[] rsp) {
        int aftamt;
        aftamt = getLastamt(rsp) - MoneyUtils.parserString(getLastTxnAmt(rsp));

        return String.valueOf(aftamt < 0 ? 0 : aftamt);
    }

    /**
     * The first two bytes of the record, read as an int, form the transaction number.
     */
    private String toTradeNo(byte[] rsp1) {
        return String.valueOf(TransportUtils.bytesToInt(rsp1, 0, 2));
    }

    /**
     * Returns "2" for types 06 and 09 and "1" otherwise; records from getLastRechargeMsg never
     * have those types, so they always map to "1".
     */
    private String toTradeType(byte[] rsp1) {
        return rsp1[9] == 0x06||rsp1[9] == 0x09 ? "2" : "1";
    }

    /**
     * Each byte prints as two uppercase hex digits, so bytes 0x09 and 0x1A become "09" and "1A";
     * this is the form matched against order and cached write times.
     */
    private String toDate(byte[] rsp1) {
        return String.format("%02X%02X%02X%02X", rsp1[16], rsp1[17], rsp1[18], rsp1[19]);
    }

    private String toTime(byte[] rsp1) {
        return String.format("%02X%02X%02X", rsp1[20], rsp1[21], rsp1[22]);
    }

    /**
     * Re-reads the card number and checks it against the given id; a read failure posts "3.5" and
     * throws 14010, and a mismatch posts "3.8" and throws 14011.
     */
    private void checkIsSameCommonCard(BaseApduExecutor executor,String cardId1) throws CardInfoException{
        try {
            LogUtils.e("检测卡号");
            byte[] rsp = executor.execute("00b095001E");
            cardAsn = toCardAsnForJn(rsp);
            cardId = getCardId(cardAsn);
            LogUtils.e("当前卡片是" + cardId+"订单卡片是"+cardId1);
        } catch (Exception e) {
            LogUtils.e("圈存起始之前：没有检测到卡片-->提示用户是否重试 ");
            EventBus.getDefault().post(new RechargeEvent("3.5"));

            throw new CardInfoException(14010);
        }

        if(!cardId.equals(cardId1)) {
            LogUtils.e("卡片不一致:提示用户重新贴卡");
            EventBus.getDefault().post(new RechargeEvent("3.8"));
            throw new CardInfoException(14011);
        }
    }

    /**
     * 清除确任缓存
     */
    private void cleanRechargeConfirmRequest(){
        // Removes the stored confirmation request; it runs only after a confirmation got a
        // non-null reply.
        LogUtils.e("清除确认缓存");
        ContentManager.getInstance().cleanRechargeConfirmRequest();
    }

    //获取异常信息
    private static String getStackMsg(Throwable e) {

        // Captures the full stack trace text by printing it into a StringWriter.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw,true);
        e.printStackTrace(pw);

        return sw.toString();

    }

}
