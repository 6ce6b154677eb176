/*
 * Renders coupon rows with a validity period, title, amount, spending threshold and a
 * state-dependent color for the amount and threshold texts.
 */
package com.norlario.qd.module.pay.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.pay.R;

/**
 * 优惠卡券Adapter
 */
public class CardQuanAdapter extends BaseQuickAdapter<CoupanBean, BaseViewHolder> {
    public CardQuanAdapter() {
        super(R.layout.item_union_quan_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupanBean item) {
        // Both times must be at least 10 characters; dashes become dots and the first 10
        // characters are kept, so "yyyy-MM-dd hh:mm" becomes "yyyy.MM.dd". If either time is
        // shorter, tv_time keeps whatever text the recycled row held.
        if (!TextUtils.isEmpty(item.getStartTime())&& item.getStartTime().length()>=10
                && !TextUtils.isEmpty(item.getEndTime())&& item.getEndTime().length()>=10) {
            helper.setText(R.id.tv_time, item.getStartTime().replace("-", ".").substring(0, 10) + "-" + item.getEndTime().replace("-", ".").substring(0, 10));
        }

        //卡券显示的名字
        helper.setText(R.id.tv_name, item.getShowTitle());
        // Amounts are multiplied by 100 and turned into a string before StringUtil.getPrice
        // formats them.
        helper.setText(R.id.tv_price, "¥" + StringUtil.getPrice(item.getBatchMoney() * 100 + ""));
        // A limit of exactly 0 shows the no-threshold text instead of a minimum spend.
        if (item.getLimitMoney() == 0) {
            helper.setText(R.id.tv_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_limit, "满" + StringUtil.getPrice(item.getLimitMoney() * 100 + "") + "元可用");
        }

        // State 0 colors the amount and threshold blue, and states 1 to 3 color them grey; any
        // other state leaves the colors from the recycled row.
        if (item.getState() == 0) {
            helper.setTextColor(R.id.tv_price, 0xFF4F7DFF);
            helper.setTextColor(R.id.tv_limit, 0xFF4F7DFF);
        } else if (item.getState() == 1) {
            helper.setTextColor(R.id.tv_price, 0xFF757575);
            helper.setTextColor(R.id.tv_limit, 0xFF757575);
        } else if (item.getState() == 2) {
            helper.setTextColor(R.id.tv_price, 0xFF757575);
            helper.setTextColor(R.id.tv_limit, 0xFF757575);
        } else if (item.getState() == 3) {
            helper.setTextColor(R.id.tv_price, 0xFF757575);
            helper.setTextColor(R.id.tv_limit, 0xFF757575);
        }
    }


}
