/*
 * Shows RecommendTypeItem entries as rows of an image and a title; getView inflates a new
 * dm_item_home_type row for each position and fills it from the item at that position.
 */
package com.norlario.module.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.module.dm.RecommendTypeItem;

import java.util.List;

public class RecommendTypeAdapter extends BaseAdapter {

    private List<RecommendTypeItem> recommendTypeItemList;
    private LayoutInflater inflater;
    private Context context;

    public RecommendTypeAdapter(){

    }

    /**
     * The context argument is used only to create the inflater. The context field is filled later,
     * from the parent view, in getView.
     */
    public RecommendTypeAdapter(List<RecommendTypeItem> recommendTypeItemList, Context context){
        this.recommendTypeItemList = recommendTypeItemList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return recommendTypeItemList == null ? 0 : recommendTypeItemList.size();
    }

    @Override
    public RecommendTypeItem getItem(int position) {
        return recommendTypeItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.dm_item_home_type, null);
        final RecommendTypeItem recommendTypeItem = getItem(position);
        ImageView iv_pricture = (ImageView) view.findViewById(R.id.iv_pricture);
        TextView tv_title = (TextView)view.findViewById(R.id.tv_title);

        // getPrictureId must return a drawable resource id, since setImageResource takes one.
        iv_pricture.setImageResource(recommendTypeItem.getPrictureId());
        tv_title.setText(recommendTypeItem.getTitle());

        return view;
    }
}
