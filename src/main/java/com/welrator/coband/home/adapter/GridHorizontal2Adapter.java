/*
 * Binds HomeGridProjectBean items for the horizontal list that GridItemAdapter uses for content
 * type 4. Each item shows a rounded icon, the name, a yuan-prefixed price and an optional label
 * image. The last item also gets a white background.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.HomeGridProjectBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

public class GridHorizontal2Adapter extends BaseQuickAdapter<HomeGridProjectBean, BaseViewHolder> {
    public GridHorizontal2Adapter(@Nullable List<HomeGridProjectBean> data) {
        super(R.layout.item_home2_grid_horizontal_2_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridProjectBean item) {
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext,4)).into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_name, item.getAppName());
        helper.setText(R.id.tv_price, "¥" + StringUtil.getPrice(item.getPrice()));
        // setGone shows the label icon only when labelFlag is 1 and removes it from layout
        // otherwise. The label URL is loaded into the view in both cases.
        helper.setGone(R.id.iv_icon, item.getLabelFlag() == 1);
        Glide.with(mContext).load(item.getLabelUrl()).into((ImageView) helper.getView(R.id.iv_icon));


        // Only the final item matches size minus one. For example, with three items only position
        // 2 gets the white background.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
