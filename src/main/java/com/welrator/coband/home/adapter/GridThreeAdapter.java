/*
 * Binds HomeGridProjectBean items for the three-column grid that GridItemAdapter uses for content
 * type 3. Each cell shows a rounded image, the name, a subtitle and a yuan-prefixed price, with
 * top padding only on cells below the first row.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.bean.HomeGridProjectBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

public class GridThreeAdapter extends BaseQuickAdapter<HomeGridProjectBean, BaseViewHolder> {
    public GridThreeAdapter(@Nullable List<HomeGridProjectBean> data) {
        super(R.layout.item_home2_grid_three_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridProjectBean item) {
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext, 8)).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getAppName());
        helper.setText(R.id.tv_des, item.getSubTitle());
        helper.setText(R.id.tv_price, "¥" + StringUtil.getPrice(item.getPrice()));


        // Positions 0–2 form the first row of the three-column grid and get no top padding. From
        // position 3 onward each cell gets 10dp, which spaces the rows apart. The else branch also
        // clears padding left on a recycled view.
        if (helper.getAdapterPosition() < 3) {
            helper.itemView.setPadding(0, 0, 0, 0);
        } else {
            helper.itemView.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        }


    }
}
