/*
 * Shows a list of InsuranceInfoBean.ResultBean.ListBean records in a RecyclerView, one row per
 * record. RecyclerView asks getItemCount for the size, calls onCreateViewHolder to inflate a row
 * and cache its six text views in MyViewHolder, then calls onBindViewHolder to copy the fields of
 * the record at each position into those views. The constructor stores the caller's list
 * reference, so after changing that list the caller has to use the adapter's notify methods.
 */
package com.norlario.qd.module.social.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;

import java.util.List;

public class InsuranceAccountAdapter extends RecyclerView.Adapter<InsuranceAccountAdapter.MyViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<InsuranceInfoBean.ResultBean.ListBean> list;
    private Context context;

    public InsuranceAccountAdapter(Context context, List<InsuranceInfoBean.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only so the row's layout params resolve against it; attachToRoot is
        // false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.socail_item_insurance_account_layout, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        InsuranceInfoBean.ResultBean.ListBean bean = list.get(position);
        // Amounts get a yuan sign; for example, a getData02 of "120.50" shows as "¥ 120.50".
        holder.tv_pay.setText("¥ " + bean.getData02());
        // Concatenating with "" always yields a String, so a null field shows as the text "null".
        holder.tv_type.setText("" + bean.getData04());
        holder.tv_payType.setText("" + bean.getData04());
        holder.tv_payAddress.setText("" + bean.getData05());
        holder.tv_payTime.setText("" + bean.getData01());
        holder.tv_yuE.setText("¥ " + bean.getData03());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_pay;
        private TextView tv_type;
        private TextView tv_payType;
        private TextView tv_payAddress;
        private TextView tv_payTime;
        private TextView tv_yuE;

        /**
         * The views are looked up once per inflated row, so binding a recycled row does not call
         * findViewById again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_payType = itemView.findViewById(R.id.tv_payType);
            tv_payAddress = itemView.findViewById(R.id.tv_payAddress);
            tv_payTime = itemView.findViewById(R.id.tv_payTime);
            tv_yuE = itemView.findViewById(R.id.tv_yuE);
        }
    }
}
