/*
 * Wraps another RecyclerView adapter and appends one footer row after its items. All other
 * positions, view types, holders and bindings are delegated unchanged to the inner adapter. The
 * footer's text follows loadState, which setLoadState changes before refreshing the whole list. On
 * a GridLayoutManager the footer is made to span a full row.
 */
package com.norlario.qd.core.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 给列表加一个加载更多的底部栏：LOADING 显示“正在加载...”，LOADING_COMPLETE 隐藏，LOADING_END 显示“没有更多了”。
 * 内部 adapter 数据变化后须调用本 wrapper 的 notifyDataSetChanged。
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    /**
     * The footer is told apart only by this view type, so the inner adapter must never return this
     * value.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter adapter;
    /** false 时不显示底部栏 */
    private final boolean showFooter;
    /**
     * Starts as LOADING_COMPLETE, so the footer is hidden until a state is set.
     */
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this(adapter, true);
    }

    public LoadMoreWrapper(RecyclerView.Adapter adapter, boolean showFooter) {
        this.adapter = adapter;
        this.showFooter = showFooter;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Refreshes the whole wrapper, which rebinds the footer with its new text. Any value other
        // than LOADING or LOADING_END hides the footer, the same as LOADING_COMPLETE.
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to the inner count; for example, with 10 items the
        // footer is at 10. When showFooter is false, no position maps to the footer.
        if (showFooter && position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView tv = new TextView(parent.getContext());
            // 12 dp of padding on every side, for example 36 px at density 3.
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF999999);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FootViewHolder(tv);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders are recognized by their class, not by position.
        if (holder instanceof FootViewHolder) {
            TextView tv = ((FootViewHolder) holder).textView;
            switch (loadState) {
                case LOADING:
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("正在加载...");
                    break;
                case LOADING_END:
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("没有更多了");
                    break;
                default:
                    tv.setVisibility(View.GONE);
                    break;
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // With the footer, the count is one more than the inner adapter's, for example 10 becomes
        // 11. An empty inner list still shows the footer row.
        return adapter.getItemCount() + (showFooter ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read when the adapter attaches. It must be set on the RecyclerView
        // before setAdapter for the grid span rule to apply.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // This lookup replaces any lookup set earlier: every non-footer item gets exactly 1
            // span, for example 1 of 3 columns.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 底部栏占满一行
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        FootViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
