/*
 * Shows wallet transaction records in a RecyclerView, with a month header row before each run of
 * records sharing the first seven characters of busidate. setData or addData fills dataList, and
 * reBuildData walks it, inserting header beans built by addMonthData. getItemViewType returns each
 * bean's getType(); 1000 is drawn by TimeViewHolder and every other value by RecordViewHolder.
 * RecordViewHolder picks an icon by type and signs and colors the amount by the drcrf flag, while
 * clicks reach OnItemClickListener with the row view tagged by its bean. Records must be grouped
 * by month to get one header per month.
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
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.RecordBean;

import java.util.ArrayList;

public class WalletRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds records and inserted headers. setData replaces it with the caller's list, so later
     * inserts change that list.
     */
    private ArrayList<RecordBean> dataList = new ArrayList<>();
    private LayoutInflater inflater;

    public WalletRecordAdapter(Context context) {
        this.context = context;
        // Uses the application context from Utils.getApp() rather than the context passed in.
        inflater = LayoutInflater.from(Utils.getApp());
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionValid(position)) {
            return dataList.get(position).getType();
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 1000 is a month header; everything else, including the -1 returned for invalid
        // positions, uses the record layout.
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
        if (holder instanceof TimeViewHolder) {
            ((TimeViewHolder) holder).bindData(dataList.get(position));
        } else if (holder instanceof RecordViewHolder) {
            ((RecordViewHolder) holder).bindData(dataList.get(position));
            ((RecordViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof RecordBean && onItemClickListener != null) {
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
        return dataList != null && !dataList.isEmpty() && position < dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(ArrayList<RecordBean> list) {
        // Clears the current list before adopting the new one, so passing the list already held
        // leaves nothing to show. The list must be non-null, because it becomes dataList and
        // reBuildData reads its size.
        dataList.clear();
        dataList = list;
        reBuildData();
    }

    public void addData(ArrayList<RecordBean> list) {
        // Appended records are rescanned with the rest; a header is inserted at the seam only if
        // the month changes there.
        dataList.addAll(list);
        reBuildData();
    }

    private void reBuildData() {
        // Inserting at i pushes the current record to i+1. The next pass then sees it after a
        // header with the same busidate, so no duplicate header is added.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.size() > i) {
                RecordBean bean = dataList.get(i);
                if (i == 0) {
                    // 第一条记录要处理
                    if (bean.getType() != 1000) {
                        addMonthData(bean.getBusidate(), i);
                    }
                } else {
                    if (bean.getType() != 1000) {
                        //非时间
                        RecordBean bean1 = dataList.get(i - 1);
                        if (!TextUtils.isEmpty(bean1.getBusidate()) && !TextUtils.isEmpty(bean.getBusidate()) && bean1.getBusidate().length() >= 7 && bean.getBusidate().length() >= 7) {
                            // Months are compared by the first seven characters; a row whose date,
                            // or whose predecessor's date, is empty or shorter than seven
                            // characters never triggers a header.
                            if (!TextUtils.equals(bean1.getBusidate().substring(0, 7), bean.getBusidate().substring(0, 7))) {
                                // 添加时间辅助项
                                addMonthData(bean.getBusidate(), i);
                            }
                        }
                    }
                }
            }
        }
    }

    private void addMonthData(String time, int index) {
        // busidate and trxDate both get the record's date so the header shares its month key;
        // remarks is set to "month".
        RecordBean timeBean = new RecordBean();
        timeBean.setRemarks("month");
        timeBean.setBusidate(time);
        timeBean.setTrxDate(time);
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

        public void bindData(RecordBean bean) {
            if (bean == null) {
                return;
            }
            rootView.setTag(bean);
            // Types 0 to 3 pick the recharge, withdraw, pay and drawback icons; any other type
            // falls back to the pay icon.
            if (bean.getType() == 0) {
                iconView.setImageResource(R.mipmap.wallet_record_recharge);
            } else if (bean.getType() == 1) {
                iconView.setImageResource(R.mipmap.wallet_record_withdraw);
            } else if (bean.getType() == 2) {
                iconView.setImageResource(R.mipmap.wallet_record_pay);
            } else if (bean.getType() == 3) {
                iconView.setImageResource(R.mipmap.wallet_record_drawback);
            } else {
                iconView.setImageResource(R.mipmap.wallet_record_pay);
            }
            titleView.setText(bean.getRemarks());
            // Drcrf "1" shows a minus sign in color 0xff282828. Any other value, null included,
            // shows a plus sign in color 0xffff7519.
            if (TextUtils.equals(bean.getDrcrf(), "1")) {
                moneyView.setText("-" + bean.getAmount());
                moneyView.setTextColor(0xff282828);
            } else {
                moneyView.setText("+" + bean.getAmount());
                moneyView.setTextColor(0xffff7519);
            }
            // Date and time are joined with a space; a null part prints as "null" through string
            // concatenation.
            timeView.setText(bean.getBusidate() + " " + bean.getBusitime());
            remainView.setText(Utils.getApp().getString(R.string.wallet_record_remain) + " " + bean.getBalance());
        }
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;

        public TimeViewHolder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.record_month);
        }

        public void bindData(RecordBean bean) {
            if (bean == null) {
                return;
            }
            // Shows the first seven characters of busidate unchanged; a null or shorter busidate
            // throws here.
            timeTv.setText(bean.getBusidate().substring(0, 7));
        }
    }
}
