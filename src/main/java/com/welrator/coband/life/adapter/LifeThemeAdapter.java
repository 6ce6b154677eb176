/*
 * Shows MenuTab entries as theme images loaded from each entry's icon address, with a spacer shown
 * only on odd positions. Taps report the adapter position to the optional OnItemClickListener, and
 * the adapter itself keeps no selection.
 */
package com.welrator.coband.life.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrator.coband.R;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ImageLoader;

import java.util.List;

/**
 * @Description: 微生活 活动专题
 */
public class LifeThemeAdapter extends RecyclerView.Adapter<LifeThemeAdapter.ViewHolder> {

    private List<MenuTab> myData;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public LifeThemeAdapter(List<MenuTab> myData, OnItemClickListener onItemClickListener) {
        this.myData = myData;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setData(myData.get(position));
        // The tap handler reads the position from this tag when clicked; with a null listener it
        // does nothing.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    int position= (int) v.getTag();
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Even positions hide the spacer with GONE so it takes no room, and odd ones show it; for
        // example positions 0 and 2 have no spacer while 1 and 3 do.
        if (position % 2 == 0) {
            holder.space.setVisibility(View.GONE);
        } else {
            holder.space.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        Context mContext;

        @BindView(R.id.life_theme_image)
        ImageView imageView;
        @BindView(R.id.life_theme_space)
        View space;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.life_adapter_item_theme, parent, false));
            // mContext is set after the delegated constructor binds the views; setData passes it
            // to ImageLoader.
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(MenuTab menuTab) {
            // bg_xihaian is the resource passed to ImageLoader together with the icon address for
            // each image.
            ImageLoader.loadImg(mContext, menuTab.getAppIconUrl(), R.mipmap.bg_xihaian, imageView);
        }
    }

}
