/*
 * Shows a project bean as a grid cell with an icon, its name and a price, and sets the cell's top
 * padding from its adapter position. The icon loads with the options from GlideUtil.getRoundRe at
 * 8.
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

public class GridTwoAdapter extends BaseQuickAdapter<HomeGridProjectBean, BaseViewHolder> {


    public GridTwoAdapter(@Nullable List<HomeGridProjectBean> data) {
        super(R.layout.item_home2_grid_two_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridProjectBean item) {
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext, 8)).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name,item.getAppName());
        // The price text is the ¥ sign followed by what StringUtil.getPrice returns for the raw
        // price.
        helper.setText(R.id.tv_price,"¥"+ StringUtil.getPrice(item.getPrice()));


        // Positions 0 and 1 get no top padding, and position 2 onward gets 5dp; for example,
        // position 3 gets SizeUtils.dp2px(5) pixels. NO_POSITION (-1) also takes the first branch.
        if(helper.getAdapterPosition()<2){
            helper.itemView.setPadding(0,0,0,0);
        }else{
            helper.itemView.setPadding(0, SizeUtils.dp2px(5),0,0);
        }
    }
}
