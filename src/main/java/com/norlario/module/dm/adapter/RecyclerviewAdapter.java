/*
 * Displays session times in a RecyclerView and marks one of them as selected. The adapter sets
 * itself as click listener on every item view it creates. onClick maps the clicked view back to
 * its adapter position through the RecyclerView captured on attach, then passes the item to
 * OnItemClickListener. Selection is just the mPosition index, which onBindViewHolder compares with
 * each position to pick the highlighted or the plain style.
 */
package com.norlario.module.dm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.module.dm.SessionItem;

import java.util.List;

public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<SessionItem> data;
  private OnItemClickListener onItemClickListener;
    private GetListener getListener;
    /**
     * Defaults to 0, so before any setmPosition call the first session is drawn as selected.
     */
    private int mPosition;
    private RecyclerView rv;
    private String selectorPosition="";

    public RecyclerviewAdapter(Context context, List<SessionItem> data){
        this.context=context;
        this.data=data;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // keep the owning RecyclerView for resolving click positions
        this.rv = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the layout's own layout params
        // apply and RecyclerView adds the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.dm_buy_ticket_item,parent,false);
        v.setOnClickListener(this);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvNoTicket.setText(data.get(position).getTime());
        // Both branches set the background and the text color, because a recycled holder keeps the
        // styling from whatever position it showed before.
        if (position == getmPosition()) {
            holder.mLInearTicket.setBackgroundResource(R.drawable.dm_bg_session_btn);
            holder.mTvNoTicket.setTextColor(Color.parseColor("#ffffff"));

        } else {
            holder.mLInearTicket.setBackgroundResource(R.drawable.dm_bg_session_no_select);
            holder.mTvNoTicket.setTextColor(Color.parseColor("#7b89ab"));

        }
    }

    @Override
    public int getItemCount() {
        // data must be non-null here; an empty list yields zero items.
        return data.size();
    }

    @Override
    public void onClick(View v) {
        // Returns NO_POSITION (-1) for a view not currently bound to a position, and such a click
        // is ignored. rv is set only once the adapter is attached.
        int position = rv.getChildAdapterPosition(v);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With no listener registered, the click is dropped after the position lookup.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(rv, v, position, data.get(position));
        }
    }

    public void setGetListener(GetListener getListener){
        this.getListener=getListener;
    }

    public interface GetListener{
        public void onClick(int position);
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Only stores the index; the highlight moves when the caller triggers a rebind. For example,
     * setmPosition(2) followed by notifyDataSetChanged() restyles item 2 and the previously
     * selected item.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }



    /**
     * Looks up the views of dm_buy_ticket_item once per holder, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private LinearLayout mLinearNoTicket, mLInearTicket;
        private TextView mTvNoTicket, mTvTicket;

        public ViewHolder(View v) {
            super(v);
            mLinearNoTicket = (LinearLayout) v.findViewById(R.id.linear_no_ticket);
            mTvNoTicket = (TextView) v.findViewById(R.id.btn_no_session);
            mLInearTicket = (LinearLayout) v.findViewById(R.id.linear_ticket);
            mTvTicket = (TextView) v.findViewById(R.id.btn_session);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * item点击回调
         * @param recyclerView recycler属主
         * @param view 本项view
         * @param position 本项位置
         * @param entity 本项实体
         */
        void onItemClick(RecyclerView recyclerView, View view, int position, SessionItem entity);
    }

}
