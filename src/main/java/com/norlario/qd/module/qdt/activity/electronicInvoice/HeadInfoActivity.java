/*
 * Shows one saved invoice header from the "info" intent extra as an editable form, lets the user
 * switch between person and company, and then saves or deletes it. initView fills the fields and
 * sets the tax-number hint and focus from the header's type. The radio group keeps that hint and
 * focus in step when the user switches. The title-bar button validates the input and posts an
 * update, and the delete button posts a delete. Both requests go straight through QDTModule and,
 * on success, return RESULT_OK and close the screen.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2;
import com.norlario.qd.module.qdt.customview.LimitInputTextWatcher;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.HashMap;
import java.util.Map;

public class HeadInfoActivity extends BaseHeaderActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.edt_head_info_name)
    EditText edtHeadInfoName;
    @BindView(R.id.edt_head_info_tax_num)
    EditText edtHeadInfoTaxNum;
    @BindView(R.id.edt_head_info_address)
    EditText edtHeadInfoAddress;
    @BindView(R.id.edt_head_info_bank_name)
    EditText edtHeadInfoBankName;
    @BindView(R.id.edt_head_info_bank_account)
    EditText edtHeadInfoBankAccount;
    @BindView(R.id.edt_head_info_fix_tele)
    EditText edtHeadInfoFixTele;
    @BindView(R.id.edt_head_info_email)
    EditText edtHeadInfoEmail;
    @BindView(R.id.rb_select_company)
    RadioButton rbSelectCompany;
    @BindView(R.id.rb_select_person)
    RadioButton rbSelectPerson;
    @BindView(R.id.rg_select_detail)
    RadioGroup rgSelectDetail;

    /**
     * Set once in initView from the intent, and its id is reused by both the update and the delete
     * calls.
     */
    private InvoiceInfo2 headInfo;

    /**
     * No presenter is used, because the network calls are made directly through QDTModule.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_head_info;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_invoice_detail_information);
        // The extra right-hand title button acts as the save action, and its listener is attached
        // in initListener.
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText(R.string.str_change);
        initImmersionBar();
        // Requires a non-null "info" extra with a non-null invoice type, because the next line
        // dereferences both without a check.
        headInfo = (InvoiceInfo2) getIntent().getSerializableExtra("info");
        // Only the exact type "0" is treated as a person. Any other value, including an unexpected
        // one, falls through to the company layout.
        if (headInfo.getInvoiceType().equals("0")) {
            rbSelectPerson.setChecked(true);
            // Clearing focusability keeps the tax field from being edited while person is
            // selected.
            edtHeadInfoTaxNum.setFocusable(false);
            edtHeadInfoTaxNum.setHint("税号（不填）");
        } else {
            rbSelectCompany.setChecked(true);
            edtHeadInfoTaxNum.setFocusableInTouchMode(true);
            edtHeadInfoTaxNum.setHint("税号（必填）");
        }
        edtHeadInfoName.setText(headInfo.getInvoiceTitle());
        edtHeadInfoTaxNum.setText(headInfo.getTaxNo());
        edtHeadInfoAddress.setText(headInfo.getInvoiceAddress());
        edtHeadInfoBankName.setText(headInfo.getBankName());
        edtHeadInfoBankAccount.setText(headInfo.getBankAcc());
        edtHeadInfoFixTele.setText(headInfo.getPhoneNo());
        edtHeadInfoEmail.setText(headInfo.getEmailAddress());
        // The text watcher is attached after the field is filled, so the loaded tax number is set
        // without passing through it.
        EditText et = edtHeadInfoTaxNum;
        et.addTextChangedListener(new LimitInputTextWatcher(et));
    }

    @Override
    protected void initListener() {
        super.initListener();
        rgSelectDetail.setOnCheckedChangeListener(this);
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 公司名称
                String edtInvoiceName = edtHeadInfoName.getText().toString().trim();
                // 识别代码
                String edtInvoiceTaxNum = edtHeadInfoTaxNum.getText().toString().trim();
                // 公司地址
                String edtCompanyAddress = edtHeadInfoAddress.getText().toString().trim();
                // 开户银行
                String edtCompanyBankName = edtHeadInfoBankName.getText().toString().trim();
                // 开户账号
                String edtCompanyBankAccount = edtHeadInfoBankAccount.getText().toString().trim();
                // 固定电话
                String edtCompanyFixTel = edtHeadInfoFixTele.getText().toString().trim();
                // 收票邮箱
                String edtEmail = edtHeadInfoEmail.getText().toString().trim();
                // 选择单位而且未够填写完就提交
                String type;
                // The checked radio button decides the type sent to the server: "1" for company
                // and "0" for person, matching the map comment in updateInvoice.
                if (rgSelectDetail.getCheckedRadioButtonId() == R.id.rb_select_company) {
                    type = "1";
                    if (edtInvoiceName.equals("")) {
                        ToastUtils.showToast(activity, R.string.str_please_finish_head_info);
                        return;
                    } else {
                        // A company needs a tax number of 1 to 20 characters after trimming, so a
                        // 21-character entry is rejected here before any request is made.
                        if (TextUtils.isEmpty(edtInvoiceTaxNum) || edtInvoiceTaxNum.length() > 20) {
                            ToastUtils.showToast(activity, R.string.str_please_input_right_tax_num);
                            return;
                        }
                        // A company also needs a non-empty email that passes CommUtils.isEmail.
                        // Address, bank and phone stay optional.
                        if (edtEmail.isEmpty() || !CommUtils.isEmail(edtEmail)) {
                            ToastUtils.showToast(activity, R.string.str_please_right_email);
                            return;
                        }
                    }
                } else {
                    type = "0";
                    // A person only needs a title. The tax field's current text, possibly left
                    // over from an earlier company entry, is still sent as it is.
                    if (edtInvoiceName.equals("")) {
                        ToastUtils.showToast(activity, R.string.str_please_finish_head_info);
                        return;
                    }
                }
                // Arguments follow updateInvoice's parameter order, in which the phone number
                // comes before the tax number. That order differs from the order in which the
                // fields are read above.
                updateInvoice(headInfo.getId(), UserDBHelper.getInstance().getUserId(), edtInvoiceName,
                        edtCompanyFixTel, edtInvoiceTaxNum, edtCompanyAddress, edtCompanyBankName,
                        edtCompanyBankAccount, type, edtEmail);
            }
        });
    }

    @OnClick(R.id.btn_head_info_delete)
    public void onClick(View view) {
        // The id check keeps any other view that is routed to this handler from triggering a
        // delete.
        if (view.getId() == R.id.btn_head_info_delete) {
            showWaitingDialog("删除中...", true);
            deleteInvoice(headInfo.getId());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_select_company) {
            edtHeadInfoTaxNum.setHint("税号（必填）");
            // setFocusableInTouchMode(true) also makes the view focusable again, which undoes the
            // setFocusable(false) applied for a person.
            edtHeadInfoTaxNum.setFocusableInTouchMode(true);
        } else if (checkedId == R.id.rb_select_person) {
            edtHeadInfoTaxNum.setHint("税号（不填）");
            edtHeadInfoTaxNum.setFocusable(false);
        }
    }

    private void updateInvoice(String id, String userId, String invoiceTitle, String phoneNo, String taxNo, String invoiceAddress,
                               String bankName, String bankAcc, String invoiceType, String emailAddress) {
        // The keys in this map are the field names that the update request carries, and every
        // value is a trimmed string from the form.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // 用户ID
        map.put("userId", userId);
        // 公司名称
        map.put("invoiceTitle", invoiceTitle);
        // 识别代码
        map.put("taxNo", taxNo);
        // 公司地址
        map.put("invoiceAddress", invoiceAddress);
        // 开户银行
        map.put("bankName", bankName);
        // 开户账号
        map.put("bankAcc", bankAcc);
        // 固话
        map.put("phoneNo", phoneNo);
        // 电子邮箱
        map.put("emailAddress", emailAddress);
        // 发票类型 0+个人 1+单位
        map.put("invoiceType", invoiceType);
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().updateInvoice(new QDTWebCallBack<QDTBase<String>>() {
            @Override
            public void onSuccess(QDTBase<String> base) {
                // RESULT_OK tells the opening screen that the header changed before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure the screen stays open with the user's input intact, and only the
                // server message is shown.
                ToastUtils.showShort(message);
            }
        }, map);
    }

    private void deleteInvoice(String id) {
        // The id comes from the header loaded in initView, so this assumes initView has already
        // run.
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().deleteInvoice(new QDTWebCallBack<QDTBase<String>>() {
            @Override
            public void onSuccess(QDTBase<String> base) {
                // A successful delete reports RESULT_OK, the same as an update, so the caller
                // cannot tell the two outcomes apart from the result code.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showShort(message);
            }
        }, id);
    }
}
