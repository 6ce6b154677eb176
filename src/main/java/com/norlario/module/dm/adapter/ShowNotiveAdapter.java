/*
 * Shows ShowNoticeItem entries as rows of a title and a detail text; getView inflates a new
 * dm_item_show_notice row for each position and fills both views from the item there.
 */
package com.norlario.module.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.module.dm.ShowNoticeItem;

import java.util.List;

public class ShowNotiveAdapter extends BaseAdapter {

    private List<ShowNoticeItem> showNoticeItemList;
    private LayoutInflater inflater;
    private Context context,mContext;

    public ShowNotiveAdapter() {

    }

    /**
     * The list is assigned, not copied, so later changes appear after notifyDataSetChanged.
     * getCount reports 0 while the list is null.
     */
    public ShowNotiveAdapter(List<ShowNoticeItem> showNoticeItemList, Context context) {
        this.showNoticeItemList = showNoticeItemList;
        this.mContext=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return showNoticeItemList == null ? 0 : showNoticeItemList.size();
    }

    @Override
    public ShowNoticeItem getItem(int position) {
        // Delegates to List.get, so a position outside the list throws IndexOutOfBoundsException.
        return showNoticeItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.dm_item_show_notice, null);
        final ShowNoticeItem showNoticeItem = getItem(position);

        final TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
        TextView tv_detail = (TextView)view.findViewById(R.id.tv_detail);

        tv_name.setText(showNoticeItem.getTitle());
        tv_detail.setText(showNoticeItem.getDetail());

        return view;
    }
}
