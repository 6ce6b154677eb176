/*
 * Shows a payment result screen with a title taken from the launching intent, a finish button and
 * two image carousels filled from a server request. initView registers the activity with
 * ActivityCollector, sets the toolbar texts, configures both banners and then requests banner
 * data. The network callback fills the two item lists that each banner's page and click listeners
 * index into by position. The toolbar back view, the finish button and the back key all call the
 * same two ActivityCollector methods. Banner images are drawn by the nested loader, which expects
 * every banner item to be a MenuTab.
 */
package com.norlario.qd.module.pay;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.PayBannerBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GxpayResultActivity extends BaseActivity {
    /**
     * Item lists backing the two banners; the listeners look items up by page position, so each
     * list must hold exactly the items passed to that banner's setImages.
     */
    List<MenuTab> mAdvertiseBannerData1 = new ArrayList<>();
    List<MenuTab> mAdvertiseBannerData2 = new ArrayList<>();

    @BindView(R2.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R2.id.tv_finish)
    TextView mTvFinish;
    @BindView(R2.id.banner_advertise_1)
    Banner banner_advertise_1;
    @BindView(R2.id.banner_advertise_2)
    Banner banner_advertise_2;

    /**
     * Holds the "Title" intent extra; it is null when the extra is absent, which leaves the
     * toolbar title empty.
     */
    private String mTitle;

    @Override
    protected int initLayout() {
        return R.layout.payresult_activity;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen; the banner request goes straight through
        // WalletModule.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    /**
     * Both branches run identical calls, so either view ends the flow the same way.
     */
    @OnClick({R2.id.toolbar_left, R2.id.tv_finish})
    public void onViewClicked(View view) {
        //销毁所有activity的方法
        if (view.getId() == R.id.toolbar_left){
            ActivityCollector.clonseOneActivity();
            ActivityCollector.finishAll();
        }else if (view.getId() == R.id.tv_finish){
            ActivityCollector.clonseOneActivity();
            ActivityCollector.finishAll();

        }
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);

        // A "Title" extra that is missing yields null, and the finish text is shown regardless of
        // what the title holds.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("Title");
            mToolbarTitle.setText(mTitle);
            mTvFinish.setText("完成");
            mTvFinish.setVisibility(View.VISIBLE);
        }

        // Both banners are configured before the request so that the loader and listeners are in
        // place when the response calls start().
        initBanner1();
        initBanner2();
        getBanner();
    }

    /**
     * Returns true for every key, so no key event falls through to default handling; only the back
     * key also closes activities.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            ActivityCollector.clonseOneActivity();
            ActivityCollector.finishAll();
        }

        return true;
    }

    //广告位
    private void initBanner1() {
        // Clears earlier banner state, then sets a centered circle indicator, a depth-page
        // animation and auto-advance every 5000 ms.
        banner_advertise_1.releaseBanner();
        banner_advertise_1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner_advertise_1.setIndicatorGravity(BannerConfig.CENTER);
        banner_advertise_1.setImageLoader(new GlideImageLoader1());
        banner_advertise_1.setBannerAnimation(Transformer.DepthPage);
        banner_advertise_1.isAutoPlay(true);
        banner_advertise_1.setDelayTime(5000);
        banner_advertise_1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MenuTab bannerBean = mAdvertiseBannerData1.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner_advertise_1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicking looks up the item at the clicked position and hands it to
                // ARouterUtils.navigation with this activity as the context.
                MenuTab bannerBean = mAdvertiseBannerData1.get(position);
                ARouterUtils.navigation(bannerBean, GxpayResultActivity.this);
            }
        });
    }

    private void initBanner2() {
        // Configured like the first banner, except that page changes and clicks are also reported
        // through UMEventUtil.
        banner_advertise_2.releaseBanner();
        banner_advertise_2.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner_advertise_2.setIndicatorGravity(BannerConfig.CENTER);
        banner_advertise_2.setImageLoader(new GlideImageLoader1());
        banner_advertise_2.setBannerAnimation(Transformer.DepthPage);
        banner_advertise_2.isAutoPlay(true);
        banner_advertise_2.setDelayTime(5000);
        banner_advertise_2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MenuTab bannerBean = mAdvertiseBannerData2.get(position);
                UMEventUtil.onBannerShowEvent(bannerBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner_advertise_2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MenuTab bannerBean = mAdvertiseBannerData2.get(position);
                UMEventUtil.onBannerClickEvent(bannerBean);
                ARouterUtils.navigation(bannerBean, GxpayResultActivity.this);
            }
        });
    }

    private void getBanner() {
        // The success path hides both banners first and shows only those whose list came back
        // non-empty. For example, a primary list of 3 and a null secondary list leaves banner 1
        // visible with 3 pages and banner 2 gone, though banner 2 is still started with an empty
        // list.
        WalletModule.getInstance().getPayBanner(new BaseHttpObserver<BaseResBean<PayBannerBean>>() {
            @Override
            public void onSuccess(BaseResBean<PayBannerBean> payBannerBeanBaseResBean) {
                // Both callbacks return early once the activity is finishing, so a late response
                // touches no views.
                if (isActivityFinish()) {
                    return;
                }

                LoadingDiaLogUtils.dismisDialog();
                banner_advertise_1.setVisibility(View.GONE);
                banner_advertise_2.setVisibility(View.GONE);

                PayBannerBean result = payBannerBeanBaseResBean.getResult();
                // A null result leaves both banners gone and both lists with their earlier
                // contents.
                if (result != null) {
                    // Clearing before addAll keeps a repeated response from duplicating pages.
                    mAdvertiseBannerData1.clear();
                    if (result.getPrimaryBannerList() != null && !result.getPrimaryBannerList().isEmpty()) {
                        mAdvertiseBannerData1.addAll(result.getPrimaryBannerList());
                        banner_advertise_1.setVisibility(View.VISIBLE);
                    }
                    banner_advertise_1.setImages(mAdvertiseBannerData1);
                    banner_advertise_1.start();

                    mAdvertiseBannerData2.clear();
                    if (result.getSecondaryBannerList() != null && !result.getSecondaryBannerList().isEmpty()) {
                        mAdvertiseBannerData2.addAll(result.getSecondaryBannerList());
                        banner_advertise_2.setVisibility(View.VISIBLE);
                    }
                    banner_advertise_2.setImages(mAdvertiseBannerData2);
                    banner_advertise_2.start();
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isActivityFinish()) {
                    return;
                }

                // Failure only dismisses the loading dialog; both banners keep the visibility they
                // had before.
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    /**
     * Loads each banner item's app icon URL, passed through StringUtil.getString, into the page
     * image with GlideUtil.getRoundFix(context, 6) applied.
     */
    public static class GlideImageLoader1 extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Any banner item that is not a MenuTab makes this cast throw ClassCastException.
            MenuTab bannerBean = (MenuTab) path;
            Glide.with(context)
                    .load(StringUtil.getString(bannerBean.getAppIconUrl()))
                    .apply(GlideUtil.getRoundFix(context, 6))
                    .into(imageView);
        }
    }
}
