/*
 * Fills one XBanner page from a MemberBean. loadBanner looks up the page's views, loads two icons
 * with Glide through the application context, then sets the title, totals and descriptions from
 * the bean. The top price line depends on the bean's state. State 0 shows the price followed by
 * "/月" (per month). State 1 hides the price and shows "已开通" (activated). State 2 hides the price
 * and shows the days remaining with a renewal prompt.
 */
package com.welrator.coband.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.welrator.coband.R;
import com.welrator.coband.my.bean.MemberBean;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;

public class XBannerViewAdapter implements XBanner.XBannerAdapter {
    /**
     * These fields are reassigned on every loadBanner call, so they only ever refer to the most
     * recently loaded page's views.
     */
    private ImageView iv_image;
    private TextView tv_mem_title;
    private TextView tv_mem_top_price_left;
    private TextView tv_mem_top_price;
    private TextView tv_mem_top_price_right;
    private TextView tv_mem_bottom_left;
    private TextView tv_mem_total_price;
    private TextView tv_mem_total_num;
    private TextView tv_mem_num_bottom_right;
    private TextView tv_mem_bottom_right;
    private ImageView img_mem_left;

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        iv_image = view.findViewById(R.id.iv_image);
        tv_mem_title = view.findViewById(R.id.tv_mem_title);
        tv_mem_top_price_left = view.findViewById(R.id.tv_mem_top_price_left);

        tv_mem_top_price = view.findViewById(R.id.tv_mem_top_price);
        tv_mem_top_price_right = view.findViewById(R.id.tv_mem_top_price_right);
        tv_mem_bottom_left = view.findViewById(R.id.tv_mem_bottom_left);
        tv_mem_total_price = view.findViewById(R.id.tv_mem_total_price);
        tv_mem_total_num = view.findViewById(R.id.tv_mem_total_num);
        tv_mem_num_bottom_right = view.findViewById(R.id.tv_mem_num_bottom_right);
        tv_mem_bottom_right = view.findViewById(R.id.tv_mem_bottom_right);
        img_mem_left = view.findViewById(R.id.img_mem_left);
        // model must be a MemberBean; any other type throws ClassCastException.
        MemberBean bean = (MemberBean) model;
        // Loading through the application context means the request is not tied to an activity's
        // lifecycle.
        Glide.with(Utils.getApp()).load(bean.getIcon1()).into(iv_image);
        tv_mem_title.setText(bean.getDesc1());


        // A state other than 0, 1 or 2 matches no case and leaves these three views as they
        // already were.
        switch(bean.getState()){
            case 0:
                // Both views are set visible explicitly here because states 1 and 2 set them GONE.
                tv_mem_top_price_left.setVisibility(View.VISIBLE);
                tv_mem_top_price.setVisibility(View.VISIBLE);
                tv_mem_top_price.setText(bean.getNumDesc());
                tv_mem_top_price_right.setText("/月");
                break;
            case 1:
                tv_mem_top_price_left.setVisibility(View.GONE);
                tv_mem_top_price.setVisibility(View.GONE);
                tv_mem_top_price_right.setText("已开通");
                break;
            case 2:
                tv_mem_top_price_left.setVisibility(View.GONE);
                tv_mem_top_price.setVisibility(View.GONE);
                // For example, a numDesc of "15" shows "剩余15天，去续费", meaning 15 days left with a
                // prompt to renew.
                tv_mem_top_price_right.setText("剩余"+bean.getNumDesc()+"天，去续费");
                break;
        }
        // The remaining fields are set the same way whatever the state.
        tv_mem_bottom_left.setText(bean.getDesc3());

        Glide.with(Utils.getApp()).load(bean.getIcon2()).into(img_mem_left);

        tv_mem_total_price.setText(bean.getTotalMoney());
        tv_mem_total_num.setText(bean.getTotalNum());
        tv_mem_num_bottom_right.setText(bean.getDesc4());
        tv_mem_bottom_right.setText(bean.getDesc2());
    }
}
