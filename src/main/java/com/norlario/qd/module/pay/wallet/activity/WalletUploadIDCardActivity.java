/*
 * Collects the user's occupation and, once it is non-empty, hands it to
 * WalletAddBankCardActivity.start; the back button just closes the screen. Views are looked up in
 * initView and listeners attached in initListener, so onClick relies on etOccupation being set by
 * then.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.pay.R;

/**
 * First step of opening the wallet: the user gives the occupation, then goes on to the card
 * form. No ID image is taken here, so the image serial number stays empty.
 */
@Route(path = "/module_pay/WalletUploadIDCardActivity")
public class WalletUploadIDCardActivity extends BaseActivity implements View.OnClickListener {

    TextView title;
    EditText etOccupation;

    @Override
    protected int initLayout() {
        return R.layout.wallet_activity_upload_idcard;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all logic stays in this activity.
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title = (TextView) findViewById(R.id.title);
        etOccupation = (EditText) findViewById(R.id.et_occupation);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(R.string.wallet_open);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on the same id that comes too soon after the previous one is dropped by
        // ButtonUtils before any action runs.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.btn_next) {
            // Trimming means input of only spaces counts as empty, shows the toast and keeps the
            // user on this screen.
            String occupation = etOccupation.getText().toString().trim();
            if (TextUtils.isEmpty(occupation)) {
                ToastUtils.showShort("请填写职业");
                return;
            }
            // This screen is not finished here, so going back from the next step returns to it
            // with the occupation still filled in.
            WalletAddBankCardActivity.start(this, occupation, "", true);
        }
    }
}
