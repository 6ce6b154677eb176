/*
 * Binds MenuTab entries into an app grid. Each cell loads the icon URL into iv_icon with Glide and
 * shows the app name.
 */
package com.welrator.coband.home.medical.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class MedicalAppsAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    public MedicalAppsAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_medical_home_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        // Glide is tied to the adapter's context, so the load stops when that context ends. A null
        // URL leaves the image to Glide's default handling.
        Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getAppName());
    }
}
