/*
 * Lets the user type a card number, asks the server for that card's balance, and shows the result.
 * onViewClicked checks the input and stores it in cardNum, then calls getCardBalance.
 * getCardBalance may rewrite the number before sending it through QDTModule. Its callback fills in
 * the balance text and calls updateUi, which hides the input panel and shows the result panel
 * labelled with the stored cardNum.
 */
package com.norlario.qd.module.qdt.activity.balancequrey;

import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.clearedittext.ClearEditText;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CardBalance2;
import com.norlario.qd.module.qdt.business.EtcBusiness;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.List;

/**
 * The ARouter path lets other modules open this screen by its string path instead of by class.
 */
@Route(path = "/qdt/QDCardBalanceActivity")
public class QueryBalanceActivity extends BaseHeaderActivity {
    //输入的卡号
    @BindView(R2.id.edt_card_num)
    ClearEditText edtCardNum;
    //卡内余额
    @BindView(R2.id.tv_card_balance)
    TextView tvCardBalance;
    @BindView(R2.id.card_tv_text)
    TextView card_tv_text;
    @BindView(R2.id.card_no)
    TextView card_no;
    //没查询时的界面
    @BindView(R2.id.card_no_ll)
    LinearLayout card_no_ll;
    //查询完成后界面
    @BindView(R2.id.balance_ll)
    LinearLayout balance_ll;
    @BindView(R2.id.tv_card_backstage_balance)
    TextView tvCardBackstageBalance;

    private EtcBusiness mEtcBusiness;

    private IntentFilter intentFilter;
    /**
     * Holds the raw text from the last click; updateUi shows this text, not the converted number
     * sent to the server.
     */
    private String cardNum;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_query_balance;
    }


    @Override
    public void initView() {
        setTitle("余额查询");
        mEtcBusiness = EtcBusiness.getInstance(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R2.id.btn_check_balance})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_check_balance) {
            cardNum = edtCardNum.getText().toString();
            // Both balance texts are cleared before validation, so a rejected input never leaves
            // an earlier card's result on screen.
            tvCardBalance.setText("");
            tvCardBackstageBalance.setText("");
            if (TextUtils.isEmpty(cardNum)) {
                ToastUtils.showToast(this, "请输入卡号");
                return;
            }
            // Only 16 or 19 characters are accepted; for example, a 15-character entry gets the
            // error toast and no request is sent.
            if (cardNum.length() != 16 && cardNum.length() != 19) {
                ToastUtils.showToast(this, "卡号输入有误");
                return;
            }
            showWaitingDialog("", true);
            // Numbers starting with "2660" lose that prefix, and the rest goes through
            // CommUtils.getCardNo; a 19-character "2660…" entry passes its last 15 characters. Any
            // other number is sent exactly as typed.
            if (cardNum.startsWith("2660")) {
                getCardBalance(CommUtils.getCardNo(cardNum.substring(4)));
            } else {
                getCardBalance(cardNum);
            }
        }
    }

    private void getCardBalance(String cardNo) {
        QDTModule.getInstance().getCardBalance(cardNo, new QDTWebCallBack<QDTBase<CardBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CardBalance2> responseData) {
                // The balance is the second entry of the first row in listArray, so at least one
                // row with two or more entries is needed; otherwise the placeholder text is shown.
                if (responseData.getResult().getListArray() != null && responseData.getResult().getListArray().size() > 0 && responseData.getResult().getListArray().get(0).size() > 1) {
                    tvCardBalance.setText(CommUtils.formatFloat2(responseData.getResult().getListArray().get(0).get(1)) + "元");
                } else {
                    tvCardBalance.setText("钱包余额：---元");
                }
                // The result panel is shown in both branches, including when only the placeholder
                // balance is available.
                updateUi();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // On failure only the server's message is shown, and the input panel stays
                // visible.
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private void updateUi() {
        card_no.setText(cardNum);
        card_tv_text.setText("卡号");
        card_no_ll.setVisibility(View.GONE);
        balance_ll.setVisibility(View.VISIBLE);
    }

}
