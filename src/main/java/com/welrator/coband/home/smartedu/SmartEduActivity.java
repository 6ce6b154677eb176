/*
 * Drives the education screen: three auto-playing advertising banners, a pull-to-refresh main
 * list, and an organization list with a drop-down filter bar for type, area and sort order. The
 * presenter owns every data list, adapter and filter value. This activity binds them to views,
 * reads the banner lists by page index for analytics and routing, and writes chosen filter ids
 * back into the presenter before asking it to reload the organization list. One panel,
 * ll_select_list, is shared by all three filters; its tag records which filter opened it, and
 * refreshSelectState opens, switches or closes it and locks or unlocks page scrolling. initView
 * dereferences mPresenter throughout, so the presenter must exist before it runs.
 */
package com.welrator.coband.home.smartedu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduOrgAreaBean;
import com.welrator.coband.views.TouchScrollView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.ActiveDialogUtil;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

/**
 * 智慧教育
 */
@Route(path = "/app/SmartEduActivity")
public class SmartEduActivity extends BaseActivity<SmartEduActivity, SmartEduPresenter>{


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Outer scroll container; its scrolling is turned off while a filter panel is open and turned
     * back on when the panel closes.
     */
    @BindView(R.id.scrollView)
    TouchScrollView scrollView;
    @BindView(R.id.banner_advertise)
    Banner banner_advertise;
    @BindView(R.id.banner_advertise_1)
    Banner banner_advertise_1;
    @BindView(R.id.banner_advertise_2)
    Banner banner_advertise_2;
    @BindView(R.id.rl_org)
    RelativeLayout rl_org;
    /**
     * Footer under the organization list; while it shows the view-more prompt, tapping it swaps in
     * the presenter's full mData list.
     */
    @BindView(R.id.tv_no_more)
    TextView tv_no_more;
    @BindView(R.id.rv_org)
    RecyclerView rv_org;
    /**
     * Filter headers come in groups of a LinearLayout, an arrow ImageView and a label TextView,
     * one group each for type, area and order; refreshSelectState recolors the label and flips the
     * arrow of the open one.
     */
    @BindView(R.id.ll_select_type)
    LinearLayout ll_select_type;
    @BindView(R.id.iv_select_type)
    ImageView iv_select_type;
    @BindView(R.id.tv_select_type)
    TextView tv_select_type;
    @BindView(R.id.ll_select_area)
    LinearLayout ll_select_area;
    @BindView(R.id.iv_select_area)
    ImageView iv_select_area;
    @BindView(R.id.tv_select_area)
    TextView tv_select_area;
    @BindView(R.id.ll_select_order)
    LinearLayout ll_select_order;
    @BindView(R.id.iv_select_order)
    ImageView iv_select_order;
    @BindView(R.id.tv_select_order)
    TextView tv_select_order;
    /**
     * Drop-down container shared by all three filters; its visibility and String tag (the id name
     * of the header that opened it) decide whether a second tap on a header closes it.
     */
    @BindView(R.id.ll_select_list)
    LinearLayout ll_select_list;
    /**
     * Inner content that the translationY animation in refreshSelectState slides into place.
     */
    @BindView(R.id.ll_select_list_content)
    LinearLayout ll_select_list_content;
    /**
     * Dimming overlay shown together with the panel; tapping it closes the panel.
     */
    @BindView(R.id.view_half_transparent)
    View view_half_transparent;
    /**
     * First-level list, used only by the area filter for parent areas and hidden for type and
     * order.
     */
    @BindView(R.id.rv_select)
    RecyclerView rv_select;
    /**
     * Second-level list; holds type options, sort options, or the children of the chosen parent
     * area.
     */
    @BindView(R.id.rv_select_item)
    RecyclerView rv_select_item;



    @Override
    protected int initLayout() {
        return R.layout.activity_smart_edu;
    }


    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("教育");
        initBanner();
        initBanner1();
        initBanner2();
        initRecyclerView();
        initSearchRecyclerView();
        // Passes true on first load and false from pull-to-refresh; the presenter decides what the
        // flag changes.
        mPresenter.getEduData(true);

