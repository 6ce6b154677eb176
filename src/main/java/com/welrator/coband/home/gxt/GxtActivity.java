/*
 * Shows a screen with an auto-playing image banner above a vertical list, both filled by
 * GxtPresenter from one network request. initView sets the title, configures the banner and the
 * list, and then asks the presenter for the first load with a loading dialog; pull-to-refresh
 * reloads without the dialog. The banner's page-change and click listeners read the presenter's
 * mAdvertiseBannerData by position, so that list has to stay the same one handed to the banner as
 * its images. onDestroy releases the banner before the base class tears down.
 */
package com.welrator.coband.home.gxt;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.bumptech.glide.Glide;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

/**
 * Registered under this route path so that ARouter navigation can open the screen by its string
 * path.
 */
@Route(path = "/app/GxtActivity")
public class GxtActivity extends BaseActivity<GxtActivity, GxtPresenter> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner_advertise)
    Banner banner_advertise;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("国信通专区");

        // The banner and the RecyclerView adapter are set up before getEduData, because the
        // response callback writes into the banner and notifies the presenter's adapter.
        initBanner();
        initRecyclerView();
        // true makes the presenter show the loading dialog for this first load.
        mPresenter.getEduData(true);
    }

    private void initBanner() {
        banner_advertise.releaseBanner();
        banner_advertise.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner_advertise.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器，图片加载器在下方
        banner_advertise.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner_advertise.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_advertise.isAutoPlay(true);
        //设置轮播时间
        banner_advertise.setDelayTime(5000);
        // 页面切换时上报广告展示
        banner_advertise.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //广告显示埋点
                UMEventUtil.onBannerShowEvent(mPresenter.mAdvertiseBannerData.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 设置点击监听事件
        banner_advertise.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position maps to the entry in the presenter's banner list; it is
                // reported as a click, then used as the navigation target.
                MenuTab menuTab = mPresenter.mAdvertiseBannerData.get(position);
                UMEventUtil.onBannerClickEvent(menuTab);
                ARouterUtils.navigation(menuTab, GxtActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.mMainAdapter);
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // false skips the dialog because the swipe spinner already shows progress; the
                // presenter stops the spinner on success and on failure.
                mPresenter.getEduData(false);
            }
        });
    }

    //点击事件
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_gxt;
    }

    @Override
    protected GxtPresenter createPresenter() {
        // The activity is passed twice: as the lifecycle provider for the request and as the view
        // the presenter updates.
        return new GxtPresenter(this, this);
    }

    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    public void showError(String msg) {
        // A toast appears only when StringUtil does not report the message as empty.
        if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner when it is bound, before the base class runs its teardown.
        if (banner_advertise != null) {
            banner_advertise.releaseBanner();
        }
        super.onDestroy();
    }

    /**
     * banner图片加载
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner hands back each element of the list given to setImages, so path is cast
            // to MenuTab; an element of another type would throw ClassCastException here. The icon
            // URL loads with a placeholder and a rounded-corner transform of 6.
            MenuTab menuTab = (MenuTab) path;
            Glide.with(context).load(StringUtil.getString(menuTab.getAppIconUrl())).placeholder(R.mipmap.iv_home_banner_load).apply(
                    GlideUtil.getRoundFix(context, 6)).into(imageView);
        }
    }
}
