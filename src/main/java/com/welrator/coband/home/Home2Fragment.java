/*
 * Runs a scrolling page of four-column and five-column grids, two auto-playing image banners, a
 * scrolling notice line and a search carousel, all backed by adapters and MenuTab lists owned by
 * Home2Presenter. initView gives each list its presenter adapter, then replays home data cached in
 * SPUtils, then asks the presenter for fresh data, the notice and the float window. Taps become
 * MenuTab navigations through ARouterUtils, most of them preceded by an analytics call. EventBus
 * events trigger reloads or step updates, and the lifecycle methods start, stop and release banner
 * autoplay and the bus registration.
 */
package com.welrator.coband.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anylife.scrolltextview.ScrollTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.home.adapter.HomeAttachPopup;
import com.welrator.coband.home.adapter.XBannerSearchAdapter;
import com.welrator.coband.home.bean.HomeBean;
import com.welrator.coband.home.rnfragment.MyStepFragment;
import com.welrator.coband.home.search.SearchActivity;
import com.welrator.coband.views.ScrollChangedNestedScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * View fields are assigned by Home2Fragment_ViewBinding and set back to null by its unbind, while
 * mPresenter comes from createPresenter.
 */
public class Home2Fragment extends BaseFragment<Home2Fragment, Home2Presenter> {

    @BindView(R.id.rl_home_notice)
    RelativeLayout rlHomeNotice;
    @BindView(R.id.tv_home_banner)
    ScrollTextView tvHomeBanner;

