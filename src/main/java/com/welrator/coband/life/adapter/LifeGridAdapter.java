/*
 * Shows SubModule entries as grid cells with a name and an icon, keeping at most one cell marked
 * as selected. Selection lives in isClicks, a list of flags indexed by adapter position, which
 * initClick fills with the first entry selected and onBindViewHolder reads to set the underline
 * and the text colour. A tap clears every flag, sets the tapped one, redraws all cells and only
 * then reports the position to the listener.
 */
package com.welrator.coband.life.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.SubModule;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 微生活  我的微生活  功能选项卡
 */
public class LifeGridAdapter extends RecyclerView.Adapter<LifeGridAdapter.ViewHolder> {

    private Context context;
    private List<SubModule> myData;
    private OnItemClickListener onItemClickListener;
    /**
     * Null until initClick runs; onBindViewHolder reads it for every bound position, so initClick
     * must be called after myData is set and before the first cells are bound.
     */
    private List<Boolean> isClicks;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public LifeGridAdapter(Context context, List<SubModule> myData, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.myData = myData;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setData(myData.get(position), position);
        holder.itemView.setTag(position);
        if (onItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    for (int i=0;i<isClicks.size();i++){
                        isClicks.set(i,false);
                    }
                    isClicks.set(position,true);
                    // Every cell is rebound so the previously selected one loses its underline and
                    // colour; the listener is called after the flags change, so it sees the new
                    // selection.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(position);
                }
            });
        }
        // A selected cell shows its underline in the select colour; other cells set the line
        // INVISIBLE rather than GONE, so it still takes its space and the cell keeps its size.
        if (isClicks.get(position)){
            holder.line.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.user_grid_select));
        }else{
            holder.line.setVisibility(View.INVISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.user_grid_normal));
        }
    }

    @Override
    public int getItemCount() {
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        Context mContext;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.life_item_grid_line)
        TextView line;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.life_adapter_item_grid, parent, false));
            // mContext is set only after the delegated constructor has bound the views; setData
            // reads it for image loading.
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(SubModule subModule, final int position) {
            tvName.setText(StringUtil.getString(subModule.getSubModuleName()));
            ImageLoader.loadImg(mContext, StringUtil.getString(subModule.getSubModulePicUrl()), R.mipmap.life_bg_etc, ivIcon);
        }
    }

    public void initClick(){
        isClicks = new ArrayList<>();
        for (int i=0;i<myData.size();i++){
            // Example with three entries: index 0 gets true and indices 1 and 2 get false, so the
            // first cell starts selected.
            if (i == 0){
                isClicks.add(true);
            }
            isClicks.add(false);
        }
    }

}
