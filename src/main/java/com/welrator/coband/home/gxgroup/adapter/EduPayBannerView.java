/*
 * Item provider for the TYPE_BANNER block of the multi-type education pay list. It hands the
 * block's link list to a carousel through ImageLoader.setupNormalBanner, and the nested
 * GlideImageLoader draws each page from the item it is given. Page changes and clicks look the
 * entry up in the same list by position, report it through UMEventUtil and, on click, route to it
 * with ARouterUtils. A missing or empty list hides the banner instead.
 */
package com.welrator.coband.home.gxgroup.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduPayItemBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public class EduPayBannerView extends BaseItemProvider<SmartEduPayItemBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, final SmartEduPayItemBean data, int position) {
        Banner banner = helper.getView(R.id.banner);
        // Null and empty lists are treated alike: nothing is set up or started, so no listener is
        // attached that could index into a missing list.
        if (data.getLinkList() == null || data.getLinkList().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            // Each list element must be a MenuTab, since both listeners below and GlideImageLoader
            // cast to it.
            ImageLoader.setupNormalBanner(banner, data.getLinkList(), new GlideImageLoader());
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //友盟统计
                    UMEventUtil.onBannerShowEvent((MenuTab) data.getLinkList().get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The captured data is read again at click time, so the position indexes the
                    // block's current link list.
                    MenuTab menuTab = (MenuTab) data.getLinkList().get(position);
                    //友盟统计
                    UMEventUtil.onBannerClickEvent(menuTab);
                    ARouterUtils.navigation(menuTab, mContext);
                }
            });
            // Starting comes last, once the images and both listeners are in place.
            banner.start();
        }
    }

    @Override
    public int viewType() {
        return SmartEduPayItemBean.TYPE_BANNER;
    }

    @Override
    public int layout() {
        return R.layout.item_edupay_banner;
    }

    static class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner passes each list element back as path, so this cast holds only while the
            // link list contains MenuTab items.
            MenuTab item = (MenuTab) path;
            Glide.with(context).load(StringUtil.getString(item.getAppIconUrl()))
                    .placeholder(R.mipmap.iv_home_banner_load).apply(GlideUtil.getRoundFix(context, 6))
                    .into(imageView);     //Glide 加载图片简单用法
        }
    }
}
