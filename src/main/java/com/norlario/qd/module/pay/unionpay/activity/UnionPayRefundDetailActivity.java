/*
 * Shows one refund record passed in by the history list as a JSON string under the "refundResult"
 * extra. initData parses it once and fills every field, formatting amounts through
 * StringUtils.modifyAmount and showing the bank name with the last four card digits. The back
 * button closes the screen.
 */
package com.norlario.qd.module.pay.unionpay.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.QrPayListQueryResult;
import com.norlario.qd.module.pay.utils.StringUtils;
import com.google.gson.Gson;

import java.util.Locale;

public class UnionPayRefundDetailActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout back;
    TextView title;
    TextView mTvPayMoney;
    TextView mTvOrderMoney;
    TextView mTvRefundMoney;
    TextView mTvShopName;
    TextView mTvPayMethod;
    TextView mTvPayTime;
    TextView mTvPayOrder;
    TextView mTvShopNumber;

    /**
     * Parsed record behind every field; set once in initData.
     */
    private QrPayListQueryResult mQrPayListQueryResult;

    @Override
    protected int initLayout() {
        return R.layout.activity_union_pay_refund_detail;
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
        mTvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        mTvOrderMoney = (TextView) findViewById(R.id.tv_order_money);
        mTvRefundMoney = (TextView) findViewById(R.id.tv_refund_money);
        mTvShopName = (TextView) findViewById(R.id.tv_shop_name);
        mTvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mTvPayOrder = (TextView) findViewById(R.id.tv_pay_order);
        mTvShopNumber = (TextView) findViewById(R.id.tv_shop_number);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(getString(R.string.unionpay_pay_detail));

        // The extra is required: every field below reads from the record parsed out of it.
        String refundResult = getIntent().getStringExtra("refundResult");
        mQrPayListQueryResult = new Gson().fromJson(refundResult, QrPayListQueryResult.class);

        // The refunded amount appears twice, with a "+ " prefix as the headline and with a yuan
        // suffix beside the original order amount.
        mTvPayMoney.setText(String.format(Locale.CHINA, "+ %s", StringUtils.modifyAmount(mQrPayListQueryResult.getRefundAmount())));
        mTvOrderMoney.setText(String.format("%s元", StringUtils.modifyAmount(mQrPayListQueryResult.getPayAmount())));
        mTvRefundMoney.setText(String.format(Locale.CHINA, "%s元", StringUtils.modifyAmount(mQrPayListQueryResult.getRefundAmount())));
        mTvShopName.setText(mQrPayListQueryResult.getMerName());
        // A null card number becomes empty, so the suffix below is empty rather than failing.
        String bankCardNo = mQrPayListQueryResult.getBankCardNo() == null ? "" : mQrPayListQueryResult.getBankCardNo();
        // Math.max keeps the start index at 0 for short numbers; e.g. "6222001234" gives "1234"
        // and "12" gives "12".
        mTvPayMethod.setText(String.format(Locale.CHINA, "%s(%s)", mQrPayListQueryResult.getBankName(), bankCardNo.substring(Math.max(0, bankCardNo.length() - 4))));
        if (mQrPayListQueryResult.getCompletedTime() != null) {
            // A 13-character value is parsed as a long and formatted by TimeUtil.formatLongDate;
            // any other length is shown as received, and null leaves the field untouched.
            if (mQrPayListQueryResult.getCompletedTime().length() == 13) {
                mTvPayTime.setText(TimeUtil.formatLongDate(Long.parseLong(mQrPayListQueryResult.getCompletedTime())));
            } else {
                mTvPayTime.setText(mQrPayListQueryResult.getCompletedTime());
            }
        }
        mTvPayOrder.setText(mQrPayListQueryResult.getBusOrderId());
        mTvShopNumber.setText(mQrPayListQueryResult.getMerId());
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Presses that ButtonUtils reports as a fast double click on the same view are ignored.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            if (v.getId() == R.id.back) {
                finish();
            }
        }
    }
}
