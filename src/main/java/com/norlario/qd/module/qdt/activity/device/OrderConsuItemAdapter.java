/*
 * Fills one row of a list of OrderConsumptionInfo records, putting each record's date, time and
 * amount into three text views of the row layout.
 */
package com.norlario.qd.module.qdt.activity.device;

import android.content.Context;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.OrderConsumptionInfo;

import java.util.List;

public class OrderConsuItemAdapter extends CommonAdapter<OrderConsumptionInfo> {
    Context mContext;

    public OrderConsuItemAdapter(Context context, List<OrderConsumptionInfo> data) {
        super(context, data, R.layout.qdt_adapter_order_xiaofei_list_item);
        mContext = context;
    }

    /**
     * The base adapter calls this for each position with a recycled holder, so every field is set
     * on each call and no value is left over from an earlier row.
     */
    @Override
    public void convert(ViewHolder helper, final OrderConsumptionInfo item, int position) {

        helper.setText(R.id.order_xiaofei_date_tv, item.getOrderDate());
        helper.setText(R.id.order_xiaofei_time_tv, item.getOrderTime());
        helper.setText(R.id.order_xiaofei_sum, item.getDealSum());
    }
}
