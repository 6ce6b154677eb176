/*
 * Adds one optional footer after a subclass's rows: the Adapter overrides count one extra item,
 * give that position a reserved type, build a bare holder around the footer view and skip binding
 * it, while every other position is passed straight to the w methods.
 */
package com.norlario.qd.module.pay.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter with an optional footer view after the rows. Subclasses give the rows
 * through the w* methods; the footer takes its own view type.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subclass view types must never equal Integer.MIN_VALUE, or their rows would be treated as
     * the footer.
     */
    private static final int TYPE_FOOT = Integer.MIN_VALUE;

    private View footView;

    public abstract int wgetItemCount();

    public abstract VH wonCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void wonBindViewHolder(VH holder, int position);

    public abstract int wgetItemViewType(int position);

    /**
     * Replaces any previous footer and redraws everything; passing null removes the footer again.
     */
    public void addFootView(View view) {
        footView = view;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 5 rows and a footer the count is 6, and the footer sits at position 5, the first
        // index past the rows.
        return wgetItemCount() + (footView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (footView != null && position == wgetItemCount()) {
            return TYPE_FOOT;
        }
        return wgetItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            return new RecyclerView.ViewHolder(footView) {
            };
        }
        return wonCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind; the cast below holds because every non-footer holder
        // came from wonCreateViewHolder.
        if (getItemViewType(position) == TYPE_FOOT) {
            return;
        }
        wonBindViewHolder((VH) holder, position);
    }
}
