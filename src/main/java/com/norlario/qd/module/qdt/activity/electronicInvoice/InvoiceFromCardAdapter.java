/*
 * Fills each row of the card transaction list from one CanInvoiceItemInfo: it formats the
 * transaction time, shows type plus amount, and mirrors the checked flag. Clicks on the row
 * checkbox go, with the row position, to the listener passed in, so the caller owns the selection
 * state.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Context;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.CanInvoiceItemInfo;

import java.util.List;

public class InvoiceFromCardAdapter extends CommonAdapter<CanInvoiceItemInfo> {

    ViewHolder.OnItemClickListen itemClickListen;
    Context mContext;

    public InvoiceFromCardAdapter(Context context, List<CanInvoiceItemInfo> listDatas, ViewHolder.OnItemClickListen itemClickListen) {
        super(context, listDatas, R.layout.qdt_item_invoice_from_card);
        mContext = context;
        this.itemClickListen = itemClickListen;
    }

    @Override
    public void convert(ViewHolder helper, CanInvoiceItemInfo item, int position) {
        if (item != null) {
            // txnTime must hold at least 14 characters, split by position into year-month-day
            // hour:minute:second. For example "12345678901234" becomes "1234-56-78 90:12:34". A
            // shorter string throws StringIndexOutOfBoundsException.
            helper.setText(R.id.tv_time, item.getTxnTime().substring(0, 4) + "-"
                    + item.getTxnTime().substring(4, 6) + "-"
                    + item.getTxnTime().substring(6, 8) + " "
                    + item.getTxnTime().substring(8, 10) + ":"
                    + item.getTxnTime().substring(10, 12) + ":"
                    + item.getTxnTime().substring(12, 14));
            // Type and amount are concatenated with no separator between them.
            helper.setText(R.id.tv_pay_type_money_num, item.getTxnType() + item.getTxnAmt());
            helper.setChecked(R.id.checkbox_invoice_money_select, item.isChecked());
            helper.setClick(R.id.checkbox_invoice_money_select,position,itemClickListen);
        }

    }
}
