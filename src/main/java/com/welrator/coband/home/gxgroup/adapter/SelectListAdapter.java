/*
 * Binds each EduPayMenuTab as a horizontal card with a rounded image, the app name, a price and an
 * optional label image. EduPaySelectView creates it and handles card clicks.
 */
package com.welrator.coband.home.gxgroup.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.EduPayMenuTab;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;

import java.util.List;

public class SelectListAdapter extends BaseQuickAdapter<EduPayMenuTab, BaseViewHolder> {

    public SelectListAdapter(@Nullable List<EduPayMenuTab> data) {
        super(R.layout.item_home2_grid_horizontal_2_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduPayMenuTab item) {

        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext, 4)).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getAppName());
        // The price text is a currency sign followed by whatever StringUtil.getPrice returns for
        // the raw price.
        helper.setText(R.id.tv_price, "¥"+StringUtil.getPrice(item.getPrice()));
        // With setGone the label view is visible only when labelFlag is 1 and gone for any other
        // value; the label image below is loaded either way.
        helper.setGone(R.id.iv_icon,item.getLabelFlag()==1);
        Glide.with(mContext)
                .load(item.getLabelUrl())
                .into((ImageView) helper.getView(R.id.iv_icon));
        // Only the last card, at index size - 1, gets a white background.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

    }
}
