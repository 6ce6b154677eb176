/*
 * Binds HomeGridProjectBean items for the horizontal list that GridItemAdapter uses for content
 * type 1. Each item shows an icon with corners rounded through GlideUtil.getRoundRe, the app name
 * and a price.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.HomeGridProjectBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

public class GridHorizontalAdapter extends BaseQuickAdapter<HomeGridProjectBean, BaseViewHolder> {
    public GridHorizontalAdapter(@Nullable List<HomeGridProjectBean> data) {
        super(R.layout.item_home2_grid_horizontal_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridProjectBean item) {
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext,4)).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getAppName());
        // The price text is the yuan sign followed by whatever StringUtil.getPrice makes of the
        // item's price.
        helper.setText(R.id.tv_price, "¥" + StringUtil.getPrice(item.getPrice()));
    }

}
