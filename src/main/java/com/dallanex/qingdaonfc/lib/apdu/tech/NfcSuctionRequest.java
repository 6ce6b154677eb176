/*
 * Runs one NFC session that takes the card's whole current balance off an e-purse card and reports
 * it to the back end, and recovers from an earlier session that was cut off. run reads the balance
 * and up to ten history records, checks the card ID against the order's StCardVerfyReq, reads
 * issue data, then runs the card's initialize step, whose counter, random number and key data go
 * into the apply request. Before applying, it checks two caches in ContentManager: a saved apply
 * (MAC1) reply and a saved confirm request. It uses the card counter and the history to decide
 * whether an earlier debit reached the card; if so it re-reads the TAC and only resends the
 * confirm. Otherwise it applies for MAC1, caches the reply, writes the card, swaps the apply cache
 * for the confirm cache and reports through stCardApplyReport. Results reach the UI as
 * RechargeEvent posts on EventBus and as NfcRechargeResponse codes.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SunctionCardRes;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.exception.CardInfoException;
import com.dallanex.qingdaonfc.lib.http.common.Const;
import com.dallanex.qingdaonfc.lib.http.model.WriteCardResponse;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求业务逻辑类
 */
public class NfcSuctionRequest extends ApduRequest {
    
    /**
     * 最近一笔交易类型 1重置，2消费 '0'-初始状态 '1'-非消费（含圈存交易） '2'-消费
     */
    private String lastTxnType = "0";
    
    /**
     * 最近一笔交易终端机编号(写卡)
     */
    private String lastPosId = "000000000000";
    
    /**
     * 最近一笔交易发生额，初始化为零
     */
    private String lastTxnAmt = "0";
    
    /**
     * 最近一笔交易卡交易计数
     */
    private String lastCrdCnt1 = "000000";
    
    /**
     * 最近一笔交易时间(写卡)
     */
    private String lastTxnTime = "00000000000000";
    
    /**
     * 最近一笔交易后余额，初始化为零
     */
    private String lastaftamt = "0";
    
    /**
     * 最近一笔交易TAC码
     */
    private String lasttac = "00000000";
    
    /**
     * Static, so every instance shares it; writeCard stores the TAC from the last successful write
     * here.
     */
    private static String TAC = "11111111";
    
    /**
     * 当前实时卡内余额
     */
    private String balance = null;
    
    /**
     * 卡号
     */
    private String cardNo = "";
    
    /**
     * Order data from the caller. run checks the card ID against it, then fills in counter, MAC2
     * and TAC, and it becomes the body of the confirm request; sunctionCardVerySync can replace
     * its date, time and validation serial.
     */
    private StCardVerfyReq writeCardInfo;
    
    /** 终端交易序号 */
    private String termSeq;

    /**
     * Apply serial returned with MAC1; writeCard refuses to write while it is empty and copies it
     * into the confirm request.
     */
    private String reqsysno_cardreq;

    private WriteCardResponse mac21;

    /**
     * MAC1 from the apply reply, appended as the last field of the write command.
     */
    private String mac1;

    private Context context;

    private String cardId;

    private String cardAsn;

    /**
     * Terminal ID placed after the amount in the initialize command in run.
     */
    private  String posId = "100000050001";

    /**
     * Date digits plus time digits of the record chosen by getCardLastReChargeData.
     */
    private String lastWriteTime;

    private String ValDate;

    private String cardMainKind;

    private String cardSubKind;

    /**
     * Card counter as four hex digits from the initialize response; compared with cached counters
     * to tell whether an earlier write reached the card.
     */
    private String cardSeq16;

    private String keyVer;

    /**
     * Four-byte card random number from the initialize response, sent as cardrand.
     */
    private String cardRand;

    /**
     * Deposit in fen, converted from the issue data with Utils.yuan2Fen.
     */
    private String deposit;

    private String tradeId0;
    private String cityCode;
    private String version;
    /**
     * Six-digit decimal form of cardSeq16.
     */
    private String cardSeq10;
    /**
     * Decimal balance parsed from the first four bytes of the initialize response, sent as cardbal
     * and reused by sunctionCardVerySync.
     */
    private String srcBal;
    /**
     * 圈存金额
     */
    private String orderMoney;
    private String cardReloadBal;
    private String orderId;

    /**
     * Evaluated when the object is built, so ContentManager must already hold user info at
     * construction time.
     */
    private String TAG = "吸卡"+ContentManager.getInstance().getUserInfo().getCalling();


    /**
     * Keeps the context for the app version lookup and the order data that run compares with the
     * card and later turns into the confirm request.
     */
    public NfcSuctionRequest(Context context, StCardVerfyReq intentParamter){
        this.context = context;
        this.writeCardInfo = intentParamter;
    }

    /**
     * Last raw card response, shared by run, writeCard and the record helpers; each new command
     * overwrites it.
     */
    private byte[] rsp = null;

