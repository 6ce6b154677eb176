/*
 * Shows trading records in the tunnel-order row layout through CommonAdapter. Each row gets a
 * signed amount, a formatted transaction time, and a title and icon chosen by the record's pay
 * mode. Taps on a row go to a listener set with setOnItemClickListener; if none is set, taps do
 * nothing.
 */
package com.norlario.qd.module.qdt.activity.order.adapter;

import android.content.Context;
import android.view.View;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.CodeTradingInfo;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.norlario.qd.module.qdt.utils.TimeUtils;

import java.util.List;

public class QDOrderAdapter extends CommonAdapter<CodeTradingInfo> {

    Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public QDOrderAdapter(Context context, List<CodeTradingInfo> datas) {
        super(context, datas, R.layout.qdt_item_tunnel_order);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final CodeTradingInfo data, final int position) {


        if (data != null) {

            // Pay mode "2" gets a plus sign and every other mode gets a minus sign. The amount in
            // hundredths is scaled by 0.01 through CommUtils.multiply.
            holder.setText(R.id.tv_tunnel_order_amount, ("2".equals(data.getPaymode()) ? "+" : "-") + String.format(CommUtils.multiply("" + data.getActuamt(), "0.01")) + "元");
            holder.setText(R.id.tv_tunnel_order_date, TimeUtils.strToDateLong(data.getTxndatetime()));
            String payType = data.getPaymode();
            // Only pay modes "00" and "2" set the title and icon. Any other mode leaves the title
            // and icon the row already showed.
            switch (payType) {
                case "00":
                    holder.setText(R.id.tv_tunnel_order_title, data.getLinecode());
                    holder.setImageResource(R.id.img_tunnel_order, R.mipmap.qdt_icon_yue);
                    break;
                case "2":
                    //充值
                    holder.setText(R.id.tv_tunnel_order_title, "充值");
                    holder.setImageResource(R.id.img_tunnel_order, R.mipmap.qdt_ic_tunnel_order_recharge);
                    break;
                default:
                    break;
            }

            // A new listener is attached to the row's root view on every bind, replacing the old
            // one, so a reused row reports its current position and record.
            holder.getmConverView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, data);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<CodeTradingInfo> listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
