/*
 * Caches a row's child views by id, so findViewById runs once per id for each row.
 */
package com.dallanex.qingdaonfc.lib.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one list row and finds its child views once.
 */
public class ViewHolder {
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            // A missing id caches null, and the lookup runs again next time because null counts as
            // not cached; the cast to T is unchecked.
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }
}
