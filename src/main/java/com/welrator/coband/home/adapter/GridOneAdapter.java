/*
 * Binds HomeGridProjectBean items as rows with a rounded image, project name, description, an
 * optional marketing line and a five-star rating. The star row fills the first five ImageView
 * children of ll_star with full, half or empty icons from the item's star rating. The last row
 * gets a white background; every other row gets a bottom-line drawable.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.HomeGridProjectBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.GlideUtil;

import java.util.List;

public class GridOneAdapter extends BaseQuickAdapter<HomeGridProjectBean, BaseViewHolder> {
    public GridOneAdapter(@Nullable List<HomeGridProjectBean> data) {
        super(R.layout.item_home2_grid_one_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridProjectBean item) {
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext, 4)).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getProjectName());
        helper.setText(R.id.tv_desc, item.getDesc());
        helper.setText(R.id.tv_active, item.getMarketingTalk());

        final LinearLayout starLayout = (LinearLayout) helper.getView(R.id.ll_star);
        // The marketing text is visible only when it is not null and not just whitespace.
        // Otherwise it is made invisible, so it still keeps its space.
        helper.setVisible(R.id.tv_active, item.getMarketingTalk() != null && !item.getMarketingTalk().isEmpty() && !item.getMarketingTalk().trim().isEmpty());
        // local copy so rebinding the same item still shows the half star
        float starRating = item.getStarRating();
        // Worked example for a rating of 3.5: stars 1–3 are full; star 4 fails 4 <= 3.5 and has a
        // fraction, so it is half. That sets the rating to 3, so star 5 is empty.
        int i = 1;
        while (i <= 5) {
            if (i <= starRating) {
                ((ImageView) starLayout.getChildAt(i - 1)).setImageResource(R.mipmap.icon_star);
            } else {
                // Flooring after the first half star removes the fraction, so a rating can never
                // produce more than one half star.
                if (starRating % 1 != 0) {
                    ((ImageView) starLayout.getChildAt(i - 1)).setImageResource(R.mipmap.icon_star_h);
                    starRating = (float) Math.floor(starRating);
                } else {
                    ((ImageView) starLayout.getChildAt(i - 1)).setImageResource(R.mipmap.icon_star_x);
                }
            }
            i++;
        }

        // Both branches set a background because a recycled row would otherwise keep the
        // background from its previous position.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_bottom_line);
        }

    }
}
