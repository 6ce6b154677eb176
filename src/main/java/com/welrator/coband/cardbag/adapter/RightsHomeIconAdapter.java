/*
 * Binds menu tabs to icon cells: each cell loads the tab's icon URL into iv_icon with Glide and
 * shows the tab's app name.
 */
package com.welrator.coband.cardbag.adapter;

import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

public class RightsHomeIconAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public RightsHomeIconAdapter() {
        // No list is passed at construction, so BaseQuickAdapter starts from an empty list and
        // items arrive later through its data-setting methods.
        super(R.layout.item_rights_icon_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getAppName());
    }
}
