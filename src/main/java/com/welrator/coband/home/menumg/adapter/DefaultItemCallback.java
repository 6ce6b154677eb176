/*
 * Plugs the adapter into ItemTouchHelper for long-press drag reordering, with no swipe. The
 * callback only reports positions and view holders; the adapter does the actual reordering and any
 * highlight. Selection reaches the adapter at drag start, moves during the drag, and clearing at
 * the end.
 */
package com.welrator.coband.home.menumg.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Desc:拖拽排序回调，长按拖动，移动、选中与松开交给 ItemTouchHelperAdapter 处理
 */
public class DefaultItemCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter mAdapter;

    public DefaultItemCallback(ItemTouchHelperAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // Grid items may move in all four directions, other layouts only up and down. Swipe flags
        // are 0.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both positions are adapter positions at the moment of the move. Returning true tells
        // ItemTouchHelper the move happened, whatever the adapter did with it.
        mAdapter.onItemMove(viewHolder, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag reaches the adapter. When the state goes idle the view holder
        // is null, and the end of the drag is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            mAdapter.onItemSelect(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the base class has reset the view, so the adapter's own restore is applied
        // last.
        mAdapter.onItemClear(viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
