/*
 * Lists payment records in RecyclerView rows whose content depends on a type code given at
 * construction. onBindViewHolder first fills six common text views from getData01 through
 * getData06. It then compares the type with three codes to pick the source of tv_paySign and to
 * decide whether the ll_accountAdd row is visible. The type stays fixed for the adapter's life, so
 * every row of one adapter uses the same variant.
 */
package com.norlario.qd.module.social.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailAdapter extends RecyclerView.Adapter<PaymentDetailAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * handles that case by returning 0.
     */
    private List<InsuranceInfoBean.ResultBean.ListBean> payMentBeanList = new ArrayList<>();
    private Context context;
    /**
     * It is compared by calling equals on the constant, so a null type matches no branch instead
     * of throwing.
     */
    private String type;

    public PaymentDetailAdapter(Context context, List<InsuranceInfoBean.ResultBean.ListBean> payMentBeanList, String type) {
        this.context = context;
        this.payMentBeanList = payMentBeanList;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.social_item_pay_detail_layout, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InsuranceInfoBean.ResultBean.ListBean bean = payMentBeanList.get(position);
        // Any exception here is printed and dropped. Views set before the failure keep their new
        // text, and the rest keep whatever they showed before.
        try {
            holder.tv_payDate.setText(bean.getData01());//缴至日期
            holder.tv_date.setText(bean.getData02());//申报日期
            holder.tv_companyName.setText(bean.getData03());//单位名称
            holder.tv_payType.setText(bean.getData04());//缴费类型
            holder.tv_payBaseNum.setText(bean.getData05());//缴费基数(元)
            holder.tv_payNum.setText(bean.getData06());//缴费金额(元)
            // Each branch sets ll_accountAdd visibility explicitly because rows are recycled: a
            // row last bound as VISIBLE would otherwise keep showing the extra field. For a type
            // that matches none of the three codes, neither that row nor tv_paySign is touched.
            if ("M0007".equals(type)) {
                holder.ll_accountAdd.setVisibility(View.GONE);
                holder.tv_paySign.setText(bean.getData07());//实缴到账月份
            } else if ("M0003".equals(type)) {
                holder.ll_accountAdd.setVisibility(View.VISIBLE);
                holder.tv_paySign.setText(bean.getData11());//实缴到账月份
                holder.tv_accountAdd.setText(bean.getData09());//入账地市
            } else if ("M0002".equals(type)) {
                holder.ll_accountAdd.setVisibility(View.GONE);
                holder.tv_paySign.setText(bean.getData09());//实缴到账月份
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The list can be null because the constructor overwrites the initial empty list.
        return payMentBeanList == null ? 0 : payMentBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_payDate;
        private TextView tv_date;
        private TextView tv_companyName;
        private TextView tv_payType;
        private TextView tv_payBaseNum;
        private TextView tv_payNum;
        private TextView tv_paySign;
        private LinearLayout ll_accountAdd;
        private TextView tv_accountAdd;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_payDate = itemView.findViewById(R.id.tv_payDate);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_companyName = itemView.findViewById(R.id.tv_companyName);
            tv_payType = itemView.findViewById(R.id.tv_payType);
            tv_payBaseNum = itemView.findViewById(R.id.tv_payBaseNum);
            tv_payNum = itemView.findViewById(R.id.tv_payNum);
            tv_paySign = itemView.findViewById(R.id.tv_paySign);
            ll_accountAdd = itemView.findViewById(R.id.ll_accountAdd);
            tv_accountAdd = itemView.findViewById(R.id.tv_accountAdd);
        }
    }
}
