/*
 * Shows one RecyclerView row per bill record, with merchant name, date, amount in yuan and
 * transaction status. The amount is stored in fen and divided by 100 with BigDecimal for display.
 * A row tap reports only the adapter position to an optional listener. Any exception while binding
 * a row is caught and printed, so one bad record does not stop the rest of the list.
 */
package com.norlario.qd.module.social.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.bean.BillBean;

import java.math.BigDecimal;
import java.util.List;

/*
* 电子社保卡 账单adapter
* */
public class EleBillAdapter extends RecyclerView.Adapter<EleBillAdapter.MyViewHolder> {

    private OnItemBillClickListener onItemBillClickListener;
    private Context context;
    /**
     * The list reference is kept as passed, and the row count follows its current size, so changes
     * to that list need a notify call on this adapter to show up.
     */
    private List<BillBean.ResultBean> resultBeanList;

    public EleBillAdapter(Context context, List<BillBean.ResultBean> resultBeanList) {
        this.context = context;
        this.resultBeanList = resultBeanList;
    }

    public void setOnItemBillClickListener(OnItemBillClickListener onItemBillClickListener) {
        this.onItemBillClickListener = onItemBillClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_item_ele_bill_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final BillBean.ResultBean bean = resultBeanList.get(position);
        try {
            // Adding "" turns each getter's value into a String before it goes to setText.
            holder.tv_companyName.setText("" + bean.getMername());
            holder.tv_date.setText("" + bean.getAae036());
            // 金额以分为单位，换算成元
            holder.tv_money.setText(new BigDecimal(bean.getTxnamt()).divide(new BigDecimal(100)).toString() + "元");
            holder.tv_dealStatus.setText("" + bean.getOrigrespmsg());

            holder.ll_rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemBillClickListener != null) {
                        // The position captured at bind time is reported, and a null listener
                        // makes the tap do nothing.
                        onItemBillClickListener.onItemClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list.
        return resultBeanList == null ? 0 : resultBeanList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_companyName;
        private TextView tv_date;
        private TextView tv_money;
        private LinearLayout ll_rootView;
        private TextView tv_dealStatus;

        public MyViewHolder(View view) {
            super(view);
            tv_companyName = (TextView) view.findViewById(R.id.tv_companyName);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            ll_rootView = (LinearLayout) view.findViewById(R.id.ll_rootView);
            tv_dealStatus = (TextView) view.findViewById(R.id.tv_dealStatus);
        }
    }

    /**
     * Receives the adapter position of the tapped bill. The caller looks the record up in its own
     * list.
     */
    public interface OnItemBillClickListener {
        void onItemClick(int pos);
    }
}
