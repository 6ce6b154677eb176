/*
 * Adapter for ticket history rows: it passes the qdt_item_ticket_history layout to CommonAdapter
 * and, in convert, writes an item's total amount, generation time and code into the row's three
 * text views.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Context;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.TicketHistoryItemInfo;

import java.util.List;

public class TicketHistoryAdapter extends CommonAdapter<TicketHistoryItemInfo> {

    Context mContext;

    public TicketHistoryAdapter(Context context, List<TicketHistoryItemInfo> datas) {
        super(context, datas, R.layout.qdt_item_ticket_history);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, TicketHistoryItemInfo item, int position) {
        // A null item is skipped, and none of the row's text views are written.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_item_ticket_history_amount, item.getTotalAmount());
        holder.setText(R.id.tv_item_ticket_history_time, item.getGenerateTime());
        holder.setText(R.id.tv_item_ticket_history_code, item.getCode());
    }

}
