/*
 * Shows a list of TicketResult entries in a RecyclerView, one row per ticket, and lets the user
 * claim a ticket or open it. onCreateViewHolder inflates the row layout and MyViewHolder caches
 * its five child views once. onBindViewHolder then fills in the name, the validity range and the
 * explanation text, and sets the claim button from receiveStatus. Taps on the button and on the
 * row root go to whatever OnQuanItemClickListener is set at that moment. The list is stored by
 * reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.welrator.coband.qdScore.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.qdScore.bean.TicketResult;
import com.norlario.qd.core.utils.CommonUtils;

import java.util.List;

public class QuanListAdapter extends RecyclerView.Adapter<QuanListAdapter.MyViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports 0 and no row is ever bound.
     */
    private List<TicketResult> ticketResults;
    /**
     * Optional; while null, both kinds of tap are silently ignored.
     */
    private OnQuanItemClickListener onItemClickListener;

    public QuanListAdapter(Context mContext, List<TicketResult> mList) {
        this.context = mContext;
        this.ticketResults = mList;
    }

    public void setOnItemClickListener(OnQuanItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quan_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TicketResult ticketResult = ticketResults.get(position);
        holder.tv_ticketName.setText(ticketResult.getTicketName());

        // Start and end timestamps are formatted by CommonUtils with the pattern yyyy/MM/dd and
        // joined with "-" after the "有效期" prefix.
        String startDateString = CommonUtils.getDateToString(ticketResult.getTicketStartTime(), "yyyy/MM/dd");
        String endDateString = CommonUtils.getDateToString(ticketResult.getTicketEndTime(), "yyyy/MM/dd");
        holder.tv_date.setText("有效期" + startDateString + "-" + endDateString);

        // Both branches set the text, so a recycled holder never keeps the previous row's
        // explanation; a null or empty value shows as blank.
        if (TextUtils.isEmpty(ticketResult.getExplainInfo())) {
            holder.tv_explainInfo.setText("");
        } else {
            holder.tv_explainInfo.setText("" + ticketResult.getExplainInfo());
        }

        // Only receiveStatus 1 marks the ticket as claimed ("已领取") and disables the button. Any
        // other value, including the default 0, shows "领取" and enables it.
        if (ticketResult.getReceiveStatus() == 1) {
            holder.tv_getQuan.setText("已领取");
            holder.tv_getQuan.setEnabled(false);
        } else {
            holder.tv_getQuan.setText("领取");
            holder.tv_getQuan.setEnabled(true);
        }

        // Listeners are rebuilt on every bind so each captures this row's ticketResult. The null
        // check runs at tap time, so a listener set after binding still receives taps.
        holder.tv_getQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onBtnRootClick(ticketResult);
                }
            }
        });

        holder.ll_itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemRootClick(ticketResult);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ticketResults == null ? 0 : ticketResults.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_getQuan;
        private TextView tv_ticketName;
        private TextView tv_date;
        private TextView tv_explainInfo;
        private LinearLayout ll_itemRoot;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_getQuan = itemView.findViewById(R.id.tv_getQuan);
            tv_ticketName = itemView.findViewById(R.id.tv_ticketName);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_explainInfo = itemView.findViewById(R.id.tv_explainInfo);
            ll_itemRoot = itemView.findViewById(R.id.ll_itemRoot);

        }
    }

    /**
     * Separates a tap on the claim button (onBtnRootClick) from a tap anywhere on the row root
     * (onItemRootClick); both receive the bound ticket.
     */
    public interface OnQuanItemClickListener {
        void onBtnRootClick(TicketResult ticketResult);

        void onItemRootClick(TicketResult ticketResult);
    }
}
