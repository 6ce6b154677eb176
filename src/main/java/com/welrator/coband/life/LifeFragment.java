package com.welrator.coband.life;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.life.adapter.LifeGridAdapter;
import com.welrator.coband.life.adapter.LifeMenuTextListAdapter;
import com.welrator.coband.life.adapter.LifeServiceAdapter;
import com.welrator.coband.life.adapter.LifeThemeAdapter;
import com.welrator.coband.net.bean.SubModule;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ActiveDialogUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows a page made of a banner, a category grid whose chosen cell fills a link grid below it, a
 * services list and a theme grid, all inside a pull-to-refresh scroll view. initView binds
 * adapters to the four list fields once. Later presenter callbacks clear and refill those same
 * lists and notify the adapters, so the lists must never be reassigned. initData renders cached
 * content and then requests fresh data. Scrolling past the banner fades in an opaque title bar.
 */
public class LifeFragment extends BaseFragment<ILifeAtView, LifeAtPresenter> implements ILifeAtView {
    @BindView(R.id.life_banner)
    Banner mBanner;
    @BindView(R.id.life_recycler_view_grid)
    RecyclerView mRecyclerViewGrid;
    @BindView(R.id.life_recycler_view_grid_item)
    RecyclerView mRecyclerViewGridItem;
    @BindView(R.id.life_recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.life_recycler_view_theme)
    RecyclerView mRecyclerViewTheme;
    @BindView(R.id.life_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.life_grid_card)
    LinearLayout mLifeGridCard;
    @BindView(R.id.theme_name)
    TextView themeName;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.data_empty_view)
    RelativeLayout emptyDataLayout;
    @BindView(R.id.toolbar_title)
    TextView mToolbar_title;
    @BindView(R.id.view_line)
    View mView_line;
    @BindView(R.id.life_scrollView)
    CustomNestedScrollView mScrollView;

    private Context mContext;
    private LifeGridAdapter lifeGridAdapter;//宫格
    private LifeMenuTextListAdapter lifeGridItemAdapter;//宫格子项
    private LifeServiceAdapter lifeServiceAdapter;//推荐
    private LifeThemeAdapter lifeThemeAdapter;//专题
    private int imageHeight; // 遮盖控件的高度


    /**
     * These instances are shared with the adapters built in initView; the callbacks below change
     * their contents in place.
     */
    private List<SubModule> moduleList = new ArrayList<>();
    private List<MenuTab> moduleItemList = new ArrayList<>();
    private List<SubModule> serviceList = new ArrayList<>();
    private List<MenuTab> themeList = new ArrayList<>();

    /**
     * Makes lazyLoad run the active-dialog query only once per fragment instance.
     */
    private boolean activeLoad;


    public static Fragment newInstance() {
        return new LifeFragment();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!activeLoad) {
            activeLoad = true;
            ActiveDialogUtil.queryActiveDialog(mActivity, ActiveDialogUtil.PAGE_TYPE_TAB_LIFE);
        }
    }

    @Override
    protected void initView(View view) {
        // createPresenter casts mContext to MainActivity, so this fragment must be hosted by that
        // activity.
        mContext = Objects.requireNonNull(getActivity());
        // Only above API 21 is the title adjusted for the status bar through ImmersionBar.
        if (Build.VERSION.SDK_INT > 21) {
            ImmersionBar.setTitleBar(Objects.requireNonNull(getActivity()), mToolbar_title);
        }

        mRefreshLayout.setColorSchemeColors(mContext.getResources().getColor(R.color.refresh));
        // Both pull-to-refresh and a tap on the empty view request data again; either presenter
        // callback then stops the spinner through onRefreshUI.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getLifeData());
        emptyDataLayout.setOnClickListener(v -> mPresenter.getLifeData());

        //宫格模块
        lifeGridAdapter = new LifeGridAdapter(mContext, moduleList, position -> {
            if (StringUtil.noEmptyList(moduleList)) {
                if (moduleItemList.size() > 0) {
                    moduleItemList.clear();
                }
                moduleItemList.addAll(moduleList.get(position).getLinkList());
                lifeGridItemAdapter = new LifeMenuTextListAdapter(moduleItemList, position1 -> ARouterUtils.navigation(moduleItemList.get(position1), mActivity));
                //设置布局管理器
                GridLayoutManager manager4 = new GridLayoutManager(mContext, 3);
                mRecyclerViewGridItem.setLayoutManager(manager4);
                mRecyclerViewGridItem.setNestedScrollingEnabled(false);
                mRecyclerViewGridItem.setAdapter(lifeGridItemAdapter);
            }
        });
        //设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerViewGrid.setLayoutManager(manager);
        mRecyclerViewGrid.setNestedScrollingEnabled(false);
        mRecyclerViewGrid.setAdapter(lifeGridAdapter);

        //宫格子项
        lifeGridItemAdapter = new LifeMenuTextListAdapter(moduleItemList, position -> ARouterUtils.navigation(moduleItemList.get(position), mActivity));
        //设置布局管理器
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        mRecyclerViewGridItem.setLayoutManager(manager1);
        mRecyclerViewGridItem.setNestedScrollingEnabled(false);
        mRecyclerViewGridItem.setAdapter(lifeGridItemAdapter);

        //首页推荐服务
        lifeServiceAdapter = new LifeServiceAdapter(serviceList);
        //设置布局管理器
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerViewService.setLayoutManager(manager2);
        mRecyclerViewService.setNestedScrollingEnabled(false);
        mRecyclerViewService.setAdapter(lifeServiceAdapter);

        //专题活动列表
        lifeThemeAdapter = new LifeThemeAdapter(themeList, position -> ARouterUtils.navigation(themeList.get(position), mActivity));
        //设置布局管理器
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 2);
        mRecyclerViewTheme.setLayoutManager(manager3);
        mRecyclerViewTheme.setNestedScrollingEnabled(false);
        mRecyclerViewTheme.setAdapter(lifeThemeAdapter);

        //计算标题栏透明度
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mToolbar_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mBanner.getHeight();
                mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // At the top, or when overscrolled above it, the title and divider are hidden.
                    if (scrollY <= 0) {
                        mToolbar_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        mToolbar_title.setTextColor(Color.argb(255, 255, 255, 255));
                        mToolbar_title.setVisibility(View.GONE);
                        mView_line.setVisibility(View.GONE);
                    } else if (scrollY <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
                        // Opacity grows linearly with scroll. With a 400px banner, scrollY 100
                        // gives a scale of 0.25 and an alpha of 63 after truncation, for both the
                        // black text and the white background.
                        float scale = (float) scrollY / imageHeight;
                        float alpha = scale * 255;
                        mToolbar_title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                        mToolbar_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        mToolbar_title.setVisibility(View.VISIBLE);
                        mView_line.setVisibility(View.GONE);
                    } else {    //滑动到banner下面设置普通颜色
                        // The text colour is not set here, so it keeps the value the fade branch
                        // last gave it.
                        mToolbar_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        mToolbar_title.setVisibility(View.VISIBLE);
                        mView_line.setVisibility(View.VISIBLE);
                    }

                });
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // Cached content renders first so the page is not blank while getLifeData waits; a
        // successful reply then overwrites it.
        mPresenter.getLifeCacheData();
        mPresenter.getLifeData();
    }


    @Override
    protected LifeAtPresenter createPresenter() {
        // The host activity serves as both the lifecycle provider and the BaseActivity that the
        // presenter needs.
        return new LifeAtPresenter((MainActivity) mContext, (MainActivity) mContext);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String errMsg) {
    }

    @Override
    public void onBannerData(List<MenuTab> banBeanList) {
        if (StringUtil.noEmptyList(banBeanList)) {
            if (banBeanList.size() > 0) {
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < banBeanList.size(); i++) {
                    imgList.add(StringUtil.getString(banBeanList.get(i).getAppIconUrl()));
                }
                // The banner is released before it is set up again, so each data push restarts it
                // with the new list.
                mBanner.releaseBanner();
                mBanner.setVisibility(View.VISIBLE);
                mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置指示器位置（当banner模式中有指示器时）
                mBanner.setIndicatorGravity(BannerConfig.CENTER);
                mBanner.setImageLoader(new GlideImageLoader());
                // The MenuTab objects themselves are passed as images; GlideImageLoader below
                // casts each one back to read its icon URL.
                mBanner.setImages(banBeanList);
                mBanner.setBannerAnimation(Transformer.DepthPage);
                // The banner auto-plays, moving to the next slide every 5000 ms.
                mBanner.isAutoPlay(true);
                mBanner.setDelayTime(5000);
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // Click index i is the same position in banBeanList that was handed to
                        // setImages.
                        ARouterUtils.navigation(banBeanList.get(i), mActivity);
                    }
                });
                mBanner.start();
            }

        }
    }

    @Override
    public void onItemGridList(List<SubModule> list) {
        if (StringUtil.noEmptyList(list)) {
            mLifeGridCard.setVisibility(View.VISIBLE);
            if (moduleList.size() > 0) {
                moduleList.clear();
            }
            moduleList.addAll(list);
            // After the refill, the link grid shows the first module's links, as if cell 0 had
            // been tapped.
            lifeGridAdapter.initClick();
            lifeGridAdapter.notifyDataSetChanged();
            if (moduleItemList.size() > 0) {
                moduleItemList.clear();
            }
            moduleItemList.addAll(moduleList.get(0).getLinkList());
            lifeGridItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServiceList(List<SubModule> list) {
        // Nothing shown here ever hides this section again; an empty list leaves its visibility
        // and old items as they were.
        if (StringUtil.noEmptyList(list)) {
            serviceName.setVisibility(View.VISIBLE);
            mRecyclerViewService.setVisibility(View.VISIBLE);
            if (serviceList.size() > 0) {
                serviceList.clear();
            }
            serviceList.addAll(list);
            lifeServiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onThemeList(List<MenuTab> list) {
        // As with services, an empty list leaves the theme section and its previous items
        // unchanged.
        if (StringUtil.noEmptyList(list)) {
            themeName.setVisibility(View.VISIBLE);
            mRecyclerViewTheme.setVisibility(View.VISIBLE);
            if (themeList.size() > 0) {
                themeList.clear();
            }
            themeList.addAll(list);
            lifeThemeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onRefreshUI(int status) {
        // The spinner stops for any status. A status of 1 hides the empty layout, 2 shows it, and
        // any other value changes only the spinner.
        mRefreshLayout.setRefreshing(false);
        switch (status) {
            case 1:
                emptyDataLayout.setVisibility(View.GONE);
                break;
            case 2:
                emptyDataLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.life_fragment;
    }


    /**
     * banner 处理图片加载
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is a MenuTab because onBannerData passes banBeanList to setImages; its icon URL
            // is turned into a string before loading.
            com.norlario.qd.core.utils.ImageLoader.loadImg(context, StringUtil.getString(((MenuTab) path).getAppIconUrl()), R.mipmap.iv_home_banner_load, imageView);
        }
    }


}
