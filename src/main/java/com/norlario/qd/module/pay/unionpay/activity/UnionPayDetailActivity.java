/*
 * Shows the details of one QR payment record passed in as JSON and can poll the server until that
 * payment settles. initData parses the payResult extra into mQrPayListQueryResult, fills each
 * label from it and draws a barcode of the trade number. When the type extra is "1", it starts a
 * 3-second timer whose finish calls qrRefundQuery. That query hands off to UnionPayResultActivity
 * on state 2, stops on state 3, and otherwise re-arms the timer, so polling repeats until one of
 * those states arrives or the activity closes.
 */
package com.norlario.qd.module.pay.unionpay.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.DensityUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.QrPayListQueryResult;
import com.norlario.qd.module.pay.utils.QrCodeUtils;
import com.norlario.qd.module.pay.utils.StringUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * @describe 银联支付详情
 */

public class UnionPayDetailActivity extends BaseActivity implements View.OnClickListener {


    RelativeLayout back;

    TextView title;


    TextView mTvPayMoney;
    TextView mTvOrderMoney;
    TextView mTvShopName;
    TextView mTvPayMethod;
    TextView mTvPayTime;
    TextView mTvPayOrder;
    TextView mTvShopNumber;
    ImageView mIvOneDimensionalCode;
    TextView mTvOrderNumber;

    TextView mTvDiscountMoney;

    private QrPayListQueryResult mQrPayListQueryResult;

    @Override
    protected int initLayout() {
        return R.layout.activity_union_pay_detail;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        // 标题栏
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);

        mTvPayMoney = findViewById(R.id.tv_pay_money);
        mTvOrderMoney = findViewById(R.id.tv_order_money);
        mTvShopName = findViewById(R.id.tv_shop_name);
        mTvPayMethod = findViewById(R.id.tv_pay_method);
        mTvPayTime = findViewById(R.id.tv_pay_time);
        mTvPayOrder = findViewById(R.id.tv_pay_order);
        mTvShopNumber = findViewById(R.id.tv_shop_number);
        mIvOneDimensionalCode = findViewById(R.id.iv_one_dimensional_code);
        mTvOrderNumber = findViewById(R.id.tv_order_number);
        mTvDiscountMoney = findViewById(R.id.tv_discount_money);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen calls WalletModule directly.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(getString(R.string.unionpay_pay_detail));
        String stringExtra = getIntent().getStringExtra("payResult");
        // The payResult extra must be a JSON QrPayListQueryResult, because every line below
        // dereferences the parsed object without a null check.
        mQrPayListQueryResult = new Gson().fromJson(stringExtra, QrPayListQueryResult.class);
        // Amounts arrive in hundredths: net = (payAmount − commission) / 100, rounded half-up to 2
        // decimals, with a null commission treated as 0. Example: payAmount "1050" and commission
        // "50" give 1000 / 100 = "10.00", shown as "- 10.00".
        String payAmount = new BigDecimal(mQrPayListQueryResult.getPayAmount()).subtract(new BigDecimal(mQrPayListQueryResult.getCommissionAmount() == null ? "0" : mQrPayListQueryResult.getCommissionAmount())).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString();
        mTvPayMoney.setText(String.format("- %s", payAmount));
        mTvOrderMoney.setText(String.format(Locale.CHINA, "%s元", StringUtils.modifyAmount(mQrPayListQueryResult.getPayAmount())));
        mTvDiscountMoney.setText(String.format(Locale.CHINA, "%s元", StringUtils.modifyAmount(mQrPayListQueryResult.getCommissionAmount())));
        mTvShopName.setText(mQrPayListQueryResult.getMerName());
        // Shows the bank name followed by the last four characters of the card number, so a card
        // ending in 1234 gives "Name(1234)"; the card number must be at least 4 characters long.
        mTvPayMethod.setText(String.format(Locale.CHINA, "%s(%s)", mQrPayListQueryResult.getBankName(), mQrPayListQueryResult.getBankCardNo().substring(mQrPayListQueryResult.getBankCardNo().length() - 4)));
        if (mQrPayListQueryResult.getCompletedTime() != null) {
            // A 13-character value is parsed as epoch milliseconds and formatted; any other length
            // is shown as is, and a null time leaves the label unchanged.
            if (mQrPayListQueryResult.getCompletedTime().length() == 13) {
                mTvPayTime.setText(TimeUtil.formatLongDate(Long.parseLong(mQrPayListQueryResult.getCompletedTime())));
            } else {
                mTvPayTime.setText(mQrPayListQueryResult.getCompletedTime());
            }
        }
        mTvPayOrder.setText(mQrPayListQueryResult.getOutTradeNo());
        mTvShopNumber.setText(mQrPayListQueryResult.getMerId());
        // The barcode is drawn only for a non-empty trade number, sized 315×64 dp converted to
        // pixels.
        if (!StringUtil.isEmptyStr(mQrPayListQueryResult.getOutTradeNo())) {
            mIvOneDimensionalCode.setImageBitmap(QrCodeUtils.creatBarcode(this, mQrPayListQueryResult.getOutTradeNo(), DensityUtil.dp2px(this, 315), DensityUtil.dp2px(this, 64), false));
        }

