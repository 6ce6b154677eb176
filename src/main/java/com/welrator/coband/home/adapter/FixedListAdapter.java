/*
 * Fills each row of a MenuTab list: Glide loads the icon URL into iv_icon and the app name goes
 * into tv_name. BaseQuickAdapter inflates the given layout and calls convert for every bound row.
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

public class FixedListAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {
    public FixedListAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_home2_fixed_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getAppName());
    }
}
