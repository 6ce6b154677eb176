/*
 * Binds each merchant organization to one row of the trader center list and shows only its
 * organization name in the trader text view.
 */
package com.welrator.coband.my.trader.adapter;

import com.welrator.coband.R;
import com.welrator.coband.my.trader.bean.MerchantOrgInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TradeCenterAdapter extends BaseQuickAdapter<MerchantOrgInfo, BaseViewHolder> {
    public TradeCenterAdapter() {
        super(R.layout.item_trader_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantOrgInfo item) {
        helper.setText(R.id.tv_trader,item.getOrgName());
    }


}
