/*
 * Shows a list of strings, one per row of the bank-card item layout, with each string written into
 * that row's card-name text view.
 */
package com.norlario.qd.module.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.module.pay.R;

public class BankCardListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BankCardListAdapter() {
        super(R.layout.pay_item_wallet_bank_card_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_card_name, item);
    }
}
