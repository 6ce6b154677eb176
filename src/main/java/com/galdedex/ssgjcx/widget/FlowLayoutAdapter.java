/*
 * FlowLayout.setAdapter drives this class, asking getCount once per loop step and getView for each
 * position from zero upward. Subclasses supply the layout id, the binding and the click handling.
 */
package com.galdedex.ssgjcx.widget;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 流式布局适配器：每条数据用 getItemLayoutID 的布局生成一个子 View，点击回调 onItemClick。
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> mData;

    public FlowLayoutAdapter(List<T> data) {
        mData = data;
    }

    public int getCount() {
        // A null list counts as zero items, so FlowLayout adds no children for it.
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    View getView(ViewGroup parent, final int position) {
        final T t = getItem(position);
        // Inflating with the parent but attachToRoot false gives the view FlowLayout's
        // MarginLayoutParams without adding it; setAdapter adds it afterwards.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutID(position, t), parent, false);
        bindDataToView(new ViewHolder(view), position, t);
        // The listener captures position and item when the view is built, so later changes to the
        // list reach the views only after setAdapter runs again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, t);
            }
        });
        return view;
    }

    public abstract void onItemClick(int position, T t);

    public abstract void bindDataToView(ViewHolder holder, int position, T t);

    public abstract int getItemLayoutID(int position, T t);

    public static class ViewHolder {

        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // A found view is cached by id, so later calls skip the tree search; a null result is
            // searched for again on each call.
            View v = mViews.get(id);
            if (v == null) {
                v = mConvertView.findViewById(id);
                mViews.put(id, v);
            }
            return (V) v;
        }

        public ViewHolder setText(int id, CharSequence text) {
            // getView casts without a check, so an id that points to a view other than a TextView
            // fails here with a ClassCastException.
            TextView tv = getView(id);
            tv.setText(text);
            return this;
        }
    }
}
