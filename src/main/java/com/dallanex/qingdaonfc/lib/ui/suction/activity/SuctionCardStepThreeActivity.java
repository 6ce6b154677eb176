/*
 * Waits for a card tap, reads the card's trade information over NFC, and turns it into a
 * verification request. The request combines the tapped card's balance and id, the card number
 * passed in by the launching intent, and the phone card's balance and id held on the application
 * object. checkOrder first looks up orders for the phone card. If one for the tapped card has an
 * unfinished status, the user may continue it on the order list screen. Otherwise sunctionCardVery
 * verifies the card and hands the card fields plus the updated request to step four. initData must
 * have run before a tap so that cardSubNo is filled.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionCardOrderInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionCardOrderRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SunctionCardRes;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.apdu.NfcSubscriber;
import com.dallanex.qingdaonfc.lib.apdu.NfcWorkHelper;
import com.dallanex.qingdaonfc.lib.apdu.tech.NfcTradeInfoResponse;
import com.dallanex.qingdaonfc.lib.ui.activity.base.NfcBaseBusiActivity;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.DialogUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;

import java.util.Date;

public class SuctionCardStepThreeActivity extends NfcBaseBusiActivity<NfcTradeInfoResponse> {

    private static final String TAG = "SuctionCardStepThreeActivity";
    /**
     * Intent extra key written by show and read back in initData.
     */
    private static final String CARD_NO = "cardNo";

    /**
     * Card number from the launching intent, sent as cardfaceid; initData overwrites the empty
     * default, with null if the extra is absent.
     */
    private String cardSubNo = "";

    /**
     * Starts this screen carrying the card number entered in step two under CARD_NO.
     */
    public static void show(Activity activity, String cardNo) {
        Intent intent = new Intent(activity, SuctionCardStepThreeActivity.class);
        intent.putExtra(CARD_NO, cardNo);
        activity.startActivity(intent);
    }

    @Override
    public void onNfcGetData(final NfcTradeInfoResponse datas) {
        super.onNfcGetData(datas);
        if (datas != null) {
            LogUtil.i(TAG,"data is not null");
            checkOrder(datas);
        }
    }
    /**
     * Builds the request once and shares it across every branch below, so the order list and
     * verification both get the same object.
     */
    private void checkOrder(final NfcTradeInfoResponse datas){
        showProgressDialog();
        final StCardVerfyReq request = new StCardVerfyReq();
        request.setCardbal(datas.balance);
        request.setCardfaceid(cardSubNo);
        request.setCardid(datas.cardId);
        // The phone balance is converted from yuan to fen, while cardbal takes datas.balance
        // exactly as read from the card.
        request.setNfccardbal(MoneyUtils.yuan2Fen(QdtApplication.getInstance().PHONE_MONEY));
        request.setNfccardid(QdtApplication.getInstance().PHONE_CARD_ID);
        // One Date feeds both the date and time fields, so the two parts describe the same
        // instant.
        Date date = new Date();
        request.setTxndate(DateUtil.getNowData(date));
        request.setTxntime(DateUtil.getNowTime(date));
        request.setSuctionStep(1);
        // The query is keyed by the phone card id; the loop below then keeps only orders whose
        // cardid equals the tapped card's id.
        UnifiedNetworkService.getInstance().sunctionCardQueryOrder(QdtApplication.getInstance().PHONE_CARD_ID,
                new QDTWebCallBack<QDTBaseRes<SuctionCardOrderRes>>() {
            @Override
            public void onSuccess(QDTBaseRes<SuctionCardOrderRes> orderResRes) {
                if (orderResRes!=null
                        && orderResRes.getResult()!=null
                        && orderResRes.getResult().nfcSuctionCardSerias!=null
                        && orderResRes.getResult().nfcSuctionCardSerias.size()>0){
                    // Stops at the first matching order with a listed status. For example, orders
                    // (cardid A, status 40) and (cardid B, status 21) with card B tapped give
                    // true.
                    Boolean hasLastOrder = false;
                    for (SuctionCardOrderInfo orderInfo:orderResRes.getResult().nfcSuctionCardSerias){
                        if (orderInfo.cardid.equals(datas.cardId)){
                            if (orderInfo.status.equals("20")||orderInfo.status.equals("31")
                                    ||orderInfo.status.equals("10")||orderInfo.status.equals("21")
                                    ||orderInfo.status.equals("30")||orderInfo.status.equals("41")){
                                hasLastOrder = true;
                                break;
                            }
                        }
                    }
                    // Confirm passes the request to the order list and closes this screen; cancel
                    // runs verification on the same request.
                    if (hasLastOrder){
                        DialogUtil.show2BtnNew(mAct, "您有未完成交易，是否继续上一笔交易？", "确认", "取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("StCardVerfyReq", request);
                                        jumpActivity(SuctionCardOrderListActivity.class, bundle);
                                        finish();    //点击确认后跳转到订单列表页
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sunctionCardVery(datas,request);
                                    }
                                });
                    }else{
                        sunctionCardVery(datas,request);
                    }
                }else{
                    // A null result or an empty order list counts as having no pending order.
                    sunctionCardVery(datas,request);
                }
            }
            @Override
            public void onFailure(String code, String message) {
                // A failed order query does not block the flow; verification runs anyway.
                sunctionCardVery(datas,request);
            }
        });
    }

    /**
     * On success the server's reqsysno_cardvalid is copied into the shared request before step
     * four opens; on failure only the server message is shown and the screen stays put.
     */
    private void sunctionCardVery(final NfcTradeInfoResponse datas, final StCardVerfyReq request) {
        showProgressDialog();
        UnifiedNetworkService.getInstance().sunctionCardVery(request, new QDTWebCallBack<QDTBaseRes<SunctionCardRes>>() {
            @Override
            public void onSuccess(QDTBaseRes<SunctionCardRes> cardVeryRes) {
                // 吸卡校验返回步骤4需要的必要信息
                request.setReqsysno_cardvalid(cardVeryRes.getResult().getReqsysno_cardvalid());

                // Card fields read from the tap travel alongside the request, so step four gets
                // both without reading the card again.
                Bundle bundle = new Bundle();
                bundle.putString("balance", datas.balance);
                bundle.putString("card_name", datas.cardMainKind);
                bundle.putString("card_no", datas.cardNo);
                bundle.putString("card_type", datas.cardSubKind);
                bundle.putString("card_id", datas.cardId);
                bundle.putSerializable("StCardVerfyReq", request);

                SuctionCardStepFourActivity.show(mAct, bundle);

            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showLong(message);
            }
        });
    }


    @Override
    protected void onCardTouch() {
        // Each tap starts a trade-record read; NfcSubscriber delivers the parsed result to
        // onNfcGetData.
        NfcWorkHelper.readTradeRecord(mApduExecutor, new NfcSubscriber<NfcTradeInfoResponse>(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_suction_card_step_three);
        setBackTitleBar(getResources().getString(R.string.suction_card));
    }

    @Override
    protected void initData() {
        // Runs before any tap can be handled, so checkOrder sees this value.
        cardSubNo = getIntent().getStringExtra(CARD_NO);
    }

}
