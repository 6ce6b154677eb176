/*
 * Shows the details of one recharge or ride record that arrives in the launching Intent under the
 * key "codeTradingInfo". initLayout names the layout, and initView reads the serialized record and
 * formats its amount, ID, account, time and pay mode into five TextViews bound by ButterKnife.
 * initView writes to those fields directly, so they must already be bound when it runs. Nothing is
 * fetched here; the screen only shows fields already in the record.
 */
package com.norlario.qd.module.qdt.activity.order;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.bean.CodeTradingInfo;
import com.norlario.qd.module.qdt.utils.TimeUtils;

import java.text.DecimalFormat;

public class EtunnelOrderDetailActivity extends BaseHeaderActivity {


    @BindView(R2.id.tv_tunnel_order_detail_no)
    TextView tvTunnelOrderDetailNo;
    @BindView(R2.id.tv_tunnel_order_detail_time)
    TextView tvTunnelOrderDetailTime;
    @BindView(R2.id.tv_tunnel_order_detail_account)
    TextView tvTunnelOrderDetailAccount;
    @BindView(R2.id.tv_tunnel_order_detail_type)
    TextView tvTunnelOrderDetailType;
    @BindView(R2.id.recharge_amount)
    TextView rechargeAmount;

    private CodeTradingInfo codeTradingInfo;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_tunnel_order_detail;
    }

    @Override
    public void initView() {
        setTitle("充值详情");
        // The record comes only from the Intent extras. If it is absent, every label keeps its
        // layout text.
        codeTradingInfo = (CodeTradingInfo) getIntent().getSerializableExtra("codeTradingInfo");
        if (null != codeTradingInfo) {
            if (!TextUtils.isEmpty(codeTradingInfo.getTxnamt())) {
                // The amount string is in hundredths. For example, "1050" parses to 1050 and
                // divides to 10.5, and the "0.00" pattern then shows "10.50元". An empty amount
                // skips this block and leaves the label unchanged.
                double small = Float.valueOf(codeTradingInfo.getTxnamt()) / 100d;
                DecimalFormat df = new DecimalFormat("0.00");
                rechargeAmount.setText(df.format(small) + "元");
            }
            tvTunnelOrderDetailNo.setText(codeTradingInfo.getTxnid());
            // The account label is the logged-in user's phone prefixed with "01", not a field of
            // the record.
            tvTunnelOrderDetailAccount.setText("01" + BaseBusiness.getUserInfo().getPhone());
            tvTunnelOrderDetailTime.setText(TimeUtils.strToDateLong(codeTradingInfo.getTxndatetime()));
            String type = codeTradingInfo.getPaymode();
            // Pay codes 01, 02 and 03 map to named recharge channels. Any other code falls to the
            // ride-spending label.
            switch (type) {
                case "01"://支付宝
                    tvTunnelOrderDetailType.setText("支付宝充值");
                    break;
                case "02"://微信
                    tvTunnelOrderDetailType.setText("微信充值");
                    break;
                case "03"://京东
                    tvTunnelOrderDetailType.setText("京东充值");
                    break;
                default://乘车消费
                    tvTunnelOrderDetailType.setText("乘车消费");
                    break;
            }
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