        ActiveDialogUtil.queryActiveDialog(this,ActiveDialogUtil.PAGE_TYPE_EDU);
    }

    /**
     * Configures the top banner with a circle indicator, depth-page transition, 5000 ms auto-play,
     * and square images through GlideImageLoader.
     */
    private void initBanner() {
        banner_advertise.releaseBanner();
        //设置banner样式
        banner_advertise.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner_advertise.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner_advertise.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner_advertise.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_advertise.isAutoPlay(true);
        //设置轮播时间
        banner_advertise.setDelayTime(5000);
        banner_advertise.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page index i goes straight into mAdvertiseBannerData, so that list must match
                // the banner's images in order and size; a shorter list throws
                // IndexOutOfBoundsException.
                MenuTab tab = mPresenter.mAdvertiseBannerData.get(i);
                UMEventUtil.onBannerShowEvent(tab);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //设置点击事件
        banner_advertise.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                MenuTab tab = mPresenter.mAdvertiseBannerData.get(i);
                UMEventUtil.onBannerClickEvent(tab);
                // A click logs the same MenuTab, then hands it to ARouterUtils for navigation with
                // this activity as context.
                ARouterUtils.navigation(tab, SmartEduActivity.this);
            }
        });
    }

    /**
     * Same setup as initBanner for the second banner, but it draws rounded images through
     * GlideImageLoader1 and reads mAdvertiseBannerData1.
     */
    private void initBanner1() {
        banner_advertise_1.releaseBanner();
        //设置banner样式
        banner_advertise_1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner_advertise_1.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner_advertise_1.setImageLoader(new GlideImageLoader1());
        //设置banner动画效果
        banner_advertise_1.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_advertise_1.isAutoPlay(true);
        //设置轮播时间
        banner_advertise_1.setDelayTime(5000);
        banner_advertise_1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                MenuTab tab = mPresenter.mAdvertiseBannerData1.get(i);
                UMEventUtil.onBannerShowEvent(tab);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });

        //设置点击事件
        banner_advertise_1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                MenuTab tab = mPresenter.mAdvertiseBannerData1.get(i);
                UMEventUtil.onBannerClickEvent(tab);
                ARouterUtils.navigation(tab, SmartEduActivity.this);
            }
        });
    }

    /**
     * Third banner, set up like initBanner1 except that it reads mAdvertiseBannerData2.
     */
    private void initBanner2() {
        banner_advertise_2.releaseBanner();
        //设置banner样式
        banner_advertise_2.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner_advertise_2.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner_advertise_2.setImageLoader(new GlideImageLoader1());
        //设置banner动画效果
        banner_advertise_2.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_advertise_2.isAutoPlay(true);
        //设置轮播时间
        banner_advertise_2.setDelayTime(5000);
        banner_advertise_2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                MenuTab tab = mPresenter.mAdvertiseBannerData2.get(i);
                UMEventUtil.onBannerShowEvent(tab);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });
        //设置点击事件
        banner_advertise_2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                MenuTab tab = mPresenter.mAdvertiseBannerData2.get(i);
                UMEventUtil.onBannerClickEvent(tab);
                ARouterUtils.navigation(tab, SmartEduActivity.this);
            }
        });
    }

    /**
     * Attaches presenter adapters to the main list and the organization list, and sets up
     * pull-to-refresh with load-more disabled, so the onLoadMore body is left empty.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.mMainAdapter);
        mRefreshlayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(false));
        mRefreshlayout.setEnableLoadMore(false);
        OnRefreshLoadMoreListener listener = new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes any open filter panel before reloading, so the panel does not remain over
                // the refreshed content.
                refreshSelectState();
                mPresenter.getEduData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        };
        mRefreshlayout.setOnRefreshLoadMoreListener(listener);

        rv_org.setLayoutManager(new LinearLayoutManager(this));
        rv_org.setAdapter(mPresenter.mOrgAdapter);

        mPresenter.mOrgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While a filter panel is open, a tap on an organization row only closes the
                // panel; the row navigates only when no panel is showing.
                if (ll_select_list.getVisibility()==View.VISIBLE) {
                    refreshSelectState();
                    return;
                }
                MenuTab tab = (MenuTab) adapter.getData().get(position);
                ARouterUtils.navigation(tab, SmartEduActivity.this);
            }
        });
    }

    /**
     * Only layout managers are set here. Adapters are attached each time a filter header is
     * tapped, because the type and order filters share mTypeAdapter on rv_select_item.
     */
    private void initSearchRecyclerView() {
        rv_select.setLayoutManager(new LinearLayoutManager(this));
        rv_select_item.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Handles taps on back, the three filter headers, the footer and the panel background. A
     * header tapped while its own panel is open closes it. Otherwise it opens the panel for that
     * filter, loads the matching adapter and data, and installs a row listener. That listener
     * stores the choice in the presenter, updates the header label, closes the panel and reloads
     * the list with getSmartEduOrgListData(true).
     */
    @OnClick({R.id.back, R.id.ll_select_type, R.id.ll_select_area,R.id.ll_select_order,R.id.tv_no_more, R.id.ll_select_list,R.id.view_half_transparent})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.ll_select_type) {
            // Example: tapping the type header opens the panel tagged "ll_select_type". Tapping it
            // again finds the panel visible with that tag and closes it, while tapping the area
            // header instead switches the panel to areas.
            if (ll_select_list.getVisibility() == View.VISIBLE&&"ll_select_type".equals(ll_select_list.getTag())) {
                refreshSelectState();
                return;
            }
            refreshSelectState(0);
            ll_select_list.setTag("ll_select_type");
            rv_select.setVisibility(View.GONE);
            rv_select_item.setVisibility(View.VISIBLE);

            // eduTypeId is kept as a String; "3" passes id 3 to the adapter, while null, empty or
            // non-numeric text throws and falls back to -1.
            try {
                mPresenter.mTypeAdapter.setId(Integer.parseInt(mPresenter.eduTypeId));
            }catch (Exception e){
                mPresenter.mTypeAdapter.setId(-1);
            }
            rv_select_item.setAdapter(mPresenter.mTypeAdapter);
            mPresenter.mTypeAdapter.setNewData(mPresenter.mOrgTypeData);
            mPresenter.mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The chosen id is stored back as a String by concatenating with "", matching
                    // how it is parsed when the panel opens.
                    mPresenter.eduTypeId = mPresenter.mTypeAdapter.getData().get(position).getId()+"";
                    tv_select_type.setText(mPresenter.mTypeAdapter.getData().get(position).getVal());
                    refreshSelectState();
                    mPresenter.getSmartEduOrgListData(true);
                }
            });
        } else if (i == R.id.ll_select_area) {
            if (ll_select_list.getVisibility() == View.VISIBLE&&"ll_select_area".equals(ll_select_list.getTag())) {
                refreshSelectState();
                return;
            }
            refreshSelectState(1);
            ll_select_list.setTag("ll_select_area");
            rv_select.setVisibility(View.VISIBLE);
            rv_select_item.setVisibility(View.VISIBLE);
            rv_select.setAdapter(mPresenter.mAreaAdapter);
            mPresenter.mAreaAdapter.setAreaId(mPresenter.selectedAreaId);
            // Marks the parent area whose text equals the committed selectedAreaId and clears
            // every other one; parents are matched by display text, not by id.
            if (mPresenter.mOrgAreaData!=null&&!mPresenter.mOrgAreaData.isEmpty()&&!TextUtils.isEmpty(mPresenter.selectedAreaId)){
                for (SmartEduOrgAreaBean bean : mPresenter.mOrgAreaData) {
                    if(mPresenter.selectedAreaId.equals(bean.getText())){
                        bean.setSelected(true);
                    }else {
                        bean.setSelected(false);
                    }
                }
            }
            // businessAreaId is the committed child area id, given to the child adapter before its
            // data is set.
            mPresenter.mAreaChildrenAdapter.setBusinessAreaId(mPresenter.businessAreaId);
            mPresenter.mAreaAdapter.setNewData(mPresenter.mOrgAreaData);
            rv_select_item.setAdapter(mPresenter.mAreaChildrenAdapter);

            // Shows the children of the marked parent. With no match, for example an empty
            // selectedAreaId, the first parent's children appear; with no parents at all, the
            // child list is cleared by passing null.
            if (mPresenter.mOrgAreaData!=null&&!mPresenter.mOrgAreaData.isEmpty()) {
                //无选中项时默认显示第一个的子项
                SmartEduOrgAreaBean orgAreaBean = null;
                for (SmartEduOrgAreaBean bean : mPresenter.mOrgAreaData) {
                    if (bean.isSelected()) {
                        orgAreaBean = bean;
                        break;
                    }
                }
                if (orgAreaBean != null) {
                    mPresenter.mAreaChildrenAdapter.setNewData(orgAreaBean.getChildren());
                } else {
                    mPresenter.mAreaChildrenAdapter.setNewData(mPresenter.mOrgAreaData.get(0).getChildren());
                }
            } else {
                //清空
                mPresenter.mAreaChildrenAdapter.setNewData(null);
            }
            mPresenter.mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a parent only records it in showAreaId as a pending choice and moves
                    // the selection mark. selectedAreaId changes only when a child is picked, so
                    // closing the panel here leaves the committed filter as it was, and reopening
                    // re-marks from selectedAreaId.
                    mPresenter.showAreaId = mPresenter.mAreaAdapter.getData().get(position).getText();
                    for (SmartEduOrgAreaBean bean : mPresenter.mAreaAdapter.getData()) {
                        bean.setSelected(false);
                    }
                    mPresenter.mAreaAdapter.getData().get(position).setSelected(true);
                    mPresenter.mAreaAdapter.notifyDataSetChanged();

                    mPresenter.mAreaChildrenAdapter.setNewData(mPresenter.mAreaAdapter.getData().get(position).getChildren());
                    refreshTime = System.currentTimeMillis();
                    // Scrolls the page again after the child list is replaced, using the same
                    // offset as when the panel opened.
                    scrollToSelectView();
                }
            });

            mPresenter.mAreaChildrenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Commits the pending parent from showAreaId together with the tapped child's
                    // id; the header label shows only the child's text.
                    mPresenter.selectedAreaId = mPresenter.showAreaId;
                    mPresenter.businessAreaId = mPresenter.mAreaChildrenAdapter.getData().get(position).getId();
                    tv_select_area.setText(mPresenter.mAreaChildrenAdapter.getData().get(position).getText());
                    refreshSelectState();
                    mPresenter.getSmartEduOrgListData(true);
                }
            });
        }else if (i == R.id.ll_select_order) {
            if (ll_select_list.getVisibility() == View.VISIBLE&&"ll_select_order".equals(ll_select_list.getTag())) {
                refreshSelectState();
                return;
            }
            refreshSelectState(2);
            ll_select_list.setTag("ll_select_order");
            rv_select.setVisibility(View.GONE);
            rv_select_item.setVisibility(View.VISIBLE);


            // Reuses mTypeAdapter for sort options, replacing its data, selected id and click
            // listener; orderBy goes through the same parse-or-minus-one path as eduTypeId.
            try {
                mPresenter.mTypeAdapter.setId(Integer.parseInt(mPresenter.orderBy));
            }catch (Exception e){
                mPresenter.mTypeAdapter.setId(-1);
            }
            rv_select_item.setAdapter(mPresenter.mTypeAdapter);

            mPresenter.mTypeAdapter.setNewData(mPresenter.mOrgOrderData);
            mPresenter.mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mPresenter.orderBy = mPresenter.mTypeAdapter.getData().get(position).getId()+"";
                    tv_select_order.setText(mPresenter.mTypeAdapter.getData().get(position).getVal());
                    refreshSelectState();
                    mPresenter.getSmartEduOrgListData(true);
                }
            });
        }else if (i == R.id.tv_no_more) {
            // Acts only while the footer shows the view-more prompt. It switches the text to the
            // no-more message and puts the presenter's full mData into the organization list, so a
            // second tap does nothing.
            if ("点击查看更多".equals(tv_no_more.getText().toString())) {
                tv_no_more.setText("没有更多了");
                mPresenter.mOrgAdapter.setNewData(mPresenter.mData);
            }
        } else if (i == R.id.ll_select_list) {
            // A tap on the panel's own background, like one on the dimming overlay, closes the
            // panel.
            refreshSelectState();
        }else if (i == R.id.view_half_transparent) {
            refreshSelectState();
        }
    }

    @Override
    protected SmartEduPresenter createPresenter() {
        return new SmartEduPresenter(this,this);
    }

    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    /**
     * Messages that StringUtil.isEmptyStr treats as empty are dropped rather than shown as a blank
     * toast.
     */
    public void showError(String err_msg) {
        if (!StringUtil.isEmptyStr(err_msg)) {
            ToastUtils.showShort(err_msg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics
        // start and end calls pair up.
        MobclickAgent.onPageEnd("pg1101001");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("pg1101001");
        // Returning to the screen always starts with every filter panel closed and scrolling
        // enabled.
        refreshSelectState();
    }

    @Override
    public void onDestroy() {
        // Each banner is released before super.onDestroy(); the null checks skip any banner field
        // that was never bound.
        if (banner_advertise!=null) {
            banner_advertise.releaseBanner();
        }
        if (banner_advertise_1!=null) {
            banner_advertise_1.releaseBanner();
        }
        if (banner_advertise_2!=null) {
            banner_advertise_2.releaseBanner();
        }
        super.onDestroy();
    }

    /**
     * Closing shortcut: -1 matches no switch case, so only the reset part of refreshSelectState
     * runs.
     */
    private void refreshSelectState(){
        refreshSelectState(-1);
    }
    /**
     * Resets all three headers to the normal color and down arrow, hides the panel and overlay,
     * and re-enables scrolling. Then index 0, 1 or 2 reopens the panel for type, area or order. It
     * locks scrolling, highlights that header with an up arrow, scrolls to the panel and starts
     * the slide-in.
     */
    private void refreshSelectState(int index){
        scrollView.setNestedScrollingEnabled(true);
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setCanScroll(true);
        tv_select_type.setTextColor(ContextCompat.getColor(this, R.color.edu_slect_normal));
        iv_select_type.setImageResource(R.mipmap.ic_down);
        tv_select_area.setTextColor(ContextCompat.getColor(this, R.color.edu_slect_normal));
        iv_select_area.setImageResource(R.mipmap.ic_down);
        tv_select_order.setTextColor(ContextCompat.getColor(this, R.color.edu_slect_normal));
        iv_select_order.setImageResource(R.mipmap.ic_down);
        view_half_transparent.setVisibility(View.GONE);
        ll_select_list.setVisibility(View.GONE);
        // Clears any translation on the outer panel so it reopens at its laid-out position.
        ll_select_list.setTranslationY(0);
        // Slides the content down from one full height above to its current offset; for example, a
        // height of 400 px with translationY 0 animates from -400 to 0 over 300 ms. The animator
        // is built on every call but started only for indexes 0 to 2.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_select_list_content, "translationY", -ll_select_list_content.getHeight(), ll_select_list_content.getTranslationY());
        animator.setDuration(300);
        refreshTime = System.currentTimeMillis();
        switch (index){
            case 0:
                scrollView.setNestedScrollingEnabled(false);
                scrollView.setSmoothScrollingEnabled(false);
                scrollView.setCanScroll(false);
                view_half_transparent.setVisibility(View.VISIBLE);
                ll_select_list.setVisibility(View.VISIBLE);
                tv_select_type.setTextColor(ContextCompat.getColor(this, R.color.edu_slect_selected));
                iv_select_type.setImageResource(R.mipmap.ic_up);
                scrollToSelectView();
                animator.start();
                break;
            case 1:
                scrollView.setNestedScrollingEnabled(false);
                scrollView.setSmoothScrollingEnabled(false);
                scrollView.setCanScroll(false);
                view_half_transparent.setVisibility(View.VISIBLE);
                ll_select_list.setVisibility(View.VISIBLE);
                tv_select_area.setTextColor(ContextCompat.getColor(this, R.color.edu_slect_selected));
                iv_select_area.setImageResource(R.mipmap.ic_up);
                scrollToSelectView();
                animator.start();
                break;
            case 2:
                scrollView.setNestedScrollingEnabled(false);
                scrollView.setSmoothScrollingEnabled(false);
                scrollView.setCanScroll(false);
                view_half_transparent.setVisibility(View.VISIBLE);
                ll_select_list.setVisibility(View.VISIBLE);
                tv_select_order.setTextColor(ContextCompat.getColor(this, R.color.edu_slect_selected));
                iv_select_order.setImageResource(R.mipmap.ic_up);
                scrollToSelectView();
                animator.start();
                break;
            default:
                break;
        }
    }

    /**
     * Posted to the scroll view's queue so it runs after the pending visibility changes are laid
     * out. It scrolls vertically to the content's bottom, measured in its parent, plus 50 dp; a
     * bottom of 600 px at density 3 gives scrollTo(0, 750).
     */
    private void scrollToSelectView() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0,ll_select_list_content.getBottom()+ SizeUtils.dp2px(50));
            }
        });
    }

    /**
     * Time in milliseconds, from System.currentTimeMillis(), of the last panel reset or
     * parent-area tap.
     */
    long refreshTime;

    //Glide加载图片使用
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            MenuTab bean = (MenuTab) path;

            //网络图片加载
            Glide.with(context)
                    .load(StringUtil.getString(bean.getAppIconUrl())).placeholder(R.mipmap.iv_home_banner_load)
                    .into(imageView);
        }
    }


    /**
     * Rounded variant used by the second and third banners: same MenuTab cast and URL, plus
     * GlideUtil.getRoundFix(context, 6) applied to the request.
     */
    public static class GlideImageLoader1 extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            MenuTab bean = (MenuTab) path;

            //网络图片加载
            Glide.with(context)
                    .load(StringUtil.getString(bean.getAppIconUrl())).placeholder(R.mipmap.iv_home_banner_load)
                    .apply(GlideUtil.getRoundFix(context,6))
                    .into(imageView);
        }
    }
}
