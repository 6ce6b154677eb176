/*
 * Shows one CodeTradingInfo received in the "codeTradingInfo" intent extra: amounts scaled by 0.01
 * with a "元" suffix, the transaction id, the formatted time and the line code. The pretype decides
 * whether the preamt1 row is shown and which third operand CommUtils.subtract receives when
 * computing preamt2. If the extra is missing, the page shows a toast and closes.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.bean.CodeTradingInfo;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.norlario.qd.module.qdt.utils.TimeUtils;

public class QDTConsumeDetailActivity extends BaseHeaderActivity {

    @BindView(R2.id.tv_qdt_consume_amount)
    TextView tvQdtConsumeAmount;
    @BindView(R2.id.tv_qdt_consume_orderId)
    TextView tvQdtConsumeOrderId;
    @BindView(R2.id.tv_qdt_consume_time)
    TextView tvQdtConsumeTime;
    @BindView(R2.id.tv_qdt_consume_preamt2)
    TextView tvQdtConsumePreamt2;
    @BindView(R2.id.tv_qdt_consume_preamt1)
    TextView tvQdtConsumePreamt1;
    @BindView(R2.id.tv_qdt_consume_org)
    TextView tvQdtConsumeOrg;
    @BindView(R2.id.tv_qdt_consume_linecode)
    TextView tvQdtConsumeLine;
    @BindView(R2.id.ll_qdt_consume_preamt1)
    LinearLayout llQdtConsumePreamt1;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_consume_detail;
    }

    @Override
    protected void initView() {
        setTitle("消费详情");
        CodeTradingInfo codeTradingInfo = (CodeTradingInfo) getIntent().getSerializableExtra("codeTradingInfo");
        if(codeTradingInfo !=null){
            // The actual amount is shown as negative. A stored 150 becomes -1.5元, subject to the
            // formatting CommUtils.multiply applies.
            tvQdtConsumeAmount.setText("-" + String.format(CommUtils.multiply(codeTradingInfo.getActuamt()+"","0.01")) + "元");
            //原始金额（实付+补贴）
            tvQdtConsumeOrg.setText(String.format(CommUtils.multiply(codeTradingInfo.getOrgamt()+"","0.01")) + "元");
            tvQdtConsumeOrderId.setText(codeTradingInfo.getTxnid());
            tvQdtConsumeTime.setText(TimeUtils.strToDateLong(codeTradingInfo.getTxndatetime()));
            //线路编码
            tvQdtConsumeLine.setText(codeTradingInfo.getLinecode());
            // Starts as "0" but is overwritten in both branches below.
            String  preamt2="0";
            // Pretypes "00" and "01" hide the preamt1 row and pass "0" as the third operand. Any
            // other pretype shows preamt1 and passes it instead.
            if(codeTradingInfo.getPretype().equals("00") || codeTradingInfo.getPretype().equals("01")){
                llQdtConsumePreamt1.setVisibility(View.GONE);
                preamt2 =String.format(CommUtils.subtract(codeTradingInfo.getOrgamt(),codeTradingInfo.getActuamt(),"0"));
            }else{
                tvQdtConsumePreamt1.setText(String.format(CommUtils.multiply(codeTradingInfo.getPreamt1()+"","0.01")) + "元");
                preamt2 =String.format(CommUtils.subtract(codeTradingInfo.getOrgamt(),codeTradingInfo.getActuamt(),codeTradingInfo.getPreamt1()));
            }
            // preamt2 is shown with the "元" suffix and, like the amounts above, with the 0.01
            // scaling.
            tvQdtConsumePreamt2.setText(String.format(CommUtils.multiply(preamt2,"0.01")) + "元");

        }else{
            ToastUtils.showShort("信息异常");
            // Closes the page instead of leaving every label empty.
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
