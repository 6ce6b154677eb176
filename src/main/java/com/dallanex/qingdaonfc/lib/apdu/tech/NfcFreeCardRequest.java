/*
 * Writes a free-card top-up onto a tapped card and reports each stage as an EventBus RechargeEvent
 * code. run checks that the tapped card matches the order's card id, reads the balance file and a
 * card random, asks the server for a write command, sends it, rereads the balance and confirms
 * with the server. A null return means no card data was passed, the card did not match, or a card
 * or network step threw; success false means the apply or confirm step was refused or got no
 * reply.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.dallanex.qingdaonfc.httplib.bean.reply.FreeCardChargeConfirmRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.FreeCardRechargeInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.HttpLibConstants;
import com.dallanex.qingdaonfc.httplib.utils.ParamUtils;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.apdu.executor.BaseApduExecutor;
import com.dallanex.qingdaonfc.lib.http.model.WriteCard;
import com.dallanex.qingdaonfc.lib.model.RechargeEvent;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;

import java.math.BigInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:免费卡圈存写卡请求
 */
public class NfcFreeCardRequest extends ApduRequest {
  private static final String TAG = "NfcFreeCardRequest";

  public NfcFreeCardRequest(WriteCard writeAfter) {
    mWriteCardInfo = writeAfter;
  }

  private WriteCard mWriteCardInfo;

  @Override public NfcRechargeResponse run(BaseApduExecutor executor) throws Exception {
    String balance = "";
    try {
      if (mWriteCardInfo == null) {
        LogUtil.i(TAG, "传入卡片信息为空");
        return null;
      }
      // Selects the application by AID and reads the same 30-byte file as the invoice bind request
      // to derive the card number.
      executor.execute("00A4040009A00000000386980701");
      String cardasn = toCardAsnForJn(executor.execute("00B095001E"));
      String cardId = getCardId(cardasn);
      String cardView = CardNoUtils.getCardNo(cardId);
      LogUtil.i(TAG, "cardAsn=", cardasn, "/cardId=", cardId, "/cardNo=", cardView
          + "订单卡片=" + mWriteCardInfo.getCardId());
      // 判断卡片是否一致
      if (!cardId.equals(mWriteCardInfo.getCardId())) {
        //卡片不一致 提示用户重新贴卡
        LogUtil.i(TAG, "卡片不一致:提示用户重新贴卡");
        // On a mismatch nothing is written: event 3.8 is posted, the order id is reported to the
        // analytics service, and run returns null.
        EventBus.getDefault().post(new RechargeEvent("3.8"));
        MobclickAgent.reportError(QdtApplication.getContext(), "卡片不一致:提示用户重新贴卡,orderId=" + mWriteCardInfo.getOrderId());
        return null;
      } else {
        // 发送通知:卡片匹配成功
        EventBus.getDefault().post(new RechargeEvent("1"));
        // Selects 3F00 then 3F01 and reads 55 bytes with 00B09C0037; the stripped hex of that read
        // and the 4 bytes from 0084000004 go to the server as balance data and card random.
        executor.execute("00A40000023F00");
        executor.execute("00A40000023F01");
        byte[] cardBalanceResponse = executor.execute("00B09C0037");
        String cardBalance =
                TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(cardBalanceResponse));
        String cardRandom =
                TransportUtils.bytesToHexString(TransportUtils.stripSW1SW2(executor.execute("0084000004")));
        //联网获取写卡指令
        QDTBaseRes<FreeCardRechargeInfo> freeCardInfo =
                UnifiedNetworkService.getInstance().freeCardRechargeApply(mWriteCardInfo.getCardId(),
                        mWriteCardInfo.getCardKind(), mWriteCardInfo.getEndDate(), "1",
                        "70", mWriteCardInfo.getAts(), cardRandom, cardBalance,
                        MobileInfoUtils.getImei(QdtApplication.getContext()),
                        ParamUtils.getVersion(HttpLibConstants.getInstance().getmApplication().getPackageName()) + "", "");
        if (freeCardInfo != null
                && freeCardInfo.getCode() == 200
                && freeCardInfo.getResult()!=null) {
          // The server's apdu goes through execute, so a non-9000 status from the write throws
          // before event 6 is posted.
          executor.execute(freeCardInfo.getResult().apdu);
          // 写卡完成
          EventBus.getDefault().post(new RechargeEvent("6"));
          // 写卡后重新读取余额
          try {
            // The reread repeats the select-and-read sequence used before the write, so the
            // balance sits at the same offset.
            executor.execute("00A40000023F00");
            executor.execute("00A40000023F01");
            byte[] cardBalanceResponseAfter =
                executor.execute("00B09C0037");
            String cardBalanceAfter = TransportUtils.bytesToHexString(
                TransportUtils.stripSW1SW2(cardBalanceResponseAfter));
            // The balance is hex characters 32..40 of the stripped response, bytes 16 to 19, read as
            // unsigned, so "000003E8" gives "1000". A failed read, a shorter reply or a parse failure
            // leaves balance empty, and the empty value is still sent to confirm.
            if (!TextUtils.isEmpty(cardBalanceAfter) && cardBalanceAfter.length() >= 40) {
              try {
                cardBalanceAfter = cardBalanceAfter.substring(32, 40);
                balance = new BigInteger(cardBalanceAfter, 16).toString();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          // 通知服务器写卡结果
          try {
            // The confirm pairs the apply reply's reqsysno with the reread balance.
            QDTBaseRes<FreeCardChargeConfirmRes> freeCardChargeRes =
                UnifiedNetworkService.getInstance()
                    .confirmFreeCardRecharge(mWriteCardInfo.getCardId(), freeCardInfo.getResult().reqsysno, balance);
            // A refused or failed confirm is not shown as success: the next tap applies, writes and
            // confirms again.
            if (freeCardChargeRes == null || freeCardChargeRes.getCode() != 200) {
              EventBus.getDefault().post(new RechargeEvent("12",
                      freeCardChargeRes != null ? freeCardChargeRes.getMessage() : "网络异常,请贴卡重试"));
              return new NfcRechargeResponse(false, 2);
            }
          } catch (Exception e) {
            // An exception from the confirm call itself is only printed, and run goes on to return
            // success.
            e.printStackTrace();
          }
          // SuccessInfo is an inner class, so it is created through a fresh NfcRechargeResponse
          // instance.
          NfcRechargeResponse.SuccessInfo info = new NfcRechargeResponse().new SuccessInfo();
          info.setBalance(balance);
          info.setCardid(mWriteCardInfo.getCardId());
          info.setOrderid(mWriteCardInfo.getOrderId());
          return new NfcRechargeResponse(true, info);
        } else {
          LogUtils.i(TAG, "获取MAC2请求失败:后台返回问题");
          EventBus.getDefault().post(new RechargeEvent("12",
                  freeCardInfo!=null?freeCardInfo.getMessage():balance));
          return new NfcRechargeResponse(false, 2);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.i(TAG, "圈存起始之前：没有检测到卡片-->提示用户重试 ");
      // Any exception before or during the write, from a lost tag, a non-9000 status or the apply
      // call, lands here: event 11 is posted and run returns null.
      EventBus.getDefault().post(new RechargeEvent("11"));
    }
    return null;
  }
}
