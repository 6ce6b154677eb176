/*
 * Shows the coupon-claim screen: a timed day grid, a jing list and a union list of coupons, an ad
 * banner and an optional share button, all filled from AppNewModule requests. initView wires the
 * lists and banner, then starts getData and getShare. getData refills the lists, schedules
 * countdown timers through timeCount and then chains into getBanner, which is where the loading
 * dialog and the pull-to-refresh spinner are dismissed. Claiming a coupon goes through
 * couponsGrantTime, which reloads everything via getData on success and on failure. Timer
 * disposables live in dList and are disposed both when timeCount reruns and in onDestroy.
 */
package com.welrator.coband.cardbag.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.adapter.CardQuanAdapter;
import com.welrator.coband.cardbag.adapter.QuanCenterDayAdapter;
import com.welrator.coband.cardbag.bean.CoupanCenterResult;
import com.welrator.coband.cardbag.bean.CouponGrantResult;
import com.welrator.coband.cardbag.bean.CouponShareBean;
import com.welrator.coband.net.api.AppNewModule;
import com.bumptech.glide.Glide;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.ShareUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 领券中心
 */
@Route(path = "/app/CoupanCenterActivity")
public class CoupanCenterActivity extends BaseActivity {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn1)
    RelativeLayout rightBaseBtn1;
    @BindView(R.id.right_btn1_img)
    ImageView rightBaseBtn1Img;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R.id.banner)
    Banner banner_app;
    @BindView(R.id.rv_day)
    RecyclerView rv_day;
    @BindView(R.id.rv_jing)
    RecyclerView rv_jing;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.ll_jing)
    LinearLayout ll_jing;
    @BindView(R.id.view_union)
    View view_union;
    @BindView(R.id.ll_union)
    LinearLayout ll_union;
    @BindView(R.id.rv_union)
    RecyclerView rv_union;

    /**
     * Ads backing the banner; banner callbacks index this list by page position, and it is cleared
     * and refilled only in getBanner.
     */
    List<MenuTab> mAdvertiseBannerData = new ArrayList<>();

    /**
     * The adapters are constructed with these same list objects, and getData refills the lists in
     * place and then calls notifyDataSetChanged on the matching adapter.
     */
    private List<CoupanBean> mDayData = new ArrayList<>();
    private QuanCenterDayAdapter mDayAdapter = new QuanCenterDayAdapter(mDayData);
    private List<CoupanBean> mJingData = new ArrayList<>();
    /**
     * The jing and union adapters use one class and differ only in the last constructor flag.
     */
    private CardQuanAdapter mJingAdapter = new CardQuanAdapter(mJingData, true, false);
    private List<CoupanBean> mUnionData = new ArrayList<>();
    private CardQuanAdapter mUnionAdapter = new CardQuanAdapter(mUnionData, true, true);



    @Override
    protected int initLayout() {
        return R.layout.activity_coupan_center;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.header_layout);
        title.setText("领券中心");

        // Pull-to-refresh reruns the full load; the spinner is stopped at the end of getBanner,
        // which getData reaches on both success and failure while the activity is alive.
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Each list's layout manager refuses vertical scrolling, so none of the three lists
        // scrolls by itself; the day list lays out two columns.
        rv_day.setLayoutManager(new GridLayoutManager(CoupanCenterActivity.this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_day.setAdapter(mDayAdapter);
        // Only taps on the rl_right child act. State 1 claims the coupon, state 2 opens
        // MyCouponListActivity (with isUnion set for offline coupons), state 4 claims only once
        // today's begin time has passed, and any other state does nothing.
        mDayAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_right) {
                CoupanBean bean = mDayAdapter.getData().get(position);
                if (bean.getState() == 1) {
                    couponsGrantTime(bean.getId());
                } else if (bean.getState() == 2) {
                    Intent intent = new Intent(CoupanCenterActivity.this, MyCouponListActivity.class);
                    if (bean.isOffline()) {
                        intent.putExtra("isUnion", true);
                    }
                    startActivity(intent);
                } else if (bean.getState() == 4) {
                    // Builds today's begin instant by putting the current date, formatted
                    // "yyyy/MM/dd " with its trailing space, in front of the bean's HH:mm:ss begin
                    // time. For a begin time of 10:00:00, a tap at 10:00:05 sends the claim and a
                    // tap at 09:59:00 is ignored.
                    long time = TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy/MM/dd ") + bean.getBeginTime(), "yyyy/MM/dd HH:mm:ss");
                    long now = TimeUtils.getNowMills();
                    if (now > time) {
                        couponsGrantTime(bean.getId());
                    }
                }
            }
        });

        rv_jing.setLayoutManager(new LinearLayoutManager(CoupanCenterActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_jing.setAdapter(mJingAdapter);
        // Same state handling as the day list, but keyed on the tv_state child and without the
        // begin-time case; state 2 opens the coupon list without the isUnion extra.
        mJingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_state) {
                CoupanBean bean = mJingAdapter.getData().get(position);
                if (bean.getState() == 1) {
                    couponsGrantTime(bean.getId());
                } else if (bean.getState() == 2) {
                        startActivity(new Intent(CoupanCenterActivity.this, MyCouponListActivity.class));
                }
            }
        });

        rv_union.setLayoutManager(new LinearLayoutManager(CoupanCenterActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_union.setAdapter(mUnionAdapter);
        // Union coupons behave like jing coupons, except that state 2 passes isUnion=true to the
        // coupon list.
        mUnionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_state) {
                CoupanBean bean = mUnionAdapter.getData().get(position);
                if (bean.getState() == 1) {
                    couponsGrantTime(bean.getId());
                } else if (bean.getState() == 2) {
                        Intent intent = new Intent(CoupanCenterActivity.this, MyCouponListActivity.class);
                        intent.putExtra("isUnion",true);
                        startActivity(intent);
                }
            }
        });

        // banner
        initAppBanner();

        // The two requests run independently; getShare only affects the header button.
        getData();
        getShare();
    }

    /**
     * Pending countdown timers from timeCount; disposed and emptied before each new batch and on
     * destroy, so no timer outlives the data it was scheduled for or the activity.
     */
    List<Disposable> dList = new ArrayList<>();

    // banner
    private void initAppBanner() {
        //简单使用
        banner_app.releaseBanner();
        //设置banner样式(显示圆形指示器)
        banner_app.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner_app.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner_app.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner_app.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播
        banner_app.isAutoPlay(true);
        //设置轮播时间
        banner_app.setDelayTime(5000);
        banner_app.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs a show event for the ad on the page that became selected.
                UMEventUtil.onBannerShowEvent(mAdvertiseBannerData.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置点击事件
        banner_app.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MenuTab tab = mAdvertiseBannerData.get(position);
                UMEventUtil.onBannerClickEvent(tab);
                // Sends the click event first, then lets ARouterUtils open whatever destination
                // the tab describes.
                ARouterUtils.navigation(tab, CoupanCenterActivity.this);
            }
        });
    }


    /**
     * The banner hands each entry of the list given to setImages back as path, so path is cast to
     * MenuTab; an entry of any other type would throw ClassCastException.
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            MenuTab item = (MenuTab) path;
            // Loads the tab's app icon URL, passed through StringUtil.getString, with a
            // placeholder image and GlideUtil's rounded-corner transform of 8.
            Glide.with(context).load(StringUtil.getString(item.getAppIconUrl())).placeholder(R.mipmap.iv_home_banner_load).apply(GlideUtil.getRoundFix(context, 8)).into(imageView);
        }

    }

    private void getData() {
        // The dialog opened here is dismissed later in getBanner, so every path from this request
        // must reach getBanner for it to close.
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().getCouponsList(this, new BaseHttpObserver<BaseResBean<CoupanCenterResult>>() {
            @Override
            public void onSuccess(BaseResBean<CoupanCenterResult> bean) {
                // Skips all view work if the activity is finishing, since the response may arrive
                // after the user has left.
                if (isActivityFinish()) {
                    return;
                }
                // The day list is cleared first, so a response with no seckill items leaves it
                // empty after the notify.
                mDayData.clear();
                if (bean.getResult().getCouponSeckillVos() != null && !bean.getResult().getCouponSeckillVos().isEmpty()) {
                    ll_day.setVisibility(View.VISIBLE);
                    mDayData.addAll(bean.getResult().getCouponSeckillVos());
                    rv_day.setVisibility(View.VISIBLE);
                }
                mDayAdapter.notifyDataSetChanged();

                mJingData.clear();
                mUnionData.clear();
                // Jing and union items both come from the receive result through getJingData and
                // getUnionData; each section, including the view_union divider for union, is shown
                // only when its own list is non-empty.
                if (bean.getResult().getCouponReceiveVos() != null && !bean.getResult().getCouponReceiveVos().isEmpty()) {
                    mJingData.addAll(bean.getResult().getJingData());
                    if (mJingData.isEmpty()) {
                        ll_jing.setVisibility(View.GONE);
                        rv_jing.setVisibility(View.GONE);
                    } else {
                        ll_jing.setVisibility(View.VISIBLE);
                        rv_jing.setVisibility(View.VISIBLE);
                    }

                    mUnionData.addAll(bean.getResult().getUnionData());
                    if (mUnionData.isEmpty()) {
                        view_union.setVisibility(View.GONE);
                        ll_union.setVisibility(View.GONE);
                        rv_union.setVisibility(View.GONE);
                    } else {
                        view_union.setVisibility(View.VISIBLE);
                        ll_union.setVisibility(View.VISIBLE);
                        rv_union.setVisibility(View.VISIBLE);
                    }
                }
                mJingAdapter.notifyDataSetChanged();
                mUnionAdapter.notifyDataSetChanged();
                // Timers are rebuilt only after mDayData holds the new items, because timeCount
                // reads that list.
                timeCount();

                // Banner loading is chained after the coupons, so the dialog and refresh spinner
                // end only when both requests have finished.
                getBanner();
            }

            @Override
            public void onFailure(int code, String message) {
                if (isActivityFinish()) {
                    return;
                }
                // The banner is requested even when the coupon load fails, because that request is
                // where the loading dialog gets dismissed.
                getBanner();
            }
        });

    }

    private void getBanner() {
        // When the ad list is empty, the banner is hidden and its autoplay stopped. Positions
        // in the banner callbacks index mAdvertiseBannerData, so it must hold exactly what was
        // passed to setImages().
        AppNewModule.getInstance().getCouponCenterAd(21, this, new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> bean) {
                if (isActivityFinish()) {
                    return;
                }
                mAdvertiseBannerData.clear();
                if (bean.getResult() != null && !bean.getResult().isEmpty()) {
                    mAdvertiseBannerData.addAll(bean.getResult());
                    banner_app.setVisibility(View.VISIBLE);
                    banner_app.setImages(mAdvertiseBannerData);
                    banner_app.start();
                } else {
                    banner_app.stopAutoPlay();
                    banner_app.setVisibility(View.GONE);
                }
                // Both result branches end by closing the dialog opened in getData and stopping
                // the refresh spinner.
                LoadingDiaLogUtils.dismisDialog();
                mRefreshlayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int code, String message) {
                if (isActivityFinish()) {
                    return;
                }
                // On failure the banner and mAdvertiseBannerData keep their previous contents;
                // only the loading UI is cleared.
                LoadingDiaLogUtils.dismisDialog();
                mRefreshlayout.setRefreshing(false);
            }
        });
    }

    private void getShare() {
        AppNewModule.getInstance().getCouponCenterShare(new BaseHttpObserver<BaseResBean<CouponShareBean>>() {
            @Override
            public void onSuccess(BaseResBean<CouponShareBean> bean) {
                // The header share button is set up only when the response carries a non-empty
                // URL; otherwise it is left in its layout-defined state.
                if (bean != null && bean.getResult() != null && bean.getResult().getUrl() != null && !bean.getResult().getUrl().isEmpty()) {
                    CouponShareBean result = bean.getResult();
                    rightBaseBtn1.setVisibility(View.VISIBLE);
                    rightBaseBtn1Img.setImageResource(R.mipmap.icon_share);
                    // Sizes the icon to 40dp square with 10dp padding on each side, so the drawn
                    // icon is 20dp inside a larger tap target.
                    ViewGroup.LayoutParams layoutParams = rightBaseBtn1Img.getLayoutParams();
                    layoutParams.height = SizeUtils.dp2px(40);
                    layoutParams.width = SizeUtils.dp2px(40);
                    rightBaseBtn1Img.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
                    // The share call gets the title, URL and content from the response, a freshly
                    // inflated copy of this screen's layout and an empty final argument.
                    rightBaseBtn1Img.setOnClickListener(view -> ShareUtil.getInstance().share(CoupanCenterActivity.this, LayoutInflater.from(CoupanCenterActivity.this).inflate(R.layout.activity_coupan_center, null),
                            result.getTitle(), result.getUrl(), result.getContent(), ""));
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    // 倒计时
    private void timeCount() {
        // Cancels timers from an earlier load before scheduling new ones, so a reload does not
        // leave stale timers firing.
        if (!dList.isEmpty()) {
            for (Disposable d : dList) {
                d.dispose();
            }
            dList.clear();
        }
        if (mDayData != null && !mDayData.isEmpty()) {
            for (CoupanBean bean : mDayData) {
                // Same begin-time calculation as the state-4 click: today's date plus the bean's
                // HH:mm:ss begin time.
                long time = TimeUtils.string2Millis(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy/MM/dd ") + bean.getBeginTime(), "yyyy/MM/dd HH:mm:ss");
                long now = TimeUtils.getNowMills();
                // Only state-4 coupons whose start is now or later get a timer; for a begin time
                // of 10:00:00 and a current time of 09:59:30 the delay is 30000 ms.
                if (bean.getState() == 4 && now <= time) {
                    Observable.timer(time - now, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                        Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.disposable = d;
                            // Kept in dList so timeCount and onDestroy can cancel the timer before
                            // it fires.
                            dList.add(d);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            Log.d("MyLog", "aLong = " + aLong);
                            // When the begin time arrives, the whole day list is redrawn so the
                            // adapter can render the started coupon, and the subscription is
                            // disposed after its single emission.
                            mDayAdapter.notifyDataSetChanged();
                            disposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        }
    }

    // 领取优惠券
    private void couponsGrantTime(int coupTime) {
        // The dialog is dismissed in both callbacks before getData opens its own for the reload.
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().couponsGrantTime(coupTime, new BaseHttpObserver<BaseResBean<CouponGrantResult>>() {
            @Override
            public void onSuccess(BaseResBean<CouponGrantResult> bean) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShort("领取成功");
                // Reloads on success and on failure so each coupon's state is fetched again from
                // the server.
                getData();
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShort(message);
                getData();
            }
        });
    }

    //开始轮播
    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay restarts only when ads are loaded, matching getBanner, which stops it when the
        // ad list is empty.
        if (banner_app != null && !mAdvertiseBannerData.isEmpty()) {
            banner_app.startAutoPlay();
        }
    }

    /**
     * Back closes the screen; iv_coupon opens MyCouponListActivity without the isUnion extra.
     */
    @OnClick({R.id.back, R.id.iv_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_coupon:
                startActivity(new Intent(this, MyCouponListActivity.class));
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen calls AppNewModule directly.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any remaining countdown timers so none fires into a destroyed activity, then
        // stops the banner's autoplay.
        if (!dList.isEmpty()) {
            for (Disposable d : dList) {
                d.dispose();
            }
            dList.clear();
        }

        if (banner_app != null) {
            banner_app.stopAutoPlay();
        }
    }
}
