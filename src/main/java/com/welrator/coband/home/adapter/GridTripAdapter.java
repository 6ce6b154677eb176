/*
 * Binds one home-grid entry into a trip card with two parts: a spec section and up to two link
 * images. The spec section shows an icon, a name, the next price-adjustment day and a vertical
 * banner of oil info. convert reads the item's spec bean and its link list. Each tappable area,
 * including every banner page, passes the matching bean and mContext to ARouterUtils.navigation.
 * Parts whose data is absent are skipped.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.HomeGridItemBean;
import com.welrator.coband.home.bean.HomeGridProjectBean;
import com.welrator.coband.home.bean.HomeGridSpecBean;
import com.welrator.coband.home.transformer.VerticalTransformer;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

public class GridTripAdapter extends BaseQuickAdapter<HomeGridItemBean, BaseViewHolder> {

    /**
     * Every row uses item_home2_grid_trip_layout, and the list passed in may be null.
     */
    public GridTripAdapter(@Nullable List<HomeGridItemBean> data) {
        super(R.layout.item_home2_grid_trip_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridItemBean item) {

        HomeGridSpecBean homeGridSpecBean = item.getSpecInfo();

        // The icon, name, price-day label, card tap and banner are set up only when the item
        // carries spec info.
        if(homeGridSpecBean != null){
            Glide.with(mContext).load(homeGridSpecBean.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_oil_image));
            helper.setText(R.id.tv_oil_name,homeGridSpecBean.getAppName());
            // The label is a fixed prefix followed by the result of getNextModifyPriceDay, so a
            // null day is shown as the text null.
            helper.setText(R.id.tv_oil_price_day,"下一个调价日 "+homeGridSpecBean.getNextModifyPriceDay());
            helper.setOnClickListener(R.id.rl_oil, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterUtils.navigation(homeGridSpecBean,mContext);
                }
            });
            XBanner xBanner = helper.getView(R.id.xbanner_oil);

            // XBannerOilViewAdapter draws the pages, one for each entry of the oil info list
            // supplied by setBannerData below.
            xBanner.loadImage(new XBannerOilViewAdapter());
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int i) {
                    // Every banner page opens the same spec target; the page model and index are
                    // ignored.
                    ARouterUtils.navigation(homeGridSpecBean,mContext);
                }
            });

            xBanner.setBannerData(R.layout.item_home2_oil_banner, homeGridSpecBean.getOilInfoList());
            xBanner.setCustomPageTransformer(new VerticalTransformer());
        }


        // Index 0 feeds the card image, and the size and null checks keep get(0) from throwing on
        // a null, empty or null-headed list.
        if(item.getLinkList() != null && item.getLinkList().size() > 0  && item.getLinkList().get(0) != null){
            Glide.with(mContext).load( item.getLinkList().get(0).getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_oil_card_image));
            helper.setOnClickListener(R.id.iv_oil_card_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterUtils.navigation((MenuTab) item.getLinkList().get(0),mContext);
                }
            });
        }

        // Index 1 feeds the second image under the same guards, so a one-element list sets only
        // the card image.
        if(item.getLinkList() != null && item.getLinkList().size() > 1  && item.getLinkList().get(1) != null){
            Glide.with(mContext).load( item.getLinkList().get(1).getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_oil_syt_image));
            helper.setOnClickListener(R.id.iv_oil_syt_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterUtils.navigation((MenuTab) item.getLinkList().get(1),mContext);
                }
            });
        }

    }
}
