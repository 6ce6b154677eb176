/*
 * Binds each suction order to a list row. Every row is labelled 吸卡 as its type, the amount is
 * converted from fen and shown in yuan, and the date and time strings are joined and then
 * formatted. Statuses 20 and 31 show a fixed pending-recharge label; other statuses show the
 * server's statusDesc.
 */
package com.dallanex.qingdaonfc.lib.ui.suction.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SuctionCardOrderInfo;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.base.BaseListAdapter;
import com.dallanex.qingdaonfc.lib.base.ViewHolder;
import com.dallanex.qingdaonfc.lib.utils.DateUtil;
import com.dallanex.qingdaonfc.lib.utils.Utils;

public class SuctionOrderListAdapter extends BaseListAdapter<SuctionCardOrderInfo> {

    /**
     * These hold the views of whichever row was bound last; convert reassigns all four on every
     * call.
     */
    private TextView mTxtOrderType;
    private TextView mTxtOrderAmt;
    private TextView mTxtOrderDate;
    private TextView mTxtOrderOperationType;

    public SuctionOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int position, SuctionCardOrderInfo suctionCardOrderInfo) {
        return R.layout.item_suction_order_list;
    }

    @Override
    protected void convert(ViewHolder holder, SuctionCardOrderInfo orderInfo, int position) {
        mTxtOrderType = holder.getView(R.id.tv_query_order_type);
        mTxtOrderAmt = holder.getView(R.id.tv_query_order_amt);
        mTxtOrderDate = holder.getView(R.id.tv_query_order_date);
        mTxtOrderOperationType = holder.getView(R.id.tv_query_order_operation_type);
        mTxtOrderType.setText("吸卡");
        mTxtOrderAmt.setText(Utils.fen2Yuan(orderInfo.amount) + "元");
        // transDate and transTime are joined as plain strings before formatting, so their order
        // and width decide what DateUtil parses.
        mTxtOrderDate.setText(DateUtil.formatDateAndTime(orderInfo.transDate + orderInfo.transTime));
        // 20 and 31 are also among the statuses step three treats as unfinished.
        if (orderInfo.status.equals("20") || orderInfo.status.equals("31")) {
            mTxtOrderOperationType.setText("待充值");
        } else {
            mTxtOrderOperationType.setText(orderInfo.statusDesc);
        }
    }
}
