/*
 * Shows each SubModule as a row of up to three images, one for each of the first three MenuTab
 * entries in its link list. onBindViewHolder hands the list to the holder for image loading and
 * attaches one click handler per image that routes to the matching entry through ARouterUtils.
 * Entries past the third are never shown, and a missing or null entry is neither loaded nor
 * opened.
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
import com.welrator.coband.net.bean.SubModule;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

/**
 * @Description: 微生活 服务及活动
 */
public class LifeServiceAdapter extends RecyclerView.Adapter<LifeServiceAdapter.ViewHolder> {

    private List<SubModule> myData;

    public LifeServiceAdapter(List<SubModule> myData) {
        this.myData = myData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each row reads the link list of the entry at its own position.
        List<MenuTab> list = myData.get(position).getLinkList();
        // Rows whose link list StringUtil.noEmptyList rejects get no images loaded and no click
        // handlers set in this bind.
        if(StringUtil.noEmptyList(list)){
            holder.setData(list);
            // Each handler checks the index again at tap time and navigates with the holder's
            // context; with a list of two entries, a tap on the third image does nothing.
            holder.imageView1.setOnClickListener(view->{
                if (list.size() > 0 && list.get(0) != null) {
                    ARouterUtils.navigation(list.get(0), holder.mContext);
                }
            });
            holder.imageView2.setOnClickListener(view->{
                if (list.size() > 1 && list.get(1) != null) {
                    ARouterUtils.navigation(list.get(1), holder.mContext);
                }
            });
            holder.imageView3.setOnClickListener(view->{
                if (list.size() > 2 && list.get(2) != null) {
                    ARouterUtils.navigation(list.get(2), holder.mContext);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return myData == null ? 0 : myData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Context mContext;

        @BindView(R.id.life_service_image1)
        ImageView imageView1;
        @BindView(R.id.life_service_image2)
        ImageView imageView2;
        @BindView(R.id.life_service_image3)
        ImageView imageView3;


        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.life_adapter_item_service, parent, false));
            // mContext is assigned after binding finishes; both image loading and navigation read
            // it.
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(List<MenuTab> list) {
            // Each slot needs an entry at its index and that entry must be non-null; slot 1 passes
            // bg_shjf, slot 2 bg_gypt and slot 3 bg_set as the resource given with the icon
            // address.
            if(list == null){
                return;
            }
            if (list.size() > 0 && list.get(0) != null) {
                ImageLoader.loadImg(mContext, list.get(0).getAppIconUrl(), R.mipmap.bg_shjf, imageView1);
            }
            if (list.size() > 1 && list.get(1) != null) {
                ImageLoader.loadImg(mContext, list.get(1).getAppIconUrl(), R.mipmap.bg_gypt, imageView2);
            }
            if (list.size() > 2 && list.get(2) != null) {
                ImageLoader.loadImg(mContext, list.get(2).getAppIconUrl(), R.mipmap.bg_set, imageView3);
            }
        }
    }
}
