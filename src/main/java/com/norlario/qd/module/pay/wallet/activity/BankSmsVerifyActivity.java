/*
 * Receives the new-card result, the phone number and the flow type through the intent. It starts a
 * 60-second resend countdown and submits the six-digit code to WalletModule. newCardInfo is shared
 * state: a successful resend replaces it, and verify sends whatever it holds at that moment.
 * Network callbacks return early once the activity is finishing. Buttons are disabled while a
 * request is out, so a second request is not started.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlario.qd.core.base.app.AppManager;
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
import com.norlario.qd.module.pay.bean.NewCardResponse;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import java.util.Locale;

/**
 * SMS verification after a card was submitted: type 1 verifies the wallet opening, type 2 the
 * binding of another card.
 */
public class BankSmsVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initData and initListener dereference these views, so they depend on initView having run
     * first.
     */
    TextView title;
    TextView mTvPhone;
    VerificationCodeView mVcVerify;
    TextView mTvCountDown;
    Button mBtnSubmit;

    /**
     * Non-null only while a countdown is running. onFinish and onDestroy reset it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced by each successful resend. It is null if start was given a null response.
     */
    private NewCardResponse newCardInfo;
    private String phoneNum;
    /**
     * 1 selects the opening verification and its result screen; any other value selects the
     * card-binding call and a toast. It defaults to 1 when the extra is missing.
     */
    private int type;

    public static void start(Context context, BaseResBean<NewCardResponse> resBean, String phone, int type) {
        Intent intent = new Intent(context, BankSmsVerifyActivity.class);
        // A null response puts a null extra, so newCardInfo is later null and both the resend and
        // the verify calls receive null.
        intent.putExtra("NEW_INFO", resBean == null ? null : resBean.getResult());
        intent.putExtra("PHONE_NUM", phone);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bank_sms_verify;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title = (TextView) findViewById(R.id.title);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mVcVerify = (VerificationCodeView) findViewById(R.id.vc_verify);
        mTvCountDown = (TextView) findViewById(R.id.tv_count_down);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    protected void initData() {
        super.initData();
        newCardInfo = (NewCardResponse) getIntent().getSerializableExtra("NEW_INFO");
        phoneNum = getIntent().getStringExtra("PHONE_NUM");
        // The countdown starts as soon as the data is set, so resend stays disabled for the first
        // 60 seconds.
        type = getIntent().getIntExtra("TYPE", 1);
        title.setText("短信验证");
        mTvPhone.setText(CommonUtils.settingPhone(phoneNum));
        timeCountDown();
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.back).setOnClickListener(this);
        mTvCountDown.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops a repeated click on the same view within the ButtonUtils threshold, so one tap
        // sends one request.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_count_down) {
            resendSMS();
        } else if (v.getId() == R.id.btn_submit) {
            verify();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls, which would otherwise write to the views of a
        // destroyed activity.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    private void timeCountDown() {
        mTvCountDown.setEnabled(false);
        // Runs 60 000 ms in total and ticks every 1 000 ms. The label shows whole seconds, so 59
        // 500 ms left is shown as 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCountDown.setText(String.format(Locale.CHINA,
                        getString(R.string.bank_time_count_dowm), (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mTvCountDown.setEnabled(true);
                mTvCountDown.setText(getString(R.string.bank_verify_reget));
                // Cleared so that onDestroy does not cancel a timer that has already finished.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    private void resendSMS() {
        // Disabled before the request so repeated taps cannot send a second SMS. Failure
        // re-enables it; success restarts the countdown, which keeps it disabled.
        mTvCountDown.setEnabled(false);
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().resendSMS(newCardInfo, new BaseHttpObserver<BaseResBean<NewCardResponse>>() {
            @Override
            public void onSuccess(BaseResBean<NewCardResponse> result) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // Stored before the countdown restarts, so the next verify sends the data from
                // this latest send.
                newCardInfo = result.getResult();
                timeCountDown();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isActivityFinish()) {
                    return;
                }
                mTvCountDown.setEnabled(true);
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(errorMsg);
            }
        });
    }

    private void verify() {
        // Only the length is checked: for example, 5 digits are rejected and 6 go on to the
        // request.
        if (mVcVerify.getInputContent().length() < 6) {
            ToastUtils.showShort("请完整输入6位验证码！");
            return;
        }
        // Stays disabled until the request fails, so the code is not submitted twice while a
        // request is out. On success the screen finishes instead.
        mBtnSubmit.setEnabled(false);
        LoadingDiaLogUtils.showLoadingDialog(this);
        BaseHttpObserver<BaseResBean<Object>> observer = new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> result) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (type == 1) {
                    // Status 643 is one of the two values that OpenResultActivity shows as
                    // success. The empty message is not displayed in that case.
                    OpenResultActivity.start(BankSmsVerifyActivity.this, 1, 643, "");
                    // as WalletOpenSmsActivity: the opening flow's first page closes with it
                    AppManager.getAppManager().finishActivity(WalletUploadIDCardActivity.class);
                } else {
                    ToastUtils.showShortCenter("绑卡成功");
                }
                // Finishes in both branches, so after success the user is returned to whatever
                // screen remains beneath.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(errorMsg);
                mBtnSubmit.setEnabled(true);
            }
        };
        // The same observer serves both calls; only the WalletModule method differs by type.
        if (type == 1) {
            WalletModule.getInstance().verifyOpenCard(newCardInfo, mVcVerify.getInputContent(), observer);
        } else {
            WalletModule.getInstance().verifyBindCard(newCardInfo, mVcVerify.getInputContent(), observer);
        }
    }
}
