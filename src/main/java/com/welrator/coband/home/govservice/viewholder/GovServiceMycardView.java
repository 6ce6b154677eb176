/*
 * Binds the "my card" row: an optional module title above a Banner of MenuTab images that does not
 * auto-play. convert hides the banner and returns when the list is empty. Otherwise it configures
 * the banner, lets the nested loader draw each MenuTab's icon URL with a placeholder, and routes a
 * tap on a page through ARouterUtils.verifyNavigation.
 */
package com.welrator.coband.home.govservice.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.govservice.bean.GovServiceMycardBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

/**
 * 政务服务 -- 我的卡
 */

public class GovServiceMycardView extends BaseItemProvider<GovServiceMycardBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return GovServiceMycardBean.TYPE;
    }

    @Override
    public void convert(BaseViewHolder helper, final GovServiceMycardBean data, int position) {
        // Through the library's setGone(id, visible), the title shows only when
        // getHaveModuleName() is 1.
        helper.setGone(R.id.tv_module_name, data.getHaveModuleName() == 1);
        helper.setText(R.id.tv_module_name, data.getModuleName());

        Banner banner = helper.getView(R.id.banner_my_card);
        // The title is bound before this check, so it still shows when the banner is hidden.
        if (data.getList() == null || data.getList().isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        // Re-shown explicitly because a reused holder may carry GONE from an earlier empty bind.
        banner.setVisibility(View.VISIBLE);
        //放置前把之前的取消掉
        banner.releaseBanner();
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(data.getList());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the same list given to setImages.
                MenuTab menuTab = data.getList().get(position);
                ARouterUtils.verifyNavigation(menuTab, mContext);
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public int layout() {
        return R.layout.item_gov_service_mycard;
    }

    static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is one element of the banner list, so the cast to MenuTab holds.
            MenuTab menuTab = (MenuTab)path;
            Glide.with(context).load(StringUtil.getString(menuTab.getAppIconUrl()))
                    .placeholder(R.mipmap.iv_home_banner_load).into(imageView);
        }
    }
}
