/*
 * Shows the outcome of a wallet recharge or withdrawal. start packs the type, result code, amounts
 * and serial number into the intent, initData reads them back, and setTypeData picks the icon,
 * texts and button for that type and result. A recharge still being processed shows a ten-second
 * countdown that closes the page. Its button cancels the countdown and asks the server for the
 * status of corpSerno; the answer updates result and failMsg and re-renders the page without
 * restarting the countdown. For other results, the button either relaunches the recharge or
 * withdraw screen or simply closes the page.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.DealResponse;

public class WalletRWResultAct extends BaseActivity {
    /**
     * Result codes passed through the walletResult extra; SUCCESS is 0, which is also the value
     * read when the extra is absent.
     */
    public static final int WALLET_RESULT_SUCCESS = 0;
    public static final int WALLET_RESULT_FAILED = 1;
    public static final int WALLET_RESULT_ACCEPT = 2;

    @BindView(R2.id.title) TextView title;
    @BindView(R2.id.result_icon) ImageView resultIcon;
    @BindView(R2.id.result_title) TextView resultTitle;
    @BindView(R2.id.result_content) TextView resultContent;
    @BindView(R2.id.result_accept_tip) TextView resultAcceptTip;
    @BindView(R2.id.result_countdown) TextView resultCountdown;
    @BindView(R2.id.result_countdown_layout) View resultCountdownLayout;
    @BindView(R2.id.result_btn) TextView resultBtn;
    // 0 means recharge, anything else withdraw
    private int type = 0;
    /**
     * Changed after creation only by queryRechargeStatus; onClick reads it to decide what the
     * button does.
     */
    private int result = WALLET_RESULT_SUCCESS;
    /**
     * Used only to hand the amount back to WalletRechargeWithdrawAct when the user retries.
     */
    private float money = 0f;
    private String currencyMoney;
    /**
     * Serial number sent to the status query; it comes only from the launch intent.
     */
    private String corpSerno;
    /**
     * Filled only by the status query, so a failed recharge shown on first display has no message
     * text.
     */
    private String failMsg;
    private CountDownTimer countDownTimer;

    public static void start(Context context, int type, int result, float money, String currentMoney,
        String corpSerno) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, WalletRWResultAct.class);
        intent.putExtra("walletType", type);
        intent.putExtra("walletResult", result);
        intent.putExtra("walletMoney", money);
        intent.putExtra("walletCurrentMoney", currentMoney);
        intent.putExtra("walletCorpSerno", corpSerno);
        context.startActivity(intent);
    }

    @Override protected int initLayout() {
        return R.layout.wallet_activity_rwresult;
    }

    @Override protected void initView() {
        setStatusBar(R.id.title_header);
    }

    @Override protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // Missing extras fall back to 0, which reads as a successful recharge with no amounts.
            type = getIntent().getIntExtra("walletType", 0);
            result = getIntent().getIntExtra("walletResult", 0);
            money = getIntent().getFloatExtra("walletMoney", 0f);
            currencyMoney = getIntent().getStringExtra("walletCurrentMoney");
            corpSerno = getIntent().getStringExtra("walletCorpSerno");
        }
        setTypeData(true);
    }

    private boolean isRecharge() {
        return type == 0;
    }

    private void setTypeData(boolean firstInit) {
        // Both views are hidden on every render and shown again only by the recharge-accepted
        // branch, so a re-render after a query does not leave them showing; INVISIBLE keeps their
        // space in the layout.
        resultAcceptTip.setVisibility(View.INVISIBLE);
        resultCountdownLayout.setVisibility(View.INVISIBLE);
        if (isRecharge()) {
            title.setText(R.string.wallet_recharge);
            if (result == WALLET_RESULT_ACCEPT) {
                resultTitle.setText(R.string.wallet_recharge_accept);
                resultIcon.setImageResource(R.mipmap.wallet_result_success);
                resultContent.setText(Utils.getApp().getString(R.string.wallet_rmb_yuan, "" + currencyMoney));
                resultAcceptTip.setVisibility(View.VISIBLE);
                resultBtn.setText(R.string.wallet_recharge_btn_chaxun);
                // Only the first render starts the countdown; re-renders after a query pass false,
                // and onClick has already cancelled the timer by then.
                if (firstInit) {
                    resultCountdownLayout.setVisibility(View.VISIBLE);
                    startCountDown();
                }
            } else if (result == WALLET_RESULT_SUCCESS) {
                resultTitle.setText(R.string.wallet_recharge_success);
                resultIcon.setImageResource(R.mipmap.wallet_result_success);
                resultContent.setText(
                    Utils.getApp().getString(R.string.wallet_open_money) + Utils.getApp()
                        .getString(R.string.wallet_rmb_yuan, "" + currencyMoney));
                resultBtn.setVisibility(View.GONE);
            } else {
                resultTitle.setText(R.string.wallet_recharge_failed);
                resultIcon.setImageResource(R.mipmap.wallet_result_failure);
                resultContent.setText(failMsg);
                resultBtn.setText(
                    isRecharge() ? R.string.wallet_recharge_failed_btn : R.string.wallet_withdraw_failed_btn);
            }
        } else {
            title.setText(R.string.wallet_withdraw);
            // For a withdrawal the headline is the amount: the wallet_rmb string followed by
            // currencyMoney.
            resultTitle.setText(getResources().getString(R.string.wallet_rmb) + currencyMoney);
            if (result == WALLET_RESULT_SUCCESS) {
                resultIcon.setImageResource(R.mipmap.wallet_result_success);
                resultContent.setText(R.string.wallet_withdraw_accept);
                resultBtn.setText(R.string.wallet_result_success_btn);
            } else {
                resultIcon.setImageResource(R.mipmap.wallet_result_failure);
                resultContent.setText(R.string.wallet_withdraw_failed);
                resultBtn.setText(R.string.wallet_withdraw_failed_btn);
            }
        }
    }

    private void startCountDown() {
        // Keeps a second timer from starting while one already exists.
        if (countDownTimer != null) return;
        // Runs for ten seconds with a tick about every second; a tick with 9400 ms left shows 9400
        // / 1000 = 9, so the text reads "9S".
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                resultCountdown.setText((int) (millisUntilFinished / 1000) + "S");
            }

            @Override public void onFinish() {
                resultCountdown.setText("0S");
                // Cleared before finish so onDestroy finds no timer left to cancel.
                countDownTimer = null;
                finish();
            }
        };
        countDownTimer.start();
    }

    private void queryRechargeStatus() {
        // Both callbacks dismiss this dialog, whether the request succeeds or fails.
        LoadingDiaLogUtils.showLoadingDialog(WalletRWResultAct.this);
        WalletModule.getInstance().queryRechargeStatus(corpSerno, new BaseHttpObserver<BaseResBean<DealResponse>>() {
            @Override public void onSuccess(BaseResBean<DealResponse> bean) {
                LoadingDiaLogUtils.dismisDialog();
                DealResponse dealResponse = bean.getResult();
                // With no result body nothing changes, so the page keeps its accepted state with
                // the countdown already stopped.
                if (dealResponse != null) {
                    // Status 2 maps to success, 3 to failure and 1 to still accepted; any other
                    // value leaves result unchanged, though failMsg is still replaced and the page
                    // re-rendered.
                    switch (dealResponse.getDealStatus()) {
                        case 2:
                            result = WALLET_RESULT_SUCCESS;
                            break;
                        case 3:
                            result = WALLET_RESULT_FAILED;
                            break;
                        case 1:
                            result = WALLET_RESULT_ACCEPT;
                            break;
                    }
                    failMsg = dealResponse.getDealResult();
                    setTypeData(false);
                }
            }

            @Override public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                // A failed request is shown as a failed recharge, with the request's message as
                // the content text.
                result = WALLET_RESULT_FAILED;
                failMsg = msg;
                setTypeData(false);
            }
        });
    }

    @OnClick({
        R2.id.back, R2.id.result_btn
    }) protected void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.result_btn) {
            if (isRecharge() && result == WALLET_RESULT_ACCEPT) {
                // The countdown is stopped first so it cannot close the page while the query is
                // still running.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                queryRechargeStatus();
            } else if (result != WALLET_RESULT_SUCCESS) {
                // Any result other than success reopens the entry screen with the same type and
                // amount and then closes this one; this includes a failure reported by a query.
                WalletRechargeWithdrawAct.start(this, type, money);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending onFinish from calling finish or updating views after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
