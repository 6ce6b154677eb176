/*
 * Shows each cost item of a billing period as one line of text, the name and amount joined by a
 * colon: a name "Water" and an amount "30" give "Water:30". String concatenation prints a null
 * part as "null". The period lists of both bill adapters use it for their nested rows.
 */
package com.norlario.mudule.property.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norlario.mudule.property.R;
import com.norlario.mudule.property.bean.CostItemsEntity;
import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;

/**
 * 物业缴费Item适配器
 *
 */

public class PropertyWuyeMonthAdapter extends ListBaseAdapter<CostItemsEntity> {
    public PropertyWuyeMonthAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.property_item_wuye_month;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CostItemsEntity item = mDataList.get(position);
        String text = item.getItemName() + ":" + item.getAmount();
        TextView tv_item_name = holder.getView(R.id.tv_wuye_fee_month_item);
        tv_item_name.setText(text);
    }

}
