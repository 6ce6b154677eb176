/*
 * Turns the whole balance of a card into a server-side refund over NFC. `run` checks that the card
 * is present, selects the application and reads the 30-byte file at SFI 0x15. It checks the card
 * id against the order and pulls out the fields the server needs, then calls `cardRefund`.
 * `cardRefund` reads the deposit and balance, starts a purchase for the full balance and asks the
 * server for a write APDU. It saves the server reply in `ContentManager` as a step 1
 * `HalfPriceCardTemp`. `cardRefundWriteCard` sends that APDU and stores TAC and MAC2 as step 2,
 * and `halfCardRefundConfirm` reports them back and clears the record. Progress and failures reach
 * the UI as `RechargeEvent` codes on EventBus.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.user.UserDBHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.halfcard.HalfPriceCardInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.halfcard.HalfPriceCardTemp;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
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
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;
import com.dallanex.qingdaonfc.lib.utils.Utils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 普卡升级
 */
public class NfcNormalPriceCardRequest extends ApduRequest {

    private static final String TAG = "NfcNormalPriceCardRequest";
    private WriteCard mWriteCardInfo;

    private String balance;
    private List<NfcTradeInfoResponse.TradeInfo> tradeInfos;
    /**
     * Terminal id chosen by `Constants.isQdt()`. It fills the last six bytes of the
     * purchase-initialization APDU after the amount.
     */
    private String posId = Constants.isQdt() ? "100000050001" : "100000050002";

    //卡余额
    private String srcBal = "";
    //卡消费交易序号（16进制）
    private String cardSeq16 = "";
    /**
     * Decimal form of `cardSeq16`, left-padded to six digits; it is only logged.
     */
    private String cardSeq10 = "";
    /**
     * 卡内密钥版本
     */
    private String keyVer = "";
    /**
     * 卡算法标识
     */
    private String cardAlgo = "";
    /**
     * Eight hex digits (four bytes) of card random taken from the purchase-initialization reply
     * and sent to the server.
     */
    private String cardRand = "";
    /**
     * 充值后余额
     */
    private String cardReloadBal = "";
    /**
     * Parsed from the SFI 0x15 bytes and sent to the server with the other card fields.
     */
    private String cityCode = "";
    /**
     * 有效期
     */
    private String valDate = "";
    /**
     * 卡类型
     */
    private String cardSubKind = "";
    /**
     * 卡种类
     */
    private String cardMainKind = "";
    // 卡号
    private String cardId;
    private String cardNo;

    /**
     * 押金
     */
    private String deposit;

    /**
     * The order may be null; `run` then returns null before touching the card.
     */
    public NfcNormalPriceCardRequest(WriteCard writeCardInfo) {
        mWriteCardInfo = writeCardInfo;
    }

