/*
 * Lists the recharge orders of the phone's NFC card that belong to the physical card carried in
 * the incoming StCardVerfyReq, and lets the user resume one by tapping it. initData reads that
 * request first and then loads the list; onRestart loads it again. A tap picks a path by status.
 * Statuses 20 and 31 build a step-five request straight from the list item. Statuses 10, 21, 30
 * and 41 first check the card and fetch the order detail in sunctionCardOrderDetail. Every path
 * that opens SuctionCardStepFiveActivity also finishes this screen.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionCardOrderInfo;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionCardOrderRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SunctionCardRes;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.base.UnifyBaseActivity;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.ui.suction.adapter.SuctionOrderListAdapter;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;
import com.dallanex.qingdaonfc.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SuctionCardOrderListActivity extends UnifyBaseActivity {
    private static final String TAG = "SuctionCardOrderListActivity";
    private TextView mTxtNoRecords;
    public static final String ORDER_INFO = "order_info";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setSupportIBar(false);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_suction_card_order_list;
    }

    private ListView mOrderList;
    private SuctionOrderListAdapter mAdapter;

    @Override
    protected void initView() {
        mOrderList = findViewById(R.id.list_order);
        mTxtNoRecords = findViewById(R.id.no_record);
        setBackTitleBar(getResources().getString(R.string.suction_card_order));
        titleBar.setCenterTitleTextSize(16);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new SuctionOrderListAdapter(this);
        mOrderList.setAdapter(mAdapter);
        mOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds only the filtered orders from getOrderList, so the position
                // maps straight to one of this card's orders.
                SuctionCardOrderInfo orderInfo = mAdapter.getItem(position);
                LogUtil.i(TAG, "orderInfo==", orderInfo);

                // Resume the unfinished order at the step that matches its status
                if(orderInfo.status.equals("20") || orderInfo.status.equals("31")){
                    // Statuses 20 and 31 skip the card check and the detail query, so the request
                    // holds only what the list item carries and has no MAC or TAC fields.
                    StCardVerfyReq stCardVerfyReq = new StCardVerfyReq();
                    stCardVerfyReq.setCardbal(orderInfo.amount);
                    // The card face id stays empty on this path; only the status 10 and 21 path
                    // fills it, from the detail result.
                    stCardVerfyReq.setCardfaceid("");
                    stCardVerfyReq.setCardid(orderInfo.cardid);
                    // nfccardbal is the phone card's balance after yuan2Fen, while cardbal above
                    // is the order amount as the list returned it.
                    stCardVerfyReq.setNfccardbal(MoneyUtils.yuan2Fen(QdtApplication.getInstance().PHONE_MONEY));
                    stCardVerfyReq.setNfccardid(QdtApplication.getInstance().PHONE_CARD_ID);
                    // One Date object feeds both setTxndate and setTxntime, so the date and the
                    // time describe the same instant even across midnight.
                    Date date = new Date();
                    stCardVerfyReq.setTxndate(DateUtil.getNowData(date));
                    stCardVerfyReq.setTxntime(DateUtil.getNowTime(date));
                    stCardVerfyReq.setSuctionStep(5);
                    stCardVerfyReq.setReqsysno_cardreq(orderInfo.scApplySeriaNo);
                    stCardVerfyReq.setSuctionCardOrderInfo(orderInfo);
                    // When PHONE_TYPE is "4" and PHONE_BRAND matches the compared brand, the id
                    // gets an "HW" prefix, so order id "123" is sent as "HW123"; otherwise it is
                    // sent unchanged.
                    if(QdtApplication.getInstance().PHONE_TYPE.equals("4") && "huawei".equals(QdtApplication.getInstance().PHONE_BRAND)){
                        stCardVerfyReq.setReqsysno_id("HW"+orderInfo.id);
                    }else {
                        stCardVerfyReq.setReqsysno_id(orderInfo.id);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("StCardVerfyReq", stCardVerfyReq);
                    SuctionCardStepFiveActivity.show(SuctionCardOrderListActivity.this, bundle);
                    // Finishing here means Back from step five does not land on this list again.
                    finish();

                }else if(orderInfo.status.equals("10") || orderInfo.status.equals("21")){
                    sunctionCardOrderDetail(orderInfo);
                }else if(orderInfo.status.equals("30") || orderInfo.status.equals("41")){
                    sunctionCardOrderDetail(orderInfo);
                }
            }
        });
        // The request must be read before getOrderList runs, because the list filter and the card
        // check both compare against req.getCardid().
        req = (StCardVerfyReq) getIntent().getSerializableExtra("StCardVerfyReq");
        getOrderList();
    }

    /**
     * This is the request handed over by the previous screen. Its card id scopes the list and the
     * detail check, and for statuses 10 and 21 this same object is updated and forwarded.
     */
    private StCardVerfyReq req;
    /**
     * If the tapped order's card id differs from the request's card id, only a toast is shown.
     * Otherwise the order detail is queried, and a step-five request is built from the order and
     * the detail.
     */
    private void sunctionCardOrderDetail(SuctionCardOrderInfo orderInfo){
        if(!req.getCardid().equals(orderInfo.cardid)){
            ToastUtils.showShort("卡片不一致，请使用正确的卡片进行充值");
        }else {
            showProgressDialog();
            // The detail is looked up by the order's verifySeriaNo, not by its id.
            UnifiedNetworkService.getInstance().sunctionCardOrderDetail(orderInfo.verifySeriaNo, new QDTWebCallBack<QDTBaseRes<SuctionCardOrderRes>>(){
                @Override
                public void onSuccess(QDTBaseRes<SuctionCardOrderRes> res) {
                    dismissProgressDialog();
                    // A missing result or a missing nfcSuctionCardDetail leaves the user on the
                    // list with a generic error toast.
                    if(res.getResult()==null||res.getResult().nfcSuctionCardDetail == null){
                        ToastUtils.showShort(getResources().getString(R.string.data_common_error));
                        return;
                    }
                    // Statuses 30 and 41 get a new request that carries both cards' sequence, MAC2
                    // and TAC values, plus the phone card's balances from the detail. Step 5 is
                    // set, and the method returns before the shared path below.
                    if(orderInfo.status.equals("30") || orderInfo.status.equals("41")){
                        StCardVerfyReq stCardVerfyReq = new StCardVerfyReq();

                        stCardVerfyReq.setCardbal(orderInfo.amount);
                        stCardVerfyReq.setCardfaceid("");
                        stCardVerfyReq.setCardid(orderInfo.cardid);
                        stCardVerfyReq.setNfccardbal(MoneyUtils.yuan2Fen(QdtApplication.getInstance().PHONE_MONEY));
                        stCardVerfyReq.setNfccardid(QdtApplication.getInstance().PHONE_CARD_ID);
                        Date date = new Date();
                        stCardVerfyReq.setTxndate(DateUtil.getNowData(date));
                        stCardVerfyReq.setTxntime(DateUtil.getNowTime(date));


                        stCardVerfyReq.setCardseq(res.getResult().nfcSuctionCardDetail.cardSeq);
                        stCardVerfyReq.setCardmac2(res.getResult().nfcSuctionCardDetail.cardMac2);
                        stCardVerfyReq.setCardtac(res.getResult().nfcSuctionCardDetail.cardTac);
                        stCardVerfyReq.setNfcCardSeq(res.getResult().nfcSuctionCardDetail.nfcCardSeq);
                        stCardVerfyReq.setNfcCardMac2(res.getResult().nfcSuctionCardDetail.nfcCardMac2);
                        stCardVerfyReq.setNfcBeforeBal(res.getResult().nfcSuctionCardDetail.nfcCardBalance);
                        stCardVerfyReq.setNfcCardFinalBalance(res.getResult().nfcSuctionCardDetail.nfcCardFinalBalance);
                        stCardVerfyReq.setNfcCardTac(res.getResult().nfcSuctionCardDetail.nfcCardTac);

                        stCardVerfyReq.setSuctionStep(5);
                        stCardVerfyReq.setReqsysno_cardreq(orderInfo.scApplySeriaNo);
                        if(QdtApplication.getInstance().PHONE_TYPE.equals("4") && "huawei".equals(QdtApplication.getInstance().PHONE_BRAND)){
                            stCardVerfyReq.setReqsysno_id("HW"+orderInfo.id);
                        }else {
                            stCardVerfyReq.setReqsysno_id(orderInfo.id);
                        }
                        stCardVerfyReq.setSuctionCardOrderInfo(orderInfo);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("StCardVerfyReq", stCardVerfyReq);
                        SuctionCardStepFiveActivity.show(SuctionCardOrderListActivity.this, bundle);
                        finish();
                        return;
                    }
                    // Only statuses 10 and 21 get this far, because the caller sends no other
                    // status and 30 and 41 returned above.
                    Date date = new Date();
                    // For status 10 a SunctionCardRes is stored in ContentManager. It uses the
                    // order's original transDate and transTime rather than the current time.
                    if(orderInfo.status.equals("10")){
                        SunctionCardRes resp = new SunctionCardRes();
                        resp.setTxndate(orderInfo.transDate);
                        resp.setTxntime(orderInfo.transTime);
                        resp.setCardbal(orderInfo.amount);
                        resp.setCardid(orderInfo.cardid);
                        resp.setReqsysno_cardreq(orderInfo.scApplySeriaNo);
                        resp.setCardseq(res.getResult().nfcSuctionCardDetail.cardSeq);
                        resp.setDebittime(res.getResult().nfcSuctionCardDetail.debittime);
                        ContentManager.getInstance().setStCardAppLyMAC1Res(resp);
                    }

                    // For status 21 a confirm request with the detail's MAC2, TAC and debit time
                    // is stored in ContentManager for later steps.
                    if(orderInfo.status.equals("21")){
                        StCardVerfyReq stCardVerfyReq = new StCardVerfyReq();
                        stCardVerfyReq.setTxndate(DateUtil.getNowData(date));
                        stCardVerfyReq.setTxntime(DateUtil.getNowTime(date));
                        stCardVerfyReq.setCardbal(orderInfo.amount);
                        stCardVerfyReq.setCardid(orderInfo.cardid);
                        stCardVerfyReq.setReqsysno_cardreq(orderInfo.scApplySeriaNo);
                        stCardVerfyReq.setCardseq(res.getResult().nfcSuctionCardDetail.cardSeq);
                        stCardVerfyReq.setCardmac2(res.getResult().nfcSuctionCardDetail.cardMac2);
                        stCardVerfyReq.setCardtac(res.getResult().nfcSuctionCardDetail.cardTac);
                        stCardVerfyReq.setDebittime(res.getResult().nfcSuctionCardDetail.debittime);
                        stCardVerfyReq.setSuctionCardOrderInfo(orderInfo);
                        ContentManager.getInstance().setStCardApplyConfirmReq(stCardVerfyReq);
                    }
                    // The incoming request is updated in place and sent with step 1, together with
                    // the card face id and the verify and apply serial numbers from this order.
                    req.setCardbal(orderInfo.amount);
                    req.setSuctionStep(1);
                    req.setCardfaceid(res.getResult().nfcSuctionCardDetail.cardFaceId);
                    req.setReqsysno_cardvalid(orderInfo.verifySeriaNo);
                    req.setReqsysno_cardreq(orderInfo.scApplySeriaNo);
                    req.setTxndate(DateUtil.getNowData(date));
                    req.setTxntime(DateUtil.getNowTime(date));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("StCardVerfyReq", req);
                    SuctionCardStepFiveActivity.show(SuctionCardOrderListActivity.this, bundle);
                    finish();
                }
                @Override
                public void onFailure(String code, String message) {
                    dismissProgressDialog();
                    ToastUtils.showShort(message);
                }
            });
        }
    }
    /**
     * The list is reloaded on return to this screen, so orders whose status changed elsewhere show
     * their new state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getOrderList();
    }

    /**
     * Queries all orders for PHONE_CARD_ID and keeps only those whose cardid equals req's card id.
     * For example, if three orders come back and one matches, the list shows that one.
     */
    private void getOrderList() {
        showProgressDialog();
        UnifiedNetworkService.getInstance().sunctionCardQueryOrder(QdtApplication.getInstance().PHONE_CARD_ID, new QDTWebCallBack<QDTBaseRes<SuctionCardOrderRes>>() {
            @Override
            public void onSuccess(QDTBaseRes<SuctionCardOrderRes> res) {
                LogUtil.i(TAG, "sunctionCardQueryOrder,onSuccess");
                dismissProgressDialog();
                // A null response, a null result, or a null or empty order list all show the
                // no-records view.
                if(res!=null&&res.getResult()!=null&&res.getResult().nfcSuctionCardSerias!=null&&res.getResult().nfcSuctionCardSerias.size()>0){
                    List<SuctionCardOrderInfo> suctionCardOrderInfos = new ArrayList<>();
                    for(SuctionCardOrderInfo orderInfo : res.getResult().nfcSuctionCardSerias){
                        if(orderInfo.cardid.equals(req.getCardid())){
                            suctionCardOrderInfos.add(orderInfo);
                        }
                    }
                    // If orders came back but none match this card, the result is the same as an
                    // empty response: the no-records view is shown.
                    if(suctionCardOrderInfos.size() > 0){
                        setOrderListVisible(View.VISIBLE, View.GONE);
                        mAdapter.updateItems(suctionCardOrderInfos);
                    }else {
                        setOrderListVisible(View.GONE, View.VISIBLE);
                    }
                }else {
                    setOrderListVisible(View.GONE, View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                dismissProgressDialog();
                // An empty or null server message falls back to the generic data-error string.
                ToastUtil.showShort(SuctionCardOrderListActivity.this,TextUtils.isEmpty(message) ? getResources().getString(R.string.data_common_error) : message);
            }
        });
    }

    /**
     * Takes two View visibility constants, so the list and the no-records text can be shown or
     * hidden together in one call.
     */
    private void setOrderListVisible(int showList, int showNoRecords) {
        mOrderList.setVisibility(showList);
        mTxtNoRecords.setVisibility(showNoRecords);
    }

}
