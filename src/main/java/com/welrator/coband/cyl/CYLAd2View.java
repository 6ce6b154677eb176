/*
 * Item provider for "ad2" rows in the multi-type list. It shows the row's ad tabs as an
 * auto-playing carousel with a centered circle indicator, or hides the banner when there are none.
 * Its body matches CYLAdView except for the type it answers to, and both inflate item_cyl_ad.
 */
package com.welrator.coband.cyl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

public class CYLAd2View extends BaseItemProvider<CYLBean, BaseViewHolder> {

    @Override
    public int viewType() {
        // CYLAdapter compares this with the hashCode of each bean's type string, so this provider
        // receives beans whose type is "ad2".
        return CYLBean.DATA_TYPE_4.hashCode();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CYLBean data, int i) {
        Banner banner = baseViewHolder.getView(R.id.banner);
        if (data.getAdVoList() != null && !data.getAdVoList().isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            // A recycled holder reuses its banner, so the banner is released before this row's
            // images and listener are set.
            banner.releaseBanner();
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(data.getAdVoList());
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            // The carousel advances every 5000 ms.
            banner.setDelayTime(5000);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes adVoList, the same list passed to setImages, so the tab of
                    // the clicked slide is the one handed to verifyNavigation.
                    ARouterUtils.verifyNavigation(data.getAdVoList().get(position), mContext);
                }
            });
            banner.start();
        } else {
            // Hidden when the list is null or empty, so a recycled holder does not keep showing
            // the previous row's banner.
            banner.setVisibility(View.GONE);
        }
    }

    static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            // The cast holds because setImages only receives MenuTab lists here. The image is
            // rounded with 6 and shows the placeholder until it loads.
            MenuTab bean = (MenuTab) o;
            Glide.with(context).load(StringUtil.getString(bean.getAppIconUrl())).apply(GlideUtil.getRoundFix(context, 6)).
                    placeholder(R.mipmap.iv_home_banner_load).into(imageView);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_cyl_ad;
    }

}
