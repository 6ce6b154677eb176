/*
 * Lists MenuTab entries as text items showing each app name, with a divider after every item
 * except each third one. Taps go back to the caller as an adapter position through
 * OnItemClickListener, and the adapter keeps no selection state of its own.
 */
package com.welrator.coband.life.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrator.coband.R;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

public class LifeMenuTextListAdapter extends RecyclerView.Adapter<LifeMenuTextListAdapter.ViewHolder> {

    private List<MenuTab> myData;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public LifeMenuTextListAdapter(List<MenuTab> myData, OnItemClickListener onItemClickListener) {
        this.myData = myData;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setData(myData.get(position));
        // The click handler reads the position back from this tag at tap time; when no listener
        // was given, taps do nothing.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    int position= (int) v.getTag();
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Positions 2, 5, 8 and so on hide the divider with GONE, which removes its space, while
        // positions 0, 1, 3 and 4 show it; for example 5 % 3 = 2, so position 5 has no divider.
        if (2 == (position % 3)) {
            holder.tvLine.setVisibility(View.GONE);
        } else {
            holder.tvLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before data arrives.
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        Context mContext;

        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.tv_line)
        View tvLine;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.life_adapter_item_grid_text, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MenuTab menuTab) {
            tvName.setText(StringUtil.getString(menuTab.getAppName()));
        }
    }

}
