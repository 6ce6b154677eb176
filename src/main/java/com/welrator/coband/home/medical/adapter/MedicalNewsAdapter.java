/*
 * Shows article rows for the medical news module, with a rounded picture, title, description and a
 * preformatted time string taken straight from each ArticleBean.
 */
package com.welrator.coband.home.medical.adapter;

import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.medical.bean.ArticleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.GlideUtil;

public class MedicalNewsAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    public MedicalNewsAdapter() {
        // The adapter starts with no data; rows appear only after the caller supplies a list
        // later.
        super(R.layout.item_medical_home_news, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        // The picture is loaded with rounded corners from GlideUtil.getRoundRe using a radius
        // argument of 4, then shown in iv_icon.
        Glide.with(mContext).load(item.getPictureUrl()).apply(GlideUtil.getRoundRe(mContext, 4)).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_des, item.getDesc());
        helper.setText(R.id.tv_time, item.getDateTimeStr());
    }
}
