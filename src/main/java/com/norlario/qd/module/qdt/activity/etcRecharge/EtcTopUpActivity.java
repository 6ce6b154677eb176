/*
 * Recharge screen for one card. It reads the card id and the current balance in cents from the
 * intent, and shows the balance and the room left under a cap of 5000. The user picks one of four
 * preset amounts or types an amount. A typed amount takes priority and must pass range checks.
 * CreatOrderTask then creates the order and hands it to PayActivity.
 */
package com.norlario.qd.module.qdt.activity.etcRecharge;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.cardtopup.PayActivity;
import com.norlario.qd.module.qdt.bean.OrderInfo;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * ETC充值界面
 */
public class EtcTopUpActivity extends BaseHeaderActivity {

    protected String cardId;
    protected String orderType;
    protected String orderSource;

    @BindView(R.id.amount_tv)
    protected TextView amountTv;
    @BindView(R.id.card_id_tv)
    protected TextView cardIdtv;
    @BindView(R.id.edt_etc_recharge_num)
    protected EditText edtEtcRechargeNum;
    @BindView(R.id.max_amount_tv)
    protected TextView maxAmount;
    @BindView(R.id.sum_tv1)
    protected CheckedTextView sumTv1;
    @BindView(R.id.sum_tv2)
    protected CheckedTextView sumTv2;
    @BindView(R.id.sum_tv3)
    protected CheckedTextView sumTv3;
    @BindView(R.id.sum_tv4)
    protected CheckedTextView sumTv4;

    protected String accountType;
    protected UserInformation userInfo;
    /**
     * The balance in yuan, from the cents extra: "12345" gives 123.45.
     */
    protected double amount;

    protected int nonalColor;
    protected int selectColor;
    protected int nonalColorbg;
    protected int selectColorbg;

