/*
 * Shows each MenuTab of a type-2 education section as an image only, loading its app icon URL with
 * Glide and the request options GlideUtil.getRoundRe returns for mContext and 4; no text is set,
 * and SmartEduMainAdapter stacks these rows vertically.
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

public class SmartEduType2Adapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public SmartEduType2Adapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_smart_edu_main_item_type_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getAppIconUrl()).apply(GlideUtil.getRoundRe(mContext, 4)).into(iv_icon);
    }
}
