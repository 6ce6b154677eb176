/*
 * Shows the line items of one trade order, one row per item. Each row gets the item picture loaded
 * with Glide, the name, the count after an "x " prefix, and the total paid price after a "¥ "
 * prefix.
 */
package com.welrator.coband.my.trader.adapter;

import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.my.trader.bean.OrderItemResponses;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TradeOrderDetailAdapter extends BaseQuickAdapter<OrderItemResponses, BaseViewHolder> {
    public TradeOrderDetailAdapter() {
        super(R.layout.item_trader_order_detail);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderItemResponses item) {
        // Glide loads into the reused image view on every bind, so a row's new picture request
        // takes the place of the one from its previous binding.
        Glide.with(mContext).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name,item.getSkuName());
        helper.setText(R.id.tv_number,"x "+item.getNum());
        helper.setText(R.id.tv_price,"¥ "+item.getPayPriceTotal());
    }
}