    protected ArrayList<CheckedTextView> textViews = new ArrayList<>();
    /**
     * msg.obj must be a String, because it is cast before the toast is shown.
     */
    protected Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.showToast(EtcTopUpActivity.this, (String) msg.obj);
        }
    };
    /**
     * The chosen amount in yuan as text; null or "" means nothing is chosen.
     */
    private String sum;
    private String showCard;

    InputMethodManager imm;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_etc_top_up;
    }

    @Override
    public void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        setTitle(R.string.str_pay_sum);
        cardId = getIntent().getStringExtra("cardId");

        String amount = getIntent().getStringExtra("amount");
        orderType = getIntent().getStringExtra("orderType");
        orderSource = getIntent().getStringExtra("orderSource");
        accountType = getIntent().getStringExtra("accountType");
        if (!TextUtils.isEmpty(amount)) {
            // Integer.parseInt throws on a non-integer string. With "150000", amount becomes
            // 1500.0 and the label shows 5000 − 1500 = 3500.
            this.amount = Integer.parseInt(amount) * 0.01;
            amountTv.setText(new DecimalFormat("0.00").format(Float.valueOf(amount) / 100));
            maxAmount.setText("当前可充值最大金额" + CommUtils.formatFloat(5000 - this.amount) + "元");
        }
        if (!TextUtils.isEmpty(cardId)) {
            // Drops the first four characters and adds a mask: "ABCD1234" shows as "1234****". An
            // id shorter than four characters throws.
            cardIdtv.setText(cardId.substring(4, cardId.length()) + "****");
        }

        userInfo = BaseBusiness.getUserInfo();
        nonalColor = getResources().getColor(R.color.text_gray);
        selectColor = getResources().getColor(R.color.white);
        nonalColorbg = getResources().getColor(R.color.all_tittle_bg);
        selectColorbg = getResources().getColor(R.color.text_bg_gray);

        textViews.add(sumTv1);
        textViews.add(sumTv2);
        textViews.add(sumTv3);
        textViews.add(sumTv4);

        //剩余可充额度足够时默认选中50
        if (5000 - this.amount >= 50) {
            changeTextByIndex(0);
        }
        //与可以充值的最大金额相减，若不足以支持显示档位，则该档位按钮灰色不可点击
        if (5000 - this.amount < 50) {
            setBtnClickFalse(0);
        } else if (5000 - this.amount >= 50 && 5000 - this.amount < 100) {
            setBtnClickFalse(1);
        } else if (5000 - this.amount >= 100 && 5000 - this.amount < 200) {
            setBtnClickFalse(2);
        } else if (5000 - this.amount >= 200 && 5000 - this.amount < 500) {
            setBtnClickFalse(3);
        }

        //edittext获得焦点后，清空所有选项，若失去焦点，则清空EditText
        edtEtcRechargeNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    changeTextByIndex(-1);
                } else {
                    edtEtcRechargeNum.setText("");
                }
            }
        });
    }

    /**
     * Unchecks each button from index to the end and blocks clicks on it; text colors are left
     * unchanged.
     */
    private void setBtnClickFalse(int index) {
        for (int i = index; i < textViews.size(); i++) {
            textViews.get(i).setChecked(false);
            textViews.get(i).setClickable(false);
        }
    }

    /**
     * 充值
     */
    @OnClick(R.id.to_pay)
    protected void toPay() {
        //校验卡号
        if (TextUtils.isEmpty(this.cardId)) {
            ToastUtils.showToast(this, "卡异常");
            return;
        }
        //判断从EditText是否获得输入金额，若有，则进一步校验合理性
        if (!TextUtils.isEmpty(edtEtcRechargeNum.getText().toString().trim())) {
            sum = edtEtcRechargeNum.getText().toString().trim();
            //以100整数倍充值，不能为零，单次不超过900，且不能大于5000-amount
            if (Integer.parseInt(sum) == 0) {
                ToastUtils.showToast(this, "金额不能为0");
                sum = "";
                return;
            } else if (Integer.parseInt(sum) < 100 || Integer.parseInt(sum) % 100 != 0) {
                ToastUtils.showToast(this, "请输入100整数倍钱数");
                sum = "";
                return;
            } else if (Integer.parseInt(sum) > 900) {
                ToastUtils.showToast(this, "单次充值金额不能超过900元");
                sum = "";
                return;
            } else if (Integer.parseInt(sum) > 5000 - amount) {
                ToastUtils.showToast(this, R.string.str_not_charge);
                sum = "";
                return;
            }
        }
        if (TextUtils.isEmpty(sum)) {
            ToastUtils.showToast(this, "请选择充值金额");
            return;
        }
        // orderType must be non-null, because equals is called on it. Type "2" masks the shown
        // card, and other types show the full id.
        if (orderType.equals("2")) {
            // An id not starting with "2660" keeps all but its last four characters: "ABCD1234"
            // becomes "ABCD****". Otherwise the first four are dropped and "****" is added.
            if (!cardId.startsWith("2660")) {
                showCard = cardId.substring(0, cardId.length() - 4) + "****";
            } else {
                showCard = cardId.substring(4, cardId.length()) + "****";
            }
        } else {
            showCard = cardId;
        }

        showDialog("");

        //用户选择了充值档位或edittext中输入了有效内容

        new CreatOrderTask().execute(CommUtils.divide(String.valueOf(Float.parseFloat(sum) * 100), "1", 0), cardId, orderType, showCard, orderSource, accountType);
    }


    @OnClick(R.id.sum_tv1)
    protected void selectTv1() {
        // Clearing focus first fires the focus listener, which empties the text box. Without this,
        // toPay would take the typed amount over the preset.
        edtEtcRechargeNum.clearFocus();
        imm.hideSoftInputFromWindow(edtEtcRechargeNum.getWindowToken(), 0);
        changeTextByIndex(0);
    }

    @OnClick(R.id.sum_tv2)
    protected void selectTv2() {
        edtEtcRechargeNum.clearFocus();
        imm.hideSoftInputFromWindow(edtEtcRechargeNum.getWindowToken(), 0);
        changeTextByIndex(1);
    }

    @OnClick(R.id.sum_tv3)
    protected void selectTv3() {
        edtEtcRechargeNum.clearFocus();
        imm.hideSoftInputFromWindow(edtEtcRechargeNum.getWindowToken(), 0);
        changeTextByIndex(2);
    }

    @OnClick(R.id.sum_tv4)
    protected void selectTv4() {
        edtEtcRechargeNum.clearFocus();
        imm.hideSoftInputFromWindow(edtEtcRechargeNum.getWindowToken(), 0);
        changeTextByIndex(3);
    }

    /**
     * Index -1 unchecks every button and clears sum. Indexes 0–3 check one button and set sum in
     * yuan: 50, 100, 200 or 500. Any other index unchecks all but leaves sum unchanged.
     */
    protected void changeTextByIndex(int selectIndex) {
        for (int i = 0; i < textViews.size(); i++) {
            if (selectIndex == i) {
                textViews.get(i).setTextColor(selectColor);
                textViews.get(i).setChecked(true);
            } else {
                textViews.get(i).setTextColor(nonalColor);
                textViews.get(i).setChecked(false);
            }
        }
        if (selectIndex == -1) {
            sum = "";
        } else if (selectIndex == 0) {
            sum = "50.0";
        } else if (selectIndex == 1) {
            sum = "100.0";
        } else if (selectIndex == 2) {
            sum = "200.0";
        } else if (selectIndex == 3) {
            sum = "500.0";
        }
    }

    public void showDialog(String msg) {
        showWaitingDialog(msg, true);
    }

    public void hideDialog() {
        hideWaitingDialog();
    }

    private class CreatOrderTask extends AsyncTask<String, Integer, OrderInfo> {
        @Override
        protected OrderInfo doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(OrderInfo orderInfo) {
            hideDialog();
            // With no order, the dialog is hidden and the user stays on this screen.
            if (orderInfo == null)
                return;

            Intent intent = new Intent();
            intent.setClass(EtcTopUpActivity.this, PayActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            intent.putExtra("isA51", false);
            startActivity(intent);
            // finish() removes this screen, so going back from PayActivity does not return to the
            // amount form.
            finish();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
