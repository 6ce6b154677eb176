/*
 * Collects an ETC card number and an ID or company document number, checks them, and hands them to
 * the BindCard task. Two check boxes work as a mutually exclusive mode switch: ID mode limits the
 * number field to digits and x or X, up to 18 characters, while company mode makes it plain text.
 * On submit the card number must be 16 characters, and in ID mode the document number must also
 * pass IDCard.IDCardValidate. A true task result returns RESULT_OK and closes the screen.
 */
package com.norlario.qd.module.qdt.activity.etcRecharge;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.clearedittext.ClearEditText;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.utils.IDCard;

/**
 * ETC绑卡界面
 */
public class AddEtcCardActivity extends BaseHeaderActivity {
    @BindView(R2.id.edt_etc_card_num)
    ClearEditText edtEtcCardNum;
    @BindView(R2.id.edt_id_num)
    ClearEditText edtIdNum;
    @BindView(R2.id.check_add_etc_id)
    CheckBox checkAddEtcId;
    @BindView(R2.id.check_add_etc_company)
    CheckBox checkAddEtcCompany;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_add_etc_card);
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_add_etc_card;
    }

    /**
     * One handler serves all three views and branches on the clicked id. Each box click sets its
     * box's state explicitly, so clicking an already-checked box leaves it checked instead of
     * toggling it off.
     */
    @OnClick({R2.id.check_add_etc_id, R2.id.check_add_etc_company, R2.id.btn_add_etc_card})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.check_add_etc_id) {
            checkAddEtcId.setChecked(true);
            checkAddEtcCompany.setChecked(false);
            // Only digits and x or X can be typed; the length filter on the next line caps the
            // entry at 18 characters.
            edtIdNum.setKeyListener(DigitsKeyListener.getInstance("1234567890xX"));
            edtIdNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        } else if (view.getId() == R.id.check_add_etc_company) {
            checkAddEtcId.setChecked(false);
            checkAddEtcCompany.setChecked(true);
            edtIdNum.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (view.getId() == R.id.btn_add_etc_card) {
            String cardNum = edtEtcCardNum.getText().toString().trim();
            // Upper-casing turns a trailing x into X before it is validated and sent.
            String idNum = edtIdNum.getText().toString().trim().toUpperCase();
            if (TextUtils.isEmpty(cardNum)) {
                ToastUtils.showToast(this, "请输入卡号");
                return;
            }
            if (TextUtils.isEmpty(idNum)) {
                ToastUtils.showToast(this, "请输入证件号码");
                return;
            }
            // Runs after the empty checks, so a non-empty but wrong-length entry, such as 15
            // characters, gets its own message.
            if(cardNum.length() != 16){
                ToastUtils.showToast(this,"请输入16位卡号");
                return;
            }
            if (checkAddEtcId.isChecked()) {
                // IDCardValidate returns the literal "YES" on success and a message otherwise; a
                // second call fetches that message for the toast. Company mode skips this check.
                if (!IDCard.IDCardValidate(idNum).equals("YES")) {
                    ToastUtils.showToast(this, IDCard.IDCardValidate(idNum));
                    return;
                }
            }
            showWaitingDialog();
            // doInBackground receives the arguments in this order: card number, document number,
            // and the mode code ("00" for ID, "10" for company).
            new BindCard().execute(cardNum, idNum, checkAddEtcId.isChecked() ? "00" : "10");
        }
    }

    private class BindCard extends AsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            hideWaitingDialog();
            // A null result ends here with the dialog hidden and the screen still open; a false
            // result also leaves it open.
            if (result == null) {
                return;
            }
            if (result) {
                setResult(Activity.RESULT_OK,null);
                finish();
            }
        }
    }
}
