/*
 * Binds grid entries to a cell with an icon loaded by Glide from the entry's icon URL, plus its
 * name and subtitle.
 */
package com.welrator.coband.cardbag.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.HomeGridProjectBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RightsGridTwoAdapter extends BaseQuickAdapter<HomeGridProjectBean, BaseViewHolder> {

    public RightsGridTwoAdapter(@Nullable List<HomeGridProjectBean> data) {
        super(R.layout.item_right2_grid_two_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridProjectBean item) {
        // Glide is tied to the adapter's context, and loading into a recycled ImageView replaces
        // any earlier request for that view.
        Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getAppName());
        helper.setText(R.id.tv_second, item.getSubTitle());
    }

}
