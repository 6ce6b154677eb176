/*
 * Turns a list of OrderListItem records into rows for a list view. getCount and getItem read the
 * list passed to the constructor. getView inflates a new row for each position, maps the order's
 * status code to one of two status views, then fills the product, count, time and price from the
 * item's project data. The status check is a chain of string comparisons, so codes must arrive as
 * exact strings such as "2" or "20".
 */
package com.norlario.module.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlario.module.dm.OrderListItem;
import com.norlario.module.dm.R;
import com.norlario.module.dm.util.DateUtil;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Assigned from the constructor argument rather than copied, so changes the caller makes to
     * this list appear once notifyDataSetChanged is called.
     */
    private List<OrderListItem> orderListItemList;
    private LayoutInflater inflater;
    private Context context,mContext;

    /**
     * Leaves the list and inflater null, so getCount reports 0 and a list view bound to this
     * instance draws no rows.
     */
    public OrderListAdapter() {

    }

    public OrderListAdapter(List<OrderListItem> orderListItemList, Context context) {
        this.orderListItemList = orderListItemList;
        this.mContext=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orderListItemList == null ? 0 : orderListItemList.size();
    }

    @Override
    public OrderListItem getItem(int position) {
        // Delegates to List.get, so a position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return orderListItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        // Inflated with no parent, so each call yields a new row whose views start from the
        // layout's defaults. That is why every branch below sets both status views explicitly.
        View view = inflater.inflate(R.layout.dm_order_list_adpter, null);
        final OrderListItem orderListItem = getItem(position);
        TextView kindName = (TextView) view.findViewById(R.id.kind_name);
        TextView orderState=(TextView)view.findViewById(R.id.order_state);
        TextView TextState=(TextView)view.findViewById(R.id.order_state_pay);
        TextView orderName=(TextView)view.findViewById(R.id.order_name);
        TextView orderCount=(TextView)view.findViewById(R.id.order_count);
        TextView orderTime=(TextView)view.findViewById(R.id.order_time);
        TextView orderPrice=(TextView)view.findViewById(R.id.order_price);
        // Status "1" hides the text status and shows the order_state_pay view instead, without
        // setting any text on it. A null status throws NullPointerException here, because equals
        // is called on it.
        if(orderListItem.getOrderStatus().equals("1")){
            orderState.setVisibility(View.GONE);
            TextState.setVisibility(View.VISIBLE);
        }else if(orderListItem.getOrderStatus().equals("2")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("待配送");
        }else if(orderListItem.getOrderStatus().equals("3")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("待确认送货");
        }else if(orderListItem.getOrderStatus().equals("4")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("待评价");
        }else if(orderListItem.getOrderStatus().equals("5")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("已完成");
        }else if(orderListItem.getOrderStatus().equals("6")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("已取消");
        }else if(orderListItem.getOrderStatus().equals("7")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("已关闭");
        }else if(orderListItem.getOrderStatus().equals("8")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("待付定金");
        }else if(orderListItem.getOrderStatus().equals("9")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("订单过期");
        }else if(orderListItem.getOrderStatus().equals("10")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("待付尾款");
        }else if(orderListItem.getOrderStatus().equals("11")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("未付尾款");
        }else if(orderListItem.getOrderStatus().equals("12")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("待核销");
        }else if(orderListItem.getOrderStatus().equals("13")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("已核销");
        }else if(orderListItem.getOrderStatus().equals("20")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("已支付");
        }else if(orderListItem.getOrderStatus().equals("21")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("处理中");
        }else if(orderListItem.getOrderStatus().equals("30")){
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("订单失败");
        }else{
            orderState.setVisibility(View.VISIBLE);
            TextState.setVisibility(View.GONE);
            orderState.setText("其它");
        }

        // These reads assume getProjectVO() is non-null. The one project object supplies the
        // classification, name, count and amount.
        kindName.setText(orderListItem.getProjectVO().getSubClassifyName());
        orderName.setText(orderListItem.getProjectVO().getProjetctName());
        orderCount.setText(orderListItem.getProjectVO().getProjectNumber());
        // The created value is turned into display text by DateUtil.stampToDate.
        orderTime.setText(DateUtil.stampToDate(orderListItem.getCreated()));
        // The yuan sign is prepended to the amount as text. For example, an amount of "99.00"
        // shows as ¥99.00.
        orderPrice.setText("¥"+orderListItem.getProjectVO().getTotalAmount());

        return view;
    }
}
