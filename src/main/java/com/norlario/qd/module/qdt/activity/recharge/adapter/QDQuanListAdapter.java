/*
 * Shows a list of coupons in a RecyclerView and marks one as chosen by comparing each row's
 * position with choosePos. Tapping a row only reports its position to the registered listener;
 * this adapter never changes choosePos, which is set only in the constructor. Coupon amounts
 * arrive as strings in cents and are shown in whole units.
 */
package com.norlario.qd.module.qdt.activity.recharge.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.body.QuanListResult;

import java.util.List;

public class QDQuanListAdapter extends RecyclerView.Adapter<QDQuanListAdapter.MyViewHolder> {

    private Context context;
    private List<QuanListResult.CouponsBean> coupons;
    /**
     * The index of the highlighted row; a value outside the list, such as -1, leaves every row
     * unselected.
     */
    private int choosePos;
    private onItemChooseListener onItemChooseListener;

    public void setOnItemChooseListener(QDQuanListAdapter.onItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    public QDQuanListAdapter(Context context, List<QuanListResult.CouponsBean> coupons, int choosePos) {
        this.context = context;
        this.coupons = coupons;
        this.choosePos = choosePos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.qdt_recharge_quan_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        QuanListResult.CouponsBean bean = coupons.get(i);
        // Every row sets its icon either way, because recycled holders keep whatever image they
        // had before.
        if (i == choosePos) {
            myViewHolder.iv_select.setImageResource(R.drawable.qd_quan_selected);
        } else {
            myViewHolder.iv_select.setImageResource(R.drawable.qd_quan_unselected);
        }
        myViewHolder.tv_name.setText(bean.getCouponName());
        // Both amounts are parsed as integers and divided by 100 with integer division, so "1050"
        // shows as 10 and "99" shows as 0; a string that is not a number throws
        // NumberFormatException.
        myViewHolder.tv_count.setText("满" + (Integer.valueOf(bean.getStandardAmount()) / 100) + "可用");
        myViewHolder.tv_youhui.setText(Integer.valueOf(bean.getAmount()) / 100 + "");

        // The click reports the position captured at bind time, which can be stale if rows move
        // without being bound again; with no listener set, the tap does nothing.
        myViewHolder.ll_rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChooseListener != null)
                    onItemChooseListener.onChoose(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows.
        return coupons == null ? 0 : coupons.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_youhui, tv_count, tv_name;
        private ImageView iv_select;
        private LinearLayout ll_rootView;

        public MyViewHolder(View view) {
            super(view);
            tv_youhui = view.findViewById(R.id.tv_youhui);
            tv_count = view.findViewById(R.id.tv_count);
            tv_name = view.findViewById(R.id.tv_name);
            iv_select = view.findViewById(R.id.iv_select);
            ll_rootView = view.findViewById(R.id.ll_rootView);
        }
    }

    public interface onItemChooseListener {
        void onChoose(int pos);
    }


}
