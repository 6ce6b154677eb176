/*
 * Screen for moving money between the wallet and a bank card: it recharges the wallet from a card
 * when walletType is WALLET_TYPE_RECHARGE and withdraws to a card when it is WALLET_TYPE_WITHDRAW.
 * start puts the type and balance into the Intent, initData reads them back, and setTypeData picks
 * the labels. Each onResume reloads the card list and selects the first card. Every text change or
 * card choice runs changeBtnStatus, which gates the action button. Pressing the button opens a
 * password dialog. The entered password triggers the recharge or withdraw request using
 * curCardBean and currencyMoneyStr, which showPWDDialog set just before. Success opens
 * WalletRWResultAct and closes this screen, and failure can reopen the password dialog.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.CardBean;
import com.norlario.qd.module.pay.bean.CardResponse;
import com.norlario.qd.module.pay.bean.DealResponse;
import com.norlario.qd.module.pay.utils.WalletPWDDialogManager;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletCardSelectDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;

import java.util.ArrayList;

/**
 * 类名称:钱包充值提现页面
 */
@Route(path = "/module_pay/WalletRechargeWithdrawAct")
public class WalletRechargeWithdrawAct extends BaseActivity {

    /**
     * A null context returns without starting anything. type should be one of the two WALLET_TYPE
     * constants, and money is the wallet balance, which is shown on the withdraw form and used as
     * the withdrawal cap.
     */
    public static void start(Context context, int type, float money) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WalletRechargeWithdrawAct.class);
        intent.putExtra("walletType", type);
        intent.putExtra("walletMoney", money);
        context.startActivity(intent);
    }

    public static final int WALLET_TYPE_RECHARGE = 0;//充值
    public static final int WALLET_TYPE_WITHDRAW = 1;//提现
    private int type = WALLET_TYPE_RECHARGE;//是否是充值页面，0-充值，1-提现
    /**
     * changeBtnStatus compares the typed amount against this value, and setTypeData shows it in
     * withdraw_remain.
     */
    private float money = 0;//账户金额，用于提现

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn1)
    RelativeLayout right_btn1;
    @BindView(R.id.right_btn1_img)
    ImageView right_btn1_img;
    @BindView(R.id.card_bg)
    RelativeLayout card_bg;
    @BindView(R.id.card_title)
    TextView card_title;
    @BindView(R.id.card_icon)
    ImageView card_icon;
    @BindView(R.id.card_name)
    TextView card_name;
    @BindView(R.id.card_limit)
    TextView card_limit;
    @BindView(R.id.card_arrow)
    ImageView card_arrow;
    @BindView(R.id.edit_bg)
    LinearLayout edit_bg;
    @BindView(R.id.money_title)
    TextView money_title;
    @BindView(R.id.money_edit)
    EditText money_edit;
    @BindView(R.id.withdraw_layout)
    FrameLayout withdraw_layout;
    @BindView(R.id.withdraw_remain)
    TextView withdraw_remain;
    @BindView(R.id.withdraw_all)
    TextView withdraw_all;
    @BindView(R.id.go_btn)
    Button go_btn;

    private ArrayList<CardBean> cardList;//卡列表
    /**
     * Stays null until the card list loads with at least one card, and changeBtnStatus keeps
     * go_btn disabled while it is null.
     */
    private CardBean curCardBean = null;//当前选中的卡
    private float currencyMoney = 0;//该次转账金额
    /**
     * Built by StringUtil.getPriceYuan from the typed text. This string, not the float above, is
     * what the recharge and withdraw requests and the result page receive.
     */
    private String currencyMoneyStr;//该次转账金额

    @Override
    protected int initLayout() {
        return R.layout.pay_wallet_rw_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; network calls go straight through WalletModule.
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        // Until the card list arrives, the row shows a tip instead of a card and stays disabled,
        // so the selector cannot open before any list exists. queryCardList enables it on success.
        card_icon.setVisibility(View.GONE);
        card_name.setText(R.string.wallet_card_tip);
        card_limit.setVisibility(View.GONE);
        card_bg.setEnabled(false);
        //金额输入监听
        money_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the programmatic setText done by the
                // withdraw_all click.
                changeBtnStatus();
            }
        });
        // Disabled at start because no card is chosen yet.
        go_btn.setEnabled(false);
    }

    private void changeBtnStatus() {
        // The views are null after unbinding, so a late callback such as a card choice must not
        // touch them.
        if (go_btn == null || money_edit == null) {
            return;
        }
        // A card and text that CommonUtils.isMoney accepts are both needed. For recharge nothing
        // more is checked here, and showPWDDialog later rejects non-positive amounts.
        if (curCardBean == null || !CommonUtils.isMoney(money_edit.getText().toString())) {
            go_btn.setEnabled(false);
        } else {
            if (isRecharge()) {
                //充值，卡有数据，就可以进行充值操作
                go_btn.setEnabled(true);
            } else {
                float currentMoney = CommonUtils.stringToPositiveFloat(money_edit.getText().toString());
                // Example with a balance of 100: an input of "100" enables the button, "100.01"
                // disables it, and "0" disables it because of the lower bound.
                if (currentMoney <= money && currentMoney > 0) {
                    //提现，当输入的金额不超过钱包余额时，可以提现
                    go_btn.setEnabled(true);
                } else {
                    go_btn.setEnabled(false);
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            // Missing extras fall back to recharge and a balance of 0. With a balance of 0,
            // changeBtnStatus can never enable a withdrawal.
            type = getIntent().getIntExtra("walletType", WALLET_TYPE_RECHARGE);
            money = getIntent().getFloatExtra("walletMoney", 0);
        }
        // Must run after type is read, because every label choice depends on isRecharge.
        setTypeData();
    }

    private void setTypeData() {
        title.setText(isRecharge() ? R.string.wallet_recharge : R.string.wallet_withdraw);
        card_title.setText(isRecharge() ? R.string.wallet_recharge_card : R.string.wallet_withdraw_card);
        money_title.setText(isRecharge() ? R.string.wallet_recharge_money : R.string.wallet_withdraw_money);
        CommonUtils.setHintTextSize(money_edit, isRecharge() ? Utils.getApp().getString(R.string.wallet_recharge_hint) : Utils.getApp().getString(R.string.wallet_withdraw_hint), 14);
        go_btn.setText(isRecharge() ? R.string.wallet_recharge : R.string.wallet_withdraw);
        if (isRecharge()) {
            withdraw_layout.setVisibility(View.GONE);
        } else {
            withdraw_layout.setVisibility(View.VISIBLE);
            withdraw_all.setVisibility(View.VISIBLE);
            // The balance is turned into text by float concatenation, so 12.5 shows as "12.5" and
            // 100 shows as "100.0".
            withdraw_remain.setText(Utils.getApp().getResources().getString(R.string.wallet_withdraw_remain, "" + money));
            card_limit.setVisibility(View.GONE);
        }
    }

    private boolean isRecharge() {
        return type == WALLET_TYPE_RECHARGE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets a card added on the add-card page appear on return. Each
        // successful load with cards reselects the first card, which replaces any earlier choice.
        queryCardList();
    }

    private void queryCardList() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().queryCardList(new BaseHttpObserver<BaseResBean<CardResponse>>() {
            @Override
            public void onSuccess(BaseResBean<CardResponse> response) {
                // Once the activity is finishing, the response is ignored, since its views may
                // already be unbound.
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // This assumes getResult() is non-null on success.
                cardList = response.getResult().getRecordDetail();
                // An empty or null list leaves curCardBean unchanged (null on the first load), so
                // the button stays disabled. The row is still enabled so the user can open the
                // selector and add a card.
                if (cardList != null && !cardList.isEmpty()) {
                    //默认选中排序第一的卡
                    chooseCard(cardList.get(0));
                }
                changeBtnStatus();
                card_bg.setEnabled(true);
            }

            @Override
            public void onFailure(int err, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(msg);
                // A failed load disables the card row, so no selector opens on stale or absent
                // data. The next onResume retries the load.
                card_bg.setEnabled(false);
            }
        });
    }

    private void chooseCard(CardBean cardBean) {
        if (cardBean == null) {
            return;
        }
        curCardBean = cardBean;
        if (card_name != null) {
            // The displayed name is the bank name followed by CommonUtils.getBankCard4NO applied
            // to the card's bind medium.
            card_name.setText(curCardBean.getCardBankName() + CommonUtils.getBankCard4NO(curCardBean.getBindMedium()));
        }
        if (card_limit != null) {
            card_limit.setVisibility(View.GONE);
        }
        if (card_icon != null) {
            card_icon.setVisibility(View.VISIBLE);
            ImageLoader.loadImg(this, cardBean.getLogo(), 0, card_icon);
        }
    }

    @OnClick({R.id.back, R.id.withdraw_all, R.id.card_bg, R.id.go_btn})
    protected void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.withdraw_all) {
            // A non-positive balance leaves the input untouched. Otherwise the balance text is
            // written in, which fires the watcher and re-evaluates the button. The cursor is then
            // moved to the end.
            if (money <= 0) {
                return;
            }
            money_edit.setText("" + money);
            money_edit.requestFocus();
            money_edit.setSelection(money_edit.getText().length());
        } else if (id == R.id.card_bg) {
            selectCard();
        } else if (id == R.id.go_btn) {
            showPWDDialog();
        }
    }

    private void selectCard() {
        if(isActivityFinish()){
            return;
        }
        // The dialog receives the page type, the loaded list and the current selection, and
        // reports back through the listener.
        new WalletCardSelectDialog(this, type, cardList, curCardBean, new WalletCardSelectDialog.ChooseCardListener() {
            @Override
            public void onChooseCard(CardBean cardBean) {
                if (cardBean == null) {
                    return;
                }
                chooseCard(cardBean);
                // Re-evaluated because choosing a card can be the last missing condition for
                // enabling the button.
                changeBtnStatus();
            }

            @Override
            public void onNewCarClick() {
                // The add-card page opens on top, and the onResume reload picks up the new card
                // when the user returns.
                WalletAddBankCardActivity.start(WalletRechargeWithdrawAct.this, "", "", false);
            }
        }).show();
    }

    //展示输入支付密码的对话框
    private void showPWDDialog() {
        if(isActivityFinish()){
            return;
        }
        // Invalid text is ignored silently, as the button should already be disabled in that case.
        if (!CommonUtils.isMoney(money_edit.getText().toString())) {
            return;
        }
        // Both amount fields are rebuilt from the current input on every call, so a retry after a
        // failed password reads whatever is typed now.
        currencyMoney = 0;
        //币种单位转换,元+分
        currencyMoney = CommonUtils.stringToPositiveFloat(money_edit.getText().toString());
        currencyMoneyStr = StringUtil.getPriceYuan(money_edit.getText().toString());
        // Blocks zero and negative amounts, which changeBtnStatus does not check for recharge.
        if (currencyMoney <= 0) {
            return;
        }
        final PwdDialog pwdDialog = new PwdDialog(this);
        pwdDialog.setData(isRecharge() ? Utils.getApp().getString(R.string.wallet_recharge_mima) : Utils.getApp().getString(R.string.wallet_withdraw_mima),
                isRecharge() ? Utils.getApp().getString(R.string.wallet_recharge_msg) : Utils.getApp().getString(R.string.wallet_withdraw_msg),
                currencyMoney, currencyMoneyStr);
        pwdDialog.setOnPwdInPutCompleteListener(new PwdDialog.OnPwdInPutCompleteListener() {
            @Override
            public void onPwdInputFinish(String pwd) {
                // The dialog is closed before the request. The check is skipped if the user has
                // already left the screen.
                pwdDialog.dismiss();
                if (!isActivityFinish()) {
                    checkPWD(pwd);
                }
            }
        });
        pwdDialog.show();
    }

    /**
     * 核对支付密码
     */
    private void checkPWD(String pwd) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        if (isRecharge()) {
            //充值的核对密码
            WalletModule.getInstance().recharge(curCardBean, currencyMoneyStr, pwd, new BaseHttpObserver<BaseResBean<DealResponse>>() {
                @Override
                public void onSuccess(BaseResBean<DealResponse> response) {
                    startResultAct(2, response.getResult().getCorpSerno());
                }

                @Override
                public void onFailure(int err, String msg) {
                    // The manager may return null, in which case nothing is shown. Its button
                    // handler reopens the password dialog for another try.
                    WalletCommonDialog.Builder failedDialog = WalletPWDDialogManager.getPWDFailedDialog(WalletRechargeWithdrawAct.this, err, msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPWDDialog();
                        }
                    });
                    if (failedDialog != null) {
                        failedDialog.show();
                    }
                }
            });
        } else {
            //提现的核对密码
            WalletModule.getInstance().withdraw(curCardBean, currencyMoneyStr, pwd, new BaseHttpObserver<BaseResBean<Object>>() {
                @Override
                public void onSuccess(BaseResBean<Object> response) {
                    startResultAct(0, "");
                }

                @Override
                public void onFailure(int err, String msg) {
                    WalletCommonDialog.Builder failedDialog = WalletPWDDialogManager.getPWDFailedDialog(WalletRechargeWithdrawAct.this, err, msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPWDDialog();
                        }
                    });
                    if (failedDialog != null) {
                        failedDialog.show();
                    }
                }
            });
        }
    }

    //开启充值提现结果页面
    private void startResultAct(int source, String recNo) {
        if (isActivityFinish()) {
            return;
        }
        // The balance passed on is the one this screen was started with, not updated by this
        // transaction. finish follows so that Back does not return to the completed form.
        WalletRWResultAct.start(this, type, source, money, currencyMoneyStr, recNo);
        finish();
    }
}
