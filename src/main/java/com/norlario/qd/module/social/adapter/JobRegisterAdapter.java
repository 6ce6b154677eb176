/*
 * Shows InsuranceInfoBean.ResultBean.ListBean records as RecyclerView rows of five text fields.
 * RecyclerView sizes the list through getItemCount and inflates rows in onCreateViewHolder, where
 * MyViewHolder caches the views. It then fills each row in onBindViewHolder from the record at
 * that position.
 */
package com.norlario.qd.module.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;

import java.util.List;

public class JobRegisterAdapter extends RecyclerView.Adapter<JobRegisterAdapter.MyViewHolder> {
    /**
     * Null is accepted and gives an empty list, because getItemCount returns 0 for it.
     */
    private List<InsuranceInfoBean.ResultBean.ListBean> jobRegisterBeanList;
    private Context context;

    public JobRegisterAdapter(Context context, List<InsuranceInfoBean.ResultBean.ListBean> jobRegisterBeanList) {
        this.context = context;
        this.jobRegisterBeanList = jobRegisterBeanList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, since RecyclerView adds the
        // row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.social_item_job_register_layout, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InsuranceInfoBean.ResultBean.ListBean bean = jobRegisterBeanList.get(position);
        // Fields go straight to setText. getData01 and getData02 are not displayed, and the
        // mapping starts with getData04 as the company name.
        holder.tv_companyName.setText(bean.getData04());
        holder.tv_jobType.setText(bean.getData03());
        holder.tv_jobStatusBefore.setText(bean.getData05());
        holder.tv_jobStatus.setText(bean.getData06());
        holder.tv_date.setText(bean.getData07());

    }

    @Override
    public int getItemCount() {
        return jobRegisterBeanList == null ? 0 : jobRegisterBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_companyName;
        private TextView tv_jobType;
        private TextView tv_jobStatusBefore;
        private TextView tv_jobStatus;
        private TextView tv_date;

        /**
         * Each view is found once per inflated row and reused on every later bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_companyName = itemView.findViewById(R.id.tv_companyName);
            tv_jobType = itemView.findViewById(R.id.tv_jobType);
            tv_jobStatusBefore = itemView.findViewById(R.id.tv_jobStatusBefore);
            tv_jobStatus = itemView.findViewById(R.id.tv_jobStatus);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
