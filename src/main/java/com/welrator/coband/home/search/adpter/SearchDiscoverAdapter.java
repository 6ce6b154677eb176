/*
 * Renders each MenuTab as a discover row in item_search_discover_layout, with the app name as the
 * title and the subtitle as the description, and with no image.
 */
package com.welrator.coband.home.search.adpter;

import android.support.annotation.Nullable;

import com.welrator.coband.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class SearchDiscoverAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {
    public SearchDiscoverAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_search_discover_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        helper.setText(R.id.tv_discover_text, item.getAppName());
        helper.setText(R.id.tv_discover_desc, item.getSubTitle());
    }
}
