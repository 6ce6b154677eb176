/*
 * A full-screen form where the user types a card number. On load it asks the server for an
 * optional notice and shows it in the tips area when the message is non-empty. Next checks the
 * input and opens step three with the number, then closes this screen. Back simply closes it.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionFriendlyTips;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.ui.activity.base.NfcBaseActivity;
import com.dallanex.qingdaonfc.lib.utils.ToastUtil;

/**
 * 卡吸卡
 */
public class SuctionCardStepTwoActivity extends NfcBaseActivity implements View.OnClickListener {

    private EditText mCardNoEdit;
    private LinearLayout mLayoutTips;
    private TextView mTxtTips;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, SuctionCardStepTwoActivity.class));
    }

    @Override
    protected void initStateBar(int style) {
        // Lets the layout draw under the status bar; the status bar colour can only be made
        // transparent on API 21 and above, where setStatusBarColor exists.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_suction_card_two);
        mCardNoEdit = findViewById(R.id.et_card_no);
        mLayoutTips = findViewById(R.id.layout_tips);
        mTxtTips = findViewById(R.id.txt_tips);
        findViewById(R.id.ic_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    protected void initData(){
        //查询是否需要展示提示语
        UnifiedNetworkService.getInstance().queryNfcSuctionCardFriendlyTips(new QDTWebCallBack<QDTBaseRes<SuctionFriendlyTips>>() {
            @Override
            public void onSuccess(QDTBaseRes<SuctionFriendlyTips> res) {
                // The tips area only becomes visible for a non-empty message; a null result or a
                // failed request leaves it as the layout defines it.
                if (res!=null&&res.getResult()!=null){
                    if (!TextUtils.isEmpty(res.getResult().message)){
                        mLayoutTips.setVisibility(View.VISIBLE);
                        mTxtTips.setText("重要提示：" + res.getResult().message);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) { //返回
            finish();
        } else if (id == R.id.btn_next) { //下一步
            String cardNo = mCardNoEdit.getText().toString();
            // Rejects empty or blank input and any length other than 4. Length is counted on the
            // untrimmed text, so " 12 " passes with length 4.
            if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(cardNo.trim()) || cardNo.length() != 4) {
                ToastUtil.showShort(this, getResources().getString(R.string.suction_input_card_no_tips));
            } else {
                SuctionCardStepThreeActivity.show(this, cardNo);
                // Closing here means back from step three does not return to this form.
                finish();
            }
        }
    }

}
