/*
 * Binds a list of MuseumItemModel rows into a RecyclerView, showing each row's title and
 * right-side text from the museum_item_adapter layout. onCreateViewHolder inflates a row and
 * caches its two text views and root in a RecyclerViewHolder. onBindViewHolder fills them and
 * wires a click on the whole row to the listener given through setOnItemClickListener, passing the
 * clicked view and its position.
 */
package com.norlario.qd.module.museum.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.bean.MuseumItemModel;

import java.util.List;

/**
 * 博物馆item列表数据
 */

public class MuseumItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, so changes the caller makes to it show only after the
     * RecyclerView is told to refresh; getItemCount reads its size, so it must not be null.
     */
    private List<MuseumItemModel> dataList;

    private OnItemClickListener mOnItemClickListener;

    public MuseumItemAdapter(List<MuseumItemModel> list) {
        this.dataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.museum_item_adapter, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        recyclerViewHolder.tvTitle.setText(dataList.get(position).getTvTitle());
        recyclerViewHolder.tvRightText.setText(dataList.get(position).getTvRightText());
        // The listener is read when the click happens, not at bind time, so a listener set after
        // rows are bound still gets clicks; the position is the one captured when this row was
        // bound.
        recyclerViewHolder.root.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvRightText;
        View root;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.museum_item_title);
            tvRightText = (TextView) itemView.findViewById(R.id.museum_item_right_text);
            // root keeps the inflated row itself, so the click target is the whole row.
            root = itemView;
        }
    }

}
