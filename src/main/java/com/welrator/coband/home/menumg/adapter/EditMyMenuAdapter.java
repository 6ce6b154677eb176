/*
 * Shows the user's chosen menu entries in a RecyclerView and lets them be removed with a delete
 * icon or reordered by dragging. The adapter works directly on the list it was handed, so the
 * owner sees every removal and swap without copying. A delete tap removes the entry and reports it
 * to OnItemRemoveListener, so the owner can update its other views. The ItemTouchHelperAdapter
 * methods are the drag hooks: onItemMove swaps entries, and onItemSelect and onItemClear shrink
 * the dragged cell and then restore it.
 */
package com.welrator.coband.home.menumg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.norlario.qd.core.bean.MenuTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Desc:我的应用菜单
 */
public class EditMyMenuAdapter extends RecyclerView.Adapter<EditMyMenuAdapter.ViewHolder>
        implements ItemTouchHelperAdapter {
    /**
     * Same list instance as the constructor argument unless that was null, so the caller's list
     * changes along with the adapter.
     */
    private List<MenuTab> mDatas;
    private OnItemRemoveListener mOnItemRemoveListener;

    /**
     * Receives the entry that was just removed; the list no longer contains it when the callback
     * runs.
     */
    public interface OnItemRemoveListener {
        void onItemClick(MenuTab item);
    }


    public EditMyMenuAdapter(List<MenuTab> datas, OnItemRemoveListener listener) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        this.mOnItemRemoveListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
        // The delete icon carries its holder, and the click reads the holder's current adapter
        // position from the tag.
        holder.mIvDelete.setTag(holder);
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemRemoveListener != null) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after earlier rows were moved or removed.
                    int position = ((ViewHolder) v.getTag()).getAdapterPosition();
                    // NO_POSITION (-1) means the holder is no longer laid out, for example during
                    // a pending update; using it as an index would throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The item is fetched before removal so the listener gets the object itself
                    // and not whatever shifted into that slot.
                    MenuTab item = mDatas.get(position);
                    mDatas.remove(position);
                    mOnItemRemoveListener.onItemClick(item);
                    // A full refresh rebinds every holder after the shift.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int toPosition) {
        // Both indices must be inside the list, or Collections.swap would throw; a drag past the
        // end is ignored and nothing is moved.
        if (fromPosition < mDatas.size() && toPosition < mDatas.size()) {
            // Swapping, not removing and reinserting, is equivalent for adjacent steps, which is
            // how a drag usually reports moves; a jump from 0 to 3 would only exchange those two
            // entries.
            Collections.swap(mDatas, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // The cell shrinks to 80% while it is being dragged, as visual feedback; onItemClear
        // restores it.
        holder.itemView.setScaleX(0.8f);
        holder.itemView.setScaleY(0.8f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        // Resets the scale set by onItemSelect so a recycled holder does not keep the shrunken
        // size.
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.editmenu_adapter_mymenu, parent, false));
            // mContext is set only by this constructor, and setData needs it for Glide, so holders
            // must be built from a parent ViewGroup.
            mContext = parent.getContext();
        }

        public void setData(MenuTab data) {
            mIvDelete.setImageResource(R.mipmap.editmenu_iv_delete);
            mTvName.setText(data.getAppName());
            // The same round loading image is used while loading and on failure, so a broken icon
            // URL keeps the placeholder.
            Glide.with(mContext).load(data.getAppIconUrl())
                    .placeholder(R.mipmap.iv_round_loading)
                    .error(R.mipmap.iv_round_loading)
                    .into(mIvIcon);
        }
    }
}
