/*
 * Drives the older home screen from HomeAtPresenter through the IHomeAtView callbacks. initView
 * wires the banner, a four-column icon grid and a vertical module list, each backed by a list
 * field that the callbacks refill. initData then asks for the cached page, a fresh page and the
 * urgent notice, in that order. onShowHomeData fans one response out to the banner, icon and
 * module callbacks. Pull-to-refresh, the empty view and error reports all end the refresh circle.
 * The adapters are given the list fields, so each callback clears and refills those lists in place
 * and then notifies.
 */
package com.welrator.coband.home;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anylife.scrolltextview.ScrollTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.welrator.coband.R;
import com.welrator.coband.home.adapter.MenuTextListAdapter;
import com.welrator.coband.home.adapter.ModuleListAdapter;
import com.welrator.coband.net.bean.HomeResponse;
import com.welrator.coband.net.bean.Module;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版首页：轮播图、图标列表、模块列表与紧急通知。数据来自 HomeAtPresenter（缓存 "HomeResponse" 与紧急消息）。
 */
public class HomeFragment extends BaseFragment<IHomeAtView, HomeAtPresenter> implements IHomeAtView {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_iconList)
    RecyclerView mRvIconList;
    @BindView(R.id.rv_moresv)
    RecyclerView mRvMoresv;
    @BindView(R.id.scrollView)
    CustomNestedScrollView mScrollView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R.id.card_iconList)
    RelativeLayout mCardIconList;
    @BindView(R.id.toolbar_title)
    TextView mToolbar_title;
    @BindView(R.id.view_line)
    View mView_line;
    @BindView(R.id.data_empty_view)
    RelativeLayout mLlemptyView;
    @BindView(R.id.tv_home_banner)
    ScrollTextView tvHomeBanner;
    @BindView(R.id.rl_home_notice)
    RelativeLayout rlHomeNotice;
    @BindView(R.id.iv_sao_black)
    ImageView iv_sao_black;
    @BindView(R.id.iv_sao_white)
    ImageView iv_sao_white;

    /**
     * Backs the banner; OnBannerClick indexes it with the banner's position, so it must hold
     * exactly what setImages received.
     */
    private List<MenuTab> mBannerList = new ArrayList<>();
    private List<MenuTab> mIconList = new ArrayList<>();
    private List<Module> mModuleList = new ArrayList<>();
    private MenuTextListAdapter mIconAdapter;
    private ModuleListAdapter mModuleAdapter;

    @Override
    protected int initLayout() {
        return R.layout.home_fragment;
    }

    @Override
    protected HomeAtPresenter createPresenter() {
        // Both casts assume the host activity is a BaseActivity and an ActivityEvent lifecycle
        // provider; any other host fails with ClassCastException.
        return new HomeAtPresenter((LifecycleProvider<ActivityEvent>) getActivity(), (BaseActivity) getActivity());
    }

    @Override
    protected void initView(View root) {
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads both the page and the notice; it passes false where the first
                // load and the empty-view retry pass true.
                mPresenter.toGetHomeData(false);
                mPresenter.getNotice();
            }
        });
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ARouterUtils.navigation(mBannerList.get(position), getActivity());
            }
        });
        // Clicks index mIconList, which onIconList refills in place, so positions stay in step
        // with the grid.
        mIconAdapter = new MenuTextListAdapter(mIconList, new MenuTextListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ARouterUtils.navigation(mIconList.get(position), getActivity());
            }
        });
        // Nested scrolling is off on both lists so they move with mScrollView.
        mRvIconList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvIconList.setNestedScrollingEnabled(false);
        mRvIconList.setAdapter(mIconAdapter);
        mModuleAdapter = new ModuleListAdapter(mModuleList, new ModuleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mRvMoresv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMoresv.setNestedScrollingEnabled(false);
        mRvMoresv.setAdapter(mModuleAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Order: the cached page, then a fresh load with true, then the notice.
        mPresenter.toGetHomeCache();
        mPresenter.toGetHomeData(true);
        mPresenter.getNotice();
    }

    @OnClick({R.id.data_empty_view, R.id.iv_sao_black, R.id.iv_sao_white, R.id.img_home_banner_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.data_empty_view:
                mPresenter.toGetHomeData(true);
                break;
            case R.id.iv_sao_black:
            case R.id.iv_sao_white:
                ARouterUtils.navigation("/app/ScanQrCodeActivity");
                break;
            case R.id.img_home_banner_close:
                // Closing only hides the bar; a later setTextBannerData call with non-empty text
                // shows it again.
                rlHomeNotice.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIconList(List<MenuTab> iconList) {
        mIconList.clear();
        if (StringUtil.noEmptyList(iconList)) {
            mIconList.addAll(iconList);
        }
        // The icon card is hidden when nothing was received, including when the list was null.
        mCardIconList.setVisibility(mIconList.isEmpty() ? View.GONE : View.VISIBLE);
        mIconAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSingleAd(Module module) {
        if (module != null) {
            // Appends rather than replaces, so a later onMoreSvList clears the ad together with
            // the old modules; a null module is ignored.
            mModuleList.add(module);
            mModuleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoreSvList(List<Module> moreSvList) {
        mModuleList.clear();
        if (StringUtil.noEmptyList(moreSvList)) {
            mModuleList.addAll(moreSvList);
        }
        mModuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShowHomeData(HomeResponse homeResponse) {
        mRefreshlayout.setRefreshing(false);
        // A null response shows the empty view and leaves the banner, icons and modules as they
        // were.
        if (homeResponse == null) {
            mLlemptyView.setVisibility(View.VISIBLE);
            return;
        }
        mLlemptyView.setVisibility(View.GONE);
        // Each part goes through the same callback the presenter can call on its own, so partial
        // and full updates share one code path.
        onBannerData(homeResponse.getBannerList());
        onIconList(homeResponse.getIconList());
        onMoreSvList(homeResponse.getModuleList());
    }

    @Override
    public void onBannerData(List<MenuTab> imageBeans) {
        mBannerList.clear();
        if (StringUtil.noEmptyList(imageBeans)) {
            mBannerList.addAll(imageBeans);
        }
        // setImages followed by start restarts the banner with the new list; an empty list still
        // calls both.
        mBanner.setImages(mBannerList);
        mBanner.start();
    }

    @Override
    public void setTextBannerData(String name) {
        // Null or empty text leaves the notice bar in whatever state it had, rather than hiding
        // it.
        if (!TextUtils.isEmpty(name)) {
            rlHomeNotice.setVisibility(View.VISIBLE);
            tvHomeBanner.setText(name);
        }
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String error) {
        // Stops the refresh circle so a failed pull does not spin forever; an empty message ends
        // it without a toast.
        if (mRefreshlayout != null) {
            mRefreshlayout.setRefreshing(false);
        }
        if (!StringUtil.isEmptyStr(error)) {
            ToastUtils.showShort(error);
        }
    }

    static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Casts each banner item to MenuTab, which holds because onBannerData only ever hands
            // mBannerList to setImages.
            Glide.with(context).load(((MenuTab) path).getAppIconUrl()).into(imageView);
        }
    }
}
