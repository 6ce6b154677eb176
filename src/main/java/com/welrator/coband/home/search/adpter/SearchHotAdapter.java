/*
 * Lists MenuTab entries by app name only, drawing them with the same item_search_history_layout
 * row as the history list, so hot entries and past searches look alike.
 */
package com.welrator.coband.home.search.adpter;

import android.support.annotation.Nullable;

import com.welrator.coband.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {
    public SearchHotAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_search_history_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        helper.setText(R.id.tv_text,item.getAppName());
    }
}
