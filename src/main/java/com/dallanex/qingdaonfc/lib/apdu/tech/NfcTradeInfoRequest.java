/*
 * Reads a transit card through an APDU executor and gathers its deposit, balance, identity fields,
 * metro entry and exit data and up to ten transaction records into an NfcTradeInfoResponse. run
 * sends its commands in a fixed order, reselecting files before each group of reads, and passes
 * each raw response to small offset-based parsers. Along the way it writes shared state into the
 * QdtApplication singleton (metro times, card status, month flag, card number, card kind) and into
 * ContentManager (card kind, balance). czORjz must run before the response is built, because the
 * response copies the month flag that czORjz sets.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcTradeInfoResponse.TradeInfo;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.DataSwitch;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;
import com.dallanex.qingdaonfc.lib.utils.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NfcTradeInfoRequest extends ApduRequest {
    /**
     * These three are set only inside run's initialization block; if that block fails they keep
     * the values from an earlier run on this instance, or null.
     */
    private String cardSeq16;// 卡交易序号
    private String cardSeq10;
    private String srcBal;
    private String cardReloadBal;

    private String cardAsn;// 卡 Asn
    /**
     * Appended to the initialization command as its terminal number.
     */
    private String posId = "100000050001";

    @Override
    public NfcTradeInfoResponse run(BaseApduExecutor executor) throws Exception {
        executor.execute("00A40000023F00");

        // The deposit comes from this response through getDeposit and is turned into fen by
        // yuan2Fen before being logged and returned.
        byte[] key = executor.execute("00B085001E");
        String strShouJi = getDeposit(key);
        strShouJi = Utils.yuan2Fen(strShouJi);
        LogUtils.e("卡押金为:" + strShouJi + "分");

        executor.execute("00A40000023F01");
        byte[] rsp = executor.execute("805c000204");
        // The balance from toBalance stands unless the later read for main kinds 03 and 04
        // replaces it.
        String balance = toBalance(rsp);
        // Kept and parsed by the get* helpers after the metro reads below.
        byte[] info = executor.execute("00b095001E");

        byte[] infoJzTime = executor.execute("00B203CC20");
        // Hex characters 18 to 31 are bytes 9 to 15, giving 14 hex digits; they are stored on the
        // application singleton, from which czORjz and the response constructor read them.
        String JzTime = TransportUtils.bytesToHexString(infoJzTime).substring(18, 32);
        QdtApplication.getInstance().DITIE_NFC_JZ_TIME = JzTime;
        LogUtils.i("卡地铁进状态18:32进站时间" + QdtApplication.getInstance().DITIE_NFC_JZ_TIME);

        byte[] infoCzTime = executor.execute("00B207CC20");
        // Hex characters 14 to 27 are bytes 7 to 13 of this response.
        String CzTime = TransportUtils.bytesToHexString(infoCzTime).substring(14, 28);
        QdtApplication.getInstance().DITIE_NFC_CZ_TIME = CzTime;
        LogUtils.i("卡地铁出状态14：28出站时间" + QdtApplication.getInstance().DITIE_NFC_CZ_TIME);

        // Must come before the response is built, since it sets DITIE_NFC_MONEY_STATC, which the
        // constructor receives.
        czORjz(QdtApplication.getInstance().DITIE_NFC_JZ_TIME, QdtApplication.getInstance().DITIE_NFC_CZ_TIME);


        // Hex characters 44 to 51 (bytes 22 to 25) are read as a hex int and divided by 100, e.g.
        // "000004B0" gives 1200 and ditiemoney "12.0".
        int jine = Integer.valueOf(TransportUtils.bytesToHexString(infoCzTime).substring(44, 52), 16);
        double jineValue = (double) jine / 100;
        LogUtils.i("地铁累计金额44：52地铁累计金额" + jineValue);

        String ditiemoney = jineValue + "";


        LogUtils.i("卡基本信息" + Arrays.toString(info));
        byte[] stripSW1SW2 = TransportUtils.stripSW1SW2(info);
        LogUtils.i("stripSW1SW2" + Arrays.toString(stripSW1SW2));
        LogUtils.i("bytesToHexString" + TransportUtils.bytesToHexString(stripSW1SW2));
        String cardAsn = toCardAsnForJn(info);
        LogUtils.i("卡CardAsn为:" + cardAsn);
        String cardSeqnum = CardNoUtils.getCardAsn2CardId(cardAsn);
        LogUtils.i("卡序列号为:" + cardSeqnum);
        String cardno = CardNoUtils.getCardNo(cardSeqnum);
        LogUtils.i("卡面编号:" + cardno);
        QdtApplication.getInstance().PHONE_NFC_CARD_NO = cardno;
        String publishCode = getPublishCode(info);
        String cityCode = getCityCode(info);
        String industryCode = getIndustryCode(info);
        String rfu = getRFU(info);
        String isEnabled = isEnabled(info);
        String version = getVersion(info);
        String cityCode2 = getCityCode2(info);
        String startDate = getStartDate(info);
        String endDate = getEndDate(info);
        String cardMainKind = getCardMainKind(info);
        String cardSubKind = getCardSubKind(info);


        // The two kind strings are concatenated, e.g. "03" and "01" give "0301", and the result is
        // stored in both ContentManager and the application singleton.
        String kind = cardMainKind + cardSubKind;
        LogUtils.d("卡类型为:" + kind);
        ContentManager.getInstance().setCardKind(kind);
        QdtApplication.getInstance().PHONE_CARD_KIND = kind;

        List<TradeInfo> tradeInfos = new ArrayList<NfcTradeInfoResponse.TradeInfo>();
        int i;
        // Record i is read with P1 = i and P2 0xC4; status 6A83 ends the loop early, while any
        // other status besides 9000 throws and aborts the whole run.
        for (i = 1; i <= 10; i++) {
            System.out.println("i  " + i);
            byte[] rsp_ = executor.executeNoCheck(toApdu(i, (byte) 0xC4));
            LogUtils.i(Arrays.toString(rsp_));
            if (TransportUtils.getSW1SW2(rsp_) == 0x6a83)
                break;

            if (TransportUtils.getSW1SW2(rsp_) != 0x9000) {
                LogUtils.i("new Exception(Utils.bytesToHexString(rsp)):" + TransportUtils.bytesToHexString(rsp_));
                throw new Exception(TransportUtils.bytesToHexString(rsp_));
            }

            // Four bytes from offset 5 form the amount passed to toAmount.
            int irsp_ = TransportUtils.bytesToInt(rsp_, 5, 4);

            LogUtils.d("卡日期为toDate:" + toDate(rsp_));
            LogUtils.d("卡日期为toTime:" + toTime(rsp_));
            // TradeInfo is an inner class, so a throwaway outer NfcTradeInfoResponse is needed to
            // create it; the date is toDate (bytes 16 to 19) plus toTime (bytes 20 to 22) run
            // through DateUtil.formatDateAndTime.
            TradeInfo tradeInfo = new NfcTradeInfoResponse().new TradeInfo(toTradeNo(rsp_),
                    toOverdraft(rsp_), toAmount(irsp_), toTradeType(rsp_),
                    toTerminalNo(rsp_),
                    DateUtil.formatDateAndTime(toDate(rsp_) + toTime(rsp_)),
                    toTimeWithoutSecond(rsp_));
            tradeInfos.add(tradeInfo);

        }
        //-------------圈存初始化--------
        try {
            // Any exception in this block is logged and reported to crash reporting, and run
            // carries on so the card data is still returned; RechargeEvent("1") is posted only
            // when every step succeeds.
            executor.execute("00A40000023F01");
            executor.execute("00b095001E");
            executor.execute("00200000021234");
            int jedutemp = Integer.parseInt("100");
            // An amount of 100 becomes hex "64", which LPad00 left-pads to 8 characters for the
            // command.
            String jedutempde = DataSwitch.LPad00(Integer.toHexString(jedutemp), 8);//格式化充值金额
            String apdu = String.format("805000020B01%1$s%2$s", jedutempde, posId); //80 50 00 02 0B 01 (圈存金额) (终端机编号6字节)
            byte[] This_Cmd_Data = executor.execute(apdu);
            String crtxValue = TransportUtils.bytesToHexString(This_Cmd_Data);
            // Hex characters 8 to 11 (bytes 4 and 5) give the sequence; its decimal form is
            // zero-padded to its last six digits, e.g. "001A" becomes 26, then "00000026", then
            // "000026".
            cardSeq16 = crtxValue.substring(8, 12);
            int cardSeq10temp = Integer.valueOf(cardSeq16, 16);
            String cardSeq10Padded = "000000" + cardSeq10temp;
            cardSeq10 = cardSeq10Padded.substring(cardSeq10Padded.length() - 6);

            String random = crtxValue.substring(16, 24);

            String srcBalTemp = crtxValue.substring(0, 8);
            // Hex characters 0 to 7 are read as a hex int and kept as a decimal string.
            srcBal = Integer.valueOf(srcBalTemp, 16) + "";

            String szjyyxq = crtxValue.substring(12, 14);

            String MAC1 = crtxValue.substring(24, 32);
            LogUtils.e("Mac1：卡交易序数/计数器" + "cardSeq16=" + cardSeq16 + "/cardSeq10" + " =" + cardSeq10 + "/srcBal=" + srcBal + "/mac1=" + MAC1);
            EventBus.getDefault().post(new RechargeEvent("1"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("圈存初始化失败：提示用户是否重试 ");
            CrashReport.postCatchedException(new Throwable("读取交易记录圈存" + ContentManager.getInstance().getUserInfo().getCalling()));
        }
        //-------------圈存初始化--------//
        String rand = null;


        executor.execute("00A40000023F00");
        executor.execute("00A40000023F01");

        //公交卡，需要读取后四十个字符，把其中的8个字符转成10进制就是  卡余额
        String jykResp = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(executor.execute("00B09C0037")));
        // For main kinds 03 and 04 with at least 40 hex characters, hex 32 to 39 (bytes 16 to 19)
        // replace the balance as an unsigned value, e.g. "000003E8" gives "1000"; a parse failure
        // keeps the earlier balance, and the whole response goes into the result as content.
        if ((TextUtils.equals(cardMainKind, "03") || TextUtils.equals(cardMainKind, "04")) && !TextUtils.isEmpty(jykResp) && jykResp.length() >= 40) {
            try {
                String balanceHex = jykResp.substring(32, 40);
                BigInteger cardBalance = new BigInteger(balanceHex, 16);
                balance = cardBalance.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The response to this command, with its status word stripped, becomes rand in the
        // response.
        String rand1 = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(executor.execute("0084000004")));
        rand = rand1;
        ContentManager.getInstance().setBlance(balance);

        NfcTradeInfoResponse response = new NfcTradeInfoResponse(cardno, balance, cardSeqnum, publishCode, cityCode, industryCode,
                rfu, isEnabled, version, cityCode2, startDate,
                endDate, cardMainKind, cardSubKind, tradeInfos, QdtApplication.getInstance().DITIE_NFC_JZ_TIME, QdtApplication.getInstance().DITIE_NFC_CZ_TIME, ditiemoney,
                kind, rand, jykResp, QdtApplication.getInstance().DITIE_NFC_MONEY_STATC, strShouJi);
        response.setCardSeq10(cardSeq10);

        return response;
    }

    /**
     * Sets DITIE_NFC_CARD_STATC to "1" when the entry time is later, "2" when the exit time is
     * later and "0" when they are equal, then flags whether the month of the later time (exit when
     * equal) matches the current month.
     */
    private void czORjz(String JzTime, String CzTime) {
        try {

            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so 1 is added before it is compared with the parsed
            // month.
            int currentmouth = calendar.get(Calendar.MONTH) + 1;
            long jztime = DateUtil.getLongTime(JzTime);
            long cztime = DateUtil.getLongTime(CzTime);
            LogUtils.i("进站时间是" + jztime + "出站时间是" + cztime);
            if (jztime > cztime) {
                QdtApplication.getInstance().DITIE_NFC_CARD_STATC = "1";//当前进站，未出站
                int mouth = Integer.valueOf(DateUtil.getMonth(JzTime));
                setMoneySta(currentmouth, mouth);

            } else if (cztime > jztime) {
                QdtApplication.getInstance().DITIE_NFC_CARD_STATC = "2";//当前出站
                int mouth = Integer.valueOf(DateUtil.getMonth(CzTime));
                setMoneySta(currentmouth, mouth);
            } else if (cztime == jztime) {
                QdtApplication.getInstance().DITIE_NFC_CARD_STATC = "0";
                int mouth = Integer.valueOf(DateUtil.getMonth(CzTime));
                setMoneySta(currentmouth, mouth);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.i("月份是否一致，0是一致，1是不一致" + QdtApplication.getInstance().DITIE_NFC_MONEY_STATC);
    }

    /**
     * Stores "0" when the two month numbers are equal and "1" otherwise; only the months are
     * compared, not the years.
     */
    private void setMoneySta(int mouth, int mouth1) {
        if (mouth == mouth1) {
            QdtApplication.getInstance().DITIE_NFC_MONEY_STATC = "0";
        } else {
            QdtApplication.getInstance().DITIE_NFC_MONEY_STATC = "1";
        }


    }

    private String toApdu(int sn) {
        byte[] apdu = {
                (byte) 0x00, // CLA
                (byte) 0xB2, // INS
                (byte) sn, // P1
                (byte) 0xC4, // P2
                (byte) 0x17 // Le
        };
        return TransportUtils.bytesToHexString(apdu);
    }

    /**
     * Builds a 5-byte command; sn is cast to a byte, so only 0 to 255 are meaningful, e.g. sn 3
     * with p2 0xC4 gives bytes 00 B2 03 C4 17.
     */
    protected String toApdu(int sn, byte p2) {
        byte[] apdu = {
                (byte) 0x00, // CLA
                (byte) 0xB2, // INS
                (byte) sn, // P1
                (byte) p2, // P2
                (byte) 0x17 // Le
        };
        return TransportUtils.bytesToHexString(apdu);
    }

    private String toSn(byte[] rsp) {
        return String.valueOf(TransportUtils.bytesToInt(rsp, 0, 2));
    }

    /**
     * Bytes 0 and 1 of a record, read as an int.
     */
    protected String toTradeNo(byte[] rsp) {
        return String.valueOf(TransportUtils.bytesToInt(rsp, 0, 2));
    }

    /**
     * Bytes 2 to 4 of a record, read as an int.
     */
    protected String toOverdraft(byte[] rsp) {
        return String.valueOf(TransportUtils.bytesToInt(rsp, 2, 3));
    }

    protected String toTradeType(byte[] rsp) {
        // Byte 9 equal to 0x06 or 0x09 gives "2"; any other value gives "1".
        return rsp[9] == 0x06 || rsp[9] == 0x09 ? "2" : "1";
    }

    protected String toTerminalNo(byte[] rsp) {
        // Six bytes from offset 10, as hex.
        return TransportUtils.bytesToHexString(rsp, 10, 6);
    }

    /**
     * These four helpers format seven consecutive bytes as 14 uppercase hex digits; Formatter adds
     * 256 to a negative Byte, so each byte always gives two digits.
     */
    protected String toDate9_15(byte[] rsp) {
        return String.format("%02X%02X%02X%02X%02X%02X%02X",
                rsp[9], rsp[10], rsp[11], rsp[12], rsp[13], rsp[14],
                rsp[15]);
    }

    protected String toDate10_16(byte[] rsp) {
        return String.format("%02X%02X%02X%02X%02X%02X%02X",
                rsp[10], rsp[11], rsp[12], rsp[13], rsp[14], rsp[15],
                rsp[16]);
    }

    protected String toDate7_13(byte[] rsp) {
        return String.format("%02X%02X%02X%02X%02X%02X%02X",
                rsp[7], rsp[8], rsp[9], rsp[10], rsp[11], rsp[12],
                rsp[13]);
    }

    protected String toDate8_14(byte[] rsp) {
        return String.format("%02X%02X%02X%02X%02X%02X%02X",
                rsp[8], rsp[9], rsp[10], rsp[11], rsp[12], rsp[13],
                rsp[14]);
    }

    /**
     * Bytes 16 to 19 as eight hex digits; run appends toTime to form a 14-digit date and time.
     */
    protected String toDate(byte[] rsp) {
        return String.format("%02X%02X%02X%02X", rsp[16], rsp[17], rsp[18],
                rsp[19]);
    }

    protected String toDateWithoutYear(byte[] rsp) {
        // Bytes 18 and 19 only, i.e. toDate without its first two bytes.
        return String.format("%02X%02X", rsp[18], rsp[19]);

    }

    protected String toTime(byte[] rsp) {
        // Bytes 20 to 22 as six hex digits.
        return String.format("%02X%02X%02X", rsp[20], rsp[21], rsp[22]);
    }

    protected String toTimeWithoutSecond(byte[] rsp) {
        // Bytes 20 and 21 only; run stores this as the TradeInfo time.
        return String.format("%02X%02X", rsp[20], rsp[21]);

    }

    private String toTransType(byte[] rsp) {
        return "00";
    }

}
