/*
 * Fills order-list rows for CommonAdapter from order records, showing the amount, pay time, a
 * status label and a channel icon. CommonAdapter.getView calls convert for each row, passing the
 * holder for the shared layout and the record at that position. Known status codes map to fixed
 * labels, and any other code shows the description sent with the record.
 */
package com.norlario.qd.module.qdt.activity.order.adapter;

import android.content.Context;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.List;

public class OrderItemAdapter extends CommonAdapter<OrderInfoList.OrderInfo> {

    /**
     * This field shadows the base class's public mContext; the constructor sets both to the same
     * context.
     */
    Context mContext;

    public OrderItemAdapter(Context context, List<OrderInfoList.OrderInfo> mDatas) {
        super(context, mDatas, R.layout.qdt_adapter_order_item_qd);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, OrderInfoList.OrderInfo order, int position) {


        // A null entry leaves the row's views as they were.
        if (order != null) {
            // The pay amount is in hundredths: it is turned into a string, multiplied by 0.01
            // through CommUtils.multiply, and prefixed with ￥.
            holder.setText(R.id.order_sum, "￥" + String.format(CommUtils.multiply("" + order.getPayAmt(), "0.01")));
            holder.setText(R.id.coband_pay_date, order.getPayTime());
            String aiduPayType = order.getSeriaType();
            // Status arrives as a string, so each case compares text and not numbers.
            switch (order.getStatus()) {
                case "-1":
                    holder.setText(R.id.coband_pay_status, "失败");
                    break;
                case "1":
                    holder.setText(R.id.coband_pay_status, "下单处理中");
                    break;
                case "2":
                    holder.setText(R.id.coband_pay_status, "待支付");
                    break;
                case "3":
                    holder.setText(R.id.coband_pay_status, "支付处理中");
                    break;
                case "4":
                    holder.setText(R.id.coband_pay_status, "已支付");
                    break;
                case "5":
                    holder.setText(R.id.coband_pay_status, "待确认");
                    break;
                // Codes 6 and 7 share the same success label.
                case "6":
                case "7":
                    holder.setText(R.id.coband_pay_status, "充值成功");
                    break;
                case "8":
                    holder.setText(R.id.coband_pay_status, "退款处理中");
                    break;
                case "9":
                    holder.setText(R.id.coband_pay_status, "退款成功");
                    break;
                case "10":
                    holder.setText(R.id.coband_pay_status, "待申诉");
                    break;
                case "11":
                    holder.setText(R.id.coband_pay_status, "申诉处理中");
                    break;
                default:
                    // 其他状态使用服务端返回的描述
                    holder.setText(R.id.coband_pay_status, order.getStatusDesc());
                    break;
            }
            // Channel types "2", "1" and "0" each pick a different trade icon. A null type or any
            // other value leaves the image view unchanged.
            if (aiduPayType != null) {
                // 按交易通道类型显示图标
                if (aiduPayType.equals("2")) {
                    holder.setImageDrawable(R.id.aidu_sum_pay_type,  mContext.getResources().getDrawable(R.drawable.qdt_watch_trade_icon));
                } else if (aiduPayType.equals("1")) {
                    holder.setImageDrawable(R.id.aidu_sum_pay_type,  mContext.getResources().getDrawable(R.drawable.qdt_card_trade_icon));
                } else if (aiduPayType.equals("0")) {
                    holder.setImageDrawable(R.id.aidu_sum_pay_type,  mContext.getResources().getDrawable(R.drawable.qdt_code_trade_icon));
                }
            }


        }
    }
}
