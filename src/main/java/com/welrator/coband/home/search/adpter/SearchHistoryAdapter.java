/*
 * Shows each stored search term as a text row in item_search_history_layout, writing the string to
 * tv_text.
 */
package com.welrator.coband.home.search.adpter;

import android.support.annotation.Nullable;

import com.welrator.coband.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text,item);
    }
}
