/*
 * Drives one card tap through a chain of server-backed stages: the purse balance is taken off the
 * card through a refund apply, the card is upgraded, then it is recharged. run selects the card,
 * reads up to ten transaction records, derives the card id from the ASN file and rejects a card
 * that differs from the order, then resumes from the step stored in the cached HalfPriceCardTemp
 * for that card. The refund and upgrade stages each ask the server for an APDU, run it on the card
 * and confirm it, and the recharge stage applies, writes and confirms in one method. After each
 * success a step from 1 to 7 is saved in ContentManager so a later tap can continue, and the cache
 * is cleared only after the recharge confirm. Card facts read in run sit in fields the later
 * stages reuse, and RechargeEvent codes posted on EventBus report progress and errors.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.user.UserDBHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.bean.reply.FreeCardChargeConfirmRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.FreeCardRechargeInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.halfcard.HalfPriceCardInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.halfcard.HalfPriceCardTemp;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.HttpLibConstants;
import com.dallanex.qingdaonfc.httplib.utils.ParamUtils;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.exception.CardInfoException;
import com.dallanex.qingdaonfc.lib.http.common.Const;
import com.dallanex.qingdaonfc.lib.http.model.WriteCard;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.Constants;
import com.dallanex.qingdaonfc.lib.utils.DataSwitch;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;
import com.dallanex.qingdaonfc.lib.utils.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @类描述：Nfc老年卡退款请求
 */
public class NfcHalfPriceCardRequest extends ApduRequest {
    /**
     * Six-byte terminal number as twelve hex digits, appended to the purchase-initialize command
     * in cardRefund; Constants.isQdt() picks which of the two values is used.
     */
    private String posId = Constants.isQdt() ? "100000050001" : "100000050002";
    //消费初始化返回的卡内余额
    private String srcBal = "";
    /**
     * Counter from the initialize reply as four hex digits; it is sent to the refund apply, cached
     * as cardseq for the recovery check, and reused in the 805A proof command.
     */
    private String cardSeq16 = "";
    /**
     * Decimal form of cardSeq16 cut to its last six digits, e.g. "0012" gives 18, then "00000018",
     * then "000018"; it is only logged.
     */
    private String cardSeq10 = "";
    /**
     * keyVer, cardAlgo and cardRand are the key version, algorithm flag and four-byte card random
     * cut from the initialize reply and forwarded to the refund apply.
     */
    private String keyVer = "";
    private String cardAlgo = "";
    private String cardRand = "";
    /**
     * The purchase amount turned back from moneyHex into decimal fen; it is only logged.
     */
    private String cardReloadBal = "";
    /**
     * cityCode, valDate, cardMainKind and cardSubKind are parsed in run from the 30-byte ASN read
     * there, before any stage method runs, so the stages depend on run having filled them.
     */
    private String cityCode = "";
    private String valDate = "";
    /**
     * cardId comes from the ASN and must equal the order's card id; cardNo is derived from cardId
     * and goes to the refund apply and to failure reports.
     */
    private String cardNo;
    private String cardId;
    private String cardSubKind = "";
    private String cardMainKind = "";
    /**
     * Deposit in fen from the issuer file, sent to the refund apply.
     */
    private String deposit;
    /**
     * Balance in fen from 805C; cardUpgrade reads it again, and freeCardRecharge resets it to ""
     * and refills it only from a long enough re-read.
     */
    private String balance;
    private static final String TAG = "NfcHalfPriceCardRequest";
    /**
     * Order being served; run returns null when it is null, and its card id must equal the one
     * read from the card.
     */
    private WriteCard mWriteCardInfo;
    /**
     * Records read in run; cardRefund searches them for the debit that matches a cached refund.
     */
    private List<NfcTradeInfoResponse.TradeInfo> tradeInfos;

    public NfcHalfPriceCardRequest(WriteCard mWriteCardInfo) {
        this.mWriteCardInfo = mWriteCardInfo;
    }

