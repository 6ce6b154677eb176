/*
 * Shows one wallet transaction record. start puts the RecordBean into the launching Intent under
 * "RECORD_DATA", and initData reads it back. setTypeData then fills the header, the signed amount,
 * the card, the time, the serial number and the balance, chosen by the record type. When no record
 * arrives, setTypeData returns and the views keep whatever the layout defines.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.bean.RecordBean;

public class WalletRecordDetailAct extends BaseActivity {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.detail_title)
    TextView detailTitle;
    @BindView(R2.id.detail_money)
    TextView detailMoney;
    @BindView(R2.id.detail_card)
    TextView detailCard;
    @BindView(R2.id.detail_time)
    TextView detailTime;
    @BindView(R2.id.detail_order)
    TextView detailOrder;
    @BindView(R2.id.detail_remain)
    TextView detailRemain;
    @BindView(R2.id.detail_drawback_tip)
    TextView detailDrawbackTip;

    private RecordBean recordBean;

    /**
     * Returns without starting anything if either the context or the record is null.
     */
    public static void start(Context context, RecordBean recordBean) {
        if (context == null || recordBean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WalletRecordDetailAct.class);
        // This key must match the one initData reads. The record is read back with
        // getParcelableExtra, so RecordBean travels as a Parcelable.
        intent.putExtra("RECORD_DATA", recordBean);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.wallet_activity_recorddetail;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing Intent or extra leaves recordBean null, and setTypeData then stops at its null
        // check.
        if(getIntent() != null){
            recordBean = getIntent().getParcelableExtra("RECORD_DATA");
        }
        setTypeData();
    }

    /**
     * The type chooses the screen title, the detail title and the sign of the amount. Types 0 and
     * 3 show plus, types 1 and 2 show minus, and any other type takes its sign from drcrf.
     */
    private void setTypeData(){
        if(recordBean == null){
            return;
        }
        // The tip is hidden first so that only type 3 makes it visible.
        detailDrawbackTip.setVisibility(View.GONE);

        // Example: a type 1 record with amount 50 shows the withdraw titles and "-50".
        if (recordBean.getType() == 0) {
            title.setText(R.string.wallet_detail_recharge);
            detailTitle.setText(R.string.wallet_recharge);
            detailMoney.setText("+" + recordBean.getAmount());
        } else if (recordBean.getType() == 1) {
            title.setText(R.string.wallet_detail_withdraw);
            detailTitle.setText(R.string.wallet_withdraw);
            detailMoney.setText("-" + recordBean.getAmount());
        } else if (recordBean.getType() == 2) {
            title.setText(R.string.wallet_detail_pay);
            detailTitle.setText(R.string.wallet_pay);
            detailMoney.setText("-" + recordBean.getAmount());
        } else if (recordBean.getType() == 3) {
            title.setText(R.string.wallet_detail_drawback);
            detailTitle.setText(R.string.wallet_detail_drawback_title);
            detailMoney.setText("+" + recordBean.getAmount());
            detailDrawbackTip.setVisibility(View.VISIBLE);
        } else {
            // For other types the title is the remarks text followed by a fixed suffix. A drcrf of
            // "1" shows minus. Any other value, including null, compares unequal and shows plus.
            title.setText(recordBean.getRemarks()+ Utils.getApp().getString(R.string.wallet_detail_other));
            detailTitle.setText(recordBean.getRemarks());
            if (TextUtils.equals(recordBean.getDrcrf(), "1")) {
                detailMoney.setText("-" + recordBean.getAmount());
            } else {
                detailMoney.setText("+" + recordBean.getAmount());
            }
        }
        detailCard.setText(recordBean.getMediumId());
        detailTime.setText(recordBean.getBusidate()+" "+recordBean.getBusitime());
        detailOrder.setText(recordBean.getSerialno());
        // String concatenation turns the balance into text, so setText receives a CharSequence
        // whatever type getBalance returns.
        detailRemain.setText(recordBean.getBalance()+"");
    }

    @OnClick(R2.id.back)
    protected  void onClick(View v){
        if(v.getId()==R.id.back){
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
