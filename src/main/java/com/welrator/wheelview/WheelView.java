/*
 * Wraps a plain ListView, without scrollbar or dividers, and turns its scrolling into selections.
 * When scrolling stops, the row in the middle of the visible children is selected; a tapped row is
 * jumped to and selected. All paths end in select, which checks the range, stores
 * mSelectedPosition and calls fireSelected with that row's view.
 */
package com.welrator.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 滚轮选择器：竖直滚动的列表，停下时位于中间的一项为选中项
 */
public class WheelView extends TosAdapterView<ListAdapter> {

    private final ListView mList;
    private ListAdapter mAdapter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        mList.setVerticalScrollBarEnabled(false);
        mList.setDividerHeight(0);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getChildCount() > 0) {
                    // The middle is found from the child count; with the first visible position at
                    // 10 and 5 children, 10 + 5 / 2 = 12. Partly shown rows count as children too.
                    int middle = view.getFirstVisiblePosition() + view.getChildCount() / 2;
                    select(middle);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mList.setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        mList.setAdapter(adapter);
        // The first row becomes selected without calling the listener; a null or empty adapter
        // leaves -1.
        mSelectedPosition = adapter != null && adapter.getCount() > 0 ? 0 : -1;
    }

    /**
     * 选中一项并滚动到它
     */
    public void setSelection(int position) {
        mList.setSelection(position);
        select(position);
    }

    /**
     * 选中一项；animate 为 true 时平滑滚动到它
     */
    public void setSelection(int position, boolean animate) {
        if (animate) {
            mList.smoothScrollToPosition(position);
        }
        setSelection(position);
    }

    private void select(int position) {
        // Out-of-range positions are ignored, which leaves the old selection in place and calls no
        // listener.
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        mSelectedPosition = position;
        // Converts the adapter position to an index among the visible children; getChildAt returns
        // null when that row is not currently laid out.
        fireSelected(mList.getChildAt(position - mList.getFirstVisiblePosition()));
    }
}
