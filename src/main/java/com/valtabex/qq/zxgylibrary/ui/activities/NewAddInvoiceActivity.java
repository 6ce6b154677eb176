/*
 * Form for a new invoice: a radio group chooses between rb_unit and rb_personal, and only rb_unit
 * shows the llEin row. init registers the activity as the group's listener, and onCheckedChanged
 * switches the row's visibility. The back and save buttons both just finish the activity.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseActivity;

/**
 * Description :新增发票
 */
public class NewAddInvoiceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_unit_personal)
    RadioGroup rgUnitPersonal;
    @BindView(R.id.edt_input_ein)
    EditText edtInputEin;
    @BindView(R.id.rb_unit)
    RadioButton rbUnit;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.edt_input_rise_name)
    EditText edtInputRiseName;
    @BindView(R.id.ll_ein)
    LinearLayout llEin;

    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.drug_activity_add_invoice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Until the user changes the choice, llEin keeps the visibility set in the layout, since
        // the listener only runs on a change.
        rgUnitPersonal.setOnCheckedChangeListener(this);
    }


    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_save) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_unit) {
            llEin.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_personal) {
            llEin.setVisibility(View.GONE);
        }
    }

}
