/*
 * Binds a MenuTab into item_gxt_main_item_type_2 as its app name and an icon loaded with
 * GlideUtil.getRoundRe options at 4. That value is smaller than the 8 used by the project grid
 * cells, and GxtMainAdapter lays these out in two columns.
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

public class GxtType2Adapter  extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public GxtType2Adapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_gxt_main_item_type_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext, 4)).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.getAppName());
    }
}