    /**
     * Throws CardInfoException 14010 when the balance read or the initialize step fails and 14011
     * when the card ID differs from the order; every other path returns an NfcRechargeResponse.
     */
    @Override
    public NfcRechargeResponse run(BaseApduExecutor apduExecutor)
            throws Exception {
        LogUtils.e("posId和termId为:"+posId+"--------"+Thread.currentThread().getId());
        LogUtils.e("缓存中的卡交易计数:"+ContentManager.getInstance().getCardSeqCache()+",缓存中的写卡时间:"+ContentManager.getInstance().getWriteTimeCache()+",缓存中的tradeId:"+ContentManager.getInstance().getTradeIdCache());
        // The balance read here fixes the amount: it is later sent as the amount in the initialize
        // command.
        try {
            // 选择3F01目录
            apduExecutor.execute("00A40000023F01");
            //读余额
            balance = toBalance(apduExecutor.execute("805C000204"));
            LogUtils.e("读余额,并缓存余额="+balance);
        }catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("圈存起始之前：没有检测到卡片-->提示用户重试 ");
            CrashReport.postCatchedException(new Throwable(TAG+"圈存起始之前：没有检测到卡片,orderId="+orderId));
            EventBus.getDefault().post(new RechargeEvent("8"));
            throw new CardInfoException(14010);
        }
        List<NfcTradeInfoResponse.TradeInfo> tradeInfoList = new ArrayList<NfcTradeInfoResponse.TradeInfo>();
        // Reads records 1 to 10 in order; an unexpected status word or an exception ends the loop
        // and keeps the records already collected, so a short or broken history never fails the
        // session.
        for (int i = 1; i <= 10; i++) {
            try{
                // executeNoCheck is used so the status word can be inspected here instead of
                // raising on it.
                rsp = apduExecutor.executeNoCheck(toApdu(i, (byte)0xC4));
                LogUtils.i(Arrays.toString(rsp));
                // 0x6A83 is the ISO 7816 status for a record that does not exist, which marks the
                // end of the history.
                if (TransportUtils.getSW1SW2(rsp) == 0x6A83) {
                    break;
                } else if (TransportUtils.getSW1SW2(rsp) == 0x9000) {
                    // Bytes 5-8 of the record hold the amount; the other fields come from the to*
                    // helpers at fixed offsets.
                    int txnAmt = TransportUtils.bytesToInt(rsp, 5, 4);
                    LogUtils.d("交易记录i=:" + i+"："+TransportUtils.bytesToHexString(rsp));
                    LogUtils.d("卡日期为toDate:" + toDate(rsp));
                    LogUtils.d("卡日期为toTime:" + toTime(rsp));

                    NfcTradeInfoResponse tradeInfoResponse = new NfcTradeInfoResponse();
                    // The sixth argument is the date digits followed by the six time digits; the
                    // cache checks further down compare this value with a stored debit time.
                    NfcTradeInfoResponse.TradeInfo tradeInfo = tradeInfoResponse.new TradeInfo(toTradeNo(rsp),
                            toOverdraft(rsp), toAmount(txnAmt), toTradeType(rsp),
                            toTerminalNo(rsp), toDate(rsp) + toTime(rsp), toTimeWithoutSecond(rsp));
                    tradeInfoList.add(tradeInfo);
                }else {
                    LogUtils.i("new Exception(Utils.bytesToHexString(rsp)):"+  TransportUtils.bytesToHexString(rsp));
                    throw new Exception(TransportUtils.bytesToHexString(rsp));
                }
            }catch (Exception e){
                LogUtils.d("吸卡：获取交易记录失败:"+e.getMessage());
                break;
            }

        }
        // 选择第一应用
        apduExecutor.execute("00A4040009A00000000386980701");
        // 4.POS通知COS读取3F01目录文件(0015)
        rsp = apduExecutor.execute("00b095001E");
        // cardAsn comes from the file read just above; cardId derived from it must match the
        // order's card ID.
        cardAsn = toCardAsnForJn(rsp);
        String mCardId = cardAsn.substring(0, 16);
        cardId = getCardId(cardAsn);
        cardNo = CardNoUtils.getCardNo(cardId);
        LogUtils.e("cardAsn=" + cardAsn + "/cardId=" + cardId +"/cardNo="+cardNo+ "mCardId=" + mCardId);
        // Done before the balance is cached and before any debit, so a different card tapped
        // mid-flow is rejected with event "3.8".
        if(!cardId.equals(writeCardInfo.getCardid())){
            LogUtils.e("卡片不一致:提示用户重新贴卡");
            EventBus.getDefault().post(new RechargeEvent("3.8"));
            CrashReport.postCatchedException(new Throwable(TAG+"卡片不一致:提示用户重新贴卡,orderId="+orderId));
            throw new CardInfoException(14011);
        }
        // The balance is cached only once the card is known to be the order's card.
        ContentManager.getInstance().setBlance(balance);
        // City code, version, expiry and card kinds all come from the same file response and feed
        // the apply request.
        cityCode = getCityCode(rsp);
        version = getVersion(rsp);
        ValDate = getEndDate(rsp);
        cardMainKind = getCardMainKind(rsp);
        cardSubKind = getCardSubKind(rsp);
        // Switches to 3F00 because the issue data read next lives there.
        apduExecutor.execute("00A40000023F00");
        // 5.POS通知COS读取发行信息 (0005)
        rsp = apduExecutor.execute("00B085001E");
        LogUtils.e("卡发行信息" + Arrays.toString(rsp));
        // 6.POS从上一步读取到数据中取押金的金额
        deposit = Utils.yuan2Fen(getDeposit(rsp));
        LogUtils.e("卡押金为:" + deposit + "分");

