/*
 * Binds a list of OrderList rows for RecyclerView and passes taps to an optional
 * OnItemClickListener. The adapter keeps the caller's list itself, so the caller changes that list
 * and then notifies the adapter. A null list shows as empty. Row formatting matches
 * UserOrderDetailsActivity.
 */
package com.norlario.qd.module.user.order.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.constant.UserConstants;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.order.bean.OrderList;

import java.util.List;

/**
 * 订单列表的一行：类型名称、状态、订单号、下单时间、金额（元）。点击整行回调 OnItemClickListener。
 */
public class OrderListDataAdapter extends RecyclerView.Adapter<OrderListDataAdapter.ViewHolder> {

    private final BaseActivity mContext;
    private final List<OrderList> mDataList;
    private OnItemClickListener onItemClickListener;

    public OrderListDataAdapter(BaseActivity context, List<OrderList> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderList order = mDataList.get(position);
        holder.tvName.setText(order.getKindName());
        holder.tvState.setText(UserConstants.getOrderState(order.getState()));
        // The order id and amount are resource prefixes followed by raw values. The amount is a
        // double in yuan, so 25 shows as 25.0.
        holder.tvTradeId.setText(mContext.getString(R.string.order_id) + order.getTradeId());
        // An orderTime of zero or less is treated as unset and shows nothing.
        holder.tvTime.setText(order.getOrderTime() > 0 ? TimeUtil.formatLongDate(order.getOrderTime()) : "");
        holder.tvMoney.setText(mContext.getString(R.string.order_rmb) + order.getTotalAmount());
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked at tap time, so a listener set after binding still receives
            // taps.
            if (onItemClickListener != null) {
                // The position is read at tap time, not taken from the bind argument, so it stays
                // correct after rows are inserted or removed. It can be RecyclerView.NO_POSITION
                // while a row is being removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the five text views once per row view, so binding only has to set text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvState;
        final TextView tvTradeId;
        final TextView tvTime;
        final TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_order_name);
            tvState = itemView.findViewById(R.id.tv_order_state);
            tvTradeId = itemView.findViewById(R.id.tv_order_id);
            tvTime = itemView.findViewById(R.id.tv_order_time);
            tvMoney = itemView.findViewById(R.id.tv_order_money);
        }
    }
}
