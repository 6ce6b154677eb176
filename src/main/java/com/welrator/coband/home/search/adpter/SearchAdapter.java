/*
 * Binds each MenuTab to one row of item_search_layout, showing the app name as text and the app
 * icon fetched from its URL.
 */
package com.welrator.coband.home.search.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {
    public SearchAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_search_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        // Glide loads the icon from getAppIconUrl into iv_icon in the background, using the
        // adapter's context, so the row appears before the image does.
        Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_text,item.getAppName());
    }
}
