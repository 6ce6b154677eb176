/*
 * Binds each RestHomeResult to an item_resthome row: a rounded face image loaded through Glide,
 * the institution name, booking phone, address and a distance in kilometres. BaseQuickAdapter
 * holds the list and calls convert for each row it shows.
 */
package com.welrator.coband.home.resthome.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.RestHomeResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.List;

public class RestHomeAdapter extends BaseQuickAdapter<RestHomeResult, BaseViewHolder> {
    public RestHomeAdapter(@Nullable List<RestHomeResult> data) {
        super(R.layout.item_resthome, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RestHomeResult item) {
        // The loading image is both placeholder and error image, so a missing or failed URL leaves
        // it showing.
        Glide.with(mContext).load(item.getFaceUrl()).placeholder(R.mipmap.iv_rest_loading).error(R.mipmap.iv_rest_loading).apply(GlideUtil.getRoundRe(mContext, 5)).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title, item.getPensionInstitutionsName());//列表名字
        helper.setText(R.id.tv_phone, item.getAppointmentPhone());
        String distance = "";
        try {
            // Converts metres to kilometres with two decimals rounded away from zero, then drops
            // trailing zeros: 1234 gives 1.24, 1500 gives 1.5, and 20000 gives 20, because
            // toPlainString avoids 2E+1.
            distance = new BigDecimal(item.getDistance()).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // If the distance can't be parsed, distance stays empty and the row reads just km.
        helper.setText(R.id.tv_distance, distance + "km");
        helper.setText(R.id.tv_address, item.getDetailedAddress());//地址
    }

}
