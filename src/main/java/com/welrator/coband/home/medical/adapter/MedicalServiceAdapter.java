/*
 * Binds MenuTab entries into service cells using item_medical_home_service. Each cell shows the
 * entry's icon through Glide and its name, the same binding as the app grid but with a different
 * layout.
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

public class MedicalServiceAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {


    public MedicalServiceAdapter(@Nullable List<MenuTab> data) {
        super(R.layout.item_medical_home_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuTab item) {
        // The icon URL and app name come from the same MenuTab getters that the app grid uses.
        Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getAppName());
    }
}
