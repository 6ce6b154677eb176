/*
 * Binds the banner row of the service list, which has two independent parts: an auto-playing
 * Banner of MenuTab images and a five-column icon grid. Each part is shown or hidden on its own,
 * so an empty banner list still lets the icons render, and the reverse. Taps in either part pass
 * the chosen MenuTab and the provider's context to ARouterUtils.verifyNavigation. The nested
 * loader and adapter turn MenuTab icon URLs and names into images and labels.
 */
package com.welrator.coband.home.govservice.viewholder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.govservice.bean.GovServiceBannerBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import java.util.List;

/**
 * 政务服务 -- banner
 */

public class GovServiceBannerView extends BaseItemProvider<GovServiceBannerBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return GovServiceBannerBean.TYPE;
    }

    @Override
    public void convert(BaseViewHolder helper, final GovServiceBannerBean data, int position) {
        Banner banner = helper.getView(R.id.banner_gov_service);
        // This branch only hides the banner and does not return, so the icon section below is
        // still bound.
        if (data.getList() == null || data.getList().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            // Re-shown explicitly because the holder may be reused after a bind that hid it.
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
            banner.isAutoPlay(true);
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

        // The icon grid is bound separately from the banner and reads the icon list, not the
        // banner list.
        RecyclerView rvIconList = helper.getView(R.id.rv_icon_list);
        if (data.getIconList() == null || data.getIconList().isEmpty()) {
            rvIconList.setVisibility(View.GONE);
        } else {
            rvIconList.setVisibility(View.VISIBLE);
            // With five columns, 12 icons lay out as rows of 5, 5 and 2.
            rvIconList.setLayoutManager(new GridLayoutManager(mContext, 5));
            // A fresh adapter is built on every bind, so the grid always reflects the current
            // bean's icon list.
            GovServiceIconListAdapter adapter = new GovServiceIconListAdapter(data.getIconList());
            rvIconList.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position1) -> {
                // Reads from the adapter's own data, so position1 indexes the icons shown in this
                // grid.
                MenuTab menuTab = adapter.getData().get(position1);
                ARouterUtils.verifyNavigation(menuTab, mContext);
            });
        }
    }

    @Override
    public int layout() {
        return R.layout.item_gov_service_banner;
    }

    static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is an element of the banner list, so the cast to MenuTab holds.
            MenuTab menuTab = (MenuTab)path;
            Glide.with(context).load(StringUtil.getString(menuTab.getAppIconUrl()))
                    .placeholder(R.mipmap.iv_home_banner_load).into(imageView);
        }
    }

    static class GovServiceIconListAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

        GovServiceIconListAdapter(@Nullable List<MenuTab> data) {
            super(R.layout.item_gov_service_banner_icon_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuTab item) {
            // Unlike the banner loader, the icon URL goes to Glide directly and no placeholder is
            // set.
            Glide.with(mContext).load(item.getAppIconUrl()).into(((ImageView) helper.getView(R.id.iv_icon)));
            helper.setText(R.id.tv_icon, item.getAppName());
        }
    }
}
