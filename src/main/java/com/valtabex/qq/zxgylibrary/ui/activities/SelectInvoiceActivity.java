/*
 * Shows the invoice choices: a list backed by InvoiceAdapter, a no-invoice option that returns at
 * once, and an entry that opens the add-invoice screen. Clicks arrive through onViewClicked, which
 * branches on the view id.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseOneActivity;
import com.valtabex.qq.zxgylibrary.ui.adapters.InvoiceAdapter;

/**
 * Description :选择发票：不开发票、已有发票列表、新增发票。
 */
public class SelectInvoiceActivity extends BaseOneActivity {

    TextView tvNoInvoice;
    RecyclerView rvInvoice;

    @Override
    protected int getLayoutId() {
        return R.layout.drug_activity_select_invoice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        rvInvoice.setLayoutManager(new LinearLayoutManager(this));
        rvInvoice.setAdapter(new InvoiceAdapter(this));
    }

    /**
     * Any view id other than these three does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_no_invoice) {
            Intent intent = new Intent();
            // RESULT_OK with an empty invoiceInfo is the only result this screen ever sets.
            intent.putExtra("invoiceInfo", "");
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.ll_add_invoice) {
            // Started without a result request, so nothing from the new-invoice screen comes back
            // here, and this screen stays open.
            startActivity(new Intent(this, NewAddInvoiceActivity.class));
        }
    }
}
