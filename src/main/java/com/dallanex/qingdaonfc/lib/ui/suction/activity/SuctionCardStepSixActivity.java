/*
 * Shows the result of a completed card suction: the order number, the order time, the NFC card
 * number and the physical card number, all read from intent extras. The finish button only closes
 * the screen.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.base.UnifyBaseActivity;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;

public class SuctionCardStepSixActivity extends UnifyBaseActivity implements View.OnClickListener {
    private static final String TAG = "SuctionCardStepSixActivity";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_suction_card_step_six;
    }

    private TextView mOrderNo;
    private TextView mTxtEntityNo;
    private TextView mTxtNfcNo;
    private TextView mOrderTime;

    @Override
    protected void initView() {
        mOrderNo = findViewById(R.id.txt_order_no);
        mTxtEntityNo = findViewById(R.id.txt_entity_no);
        mTxtNfcNo = findViewById(R.id.txt_nfc_no);
        mOrderTime = findViewById(R.id.txt_time);

        findViewById(R.id.btn_finish).setOnClickListener(this);
        setBackTitleBar(getResources().getString(R.string.suction_card_success));
        titleBar.setCenterTitleTextSize(16);

        // The extras are read in initView, because this class has no initData step of its own.
        Intent intent = getIntent();
        if(intent != null){
            String orderNo = intent.getStringExtra("orderNo");
            String cardId = intent.getStringExtra("cardId");
            String nfcCardNo = intent.getStringExtra("nfcCardNo");
            String orderTime = intent.getStringExtra("orderTime");

            mOrderNo.setText(orderNo);
            // The raw orderTime string is reformatted by DateUtil.stringToDataString. The physical
            // card id goes through CardNoUtils, while the NFC card number is shown as received.
            mOrderTime.setText(DateUtil.stringToDataString(orderTime));
            mTxtNfcNo.setText(nfcCardNo);
            mTxtEntityNo.setText(CardNoUtils.getCardNo(cardId));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Finishing is the only action; the back title bar set above handles back navigation.
        if(id == R.id.btn_finish){
            finish();
        }
    }
}
