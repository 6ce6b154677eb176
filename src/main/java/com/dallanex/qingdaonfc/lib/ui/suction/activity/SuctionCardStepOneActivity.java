/*
 * This is the entry screen of the card suction flow, and it can also be reached through its
 * ARouter path. show does nothing on devices where QZDUtils reports no support. Opening the screen
 * fires sunctionCardRechargeConfirm, and the next button moves on to step two and closes this
 * screen.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.http.BusinessRequestService;
import com.dallanex.qingdaonfc.lib.ui.activity.base.NfcBaseActivity;
import com.dallanex.qingdaonfc.lib.utils.QZDUtils;

@Route(path = "/qdtNfc/SuctionCardStepOneActivity")
public class SuctionCardStepOneActivity extends NfcBaseActivity implements View.OnClickListener {

    public static void show(Activity activity) {
        // The support check runs before the Intent is built, so an unsupported device gets no
        // screen at all from this entry point.
        if (!QZDUtils.isSupportSutionCard(activity)){
            return;
        }
        Intent intent = new Intent(activity, SuctionCardStepOneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_suction_card_one);
        setBackTitleBar(getResources().getString(R.string.suction_card));
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        BusinessRequestService.getInstance().sunctionCardRechargeConfirm();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Finishing after starting step two keeps this intro screen out of the back stack.
        if(id == R.id.btn_next){
            SuctionCardStepTwoActivity.show(this);
            finish();
        }
    }
}
