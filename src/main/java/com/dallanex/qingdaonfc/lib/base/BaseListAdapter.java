/*
 * Base ListView adapter that owns its own list of items and builds each row in two steps: the
 * subclass gives a layout id, then convert fills a ViewHolder. A row is reused only when its
 * stored layout id matches, so subclasses may use several layouts.
 */
package com.dallanex.qingdaonfc.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter: each row is inflated from getLayoutId and filled in convert.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final List<T> mItems = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutId(int position, T item);

    protected abstract void convert(ViewHolder holder, T item, int position);

    public void updateItems(List<T> items) {
        mItems.clear();
        // A null list just empties the adapter, and the view is still told the data changed.
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        int layoutId = getLayoutId(position, item);
        ViewHolder holder;
        // A recycled row is reused only if it was inflated from the same layout; that layout id is
        // stored under a tag keyed by the same id.
        if (convertView == null || !Integer.valueOf(layoutId).equals(convertView.getTag(layoutId))) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // setTag(int, Object) needs a resource id as its key; a layout id is one, so it serves
            // as both the key and the value.
            convertView.setTag(layoutId, layoutId);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, item, position);
        return convertView;
    }
}
