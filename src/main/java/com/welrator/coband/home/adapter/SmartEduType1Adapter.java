/*
 * Shows each MenuTab of a type-1 education section as an icon cell: Glide loads the app icon URL
 * into iv_icon and the app name is set in tv_name, while SmartEduMainAdapter lays the cells out in
 * three columns.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class SmartEduType1Adapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {
    public SmartEduType1Adapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_smart_edu_main_item_type_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getAppIconUrl()).into(iv_icon);
        helper.setText(R.id.tv_name, item.getAppName());
    }

}