        // Reselects 3F01, since the issue read left 3F00 selected.
        apduExecutor.execute("00A40000023F01");
        // Sits outside the try below, so an exception from this command leaves run without posting
        // event "8".
        apduExecutor.execute("00200000021234");
        String algInd;
        try {
            // The amount is the current balance in hex, e.g. balance "1500" gives "5dc", passed
            // through LPad00 with width 8; a null or non-numeric balance throws here and lands in
            // the catch.
            orderMoney = Integer.toHexString(Integer.valueOf(balance));
            LogUtils.e("money= "+ DataSwitch.LPad00(orderMoney,8));
            // Amount and posId are spliced into the command after a fixed prefix.
            rsp = apduExecutor.execute(String.format("805001020B01%1$s%2$s", DataSwitch.LPad00(orderMoney,8), posId));
            String time = TransportUtils.bytesToHexString(rsp);
            // Response layout in hex characters: 0-8 balance, 8-12 counter, 18-20 key version,
            // 20-22 algorithm flag, 22-30 random number.
            srcBal = "" + Integer.valueOf(time.substring(0, 8), 16);
            cardSeq16 = time.substring(8, 12);
            // Example: cardSeq16 "001A" parses to 26, giving "00000026", whose last six characters
            // "000026" become cardSeq10.
            String seq = "000000" + Integer.valueOf(cardSeq16, 16);
            cardSeq10 = seq.substring(seq.length() - 6);
            keyVer = time.substring(18,20);
            algInd = time.substring(20, 22);
            cardRand = time.substring(22, 30);
            // Converted back from orderMoney, so it equals the balance read at the start.
            cardReloadBal = "" + Integer.valueOf(orderMoney, 16);
            LogUtils.e("Mac1：卡交易序数/计数器" + "cardSeq16=" + cardSeq16 + "/cardSeq10 =" + cardSeq10 + "/cardReloadBal="+cardReloadBal+"/srcBal="+srcBal+"/mac1="+mac1+"/cardRand= "+cardRand+"/orderMoney= "+orderMoney);
            // Event "1" tells the UI that initialization worked.
            EventBus.getDefault().post(new RechargeEvent("1"));
        }catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("圈存初始化失败：提示用户是否重试 ");
            CrashReport.postCatchedException(new Throwable(TAG+"圈存初始化失败：提示用户是否重试,orderId="+orderId+" mac1="+mac1));
            EventBus.getDefault().post(new RechargeEvent("8"));
            throw new CardInfoException(14010);
        }

        // First cache: an apply (MAC1) reply saved by an earlier run before its write; it is only
        // used when it belongs to this card.
        SunctionCardRes sunctionCardRes = ContentManager.getInstance().getStCardAppLyMAC1Res();

        if(sunctionCardRes != null && cardId.equals(sunctionCardRes.getCardid())){
            LogUtils.e("吸卡申请缓存： "+ GsonUtils.toJson(sunctionCardRes));
            String cacheCount =  sunctionCardRes.getCardseq();
            // Without a cached counter nothing can be compared, so the run stops with code 0.
            if(TextUtils.isEmpty(cacheCount)){
                CrashReport.postCatchedException(new Throwable(TAG+"吸卡申请缓存计数器为空orderId="+orderId+",sunctionCardStep2="+GsonUtils.toJson(sunctionCardRes)));
                return new NfcRechargeResponse(false, 0);
            }
            // Example: cached "001A" and current "001B" give 1, meaning one transaction ran on the
            // card after that apply.
            int cardSeqDif = Integer.valueOf(cardSeq16, 16) - Integer.valueOf(cacheCount, 16);
            if(cardSeqDif!=0){
                String cacheTime =  sunctionCardRes.getDebittime();
                NfcTradeInfoResponse.TradeInfo consumeTradeInfo = null;
                for (NfcTradeInfoResponse.TradeInfo tradeInfo : tradeInfoList) {
                    // Looks for a consume record (type "2") whose date and time equal the cached
                    // debit time, which shows the earlier write reached the card.
                    if (tradeInfo.getTradeType().equals("2") && tradeInfo.getDate().equals(cacheTime)) {
                        LogUtils.e("存在相同消费订单==>"+GsonUtils.toJson(tradeInfo));
                        consumeTradeInfo = tradeInfo;
                        break;
                    }
                }
                // With both signs present, the earlier debit stands: TAC and MAC2 are re-read for
                // the current counter with the transaction-proof command and only the confirm is
                // sent, so the card is not debited twice.
                if (consumeTradeInfo != null && (cardSeqDif ==1)) {
                    // Counter rebuilt as hex from its numeric value and padded by LPad0 to width 4
                    // for the command.
                    String seq = StringUtil.LPad0(Long.toHexString(Long.valueOf(cardSeq16, 16)), 4);
                    try {
                        String rspTrans = Utils.bytesToHexString(apduExecutor.execute(String.format("805A000602%1$s08", seq)));
                        LogUtils.e("执行交易认证指令rsp==>"+rspTrans);
                        // Response layout: hex characters 0-8 are MAC2 and 8-16 the TAC.
                        String tag = rspTrans.substring(8, 16);
                        String debitMac2 = rspTrans.substring(0, 8);
                        LogUtils.e("执行交易认证指令重新获取TAC==>"+tag);
                        writeCardInfo.setCardseq(cardSeq16);
                        writeCardInfo.setCardtac(tag);
                        writeCardInfo.setCardmac2(debitMac2);
                        return stCardApplyReport(writeCardInfo);
                    }catch (Exception e){
                        CrashReport.postCatchedException(new Throwable(TAG+"吸卡申请缓存：读取tag失败orderId="+orderId+",sunctionCardStep2="+GsonUtils.toJson(sunctionCardRes)));
                        return new NfcRechargeResponse(false, 0);
                    }
                }else if (consumeTradeInfo != null) {
                    // A matching record with the counter moved by more than one is not resolved
                    // here; a crash report is sent and code 0 returned.
                    LogUtils.e("吸卡申请缓存：吸卡清零成功但计数器不为1"+GsonUtils.toJson(sunctionCardRes));
                    CrashReport.postCatchedException(new Throwable(TAG+"吸卡申请缓存：吸卡清零成功但计数器不为1，联系客服处理，orderId="+orderId+"cardSeq16="+cardSeq16+"balance="+balance+",sunctionCardStep2="+GsonUtils.toJson(sunctionCardRes)));
                    return new NfcRechargeResponse(false, 0);
                }else {
                    // Counter moved but no matching record: the earlier apply is revoked without
                    // waiting, and code 2 is returned with a message asking for a new attempt.
                    LogUtils.e("吸卡申请缓存：吸卡清零失败 "+GsonUtils.toJson(sunctionCardRes));
                    CrashReport.postCatchedException(new Throwable(TAG+"吸卡申请缓存：吸卡清零失败,进行吸卡撤销,提示用户重新吸卡，orderId="+orderId+"cardSeq16="+cardSeq16+"balance="+balance+",sunctionCardStep2="+GsonUtils.toJson(sunctionCardRes)));
                    sunctionCardRevoke();
                    EventBus.getDefault().post(new RechargeEvent("12","吸卡金额与订单金额不一致,请重新吸卡"));
                    return new NfcRechargeResponse(false, 2);
                }
            }else {
                // Counter unchanged means the earlier write never ran; the apply is revoked and
                // validation redone synchronously, and on success the flow falls through to a
                // fresh apply with the new validation serial.
                LogUtils.e("卡流水没变。走吸卡撤销，重新申请吸卡验证 ");
                SunctionCardRes sysNo = sunctionCardRevokeSync();
                if(sysNo == null){
                    return new NfcRechargeResponse(false, 0);
                }
            }
        }


        // Second cache: a confirm request saved after a successful write whose report was not
        // acknowledged.
        StCardVerfyReq applyConfirmReq = ContentManager.getInstance().getStCardApplyConfirmReq();

        if(applyConfirmReq != null && cardId.equals(applyConfirmReq.getCardid())){
            LogUtils.e("吸卡确认缓存： "+GsonUtils.toJson(applyConfirmReq));
            String cacheCount =  applyConfirmReq.getCardseq();
            if(TextUtils.isEmpty(cacheCount)){
                CrashReport.postCatchedException(new Throwable(TAG+"吸卡确认缓存计数器为空orderId="+orderId+",sunctionCardStep2="+GsonUtils.toJson(applyConfirmReq)));
                return new NfcRechargeResponse(false, 0);
            }
            String cacheTime =  applyConfirmReq.getDebittime();
            NfcTradeInfoResponse.TradeInfo consumeTradeInfo = null;
            for (NfcTradeInfoResponse.TradeInfo tradeInfo : tradeInfoList) {
                if (tradeInfo.getTradeType().equals("2") && tradeInfo.getDate().equals(cacheTime)) {
                    LogUtils.e("存在相同消费订单==>吸卡消费成功"+GsonUtils.toJson(tradeInfo));
                    consumeTradeInfo = tradeInfo;
                    break;
                }
            }
            // Same counter test as for the first cache, here against the counter stored at write
            // time.
            int cardSeqDif = Integer.valueOf(cardSeq16, 16) - Integer.valueOf(cacheCount, 16);
            // Only a counter exactly one ahead plus a matching record resends the confirm; if the
            // TAC re-read fails, the confirm is still sent with the TAC saved at write time.
            if(cardSeqDif ==1 && consumeTradeInfo!=null){
                String seq = StringUtil.LPad0(Long.toHexString(Long.valueOf(cardSeq16, 16)), 4);
                try {
                    String rspTrans = Utils.bytesToHexString(apduExecutor.execute(String.format("805A000602%1$s08", seq)));
                    LogUtils.e("执行交易认证指令rsp==>"+rspTrans);
                    String tag = rspTrans.substring(8, 16);
                    String debitMac2 = rspTrans.substring(0, 8);
                    LogUtils.e("执行交易认证指令重新获取TAC==>"+tag);
                    applyConfirmReq.setCardtac(tag);
                    applyConfirmReq.setCardmac2(debitMac2);
                    return stCardApplyReport(applyConfirmReq);
                }catch (Exception e){
                    CrashReport.postCatchedException(new Throwable(TAG+"吸卡确认缓存：获取tag失败orderId="+orderId+",sunctionCardStep2="+GsonUtils.toJson(applyConfirmReq)));
                    return stCardApplyReport(applyConfirmReq);
                }
            }else {
                LogUtils.e(TAG+"吸卡确认缓存：计数器不等于1或吸卡记录不存在，orderId="+orderId+"cardSeq16="+cardSeq16+"balance="+balance+"，cardSeqDif="+cardSeqDif+",sunctionCardStep2="+GsonUtils.toJson(applyConfirmReq));
                // In any other case the confirm cache is dropped so it is not consulted again, and
                // code 0 is returned.
                ContentManager.getInstance().cleanStCardApplyConfirmReq();
                CrashReport.postCatchedException(new Throwable(TAG+"吸卡确认缓存：计数器不等于1或吸卡记录不存在，orderId="+orderId+"cardSeq16="+cardSeq16+"balance="+balance+"，cardSeqDif="+cardSeqDif+",sunctionCardStep2="+GsonUtils.toJson(applyConfirmReq)));
                return new NfcRechargeResponse(false, 0);
            }
        }

        // The counter from the initialize step is stored on the order before the apply, so the
        // confirm request carries it too.
        writeCardInfo.setCardseq(cardSeq16);//计数器

        Map<String, Object> map = new HashMap<>();
        map.put("reqsysno_cardvalid", writeCardInfo.getReqsysno_cardvalid());//写卡验证流水号
        map.put("txndate", writeCardInfo.getTxndate());//本机日期
        map.put("txntime", writeCardInfo.getTxntime());//本机时间
        // Debit time is date plus time, the same format compared with history records on a later
        // run.
        map.put("debittime", writeCardInfo.getTxndate() + writeCardInfo.getTxntime());
        map.put("nfctermid", DataSwitch.LPad00(UserDBHelper.getInstance().getPhone(), 10));//商户号(手机号不满10位前补0
        map.put("nfcphone", UserDBHelper.getInstance().getPhone());//本机手机号(消费终端标识
        map.put("nfcappversion", MobileInfoUtils.getVersionName(context));//本机APP版本
        map.put("nfcostype", "1");//本机OS系统类型(1：安卓  2：苹果)
        map.put("cardid", cardId);//卡号
        map.put("cardcitycode", cityCode);//城市代码
        map.put("cardtype", cardSubKind);//卡子类型
        map.put("cardbal", srcBal);//卡内余额
        map.put("carddeposit", deposit);//卡押金(分)
        map.put("cardvaldate", ValDate);//卡有效期
        map.put("cardkeyver", keyVer);//应用密钥版本
        map.put("cardalgind", algInd);//应用算法标识(符)
        map.put("cardrand", cardRand);//随机数(符)
        map.put("cardseq", cardSeq16);//计数器(Hex.)
        // Static counter shared across sessions; 9999 increments to 10000 and is reset to 0, then
        // passed through LPad00 with width 2.
        Const.stCardTermSeq++;
        if(Const.stCardTermSeq>9999){
            Const.stCardTermSeq = 0;
        }
        map.put("termseq",DataSwitch.LPad00(String.valueOf(Const.stCardTermSeq),2));
        map.put("cardats", "1");//0：未激活   1：已激活
        map.put("cardtranstype","06");
        // Synchronous call; a null reply is handled as a network timeout.
        QDTBaseRes res = UnifiedNetworkService.getInstance().sunctionCardApply(map);
        if (res == null) {
            LogUtils.e("获取MAC1请求失败:网络超时");
            EventBus.getDefault().post(new RechargeEvent("can_touch"));
            EventBus.getDefault().post(new RechargeEvent("0"));
            // Code 3 marks the timeout case, after re-enabling touch and posting event "0".
            return new NfcRechargeResponse(false, 3);
        }

        EventBus.getDefault().post(new RechargeEvent("can_touch"));
        // Cleared before parsing so stale values from an earlier run cannot reach writeCard, whose
        // empty checks stop the write.
        termSeq = "";
        this.mac1 = "";
        this.reqsysno_cardreq="";
        // The reply is completed with date, time, balance, card ID, counter and debit time before
        // caching, so a later run can match it against the card.
        if(res.getCode() == 200 && res.getResult() != null){
            mac1 = ((SunctionCardRes) (res.getResult())).getCardmac1();
            termSeq = ((SunctionCardRes) (res.getResult())).getTermseq();
            reqsysno_cardreq = ((SunctionCardRes) (res.getResult())).getReqsysno_cardreq();
            ((SunctionCardRes) (res.getResult())).setTxndate(writeCardInfo.getTxndate());
            ((SunctionCardRes) (res.getResult())).setTxntime(writeCardInfo.getTxntime());
            ((SunctionCardRes) (res.getResult())).setCardbal(srcBal);
            ((SunctionCardRes) (res.getResult())).setCardid(cardId);
            ((SunctionCardRes) (res.getResult())).setCardseq(cardSeq16);//计数器(Hex.)
            ((SunctionCardRes) (res.getResult())).setDebittime( writeCardInfo.getTxndate()+writeCardInfo.getTxntime());
            // Cached before the write, so a write cut off mid-way can be recognised on the next
            // tap.
            ContentManager.getInstance().setStCardAppLyMAC1Res((SunctionCardRes) (res.getResult()));
            EventBus.getDefault().post(new RechargeEvent("3"));
            LogUtils.e("开始写卡");
            return writeCard(apduExecutor);
        }else if(res.getCode() == 40102
                || res.getCode() == 40103
                || res.getCode() == 401
                || res.getCode() == 402) {
            // These four codes show the re-login dialog and end the session with code 2.
            LoadingDiaLogUtils.showReLoginDialog();
            //退出登录
            return new NfcRechargeResponse(false, 2);
        }else {
            // Any other reply is shown through event "12" with the server message.
            LogUtils.e("获取MAC1请求失败:后台返回问题");
            EventBus.getDefault().post(new RechargeEvent("12", res.getMessage()));
            return new NfcRechargeResponse(false,2);
        }

    }

    /**
     * Sends the write command built from termSeq, the order's date and time and MAC1, then hands
     * the card's reply to stCardApplyReport.
     */
    private NfcRechargeResponse writeCard(BaseApduExecutor apduExecutor) throws Exception {


        // MAC1, apply serial and termSeq all come from the apply reply; without them the command
        // cannot be built, so code 2 is returned.
        if (TextUtils.isEmpty(mac1) || TextUtils.isEmpty(reqsysno_cardreq)||TextUtils.isEmpty(termSeq)||writeCardInfo == null) {
            CrashReport.postCatchedException(new Throwable(TAG+"写卡失败：未获取到卡片信息,cardId="+cardId+" mac1="+mac1));
            EventBus.getDefault().post(new RechargeEvent("12","未获取到卡片信息，请重试"));
            return new NfcRechargeResponse(false, 2);
        }
        // Collects the command, response and errors for the crash report in the catch below.
        Map<String, String> map = new HashMap<>();
        map.put("cardAsn", cardNo);
        map.put("phoneModel", MobileInfoUtils.getPhoneModel());
        try {
            LogUtils.e("开始写卡");
            // termSeq is passed through LPad00 with width 4, followed by the order date and time
            // and then MAC1.
            String apduCmd = String.format("805401000F%1$s%2$s%3$s", DataSwitch.LPad00(String.valueOf(termSeq), 4),writeCardInfo.getTxndate() + writeCardInfo.getTxntime(), mac1);
            LogUtils.i("写卡指令为:" + apduCmd);
            map.put("apdu", apduCmd);
            rsp = apduExecutor.execute(apduCmd);
            String resultStr = TransportUtils.bytesToHexString(rsp);
            map.put("rsp", resultStr);
            LogUtils.i("写卡成功返回信息:" + resultStr);
            // Hex characters 0-8 of the response are stored as the TAC (cardtac) and 8-16 as MAC2.
            String warningCode = resultStr.substring(0, 8);
            String mac2 = resultStr.substring(8, 16);
            writeCardInfo.setCardmac2(mac2);//写卡返回的数据
            writeCardInfo.setReqsysno_cardreq(reqsysno_cardreq);//吸卡申请流水号
            writeCardInfo.setCardtac(warningCode);//写卡返回的数据
            writeCardInfo.setDebittime(writeCardInfo.getTxndate() + writeCardInfo.getTxntime());//本机日期时间
            // Cache swap: the MAC1 cache is cleared and the confirm request saved before
            // reporting, so an unacknowledged report is resent on the next tap.
            ContentManager.getInstance().cleanStCardAppLyMAC1Res();
            ContentManager.getInstance().setStCardApplyConfirmReq(writeCardInfo);
            // A successful write resets the shared failure counter.
            Const.writeCardErrorCount = 0;
            TAC = warningCode;
            LogUtils.e("写卡成功,tac=" + warningCode);
            LogUtils.i("---------------------确认提交--------------------------");
            return stCardApplyReport(writeCardInfo);
        } catch (Exception e) {
            // Static, so failures count across runs: the first gives code 5 and event "11" to ask
            // for another tap.
            Const.writeCardErrorCount++;
            map.put("writeCardErrorCount", "" + Const.writeCardErrorCount);
            map.put("error", cardNo + "," + MobileInfoUtils.getPhoneModel() + "," + e.getMessage());
            LogUtils.e("==========>" + cardNo + "," + MobileInfoUtils.getPhoneModel() + "," + e.getMessage());
            LogUtils.e("圈存获取TAC值失败,执行交易认证指令重新获取TAC writeCardErrorCount" + Const.writeCardErrorCount);
            CrashReport.postCatchedException(new Throwable(TAG+"写卡清零失败,提示用户贴卡重试 cardId="+cardId+" mac1="+mac1+"/map="+GsonUtils.toJson(map)));
            // A value above 1 means two failures in a row, since any success sets it back to 0;
            // the apply is then revoked and code 2 returned.
            if(Const.writeCardErrorCount>1){
                LogUtils.e("写卡失败次数大于1走吸卡撤销writeCardErrorCount= "+Const.writeCardErrorCount);
                sunctionCardRevoke();
                Const.writeCardErrorCount = 0;
                EventBus.getDefault().post(new RechargeEvent("12","吸卡失败,请检查卡片是否正常"));
                return new NfcRechargeResponse(false, 2);
            }else {
                LogUtils.e("写卡失败：提示用户贴卡重试 ");
                EventBus.getDefault().post(new RechargeEvent("11"));
                return new NfcRechargeResponse(false, 5);
            }
        }
    }

    /**
     * Returns at once; the MAC1 cache is cleared only in onSuccess, so after a failed revoke the
     * next run still finds it.
     */
    private void sunctionCardRevoke() {
        SunctionCardRes req = ContentManager.getInstance().getStCardAppLyMAC1Res();
        if(req == null){
            return;
        }
        Date currentDate = new Date();
        // Revoke is sent with the current date and time, not those of the original apply.
        req.setTxndate(DateUtil.getNowData(currentDate));
        req.setTxntime(DateUtil.getNowTime(currentDate));
        UnifiedNetworkService.getInstance().sunctionCardRevoke(req, new QDTWebCallBack<QDTBaseRes<SunctionCardRes>>() {
            @Override
            public void onSuccess(QDTBaseRes<SunctionCardRes> revokeResponse) {
                ContentManager.getInstance().cleanStCardAppLyMAC1Res();
            }
            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    /**
     * Revokes the cached apply and, on success, redoes validation; returns null on any failure so
     * run ends with code 0.
     */
    private SunctionCardRes sunctionCardRevokeSync() {
        SunctionCardRes req = ContentManager.getInstance().getStCardAppLyMAC1Res();
        if(req == null || writeCardInfo==null){
            return null;
        }
        Date currentDate = new Date();
        req.setTxndate(DateUtil.getNowData(currentDate));
        req.setTxntime(DateUtil.getNowTime(currentDate));
        QDTBaseRes<SunctionCardRes> revokeResponse =  UnifiedNetworkService.getInstance().sunctionCardRevokeSync(req);
        // Success needs code 200 and a body; only then is validation repeated.
        if(revokeResponse!=null && revokeResponse.getCode() == 200 && revokeResponse.getResult() != null ){
            return sunctionCardVerySync(writeCardInfo);
        }else if(revokeResponse!=null && (revokeResponse.getCode() == 40102
                || revokeResponse.getCode() == 40103
                || revokeResponse.getCode() == 401
                || revokeResponse.getCode() == 402)) {
            LoadingDiaLogUtils.showReLoginDialog();
            //退出登录
            return null;
        }else {
            // For other failures the MAC1 cache is cleared, so a new tap starts with a fresh
            // apply.
            ContentManager.getInstance().cleanStCardAppLyMAC1Res();
            String msg = revokeResponse == null ? "网络异常" : revokeResponse.getCode()+ revokeResponse.getMessage();
            LogUtils.e("吸卡撤销接口失败: "+msg);
            EventBus.getDefault().post(new RechargeEvent("12",msg));
            return null;
        }
    }


    /**
     * Re-validates the order with a new date and time and the balance from the initialize step.
     */
    private SunctionCardRes sunctionCardVerySync(StCardVerfyReq writeCardInfo) {
        if(writeCardInfo==null){
            return null;
        }
        Date currentDate = new Date();
        writeCardInfo.setTxndate(DateUtil.getNowData(currentDate));
        writeCardInfo.setTxntime(DateUtil.getNowTime(currentDate));
        writeCardInfo.setCardbal(srcBal);
        QDTBaseRes<SunctionCardRes> verifyResponse =  UnifiedNetworkService.getInstance().sunctionCardVerySync(writeCardInfo);
        if(verifyResponse!=null && verifyResponse.getCode() == 200 && verifyResponse.getResult() != null ){
            // Both caches are cleared, since the old apply and any old confirm no longer match
            // this validation.
            ContentManager.getInstance().cleanStCardAppLyMAC1Res();
            ContentManager.getInstance().cleanStCardApplyConfirmReq();
            SunctionCardRes sunctionCardRes = verifyResponse.getResult();
            // Copies the new date, time and validation serial onto the field that the fresh apply
            // in run reads; when called with the field itself these setters hit the same object.
            this.writeCardInfo.setTxndate(writeCardInfo.getTxndate());
            this.writeCardInfo.setTxntime(writeCardInfo.getTxntime());
            this.writeCardInfo.setReqsysno_cardvalid(sunctionCardRes.getReqsysno_cardvalid());
            return sunctionCardRes;
        }else if(verifyResponse!=null && (verifyResponse.getCode() == 40102
                || verifyResponse.getCode() == 40103
                || verifyResponse.getCode() == 401
                || verifyResponse.getCode() == 402)) {
            LoadingDiaLogUtils.showReLoginDialog();
            //退出登录
            return null;
        }else {
            String msg = verifyResponse == null ? "网络异常" : verifyResponse.getCode()+ verifyResponse.getMessage();
            LogUtils.e("吸卡验证接口失败: "+msg);
            EventBus.getDefault().post(new RechargeEvent("12",msg));
            return null;
        }
    }





    /**
     * 发送确认交易
     */
    private NfcRechargeResponse stCardApplyReport(StCardVerfyReq writeCardInfo) {
        // Clears the MAC1 cache first, since the write already happened and only the confirm
        // request decides what a later run resends.
        try {
            ContentManager.getInstance().cleanStCardAppLyMAC1Res();
            EventBus.getDefault().post(new RechargeEvent("6"));
            LogUtils.e("获取确认请求类（写卡完成后）");

            // getUpOk returns null on every failure, which leads to code 5 and event "11".
            SunctionCardRes sunctionCardRes = getUpOk(writeCardInfo);
            if (sunctionCardRes != null) {
                // The confirm cache is cleared only after the server acknowledged the report.
                ContentManager.getInstance().cleanStCardApplyConfirmReq();
                NfcRechargeResponse response = new NfcRechargeResponse();
                NfcRechargeResponse.SuccessInfo successInfo = response.new SuccessInfo();
                successInfo.setCardid(cardId);
                successInfo.setReqsysno_cardreq(sunctionCardRes.getReqsysno_cardreq());
                successInfo.setOrderid(sunctionCardRes.getReqsysno_id());
                // Reports the balance read at the start, which is the amount taken off the card.
                successInfo.setBalance(balance);
                return new NfcRechargeResponse(true, successInfo);
            } else {
                LogUtils.e("吸卡消费成功，上报吸卡确认失败，重新上传 ");
                //重新上报吸卡结果
                EventBus.getDefault().post(new RechargeEvent("11"));
                return new NfcRechargeResponse(false, 5);
            }
        } catch (Exception e) {
            // 确认交易重试
            EventBus.getDefault().post(new RechargeEvent("can_touch"));
            LogUtils.e("吸卡消费成功，上报吸卡确认失败，重新上传 ");
            CrashReport.postCatchedException(new Throwable(TAG+"吸卡消费成功，上报吸卡确认失败,cardId="+cardId+" mac1="+mac1+"/writeCardInfo="+GsonUtils.toJson(writeCardInfo)));
            //重新上报吸卡结果
            EventBus.getDefault().post(new RechargeEvent("11"));
            return new NfcRechargeResponse(false, 5);
        }
    }



    /**
     * Returns the confirm result only for code 200 with a body; otherwise returns null after the
     * re-login dialog for the four auth codes, or event "12" with the message plus a crash report.
     */
    private SunctionCardRes getUpOk(StCardVerfyReq writeCardInfo) {
        QDTBaseRes<SunctionCardRes> response = UnifiedNetworkService.getInstance().sunctionCardConfirm(writeCardInfo);
        if (response != null && response.getCode() == 200 && response.getResult() != null) {
            LogUtils.e("吸卡确认圈存（取吸卡确认流水号）得到响应");
            return response.getResult();
        }else if(response!=null && (response.getCode() == 40102
                || response.getCode() == 40103
                || response.getCode() == 401
                || response.getCode() == 402)){
            LoadingDiaLogUtils.showReLoginDialog();
            return null;
        }
        // The confirm cache is kept on every failure, so the next tap resends this report.
        String msg = response == null ? "网络异常" : response.getCode() + response.getMessage();
        LogUtils.e("吸卡确认圈存接口失败: " + msg);
        EventBus.getDefault().post(new RechargeEvent("12",msg));
        CrashReport.postCatchedException(new Throwable(TAG+"吸卡消费成功，上报吸卡确认失败,cardId="+cardId+" mac1="+mac1+"/writeCardInfo="+GsonUtils.toJson(this.writeCardInfo)));
        return null;
    }

    /**
     * 再次发确认接口，并清空之前缓存
     */
    private SunctionCardRes repeatUpOk(StCardVerfyReq writeCardInfo) throws Exception {
        // Same confirm call as stCardApplyReport, but it clears the confirm cache itself and
        // re-enables touch whatever the outcome.
        SunctionCardRes upOk = getUpOk(writeCardInfo);
        EventBus.getDefault().post(new RechargeEvent("can_touch"));
        if (upOk != null) {
            LogUtils.e("再次发送圈存确认有返回响应,清除确任缓存");
            cleanRechargeConfirmRequest();
        }else {
            LogUtils.e("再次发送圈存确认返回响应异常.");
        }
        return upOk;
    }

    private boolean checkWriteTime(String now,String writeTime) {
        // Plain equality; a null writeTime throws NullPointerException.
        if(writeTime.equals(now)){
            return true;
        }else  {
            return false;
        }
    }

    /**
     * 拼接 apdu命令,根据传入的n值获取第n笔交易记录
     */
    private String toApdu(int i, byte cmd) {
        // Builds the ISO 7816 READ RECORD command: CLA 00, INS B2, P1 record number i, P2 cmd, Le
        // 0x17 (23 bytes); e.g. i=3 with 0xC4 gives the bytes 00 B2 03 C4 17 as hex.
        return TransportUtils.bytesToHexString(new byte[]{(byte)0x00, (byte)0xB2, (byte)(i), cmd, 0x17});
    }

    /**
     * 获取上一笔交易信息
     */
    private void getCardLastReChargeData(BaseApduExecutor apduExecutor) throws Exception {
        // Fills the last* fields from one history record; no record or a non-9000 status leaves
        // them unchanged.
        byte[] tradeInfo = null;
        try {
           tradeInfo = getLastRechargeMsg(apduExecutor);
           if(tradeInfo == null || TransportUtils.getSW1SW2(tradeInfo) != 0x9000){
               return;
           }
            LogUtils.e("卡充值明细：" + Arrays.toString(tradeInfo));
            // Date digits followed by time digits of the chosen record.
            lastWriteTime = toDate(tradeInfo) + toTime(tradeInfo);
            LogUtils.e("上笔写卡时间戳为:" + lastWriteTime);
            lastTxnType = getLastTxnType(tradeInfo);
            LogUtils.e("上笔交易类型为:" + lastTxnType);
            lastTxnAmt = getLastTxnAmt(tradeInfo);
            LogUtils.e("上笔交易金额为:" + lastTxnAmt);
            lastTxnTime = getLastTxnTime(tradeInfo);
            // A time that is not all digits is replaced by fourteen zeros.
            if (!isNumeric(lastTxnTime)) {
                lastTxnTime = "00000000000000";
            }
            LogUtils.e("上笔终端交易(写卡)时间为:" + lastTxnTime);
            lastPosId = getLastPosId(tradeInfo);
            LogUtils.e("上笔交易终端号为:" + lastPosId);
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so fields already set keep their values.
            e.printStackTrace();
            LogUtils.e("获取上一笔交易信息错误！！");
        }
    }

    public static boolean isNumeric(String str) {
        // The pattern allows zero digits, so an empty string also returns true.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 获取最近交易信息
     */
    private byte[] getLastRechargeMsg(BaseApduExecutor apduExecutor) throws Exception {
        byte[] tradeInfo = null;
        // Walks records 1 to 10 with the same read command used in run.
        for (int i = 1; i <= 10; i++) {
            tradeInfo = apduExecutor.executeNoCheck(toApdu(i, (byte)0xC4));
            if (TransportUtils.getSW1SW2(rsp) == 0x6A83) {//如果读完交易记录就退出
                break;
            }else if(TransportUtils.getSW1SW2(rsp) == 0x9000){
                LogUtils.e("交易记录信息:" + Arrays.toString(tradeInfo));
                if(rsp[9] != 0x06 && rsp[9] != 0x09){
                    break;
                }
            }else {
                LogUtils.e("new Exception(Utils.bytesToHexString(rsp)):"+  TransportUtils.bytesToHexString(rsp));
                throw new Exception(TransportUtils.bytesToHexString(rsp));
            }
        }
        if(rsp[9] != 0x06 && rsp[9] != 0x09){
            return tradeInfo;
        }
        return null;
    }

    /**
     * Adds each of the first 12 digits of pin to the digit at the same position of the fixed
     * string, modulo 10; e.g. digits 7 and 5 give 2. pin needs at least 12 characters or the loop
     * throws.
     */
    private String makeRldPin(String pin) {
        char[] data = new char[12];
        char[] tac = "4163958262438749".toCharArray();
        char[] temp = pin.toCharArray();
        for (int i = 0; i < data.length; i++) {
            data[i] = (char) (((temp[i]-0x30) + (tac[i]-0x30)) % 10 + 0x30);
        }
        return String.valueOf(data);
    }

    private int getLastamt(byte[] res) {
        try {
            // Parses hex characters 46-54, i.e. bytes 23-26, as an integer; any exception gives 0.
            return Integer.valueOf(TransportUtils.bytesToHexString(res).substring(46, 54), 16);
        }catch (Exception e){
            return 0;
        }

    }

    private String getLastCrdCnt(byte[] money) {
        return toTradeNo(money);
    }

    private String getLasttac(byte[] res) {
        // Four bytes starting at byte 27 as hex.
        return TransportUtils.bytesToHexString(res, 27, 4);
    }

    private String getLastTxnAmt(byte[] money) {
        try {
            // Hex characters 10-18 are bytes 5-8, the amount field; e.g. "000003E8" gives "1000",
            // and any failure gives "0".
            return "" + Integer.valueOf(TransportUtils.bytesToHexString(money).substring(10, 18), 16);
        }catch (Exception e){
            return "0";
        }
    }

    private String getLastTxnTime(byte[] res) {
        // Fourteen characters: eight date digits then six time digits.
        return String.format("%1$s%2$s", toDate(res), toTime(res));
    }

    private String getLastTxnType(byte[] res) {
        return toTradeType(res);
    }

    private String getLastPosId(byte[] res) {
        // Bytes 10-15, the same terminal field as toTerminalNo.
        return TransportUtils.bytesToHexString(res, 10, 6);
    }

    private String getLastaftamt(byte[] res) {
        // Stored amount minus transaction amount, clamped so a negative result becomes 0.
        int aftamt = getLastamt(res) - MoneyUtils.parserString(getLastTxnAmt(res));
        if (aftamt < 0) {
            aftamt = 0;
        }
        return String.valueOf(aftamt);
    }

    private String toTradeNo(byte[] res) {
        // 卡上的序列号或取消标记(从卡上数据域获取的本次交易序号或取消标记)
        return String.valueOf(TransportUtils.bytesToInt(res, 0, 2));
    }

    private String toTradeType(byte[] res) {
        // Byte 9 equal to 0x06 or 0x09 gives "2" (consume), anything else "1"; the cache checks in
        // run match on "2".
        return res[9] == 0x06|| res[9] == 0x09 ? "2" : "1";
    }

    private String toDate(byte[] res) {
        // Bytes 16-19 each printed as two upper-case hex digits, so BCD bytes read as decimal
        // digits.
        return String.format("%02X%02X%02X%02X", res[16], res[17], res[18], res[19]);
    }

    protected String toTimeWithoutSecond(byte[] res) {
        // Bytes 20-21 only, hours and minutes without seconds.
        return String.format("%02X%02X", res[20], res[21]);
    }

    private String toTime(byte[] res) {
        // Bytes 20-22; e.g. 0x13 0x05 0x09 gives "130509".
        return String.format("%02X%02X%02X", res[20], res[21], res[22]);
    }

    protected String toOverdraft(byte[] res) {
        // Three bytes starting at byte 2, printed in decimal.
        return String.valueOf(TransportUtils.bytesToInt(res, 2, 3));
    }

    protected String toTerminalNo(byte[] res) {
        // Six bytes starting at byte 10, printed as hex.
        return TransportUtils.bytesToHexString(res, 10, 6);
    }

    /**
     * Reads the card file again, stores cardAsn and cardId on the instance, then compares the
     * result with the cardId argument, which shadows the field.
     */
    private void checkIsSameCommonCard(BaseApduExecutor apduExecutor, String cardId) throws CardInfoException {
        try {
            LogUtils.e("检测卡号");
            cardAsn = toCardAsnForJn(apduExecutor.execute("00b095001E"));
            this.cardId = getCardId(cardAsn);
            LogUtils.e("当前卡片是" + this.cardId+"订单卡片是"+cardId);
        }catch (Exception e) {
            // A read failure posts event "3.5" and throws 14010.
            LogUtils.e("圈存起始之前：没有检测到卡片-->提示用户是否重试 ");
            EventBus.getDefault().post(new RechargeEvent("3.5"));
            throw new CardInfoException(14010);
        }
        // A mismatch posts event "3.8" and throws 14011, the same codes run uses for this case.
        if(!this.cardId.equals(cardId)){
            LogUtils.e("卡片不一致:提示用户重新贴卡");
            EventBus.getDefault().post(new RechargeEvent("3.8"));
            throw new CardInfoException(14011);
        }
    }

    /**
     * 清除吸卡确认缓存
     */
    private void cleanRechargeConfirmRequest() {
        LogUtils.e("清除确认缓存");
        // Removes the saved confirm request, so the next run no longer resends it.
        ContentManager.getInstance().cleanStCardApplyConfirmReq();
    }

    private static String getStackMsg(Throwable e) {
        StringWriter sw = new StringWriter();
        // Prints the stack trace into a string buffer instead of the log, so the trace can be
        // passed on as text.
        e.printStackTrace(new PrintWriter(sw, true));
        return sw.toString();
    }
}
