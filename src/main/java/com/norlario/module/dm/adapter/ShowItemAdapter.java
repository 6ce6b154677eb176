/*
 * Lists shows in a list view, each row holding a rounded image loaded by Glide, a name, time,
 * address, cost and a buy button. getView inflates a new dm_show_item row, fills it from the
 * ShowItem at that position and toggles a header block per item. The buy button's handler builds
 * an Intent from that same item and starts DetailActivity. It uses the context given to the
 * constructor, the same context Glide loads with.
 */
package com.norlario.module.dm.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norlario.module.dm.R;
import com.norlario.module.dm.ShowItem;
import com.norlario.module.dm.activity.DetailActivity;

import java.util.List;

public class ShowItemAdapter extends BaseAdapter {

    private List<ShowItem> showList;
    private LayoutInflater inflater;
    private Context context,mContext;

    public ShowItemAdapter() {

    }

    /**
     * mContext is needed for image loading and for opening DetailActivity; the no-argument
     * constructor leaves it null.
     */
    public ShowItemAdapter(List<ShowItem> showList, Context context) {
        this.showList = showList;
        this.mContext=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return showList == null ? 0 : showList.size();
    }

    @Override
    public ShowItem getItem(int position) {
        return showList.get(position);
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
        View view = inflater.inflate(R.layout.dm_show_item, null);
        LinearLayout mLinearList = (LinearLayout)view.findViewById(R.id.linear_lsit);
        LinearLayout mLinearNoTicket=(LinearLayout)view.findViewById(R.id.linear_no_ticket);

        final ShowItem showItem = getItem(position);
        mLinearNoTicket.setVisibility(View.GONE);
        mLinearList.setVisibility(View.VISIBLE);

        final TextView tv_title = (TextView) view.findViewById(R.id.tv_list_title);
        ImageView iv_pricture = (ImageView) view.findViewById(R.id.iv_list_pricture);
        TextView tv_name = (TextView)view.findViewById(R.id.tv_list_name);
        TextView tv_time = (TextView)view.findViewById(R.id.tv_list_time);
        TextView tv_address = (TextView)view.findViewById(R.id.tv_list_address);
        TextView tv_cost = (TextView)view.findViewById(R.id.tv_list_cost);
        TextView tv_type = (TextView)view.findViewById(R.id.tv_list_type);
        Button btn_buy = (Button)view.findViewById(R.id.btn_buy);
        LinearLayout LL_header=(LinearLayout)view.findViewById(R.id.LL_header);

        if (showList.size()==0){
            mLinearNoTicket.setVisibility(View.VISIBLE);
            LL_header.setVisibility(View.GONE);
        }else {
            tv_title.setText(showItem.getTitle());

        // Loads getPrictureId with bg_show_item as the placeholder while loading and as the
        // fallback on failure. RoundedCorners(10) rounds the bitmap's corners with a 10-pixel
        // radius. Without mContext, the image view keeps its layout default.
        if(mContext!=null ) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.bg_show_item);
            RequestOptions transformations = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(mContext)
                    .load(showItem.getPrictureId())
                    .placeholder(R.drawable.bg_show_item)
                    .error(R.drawable.bg_show_item)
                    .apply(transformations)
                    .into(iv_pricture);
        }
        tv_name.setText(showItem.getName());
        tv_time.setText(showItem.getTime());
        tv_address.setText(showItem.getAddress());
        // Items whose getIsTitle is true show the LL_header block; all others hide it.
        if (showItem.getIsTitle()==false){
            LL_header.setVisibility(View.GONE);
        }else{
            LL_header.setVisibility(View.VISIBLE);
        }
        tv_cost.setText("¥"+showItem.getCost());
        // The tag records the row index on the button, but the handler reads the final showItem
        // captured from this getView call.
        btn_buy.setTag(position);
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // projectId travels in a Bundle that putExtras merges into the intent, so
                // DetailActivity reads it from the same extras as the other three values.
                String projectId = String.valueOf(showItem.getProjectId());
                bundle.putString("projectId", projectId);
                intent.putExtra("showPic",showItem.getPrictureId());
                intent.putExtra("showName",showItem.getName());
                // Price range text; for example, a minimum of 80 and a maximum of 380 give "¥80 —
                // ¥380".
                intent.putExtra("showPirce","¥"+showItem.getMinPrice()+" — ¥"+showItem.getMaxPrice());
                intent.putExtras(bundle);
                // With CLEAR_TOP and SINGLE_TOP, if a DetailActivity is already in the task, the
                // activities above it are finished and that instance receives this intent through
                // onNewIntent. No new instance is created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(mContext, DetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        }
        return view;
    }
}
