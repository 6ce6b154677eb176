/*
 * Fills each oil-price banner page from a HomeGridSpecOilBean. It picks a trend icon (1 is up, 2
 * is down, any other value is neutral), sets the price text, and builds a type label from the oil
 * code. View fields are looked up again on every page.
 */
package com.welrator.coband.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.welrator.coband.R;
import com.welrator.coband.home.bean.HomeGridSpecOilBean;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;

public class XBannerOilViewAdapter implements XBanner.XBannerAdapter {
    private ImageView img_oil_price;
    private TextView tv_oil_price, tv_oil_type;

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // These fields are reassigned on each call, so they only hold the views of the page bound
        // most recently.
        img_oil_price = view.findViewById(R.id.img_oil_price);
        tv_oil_price = view.findViewById(R.id.tv_oil_price);
        tv_oil_type = view.findViewById(R.id.tv_oil_type);
        // The banner's models must be HomeGridSpecOilBean, or this cast throws.
        HomeGridSpecOilBean bean = (HomeGridSpecOilBean) model;
        if (bean.getTrend() == 1) {
            Glide.with(Utils.getApp()).load(R.mipmap.ic_home_oil_up).into(img_oil_price);
        } else if (bean.getTrend() == 2) {
            Glide.with(Utils.getApp()).load(R.mipmap.ic_home_oil_down).into(img_oil_price);
        } else {
            Glide.with(Utils.getApp()).load(R.mipmap.ic_home_oil_n).into(img_oil_price);
        }
        tv_oil_price.setText(bean.getPrice());
        // A code containing "0#" gets the short forecast suffix, and any other code, such as
        // "92#", gets the longer petrol forecast suffix.
        tv_oil_type.setText(bean.getCode() + (bean.getCode().contains("0#") ? "预测" : "汽油预测"));
    }
}
