/*
 * Generic list adapter that holds a context, a data list and one row layout id, and leaves row
 * filling to subclasses. For each row, getView gets a holder from ViewHolder for the stored
 * layout, hands it with the item at that position to convert, and returns the holder's root view.
 */
package com.norlario.qd.module.qdt.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * baseadapter的通用封装
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    public Context mContext;// 上下文对象
    public List<T> mData;// 对象集合
    private int mLayoutId;// 对象布局文件ID

    /**
     * 至少需传入context和Layout，其他的在需要的时候传
     * @param context
     * @param data
     * @param layout
     */
    public CommonAdapter(Context context, List<T> data, int layout) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layout;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built without data shows an empty list
        // instead of failing.
        return mData== null?0:mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData== null?null:mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHodler = ViewHolder.getViewHodler(mContext, convertView, parent, mLayoutId, position);
        // This reads the list directly; the list view only asks for positions below getCount, so
        // the list is non-null here.
        convert(viewHodler, mData.get(position), position);
        return viewHodler.getmConverView();
    }

    /**
     *
     * @param holder  viewHolder，内转多个view的holder类不再需要ViewHolder.get(int resId)方法，在convert中相应控件操作即可
     * @param item    对象列表集合中的单一对象
     * @param position 对象所在list中的位置
     */

    public abstract void convert(ViewHolder holder, T item, int position);

}