    /**
     * Reads the card, checks that it belongs to the order, and picks the stage from the cached
     * step for this card: steps 3 to 5 go to the upgrade stages, 6 and 7 to recharge, anything
     * else, or no cache, or a cache for another card, starts at cardRefund. Any exception that
     * reaches the outer catch, including the CardInfoException thrown by the inner blocks, ends as
     * RechargeEvent "11" and a null return.
     */
    @Override
    public NfcRechargeResponse run(BaseApduExecutor executor) throws Exception {
        byte[] rsp;
        try {
            // Null order: nothing is sent to the card and the caller gets null with no event
            // posted.
            if (mWriteCardInfo == null) {
                LogUtil.i(TAG, "传入卡片信息为空");
                return null;
            }
            String orderid = mWriteCardInfo.getOrderId();
            // The first select also serves as a presence check; a failure posts event "8" before
            // throwing.
            try {
                //选择根MF
                executor.execute("00A40000023F01");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("圈存起始之前：没有检测到卡片-->提示用户重试 ");
                CrashReport.postCatchedException(new Throwable("NfcHalfPriceCardRequest圈存起始之前：没有检测到卡片," + "orderId=" + orderid));
                EventBus.getDefault().post(new RechargeEvent("8"));
                throw new CardInfoException(14010);
            }
            // A fresh list on each run, so records from an earlier tap never mix in.
            tradeInfos = new ArrayList<>();
            //读10笔消费记录
            for (int i = 1; i <= 10; i++) {
                try {
                    // executeNoCheck returns the raw reply with its status word, so the loop can
                    // stop on 6A83 (record not found) instead of failing; a card with fewer than
                    // ten records yields a shorter list.
                    rsp = executor.executeNoCheck(toApdu(i, (byte) 0xC4));
                    LogUtils.i(Arrays.toString(rsp));
                    if (TransportUtils.getSW1SW2(rsp) == 0x6A83) {
                        //交易记录条数为0,跳出循环;
                        break;
                    } else if (TransportUtils.getSW1SW2(rsp) == 0x9000) {
                        // The amount is the four bytes from offset 5 of the 23-byte record; the
                        // other fields are cut by the helpers at the end of the class.
                        int amount = TransportUtils.bytesToInt(rsp, 5, 4);
                        LogUtils.d("交易记录i=:" + i + "：" + TransportUtils.bytesToHexString(rsp));
                        LogUtils.d("卡日期为toDate:" + toDate(rsp));
                        LogUtils.d("卡日期为toTime:" + toTime(rsp));
                        // The sixth argument joins toDate's eight digits and toTime's six into one
                        // fourteen-character string, the value cardRefund later compares with
                        // debittime.
                        NfcTradeInfoResponse.TradeInfo tradeInfo = new NfcTradeInfoResponse().new TradeInfo(
                                toTradeNo(rsp),
                                toOverdraft(rsp),
                                toAmount(amount),
                                toTradeType(rsp),
                                toTerminalNo(rsp),
                                toDate(rsp) + toTime(rsp),
                                toTimeWithoutSecond(rsp)
                        );
                        tradeInfos.add(tradeInfo);
                    } else {
                        LogUtils.i("new Exception(Utils.bytesToHexString(rsp)):" + TransportUtils.bytesToHexString(rsp));
                        // Any other status word aborts the whole run.
                        throw new Exception(TransportUtils.bytesToHexString(rsp));
                    }
                } catch (Exception e) {
                    // This catch also takes the throw just above, so every record failure posts
                    // event "8" and then reaches the outer catch.
                    LogUtils.d("老年卡退款：获取交易记录失败:" + e.getMessage());
                    EventBus.getDefault().post(new RechargeEvent("8"));
                    throw new CardInfoException(14010);
                }
            }
            //公交-选择PBOC电子钱包主控目录
            executor.execute("00A4040009A00000000386980701");
            // READ BINARY with P1 0x95 reads 30 bytes (0x1E) of short file 0x15 in the selected
            // application; this one array feeds the card id, city code, version, end date and both
            // kind fields.
            byte[] bytes = executor.execute("00B095001E");
            String currcardno = toCardAsnForJn(bytes);
            cardId = getCardId(currcardno);
            cardNo = CardNoUtils.getCardNo(cardId);
            LogUtil.i(TAG, "cardAsn=", currcardno, "/cardId=", cardId, "/cardNo=", cardNo + "订单cardid=" + mWriteCardInfo.getCardId());
            // Crash reports are tagged with the logged-in user's calling value, so ContentManager
            // must hold user info here.
            CrashReport.setUserId(ContentManager.getInstance().getUserInfo().getCalling());

            // A card other than the order's stops here with event "3.8" and null, before any cache
            // is read or written.
            if (!cardId.equals(mWriteCardInfo.getCardId())) {
                LogUtil.i(TAG, "卡片不一致:提示用户重新贴卡");
                EventBus.getDefault().post(new RechargeEvent("3.8"));
                CrashReport.postCatchedException(new Throwable("NfcHalfPriceCardRequest卡片不一致:提示用户重新贴卡," + "orderId=" + orderid));
                return null;
            }
            EventBus.getDefault().post(new RechargeEvent("1"));
            cityCode = getCityCode(bytes);
            getVersion(bytes);
            valDate = getEndDate(bytes);
            //卡类型
            cardMainKind = getCardMainKind(bytes);
            //卡子类型
            cardSubKind = getCardSubKind(bytes);
            //缓存
            HalfPriceCardTemp halfPriceCardTemp = ContentManager.getInstance().getHalfPriceCardTemp();
            // The cache is used only when it names this card; a cache left by another card is
            // ignored here, not cleared.
            if (halfPriceCardTemp != null && !TextUtils.isEmpty(halfPriceCardTemp.cardid) && halfPriceCardTemp.cardid.equals(cardId)) {
                LogUtil.i(TAG, "halfPriceCardTemp", GsonUtils.toJson(halfPriceCardTemp));
                // Example: a cache at step 4 on a card whose main kind is "03" goes straight to
                // halfCardUpgradeConfirm, skipping the upgrade write; at step 3, or with another
                // kind, cardUpgrade applies again.
                if (halfPriceCardTemp.step == 3 || halfPriceCardTemp.step == 4 || halfPriceCardTemp.step == 5) {
                    //兼容卡不用走申请
                    if (halfPriceCardTemp.step != 3 && (TextUtils.equals(cardMainKind, "03") || TextUtils.equals(cardMainKind, "04"))) {
                        return halfCardUpgradeConfirm(executor);
                    } else {
                        return cardUpgrade(executor);
                    }
                } else if (halfPriceCardTemp.step == 6 || halfPriceCardTemp.step == 7) {
                    // Steps 6 and 7 mean the upgrade was confirmed; recharge starts from its own
                    // apply, so step 7 repeats the apply and write.
                    return freeCardRecharge(executor);
                }
            }
            // Steps 1 and 2 also land here: cardRefund uses the card's balance and counter to tell
            // whether the cached debit already happened.
            return cardRefund(executor);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "圈存起始之前：没有检测到卡片-->提示用户重试 ");
            // mWriteCardInfo is non-null here, because the null case returned before anything
            // could throw.
            CrashReport.postCatchedException(new Throwable("NfcHalfPriceCardRequest老年卡升级异常,cardId=" + mWriteCardInfo.getCardId()));
            EventBus.getDefault().post(new RechargeEvent("11"));
            return null;
        }
    }

    /**
     * 老年卡退款处理
     */
    private NfcRechargeResponse cardRefund(BaseApduExecutor executor) throws Exception {
        // File 85 is read while 3F00 is selected, and the balance and initialize commands run
        // while 3F01 is selected, so the order of these selects matters.
        executor.execute("00A40000023F00");
        //获取卡发行信息0x85
        byte[] cardData = executor.execute("00B085001E");
        LogUtils.e("卡发行信息" + Arrays.toString(cardData));
        //获取老年卡押金信息
        deposit = Utils.yuan2Fen(getDeposit(cardData));
        LogUtils.e("卡押金为:" + deposit + "分");
        executor.execute("00A40000023F01");
        //读取卡内当前的余额();
        balance = toBalance(executor.execute("805C000204"));
        LogUtils.e("读余额,并缓存余额=" + balance);
        //老年卡消费初始化指令
        String commandOldCardInit;
        try {
            //金额,16进制
            String moneyHex = Integer.toHexString(Integer.valueOf(balance));
            LogUtils.e("money= " + DataSwitch.LPad00(moneyHex, 8));
            // Lc 0x0B is eleven bytes: key index 01, four amount bytes and the six posId bytes, so
            // posId must stay twelve hex digits.
            commandOldCardInit = String.format("805001020B01%1$s%2$s", DataSwitch.LPad00(moneyHex, 8), posId);
            LogUtils.e("老年卡消费初始化 " + commandOldCardInit);
            byte[] respOldCardInit = executor.execute(commandOldCardInit);
            LogUtils.e("老年卡消费初始化 " + commandOldCardInit);
            String strOldCardInit = TransportUtils.bytesToHexString(respOldCardInit);
            // Reply layout in hex digits: 0-8 balance, 8-12 counter, 12-18 overdraft limit (not
            // kept), 18-20 key version, 20-22 algorithm, 22-30 random; a shorter reply throws into
            // the catch.
            srcBal = "" + Integer.valueOf(strOldCardInit.substring(0, 8), 16);//金额，10进制
            cardSeq16 = strOldCardInit.substring(8, 12);//交易序号,16进制
            String cardSeqPadded = "000000" + Integer.valueOf(cardSeq16, 16);//补全位数
            cardSeq10 = cardSeqPadded.substring(cardSeqPadded.length() - 6);//交易序号,10进制
            keyVer = strOldCardInit.substring(18, 20);//密钥版本,16进制
            cardAlgo = strOldCardInit.substring(20, 22);//算法标志,16进制
            cardRand = strOldCardInit.substring(22, 30);//随机数,16进制
            //圈存充值前余额（分）10进制
            cardReloadBal = "" + Integer.valueOf(moneyHex, 16);
            LogUtils.e("Mac1：卡交易序数/计数器cardSeq16=" + cardSeq16 + "/cardSeq10 =" + cardSeq10 + "/cardReloadBal="
                    + cardReloadBal + "/srcBal=" + srcBal + "/cardRand= " + cardRand + "/orderMoney= " + moneyHex);
            EventBus.getDefault().post(new RechargeEvent("1"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("圈存初始化失败：提示用户是否重试 ");
            CrashReport.postCatchedException(new Throwable("NfcHalfPriceCardRequest圈存初始化失败：提示用户是否重试"));
            EventBus.getDefault().post(new RechargeEvent("8"));
            // The CardInfoException escapes to run's outer catch, so listeners see "8" then "11"
            // and the caller gets null.
            throw new CardInfoException(14010);
        }
        //缓存
        HalfPriceCardTemp halfPriceCardTemp = ContentManager.getInstance().getHalfPriceCardTemp();
        // Recovery check for a refund applied on an earlier tap: it is the cached card and its
        // balance is already zero, so a debit may have gone through without a confirm.
        if (halfPriceCardTemp != null && Integer.valueOf(srcBal) == 0 && !TextUtils.isEmpty(halfPriceCardTemp.cardid)
                && halfPriceCardTemp.cardid.equals(cardId)) {
            String cardseq = halfPriceCardTemp.cardseq;
            // Without the cached counter nothing can be compared, so the run stops with result
            // code 0.
            if (TextUtils.isEmpty(cardseq)) {
                LogUtils.i(TAG, "老年卡，退款申请缓存订单异常");
                return new NfcRechargeResponse(false, 0);
            }
            // Counters are compared as hex numbers, e.g. cached "0011" and current "0012" give 1,
            // meaning exactly one card transaction since the apply.
            int temp_cardSeq16 = Integer.valueOf(cardSeq16, 16) - Integer.valueOf(cardseq, 16);
            if (temp_cardSeq16 == 1) {
                String debittime = halfPriceCardTemp.debittime;
                //缓存申请订单，且已经成功扣款，计数器为1
                //是否存在相同交易记录
                NfcTradeInfoResponse.TradeInfo info = null;
                for (NfcTradeInfoResponse.TradeInfo temp : tradeInfos) {
                    // Type "2" is what toTradeType returns for type bytes 06 and 09; the record's
                    // date string must equal the cached debittime exactly.
                    if (temp.getTradeType().equals("2") && temp.getDate().equals(debittime)) {
                        info = temp;
                        LogUtils.e("存在相同消费订单==>" + GsonUtils.toJson(info));
                        break;
                    }
                }
                if (info != null) {
                    try {
                        // Example: cardSeq16 "0012" becomes 0x12, then "12", then "0012" again, so
                        // the command is 805A000602 0012 08, asking the card once more for the
                        // eight-byte proof.
                        final String paramsLen = StringUtil.LPad0(Long.toHexString(Long.valueOf(cardSeq16, 16)), 4);
                        String cmd = String.format("805A000602%1$s08", paramsLen);
                        String rsp = Utils.bytesToHexString(executor.execute(cmd));
                        LogUtils.e("执行交易认证指令rsp==>" + rsp);
                        // The first four reply bytes are kept as mac2 and the next four as TAC,
                        // then step 2 is saved so the confirm reads them from the cache.
                        String tac = rsp.substring(8, 16);
                        String mac2 = rsp.substring(0, 8);
                        LogUtils.e("执行交易认证指令重新获取TAC==>" + tac);
                        //更新缓存
                        halfPriceCardTemp.step = 2;
                        halfPriceCardTemp.cardmac2 = mac2;
                        halfPriceCardTemp.cardtac = tac;
                        ContentManager.getInstance().setHalfPriceCardTemp(halfPriceCardTemp);
                        // halfCardRefundConfirm and every later stage run inside this try, so an
                        // exception anywhere down the chain returns code 0 here instead of
                        // reaching run.
                        return halfCardRefundConfirm(executor);
                    } catch (Exception e) {
                        return new NfcRechargeResponse(false, 0);
                    }
                } else {
                    // No matching record: a crash report is sent and the code falls through to a
                    // new refund apply.
                    CrashReport.postCatchedException(new Throwable("NfcHalfPriceCardRequest老年卡退款申请缓存：" + "orderId=" + mWriteCardInfo.getOrderId() + ",temp=" + GsonUtils.toJson(halfPriceCardTemp)));
                }
            } else if (temp_cardSeq16 > 1) {
                //余额已清零但计数器相差大于1，无法自动处理
                LogUtils.e("老年卡退款申请缓存：余额为0，计数器不为1" + GsonUtils.toJson(halfPriceCardTemp));
                // Two or more transactions since the apply cannot be matched to the cached one, so
                // the run stops with code 0; a difference of zero or less falls through to a new
                // apply.
                CrashReport.postCatchedException(new Throwable("NfcHalfPriceCardRequest老年卡退款申请缓存：吸卡清零成功但计数器不为1，联系客服处理，" + "orderId=" + mWriteCardInfo.getOrderId() + "cardSeq16=" + cardSeq16 + "balance=" + balance + ",sunctionCardStep2=" + GsonUtils.toJson(halfPriceCardTemp)));
                return new NfcRechargeResponse(false, 0);
            }
        }
        //终端交易序列号
        Const.stCardTermSeq++;
        // The terminal counter is static and shared by every request in the process; it wraps to 0
        // after 9999.
        if (Const.stCardTermSeq > 9999) {
            Const.stCardTermSeq = 0;
        }
        String txntermseq = DataSwitch.LPad00(String.valueOf(Const.stCardTermSeq), 2);
        // One Date feeds txndate and txntime, so both come from the same instant; together they
        // become debittime for the recovery check.
        Date date = new Date();
        String txndate = DateUtil.getNowData(date);
        String txntime = DateUtil.getNowTime(date);
        // On this path no other card command runs between the initialize above and executing the
        // APDU this apply returns, in cardRefundWriteCard.
        QDTBaseRes<HalfPriceCardInfo> baseRes = UnifiedNetworkService.getInstance().halfCardRefundApply(
                txntermseq, txndate, txntime,
                DataSwitch.LPad00(UserDBHelper.getInstance().getPhone(), 10),
                MobileInfoUtils.getVersionName(com.blankj.utilcode.util.Utils.getApp()),
                cardId, cardNo, cardMainKind + cardSubKind, cityCode, deposit, srcBal, valDate, keyVer, cardAlgo, cardRand, cardSeq16);
        String message = "网络异常,请贴卡重试";
        // A missing body or result gives event "12" with the server message or the default text,
        // and code 2.
        if (baseRes == null || baseRes.getResult() == null) {
            LogUtils.i(TAG, "老年卡退款申请请求失败:后台返回问题");
            EventBus.getDefault().post(new RechargeEvent("12", baseRes != null ? baseRes.getMessage() : message));
            return new NfcRechargeResponse(false, 2);
        }
        // Only code 200 writes the cache; step 1 keeps the counter and balance from before the
        // debit so a later tap can run the recovery check.
        if (baseRes.getCode() == 200) {
            //缓存
            HalfPriceCardTemp temp = new HalfPriceCardTemp();
            temp.cardbal = srcBal;
            temp.cardid = cardId;
            temp.cardseq = cardSeq16;
            temp.debittime = txndate + txntime;
            temp.step = 1;
            temp.txndate = txndate;
            temp.txntime = txntime;
            HalfPriceCardInfo pri = baseRes.getResult();
            temp.apdu = pri.apdu;
            temp.reqsysno_cardreq = pri.reqsysno_cardreq;
            ContentManager.getInstance().setHalfPriceCardTemp(temp);
            EventBus.getDefault().post(new RechargeEvent("2", "卡余额退款中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…"));
            // Status "20" goes straight to cardUpgrade, skipping the write and the refund confirm;
            // the cache stays at step 1, and cardUpgrade uses the reqsysno_cardreq saved just
            // above.
            if (pri.status.equals("20")) {
                return cardUpgrade(executor);
            } else {
                return cardRefundWriteCard(executor);
            }
        } else {
            EventBus.getDefault().post(new RechargeEvent("12", baseRes != null ? baseRes.getMessage() : message));
            return new NfcRechargeResponse(false, 2);
        }
    }

    /**
     * 老年卡执行指令写卡,将缓存apdu执行,写卡
     */
    private NfcRechargeResponse cardRefundWriteCard(BaseApduExecutor executor) throws Exception {
        // Works only from the cache: the APDU to run is the one saved by the refund apply.
        HalfPriceCardTemp cache = ContentManager.getInstance().getHalfPriceCardTemp();
        if (cache == null) {
            EventBus.getDefault().post(new RechargeEvent("12", "未获取到卡片信息，请重试"));
            return new NfcRechargeResponse(false, 2);
        }
        Map<String, String> params = new HashMap<>();
        try {
            LogUtils.e("开始写卡");
            String cmd = cache.apdu;
            LogUtils.i("写卡指令为:" + cmd);
            params.put("apdu", cmd);
            // Any exception from the card command lands in the catch and returns code 5.
            String rsp = TransportUtils.bytesToHexString(executor.execute(cmd));
            params.put("rsp", rsp);
            LogUtils.i("写卡成功返回信息:" + rsp);
            // The first four reply bytes are stored as TAC and the next four as mac2; a reply
            // shorter than sixteen hex digits throws here and counts as a write failure.
            String tac = rsp.substring(0, 8);
            String mac2 = rsp.substring(8, 16);
            //更新缓存
            cache.step = 2;
            cache.cardmac2 = mac2;
            cache.cardtac = tac;
            ContentManager.getInstance().setHalfPriceCardTemp(cache);
            LogUtils.e("写卡成功,tac=" + tac);
            LogUtils.i("---------------------确认提交--------------------------");
            // halfCardRefundConfirm and the later stages run inside this try, so their exceptions
            // are also reported as a write failure with code 5.
            return halfCardRefundConfirm(executor);
        } catch (Exception e) {
            params.put("cardAsn", cardNo);
            params.put("phoneModel", MobileInfoUtils.getPhoneModel());
            // Const.writeCardErrorCount is only read here, for the report.
            params.put("writeCardErrorCount", Const.writeCardErrorCount + "");
            params.put("error", cardNo + "," + MobileInfoUtils.getPhoneModel() + "," + e.getMessage());
            LogUtils.e("==========>" + cardNo + "," + MobileInfoUtils.getPhoneModel() + "," + e.getMessage());
            CrashReport.postCatchedException(new Throwable("NfcHalfPriceCardRequest写卡清零失败,提示用户贴卡重试 cardId=" + cardId + "/map=" + GsonUtils.toJson(params)));
            LogUtils.e("写卡失败：提示用户贴卡重试 ");
            EventBus.getDefault().post(new RechargeEvent("11"));
            return new NfcRechargeResponse(false, 5);
        }
    }

    /**
     * 老年卡退款指令确认
     */
    private NfcRechargeResponse halfCardRefundConfirm(BaseApduExecutor executor) throws Exception {
        // tac and mac2 come from the cache, whether a write or the 805A re-read stored them.
        HalfPriceCardTemp temp = ContentManager.getInstance().getHalfPriceCardTemp();
        if (temp == null) {
            LogUtils.i("老年卡退款确认入参为空");
            EventBus.getDefault().post(new RechargeEvent("12", "信息异常，请重试"));
            return new NfcRechargeResponse(false, 2);
        }
        Date date = new Date();
        String txndate = DateUtil.getNowData(date);
        String txntime = DateUtil.getNowTime(date);
        // This stage sends no card command; it only reports the cached proof to the server.
        QDTBaseRes<HalfPriceCardInfo> baseRes = UnifiedNetworkService.getInstance().halfCardRefundConfirm(
                temp.reqsysno_cardreq, txndate, txntime, temp.cardtac, temp.cardmac2
        );
        if (baseRes != null && baseRes.getResult() != null && baseRes.getCode() == 200) {
            // Step 3 and the new reqsysno_cardreq are saved before the upgrade, which passes that
            // number to its apply.
            temp.step = 3;
            temp.txndate = txndate;
            temp.txntime = txntime;
            HalfPriceCardInfo pri = baseRes.getResult();
            temp.reqsysno_cardreq = pri.reqsysno_cardreq;
            ContentManager.getInstance().setHalfPriceCardTemp(temp);
            EventBus.getDefault().post(new RechargeEvent("3", "卡余额已退款,免费卡升级中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…"));
            return cardUpgrade(executor);
        } else {
            LogUtils.i(TAG, "老年卡退款确认请求失败:后台返回问题");
            EventBus.getDefault().post(new RechargeEvent("12", baseRes != null ? baseRes.getMessage() : "网络异常,请贴卡重试"));
            return new NfcRechargeResponse(false, 2);
        }
    }

    /**
     * 免费卡升级流程
     */
    private NfcRechargeResponse cardUpgrade(BaseApduExecutor executor) throws Exception {
        HalfPriceCardTemp temp = ContentManager.getInstance().getHalfPriceCardTemp();
        if (temp == null) {
            LogUtils.i("老年卡升级入参为空");
            EventBus.getDefault().post(new RechargeEvent("12", "信息异常，请重试"));
            return new NfcRechargeResponse(false, 2);
        }
        //公交-选择PBOC电子钱包主控目录
        executor.execute("00A4040009A00000000386980701");
        //读卡片完整ASN信息
        String cardAsn = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(executor.execute("00b095001E")));
        //选择主文件根MF
        executor.execute("00A40000023F00");
        //选择应用根MF
        executor.execute("00A40000023F01");
        //读余额
        balance = toBalance(executor.execute("805C000204"));
        // When reached straight from run, temp.reqsysno_cardreq is whatever the cache held at
        // steps 3 to 5.
        LogUtils.e("读余额,并缓存余额=" + balance);
        // GET CHALLENGE returns four random bytes that go to the server with the ASN, ATS and
        // balance; no card command runs between it and executing the APDU the server returns.
        String challenge = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(executor.execute("0084000004")));
        Date date = new Date();
        String txndate = DateUtil.getNowData(date);
        String txntime = DateUtil.getNowTime(date);
        // txntermseq here holds the padded phone number, unlike the counter of the same name in
        // cardRefund.
        String txntermseq = DataSwitch.LPad00(UserDBHelper.getInstance().getPhone(), 10);
        String version = MobileInfoUtils.getVersionName(com.blankj.utilcode.util.Utils.getApp());
        QDTBaseRes<HalfPriceCardInfo> baseRes = UnifiedNetworkService.getInstance().halfCardUpgradeApply(
                temp.reqsysno_cardreq, txndate, txntime,
                txntermseq,
                version,
                cardId, balance, mWriteCardInfo.getAts(), challenge, cardAsn,
                cardMainKind + cardSubKind);
        // On success step 4 stores the upgrade APDU and reqsysno, and cardbal is overwritten with
        // the balance just read.
        if (baseRes != null && baseRes.getResult() != null && baseRes.getCode() == 200) {
            temp.cardbal = balance;
            temp.debittime = txndate + txntime;
            temp.step = 4;
            temp.txndate = txndate;
            temp.txntime = txntime;
            HalfPriceCardInfo pri = baseRes.getResult();
            temp.apdu = pri.apdu;
            temp.reqsysno = pri.reqsysno;
            ContentManager.getInstance().setHalfPriceCardTemp(temp);
            EventBus.getDefault().post(new RechargeEvent("4", "免费卡升级中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…"));
            return cardUpgradeWriteCard(executor);
        } else {
            LogUtils.i(TAG, "老年卡升级申请请求失败:后台返回问题");
            EventBus.getDefault().post(new RechargeEvent("12", baseRes != null ? baseRes.getMessage() : "网络异常,请贴卡重试"));
            return new NfcRechargeResponse(false, 2);
        }
    }

    /**
     * 老年卡升级写卡流程
     */
    private NfcRechargeResponse cardUpgradeWriteCard(BaseApduExecutor executor) throws Exception {
        HalfPriceCardTemp cache = ContentManager.getInstance().getHalfPriceCardTemp();
        if (cache == null) {
            EventBus.getDefault().post(new RechargeEvent("12", "未获取到卡片信息，请重试"));
            return new NfcRechargeResponse(false, 2);
        }
        Map<String, String> params = new HashMap<>();
        try {
            LogUtils.e("开始升级");
            // The reply is only logged and reported, not parsed; any exception counts as a failed
            // write with code 5.
            String rsp = TransportUtils.bytesToHexString(executor.execute(cache.apdu));
            params.put("rsp", rsp);
            LogUtils.i("写卡成功返回信息:" + rsp);
            //更新缓存
            cache.step = 5;
            ContentManager.getInstance().setHalfPriceCardTemp(cache);
            LogUtils.i("---------------------确认提交--------------------------");
            return halfCardUpgradeConfirm(executor);
        } catch (Exception e) {
            params.put("cardAsn", cardNo);
            params.put("halfPriceCardTemp", GsonUtils.toJson(cache));
            params.put("phoneModel", MobileInfoUtils.getPhoneModel());
            params.put("error", cardNo + "," + MobileInfoUtils.getPhoneModel() + "," + e.getMessage());
            LogUtils.e("==========>" + cardNo + "," + MobileInfoUtils.getPhoneModel() + "," + e.getMessage());
            CrashReport.postCatchedException(new Throwable("NfcHalfPriceCardRequest老年卡升级写卡失败,提示用户贴卡重试 cardId=" + cardId + "/map=" + GsonUtils.toJson(params)));
            LogUtils.e("老年卡升级写卡失败：提示用户贴卡重试 ");
            EventBus.getDefault().post(new RechargeEvent("11"));
            return new NfcRechargeResponse(false, 5);
        }
    }

    /**
     * 老年卡升级指令确认
     */
    private NfcRechargeResponse halfCardUpgradeConfirm(BaseApduExecutor executor) throws Exception {
        HalfPriceCardTemp temp = ContentManager.getInstance().getHalfPriceCardTemp();
        if (temp == null) {
            LogUtils.i("老年卡升级确认入参为空");
            EventBus.getDefault().post(new RechargeEvent("12", "信息异常，请重试"));
            return new NfcRechargeResponse(false, 2);
        }
        //选择主文件根MF
        executor.execute("00A40000023F00");
        //选择应用根MF
        executor.execute("00A40000023F01");
        //公交-选择PBOC电子钱包主控目录
        executor.execute("00A4040009A00000000386980701");
        //读卡片完整ASN信息
        String cardAsn = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(executor.execute("00b095001E")));
        // The ASN is read fresh because this stage may be entered straight from run on a new tap.
        Date date = new Date();
        String txndate = DateUtil.getNowData(date);
        String txntime = DateUtil.getNowTime(date);
        QDTBaseRes<HalfPriceCardInfo> baseRes = UnifiedNetworkService.getInstance().halfCardUpgradeConfirm(
                temp.reqsysno, txndate, txntime,
                cardId,
                cardAsn);
        if (baseRes != null && baseRes.getResult() != null && baseRes.getCode() == 200) {
            // Step 6 with the new reqsysno lets a later tap jump straight to freeCardRecharge.
            temp.step = 6;
            HalfPriceCardInfo pri = baseRes.getResult();
            temp.reqsysno = pri.reqsysno;
            ContentManager.getInstance().setHalfPriceCardTemp(temp);
            EventBus.getDefault().post(new RechargeEvent("5", "免费卡升级成功，正在充值，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…"));
            return freeCardRecharge(executor);
        } else {
            LogUtils.i(TAG, "老年卡升级确认请求失败:后台返回问题");
            EventBus.getDefault().post(new RechargeEvent("12", baseRes != null ? baseRes.getMessage() : "网络异常,请贴卡重试"));
            return new NfcRechargeResponse(false, 2);
        }
    }

    /**
     * 免费卡充值升级流程
     */
    private NfcRechargeResponse freeCardRecharge(BaseApduExecutor executor) throws Exception {
        HalfPriceCardTemp temp = ContentManager.getInstance().getHalfPriceCardTemp();
        if (temp == null) {
            LogUtils.i("老年卡充值入参为空");
            EventBus.getDefault().post(new RechargeEvent("12", "信息异常，请重试"));
            return new NfcRechargeResponse(false, 2);
        }
        //选择主文件根MF
        executor.execute("00A40000023F00");
        //选择应用根MF
        executor.execute("00A40000023F01");
        //读取9C目录信息
        byte[] response = executor.execute("00B09C0037");
        // P1 0x9C reads 55 bytes (0x37) of short file 0x1C, sent as card data; the same read is
        // repeated after the write to get the new balance.
        String cardData = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(response));
        String challenge = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(executor.execute("0084000004")));
        // Card id, kind and end date come from the order, not from the card; run has already
        // matched the card id, and "1" and "70" are fixed values.
        QDTBaseRes<FreeCardRechargeInfo> baseRes = UnifiedNetworkService.getInstance().freeCardRechargeApply(
                mWriteCardInfo.getCardId(),
                mWriteCardInfo.getCardKind(), // 卡类型
                mWriteCardInfo.getEndDate(), // 有效期
                "1",
                "70",
                mWriteCardInfo.getAts(), // ATS
                challenge,
                cardData, // 卡内数据
                MobileInfoUtils.getImei(QdtApplication.getContext()),
                ParamUtils.getVersion(HttpLibConstants.getInstance().getmApplication().getPackageName()) + "",
                temp.reqsysno
        );
        if (baseRes != null && baseRes.getCode() == 200 && baseRes.getResult() != null) {
            // Step 7 is saved before the write, so a tap that loses the card mid-write resumes at
            // recharge rather than at upgrade.
            temp.step = 7;
            ContentManager.getInstance().setHalfPriceCardTemp(temp);
            //执行写卡指令
            executor.execute(baseRes.getResult().apdu);
            EventBus.getDefault().post(new RechargeEvent("6", "免费卡充值中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…"));
            //查询余额用于确认和详情展示
            executor.execute("00A40000023F00");
            executor.execute("00A40000023F01");
            byte[] respBalance = executor.execute("00B09C0037");
            balance = "";
            String cardDataStr = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(respBalance));
            // The balance is hex digits 32 to 40 (bytes 16 to 19) read as an unsigned number, e.g.
            // "000003E8" gives "1000"; a shorter reply or a parse error leaves it empty and the
            // confirm is sent with "".
            if (!TextUtils.isEmpty(cardDataStr) && cardDataStr.length() >= 40) {
                try {
                    String balHexStr = cardDataStr.substring(32, 40);
                    BigInteger bigInteger = new BigInteger(balHexStr, 16);
                    balance = bigInteger.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            QDTBaseRes<FreeCardChargeConfirmRes> resConfirmRes = UnifiedNetworkService.getInstance().confirmFreeCardRecharge(
                    mWriteCardInfo.getCardId(),
                    baseRes.getResult().reqsysno,
                    balance);
            // The cache is cleared only once the confirm succeeded. A failed confirm keeps step 7,
            // so the next tap applies, writes and confirms again.
            if (resConfirmRes == null || resConfirmRes.getCode() != 200) {
                EventBus.getDefault().post(new RechargeEvent("12", resConfirmRes != null ? resConfirmRes.getMessage() : "网络异常,请贴卡重试"));
                return new NfcRechargeResponse(false, 2);
            }
            ContentManager.getInstance().cleanHalfPriceCardTemp();
            // The success info carries the recharge reqsysno as its order id.
            NfcRechargeResponse.SuccessInfo info = new NfcRechargeResponse().new SuccessInfo();
            info.setBalance(balance);
            info.setCardid(mWriteCardInfo.getCardId());
            info.setOrderid(baseRes.getResult().reqsysno);
            return new NfcRechargeResponse(true, info);
        } else {
            LogUtils.i(TAG, "获取MAC2请求失败:后台返回问题");
            // Unlike the other stages, the fallback message here is an empty string.
            EventBus.getDefault().post(new RechargeEvent("12", baseRes != null ? baseRes.getMessage() : ""));
            return new NfcRechargeResponse(false, 2);
        }
    }

    /**
     * 获取单条交易记录指令
     * 00 B2 nn C4 17
     * nn = 1~10
     */
    private String toApdu(int index, byte apdu) {
        // P2 0xC4 reads by record number from short file 0x18, and 0x17 asks for 23 bytes, the
        // span the parsers below index into; toApdu(1, (byte) 0xC4) gives 00 B2 01 C4 17.
        return TransportUtils.bytesToHexString(new byte[]{0x00, (byte) 0xB2, (byte) index, apdu, 0x17});
    }

    private String toTradeNo(byte[] rsp) {
        // Bytes 0 and 1 of the record are the transaction number.
        return String.valueOf(TransportUtils.bytesToInt(rsp, 0, 2));
    }

    private String toTradeType(byte[] rsp) {
        // Type byte at offset 9: 0x06 or 0x09 map to "2", every other value to "1".
        return ((rsp[9] == 0x06 || rsp[9] == 0x09) ? "2" : "1");
    }

    private String toDate(byte[] rsp) {
        // Bytes 16 to 19, each printed as two hex digits, so digit-coded bytes read back as
        // digits.
        return String.format("%02X%02X%02X%02X", rsp[16], rsp[17], rsp[18], rsp[19]);
    }

    protected String toTimeWithoutSecond(byte[] rsp) {
        // Bytes 20 and 21, e.g. 0x13 0x45 give "1345".
        return String.format("%02X%02X", rsp[20], rsp[21]);
    }

    private String toTime(byte[] rsp) {
        // Bytes 20 to 22, e.g. 0x13 0x45 0x09 give "134509".
        return String.format("%02X%02X%02X", rsp[20], rsp[21], rsp[22]);
    }

    protected String toOverdraft(byte[] rsp) {
        // Three bytes from offset 2, as a decimal string.
        return String.valueOf(TransportUtils.bytesToInt(rsp, 2, 3));
    }

    protected String toTerminalNo(byte[] rsp) {
        // Six bytes from offset 10, kept as hex text.
        return TransportUtils.bytesToHexString(rsp, 10, 6);
    }
}
