/*
 * Ties a ListView row to a cache of its child views: getViewHodler either inflates a new row and
 * tags it with a fresh holder, or takes the holder back from a recycled row's tag. The set methods
 * find children through that cache and return the holder, so calls can be chained.
 */
package com.norlario.qd.module.qdt.activity.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用的 ListView 行 holder：缓存行内的控件，convertView 复用时取回同一个 holder
 */
public class ViewHolder {

    /**
     * Keyed by view id; a child is searched with findViewById only the first time it is asked for.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConverView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        // Inflated with attachToRoot false, so the parent's layout params apply but the row is not
        // added here; the list adds it.
        mConverView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConverView.setTag(this);
    }

    /**
     * A recycled convertView must have come from this class, since its tag is cast to ViewHolder;
     * layoutId is used only for new rows, so a recycled row keeps the layout it was built with.
     */
    public static ViewHolder getViewHodler(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getmConverView() {
        return mConverView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConverView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getIv(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        CheckBox cb = getView(viewId);
        cb.setChecked(checked);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView iv = getView(viewId);
        iv.setImageDrawable(drawable);
        return this;
    }

    /**
     * 行内控件的点击，回调时带上行的位置
     */
    public ViewHolder setClick(int viewId, final int position, final OnItemClickListen listen) {
        // Each call sets a new listener holding the given position, so on a recycled row it
        // replaces the one from the row's earlier position; a null listen makes clicks do nothing.
        getView(viewId).setOnClickListener(v -> {
            if (listen != null) {
                listen.onItemClickListen(position, v);
            }
        });
        return this;
    }

    public interface OnItemClickListen {
        void onItemClickListen(int position, View view);
    }
}
