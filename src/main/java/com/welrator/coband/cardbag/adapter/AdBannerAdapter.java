/*
 * Binds banner entries to image items by loading each entry's icon URL with Glide into the item
 * image, with a placeholder shown until the load finishes.
 */
package com.welrator.coband.cardbag.adapter;

import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

/**
 * <p>文件描述：首页banner 适配器<p>
 */
public class AdBannerAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {


    public AdBannerAdapter() {
        // Starts with no data, so entries must be supplied later through the base adapter.
        super(R.layout.item_ad_banner_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        Glide.with(mContext).load(item.getAppIconUrl())
                .placeholder(R.mipmap.iv_home_banner_load)
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
