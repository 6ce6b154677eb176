/*
 * Shows the result screen for a failed card unbind, with the amount taken from the launching
 * intent. initData reads that amount and then setTypeData formats it into the detail message, so
 * the order matters. setTypeData also turns the word 提现 in that message into a link backed by
 * withdrawSpan. Tapping the link runs a pwdCheck request. A true result opens
 * WalletRechargeWithdrawAct with the parsed amount and closes this screen. A false result opens a
 * dialog whose positive button routes to the password activity.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.user.api.UserPayModule;

public class WalletUnbindFailAct extends BaseActivity {
    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.detail_money_tip)
    TextView detailMoney;

    /**
     * Raw string from the "RECORD_MONEY" extra, kept as given. It is null if the extra was absent.
     * It is formatted into the message as text and parsed only when the withdraw link succeeds.
     */
    private String money;

    /**
     * Does nothing for a null context. The extra key written here must match the key initData
     * reads.
     */
    public static void start(Context context, String money) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WalletUnbindFailAct.class);
        intent.putExtra("RECORD_MONEY", money);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the withdraw link calls UserPayModule directly.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.wallet_activity_unbindfail;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
    }

    @Override
    protected void initData() {
        super.initData();
        // money must be assigned before setTypeData runs, because the message is formatted from
        // it.
        if (getIntent() != null) {
            money = getIntent().getStringExtra("RECORD_MONEY");
        }
        title.setText(R.string.wallet_unbind);
        setTypeData();
    }

    /**
     * Created with the activity instance and attached by setTypeData to the matched word, so each
     * tap on the link starts a new pwdCheck request.
     */
    private ClickableSpan withdrawSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            LoadingDiaLogUtils.showLoadingDialog(WalletUnbindFailAct.this);
            UserPayModule.getInstance().pwdCheck(new BaseHttpObserver<BaseResBean<Boolean>>() {
                @Override
                public void onSuccess(BaseResBean<Boolean> bean) {
                    // The response can arrive after the screen has closed; the guard skips
                    // starting activities or dialogs on a finished activity.
                    if (isActivityFinish()) {
                        return;
                    }
                    // A null bean does nothing at all; only a non-null bean branches between
                    // opening withdrawal and the password dialog.
                    if (bean != null) {
                        if (bean.getResult()) {
                            float moneyNum = CommonUtils.stringToPositiveFloat(money);
                            // Passes the fixed value 1 with the parsed amount, then finishes so
                            // this screen does not stay behind the withdrawal screen.
                            WalletRechargeWithdrawAct.start(WalletUnbindFailAct.this, 1, moneyNum);
                            finish();
                        } else {
                            showPWDDialog();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(0xFF4F7DFF);
        }
    };

    private void setTypeData() {
        detailMoney.setText(Utils.getApp().getString(R.string.wallet_unbind_fail_detail_1, money));
        // The formatted text is read back as a plain string so the word's position can be searched
        // in the final, localised message.
        String mStr = detailMoney.getText().toString();
        // Example: for a message "余额可提现" the index is 3, so the span covers 3 to 5, exactly the
        // two characters. If the word is absent, the text stays plain and nothing is clickable.
        int pIndex = mStr.indexOf("提现");
        if (pIndex >= 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(mStr);
            ssb.setSpan(withdrawSpan, pIndex, pIndex + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            detailMoney.setMovementMethod(LinkMovementMethod.getInstance());
            detailMoney.setText(ssb);
        }
    }


    /**
     * Only the back view is wired to this method by the binding class, through a debouncing
     * listener.
     */
    @OnClick({R2.id.back})
    protected void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
    private void showPWDDialog() {
        if (isActivityFinish()) {
            return;
        }
        // The dialog can be dismissed by the back key or by touching outside it.
        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(R.string.wallet_pwd_title);
        builder.setMessage(R.string.wallet_pwd_tip);
        builder.setPositiveButton(Utils.getApp().getString(R.string.wallet_pwd_set), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by path to the user module's password screen and closes this one.
                ARouterUtils.navigation("/module_user/UserPwdShiRenActivity");
                finish();
            }
        });
        builder.setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        builder.show();
    }

}
