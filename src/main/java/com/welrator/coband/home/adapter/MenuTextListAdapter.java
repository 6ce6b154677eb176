/*
 * Lists MenuTab names as plain text rows and reports taps by position. onBindViewHolder fills the
 * row, stores the position as the row view's tag, and sets a click listener that reads the tag
 * back. The ViewHolder inflates home_adapter_menutextitem and lets ButterKnife bind tvName.
 */
package com.welrator.coband.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrator.coband.R;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

public class MenuTextListAdapter extends RecyclerView.Adapter<MenuTextListAdapter.ViewHolder> {
    private List<MenuTab> myData;
    private OnItemClickListener onItemClickListener;

    public MenuTextListAdapter(List<MenuTab> data, OnItemClickListener onItemClickListener) {
        this.myData = data;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(myData.get(position));
        // The tag is rewritten on every bind, so a recycled row reports its current position
        // rather than the first one it held.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (onItemClickListener != null) {
                    // The tag holds a boxed Integer set in onBindViewHolder, and this line unboxes
                    // it.
                    int pos = (int) v.getTag();
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_Name)
        TextView tvName;
        Context mContext;

        public ViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false so the RecyclerView can attach the row itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_menutextitem, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MenuTab data) {
            tvName.setText(StringUtil.getString(data.getAppName()));
        }
    }

    //定义一个回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
