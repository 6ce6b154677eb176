/*
 * Provider for "banner" rows: an auto-playing carousel of the row's tabs, or a hidden banner when
 * there are none. Unlike the two ad providers, it reports each shown slide and each click through
 * UMEventUtil, routes with ARouterUtils.navigation, rounds images with 8 rather than 6, and
 * inflates its own layout.
 */
package com.welrator.coband.cyl;

import android.content.Context;
import android.support.v4.view.ViewPager;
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
import com.norlario.qd.core.utils.UMEventUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

public class CYLBannerView extends BaseItemProvider<CYLBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return CYLBean.DATA_TYPE_0.hashCode();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CYLBean data, int i) {
        Banner banner = baseViewHolder.getView(R.id.banner);
        if (data.getAdVoList() != null && !data.getAdVoList().isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            // Clears state from the row this holder last showed before applying the new images and
            // listeners.
            banner.releaseBanner();
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(data.getAdVoList());
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            banner.setDelayTime(5000);
            // Only onPageSelected does work: it reports the tab at that index of adVoList as
            // shown, and the scroll callbacks are left empty.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    UMEventUtil.onBannerShowEvent(data.getAdVoList().get(i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click is reported first and then routed, both with the tab at the
                    // clicked index of adVoList.
                    MenuTab tab = data.getAdVoList().get(position);
                    UMEventUtil.onBannerClickEvent(tab);
                    ARouterUtils.navigation(tab, mContext);
                }
            });
            banner.start();
        } else {
            // Null or empty adVoList hides the banner so a recycled holder shows nothing stale.
            banner.setVisibility(View.GONE);
        }
    }

    static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            MenuTab bean = (MenuTab) o;
            // Same loading path as the ad providers but with corner value 8.
            Glide.with(context).load(StringUtil.getString(bean.getAppIconUrl())).apply(GlideUtil.getRoundFix(context, 8)).
                    placeholder(R.mipmap.iv_home_banner_load).into(imageView);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_cyl_banner;
    }

}
