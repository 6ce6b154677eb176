/*
 * Binds a MenuTab into item_gxt_main_item_type_1 as its app name and an icon loaded by Glide with
 * no extra options. GxtMainAdapter shows these rows in the four-column grid of type 1 modules.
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

public class GxtType1Adapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public GxtType1Adapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_gxt_main_item_type_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.getAppName());
    }
}
