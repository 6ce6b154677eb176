/*
 * Renders the merchant's order list. Each row shows the order header fields, up to three item
 * thumbnails and a horizontal strip of action buttons. For every bound row, a new options adapter
 * is built from the row's position and order and gets the listener held here. Results of actions
 * tapped in that strip flow back through this listener to whoever set it on this adapter.
 */
package com.welrator.coband.my.trader.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.welrator.coband.R;
import com.welrator.coband.my.trader.bean.OrderItemResponses;
import com.welrator.coband.my.trader.bean.OrderResponse;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TradeOrderListAdapter extends BaseQuickAdapter<OrderResponse, BaseViewHolder> {
    /**
     * This listener is passed to each row's options adapter inside convert, so it must be set
     * before rows are bound. Rows bound earlier keep the listener they received until they are
     * bound again.
     */
    private TradeOrderOptionsAdapter.OnOptionFinishedListener mOnOptionFinishedListener;
    public TradeOrderListAdapter() {
        super(R.layout.item_trader_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderResponse item) {
        helper.setText(R.id.tv_order_id,"订单号："+item.getOrderId());
        helper.setText(R.id.tv_pay_state,item.getPayState());
        // Falls back to 0 when the total-count string is null or empty, so an empty value still
        // shows a count of zero.
        helper.setText(R.id.tv_number,"共"+(item.getOrderItemTotalNum()!=null&&!item.getOrderItemTotalNum().isEmpty()?item.getOrderItemTotalNum():0)+"件");
        helper.setText(R.id.tv_pay_price,""+item.getTotalItemPrice());
        // Parses the creation time with the pattern that has seconds, then formats it again to
        // minute precision, which drops the seconds.
        helper.setText(R.id.tv_time,TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_pay_type,item.getPayType());
        helper.setText(R.id.tv_send_type,item.getShipmentType());
        helper.setText(R.id.tv_order_state,item.getOrderState());
        RecyclerView mRlOptions = helper.getView(R.id.rl_options);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlOptions.setLayoutManager(linearLayoutManager);
        // The row's adapter position is stored in this options adapter and reported back to the
        // listener with each action result.
        TradeOrderOptionsAdapter tradeOrderOptionsAdapter = new TradeOrderOptionsAdapter(helper.getAdapterPosition(),item);
        tradeOrderOptionsAdapter.setOnOptionFinishedListener(mOnOptionFinishedListener);
        mRlOptions.setAdapter(tradeOrderOptionsAdapter);
        List<String> options = item.getOptions();
        List<String> newOptions = new ArrayList<>();
        if (options != null) {
            // Keeps only the six known actions and lists them in this fixed order, whatever order
            // the server sends. For example, [cancel, accept] becomes [accept, cancel], and
            // unknown strings are dropped. A null option list gives an empty strip.
            List<String> list = new ArrayList<>();
            if (options.contains("accept")) {
                list.add("accept");
            }
            if (options.contains("confirmSend")) {
                list.add("confirmSend");
            }
            if (options.contains("confirmGetBySelf")) {
                list.add("confirmGetBySelf");
            }
            if (options.contains("callForPayment")) {
                list.add("callForPayment");
            }
            if (options.contains("queryPayResult")) {
                list.add("queryPayResult");
            }
            if (options.contains("cancel")) {
                list.add("cancel");
            }

            for (String s : list) {
                switch (s) {
                    case "accept":
                    case "confirmSend":
                    case "confirmGetBySelf":
                    case "callForPayment":
                    case "queryPayResult":
                    case "cancel":
                        newOptions.add(s);
                        break;
                }
            }
        }
        tradeOrderOptionsAdapter.setNewData(newOptions);
        // Clears all three thumbnails first because row views are reused. Without this, an order
        // with fewer items would keep pictures from a previously bound order.
        Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_img_1));
        Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_img_2));
        Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_img_3));
        if (item.getOrderItemResponses() == null||item.getOrderItemResponses().isEmpty()) {

        }else {
            // Fills thumbnails by position, at most three. With two items, the third slot stays
            // cleared.
            if (item.getOrderItemResponses().size()>0){
                Glide.with(mContext).load(item.getOrderItemResponses().get(0).getPicUrl()).into((ImageView) helper.getView(R.id.iv_img_1));
            }
            if (item.getOrderItemResponses().size()>1){
                Glide.with(mContext).load(item.getOrderItemResponses().get(1).getPicUrl()).into((ImageView) helper.getView(R.id.iv_img_2));
            }
            if (item.getOrderItemResponses().size()>2){
                Glide.with(mContext).load(item.getOrderItemResponses().get(2).getPicUrl()).into((ImageView) helper.getView(R.id.iv_img_3));
            }
        }
    }

    public TradeOrderOptionsAdapter.OnOptionFinishedListener getOnOptionFinishedListener() {
        return mOnOptionFinishedListener;
    }

    public void setOnOptionFinishedListener(TradeOrderOptionsAdapter.OnOptionFinishedListener onOptionFinishedListener) {
        mOnOptionFinishedListener = onOptionFinishedListener;
    }
}
