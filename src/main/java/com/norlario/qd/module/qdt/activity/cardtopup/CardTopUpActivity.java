/*
 * Collects a top-up amount for a card or watch and hands an order in fen to PayActivity. initView
 * reads the intent extras and works out the remaining allowance (max minus the current balance).
 * It then disables the preset buttons that exceed that allowance and preselects 50. The field sum
 * carries the chosen yuan amount between the handlers: changeTextByIndex sets it for presets, and
 * toPay overwrites it from the custom-amount field. toPay checks the card, the Bluetooth state and
 * the amount before starting PayActivity.
 */
package com.norlario.qd.module.qdt.activity.cardtopup;

import android.content.Context;
import android.content.Intent;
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
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.bean.OrderInfo;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.constant.CommonConstant;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 充值
 */


public class CardTopUpActivity extends BaseHeaderActivity {
    @BindView(R2.id.aidu_pay_sum)
    protected TextView cardIdtv;

    @BindView(R2.id.max_top_up_amount)
    protected TextView maxAmount;

    @BindView(R2.id.pay_sum_tv)
    protected TextView amountTv;

    @BindView(R2.id.sum_50)
    protected CheckedTextView sumTv1;

    @BindView(R2.id.sum_100)
    protected CheckedTextView sumTv2;

    @BindView(R2.id.sum_200)
    protected CheckedTextView sumTv3;

    @BindView(R2.id.sum_500)
    protected CheckedTextView sumTv4;

    @BindView(R2.id.edt_recharge_num)
    protected EditText edtRechargeNum;

    @BindView(R2.id.tv_top_up_name)
    protected TextView tvTopUpName;

    protected UserInformation userInfo;
    /**
     * Chosen amount in yuan as a string; null or empty means nothing is selected.
     */
    private String sum;

    /**
     * Current card balance in yuan, converted from the fen extra.
     */
    protected double amount;
    protected String cardId;
    protected String orderType;
    protected String orderSource;
    protected String accountType;

    protected int nonalColor, selectColor;

    protected int nonalColorbg, selectColorbg;
    /**
     * Preset buttons in the order 50, 100, 200, 500; each list index matches the index used by
     * changeTextByIndex and setBtnClickFalse.
     */
    protected ArrayList<CheckedTextView> textViews = new ArrayList<>();

