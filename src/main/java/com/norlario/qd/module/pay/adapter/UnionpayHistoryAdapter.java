/*
 * Shows QR payment history in a RecyclerView, grouped by month. setData or addData fills dataList,
 * and reBuildData then rewrites 13-character completed times through TimeUtil.formatLongDate. It
 * also inserts a month header bean before the first record and wherever the first seven characters
 * of completedTime differ from the previous row. getItemViewType returns each bean's getType();
 * type 1000 is drawn by TimeViewHolder and every other value by RecordViewHolder. Records must
 * arrive with each month contiguous, or that month gets more than one header.
 */
package com.norlario.qd.module.pay.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.QrPayListQueryResult;
import com.norlario.qd.module.pay.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class UnionpayHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Backing list for all rows, headers included. After setData it is the caller's own list
     * object, so header inserts and time rewrites land in that list.
     */
    private List<QrPayListQueryResult> dataList = new ArrayList<>();
    private LayoutInflater inflater;

    public UnionpayHistoryAdapter(Context context) {
        this.context = context;
        // Inflates from the application context returned by Utils.getApp(), not from the context
        // passed in.
        inflater = LayoutInflater.from(Utils.getApp());
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionValid(position)) {
            return dataList.get(position).getType();
        }
        // Returns -1 for positions past the end; onCreateViewHolder then falls through to the
        // record layout.
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // 1000 marks a month header row; any other type, including -1, gets the record layout.
        if (viewType == 1000) {
            view = inflater.inflate(R.layout.wallet_item_time, parent, false);
            return new TimeViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.wallet_item_record, parent, false);
            return new RecordViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isPositionValid(position)) {
            return;
        }
        // A new click listener is attached on every bind. It forwards the clicked view, whose tag
        // bindData set to the bean, so the receiver can read the record from getTag().
        if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).bindData(dataList.get(position));
        } else if (holder instanceof RecordViewHolder) {
            ((RecordViewHolder) holder).bindData(dataList.get(position));
            ((RecordViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof QrPayListQueryResult && onItemClickListener != null) {
                        onItemClickListener.onItemClick(v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private boolean isPositionValid(int position) {
        // Checks only that the list is non-empty and that the position is below its size.
        return dataList != null && !dataList.isEmpty() && position < dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<QrPayListQueryResult> list) {
        // Clears the old list unless the caller passes that same list back, in which case its rows
        // are kept and rebuilt in place. A null list leaves the adapter empty, because the cleared
        // list stays in use.
        if (list != dataList) {
            dataList.clear();
        }
        if (list != null) {
            dataList = list;
        }
        reBuildData();
    }

    public void addData(List<QrPayListQueryResult> list) {
        // Expects a non-null list. New records go after the existing headers and records, and the
        // whole list is scanned again, so a header appears at the seam only when the first new
        // record's month differs from the last old one.
        dataList.addAll(list);
        reBuildData();
    }

    private void reBuildData() {
        // dataList grows during the loop. Inserting a header at i shifts the current record to
        // i+1, which the next pass reads; its predecessor is then the header with the same time,
        // so no second header is added.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.size() > i) {
                QrPayListQueryResult bean = dataList.get(i);
                // Conversion happens before the month comparison below. The previous row was
                // already converted one pass earlier, so both sides compare in the formatted form.
                // Long.parseLong throws on a non-numeric 13-character value.
                if (bean.getCompletedTime() != null && bean.getCompletedTime().length() == 13) {
                    bean.setCompletedTime(TimeUtil.formatLongDate(Long.parseLong(bean.getCompletedTime())));
                }
                if (i == 0) {
                    // 第一条记录要处理
                    if (bean.getType() != 1000 && !TextUtils.isEmpty(bean.getCompletedTime()) && bean.getCompletedTime().length() >= 7) {
                        addMonthData(bean.getCompletedTime(), i);
                    }
                } else {
                    if (bean.getType() != 1000) {
                        //非时间
                        QrPayListQueryResult bean1 = dataList.get(i - 1);
                        if (!TextUtils.isEmpty(bean1.getCompletedTime()) && !TextUtils.isEmpty(bean.getCompletedTime()) && bean1.getCompletedTime().length() >= 7 && bean.getCompletedTime().length() >= 7) {
                            // The first seven characters are the month key: with times formatted
                            // as "yyyy-MM…", a header is added whenever the year or month changes.
                            if (!TextUtils.equals(bean1.getCompletedTime().substring(0, 7), bean.getCompletedTime().substring(0, 7))) {
                                // 添加时间辅助项
                                addMonthData(bean.getCompletedTime(), i);
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    private void addMonthData(String time, int index) {
        // A header bean carries only the trade type "month" and the record's time, from which
        // TimeViewHolder reads the month. Adding it at index pushes the record down one place.
        QrPayListQueryResult timeBean = new QrPayListQueryResult();
        timeBean.setTradeType("month");
        timeBean.setCompletedTime(time);
        dataList.add(index, timeBean);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView iconView;
        private TextView timeView;
        private TextView titleView;
        private TextView moneyView;
        private TextView remainView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                return;
            }
            rootView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.record_icon);
            titleView = (TextView) itemView.findViewById(R.id.record_title);
            timeView = (TextView) itemView.findViewById(R.id.record_time);
            moneyView = (TextView) itemView.findViewById(R.id.record_money);
            remainView = (TextView) itemView.findViewById(R.id.record_remain);
        }

        public void bindData(QrPayListQueryResult bean) {
            if (bean == null) {
                return;
            }
            // The tag holds the bean for the click listener set in onBindViewHolder.
            rootView.setTag(bean);
            // 2退款 1付款
            if (bean.getType() == 2) {
                iconView.setImageResource(R.drawable.unionpay_ic_refund);
                moneyView.setText(String.format("+%s", StringUtils.modifyAmount(bean.getRefundAmount())));
                moneyView.setTextColor(0xff282828);
            } else if (bean.getType() == 1) {
                iconView.setImageResource(R.mipmap.wallet_record_pay);
                // Pay amount minus commission (a null commission counts as 0), divided by 100 to
                // two decimals with HALF_UP. For example, payAmount "12345" and commission "45"
                // give 12300/100 = 123.00, shown as "-123.00". A null or non-numeric payAmount
                // makes the BigDecimal constructor throw.
                BigDecimal result = new BigDecimal(bean.getPayAmount()).subtract(new BigDecimal(bean.getCommissionAmount() == null ? "0" : bean.getCommissionAmount())).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                moneyView.setText(String.format("-%s", result.toString()));
                moneyView.setTextColor(0xff282828);
            }
            timeView.setText(bean.getCompletedTime());
            titleView.setText(bean.getMerName());
            // The remaining-balance line is hidden for every record in this list.
            remainView.setVisibility(View.GONE);
        }
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;

        public TimeViewHolder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.record_month);
        }

        public void bindData(QrPayListQueryResult bean) {
            if (bean == null) {
                return;
            }
            // Needs at least seven characters of time, which reBuildData checks before adding a
            // header. A time starting "yyyy-MM" becomes "yyyy年MM月".
            timeTv.setText(String.format("%s月", bean.getCompletedTime().substring(0, 7).replace("-", "年")));
        }
    }
}
