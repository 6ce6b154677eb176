/*
 * Reads a phone's transit-card applet through an AbstractOMATestSEService by sending hex APDU
 * commands and parsing hex responses, then drives a two-step top-up and reads trip records.
 * resolveServiceConnect fills an NfcCardInfo and mirrors phone type, balance, card id, card number
 * and kind into the QdtApplication singleton. getMacInfo uses that info and an order to start the
 * load on the card, stores the card sequence and load amount back on the info, and builds a
 * CardMacReq2 carrying MAC1. writeCard then sends the server-supplied cardData and mac with the
 * same info and request, so the three calls must run in that order on one session.
 */
package com.dallanex.qingdaonfc.lib.improve.help;

import com.tencent.bugly.crashreport.CrashReport;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.allterminal.AbstractOMATestSEService;
import com.dallanex.qingdaonfc.lib.allterminal.CplcUtils;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.http.model.ConsumptionInfo;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.DataSwitch;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;
import com.dallanex.qingdaonfc.lib.utils.QZDUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;
import com.dallanex.qingdaonfc.lib.utils.ToastUtil;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;
import com.dallanex.qingdaonfc.lib.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
* 工具类，处理读卡后的问题
*/
public class SmallMiNfcCardHelpUtils {

    private static final String TAG = "SmallMiNfcCardHelpUtils";

