/*
 * Form for a personal invoice with only a name and a phone number. On confirm both are trimmed and
 * checked for blank. The name then serves as both the invoice title and the receiver name, and the
 * result Intent is set on the host activity before it is finished.
 */
package com.norlario.module.dm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.module.dm.R;

/**
 * 个人发票: 填写抬头(姓名)与手机号, 以 resultCode 0 返回下单页(请求码 888)
 */
public class PersionInvoiceFragment extends Fragment {

    private EditText mEtName;
    private EditText mEtPhone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dm_fragment_invoice_person, container, false);
        mEtName = (EditText) view.findViewById(R.id.et_invoice_name);
        mEtPhone = (EditText) view.findViewById(R.id.et_invoice_phone);
        Button mBtnSure = (Button) view.findViewById(R.id.btn_invoice_sure);
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtName.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                // Only emptiness is checked here, so any non-blank text is accepted as the phone
                // number.
                if (name.isEmpty() || phone.isEmpty()) {
                    ToastUtils.showShort("请填写完整的发票信息");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("invoice", "2");//1 不开发票 2 个人发票 3 企业发票
                intent.putExtra("invoiceTitle", name);
                // The taxpayer extra is sent as an empty string rather than left out, so the
                // receiver gets all four keys from either invoice form.
                intent.putExtra("invoiceTaxpayer", "");
                intent.putExtra("invoiceUserName", name);
                intent.putExtra("invoiceUserPhone", phone);
                // Skipped when the fragment is no longer attached, since getActivity then returns
                // null.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(0, intent);
                    activity.finish();
                }
            }
        });
        return view;
    }
}