    @Override
    public NfcRechargeResponse run(BaseApduExecutor executor) throws Exception {
        try {
            if (mWriteCardInfo == null) {
                LogUtil.i(TAG, "传入卡片信息为空");
                return null;
            }
            String orderId = mWriteCardInfo.getOrderId();

            try {
                // Selecting file 3F01 is the first command sent, so an exception here means no
                // card answered. It posts "8" and throws, and the outer catch then also posts
                // "11".
                executor.execute("00A40000023F01");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("圈存起始之前：没有检测到卡片-->提示用户重试 ");
                //上报腾讯bugly
                CrashReport.postCatchedException(new Throwable("NfcNormalPriceCardRequest圈存起始之前：没有检测到卡片,orderId=" + orderId));
                EventBus.getDefault().post(new RechargeEvent("8"));
                throw new CardInfoException(14010);
            }

            // 选择应用
            String QDT_AID = "A00000000386980701";
            // SELECT by name: P1 04 selects by AID and Lc 09 matches the 9-byte AID.
            String AID_directory_select = "00A4040009" + QDT_AID;
            executor.execute(AID_directory_select);

            //读取普卡文件数据
            byte[] cardAsnInfo = executor.execute("00B095001E");
            String cardAsn = toCardAsnForJn(cardAsnInfo);
            cardId = getCardId(cardAsn);
            cardNo = CardNoUtils.getCardNo(cardId);
            LogUtil.i(TAG, "cardAsn=", cardAsn, "/cardId=", cardId, "/cardNo=", cardNo
                    + "订单cardid=" + mWriteCardInfo.getCardId());

            CrashReport.setUserId(ContentManager.getInstance().getUserInfo().getCalling());

            // The id read from the card must equal the order's card id. On a mismatch the method
            // returns null after posting "3.8", before any write command is sent.
            if (!cardId.equals(mWriteCardInfo.getCardId())) {
                LogUtil.i(TAG, "卡片不一致:提示用户重新贴卡");
                EventBus.getDefault().post(new RechargeEvent("3.8"));
                //上报腾讯bugly
                CrashReport.postCatchedException(new Throwable("NfcNormalPriceCardRequest卡片不一致:提示用户重新贴卡,orderId=" + orderId));
                return null;
            }
            EventBus.getDefault().post(new RechargeEvent("1"));

            cityCode = getCityCode(cardAsnInfo);
            getVersion(cardAsnInfo);
            valDate = getEndDate(cardAsnInfo);
            cardMainKind = getCardMainKind(cardAsnInfo);
            cardSubKind = getCardSubKind(cardAsnInfo);

            // Only reached once the card matches; every later step runs inside this call.
            return cardRefund(executor);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "圈存起始之前：没有检测到卡片-->提示用户重试 ");
            //上报腾讯bugly
            CrashReport.postCatchedException(new Throwable("NfcNormalPriceCardRequest普卡升级异常,cardId=" + mWriteCardInfo.getCardId()));
            EventBus.getDefault().post(new RechargeEvent("11"));
            return null;
        }
    }

    private NfcRechargeResponse cardRefund(BaseApduExecutor executor) throws Exception {
        //读取发行应用数据
        String reponse = "00A40000023F00";
        executor.execute(reponse);
        byte[] balanceApdu = executor.execute("00B085001E");

        LogUtils.e("卡发行信息" + Arrays.toString(balanceApdu));
        //获取押金
        deposit = getDeposit(balanceApdu);
        //押金转分
        deposit = Utils.yuan2Fen(deposit);
        LogUtils.e("卡押金为:" + deposit + "分");

        //读余额
        reponse = "00A40000023F01";
        executor.execute(reponse);
        reponse = "805C000204";

        byte[] balanceByte;
        balanceByte = executor.execute(reponse);
        balance = toBalance(balanceByte);
        LogUtils.e("读余额,并缓存余额=" + balance);

        try {
            // The balance is decimal but the command takes hex, padded by LPad00 to 8 digits: 1500
            // becomes 5dc. A non-numeric balance throws here and ends in the catch below.
            String moneyHex = Integer.toHexString(Integer.valueOf(balance));
            LogUtils.e("money= " + DataSwitch.LPad00(moneyHex, 8));
            //普卡消费初始化
            String apdu = "805001020B01%1$s%2$s";
            apdu = String.format(apdu, DataSwitch.LPad00(moneyHex, 8), posId);
            LogUtils.e("普卡消费初始化 " + apdu);
            balanceByte = executor.execute(apdu);
            LogUtils.e("普卡消费初始化 " + apdu);

            // The reply is read as hex. Characters 0–8 are the old balance and 8–12 the
            // transaction sequence. Characters 12–18 are skipped, then come key version (18–20),
            // algorithm (20–22) and random (22–30).
            String mac1Info = TransportUtils.bytesToHexString(balanceByte);
            // 卡余额
            srcBal = Integer.valueOf(mac1Info.substring(0, 8), 16) + "";
            //卡消费交易序号
            cardSeq16 = mac1Info.substring(8, 12);
            //转成10进制显示
            String cardSeq10_1 = "000000" + Integer.valueOf(cardSeq16, 16);
            cardSeq10 = cardSeq10_1.substring(cardSeq10_1.length() - 6);
            //卡内密钥版本
            keyVer = mac1Info.substring(18, 20);
            //卡算法标识
            cardAlgo = mac1Info.substring(20, 22);
            //随机数
            cardRand = mac1Info.substring(22, 30);
            //充值后金额
            cardReloadBal = Integer.valueOf(moneyHex, 16) + "";
            LogUtils.e("Mac1：卡交易序数/计数器cardSeq16=" + cardSeq16 + "/cardSeq10 =" + cardSeq10
                    + "/cardReloadBal=" + cardReloadBal + "/srcBal=" + srcBal
                    + "/cardRand= " + cardRand + "/orderMoney= " + moneyHex);

            EventBus.getDefault().post(new RechargeEvent("1"));

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("圈存初始化失败：提示用户是否重试 ");
            //上报腾讯bugly
            CrashReport.postCatchedException(new Throwable("NfcNormalPriceCardRequest圈存初始化失败：提示用户是否重试"));
            EventBus.getDefault().post(new RechargeEvent("8"));
            throw new CardInfoException(14010);
        }

        // Static counter shared with other code through `Const`, bumped once per request and
        // wrapped to 0 after 9999. It is then left-padded to at least two digits, so 7 becomes
        // "07".
        Const.stCardTermSeq++;
        if (Const.stCardTermSeq > 9999) {
            Const.stCardTermSeq = 0;
        }

        String cardTermSeq = DataSwitch.LPad00(String.valueOf(Const.stCardTermSeq), 2);
        // One `Date` feeds both date and time strings so they describe the same moment; both are
        // also stored in the temp record.
        Date date = new Date();
        String nowData = DateUtil.getNowData(date);
        String nowTime = DateUtil.getNowTime(date);
        //请求服务器获取写卡apdu
        QDTBaseRes<HalfPriceCardInfo> halfPriceCardInfoQDTBaseRes = UnifiedNetworkService.getInstance().normalCardRefundApply(cardTermSeq, nowData, nowTime,
                DataSwitch.LPad00(UserDBHelper.getInstance().getPhone(), 10),
                MobileInfoUtils.getVersionName(com.blankj.utilcode.util.Utils.getApp()), cardId,
                cardNo, cardMainKind + cardSubKind, cityCode, deposit, srcBal, valDate, keyVer, cardAlgo, cardRand, cardSeq16);
        String errorTxt = "网络异常,请贴卡重试";

        // A null response or an empty result fails with code 2. The message is the server's when a
        // response exists, otherwise the fixed network text.
        if (halfPriceCardInfoQDTBaseRes == null || halfPriceCardInfoQDTBaseRes.getResult() == null) {
            LogUtils.i(TAG, "普卡退款申请请求失败:后台返回问题");
            EventBus.getDefault().post(new RechargeEvent("12", halfPriceCardInfoQDTBaseRes != null ? halfPriceCardInfoQDTBaseRes.getMessage() : errorTxt));
            return new NfcRechargeResponse(false, 2);
        }

        if (halfPriceCardInfoQDTBaseRes.getCode() != 200) {
            EventBus.getDefault().post(new RechargeEvent("12", halfPriceCardInfoQDTBaseRes != null ? halfPriceCardInfoQDTBaseRes.getMessage() : errorTxt));
            return new NfcRechargeResponse(false, 2);
        }

        // The step 1 record holds the server APDU and `reqsysno_cardreq`. The next steps read it
        // back from `ContentManager` instead of receiving it as an argument.
        HalfPriceCardTemp halfPriceCardTemp = new HalfPriceCardTemp();
        halfPriceCardTemp.cardbal = srcBal;
        halfPriceCardTemp.cardid = cardId;
        halfPriceCardTemp.cardseq = cardSeq16;
        halfPriceCardTemp.debittime = nowData + nowTime;
        halfPriceCardTemp.step = 1;
        halfPriceCardTemp.txndate = nowData;
        halfPriceCardTemp.txntime = nowTime;
        halfPriceCardTemp.apdu = halfPriceCardInfoQDTBaseRes.getResult().apdu;
        halfPriceCardTemp.reqsysno_cardreq = halfPriceCardInfoQDTBaseRes.getResult().reqsysno_cardreq;

        ContentManager.getInstance().setNormalPriceCardTemp(halfPriceCardTemp);

        //通知界面卡余额退款中，请不要移开卡片
        EventBus.getDefault().post(new RechargeEvent("2", "卡余额退款中，请不要移开卡片。\n写卡一般需要一分钟左右，请耐心等待…"));

        return cardRefundWriteCard(executor);
    }

    /**
     * Reads the saved record, sends its APDU and splits the hex reply into TAC (0–8) and MAC2
     * (8–16). It stores them with step 2, then confirms. `halfCardRefundConfirm` is called inside
     * the try, so an exception from it also lands in the catch and yields code 5.
     */
    private NfcRechargeResponse cardRefundWriteCard(BaseApduExecutor executor) throws Exception {
        HalfPriceCardTemp halfPriceCardTemp = ContentManager.getInstance().getNormalPriceCardTemp();
        if (halfPriceCardTemp == null) {
            EventBus.getDefault().post(new RechargeEvent("12", "未获取到卡片信息，请重试"));
            return new NfcRechargeResponse(false, 2);
        }
        Map writeCardMap = new HashMap();
        try {
            byte[] responseBytes;
            LogUtils.e("开始写卡");
            //写卡
            String writeCardApdu = halfPriceCardTemp.apdu;
            LogUtils.i("写卡指令为:" + writeCardApdu);
            writeCardMap.put("apdu", writeCardApdu);
            responseBytes = executor.execute(writeCardApdu);
            String writeCardRsponse = TransportUtils.bytesToHexString(responseBytes);
            writeCardMap.put("rsp", writeCardRsponse);
            LogUtils.i("写卡成功返回信息:" + writeCardRsponse);

            // A reply shorter than 16 hex characters throws here and is handled in the catch like
            // a failed write.
            String tac = writeCardRsponse.substring(0, 8);
            String mac2 = writeCardRsponse.substring(8, 16);
            halfPriceCardTemp.step = 2;
            halfPriceCardTemp.cardmac2 = mac2;
            halfPriceCardTemp.cardtac = tac;

            ContentManager.getInstance().setNormalPriceCardTemp(halfPriceCardTemp);
            // 通知界面已将APDU指令写入卡片
            EventBus.getDefault().post(new RechargeEvent("6"));

            LogUtils.e("写卡成功,tac=" + tac);
            LogUtils.i("---------------------确认提交--------------------------");

            return halfCardRefundConfirm(executor);
        } catch (Exception e) {
            // The map collects the APDU, reply if any, card number, phone model and
            // `Const.writeCardErrorCount`, and is sent to Bugly as JSON.
            writeCardMap.put("cardAsn", cardNo);
            writeCardMap.put("phoneModel", MobileInfoUtils.getPhoneModel());
            writeCardMap.put("writeCardErrorCount", Const.writeCardErrorCount + "");
            writeCardMap.put("error", cardNo + "," + MobileInfoUtils.getPhoneModel() + "," + e.getMessage());
            LogUtils.e("==========>" + cardNo + "," + MobileInfoUtils.getPhoneModel() + "," + e.getMessage());
            //上报腾讯bugly
            CrashReport.postCatchedException(new Throwable("NfcNormalPriceCardRequest写卡清零失败,提示用户贴卡重试" +
                    " cardId=" + cardId + "/map=" + GsonUtils.toJson(writeCardMap)));
            LogUtils.e("写卡失败：提示用户贴卡重试 ");
            EventBus.getDefault().post(new RechargeEvent("11"));
        }
        return new NfcRechargeResponse(false, 5);
    }

    /**
     * Sends `reqsysno_cardreq`, TAC and MAC2 with the current date and time. The saved record is
     * cleared only after a 200 reply with a result, so on failure the step 2 record stays in
     * `ContentManager`.
     */
    private NfcRechargeResponse halfCardRefundConfirm(BaseApduExecutor executor) throws Exception {
        HalfPriceCardTemp normalPriceCardTemp = ContentManager.getInstance().getNormalPriceCardTemp();
        if (normalPriceCardTemp == null) {
            LogUtils.i("普卡退款确认入参为空");
            EventBus.getDefault().post(new RechargeEvent("12", "信息异常，请重试"));
            return new NfcRechargeResponse(false, 2);
        }

        Date date = new Date();
        String nowData = DateUtil.getNowData(date);
        String nowTime = DateUtil.getNowTime(date);

        QDTBaseRes<HalfPriceCardInfo> halfPriceCardInfoQDTBaseRes = UnifiedNetworkService.getInstance().normalCardRefundConfirm(normalPriceCardTemp.reqsysno_cardreq,
                nowData, nowTime, normalPriceCardTemp.cardtac, normalPriceCardTemp.cardmac2);

        if (halfPriceCardInfoQDTBaseRes == null || halfPriceCardInfoQDTBaseRes.getResult() == null
                || halfPriceCardInfoQDTBaseRes.getCode() != 200) {
            LogUtils.i(TAG, "普卡退款确认请求失败:后台返回问题");
            EventBus.getDefault().post(new RechargeEvent("12", halfPriceCardInfoQDTBaseRes != null ? halfPriceCardInfoQDTBaseRes.getMessage() : "网络异常,请贴卡重试"));
            return new NfcRechargeResponse(false, 2);
        }

        ContentManager.getInstance().cleanNormalPriceCardTemp();

        // `SuccessInfo` is an inner class, so it needs an `NfcRechargeResponse` instance to be
        // created from.
        NfcRechargeResponse.SuccessInfo successInfo = (new NfcRechargeResponse()). new SuccessInfo();
        // `balance` is the value read before the purchase started, not a value after the refund.
        // The order id is the server's `reqsysno_cardreq`.
        successInfo.setBalance(balance);
        successInfo.setCardid(mWriteCardInfo.getCardId());
        successInfo.setOrderid(halfPriceCardInfoQDTBaseRes.getResult().reqsysno_cardreq);
        return new NfcRechargeResponse(true, successInfo);
    }

    /**
     * Builds READ RECORD (00 B2) for `recordNo` with P2 `index` and Le 0x17, asking for a 23-byte
     * record, as a hex string.
     */
    private String toApdu(int recordNo, byte index) {
        byte[] commandData = new byte[5];
        commandData[0] = 0x00;
        commandData[1] = (byte) 0xB2;
        commandData[2] = (byte) recordNo;
        commandData[3] = index;
        commandData[4] = 0x17;
        return TransportUtils.bytesToHexString(commandData);
    }

    private String toTradeNo(byte[] trade) {
        // The trade number is the first two bytes as an integer.
        return String.valueOf(TransportUtils.bytesToInt(trade, 0, 2));
    }

    private String toTradeType(byte[] trade) {
        // Type byte 9: 6 or 9 map to "2" and any other value to "1".
        return trade[9] == 6 || trade[9] == 9 ? "2" : "1";
    }

    private String toDate(byte[] trade) {
        // Bytes 16–19 printed as two hex digits each, giving an eight-character date string.
        return String.format("%02X%02X%02X%02X", trade[16], trade[17], trade[18], trade[19]);
    }

    protected String toTimeWithoutSecond(byte[] trade) {
        // Bytes 20–21 only, i.e. `toTime` without its third byte.
        return String.format("%02X%02X", trade[20], trade[21]);
    }

    private String toTime(byte[] trade) {
        return String.format("%02X%02X%02X", trade[20], trade[21], trade[22]);
    }

    protected String toOverdraft(byte[] trade) {
        // Three bytes starting at offset 2 as an integer.
        return String.valueOf(TransportUtils.bytesToInt(trade, 2, 3));
    }

    protected String toTerminalNo(byte[] trade) {
        // Six bytes starting at offset 10, as hex.
        return TransportUtils.bytesToHexString(trade, 10, 6);
    }

}
