/*
 * Collects a registration form (name, phone, ID number, temperature, symptom checkboxes and a
 * yes/no risk choice), pre-fills it from the server and submits it back. initView shows a loading
 * dialog and calls getData. getData's success callback passes the result to setupData, which fills
 * the views. saveInfo checks every field in a fixed order, packs the entries into a
 * DrugRegisterBean and posts it through the AppNewModule singleton. Both network callbacks share
 * the manual loading dialog and return early once the activity is finishing. A successful save
 * sets RESULT_OK and finishes, so callers open this screen with start and read the result code.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.R2;
import com.valtabex.qq.zxgylibrary.api.AppNewModule;
import com.valtabex.qq.zxgylibrary.service.model.DrugRegisterBean;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

import java.util.regex.Pattern;

public class DrugRegisterActivity extends BaseActivity {

    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.edt_input_name)
    EditText etName; // 姓名

    @BindView(R2.id.edt_input_phone)
    EditText etPhone; // 手机号码

    @BindView(R2.id.edt_input_id)
    EditText etID; // 身份证号

    @BindView(R2.id.edt_input_temp)
    EditText etTemp; // 体温

    /**
     * Each symptom box maps to a code in the comma-separated symptom list: fever 1, cough 2, chest
     * 3, none 0; setupData and saveInfo both rely on this mapping.
     */
    @BindView(R2.id.cb_fever)
    CheckBox cb_fever; // 发热 ： 1
    @BindView(R2.id.cb_cough)
    CheckBox cb_cough; // 咳嗽 ： 2
    @BindView(R2.id.cb_chest)
    CheckBox cb_chest; // 胸闷 ： 3
    @BindView(R2.id.cb_none)
    CheckBox cb_none; // 未出现以上症状 ： 0

    /**
     * The checked button decides isDangerous: rb_yes sends 1 and the other button sends 0; with no
     * selection (id -1) saving is blocked.
     */
    @BindView(R2.id.rg_yn)
    RadioGroup rg_yn; // 单选

    @BindView(R2.id.btn_save)
    Button btn_save;


    /**
     * Launches the screen for a result under reqCode, and does nothing when the caller is null,
     * finishing or destroyed, so no launch is attempted from a host that is going away.
     */
    public static void start(Activity activity, int reqCode) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, DrugRegisterActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * No presenter is used; both requests go straight through AppNewModule.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.drug_activity_register;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText(R.string.drug_register_title);

        getData();
    }

    /**
     * Shows the manual loading dialog and fetches any saved registration; the callbacks dismiss it
     * and skip all UI work when the activity is already finishing. A failure carrying code 200
     * closes the dialog silently, while any other code toasts the server message.
     */
    private void getData() {
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        AppNewModule.getInstance().getDrugRegisterData(new BaseHttpObserver<BaseResBean<DrugRegisterBean>>() {
            @Override
            public void onSuccess(BaseResBean<DrugRegisterBean> bean) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                setupData(bean.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                if (code != 200) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Copies a fetched registration into the form; a null bean leaves the form untouched. The risk
     * choice is restored only when an ID number exists; otherwise the group is cleared, so
     * saveInfo will demand a fresh choice. Symptom codes tick their boxes one by one and unknown
     * codes are ignored, so ["1","3"] ticks fever and chest; this method itself only ever checks
     * boxes.
     */
    private void setupData(DrugRegisterBean bean) {
        if (bean == null) {
            return;
        }
        etName.setText(bean.getActualName()); // 姓名
        etID.setText(bean.getIdentityCard()); // 身份证号
        etPhone.setText(bean.getMobile()); // 手机号码
        etTemp.setText(bean.getTemperature()); // 体温
        if (!TextUtils.isEmpty(bean.getIdentityCard())) {
            rg_yn.check(bean.isDangerous() ? R.id.rb_yes : R.id.rb_no);
        } else {
            rg_yn.clearCheck();
        }

        String[] symptomArray = bean.getSymptomArray();
        if (symptomArray != null) {
            for (String course : symptomArray) {
                switch (course) {
                    case "0":
                        cb_none.setChecked(true);
                        break;
                    case "1":
                        cb_fever.setChecked(true);
                        break;
                    case "2":
                        cb_cough.setChecked(true);
                        break;
                    case "3":
                        cb_chest.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Attaches the one shared listener to all four symptom boxes after super.initListener.
     */
    @Override
    protected void initListener() {
        super.initListener();
        cb_fever.setOnCheckedChangeListener(checkedChangeListener);
        cb_cough.setOnCheckedChangeListener(checkedChangeListener);
        cb_chest.setOnCheckedChangeListener(checkedChangeListener);
        cb_none.setOnCheckedChangeListener(checkedChangeListener);
    }
    // 未出现以上症状与其它症状互斥
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a newly checked box acts. The setChecked(false) calls below re-enter this
            // listener with isChecked false and stop there, so clearing boxes cannot loop.
            int id = buttonView.getId();
            if (isChecked) {
                if (id == R.id.cb_fever || id == R.id.cb_cough || id == R.id.cb_chest) {
                    cb_none.setChecked(false);
                } else if (id == R.id.cb_none) {
                    cb_fever.setChecked(false);
                    cb_cough.setChecked(false);
                    cb_chest.setChecked(false);
                }
            }
        }
    };

    /**
     * The generated binding routes both the back arrow and the save button here; back finishes
     * without setting a result.
     */
    @OnClick({R2.id.back, R2.id.btn_save})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.btn_save) {
            saveInfo();
        }
    }

    /**
     * Checks the form in the order name, phone, ID, temperature, symptoms, risk choice. The first
     * failure toasts its message and returns before any dialog or request, so nothing is sent
     * until every check passes.
     */
    private void saveInfo() {
        if (isActivityFinish()) {
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showShort(R.string.drug_register_name_hint);
            return;
        } else if (etName.getText().length() > 10) {
            ToastUtils.showShort(R.string.drug_register_name_err);
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShort(R.string.drug_register_phone_hint);
            return;
        } else if (!RegexUtils.isMobileSimple(etPhone.getText())) {
            ToastUtils.showShort(R.string.drug_register_phone_err);
            return;
        }
        if (TextUtils.isEmpty(etID.getText())) {
            ToastUtils.showShort(R.string.drug_register_id_hint);
            return;
        } else if (!(RegexUtils.isIDCard18(etID.getText()) || RegexUtils.isIDCard15(etID.getText()))) {
            ToastUtils.showShort(R.string.drug_register_id_err);
            return;
        }
        if (TextUtils.isEmpty(etTemp.getText())) {
            ToastUtils.showShort(R.string.drug_register_tmp_hint);
            return;
        } else if (!Pattern.matches("((3[5-9])|4[0-5])(|\\.(\\d){0,2})", etTemp.getText())) {
            ToastUtils.showShort(R.string.drug_register_tmp_err);
            return;
        }
        // At least one box must be ticked; the "none" box counts.
        if (!cb_fever.isChecked() && !cb_chest.isChecked() && !cb_cough.isChecked() && !cb_none.isChecked()) {
            ToastUtils.showShort(R.string.drug_register_symptom_hint);
            return;
        }
        if (rg_yn.getCheckedRadioButtonId() == -1) {
            ToastUtils.showShort(R.string.drug_register_danger_hint);
            return;
        }
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        DrugRegisterBean bean = new DrugRegisterBean();
        bean.setActualName(etName.getText().toString());
        bean.setMobile(etPhone.getText().toString());
        bean.setIdentityCard(etID.getText().toString());
        bean.setTemperature(etTemp.getText().toString());
        // Builds the codes in the order 0, 1, 2, 3, each followed by a comma except 3, then drops
        // a trailing comma: fever alone gives "1," and then "1", while fever plus chest gives
        // "1,3".
        StringBuilder builder = new StringBuilder();
        if (cb_none.isChecked()) {
            builder.append("0");
            builder.append(",");
        }
        if (cb_fever.isChecked()) {
            builder.append("1");
            builder.append(",");
        }
        if (cb_cough.isChecked()) {
            builder.append("2");
            builder.append(",");
        }
        if (cb_chest.isChecked()) {
            builder.append("3");
        }
        String symptomStr = builder.toString();
        if (!TextUtils.isEmpty(symptomStr) && symptomStr.endsWith(",")) {
            symptomStr = symptomStr.substring(0, symptomStr.length() - 1);
        }
        bean.setSymptom(symptomStr);
        bean.setIsDangerous(rg_yn.getCheckedRadioButtonId() == R.id.rb_yes ? 1 : 0);

        // On success the caller gets RESULT_OK and the screen closes. A failure callback carrying
        // code 200 is treated the same way; any other code toasts the message and keeps the form
        // open with the dialog dismissed.
        AppNewModule.getInstance().saveDrugRegisterData(bean, new BaseHttpObserver<BaseResBean<DrugRegisterBean>>() {
            @Override
            public void onSuccess(BaseResBean<DrugRegisterBean> bean) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                if (code == 200) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
