/*
 * Runs the SMS-code step of opening a wallet account: it shows the masked phone number, starts a
 * 60-second resend countdown and submits the six-digit code the user types. initData reads the
 * card data and phone number from the intent, then timeCountDown keeps resend disabled until the
 * timer ends. resendSMS replaces the stored card data with the server's answer and restarts the
 * timer. openCardVerify sends that card data with the code, and on success opens the result screen
 * and closes both this screen and WalletUploadIDCardActivity. Network callbacks return early once
 * the activity is finishing, so no view is touched after that.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.NewCardResponse;
import com.norlario.qd.module.pay.bean.WalletOpenMenuTab;
import com.norlario.qd.module.user.widget.paypwd.VerificationCodeView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 短信验证页面
 */
@Route(path = "/module_pay/WalletOpenSmsActivity")
public class WalletOpenSmsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by findViewById in initView; these fields stay null until then.
     */
    RelativeLayout back;
    TextView title;
    TextView mTvPhone;
    TextView mTvContent;
    TextView mTvTip;
    VerificationCodeView mVcVerify;
    TextView mTvCountDown;
    Button mBtnSubmit;

    /**
     * The current resend timer, or null once it has finished or the screen is destroyed;
     * timeCountDown replaces it each time.
     */
    private CountDownTimer countDownTimer;

    /**
     * Card data sent with both resend and verify requests; a successful resend swaps in the
     * server's new copy.
     */
    private NewCardResponse newCardInfo;
    private String phoneNum;

    /**
     * 必须调用的方法，将layout文件加载完成
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_bank_sms_verify;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 必须调用的方法，查找布局文件里的控件
     */
    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);

        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mVcVerify = (VerificationCodeView) findViewById(R.id.vc_verify);
        mTvCountDown = (TextView) findViewById(R.id.tv_count_down);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);

        findViewById(R.id.ll_setp).setVisibility(View.VISIBLE);
    }

    /**
     * 必须调用的方法，处理数据
     */
    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            MenuTab menuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            // Data from a WalletOpenMenuTab wins; otherwise the separate NEW_INFO and PHONE_NUM
            // extras are read, and either may be null.
            if (menuTab != null && menuTab instanceof WalletOpenMenuTab) {
                WalletOpenMenuTab walletOpenMenuTab = (WalletOpenMenuTab) menuTab;
                newCardInfo = walletOpenMenuTab.getNewCardResponse();
                phoneNum = walletOpenMenuTab.getPhoneNum();
            } else {
                newCardInfo = (NewCardResponse) getIntent().getSerializableExtra("NEW_INFO");
                phoneNum = getIntent().getStringExtra("PHONE_NUM");
            }
        }

        title.setText("短信验证");
        UMEventUtil.onEventObject(this, "201400002", "");

        mTvPhone.setText(CommonUtils.settingPhone(phoneNum));

        // Submit stays disabled until the input listener sees six characters.
        mBtnSubmit.setEnabled(false);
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
                // Only a full six-character code enables submit and hides the keyboard; shorter
                // input leaves the button as it was.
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
        // Taps that ButtonUtils.isFastDoubleClick reports as repeats on the same view id are
        // dropped, so one burst of taps does not start two requests.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_count_down) {
            UMEventUtil.onEventObject(this, "201400002", "");
            resendSMS();
        } else if (v.getId() == R.id.btn_submit) {
            UMEventUtil.onEventObject(this, "201400020", "");
            openCardVerify();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from updating views after the activity is
        // gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * 60秒重新获取倒计时
     */
    private void timeCountDown() {
        mTvCountDown.setEnabled(false);
        // Counts 60 000 ms down in 1 000 ms steps; onTick turns the remainder into whole seconds
        // by integer division, e.g. 42 600 ms left shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                mTvCountDown.setText(String.format(Locale.CHINA,
                        getString(R.string.bank_time_count_dowm), time));
                mTvCountDown.setTextColor(getResources().getColor(R.color.color_c));
            }

            @Override
            public void onFinish() {
                // When time runs out, the resend link is enabled and recoloured again, and the
                // timer reference is dropped so a new one can be created.
                mTvCountDown.setEnabled(true);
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
     * 重新获取验证码
     */
    private void resendSMS() {
        // Disabled before the request so a second tap cannot send again; failure re-enables it
        // directly, while success restarts the countdown, which keeps it disabled.
        mTvCountDown.setEnabled(false);
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().resendSMS(newCardInfo, new BaseHttpObserver<BaseResBean<NewCardResponse>>() {
            @Override
            public void onSuccess(BaseResBean<NewCardResponse> result) {
                if (isActivityFinish()) {
                    return;
                }
                // Later verification uses the refreshed card data rather than the copy from the
                // intent.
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

    /**
     * 验证开户
     */
    private void openCardVerify() {
        // Checked again here because the code may have been shortened after submit was enabled.
        if (mVcVerify.getInputContent().length() < 6) {
            ToastUtils.showShort("请完整输入6位验证码！");
            return;
        }
        // Submit stays disabled while the request runs; only the failure callback turns it back
        // on.
        mBtnSubmit.setEnabled(false);
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().verifyOpenCard(newCardInfo, mVcVerify.getInputContent(),
                new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onSuccess(BaseResBean<Object> result) {
                        if (isActivityFinish()) {
                            return;
                        }
                        LoadingDiaLogUtils.dismisDialog();
                        OpenResultActivity.start(WalletOpenSmsActivity.this,
                                1,
                                643, "");
                        // Asks AppManager to finish the ID-card upload screen too, then finishes
                        // this one, leaving the result screen started just above.
                        AppManager.getAppManager().finishActivity(WalletUploadIDCardActivity.class);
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
                        // The failure code and message are sent as event parameters alongside the
                        // toast.
                        Map<String, Object> params = new HashMap<>();
                        params.put("code", errorCode);
                        params.put("message", errorMsg);
                        UMEventUtil.onEventObject(WalletOpenSmsActivity.this, "201400021", params);

                    }
                });
    }
}