    @BindView(R.id.iv_saoma)
    ImageView iv_saoma;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    @BindView(R.id.ll_search_title)
    LinearLayout ll_search_title;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.xbanner_search)
    XBanner xbanner_search;
    @BindView(R.id.btn_home_search)
    TextView btn_home_search;

    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R.id.nestedScrollView)
    ScrollChangedNestedScrollView nestedScrollView;

    @BindView(R.id.rv_fixed_list)
    RecyclerView rv_fixed_list;

    @BindView(R.id.iv_advertise)
    ImageView iv_advertise;

    @BindView(R.id.banner_advertise)
    Banner banner_advertise;

    @BindView(R.id.rv_app)
    RecyclerView rv_app;

    @BindView(R.id.banner_app)
    Banner banner_app;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.data_empty_view)
    View data_empty_view;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.fl_reactnative)
    FrameLayout flReactnative;
    @BindView(R.id.home_msg_red)
    View home_msg_red;
    HomeAttachPopup homeAttachPopup;

    @Override
    protected int initLayout() {
        return R.layout.home_fragment_2;
    }

    @Override
    protected void initView(View view) {
        // The title bar padding is applied only above API 21, so API 21 and lower skip it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(getActivity(), ll_search_title);
        }
        // Registration must come before the network calls below so refresh events posted meanwhile
        // are delivered; it is undone in onDestroy.
        EventBusUtils.register(this);
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(false);
            }
        });
        // Each list gets its presenter adapter before initLocalData hands cached data to the
        // presenter.
        initSearch();
        initPopup();
        initFixedList();
        initAppBanner();
        initAdvertiseBanner();
        initMyAppsList();
        initMoreAppsList();
        initLocalData();
        mPresenter.getData(false);
        mPresenter.getNotice();
        mPresenter.getFloatWindow();
    }

    private void initSearch() {
        xbanner_search.loadImage(new XBannerSearchAdapter());
        xbanner_search.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                UMEventUtil.onEventObject(mActivity, "2008017", "");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initPopup() {
        homeAttachPopup = new HomeAttachPopup(getContext());
        homeAttachPopup.setHomePopupOnClickListener(new HomeAttachPopup.HomePopupOnClickListener() {
            @Override
            public void onClick(int position) {
                // Positions follow the popup's item order: 0 opens the QR scanner, 1 opens the
                // message center page with login set to 1, 2 goes to customer service, and any
                // other index does nothing.
                switch (position) {
                    case 0:
                        UMEventUtil.onEventObject(mActivity, "2008013", "");
                        jumpQrScan();
                        break;
                    case 1:
                        MenuTab menuTab = new MenuTab();
                        menuTab.setAndroidGoPage("/ReactNative/QDTHomeActivity");
                        menuTab.setAppStartUrl("BjqdMessageCenterPage");
                        menuTab.setLogin(1);
                        menuTab.setAppId("2004001");
                        ARouterUtils.navigation(menuTab, getActivity());
                        break;
                    case 2:
                        //客服
                        mPresenter.gotoKf();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 加载 RN 首页的步数 Fragment
    private void addStepHomeReactNative() {
        try {
            // getHost is null once the fragment is detached, and adding a child fragment then
            // would fail, so the transaction is skipped; commitAllowingStateLoss lets it run even
            // after state was saved.
            if (getHost() != null) {
                getChildFragmentManager().beginTransaction().add(R.id.fl_reactnative, new MyStepFragment()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    // 刷新当前步数展示
    private void updateStepView(Object data) {
        LogUtils.i("updateStepView", "收到刷新步数通知");
    }


    private void initLocalData() {
        //读取本地缓存的首页数据
        HomeBean homeBean;
        // A parse failure removes the cached entry so the next start does not hit the same bad
        // JSON, and the presenter is not called.
        try {
            homeBean = new Gson().fromJson(SPUtils.getInstance().getString("NewHomeData"), HomeBean.class);
        } catch (Exception e) {
            SPUtils.getInstance().remove("NewHomeData");
            return;
        }
        mPresenter.refreshHomeData(homeBean);
    }

    private void initFixedList() {
        // Vertical scrolling is turned off so the grid lays out all rows and scrolls with
        // nestedScrollView instead of inside it.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_fixed_list.setLayoutManager(layoutManager);
        rv_fixed_list.setAdapter(mPresenter.mFixedListAdapter);

        mPresenter.mFixedListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped MenuTab is read from the adapter's current data, so position always
            // matches what is drawn.
            ARouterUtils.navigation(mPresenter.mFixedListAdapter.getData().get(position), getActivity());
        });
    }

    public void setTextBannerData(String noticeInfo) {
        // An empty or null notice leaves the notice row as it was; this method never hides it.
        if (tvHomeBanner != null && !TextUtils.isEmpty(noticeInfo)) {
            rlHomeNotice.setVisibility(View.VISIBLE);
            tvHomeBanner.setText(noticeInfo);
        }

    }

    private void initAdvertiseBanner() {
        // Releasing first clears any earlier images and timers before the banner is configured
        // again.
        banner_advertise.releaseBanner();
        banner_advertise.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置
        banner_advertise.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner_advertise.setImageLoader(new GlideImageLoader());
        banner_advertise.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_advertise.isAutoPlay(true);
        //设置轮播时间
        banner_advertise.setDelayTime(5000);

        banner_advertise.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position indexes mAdvertiseBannerData directly, so that list must hold
                // the same items, in the same order, as the images given to the banner.
                MenuTab menuTab = mPresenter.mAdvertiseBannerData.get(position);
                UMEventUtil.onBannerShowEvent(menuTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A click records the banner click event and then navigates to the same MenuTab.
        banner_advertise.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MenuTab menuTab = mPresenter.mAdvertiseBannerData.get(position);
                UMEventUtil.onBannerClickEvent(menuTab);
                ARouterUtils.navigation(menuTab, getActivity());
            }
        });
    }

    /**
     * Configured like the advertise banner, but positions index mAppBannerData.
     */
    private void initAppBanner() {
        banner_app.releaseBanner();
        banner_app.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置
        banner_app.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner_app.setImageLoader(new GlideImageLoader());
        banner_app.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_app.isAutoPlay(true);
        //设置轮播时间
        banner_app.setDelayTime(5000);

        banner_app.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MenuTab menuTab = mPresenter.mAppBannerData.get(position);
                UMEventUtil.onBannerShowEvent(menuTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner_app.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MenuTab menuTab = mPresenter.mAppBannerData.get(position);
                UMEventUtil.onBannerClickEvent(menuTab);
                ARouterUtils.navigation(menuTab, getActivity());
            }
        });
    }

    private void initMyAppsList() {
        // Five columns with scrolling disabled, for the same reason as the fixed grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_app.setLayoutManager(layoutManager);
        rv_app.setAdapter(mPresenter.mMyAppAdapter);

        mPresenter.mMyAppAdapter.setOnItemClickListener((adapter, view, position) -> {
            //保存最近使用的应用
            ARouterUtils.addRecentAppLocal(mPresenter.mMyAppAdapter.getData().get(position));

            ARouterUtils.navigation(mPresenter.mMyAppAdapter.getData().get(position), getActivity());
        });
    }

    private void initMoreAppsList() {
        // A vertical list that also defers all scrolling to the enclosing scroll view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView.setAdapter(mPresenter.mMoreAppAdapter);

    }

    @Override
    protected Home2Presenter createPresenter() {
        // Both arguments cast the host activity, so this fragment must be hosted by MainActivity
        // or a ClassCastException is thrown.
        return new Home2Presenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    public static Fragment newInstance() {
        return new Home2Fragment();
    }

    @OnClick({R.id.tv_weather, R.id.ll_search, R.id.iv_advertise, R.id.data_empty_view, R.id.img_home_banner_close, R.id.iv_saoma})
    public void onViewClicked(View view) {
        // Ids match the @OnClick list; tv_weather is bound but has no action.
        switch (view.getId()) {
            case R.id.tv_weather:
                break;
            case R.id.ll_search:
                // Same event and target as tapping the search carousel in initSearch.
                UMEventUtil.onEventObject(mActivity, "2008017", "");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_advertise:
                // mainMenuTab is null until the presenter sets it, and taps before then are
                // ignored.
                if (mPresenter.mainMenuTab != null) {
                    ARouterUtils.navigation(mPresenter.mainMenuTab, getActivity());
                }
                break;
            case R.id.data_empty_view:
                // The empty view retries with true, while refresh and events pass false.
                mPresenter.getData(true);
                break;
            case R.id.img_home_banner_close:
                rlHomeNotice.setVisibility(View.GONE);
                // Closing hides the whole notice row and stops the scrolling text; nothing in this
                // class shows the row again apart from setTextBannerData.
                tvHomeBanner.destroy();
                break;
            case R.id.iv_saoma:
                // Rapid repeat taps on the scan icon are dropped so the popup is not opened twice.
                if (ButtonUtils.isFastDoubleClick(R.id.iv_saoma)) return;
                // The popup is anchored to the scan icon, shifted 8 dp to the left, and reuses the
                // single homeAttachPopup instance built in initPopup.
                new XPopup.Builder(getContext())
                        .atView(iv_saoma)
                        .offsetX(-SizeUtils.dp2px(8))
                        .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                        .asCustom(homeAttachPopup)
                        .show();
                break;
            default:
                break;
        }
    }

    private void jumpQrScan() {
        ARouterUtils.navigation("/app/ScanQrCodeActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread messages are re-checked each time the page becomes visible.
        mPresenter.refreshMsg(false);
        if (banner_app != null) {
            banner_app.startAutoPlay();
        }
        if (banner_advertise != null) {
            banner_advertise.startAutoPlay();
        }
        // If the notice was closed its parent row stays GONE, so making the text visible here
        // shows nothing.
        if (tvHomeBanner != null) {
            tvHomeBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner_app != null) {
            banner_app.stopAutoPlay();
        }
        if (banner_advertise != null) {
            banner_advertise.stopAutoPlay();
        }
        if (tvHomeBanner != null) {
            // Hiding the scroll text while paused pairs with showing it again in onResume.
            tvHomeBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed fragment.
        EventBusUtils.unregister(this);
        if (banner_advertise != null) {
            banner_advertise.releaseBanner();
        }
        if (banner_app != null) {
            banner_app.releaseBanner();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onMyRefreshEvent(@NotNull final Event event) {
        // Codes 1001, 1002 and 2001 all reload with false; these handlers run on the posting
        // thread, not forced to the main thread.
        switch (event.getCode()) {
            case 1001:
            case 1002:
                mPresenter.getData(false);
                break;
            case 2001:
                mPresenter.getData(false);
                break;
            default:
                break;
        }
    }


    /**
     * Loads banner images from a MenuTab's icon URL, so every item passed to a banner's image list
     * must be a MenuTab or the cast throws.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            MenuTab menuTab = ((MenuTab) path);
            RequestBuilder requestBuilder = Glide.with(context)
                    .load(StringUtil.getString(menuTab.getAppIconUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.iv_home_banner_load);
            // Corners are rounded with GlideUtil.getRoundFix using 6, and the placeholder shows
            // until the image arrives.
            requestBuilder.apply(GlideUtil.getRoundFix(context, 6)).into(imageView);
        }
    }

    /**
     * Only 1 shows the red dot, on both the popup and the page; any other value hides it.
     */
    public void setMsgUnreadFlag(int flag) {
        if (homeAttachPopup != null) {
            homeAttachPopup.setShowMsgRed(flag == 1);
        }
        home_msg_red.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the main thread so the step view can be touched directly; only 1006000 is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyStepEvent(@NotNull final Event event) {
        switch (event.getCode()) {
            case 1006000: //刷新当前步数展示
                updateStepView(event.getData());
                break;
            default:
                break;
        }
    }

    Disposable homeStepDispsable;

}
