/*
 * Shows the outcome of a payment or a refund, reading the record from the "payResult" JSON extra
 * and the kind from "type": "1" for a payment, "2" for a refund. initData picks one of three
 * panels from the record's state, 2 for success and 3 for failure, and fills it; any other state
 * leaves the panels as the layout set them. The failure panel is shared, with its texts switched
 * by type. From the payment panel the user can open the detail screen, which can close this one by
 * returning an enableFinish flag, while the complete and repay buttons simply close the screen.
 */
package com.norlario.qd.module.pay.unionpay.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.QrPayListQueryResult;
import com.norlario.qd.module.pay.utils.StringUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class UnionPayResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    private static final int REQUEST_UNION_PAY_RESULT = 0;
    RelativeLayout back;
    TextView title;
    LinearLayout mLlPaySuccess;
    TextView mTvPayBank;
    TextView mTvPayMoney;
    TextView mTvDiscountMoney;
    Button mBtnComplete;
    TextView mTvLookPayDetail;
    LinearLayout mLlPayFailure;
    Button mBtnRepay;
    LinearLayout mLlRefundSuccess;
    TextView mTvOrderMoney;
    TextView mTvRefundMoney;
    TextView mTvContent;
    TextView mTvFail;
    /**
     * Starts as "1" but initData overwrites it with the "type" extra; a missing extra leaves null,
     * which matches neither branch, so no panel is changed.
     */
    private String mType = "1"; // 1 支付，2退款
    private QrPayListQueryResult mQrPayListQueryResult;
    private CountDownTimer payStatus;

    @Override
    protected int initLayout() {
        return R.layout.activity_union_pay_result;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        mLlPaySuccess = (LinearLayout) findViewById(R.id.ll_pay_success);
        mTvPayBank = (TextView) findViewById(R.id.tv_pay_bank);
        mTvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        mTvDiscountMoney = (TextView) findViewById(R.id.tv_discount_money);
        mBtnComplete = (Button) findViewById(R.id.btn_complete);
        mTvLookPayDetail = (TextView) findViewById(R.id.tv_look_pay_detail);
        mLlPayFailure = (LinearLayout) findViewById(R.id.ll_pay_failure);
        mBtnRepay = (Button) findViewById(R.id.btn_repay);
        mLlRefundSuccess = (LinearLayout) findViewById(R.id.ll_refund_success);
        mTvOrderMoney = (TextView) findViewById(R.id.tv_order_money);
        mTvRefundMoney = (TextView) findViewById(R.id.tv_refund_money);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvFail = (TextView) findViewById(R.id.tv_fail);
    }

    @Override
    protected void initData() {
        super.initData();

        String payResult = getIntent().getStringExtra("payResult");
        mQrPayListQueryResult = new Gson().fromJson(payResult, QrPayListQueryResult.class);
        mType = getIntent().getStringExtra("type");

        // Pay amount minus commission, divided by 100 and rounded half up to two places; e.g. pay
        // "1050" and commission "50" gives (1050 - 50) / 100 = "10.00". A null commission counts
        // as "0". It is computed before the type check, so refunds compute it too.
        String modifyAmount = new BigDecimal(mQrPayListQueryResult.getPayAmount()).subtract(new BigDecimal(mQrPayListQueryResult.getCommissionAmount() == null ? "0" : mQrPayListQueryResult.getCommissionAmount())).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString();

        if ("1".equals(mType)) {
            title.setText(getString(R.string.unionpay_pay_result));
            // State 2 shows only the success panel; the other two are hidden so exactly one panel
            // is visible.
            if (mQrPayListQueryResult.getState() == 2) {
                mLlPaySuccess.setVisibility(View.VISIBLE);
                mLlPayFailure.setVisibility(View.GONE);
                mLlRefundSuccess.setVisibility(View.GONE);

                // Shows the bank name with the last four characters of the card number.
                mTvPayBank.setText(String.format(Locale.CHINA, "已成功使用%s(%s)", mQrPayListQueryResult.getBankName(), mQrPayListQueryResult.getBankCardNo().substring(mQrPayListQueryResult.getBankCardNo().length() - 4)));
                // The headline is the net amount computed above; the discount line shows the
                // commission through modifyAmount.
                mTvPayMoney.setText(modifyAmount);
                mTvDiscountMoney.setText(StringUtils.modifyAmount(mQrPayListQueryResult.getCommissionAmount()));
            } else if (mQrPayListQueryResult.getState() == 3) {
                mLlPaySuccess.setVisibility(View.GONE);
                mLlPayFailure.setVisibility(View.VISIBLE);
                mLlRefundSuccess.setVisibility(View.GONE);

                // Failure texts are set here because the same panel serves refunds; the message
                // shown is the record's retMsg.
                mTvFail.setText("付款失败");
                mBtnRepay.setText("重新支付");
                mTvContent.setText(mQrPayListQueryResult.getRetMsg());
            }
        } else if ("2".equals(mType)) {
            title.setText(getString(R.string.unionpay_refund_result));
            if (2 == mQrPayListQueryResult.getState()) {
                mLlPaySuccess.setVisibility(View.GONE);
                mLlPayFailure.setVisibility(View.GONE);
                mLlRefundSuccess.setVisibility(View.VISIBLE);

                // The refund panel shows the original order amount beside the refunded amount,
                // both through modifyAmount.
                mTvOrderMoney.setText(StringUtils.modifyAmount(mQrPayListQueryResult.getPayAmount()));
                mTvRefundMoney.setText(StringUtils.modifyAmount(mQrPayListQueryResult.getRefundAmount()));
            } else if (3 == mQrPayListQueryResult.getState()) {
                mLlPaySuccess.setVisibility(View.GONE);
                mLlPayFailure.setVisibility(View.VISIBLE);
                mLlRefundSuccess.setVisibility(View.GONE);

                mTvFail.setText("退款失败");
                mBtnRepay.setText("重新退款");
                mTvContent.setText(mQrPayListQueryResult.getRetMsg());
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        mBtnComplete.setOnClickListener(this);
        mTvLookPayDetail.setOnClickListener(this);
        mBtnRepay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Presses that ButtonUtils reports as a fast double click on the same view are ignored.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            if (v.getId() == R.id.back) {
                finish();
            } else if (v.getId() == R.id.btn_complete) {
                finish();
            } else if (v.getId() == R.id.tv_look_pay_detail) {
                Intent intent = new Intent(UnionPayResultActivity.this, UnionPayDetailActivity.class);
                intent.putExtra("payResult", new Gson().toJson(mQrPayListQueryResult));
                intent.putExtra("type", "1");
                // Started for a result so the detail screen can ask this one to close as well;
                // type "1" here differs from the "2" the history list sends.
                startActivityForResult(intent, REQUEST_UNION_PAY_RESULT);
            } else if (v.getId() == R.id.btn_repay) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply carrying data, this request code and enableFinish true closes the
        // screen; a cancelled reply or one without data leaves it open.
        if (data != null) {
            if (resultCode == RESULT_OK && requestCode == REQUEST_UNION_PAY_RESULT) {
                boolean enableFinish = data.getBooleanExtra("enableFinish", false);
                if (enableFinish) {
                    finish();
                }
            }
        }
    }
}
