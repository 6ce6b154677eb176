/*
 * Feeds an AdapterView with one row per MuseumTickets entry, showing its name, a yen-prefixed sale
 * price, a buy button and a horizontal strip of tag labels. getView reuses a recycled row through
 * the ViewHolder stored in the view's tag, then rebinds the fields for the current position. Each
 * row gets its own MuseumLabelAdapter built from that ticket's tags. Buy clicks go to the listener
 * set with setOnButtonClickListener, along with the row position.
 */
package com.norlario.qd.module.museum.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.bean.MuseumTickets;

import java.util.List;

public class MuseumTicketsDataAdapter extends BaseAdapter {

    /**
     * Used to build the horizontal layout manager created for each row's tag list.
     */
    private Context context;
    private List<MuseumTickets> list;
    private LayoutInflater inflater;

    private OnButtonClickListener mOnButtonClickListener;

    public MuseumTicketsDataAdapter(Context context, List<MuseumTickets> mMuseumTickets) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = mMuseumTickets;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * Caches a row's child views, looked up once per inflated row and stored in that row's tag.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvPrice;
        Button tvBuyTicket;
        RecyclerView tagsRecyclerView;
        TextView tvTips;
    }


    @Override
    public View getView(final int position, View v, ViewGroup arg2) {
        ViewHolder holder = null;
        // A null v means no recycled row is available, so the layout is inflated and its views
        // looked up once; otherwise the holder saved by setTag is reused.
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.museum_tickets_item_list, null);

            holder.tvTitle = (TextView) v.findViewById(R.id.item_tickets_title);

            holder.tvPrice = (TextView) v.findViewById(R.id.item_tickets_price);

            holder.tvBuyTicket = (Button) v.findViewById(R.id.item_tickets_buy);

            holder.tagsRecyclerView = (RecyclerView) v.findViewById(R.id.tags_recycler);

            holder.tvTips = (TextView) v.findViewById(R.id.item_tickets_tips);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        //动态加载标签
        List<String> tags = list.get(position).getTags();

        // Each rebind replaces the tag adapter, because a recycled row may still show the tags of
        // the ticket it held before; a ticket with null tags clears the adapter so no stale labels
        // remain.
        if (tags != null) {
            //设置适配器
            MuseumLabelAdapter labelAdapter = new MuseumLabelAdapter(tags);
            //设置布局管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.tagsRecyclerView.setLayoutManager(linearLayoutManager);

            //关闭嵌套滑动
            holder.tagsRecyclerView.setNestedScrollingEnabled(false);
            holder.tagsRecyclerView.setAdapter(labelAdapter);
            labelAdapter.notifyDataSetChanged();

        } else {
            holder.tagsRecyclerView.setAdapter(null);
        }

        // The sale price is joined to the yen sign as is; for example, if getSalePrice returns 25
        // the text is "¥25".
        String price = "¥" + list.get(position).getSalePrice();
        holder.tvPrice.setText(price);

        holder.tvTitle.setText(list.get(position).getName());

        // A new listener is set on every bind so the captured position matches the current row,
        // not the one the recycled view showed before.
        holder.tvBuyTicket.setOnClickListener(v1 -> {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onButtonClick(v1, position);
            }
        });

        return v;
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view, int position);
    }
}
