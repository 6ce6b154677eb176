/*
 * Confirms a physical card before its balance is moved. It shows the card's type, number and
 * balance, and the combined NFC balance computed from the intent extras and the phone card's
 * balance. The next button forwards the incoming StCardVerfyReq unchanged to
 * SuctionCardStepFiveActivity. The back button just closes the screen.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.base.UnifyBaseActivity;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.utils.CardNoUtils;
import com.dallanex.qingdaonfc.lib.utils.CommUtils;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;
import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;

public class SuctionCardStepFourActivity extends UnifyBaseActivity implements View.OnClickListener {
    public static final String BALANCE = "balance";
    public static final String CARD_ID = "card_id";
    public static final String CARD_NAME = "card_name";
    public static final String CARD_NO = "card_no";
    public static final String CARD_TYPE = "card_type";
    private static final String TAG = "SuctionCardStepFourActivity";
    private TextView mCardName;
    private TextView mCardType;
    private TextView mCardNo;
    private TextView mCardBalance;
    private TextView mCardLeftBalance;
    private TextView mCardNfcBalance;

    private String cardId;

    /**
     * Starts this screen and finishes the calling activity, so that activity does not stay in the
     * back stack. A null bundle opens the screen with no extras.
     */
    public static void show(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, SuctionCardStepFourActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_suction_card_step_four;
    }

    @Override
    protected void initView() {
        mCardName = findViewById(R.id.card_title);
        mCardType = findViewById(R.id.card_type);
        mCardNo = findViewById(R.id.card_no);
        mCardBalance = findViewById(R.id.card_balance);
        mCardLeftBalance = findViewById(R.id.txt_balance);
        mCardNfcBalance = findViewById(R.id.txt_nfc_balance);

        findViewById(R.id.ic_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            String balance = intent.getStringExtra(BALANCE);
            String cardNo = intent.getStringExtra(CARD_NO);
            String cardName = intent.getStringExtra(CARD_NAME);
            String cardType = intent.getStringExtra(CARD_TYPE);
            // The card id is kept as a field and drives the displayed card number through
            // CardNoUtils.
            cardId = intent.getStringExtra(CARD_ID);

            // The type label comes from ContentManager's stored card kind, not from the CARD_TYPE
            // extra.
            String cardKind = CommUtils.getCardKind(ContentManager.getInstance().getCardKind());
            mCardType.setText(cardKind);
            mCardNo.setText(CardNoUtils.getCardNo(cardId));

            mCardBalance.setText(MoneyUtils.fen2Yuan(balance));
            // The phone balance goes through yuan2Fen and is parsed, and the BALANCE extra is
            // parsed and added as fen. For example, a phone balance of "10.00" gives 1000; adding
            // a balance extra of "500" gives 1500, which fen2Yuan then turns into the display
            // value.
            int money = MoneyUtils.parserString(MoneyUtils.yuan2Fen(QdtApplication.getInstance().PHONE_MONEY)) + MoneyUtils.parserString(balance);

            mCardNfcBalance.setText("琴岛通NFC卡余额为：" + MoneyUtils.fen2Yuan(money + "") + "元");

            // The card number, name and type extras are only logged here; the displayed number
            // comes from cardId.
            LogUtil.i(TAG, "balance==", balance, "--cardNo==", cardNo, "--cardName==", cardName, "--cardType==", cardType);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        }else if (id == R.id.btn_next) {
            Bundle bundle = new Bundle();
            // The request is passed through as received, so step five gets exactly what the
            // previous step built.
            bundle.putSerializable("StCardVerfyReq", getIntent().getSerializableExtra("StCardVerfyReq"));
            SuctionCardStepFiveActivity.show(this, bundle);
            finish();
        }
    }
}