    protected Handler requestHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a String, or this cast throws.
            ToastUtils.showToast(CardTopUpActivity.this, (String) msg.obj);

        }
    };
    private BleBusiness bleBusiness;
    /**
     * Top-up ceiling in yuan; it stays 0 when no balance extra is given.
     */
    private int max;
    private String showCard;
    private boolean isA51;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_top_up_pay;
    }

    @Override
    public void initView() {
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        setTitle(R.string.str_pay_sum);
        cardId = getIntent().getStringExtra("cardId"); //卡号
        showCard = getIntent().getStringExtra("showCard");
        String amountExtra = getIntent().getStringExtra("amount");//卡余额（分）
        orderType = getIntent().getStringExtra("orderType");
        orderSource = getIntent().getStringExtra("orderSource");


        accountType = getIntent().getStringExtra("accountType");
        isA51 = getIntent().getBooleanExtra("isA51", false);

        if (!TextUtils.isEmpty(amountExtra)) {
            // The extra is in fen; "12345" gives a balance of 123.45 and shows "123.45". A
            // non-numeric value throws NumberFormatException.
            this.amount = Integer.parseInt(amountExtra) * 0.01;
            amountTv.setText(new DecimalFormat("0.00").format(Float.valueOf(amountExtra) / 100));//余额 （元）
            if (accountType != null && accountType.equals("1")) {
                max = 5000;
            } else {
                max = 1000;
            }
            // With any account type other than "1", a balance of 123.45 gives an allowance of
            // 876.55 passed to formatFloat.
            maxAmount.setText("当前可充值最大金额" + CommUtils.formatFloat(max - this.amount) + "元");

        }
        if (!TextUtils.isEmpty(cardId)) {
            // orderType must be present whenever cardId is. Type "2" shows the card number from
            // its fifth character on, with "****" appended.
            if (orderType.equals("2")) {
                tvTopUpName.setText("琴岛通卡充值");
                cardIdtv.setText(cardId.substring(4, cardId.length()) + "****");
            } else {
                cardIdtv.setText(cardId);
                tvTopUpName.setText("琴岛通智能手表充值");
            }
        }


        bleBusiness = BleBusiness.getInstance();
        userInfo = BaseBusiness.getUserInfo();
        nonalColor = getResources().getColor(R.color.text_gray);
        selectColor = getResources().getColor(R.color.white);
        nonalColorbg = getResources().getColor(R.color.all_tittle_bg);
        selectColorbg = getResources().getColor(R.color.text_bg_gray);
        textViews.add(sumTv1);
        textViews.add(sumTv2);
        textViews.add(sumTv3);
        textViews.add(sumTv4);

        // Either early return skips the default selection, the button limits and the focus
        // listener below.
        if (isA51) {
            if (TextUtils.isEmpty(cardId)) {
                return;
            }

        } else {
            if (!bleBusiness.isConnect()) {
                ToastUtils.showToast(this, R.string.str_ble_not_conntect);
                return;
            }
        }
        //最大金额减去已有金额等于可用金额
        if (max - amount >= 50) {
            //默认选中一个可点击的按钮
            changeTextByIndex(0);
        }
        //控制按钮是否可点，默认第一个按钮可点
        if (max - amount < 50) {
            // An allowance under 50 disables every preset. Each later branch disables presets from
            // the first one above the allowance; 150 left reaches setBtnClickFalse(2), so 50 and
            // 100 stay clickable. An allowance of 500 or more disables none.
            setBtnClickFalse(0);
        } else if (max - amount >= 50 && max - amount < 100) {
            setBtnClickFalse(1);

        } else if (max - amount >= 100 && max - amount < 200) {
            setBtnClickFalse(2);

        } else if (max - amount >= 200 && max - amount < 500) {
            setBtnClickFalse(3);

        }
        edtRechargeNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                // Focusing the field unchecks all presets but leaves sum unchanged. Losing focus
                // empties the field, so toPay falls back to the preset amount.
                if (arg1) {
                    //获得焦点
                    changeTextByIndex(-1);
                } else {
                    //失去焦点
                    edtRechargeNum.setText("");
                }
            }
        });


    }

    /**
     * Unchecks the buttons from index to the end and makes them unclickable; it changes neither
     * sum nor the text colours.
     */
    private void setBtnClickFalse(int index) {
        for (int i = index; i < textViews.size(); i++) {
            textViews.get(i).setChecked(false);
            textViews.get(i).setClickable(false);
        }
    }


    @OnClick(R2.id.back)
    public void back(View view) {
        finish();
    }

    @OnClick(R2.id.top_pay)
    protected void toPay() {
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.showToast(this, "卡异常");
            return;
        }

        // Bluetooth is required only when both orderType and orderSource are "1".
        if (orderType.equals("1") && orderSource.equals("1")) {
            if (!bleBusiness.isConnect()) {
                ToastUtils.showToast(this, R.string.str_ble_not_conntect);
                return;
            }
        }
        //判断editText中是否有数值
        String s;
        // A typed amount takes priority over any preset and replaces sum. It must be at least 10,
        // a multiple of 10, at most 990 and within the allowance. For example, "25" fails the
        // multiple check and "1000" fails the 990 cap. Each failure empties sum so a rejected
        // value cannot reach the order.
        if (!TextUtils.isEmpty(edtRechargeNum.getText().toString().trim())) {
            s = edtRechargeNum.getText().toString().trim();
            sum = s;
            if (Integer.parseInt(s) < 10) {
                //自定义充值只能是大于10的数值
                ToastUtils.showToast(this, "请输入10整数倍钱数");
                sum = "";
                return;
            }
            if (Integer.parseInt(s) % 10 != 0) {
                //自定义充值只能是10的整数倍
                ToastUtils.showToast(this, "请输入10整数倍钱数");
                sum = "";
                return;
            }
            if (Integer.parseInt(s) > 990) {

                ToastUtils.showToast(this, "单次充值金额不能超过990元");
                sum = "";
                return;
            }

            if (Integer.parseInt(s) > max - amount) {
                ToastUtils.showToast(this, R.string.str_not_charge);
                sum = "";
                return;
            }

        }

        if (TextUtils.isEmpty(sum)) {
            //没有选中选项则返回
            ToastUtils.showToast(this, "请选择充值金额");
            return;
        }

        // This repeats the allowance check for a preset amount, which skipped the typed-amount
        // checks above.
        if (Integer.parseInt(sum) > max - amount) {
            ToastUtils.showToast(this, R.string.str_not_charge);
            return;
        }

        //卡号脱敏显示
        if (orderType.equals("2")) {
            // Masks the card for display. A "2660…" card drops its first four characters; any
            // other card replaces its last four, so "1234567890123456" becomes "123456789012****".
            if (cardId.startsWith("2660")) {
                showCard = cardId.substring(4, cardId.length()) + "****";
            } else {
                showCard = cardId.substring(0, cardId.length() - 4) + "****";
            }
        }
        showDialog("");


        int fenMoney;
        // In test mode every order is 100 fen whatever the choice; otherwise yuan become fen, so
        // "200" gives 20000.
        if (CommonConstant.isTest) {
            fenMoney = 100;
        } else {
            //分
            fenMoney = Integer.parseInt(sum) * 100;

        }
        OrderInfo info = new OrderInfo();
        info.setAmount(fenMoney);
        info.setCardId(cardId);
        info.setOrderType(orderType);
        info.setOrderSource(orderSource);

        Intent intent = new Intent();
        intent.setClass(this, PayActivity.class);
        intent.putExtra("orderInfo", info);
        intent.putExtra("isA51", isA51);
        // Outside A51 mode this screen closes once payment starts; in A51 mode it stays on the
        // back stack.
        if (!isA51) {
            startActivity(intent);
            finish();
        } else {
            startActivity(intent);
        }

    }


    @OnClick(R2.id.sum_50)
    protected void selectTv1() {
        // Clearing focus fires the focus listener, which empties the typed amount so toPay uses
        // this preset instead.
        edtRechargeNum.clearFocus();
        //强制隐藏输入框
        imm.hideSoftInputFromWindow(edtRechargeNum.getWindowToken(), 0);
        changeTextByIndex(0);


    }

    /**
     * Set in initView; each preset handler uses it to hide the keyboard.
     */
    InputMethodManager imm;


    @OnClick(R2.id.sum_100)
    protected void selectTv2() {
        edtRechargeNum.clearFocus();
        //强制隐藏输入框
        imm.hideSoftInputFromWindow(edtRechargeNum.getWindowToken(), 0);

        changeTextByIndex(1);

    }
    @OnClick(R2.id.sum_200)
    protected void selectTv3() {

        edtRechargeNum.clearFocus();
        //强制隐藏输入框
        imm.hideSoftInputFromWindow(edtRechargeNum.getWindowToken(), 0);
        changeTextByIndex(2);

    }
    @OnClick(R2.id.sum_500)
    protected void selectTv4() {
        edtRechargeNum.clearFocus();
        //强制隐藏输入框
        imm.hideSoftInputFromWindow(edtRechargeNum.getWindowToken(), 0);

        changeTextByIndex(3);

    }

    /**
     * Highlights the button at index and unchecks the rest. Only indexes 0 to 3 set sum, so -1
     * just clears the highlight.
     */
    protected void changeTextByIndex(int index) {
        for (int i = 0; i < textViews.size(); i++) {
            if (index == i) {
                textViews.get(i).setTextColor(selectColor);
                textViews.get(i).setChecked(true);
            } else {
                textViews.get(i).setTextColor(nonalColor);
                textViews.get(i).setChecked(false);
            }
        }

        if (index == 0) {
            sum = "50";
        } else if ( index == 1) {
            sum = "100";
        } else if ( index == 2) {
            sum = "200";
        } else if ( index == 3) {
            sum = "500";
        }
    }

    public void showDialog(String msg) {
        showWaitingDialog(msg, true);
    }

    public void hideDialog() {
        hideWaitingDialog();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
