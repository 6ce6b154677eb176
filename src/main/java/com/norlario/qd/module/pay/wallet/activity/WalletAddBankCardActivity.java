/*
 * Collects a bank card number and a reserved phone number for the wallet, then submits them to
 * WalletModule as either an open-card request (with the occupation and image serial number from
 * the launching intent) or a bind-card request. Callers launch it through start, which packs the
 * three extras that initData reads back. The two text watchers share curBankNum and phoneNum, and
 * the next button is enabled only while both are non-empty. On success, either request passes the
 * response and phone to BankSmsVerifyActivity and closes this screen; on failure, the message is
 * shown and the button is re-enabled.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.NewCardResponse;

@Route(path = "/module_pay/WalletAddBankCardActivity")
public class WalletAddBankCardActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout back;
    TextView title;
    TextView mTvName;
    TextView mTvIdNumber;
    TextView mTvBankcardType;
    EditText mEtBankcardNumber;
    EditText mEtBankPhone;
    Button mBtnNext;
    /**
     * Last card number that passed isBankNum, reset to "" after any invalid edit and null before
     * the first edit, so a non-empty value always means valid.
     */
    private String curBankNum;
    /**
     * Same contract as curBankNum, but for the phone field checked by isPhone.
     */
    private String phoneNum;
    private String occupation;
    private String imageSeriaNo;
    /**
     * Chooses which request the next button sends and the type code handed to the SMS screen: 1
     * for open, 2 for bind.
     */
    private boolean isOpenCard;
    TextView mTvLookBankList;

    /**
     * Does nothing on a null context; the extra keys must match the ones initData reads.
     */
    public static void start(Context context, String occupation, String imageSeriaNo, boolean isOpenCard) {
        if (context == null) return;
        Intent intent = new Intent(context, WalletAddBankCardActivity.class);
        intent.putExtra("USER_OCCUPATION", occupation);
        intent.putExtra("IMG_SER_NO", imageSeriaNo);
        intent.putExtra("IS_OPEN_CARD", isOpenCard);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_wallet_add_bankcard;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvIdNumber = (TextView) findViewById(R.id.tv_id_number);
        mTvLookBankList = (TextView) findViewById(R.id.tv_look_bank_list);
        mTvBankcardType = (TextView) findViewById(R.id.tv_bankcard_type);
        mEtBankcardNumber = (EditText) findViewById(R.id.et_bankcard_number);
        mEtBankPhone = (EditText) findViewById(R.id.et_phone);
        mBtnNext = (Button) findViewById(R.id.btn_next);
    }

    @Override
    protected void initData() {
        super.initData();

        if (getIntent() != null) {
            occupation = getIntent().getStringExtra("USER_OCCUPATION");
            imageSeriaNo = getIntent().getStringExtra("IMG_SER_NO");
            // Defaults to false when the extra is absent, so a launch without it takes the
            // bind-card path.
            isOpenCard = getIntent().getBooleanExtra("IS_OPEN_CARD", false);
        }

        title.setText(R.string.bank_add_bankcard);
        // Shows empty text when no ID record is stored for the user.
        mTvName.setText(UserDBHelper.getInstance().getUserIdNo() == null ? "" : UserDBHelper.getInstance().getUserIdNo().getRealName());
        mTvIdNumber.setText(UserDBHelper.getInstance().getUserIdNo() != null ? UserDBHelper.getInstance().getUserIdNo().getIdNo() : "");
        // Stays disabled until both watchers have recorded valid values.
        mBtnNext.setEnabled(false);

    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        mTvLookBankList.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mEtBankcardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: with a valid phone already stored, completing a valid card number
                // enables the button. Deleting one digit so the number fails isBankNum clears
                // curBankNum and disables it again. If the phone is still empty, the button stays
                // disabled until the phone watcher sees a valid number.
                if (CommonUtils.isBankNum(editable.toString())) {
                    curBankNum = editable.toString();
                    if (!TextUtils.isEmpty(phoneNum)) {
                        mBtnNext.setEnabled(true);
                    }
                } else {
                    curBankNum = "";
                    mBtnNext.setEnabled(false);
                }
            }
        });

        mEtBankPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirror of the card watcher: a valid phone enables the button only if curBankNum
                // is already set, and any invalid edit clears phoneNum and disables it.
                if (CommonUtils.isPhone(editable.toString())) {
                    phoneNum = editable.toString();
                    if (!TextUtils.isEmpty(curBankNum)) {
                        mBtnNext.setEnabled(true);
                    }
                } else {
                    phoneNum = "";
                    mBtnNext.setEnabled(false);
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        // Taps on the same view id that come too close together are dropped before any branch
        // runs.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.tv_look_bank_list) {
            startActivity(new Intent(this, WalletSupportBankActivity.class));
        } else if (view.getId() == R.id.btn_next) {
            // Both paths send the current validated curBankNum and phoneNum.
            if (isOpenCard) {
                walletOpenCard();
            } else {
                walletBindCard();
            }
        }
    }

    /**
     * 开卡
     */
    private void walletOpenCard() {
        // 新绑银行卡
        mBtnNext.setEnabled(false);
        // The button is disabled before the request so a second tap cannot send another while it
        // runs; only the failure callback turns it back on.
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().walletOpen(curBankNum, phoneNum, imageSeriaNo, occupation, new BaseHttpObserver<BaseResBean<NewCardResponse>>() {
            @Override
            public void onSuccess(BaseResBean<NewCardResponse> resBean) {
                // The response can arrive after this activity has closed, so UI work is skipped
                // then.
                if (isActivityFinish()) {
                    return;
                }
                // walletOpenCard is only reached when isOpenCard is true, so type code 1 is passed
                // here. Finishing means going back from the SMS screen does not return to this
                // form.
                BankSmsVerifyActivity.start(WalletAddBankCardActivity.this, resBean, phoneNum, isOpenCard ? 1 : 2);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                // Hides the loading dialog, shows the server message and re-enables the button so
                // the user can retry with the same values.
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(msg);
                mBtnNext.setEnabled(true);
            }
        });

    }

    /**
     * 绑定卡
     */
    private void walletBindCard() {
        mBtnNext.setEnabled(false);
        LoadingDiaLogUtils.showLoadingDialog(this);
        // Binding sends only the card number and phone; occupation and image serial number are not
        // part of this request.
        WalletModule.getInstance().walletBind(curBankNum, phoneNum, new BaseHttpObserver<BaseResBean<NewCardResponse>>() {
            @Override
            public void onSuccess(BaseResBean<NewCardResponse> resBean) {
                if (isActivityFinish()) {
                    return;
                }
                // isOpenCard is false on this path, so type code 2 is passed to the SMS screen.
                BankSmsVerifyActivity.start(WalletAddBankCardActivity.this, resBean, phoneNum, isOpenCard ? 1 : 2);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                // Same recovery as the open-card failure: the dialog closes, the message is shown,
                // and the button comes back for a retry.
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(msg);
                mBtnNext.setEnabled(true);
            }
        });

    }

}
