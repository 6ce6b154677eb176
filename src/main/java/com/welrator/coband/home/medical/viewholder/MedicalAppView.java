/*
 * Binds one home-list module that pairs an auto-scrolling image banner with a five-column grid of
 * app icons. It works as an item provider inside a multi-type list. convert sets the optional
 * title, then builds the banner from the module's ad list and the grid from its icon list, and
 * hides either view when its list is null or empty. A tap on a banner page or an icon passes the
 * tapped entry and the provider's context to ARouterUtils.verifyNavigation.
 */
package com.welrator.coband.home.medical.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welrator.coband.R;
import com.welrator.coband.home.medical.adapter.MedicalAppsAdapter;
import com.welrator.coband.home.medical.bean.MedicalHomeBean;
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

public class MedicalAppView extends BaseItemProvider<MedicalHomeBean,BaseViewHolder> {
    @Override
    public int viewType() {
        // The hash of this key string is the integer view type, so the key must stay distinct from
        // "banner", "info" and "appAd2" used by the sibling providers.
        return "appAd1".hashCode();
    }

    @Override
    public void convert(BaseViewHolder helper, MedicalHomeBean data, int position) {
        // The title is shown only when the flag equals 1; its text is still set either way.
        helper.setVisible(R.id.tv_title,data.getHaveModuleName() == 1);
        helper.setText(R.id.tv_title,data.getModuleName());
        Banner banner = helper.getView(R.id.banner);
        if (data.getAdVoList()!= null && !data.getAdVoList().isEmpty()){
            banner.setVisibility(View.VISIBLE);
            // Rows are recycled, so the banner may still hold a previous module's pages and
            // auto-play; releasing it first stops that before the new images are applied.
            banner.releaseBanner();
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(data.getAdVoList());
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            // With auto-play on, pages advance every 5000 ms, that is every five seconds.
            banner.setDelayTime(5000);
            // The click position indexes the same ad list given to setImages, so each page maps
            // back to its own entry.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //跳转
                    ARouterUtils.verifyNavigation(data.getAdVoList().get(position),mContext);
                }
            });
            banner.start();
        }else {
            banner.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (data.getIconList() != null && !data.getIconList().isEmpty()){
            recyclerView.setVisibility(View.VISIBLE);
            // Five columns per row, so twelve icons lay out as rows of 5, 5 and 2.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,5));
            // A new adapter is built on every bind, so the grid reflects only this module's icon
            // list; a tap reads the entry back from that adapter's data.
            MedicalAppsAdapter medicalAppsAdapter = new MedicalAppsAdapter(data.getIconList());
            recyclerView.setAdapter(medicalAppsAdapter);
            medicalAppsAdapter.setOnItemClickListener((adapter, view, position1) -> {
                ARouterUtils.verifyNavigation(medicalAppsAdapter.getData().get(position1),mContext);
            });
        }else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public int layout() {
        return R.layout.item_medical_app;
    }

    static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast requires every banner image to be a MenuTab; any other type throws
            // ClassCastException here.
            MenuTab entity = (MenuTab) path;
            // Loads the entry's icon URL with the rounded transform built from value 6, showing
            // the placeholder until the image arrives.
            Glide.with(context).load(StringUtil.getString(entity.getAppIconUrl())).apply(GlideUtil.getRoundFix(context,6))
                    .placeholder(R.mipmap.iv_home_banner_load).into(imageView);
        }
    }
}
