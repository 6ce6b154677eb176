/*
 * Draws each MenuTab as an app icon cell: Glide loads the app icon and a badge image from their
 * URLs into the two image views, and the app name is set as the label.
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

/**
 * 首页-图标app布局
 */
public class MyAppAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public MyAppAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_home2_app_icon_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        // Glide's into replaces any earlier load on the same view, so a recycled cell does not
        // keep the previous item's image.
        Glide.with(mContext).load(item.getAppIconUrl())
                .into((ImageView) helper.getView(R.id.iv_icon));
        Glide.with(mContext).load(item.getSubIcon())
                .into((ImageView) helper.getView(R.id.iv_icon_bandge));
        helper.setText(R.id.tv_icon, item.getAppName());
    }
}
