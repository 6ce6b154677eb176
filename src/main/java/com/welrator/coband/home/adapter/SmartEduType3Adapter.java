/*
 * Shows each MenuTab of a type-3 education section as a cell with its icon, app name and subtitle;
 * the icon is loaded with Glide using the options GlideUtil.getRoundRe returns for mContext and 4,
 * and SmartEduMainAdapter places these cells in two columns.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.GlideUtil;

import java.util.List;

public class SmartEduType3Adapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public SmartEduType3Adapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_smart_edu_main_item_type_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext, 4)).into(iv_icon);
        helper.setText(R.id.tv_name, item.getAppName());
        helper.setText(R.id.tv_des, item.getSubTitle());
    }
}
