/*
 * Binds order records into rows of a list-based adapter, showing each record as either a recharge
 * or a consumption entry. The base class supplies the data list and calls getLayoutId and
 * onBindItemHolder. This class picks the icon, title, date and signed amount for each record. Row
 * taps go to a listener set through setOnItemClickListener; if none is set, taps do nothing.
 */
package com.norlario.qd.module.qdt.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.EtunnelOrderRes;

import java.text.DecimalFormat;

public class EtunnelOrderAdapter extends ListBaseAdapter<EtunnelOrderRes> {
    /**
     * Stored as the raw interface type, so the generic parameter given to the setter is not kept.
     */
    private OnItemClickListener mOnItemClickListener;
    public EtunnelOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qdt_item_tunnel_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView tvOrderTitle = (TextView) holder.getView(R.id.tv_tunnel_order_title);
        TextView tvOrderDate = (TextView) holder.getView(R.id.tv_tunnel_order_date);
        TextView tvOrderAmount = (TextView) holder.getView(R.id.tv_tunnel_order_amount);
        ImageView imgView = (ImageView) holder.getView(R.id.img_tunnel_order);

        final EtunnelOrderRes etunnelOrderModel = getDataList().get(position);
        // A positive recharge amount marks the record as a recharge; zero or a negative value
        // falls back to the consumption fields.
        if (etunnelOrderModel.getRechargeAmount() > 0) {
            // Amounts are held in hundredths, so a recharge of 1250 becomes 12.5 and is shown as
            // "+12.50元".
            Double amount = etunnelOrderModel.getRechargeAmount() / 100.0;
            imgView.setImageResource(R.mipmap.qdt_ic_tunnel_order_recharge);
            tvOrderTitle.setText(etunnelOrderModel.getRechargeChannelDesc());
            tvOrderDate.setText(etunnelOrderModel.getRechargeTime());
            tvOrderAmount.setText("+" + new DecimalFormat("0.00").format(amount) + "元");
        } else {
            // The actual fee uses the same scaling: a fee of 300 is shown as "-3.00元".
            Double amount = etunnelOrderModel.getActFee() / 100.0;
            imgView.setImageResource(R.mipmap.qdt_ic_tunnel_order_consume);
            tvOrderTitle.setText(etunnelOrderModel.getParkName());
            tvOrderDate.setText(etunnelOrderModel.getFeeTime());
            tvOrderAmount.setText("-" + new DecimalFormat("0.00").format(amount) + "元");
        }

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, etunnelOrderModel);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<EtunnelOrderRes> listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

}
