/*
 * Defines the drag callbacks a RecyclerView adapter implements: move, dismiss, drag start and drag
 * end.
 */
package com.welrator.coband.home.menumg.adapter;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int toPosition);

    void onItemDismiss(RecyclerView.ViewHolder holder);

    void onItemSelect(RecyclerView.ViewHolder holder);

    void onItemClear(RecyclerView.ViewHolder holder);

}
