/*
 * Draws one flat MenuTab list that mixes group headers, app rows and a bottom spacer, choosing the
 * row kind from each item's platType. App rows show the name, an icon loaded with Glide, and an
 * add or remove badge chosen by isShow(). Every tap on an app row is passed to the listener with
 * its MenuTab. The adapter keeps the caller's list itself, so the caller changes that list and
 * then notifies.
 */
package com.welrator.coband.home.menumg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlario.qd.core.bean.MenuTab;
import com.welrator.coband.R;

import java.util.List;

/**
 * Desc:全部应用菜单。platType 0 为应用（显示添加/移除图标，点击交给监听），1 为分组标题，2 为底部空行
 */
public class EditAllMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values equal the platType codes, so a platType of 1 or 2 can be returned directly as
     * the view type.
     */
    private static final int TYPE_APP = 0;
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_BOTTOM = 2;

    private List<MenuTab> mDatas;
    /**
     * Receives every tap on an app row, whether the badge shows add or remove. It may be null.
     */
    private OnItemRemoveListener mOnItemRemoveListener;

    public interface OnItemRemoveListener {
        void onItemClick(MenuTab item);
    }

    public EditAllMenuAdapter(List<MenuTab> datas, OnItemRemoveListener listener) {
        this.mDatas = datas;
        this.mOnItemRemoveListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int platType = mDatas.get(position).getPlatType();
        // Any platType other than 1 or 2 becomes an app row; for example, 0 and 5 both give
        // TYPE_APP.
        return platType == TYPE_HEAD || platType == TYPE_BOTTOM ? platType : TYPE_APP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(inflater.inflate(R.layout.editmenu_adapter_allmenu_head, parent, false));
        } else if (viewType == TYPE_BOTTOM) {
            // The bottom row binds nothing, so an anonymous holder is enough;
            // RecyclerView.ViewHolder itself is abstract.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.editmenu_adapter_allmenu_bottom, parent, false)) {
            };
        }
        return new ViewHolder(inflater.inflate(R.layout.editmenu_adapter_allmenu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below captures this row's item.
        final MenuTab item = mDatas.get(position);
        // Header rows show appName as the group title.
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).mTvHead.setText(item.getAppName());
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Context context = holder.itemView.getContext();
            viewHolder.mTvName.setText(item.getAppName());
            // 已在我的应用中显示移除图标，否则显示添加图标
            viewHolder.mIvEdit.setImageResource(item.isShow() ? R.mipmap.ic_se : R.mipmap.ic_add);
            // The same loading image is shown while loading and on failure.
            Glide.with(context).load(item.getAppIconUrl())
                    .placeholder(R.mipmap.iv_round_loading)
                    .error(R.mipmap.iv_round_loading)
                    .into(viewHolder.mIvIcon);
            // A new listener is set on every bind, so a recycled view always acts for the item it
            // shows now.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemRemoveListener != null) {
                        mOnItemRemoveListener.onItemClick(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is ever requested from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Finds its three views once per inflated row; rebinding reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        ImageView mIvEdit;

        ViewHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            mIvEdit = itemView.findViewById(R.id.iv_edit);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHead;

        HeadViewHolder(View itemView) {
            super(itemView);
            mTvHead = itemView.findViewById(R.id.tv_head);
        }
    }
}
