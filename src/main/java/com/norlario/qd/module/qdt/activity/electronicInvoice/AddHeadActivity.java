/*
 * Form for adding an invoice header. initView lets the company/person radio choice toggle the
 * tax-number field and attaches LimitInputTextWatcher to it. OnClick reads every field, checks
 * them according to the choice and calls addInvoice with the current user id. addInvoice sends the
 * values as a map to the service and, on success, returns RESULT_OK to the caller and closes.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.customview.LimitInputTextWatcher;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.HashMap;
import java.util.Map;

/*******
 * 文件说明：添加发票抬头信息
 *
 ********/
public class AddHeadActivity extends BaseHeaderActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Its checked id decides which checks run and which invoiceType is sent.
     */
    @BindView(R2.id.rg_select_detail)
    RadioGroup rgSelectDetail;
    @BindView(R2.id.et_drawer_head)
    EditText etDrawerHead;
    @BindView(R2.id.et_tax_num)
    EditText etTaxNum;
    @BindView(R2.id.et_address)
    EditText etAddress;
    @BindView(R2.id.et_bank)
    EditText etBank;
    @BindView(R2.id.et_bank_num)
    EditText etBankNum;
    @BindView(R2.id.et_fixed_phone)
    EditText etFixedPhone;
    @BindView(R2.id.et_email)
    EditText etEmail;
    @BindView(R2.id.bt_commit)
    Button btCommit;
    @BindView(R2.id.title)
    TextView title;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_add_head;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_add_head);
        // Registered before any click, so the tax field's hint and focus follow every change of
        // choice.
        rgSelectDetail.setOnCheckedChangeListener(this);
        etTaxNum.addTextChangedListener(new LimitInputTextWatcher(etTaxNum));
    }

    /**
     * 校验并提交发票抬头信息
     */
    @OnClick(R2.id.bt_commit)
    public void OnClick() {
        String drawerHead = etDrawerHead.getText().toString().trim();
        String taxNum = etTaxNum.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String bankNum = etBankNum.getText().toString().trim();
        String fixedPhone = etFixedPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // Starts as "1" and is overwritten with "0" on the person branch.
        String invoiceType = "1";
        //先校验信息
        if (rgSelectDetail.getCheckedRadioButtonId() == R.id.rb_select_company) {
            if (!drawerHead.equals("")) {
                invoiceType = "1";
            } else {
                ToastUtils.showToast(this, R.string.str_please_finish_head_info);
                return;
            }
            if (TextUtils.isEmpty(taxNum) || taxNum.length() > 20) {
                ToastUtils.showToast(this, R.string.str_please_input_right_tax_num);
                return;
            }
            if (email.isEmpty() || !CommUtils.isEmail(email)) {
                ToastUtils.showToast(this, R.string.str_please_right_email);
                return;
            }
        } else {
            if (!drawerHead.equals("")) {
                invoiceType = "0";
            } else {
                ToastUtils.showToast(this, R.string.str_please_finish_head_info);
                return;
            }
            // Email is required and checked with CommUtils.isEmail in both branches.
            if (email.isEmpty() || !CommUtils.isEmail(email)) {
                ToastUtils.showToast(this, R.string.str_please_right_email);
                return;
            }
        }
        // Address, bank, account and phone are optional and sent as trimmed, possibly empty,
        // strings; the tax field's text is sent on the person branch too.
        addInvoice(UserDBHelper.getInstance().getUserId(), drawerHead, fixedPhone, taxNum, address, bank, bankNum, invoiceType, email);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_select_company) {
            // Company makes the tax field editable by touch again after the person choice disabled
            // it.
            etTaxNum.setHint("税号（必填）");
            etTaxNum.setFocusableInTouchMode(true);
        } else if (checkedId == R.id.rb_select_person) {
            etTaxNum.setHint("税号（不填）");
            // Person stops the field taking focus, so no tax number can be typed.
            etTaxNum.setFocusable(false);
        }
    }

    /**
     * 添加发票抬头
     */
    private void addInvoice(String userId, String invoiceTitle, String phoneNo, String taxNo, String invoiceAddress, String bankName, String bankAcc, String invoiceType, String emailAddress) {
        // The keys are the parameter names the addInvoice service receives.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("invoiceTitle", invoiceTitle);
        map.put("taxNo", taxNo);
        map.put("invoiceAddress", invoiceAddress);
        map.put("bankName", bankName);
        map.put("bankAcc", bankAcc);
        map.put("phoneNo", phoneNo);
        map.put("emailAddress", emailAddress);
        map.put("invoiceType", invoiceType);

        // Shown before the request and left to the callbacks' handling.
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().addInvoice(new QDTWebCallBack<QDTBase<String>>() {
            @Override
            public void onSuccess(QDTBase<String> stringQDTBase) {
                Intent intent = new Intent();
                // An empty Intent with RESULT_OK tells a caller that started this screen for a
                // result that a header was added.
                AddHeadActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure the form keeps its input, so the user can resubmit.
                ToastUtils.showShort(errorMessage);
            }
        }, map);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the service is called directly from this activity.
        return null;
    }

}
