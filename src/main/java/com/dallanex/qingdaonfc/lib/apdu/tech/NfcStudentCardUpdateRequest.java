/*
 * Updates a card's data with an APDU built by the server. It selects the application, reads the
 * 30-byte file at SFI 0x15 and checks the card id against the order. It then reads the balance and
 * a 4-byte challenge and sends them, with the raw file bytes, to `studentCardRechargeApply`. It
 * runs the returned APDU, selects down to the application again, re-reads file 0x15 and passes the
 * new bytes to `studentCardConfirm`.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.user.UserDBHelper;
import com.umeng.analytics.MobclickAgent;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.halfcard.HalfPriceCardInfo;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.http.model.WriteCard;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.DataSwitch;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class NfcStudentCardUpdateRequest extends ApduRequest {

    private static final String TAG = "NfcStudentCardUpdateRequest";
    private WriteCard mWriteCardInfo;

    public NfcStudentCardUpdateRequest(WriteCard writeCardInfo) {
        mWriteCardInfo = writeCardInfo;
    }

    @Override
    public NfcRechargeResponse run(BaseApduExecutor executor) throws Exception {
        try {
            if (mWriteCardInfo == null) {
                LogUtil.i(TAG, "传入卡片信息为空");
                return null;
            }
            // 选择应用
            String QDT_AID = "A00000000386980701";
            String AID_directory_select = "00A4040009" + QDT_AID;
            executor.execute(AID_directory_select);

            //读取普卡文件数据
            byte[] cardAsnInfo = executor.execute("00B095001E");
            String cardAsn = toCardAsnForJn(cardAsnInfo);
            String cardId = getCardId(cardAsn);
            LogUtil.i(TAG, "cardAsn=", cardAsn, "/cardId=", cardId, "/cardNo=", CardNoUtils.getCardNo(cardId) + "订单卡片=" + mWriteCardInfo.getCardId());

            // A mismatched card returns null before any command that changes the card, and is
            // reported to Umeng with the order id.
            if (!cardId.equals(mWriteCardInfo.getCardId())) {
                LogUtil.i(TAG, "卡片不一致:提示用户重新贴卡");
                EventBus.getDefault().post(new RechargeEvent("3.8"));
                //上报友盟
                MobclickAgent.reportError(QdtApplication.getContext(), "卡片不一致:提示用户重新贴卡,orderId=" + mWriteCardInfo.getOrderId());
                return null;
            }

            String cardMainKind = getCardMainKind(cardAsnInfo);
            String cardSubKind = getCardSubKind(cardAsnInfo);

            EventBus.getDefault().post(new RechargeEvent("1"));

            //读取发行应用数据
            String reponse = "00A40000023F00";
            executor.execute(reponse);

            // 3F01 is the last file selected before the balance read.
            reponse = "00A40000023F01";
            executor.execute(reponse);

            reponse = "805C000204";
            // GET BALANCE for the purse, Le 4; the result is sent to the server and returned in
            // the success info.
            byte[] balanceByte = executor.execute(reponse);
            String balance = toBalance(balanceByte);
            LogUtils.e("读余额,并缓存余额=" + balance);
            reponse = "0084000004";
            //获取随机数challenge
            byte[] challengeInfo = executor.execute(reponse);
            String challenge = TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(challengeInfo));

            Date date = new Date();
            String nowData = DateUtil.getNowData(date);
            String nowTime = DateUtil.getNowTime(date);
            // The phone is left-padded to 10 digits, and the order's ATS is forwarded.
            QDTBaseRes<HalfPriceCardInfo> halfPriceCardInfoQDTBaseRes = UnifiedNetworkService.getInstance().studentCardRechargeApply(
                    nowData,
                    nowTime,
                    DataSwitch.LPad00(UserDBHelper.getInstance().getPhone(), 10),
                    MobileInfoUtils.getVersionName(Utils.getApp()),
                    cardId,
                    balance,
                    mWriteCardInfo.getAts(),
                    challenge,
                    TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(cardAsnInfo)),
                    cardMainKind + cardSubKind
            );

            // The server APDU is sent only when the reply exists, is 200 and carries a result.
            // Otherwise failure code 2 is posted with the server message or an empty string.
            if (halfPriceCardInfoQDTBaseRes != null && halfPriceCardInfoQDTBaseRes.getCode() == 200 && halfPriceCardInfoQDTBaseRes.getResult() != null) {
                reponse = halfPriceCardInfoQDTBaseRes.getResult().apdu;
                // Only an exception from `execute` stops the flow here; it lands in the catch and
                // `run` returns null.
                executor.execute(reponse);
                EventBus.getDefault().post(new RechargeEvent("6"));

                // Reselects 3F00, 3F01 and the application AID before reading file 0x15 again, so
                // the confirm request carries the content after the update.
                reponse = "00A40000023F00";
                executor.execute(reponse);

                reponse = "00A40000023F01";
                executor.execute(reponse);

                reponse = "00A4040009A00000000386980701";
                executor.execute(reponse);

                reponse = "00b095001E";
                byte[] cardInfoByte = executor.execute(reponse);

                // 校验更新是否正确
                date = new Date();
                nowData = DateUtil.getNowData(date);
                nowTime = DateUtil.getNowTime(date);

                QDTBaseRes<HalfPriceCardInfo> confirmInfo = UnifiedNetworkService.getInstance().studentCardConfirm(
                        halfPriceCardInfoQDTBaseRes.getResult().reqsysno,
                        nowData,
                        nowTime,
                        cardId,
                        TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(cardInfoByte))
                );

                if (confirmInfo != null && confirmInfo.getCode() == 200) {
                } else {
                }

                // The balance is the one read before the update, and the order id is the apply
                // reply's `reqsysno`.
                NfcRechargeResponse.SuccessInfo successInfo = (new NfcRechargeResponse()). new SuccessInfo();
                successInfo.setBalance(balance);
                successInfo.setCardid(mWriteCardInfo.getCardId());
                successInfo.setOrderid(halfPriceCardInfoQDTBaseRes.getResult().reqsysno);
                return new NfcRechargeResponse(true, successInfo);
            } else {
                LogUtils.i(TAG, "获取MAC2请求失败:后台返回问题");
                EventBus.getDefault().post(new RechargeEvent("12", halfPriceCardInfoQDTBaseRes != null ? halfPriceCardInfoQDTBaseRes.getMessage() : ""));
                return new NfcRechargeResponse(false, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "圈存起始之前：没有检测到卡片-->提示用户重试 ");
            EventBus.getDefault().post(new RechargeEvent("11"));
        }
        return null;
    }
}
