/*
 * Binds card entries to the card item layout by loading each entry's icon URL with Glide into the
 * item image; the list passed in is the one that gets shown.
 */
package com.welrator.coband.cardbag.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public CardAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_card_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        // Unlike the banner adapter, no placeholder image is set while loading.
        Glide.with(mContext).load(item.getAppIconUrl())
                .into((ImageView)helper.getView(R.id.iv_content));

    }
}
