/*
 * Shows each string as a centred TextView and reuses the recycled view when it is one. Which row
 * looks selected depends only on mSelectPosition, which starts at 0 and changes only through
 * setSelectPosition. WheelView never calls setSelectPosition, so whoever owns both has to keep
 * them in step.
 */
package com.welrator.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 滚轮的文字项；选中项字体加大、颜色加深
 */
public class WheelViewCommonAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mData;
    private int mSelectPosition;

    public WheelViewCommonAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        // notifyDataSetChanged redraws all rows, so the old row loses its highlight and the new
        // one gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old size and colour until they are set below, so every property
        // is set on every call.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        // Padding is given in pixels and text size in sp: 18 for the selected row and 15 for the
        // others.
        tv.setPadding(0, 16, 0, 16);
        tv.setText(mData.get(position));
        boolean selected = position == mSelectPosition;
        tv.setTextSize(selected ? 18 : 15);
        tv.setTextColor(selected ? Color.rgb(51, 51, 51) : Color.rgb(153, 153, 153));
        return tv;
    }
}
