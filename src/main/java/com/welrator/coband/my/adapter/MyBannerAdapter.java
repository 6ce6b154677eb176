/*
 * Shows MenuTab entries as image-only items. BaseQuickAdapter inflates my_item_banner for each
 * row, and convert loads the item's app icon URL into iv_image with Glide.
 */
package com.welrator.coband.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class MyBannerAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    private int unreadFlag;
    public MyBannerAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.my_item_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {

        // Glide.with(mContext) scopes the image request to the adapter's context.
        Glide.with(mContext)
                .load(item.getAppIconUrl())
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
