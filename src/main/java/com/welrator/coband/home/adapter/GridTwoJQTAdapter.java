/*
 * Binds a project bean into item_home2_grid_two_jqt_layout as an icon and a name, with no price.
 * The icon loads through GlideUtil.getRoundRe at 8, and the top padding depends on the cell's
 * position.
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

import java.util.List;

public class GridTwoJQTAdapter extends BaseQuickAdapter<HomeGridProjectBean, BaseViewHolder> {


    public GridTwoJQTAdapter(@Nullable List<HomeGridProjectBean> data) {
        super(R.layout.item_home2_grid_two_jqt_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridProjectBean item) {
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext, 8)).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name,item.getAppName());

        // Both branches set padding because recycled views change position: a view that sat at
        // position 4 and is reused at position 1 drops its 5dp gap.
        if(helper.getAdapterPosition()<2){
            helper.itemView.setPadding(0,0,0,0);
        }else{
            helper.itemView.setPadding(0, SizeUtils.dp2px(5),0,0);
        }
    }
}
