/*
 * Supplies rows for a ticket list in an AdapterView. Each Tickets item becomes a row showing its
 * name, price, a set of tag labels and a buy button. getView reuses row views through a ViewHolder
 * stored as the view tag and rebuilds the tags on every bind. It reports buy taps, with the row
 * position, to a listener registered through setOnButtonClickListener.
 */
package com.norlario.qd.module.sea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.norlario.qd.core.widget.TagsLayout;
import com.norlario.qd.module.sea.R;
import com.norlario.qd.module.sea.bean.Tickets;

import java.util.List;

public class TicketsDataAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored as passed in rather than copied; getCount and getItem read it directly.
     */
    private List<Tickets> list;

    /**
     * Optional receiver for buy taps; while it is null, taps do nothing.
     */
    OnButtonClickListener mOnButtonClickListener;

    public TicketsDataAdapter(Context context, List<Tickets> list){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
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
        // The position doubles as the id, so ids follow list order rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row inflates its layout and looks up its children; a recycled row gets them
        // back from the tag set here.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sea_tickets_item_list,null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.item_tickets_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_tickets_price);
            holder.tvBuyTicket = (Button) convertView.findViewById(R.id.item_tickets_buy);
            holder.tagsLayout = (TagsLayout) convertView.findViewById(R.id.tags_layout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if(list.get(position).getTags() != null){
            // Cleared first because a recycled row still holds the previous item's tags; a null
            // tag list also leaves the row with none.
            holder.tagsLayout.removeAllViews();
            // One params object is shared by all tag views of this row, each sized to wrap its
            // text.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i <  list.get(position).getTags().size();i++) {
                TextView textView = new TextView(context);
                textView.setText((CharSequence) list.get(position).getTags().get(i));
                textView.setTextColor(context.getResources().getColor(R.color.orange));
                textView.setBackgroundResource(R.drawable.sea_tab_bg);
                holder.tagsLayout.addView(textView,params);
            }
        }else{
            holder.tagsLayout.removeAllViews();
        }
        // The sale price is shown with a yuan sign prefix: a price of 120 becomes "¥120".
        holder.tvPrice.setText("¥" + list.get(position).getSalePrice());
        holder.tvTitle.setText(list.get(position).getName());
        // The listener is replaced on each bind, so a recycled button reports the position it now
        // shows rather than the one it was created for.
        holder.tvBuyTicket.setOnClickListener(v -> {
            if(mOnButtonClickListener != null){
                mOnButtonClickListener.onButtonClick(v,position);
            }
        });
        return convertView;
    }

    /**
     * Holds a row's child views so rebinding can skip the findViewById lookups.
     */
    class ViewHolder{
        TextView tvTitle,tvPrice;
        Button tvBuyTicket;
        TagsLayout tagsLayout;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener){
        this.mOnButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener{
        void onButtonClick(View view,int position);
    }
}
