/*
 * Binds each ArticleBean into an item_edu_pay_news row: a cover image with rounded corners, the
 * title, a read-count line and a date string. EduPayNewsView creates one of these per news block
 * and handles the row clicks itself.
 */
package com.welrator.coband.home.gxgroup.adapter;

import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.medical.bean.ArticleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.GlideUtil;

import java.util.List;

public class EduNewsAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    public EduNewsAdapter(List<ArticleBean> data) {
        super(R.layout.item_edu_pay_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        Glide.with(mContext).load(item.getPictureUrl())
                .apply(GlideUtil.getRoundRe(mContext, 4))
                .into((ImageView)helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title,item.getTitle() );
        // The read count is appended to a fixed label prefix, so a count of 120 shows as that
        // label followed by 120.
        helper.setText(R.id.tv_des, "浏览量："+item.getReadCount());
        helper.setText(R.id.tv_time, item.getDateTimeStr());
    }
}
