/*
 * Renders the user's chosen apps as a flat, draggable grid of icon and name. It reuses the cell
 * layout of the all-apps grid, so both grids look alike.
 */
package com.welrator.coband.home.moreapp.adapter;

import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class EditMyAppAdapter extends BaseItemDraggableAdapter<MenuTab, BaseViewHolder> {
    public EditMyAppAdapter(List<MenuTab> data) {
        super(R.layout.item_edit_my_app_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        Glide.with(mContext)
                .load(item.getAppIconUrl())
                .placeholder(R.mipmap.iv_round_loading)
                .error(R.mipmap.iv_round_loading)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getAppName());
        // Registering iv_edit sends its taps to the activity's child-click listener, which removes
        // the app at that position from this list.
        helper.addOnClickListener(R.id.iv_edit);
    }
}
