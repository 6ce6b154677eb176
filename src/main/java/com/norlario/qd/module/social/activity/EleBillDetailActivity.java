/*
 * Shows the details of a single bill received as the "billBean" extra from EleBillActivity.
 * initView sets the header and back button, then copies the bill's fields into the bound text
 * views. If the extra is absent, the views keep their layout text. launch starts the screen
 * without any extra.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.bean.BillBean;

import java.math.BigDecimal;

public class EleBillDetailActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, EleBillDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int initLayout() {
        return R.layout.social_activity_bill_detail_layout;
    }

    /**
     * The title and back views come from the shared core header and are looked up by hand, not
     * bound.
     */
    TextView title;

    RelativeLayout back;

    @BindView(R2.id.tv_companyName)
    TextView tv_companyName;

    @BindView(R2.id.tv_dealStatus)
    TextView tv_dealStatus;

    @BindView(R2.id.tv_createTime)
    TextView tv_createTime;

    @BindView(R2.id.tv_dealWay)
    TextView tv_dealWay;

    @BindView(R2.id.tv_dealCode)
    TextView tv_dealCode;

    @BindView(R2.id.tv_money)
    TextView tv_money;

    private BillBean.ResultBean billBean;

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = (TextView) findViewById(com.norlario.qd.core.R.id.title);
        title.setText("账单详情");

        back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An early return here skips filling every text view, so none of them is written.
        billBean = (BillBean.ResultBean) getIntent().getSerializableExtra("billBean");
        if (billBean == null) {
            return;
        }
        // Concatenating with an empty string turns each value into text for setText.
        tv_companyName.setText("" + billBean.getMername());
        tv_dealStatus.setText("" + billBean.getOrigrespmsg());
        tv_createTime.setText("" + billBean.getAae036());
        tv_dealCode.setText("" + billBean.getOrigrespcode());
        // The amount is divided by 100 to give yuan. For example, 1250 becomes 12.5元. Dividing by
        // 100 always ends in a finite decimal, so BigDecimal.divide without a rounding mode cannot
        // throw here.
        tv_money.setText(new BigDecimal(billBean.getTxnamt()).divide(new BigDecimal(100)).toString() + "元");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
