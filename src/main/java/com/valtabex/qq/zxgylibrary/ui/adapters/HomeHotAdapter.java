/*
 * Binds each DrugBean of the home hot list to drug_item_home_hot, filling in name, price, shop
 * name and picture each time BaseQuickAdapter calls convert for a row.
 */
package com.valtabex.qq.zxgylibrary.ui.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.ImageLoader;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.service.model.DrugBean;

/**
 * 首页热销药品
 */
public class HomeHotAdapter extends BaseQuickAdapter<DrugBean, BaseViewHolder> {

    public HomeHotAdapter() {
        super(R.layout.drug_item_home_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugBean item) {
        helper.setText(R.id.tv_drug_name, item.getItemName());
        // The price is the yuan sign joined to getNewPrice exactly as it comes, with no
        // formatting.
        helper.setText(R.id.tv_drug_price, "￥" + item.getNewPrice());
        helper.setText(R.id.tv_shop_name, item.getShopName());
        // drug_loading_logo is shown while the picture loads.
        ImageLoader.loadImg(mContext, item.getPicUrl(), R.mipmap.drug_loading_logo, (ImageView) helper.getView(R.id.iv_drug));
    }
}
