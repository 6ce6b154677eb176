/*
 * Handles the SMS-code step of unbinding a bank card. It starts from an UnbindResponse plus the
 * card and phone numbers passed by start. A 60-second countdown blocks resending and starts as
 * soon as the data loads. A resend calls unbindSMS, replaces unbindResponse and restarts the
 * countdown. Submit is enabled once six digits are entered. Submitting sends the response's
 * corpSerno and smsSendNo with the typed code to doUnbind. Success, or failure code 643, opens
 * WalletUnbindAcceptAct for the card and closes this screen.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.DealResponse;
import com.norlario.qd.module.pay.bean.UnbindResponse;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import java.util.Locale;

public class WalletUnbindSmsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are looked up in initView; initData and initListener dereference them without null
     * checks.
     */
    RelativeLayout back;
    TextView title;
    TextView mTvNum;
    TextView mTvPhone;
    VerificationCodeView mVcVerify;
    TextView mTvCountDown;
    Button mBtnSubmit;

    TextView wallet_unbind_content;

    /**
     * Non-null only while a countdown is running. onFinish and onDestroy cancel it and reset it to
     * null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Supplies corpSerno and smsSendNo to doUnbind. It is replaced after each successful resend,
     * so submit uses the latest SMS.
     */
    private UnbindResponse unbindResponse;
    private String cardNum;
    private String phoneNum;
    public static void start(Context context, UnbindResponse response, String cardNum, String phoneNum) {
        // Launch is refused without a response, because unbindCardVerify dereferences it.
        if (context == null || response == null) {
            return;
        }
        Intent intent = new Intent(context, WalletUnbindSmsActivity.class);
        intent.putExtra("UNBIND_INFO", response);
        intent.putExtra("CARD_NUM", cardNum);
        intent.putExtra("PHONE_NUM", phoneNum);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_unbind_sms_verify;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        mTvNum = findViewById(R.id.tv_card_number);
        mTvPhone = findViewById(R.id.tv_phone_number);
        mVcVerify = findViewById(R.id.vc_verify);
        mTvCountDown = findViewById(R.id.tv_count_down);
        mBtnSubmit = findViewById(R.id.btn_complete);
        wallet_unbind_content = findViewById(R.id.wallet_unbind_content);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            unbindResponse = getIntent().getParcelableExtra("UNBIND_INFO");
            cardNum = getIntent().getStringExtra("CARD_NUM");
            phoneNum = getIntent().getStringExtra("PHONE_NUM");
        }
        title.setText(R.string.wallet_unbind);
        mTvNum.setText(cardNum);
        mTvPhone.setText(CommonUtils.settingPhone(phoneNum));
        // Submit stays disabled until the code view reports a six-character input.
        mBtnSubmit.setEnabled(false);
        // The countdown starts at once, so resending is unavailable for the first 60 seconds.
        timeCountDown();
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        mTvCountDown.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mVcVerify.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The callback is only acted on when the content length is exactly 6.
                if (mVcVerify.getInputContent().length() == 6) {
                    mBtnSubmit.setEnabled(true);
                    hideKeyboard();
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Taps on the same view id that ButtonUtils rates as a fast double click are ignored,
        // which damps duplicate requests.
        if (!ButtonUtils.isFastDoubleClick(viewId)) {
            if (viewId == R.id.back) {
                finish();
            } else if (viewId == R.id.tv_count_down) {
                unbindResendSMS();
            } else if (viewId == R.id.btn_complete) {
                unbindCardVerify();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps pending ticks from updating views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * 计时器
     */
    private void timeCountDown() {
        mTvCountDown.setEnabled(false);
        // 60 000 ms total with 1 000 ms ticks.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick at 59 980 ms remaining shows 59.
                int second = (int) (millisUntilFinished / 1000);
                mTvCountDown.setText(String.format(Locale.CHINA, getString(R.string.bank_time_count_dowm), second));
                mTvCountDown.setTextColor(getResources().getColor(R.color.color_c));
            }

            @Override
            public void onFinish() {
                mTvCountDown.setEnabled(true);
                // Re-enables the countdown view as a resend button with new text and colour.
                mTvCountDown.setText(getString(R.string.bank_verify_reget));
                mTvCountDown.setTextColor(getResources().getColor(R.color.pay_text_blue));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    /**
     * 解绑接口获取验证码
     */
    private void unbindResendSMS() {
        // Disabled while the request runs. Only failure re-enables it directly; on success the new
        // countdown keeps it disabled until onFinish.
        mTvCountDown.setEnabled(false);
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().unbindSMS(new BaseHttpObserver<BaseResBean<UnbindResponse>>() {
            @Override
            public void onSuccess(BaseResBean<UnbindResponse> bean) {
                if (isActivityFinish()) {
                    return;
                }
                // Replaces the stored response so the next submit uses the new serial and send
                // number.
                unbindResponse = bean.getResult();
                timeCountDown();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                ToastUtils.showShortCenter(msg);
                mTvCountDown.setEnabled(true);
            }
        });
    }

    private void unbindCardVerify() {
        // Disabled while the request is in flight; only a failure other than 643 re-enables it.
        mBtnSubmit.setEnabled(false);
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().doUnbind(unbindResponse.getCorpSerno(), mVcVerify.getInputContent(),
                unbindResponse.getSmsSendNo(), new BaseHttpObserver<BaseResBean<DealResponse>>() {
                    @Override
                    public void onSuccess(BaseResBean<DealResponse> bean) {
                        if (isActivityFinish()) {
                            return;
                        }
                        WalletUnbindAcceptAct.start(WalletUnbindSmsActivity.this, cardNum);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isActivityFinish()) {
                            return;
                        }
                        // Code 643 takes the same path as success and opens the accept screen.
                        if (code == 643) {
                            WalletUnbindAcceptAct.start(WalletUnbindSmsActivity.this, cardNum);
                            finish();
                        } else {
                            ToastUtils.showShortCenter(msg);
                            mBtnSubmit.setEnabled(true);
                        }
                    }
                });
    }

}
