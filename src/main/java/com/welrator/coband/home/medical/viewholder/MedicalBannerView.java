/*
 * Binds the full-width banner module of the medical home list. When the module's ad list has
 * entries, it sets up an auto-playing banner over those MenuTab items; otherwise it hides the
 * banner. Page selections and taps both look up their entry in that same ad list and report it
 * through UMEventUtil. A tap then navigates with ARouterUtils.navigation and the provider's
 * context.
 */
package com.welrator.coband.home.medical.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.medical.bean.MedicalHomeBean;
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

public class MedicalBannerView extends BaseItemProvider<MedicalHomeBean, BaseViewHolder> {

    @Override
    public int viewType() {
        // Its hash is the view type, so "banner" must stay distinct from the keys of the other
        // providers.
        return "banner".hashCode();
    }

    @Override
    public void convert(BaseViewHolder helper, MedicalHomeBean data, int position) {
        Banner banner = helper.getView(R.id.banner);
        if (data.getAdVoList()!= null && !data.getAdVoList().isEmpty()){
            banner.setVisibility(View.VISIBLE);
            // Clears the pages and auto-play left from this row's previous binding before the
            // banner is set up again.
            banner.releaseBanner();
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(data.getAdVoList());
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            // 5000 ms between automatic page changes.
            banner.setDelayTime(5000);
            // Only page selection does work here, reporting the newly shown ad entry; the two
            // scroll callbacks are empty.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    UMEventUtil.onBannerShowEvent(data.getAdVoList().get(position));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes the list given to setImages; the click is recorded
                    // before navigation starts.
                    MenuTab menuTab = data.getAdVoList().get(position);
                    UMEventUtil.onBannerClickEvent(menuTab);
                    //跳转
                    ARouterUtils.navigation(menuTab,mContext);
                }
            });

            banner.start();
        }else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_medical_banner;
    }

    static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            MenuTab entity = (MenuTab) path;
            // Same loading as the other banner loaders except that the rounded transform uses
            // value 8; the cast requires each banner image to be a MenuTab.
            Glide.with(context).load(StringUtil.getString(entity.getAppIconUrl())).apply(GlideUtil.getRoundFix(context,8))
                    .placeholder(R.mipmap.iv_home_banner_load).into(imageView);
        }
    }
}
