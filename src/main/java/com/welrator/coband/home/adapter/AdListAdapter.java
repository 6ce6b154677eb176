/*
 * Shows a vertical list of MenuTab entries, each as a single image loaded from the entry's icon
 * URL with a loading placeholder. Tapping the image passes that entry to ARouterUtils.navigation.
 * The adapter keeps the context and list it was given and reads the list on every bind, so changes
 * to the list show only after the adapter is notified.
 */
package com.welrator.coband.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrator.coband.R;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ImageLoader;

import java.util.List;

/**
 * 推荐列表（单广告或多广告）
 */

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.MyViewHolder> {

    private Context context;
    private List<MenuTab> menuTabList;

    public AdListAdapter(Context context, List<MenuTab> menuTabList){
        this.context = context;
        this.menuTabList = menuTabList;
    }
    @NonNull
    @Override
    public AdListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies the layout params that onBindViewHolder later casts to
        // LinearLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_ad_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdListAdapter.MyViewHolder holder, int position) {
        // The entry is held in a final local so the click listener below captures the item bound
        // at this position.
        final MenuTab menuTab = menuTabList.get(position);
        ImageLoader.loadImg(context, menuTab.getAppIconUrl(),R.mipmap.iv_square_loading,holder.iv_singleAd);
        // The first row gets a top margin of 0 and every later row gets 15dp, so space appears
        // only between images. Both branches set the margin because a recycled holder keeps the
        // margin its previous position left.
        if (position==0){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iv_singleAd.getLayoutParams();
            layoutParams.topMargin = 0;
            holder.iv_singleAd.setLayoutParams(layoutParams);
        }else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iv_singleAd.getLayoutParams();
            layoutParams.topMargin = CommonUtils.dp2px(context,15);
            holder.iv_singleAd.setLayoutParams(layoutParams);
        }

        holder.iv_singleAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           ARouterUtils.navigation(menuTab,context);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return menuTabList==null ? 0 : menuTabList.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_singleAd;

        public MyViewHolder(View view) {
            super(view);
            // The image view is looked up once here and reused on every bind of this holder.
            iv_singleAd = view.findViewById(R.id.iv_singleAd);

        }
    }
}