        mTvOrderNumber.setText(StringUtils.codeNumberFormat(mQrPayListQueryResult.getOutTradeNo()));


        // Only type "1" polls for the final state; for any other type the screen just displays the
        // record.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            payStatusCountDown();
        }
    }

    /**
     * Non-null only while a countdown is pending; onFinish clears it before querying, so a
     * re-armed timer gets a fresh instance.
     */
    private CountDownTimer payStatus;

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Repeated taps on the same view id within the debounce window are ignored.
        if (ButtonUtils.isFastDoubleClick(i)) {
            return;
        }
        if (i == R.id.back) {
            finish();
        }
    }

    private void payStatusCountDown() {
        // Acts as a single 3-second delay: the 2-second tick does nothing, and only onFinish
        // matters.
        payStatus = new CountDownTimer(3 * 1000, 2 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (payStatus != null) {
                    payStatus.cancel();
                }
                payStatus = null;
                qrRefundQuery();
            }

        };
        payStatus.start();
    }

    /**
     * @describe 银联支付 退/ 消费结果查询
     */
    public void qrRefundQuery() {
        WalletModule.getInstance().qrRefundQuery(mQrPayListQueryResult.getBusOrderId(), mQrPayListQueryResult.getOrderId(), new BaseHttpObserver<BaseResBean<QrPayListQueryResult>>() {
            @Override
            public void onSuccess(BaseResBean<QrPayListQueryResult> baseResBean) {
                // Callbacks can arrive after the user has left; returning here stops both the UI
                // updates and any further polling.
                if (isActivityFinish()) {
                    return;
                }
                QrPayListQueryResult result = baseResBean.getResult();
                // State 2 reports enableFinish to the caller through setResult, opens the result
                // screen with type "2" and the fresh record as JSON, then finishes. State 3 shows
                // the server message and stops polling. Any other state waits another 3 seconds
                // and asks again.
                if (result.getState() == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("enableFinish", true);
                    setResult(RESULT_OK, intent);

                    Intent intent1 = new Intent(UnionPayDetailActivity.this, UnionPayResultActivity.class);
                    intent1.putExtra("payResult", new Gson().toJson(result));
                    intent1.putExtra("type", "2");
                    startActivity(intent1);
                    finish();
                } else if (result.getState() == 3) {
                    ToastUtils.showShortCenter(result.getRetMsg());
                } else {
                    payStatusCountDown();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                if (isActivityFinish()) {
                    return;
                }
                // Failures also retry after the delay, so polling has no attempt limit.
                payStatusCountDown();
            }
        });
    }
}