    /**
     * 小米手机解析步骤处理
     *
     * @param seService 读卡器
     * @return 发给服务端获取订单所必须的数据封装实体
     * @throws Exception 读卡器抛出异常
     */
    public static NfcCardInfo resolveServiceConnect(AbstractOMATestSEService seService) throws Exception {
        // Status 9000 at the end of the directory-select response decides everything: without it
        // only phoneType "3" is set and every other NfcCardInfo field stays unset; with it the
        // balance, metro times, metro total and basic card data are read.
        LogUtil.i(TAG, "connect to SEServiceManager");
        NfcCardInfo nfcCardInfo = new NfcCardInfo();
        byte[] rsp;
        LogUtil.i(TAG, "打开主目录命令00A40000023F01");
        rsp = seService.transmit(CplcUtils.hexStringToBytes("00A40000023F01"));
        String smallMiCardOpenResult = CplcUtils.bytesToHexString(rsp);
        // Searching from length-4 only matches a 9000 in the last four hex characters, e.g.
        // "6A829000" has length 8 and matches at index 4. For a response shorter than four
        // characters the start index is negative, which indexOf treats as 0.
        int openIndex = smallMiCardOpenResult.indexOf("9000", smallMiCardOpenResult.length() - 4);
        LogUtil.i(TAG, "主目录命令响应末尾是9000表示开通=" + smallMiCardOpenResult);
        if (openIndex == -1) {
            //到这里基本就是未开卡或者不支持此类手机
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "主目录命令响应失败没有9000，未开卡-记录缓存中" + smallMiCardOpenResult));
            LogUtil.i(TAG, "主目录命令响应失败没有9000，未开卡-记录缓存中" + smallMiCardOpenResult);
            // The chained assignment writes the same value to the global PHONE_TYPE and to the
            // returned info, so callers may read either.
            QdtApplication.getInstance().PHONE_TYPE = nfcCardInfo.phoneType = "3";
            LogUtil.i(TAG, "手机类型PHONE_TYPE=" + nfcCardInfo.phoneType);
        } else {
            QdtApplication.getInstance().PHONE_TYPE = nfcCardInfo.phoneType = "2";
            LogUtil.i(TAG, "手机类型PHONE_TYPE=" + nfcCardInfo.phoneType, "--主目录命令响应有9000，已开卡继续读余额与卡号记录缓存中", "读余额命令805C000204");
            rsp = seService.transmit(CplcUtils.hexStringToBytes("805C000204"));
            LogUtil.i(TAG, "读余额响应=" + CplcUtils.bytesToHexString(rsp));
            // The balance is parsed by QZDUtils.toBalance and converted from fen to yuan;
            // getMacInfo and writeCard later convert phoneMoney back to fen to compare and send
            // it.
            QdtApplication.getInstance().PHONE_MONEY = nfcCardInfo.phoneMoney = MoneyUtils.fen2Yuan(QZDUtils.toBalance(rsp));
            LogUtil.i(TAG, "读余额余额=" + nfcCardInfo.phoneMoney);
            //========设置青智迪余额========== end ==============
            //========设置地铁青智迪卡进站时间======== start ============
            byte[] disan = seService.transmit(CplcUtils.hexStringToBytes("00B203CC20"));
            // The hex response is sliced by character index, so characters 18-32 are the 7 bytes
            // starting at byte 9 of the record.
            nfcCardInfo.DITIE_QZD_JZ_TIME = TransportUtils.bytesToHexString(disan).substring(18, 32);
            LogUtil.i(TAG, "卡地铁进状态18:32进站时间" + nfcCardInfo.DITIE_QZD_JZ_TIME);
            //========设置地铁青智迪卡进站时间======== end ============
            //========设置地铁青智迪卡出站时间 所有钱======== start ============
            byte[] discj = seService.transmit(CplcUtils.hexStringToBytes("00B207CC20"));
            nfcCardInfo.DITIE_QZD_CZ_TIME = TransportUtils.bytesToHexString(discj).substring(14, 28);
            LogUtil.i(TAG, "卡地铁出状态14：28出站时间" + nfcCardInfo.DITIE_QZD_CZ_TIME);
            // Eight hex characters (4 bytes) are parsed as a base-16 int, e.g. "000003E8" gives
            // 1000 and "10.0" yuan. A value above 7FFFFFFF throws NumberFormatException, which is
            // not caught here and ends the whole method.
            int DITIE_QZD_MONEY = Integer.valueOf(TransportUtils.bytesToHexString(discj).substring(44, 52), 16);
            LogUtil.i(TAG, "地铁累计金额44：52地铁累计金额" + (DITIE_QZD_MONEY / 100.00));
            nfcCardInfo.DITIE_QZD_MONEY = (DITIE_QZD_MONEY / 100.00) + "";
            // Failures while comparing the times are swallowed so the basic card information below
            // is still read.
            try {
                czORjz(nfcCardInfo.DITIE_QZD_JZ_TIME, nfcCardInfo.DITIE_QZD_CZ_TIME, nfcCardInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //========设置地铁青智迪卡出站时间======== end ============
            LogUtil.i(TAG, "读卡基本信息00b095001E");
            byte[] bytRecvBasicInfo = seService.transmit(CplcUtils.hexStringToBytes("00b095001E"));
            LogUtil.i(TAG, "卡基本信息:" + Arrays.toString(bytRecvBasicInfo));
            // The stripped copy is only logged; every parser below receives the raw response
            // including its status bytes.
            byte[] bytWithStripSW = TransportUtils.stripSW1SW2(bytRecvBasicInfo);//去除结束符
            LogUtil.i(TAG, "stripSW1SW2:" + Arrays.toString(bytWithStripSW));
            LogUtil.i(TAG, "bytesToHexString:" + TransportUtils.bytesToHexString(bytWithStripSW));
            String strCardAsn = QZDUtils.toCardAsnForJn(bytRecvBasicInfo);//卡APSN
            String carkNo = "";
            LogUtil.i(TAG, "卡CardAsn为:" + strCardAsn);
            // The card id is derived from the ASN, and the printed card number is derived in turn
            // from that id, so both depend on the same basic-info read.
            String strCardId = CardNoUtils.getCardAsn2CardId(strCardAsn);
            QdtApplication.getInstance().PHONE_CARD_ID = nfcCardInfo.phoneCardId = strCardId;
            LogUtil.i(TAG, "卡序列号为:" + strCardId);
            carkNo = CardNoUtils.getCardNo(strCardId);
            LogUtil.i(TAG, "卡面编号:" + carkNo);
            QdtApplication.getInstance().PHONE_CARD_NO = nfcCardInfo.phoneCardNo = carkNo;//卡面编号
            nfcCardInfo.cityCode = QZDUtils.getCityCode(bytRecvBasicInfo);//城市代码
            nfcCardInfo.endDate = QZDUtils.getEndDate(bytRecvBasicInfo);//卡有效期
            nfcCardInfo.cardMainKind = QZDUtils.getCardMainKind(bytRecvBasicInfo);//卡主类型
            nfcCardInfo.cardSubKind = QZDUtils.getCardSubKind(bytRecvBasicInfo);//卡子类型
            // The card kind is the main-kind string followed directly by the sub-kind string.
            QdtApplication.getInstance().PHONE_CARD_KIND = nfcCardInfo.phoneCardKind = nfcCardInfo.cardMainKind + nfcCardInfo.cardSubKind;//卡类型
        }
        return nfcCardInfo;
    }

    private static void czORjz(String JZ_TIME, String CZ_TIME, NfcCardInfo nfcCardInfo) {
        // Compares the entry and exit timestamps to set the metro state ("1" entered, "2" exited,
        // "0" when equal), takes the month of the later one (exit when equal), and sets the money
        // state to "0" only when that month equals the current month. The three comparisons cover
        // every pair of longs, so one branch always runs.
        int month = 0;
        // Calendar.MONTH counts from 0, hence the +1 to match a 1-12 month taken from the card
        // time.
        int monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
        try {
            long jz = DateUtil.getLongTime(JZ_TIME);
            long cz = DateUtil.getLongTime(CZ_TIME);
            LogUtil.i(TAG, "进站时间是" + jz + "出站时间是" + cz);
            if (jz > cz) {
                nfcCardInfo.DITIE_QZD_CARD_STATC = "1";
                nfcCardInfo.DITIE_QZD_CARD_STATC_name = "已进站";
                month = Integer.valueOf(DateUtil.getMonth(JZ_TIME));
            } else if (cz > jz) {
                nfcCardInfo.DITIE_QZD_CARD_STATC = "2";
                nfcCardInfo.DITIE_QZD_CARD_STATC_name = "已出站";
                month = Integer.valueOf(DateUtil.getMonth(CZ_TIME));
            } else if (cz == jz) {
                nfcCardInfo.DITIE_QZD_CARD_STATC = "0";
                nfcCardInfo.DITIE_QZD_CARD_STATC_name = "——";
                month = Integer.valueOf(DateUtil.getMonth(CZ_TIME));
            }
            if (monthNow == month) {
                nfcCardInfo.DITIE_QZD_MONEY_STATC = "0";
            } else {
                nfcCardInfo.DITIE_QZD_MONEY_STATC = "1";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "月份是否一致，0是一致，1是不一致" + nfcCardInfo.DITIE_QZD_MONEY_STATC);
    }

    /**
     * 获取Mac信息
     *
     * @param info              NfcCardInfo
     * @param orderInfo         订单
     * @param seService         读卡器
     * @return CardMacReq2
     * @throws Exception 读卡器抛出异常
     */
    public static CardMacReq2 getMacInfo(NfcCardInfo info, OrderHelpInfo orderInfo, AbstractOMATestSEService seService) throws Exception {
        // Returns null when info or seService is missing; otherwise info must already hold the
        // card fields set by resolveServiceConnect, because they are copied into the request
        // unchecked.
        String deposit = null; //押金
        if (info == null || seService == null) {
            LogUtil.i(TAG, "nfcCardInfo == null || seService == null");
            return null;
        }
        String rsp_CARD_CZ_ONE;
        byte[] rsp;
        byte[] apduSEServiceStatus1 = CplcUtils.hexStringToBytes("00B201FC00");
        // This record response is only logged; rsp is reused by the issuer-info read below.
        rsp = seService.transmit(apduSEServiceStatus1);
        LogUtils.e("获取上笔充资交易:" + CplcUtils.bytesToHexString(rsp));
        LogUtils.e("读取卡发行信息命令00A40000023F00");
        // The select and the two PIN-step commands below are best effort: their exceptions are
        // logged and the load still starts, and their responses are never checked.
        try {
            seService.transmit(CplcUtils.hexStringToBytes("00A40000023F00"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("读取卡发行信息指令异常" + e.getMessage());
        }
        LogUtils.e("读取卡发行信息命令00B085001E");
        try {
            rsp = seService.transmit(CplcUtils.hexStringToBytes("00B085001E"));
        } catch (Exception e) {
            LogUtils.e("读取卡发行信息指令异常" + e.getMessage());
            e.printStackTrace();
        }
        LogUtils.e("卡发行信息" + Arrays.toString(rsp));
        // deposit stays null when there is no usable response, and is sent to the server that way.
        if (rsp != null && rsp.length > 0) {
            deposit = Utils.yuan2Fen(QZDUtils.getDeposit(rsp));
        }

        LogUtils.e("校验PIN  00A40000023F01");
        try {
            seService.transmit(CplcUtils.hexStringToBytes("00A40000023F01"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("校验PIN指令异常" + e.getMessage());
        }
        LogUtils.e("校验PIN  00200000021234");
        try {
            seService.transmit(CplcUtils.hexStringToBytes("00200000021234"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("校验PIN指令异常" + e.getMessage());
        }
        //充资金额
        String m = Integer.toHexString(MoneyUtils.parserString(orderInfo.payAmount));
        LogUtils.e("getMount()-->m:" + orderInfo.payAmount + "-->" + m);
        LogUtils.e("取Mac1的金额是：" + m);
        info.cardReloadBal = Integer.valueOf(m, 16) + "";
        LogUtils.e("取Mac1的金额是：cardReloadBal =" + m);
        rsp_CARD_CZ_ONE = String.format("805000020B01%1$s%2$s", DataSwitch.LPad00(m, 8), "100000050001");
        LogUtils.e("开始一次圈存，取Mac1指令" + rsp_CARD_CZ_ONE);
        // Unlike the steps above, a failure of this load-start command is not caught and
        // propagates to the caller.
        rsp = seService.transmit(CplcUtils.hexStringToBytes(rsp_CARD_CZ_ONE));
        LogUtils.e("开始一次圈存" + Arrays.toString(rsp));
        rsp_CARD_CZ_ONE = TransportUtils.bytesToHexString(rsp); /*取MAC1*/
        //-------------------------------------保存mac
        info.cardSeq = rsp_CARD_CZ_ONE.substring(8, 12);
        LogUtils.e("卡交易序数(16进制):" + info.cardSeq);
        String cardSeqString = info.cardSeq;
        // The hex sequence becomes a six-digit decimal string by prefixing zeros and keeping the
        // last six characters, e.g. "0012" gives 18, then "00000018", then "000018".
        String cardSeq3 = "000000" + String.valueOf(Integer.valueOf(cardSeqString, 16));
        cardSeq3 = cardSeq3.substring(cardSeq3.length() - 6);
        LogUtils.e("卡交易序数(10进制)cardSeq3 = :" + cardSeq3);
        String cardRand = rsp_CARD_CZ_ONE.substring(16, 24);// 获取卡随机数
        LogUtils.e("圈存信息" + Arrays.toString(rsp));
        //密钥版本
        String keyVer = rsp_CARD_CZ_ONE.substring(12, 14);
        String mac1 = rsp_CARD_CZ_ONE.substring(24, 32);
        CardMacReq2 cardMacReq = new CardMacReq2();//请求对象，创建订单和返回mac值时 需要请求的参数
        cardMacReq.setEdcardid(info.phoneCardNo);//卡面编号
        cardMacReq.setCitycode(info.cityCode);//城市代码
        cardMacReq.setCardid(info.phoneCardId);//卡序列号
        cardMacReq.setCardmtype(info.cardMainKind);//卡主类型
        cardMacReq.setCardstype(info.cardSubKind);//卡子类型
        cardMacReq.setDeposit(deposit);//卡押金
        cardMacReq.setReloadbal(info.cardReloadBal);//充值金额(当前的)
        cardMacReq.setCardvaldate(info.endDate);//卡有效期
        // The source balance is the yuan value read in resolveServiceConnect converted back to
        // fen, so it must still match the card when the server computes its MAC.
        cardMacReq.setSrcbal(MoneyUtils.yuan2Fen(info.phoneMoney));//查询卡的返回的卡片余额
        cardMacReq.setRechargeChannel("2");//充值渠道
        cardMacReq.setCardseq(cardSeq3);//(交易序号)-卡内交易序号
        cardMacReq.setKeyVer(keyVer);//密钥版本
        cardMacReq.setAlgInd("00");//密钥算法标识
        cardMacReq.setCardRand(cardRand);//卡随机数
        cardMacReq.setMac1(mac1);//Mac1
        cardMacReq.setPaySeriaNo(orderInfo.orderNo);
        // One Date instance feeds both the date and the time fields so they describe the same
        // instant.
        Date date = new Date();
        cardMacReq.setTxndate(DateUtil.getNowData(date));
        cardMacReq.setTxntime(DateUtil.getNowTime(date));
        return cardMacReq;
    }

    /**
     * 写卡
     *
     * @param cardData  取得的cardData
     * @param mac       取得的mac值
     * @param info      读卡信息
     * @param cardMacReq mac请求信息
     * @param seService 读卡器
     */
    public static CardMacReq2 writeCard(String cardData, String mac, NfcCardInfo info, CardMacReq2 cardMacReq, AbstractOMATestSEService seService) {
        // Returns the same cardMacReq with confirmResult "1" once the credit command yields a TAC,
        // or "0" when that step fails. When the follow-up record step fails, the result stays "1".
        CrashReport.setUserId(ContentManager.getInstance().getUserInfo().getCalling());
        MoneyUtils.yuan2Fen(info.phoneMoney);

        try {
            LogUtils.e("开始写卡");
            // The server-supplied cardData and mac are appended directly after the command header,
            // so both must already be hex strings of the lengths the card expects.
            String startCharge = String.format("805200000B%1$s%2$s", cardData, mac);
            LogUtils.e("写卡指令为:" + startCharge);
            byte[] rsp = seService.transmit(CplcUtils.hexStringToBytes(startCharge));// 写卡圈存
            LogUtils.e("写卡响应是" + StringUtil.bytesToHexString(rsp));
            // The first 8 hex characters (4 bytes) of the credit response are taken as the TAC. A
            // response shorter than that throws here, which the outer catch turns into
            // confirmResult "0".
            String tac = TransportUtils.bytesToHexString(rsp).substring(0, 8);
            cardMacReq.setTac(tac);
            cardMacReq.setConfirmResult("1");
            LogUtils.e("写卡成功,tac=" + tac);
            // Everything from here on runs after the credit succeeded; its failures are only
            // logged and reported, leaving confirmResult at "1".
            try {
                LogUtils.e("读取写卡余额，校验余额是否增加");
                // This balance, read before the PIN check, is the one written into the load record
                // below; the later read is used only for the success message.
                byte[] amount = seService.transmit(CplcUtils.hexStringToBytes("805C000204"));

                String yu = QZDUtils.toBalance(amount);
                LogUtils.e("读余额响应=" + CplcUtils.bytesToHexString(amount) + "余额=" + yu + "元");
                LogUtils.e("-----------写入充值记录");
                //写入部分充值记录，需要校验PIN
                //组装校验PIN指令
                String pin = QZDUtils.makeRldPin(info.phoneCardNo);
                LogUtils.e("-----------校验pin");
                seService.transmit(CplcUtils.hexStringToBytes(String.format("0020000106%1$s", pin)));
                LogUtils.e("读取写卡后余额");
                byte[] rspYU = seService.transmit(CplcUtils.hexStringToBytes("805C000204"));
                //本次充值后余额(分)
                String allRsp = QZDUtils.toBalance(rspYU);
                //与交易前的余额比较，判断是否充值成功
                LogUtils.e("读取写卡后余额:" + allRsp);

                // Equal fen strings mean the balance did not change; the user sees a failure
                // toast, but confirmResult is not reset.
                if (MoneyUtils.yuan2Fen(info.phoneMoney).equals(allRsp)) {
                    ToastUtil.showShort(QdtApplication.getContext(), "余额没增加，充值失败");
                } else {
                    // Updating phoneMoney keeps the info balance in step with the card for any
                    // later request built from it.
                    info.phoneMoney = MoneyUtils.fen2Yuan(allRsp);
                    ToastUtil.showShort(QdtApplication.getContext(), "充值成功，卡上余额" + MoneyUtils.fen2Yuan(allRsp) + "元");
                }
                //充值记录：交易序号、充值金额、终端编号、cardData、余额响应、tac
                String rldCmd = String.format("00E200D01F%1$s000000%2$s02%3$s%4$s%5$s%6$s", info.cardSeq, StringUtil.LPad0(DataSwitch.Dec2Hex(info.cardReloadBal), 8), "100000050001", cardData, TransportUtils.bytesToHexString(amount).substring(0, 8), tac);
                LogUtils.e("开始写入充值记录");
                seService.transmit(CplcUtils.hexStringToBytes(rldCmd));
                LogUtils.e("写入充值记录成功");
            } catch (Exception e) {
                LogUtils.e("充值记录写失败,不必理会,写卡是成功的");
                e.printStackTrace();
                CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "充值记录写失败,不必理会,写卡是成功的" + e.getMessage()));
            }
        } catch (Exception e) {
            LogUtils.e("写卡、tac异常：" + e.getMessage());
            e.printStackTrace();
            if (cardMacReq != null) {
                // The null check covers a missing request; if cardMacReq is null, setTac above
                // throws and null is returned.
                cardMacReq.setConfirmResult("0");
            }
            CrashReport.postCatchedException(new Throwable(TAG + ContentManager.getInstance().getUserInfo().getCalling() + "写卡失败,请稍后再试" + e.getMessage()));
        }
        return cardMacReq;
    }

    /**
     * 读取地铁10条消费明细的指令,返回实体封装
     *
     * @param seService 读卡器
     */
    public static List<ConsumptionInfo> readDitieConsumeList(AbstractOMATestSEService seService) throws Exception {
        // Reads up to 10 records in order and stops early at an all-zero record or status 6A83, so
        // the list is empty when the first record is empty. Any other non-9000 status throws with
        // the response hex, and records already read are lost.
        LogUtils.e("消费明细10条:");
        List<ConsumptionInfo> ditieBeanList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // The record number goes from 1 to 10, and QZDUtils.toApdu builds the read command for
            // that number.
            String command = QZDUtils.toApdu(i, (byte) -60);
            byte[] apdu = CplcUtils.hexStringToBytes(command);
            LogUtils.e("第" + i + "条消费记录指令:" + StringUtil.bytesToHexString(apdu));
            byte[] rsp = seService.transmit(apdu);
            LogUtils.e("第" + i + "条消费记录响应:" + StringUtil.bytesToHexString(rsp));
            // The all-zero check comes before the status checks, so an empty record with 9000 ends
            // the list without being parsed.
            if ("00000000000000000000000000000000000000000000009000".equals(StringUtil.bytesToHexString(rsp))) {
                LogUtils.e("第" + i + "条消费记录是null跳出循环");
                break;
            }
            // 6A83 is the ISO 7816-4 status for a record that is not found, so the card has fewer
            // than ten records.
            if (TransportUtils.getSW1SW2(rsp) == 0x6a83) {
                break;
            }
            if (TransportUtils.getSW1SW2(rsp) != 0x9000) {
                LogUtils.e("new Exception(Utils.bytesToHexString(rsp)):" + TransportUtils.bytesToHexString(rsp));
                throw new Exception(TransportUtils.bytesToHexString(rsp));
            }
            // The amount is the 4-byte integer starting at byte offset 5 of the response.
            int money = TransportUtils.bytesToInt(rsp, 5, 4);
            LogUtils.e("交易编号=" + QZDUtils.toTradeNo(rsp) + "||透支额度=" + QZDUtils.toOverdraft(rsp) + "||金额=" + QZDUtils.toAmount(money) + "||交易类型=" + QZDUtils.toTradeType(rsp) + "||终端编号=" + QZDUtils.toTerminalNo(rsp) + "||交易日期=" + QZDUtils.toDate(rsp) + QZDUtils.toTime(rsp) + "||交易时间=" + QZDUtils.toTimeWithoutSecond(rsp));

            ConsumptionInfo ditieBean = new ConsumptionInfo();
            ditieBean.setTime(QZDUtils.toTime(rsp));
            // Date and time are joined and then formatted by DateUtil, whereas the off-site list
            // below stores the raw concatenation.
            ditieBean.setDate(DateUtil.formatDateAndTime(QZDUtils.toDate(rsp) + QZDUtils.toTime(rsp)));
            ditieBean.setAmount(Utils.fen2Yuan(QZDUtils.toAmount(money)));
            ditieBean.setTradeType(QZDUtils.toTradeType(rsp));
            ditieBeanList.add(ditieBean);
        }
        return ditieBeanList;
    }

    /**
     * 读取地铁外地10条消费明细的指令 返回数据实体
     *
     * @param seService 读卡器
     */
    public static List<ConsumptionInfo> readDitieOffSiteConsumeList(AbstractOMATestSEService seService) throws Exception {
        // Unlike readDitieConsumeList, any non-9000 status ends the list without error, and each
        // record is parsed and logged before the all-zero test, including the terminating empty record.
        LogUtils.e("消费明细10条:");
        List<ConsumptionInfo> ditieBeanList = new ArrayList<>();
        byte[] rsp;
        LogUtils.e("打开主目录命令00A40000023F01");
        // The directory is selected first; its response is overwritten by the first record read
        // and never checked, but an exception from this transmit ends the method.
        rsp = seService.transmit(CplcUtils.hexStringToBytes("00A40000023F01"));
        for (int i = 1; i <= 10; i++) {
            String command = QZDUtils.toApdu(i, (byte) -60);
            byte[] apdu = CplcUtils.hexStringToBytes(command);
            LogUtils.e("外地第" + i + "条消费记录指令:" + StringUtil.bytesToHexString(apdu));
            rsp = seService.transmit(apdu);
            LogUtils.e("外地第" + i + "条消费记录响应:" + StringUtil.bytesToHexString(rsp));
            // Any non-9000 status, including a missing record, ends the list quietly and keeps the
            // records already collected.
            if (TransportUtils.getSW1SW2(rsp) != 0x9000) {
                break;
            }

            int money = TransportUtils.bytesToInt(rsp, 5, 4);
            LogUtils.e(CplcUtils.bytesToHexString(rsp));
            LogUtils.e("交易编号=" + QZDUtils.toTradeNo(rsp) + "||透支额度=" + QZDUtils.toOverdraft(rsp) + "||金额=" + QZDUtils.toAmount(money) + "||交易类型=" + QZDUtils.toTradeType(rsp) + "||终端编号=" + QZDUtils.toTerminalNo(rsp) + "||交易日期=" + QZDUtils.toDate(rsp) + QZDUtils.toTime(rsp) + "||交易时间=" + QZDUtils.toTimeWithoutSecond(rsp));

            if ("00000000000000000000000000000000000000000000009000".equals(StringUtil.bytesToHexString(rsp))) {
                break;
            }
            ConsumptionInfo ditieBean = new ConsumptionInfo();
            ditieBean.setTime(QZDUtils.toTime(rsp));
            // Date and time are stored as the plain joined strings with no formatting.
            ditieBean.setDate(QZDUtils.toDate(rsp) + QZDUtils.toTime(rsp));
            ditieBean.setAmount(Utils.fen2Yuan(QZDUtils.toAmount(money)));
            ditieBean.setTradeType(QZDUtils.toTradeType(rsp));
            ditieBeanList.add(ditieBean);

        }
        return ditieBeanList;
    }
}
