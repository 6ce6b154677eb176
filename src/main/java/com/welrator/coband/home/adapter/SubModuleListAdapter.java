/*
 * Binds SubModule entries to rows of icon and name and reports taps by position. Each bind takes
 * the sub-module's name and picture URL and loads the picture with a round loading placeholder. It
 * saves the position in the view's tag so the click handler can pass it on.
 */
package com.welrator.coband.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.SubModule;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

/**
 * List of sub-modules: icon and name. A click passes the item's position to the listener.
 */
public class SubModuleListAdapter extends RecyclerView.Adapter<SubModuleListAdapter.ViewHolder> {
    /**
     * The caller's list itself, kept by reference; changes to it need a notify call to reach the
     * screen.
     */
    private List<SubModule> myData;
    private OnItemClickListener onItemClickListener;

    public SubModuleListAdapter(List<SubModule> data, OnItemClickListener onItemClickListener) {
        this.myData = data;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_submoduleitem, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SubModule data = myData.get(position);
        holder.tvName.setText(StringUtil.getString(data.getSubModuleName()));
        ImageLoader.loadImg(holder.itemView.getContext(), data.getSubModulePicUrl(), R.mipmap.iv_round_loading, holder.ivIcon);
        // The position goes through the tag because the click arrives after binding; rebinding
        // writes a new tag and listener, so a recycled row reports its current item.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which keeps myData.get from being reached on null.
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    //定义一个回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
