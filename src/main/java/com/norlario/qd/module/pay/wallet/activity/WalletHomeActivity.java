/*
 * Wallet home screen. On every resume, on pull-to-refresh, on event codes 1001 and 1002, and on
 * some header taps, refreshUserState first reads login and name-auth state from UserDBHelper to
 * pick one of three header panels. Then queryWalletInfoV2 fills the amount fields and caches the
 * wallet sub-objects, and its callback, success or failure, chains into getWalletHome, which
 * rebuilds the icon grids and banner. The loading dialog shown at the start of that chain is
 * dismissed, and the pull-to-refresh ended, only in getWalletHome's callbacks. Click handlers
 * check login and often name-auth flag 1 before routing through ARouterUtils. Launch extras can
 * also start the open-wallet check or forward to WalletPayLessOpenAct.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ActiveDialogUtil;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.PayModuleNew;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.ClassTwoAccountVo;
import com.norlario.qd.module.pay.bean.CreditUserInfoVo;
import com.norlario.qd.module.pay.bean.ExclusiveResponse;
import com.norlario.qd.module.pay.bean.PaymentCodeVo;
import com.norlario.qd.module.pay.bean.UserCarbonVo;
import com.norlario.qd.module.pay.bean.UserWalletRightsVo;
import com.norlario.qd.module.pay.bean.WalletHomeBean;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.bean.WalletInfoResultBean;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.bean.UserIDRes;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registered under a route path that differs from the class name, so router navigation to this
 * screen must use this path string.
 */
@Route(path = "/module_pay/WalletMainActivity")
public class WalletHomeActivity extends BaseActivity {

    /**
     * Shows either the balance, scaled by 100 and formatted by StringUtil.getPriceWithZeros, or
     * the open-wallet prompt, as chosen in queryWalletInfoV2.
     */
    @BindView(R.id.tv_amount_1)
    TextView tv_amount_1;
    /**
     * Shows the carbon available value, or "0" when it is missing or empty.
     */
    @BindView(R.id.tv_amount_2)
    TextView tv_amount_2;
    /**
     * Credit score, written only when the credit info has its open flag set; otherwise it keeps
     * whatever it already shows.
     */
    @BindView(R.id.tv_amount_3)
    TextView tv_amount_3;
    @BindView(R.id.right_btn1_img)
    ImageView right_btn1_img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_cash)
    LinearLayout ll_cash;
    @BindView(R.id.tv_card_count)
    TextView tv_card_count;
    @BindView(R.id.ll_exclusive)
    LinearLayout ll_exclusive;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * ll_weidenglu, ll_weirenzheng and ll_yirenzheng are alternative header panels;
     * refreshUserState makes exactly one of them visible.
     */
    @BindView(R.id.ll_weidenglu)
    LinearLayout ll_weidenglu;
    @BindView(R.id.ll_weirenzheng)
    LinearLayout ll_weirenzheng;
    @BindView(R.id.ll_yirenzheng)
    LinearLayout ll_yirenzheng;

    @BindView(R.id.banner_app)
    Banner banner_app;
    @BindView(R.id.appRVContainer1)
    ViewGroup appRVContainer1;
    @BindView(R.id.recyclerViewType1)
    RecyclerView recyclerViewType1;

    /**
     * Banner items, cleared and refilled on each getWalletHome success; the same list is handed to
     * the banner, so a click position indexes straight into it.
     */
    List<MenuTab> mBannerData = new ArrayList<>();
    /**
     * Grid adapter for type-1 icon entries from the home configuration.
     */
    AppIconAdapterType1 mAppIconAdapterType1 = new AppIconAdapterType1();

    @BindView(R.id.refreshlayout_wallet_home)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.appRVContainer)
    ViewGroup appRVContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter for type-4 grouped icons; each row holds its own nested icon grid.
     */
    AppIconTypeAdapter mAppIconTypeAdapter = new AppIconTypeAdapter();
    @BindView(R.id.iv_open_arrow)
    ImageView iv_open_arrow;

    /**
     * These cached sub-objects are overwritten together only when a wallet info response carries a
     * non-null result; otherwise they keep their previous values. The ll_pay_vip click reads
     * mUserWalletRight from here.
     */
    private PaymentCodeVo mPaymentCodeVo;
    private ClassTwoAccountVo mClassTwoAccountVo;
    private UserCarbonVo mUserCarbonVo;
    private CreditUserInfoVo mCreditUserInfoVo;
    private UserWalletRightsVo mUserWalletRight;
    private WalletInfoResultBean mWalletInfo;

    @Override
    protected int initLayout() {
        return R.layout.pay_wallet_home_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every network call goes directly through the module singletons.
        return null;
    }

    @Override
    protected void initView() {
        // On Lollipop and above the content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setStatusBar(R.id.title_header);
        title.setText(R.string.wallet);
        right_btn1_img.setImageResource(R.mipmap.icon_wallet_set);

        // Registered here and unregistered in onDestroy, so onMyRefreshEvent only receives events
        // while the screen exists.
        EventBusUtils.register(this);
        //下拉刷新
        mRefreshlayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        // Pull-to-refresh runs the same two steps as onResume; the indicator is stopped later in
        // getWalletHome's callbacks, not here.
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshUserState();
                queryWalletInfoV2();
            }
        });
        // Only refresh is used; loading more is turned off because the page has no paging.
        mRefreshlayout.setEnableLoadMore(false);

        initAppBanner();
        initRecyclerView();
        //弹窗
        ActiveDialogUtil.queryActiveDialog(this,ActiveDialogUtil.PAGE_TYPE_WALLET);
    }

    @Override
    protected void initData() {
        try {
            if (getIntent() != null) {
                // A default of -1 means a launch without the extra matches neither branch and does
                // nothing.
                int actionType = getIntent().getIntExtra("actionType", -1);

                // Parsed before the branch but used only by actionType 1; any exception from
                // parsing or the branches is swallowed by the empty catch below.
                WalletInfoResponse walletInfo = GsonUtils.fromJson(getIntent().getStringExtra("walletInfoResponse"), WalletInfoResponse.class);
                // actionType 0 calls queryCancelTimes with flag true, so this screen finishes
                // after the limit toast, after either dialog button, or on failure.
                if (actionType == 0) {
                    //开通钱包的跳转
                    //请求查询接口
                    queryCancelTimes(true);
                } else if (actionType == 1) {
                    //小额免密代扣
                    WalletPayLessOpenAct.start(this, walletInfo);
                    // Finishing after forwarding means back from the next screen does not return
                    // here.
                    finish();
                }

            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and pairs with onPageEnd under the same page name in onPause.
        MobclickAgent.onPageStart("pg2013001"); //统计页面
        // Runs on every resume, so coming back from the login or ID card screens re-evaluates the
        // header state and reloads the wallet data.
        refreshUserState();
        queryWalletInfoV2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("pg2013001");
    }

    private void initAppBanner() {
        // The banner is released before being reconfigured.
        banner_app.releaseBanner();
        //设置banner样式
        banner_app.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner_app.setIndicatorGravity(7);
        //设置图片加载器
        banner_app.setImageLoader(new GlideImageLoader());
        // banner滚动动画
        banner_app.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播
        banner_app.isAutoPlay(true);
        // 设置轮播图片间隔时间（单位毫秒）
        banner_app.setDelayTime(5000);
        banner_app.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //设置点击事件
        banner_app.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes mBannerData, the list passed to setImages in getWalletHome,
                // so banner pages and list entries line up.
                ARouterUtils.navigation(mBannerData.get(position), WalletHomeActivity.this);
            }
        });

    }

    private void initRecyclerView() {
        // Four icons per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        recyclerViewType1.setLayoutManager(layoutManager);
        recyclerViewType1.setAdapter(mAppIconAdapterType1);
        mAppIconAdapterType1.setOnItemClickListener((adapter, view, position) -> {
            // Taps route using the tapped MenuTab itself, read back from the adapter's current
            // data.
            ARouterUtils.navigation(mAppIconAdapterType1.getData().get(position), WalletHomeActivity.this);
        });

        // A vertical list of groups; AppIconTypeAdapter.convert gives each row its own four-column
        // grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAppIconTypeAdapter);
    }

    private void queryWalletInfoV2() {

        // Dismissed only in getWalletHome's callbacks, which both branches below reach.
        LoadingDiaLogUtils.showManualLoadingDialog(this);

        PayModuleNew.getInstance().queryWalletInfoV2(new BaseHttpObserver<BaseResBean<WalletInfoResultBean>>() {

            @Override
            public void onSuccess(BaseResBean<WalletInfoResultBean> entity) {
                if (isActivityFinish()) return;

                // With a null result the fields and amount views stay as they were, but the home
                // configuration is still fetched below.
                mWalletInfo = entity.getResult();
                if (mWalletInfo != null) {

                    mClassTwoAccountVo = mWalletInfo.getClassTwoAccountVo();
                    mPaymentCodeVo = mWalletInfo.getPaymentCodeVo();
                    mUserCarbonVo = mWalletInfo.getUserCarbonVo();
                    mCreditUserInfoVo = mWalletInfo.getCreditUserInfoVo();
                    mUserWalletRight = mWalletInfo.getUserWalletRightsVo();

                    // The prompt is shown when the account info is missing or its query result is
                    // false; otherwise the balance is scaled by 100, so a balance of 12.5 becomes
                    // "1250.0" before formatting.
                    if (mClassTwoAccountVo == null || !mClassTwoAccountVo.isClassTwoAccountQueryResult()) {
                        tv_amount_1.setText("开通钱包");
                        tv_amount_1.setTextSize(16);
                        iv_open_arrow.setVisibility(View.GONE);
                    } else {
                        BigDecimal tempDecimal = new BigDecimal(mClassTwoAccountVo.getAccountBalance());
                        tv_amount_1.setText(StringUtil.getPriceWithZeros(tempDecimal.multiply(new BigDecimal(100)).toString()));
                        tv_amount_1.setTextSize(20);
                        iv_open_arrow.setVisibility(View.GONE);
                        // A false isOpen overrides the balance just written and shows the
                        // open-wallet prompt again.
                        if (!mClassTwoAccountVo.isOpen()) {
                            tv_amount_1.setText("开通钱包");
                            tv_amount_1.setTextSize(16);
                            iv_open_arrow.setVisibility(View.GONE);
                        }

                    }

                    if (mUserCarbonVo == null || TextUtils.isEmpty(mUserCarbonVo.getAvaiable())) {
                        tv_amount_2.setText("0");
                    } else {
                        tv_amount_2.setText(mUserCarbonVo.getAvaiable());
                    }

                    if (mCreditUserInfoVo != null && mCreditUserInfoVo.getOpenFlag()) {
                        // The score is scaled by 100 as a double and turned into a string by
                        // concatenation; a score of 6.5 gives "650.0", which goes to
                        // StringUtil.getPrice.
                        tv_amount_3.setText(StringUtil.getPrice(mCreditUserInfoVo.getScore().doubleValue() * 100.0 + ""));
                    }

                    // The bound-card count is placed inside a fixed label.
                    tv_card_count.setText("银行卡" + mWalletInfo.getTotalBoundCard() + "（张）");

                }

                // 获取首页配置
                getWalletHome();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // 获取首页配置
                getWalletHome();
            }
        });
    }

    /** 获取钱包首页指引 */
    private void getWalletHome(){
        // Loads the configurable sections and ends the loading and refresh state started by
        // queryWalletInfoV2 or the pull gesture.
        PayModuleNew.getInstance().getWalletHome(new BaseHttpObserver<BaseResBean<List<WalletHomeBean>>>(){

            @Override
            public void onSuccess(BaseResBean<List<WalletHomeBean>> entity) {
                if (isActivityFinish()) return;

                mRefreshlayout.finishRefresh();

                LoadingDiaLogUtils.dismissManualDialog();

                List<WalletHomeBean> dataList = entity.getResult();
                // All three sections are hidden and their data cleared first, so entries from an
                // earlier load are dropped; each section is shown again only if its new list is
                // non-empty.
                appRVContainer1.setVisibility(View.GONE);
                banner_app.setVisibility(View.GONE);
                appRVContainer.setVisibility(View.GONE);

                mAppIconAdapterType1.setNewData(null);
                mBannerData.clear();
                mAppIconTypeAdapter.setNewData(null);
                if (dataList != null) {

                    // Type 1 fills the grid, type 2 the banner and type 4 the grouped list; other
                    // types are ignored. For repeated types, a later type-1 or type-4 entry
                    // replaces the earlier data, while type-2 entries append to the banner list.
                    for (WalletHomeBean bean : dataList) {
                        if (bean.getType() == 1) {
                            if (bean.getIconList() != null && !bean.getIconList().isEmpty()) {
                                appRVContainer1.setVisibility(View.VISIBLE);
                            }
                            mAppIconAdapterType1.setNewData(bean.getIconList());
                        }
                        else if (bean.getType() == 2) {
                            if (bean.getAdVoList() != null && !bean.getAdVoList().isEmpty()) {
                                banner_app.setVisibility(View.VISIBLE);
                            }
                            if (bean.getAdVoList() != null) {
                                mBannerData.addAll(bean.getAdVoList());
                            }
                        } else if (bean.getType() == 4) {
                            if (bean.getWalletIconVoList() != null && !bean.getWalletIconVoList().isEmpty()) {
                                appRVContainer.setVisibility(View.VISIBLE);
                            }
                            mAppIconTypeAdapter.setNewData(bean.getWalletIconVoList());
                        }
                    }
                }

                // The images are set and the banner started even when the list is empty, so the
                // banner always reflects the latest load.
                banner_app.setImages(mBannerData);
                banner_app.start();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // 结束下拉刷新
                mRefreshlayout.finishRefresh();
                // On failure the sections keep their earlier contents; only the refresh and the
                // loading dialog are ended.
                LoadingDiaLogUtils.dismissManualDialog();

            }
        });
    }

    /**
     * One handler serves all the listed view ids, dispatching on the clicked view's id.
     */
    @OnClick({R.id.tv_prompt, R.id.right_btn, R.id.tv_name, R.id.ll_weidenglu, R.id.ll_weirenzheng, R.id.ll_yirenzheng,
            R.id.iv_qrcode, R.id.ll_cash, R.id.ll_exclusive, R.id.ll_card_manager, R.id.ll_pay_vip, R.id.ll_qdf, R.id.ll_health, R.id.back})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.right_btn) {
            // Opens the bottom menu popup with a shadowed background.
            HomeMenuPopup downPopup = new HomeMenuPopup(this);
            new XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(false).asCustom(downPopup).show();
        } else if (i == R.id.tv_name) {

            // Without a logged-in user, tapping the name goes to login instead of the ID card
            // screen.
            if (UserDBHelper.getInstance().getUserInfo() == null) {
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                return;
            }
            ARouterUtils.navigation("/idcard/IDCardActivity");

        } else if (i == R.id.ll_exclusive) {

            openExclusive();
            
        } else if (i == R.id.ll_weidenglu) {

            // A logged-in user tapping this panel reloads state and data instead of navigating.
            if (UserDBHelper.getInstance().getUserInfo() == null) {
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
            } else {
                refreshUserState();
                queryWalletInfoV2();
            }

        } else if (i == R.id.ll_weirenzheng) {

            if (UserDBHelper.getInstance().getUserInfo() == null) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                return;
            }
            // Any flag other than 1 goes to the ID card screen, but the toast is shown only when
            // the flag is exactly 0.
            if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {
                if (UserDBHelper.getInstance().getNameAuthFlag() == 0) {
                    Toast.makeText(this, "请进行实名认证", Toast.LENGTH_SHORT).show();
                }
                ARouterUtils.navigation("/idcard/IDCardActivity");
            } else {
                refreshUserState();
                queryWalletInfoV2();
            }

        } else if (i == R.id.ll_yirenzheng) {

            if (UserDBHelper.getInstance().getUserInfo() == null) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                return;
            }
            ARouterUtils.navigation("/idcard/IDCardActivity");
        } else if (i == R.id.iv_qrcode) {
            // The payment code screen needs both a logged-in user and name-auth flag 1; each
            // missing condition shows a toast and redirects.
            if (UserDBHelper.getInstance().getUserInfo() == null) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                return;
            }
            if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {
                Toast.makeText(this, "请进行实名认证", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/idcard/IDCardActivity");
                return;
            }

            ARouterUtils.navigation("/module_pay/UnionPayCodeActivity");
        } else if (i == R.id.ll_cash) {

            openWallet();
            
        } else if (i == R.id.ll_health) {

            if (UserDBHelper.getInstance().getUserInfo() == null) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                return;
            }
    
            // Builds a route entry in code rather than taking it from the home configuration,
            // using app type 0 and a start-page name.
            MenuTab menuTab = new MenuTab();
            menuTab.setAppType(0);
            menuTab.setAppStartUrl("CarbonEnergyHomePage");
            menuTab.setAndroidGoPage("/ReactNative/QDTHomeActivity");
            ARouterUtils.navigation(menuTab, this);
        } else if (i == R.id.ll_qdf) {
    
            if (UserDBHelper.getInstance().getUserInfo() == null) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                return;
            }
    
            MenuTab menuTab = new MenuTab();
            menuTab.setAppType(2);
            menuTab.setAppId("131100006");
            menuTab.setRefreshFlag(1);
            // "${accessToken}" is a literal part of this Java string, not interpolation; the URL
            // is passed on with the placeholder text unchanged.
            menuTab.setAppStartUrl(Constant.WEB_BASEURL + "creditPoint/home?token=${accessToken}");
            menuTab.setAndroidGoPage("/web/DsBridgeWebActivity");
            ARouterUtils.navigation(menuTab, this);
        } else if (i == R.id.ll_card_manager) {

            // The analytics event is logged before the login check, so it is also recorded for
            // logged-out taps.
            UMEventUtil.onEventObject(this, "201400028", "");
            if (UserDBHelper.getInstance().getUserInfo() == null) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                return;
            }
            if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {
                Toast.makeText(this, "请进行实名认证", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/idcard/IDCardActivity");
                return;
            }

            // Reuses this activity's launch extras and adds type "1" before routing to card
            // management.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("type", "1");
            ARouterUtils.navigation("/module_pay/WalletBankCardManagerActivity", bundle);

        } else if (i == R.id.ll_pay_vip) {
            if (UserDBHelper.getInstance().getUserInfo() == null) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                return;
            }

            // Without a rights URL the tap does nothing.
            if (null == mUserWalletRight || TextUtils.isEmpty(mUserWalletRight.getWallRigthsUrl())){
                return;
            }

            MenuTab menuTab = new MenuTab();
            // The access token is appended directly to the end of the rights URL.
            menuTab.setAppStartUrl(mUserWalletRight.getWallRigthsUrl() + UserDBHelper.getInstance().getAccessToken());
            menuTab.setAndroidGoPage("/web/DsBridgeWebActivity");
            ARouterUtils.navigation(menuTab, this);

        } else if (i == R.id.tv_prompt) {
            // Opens the protocol screen with a plain explicit intent rather than a router path.
            startActivity(new Intent(this, WalletManagerProtocolActivity.class));
        }
    }

    /** 去开通或购买权益 */
    private void openExclusive() {
        // Logged before the login check, so logged-out taps are counted too.
        UMEventUtil.onEventObject(this, "2016020", "");
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
            return;
        }
        /**
         * 检测是否有权益，有直接到权益页，没有去购买
         */
        WalletModule.getInstance().checkExclusive(new BaseHttpObserver<BaseResBean<ExclusiveResponse>>() {

            @Override
            public void onSuccess(BaseResBean<ExclusiveResponse> t) {
                // Only a rights value of exactly 1 opens MyRightsPage; a null result, any other
                // value or a failed request all go to PurchaseRightsPage.
                ExclusiveResponse response = t.getResult();
                if (response == null){
                    ARouterUtils.navigationRN("/ReactNative/QDTHomeActivity","PurchaseRightsPage",null);
                }else if (response.getRights() == 1){
                    ARouterUtils.navigationRN("/ReactNative/QDTHomeActivity","MyRightsPage",null);
                }else {
                    ARouterUtils.navigationRN("/ReactNative/QDTHomeActivity","PurchaseRightsPage",null);
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                ARouterUtils.navigationRN("/ReactNative/QDTHomeActivity","PurchaseRightsPage",null);
            }

        });
    }

    /**
     * Checks login and name-auth flag 1, then fetches the wallet info and routes to the wallet
     * main screen, or starts the cancel-count check on code 647.
     */
    private void openWallet() {
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
            return;
        }

        if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {

            Toast.makeText(this, "请进行实名认证", Toast.LENGTH_SHORT).show();
            ARouterUtils.navigation("/idcard/IDCardActivity");
            return;
        }
        
        // Dismissed in onSuccess, in the non-647 failure branch, or by queryCancelTimes' callbacks
        // in the 647 branch.
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        
        WalletModule.getInstance().getWalletInfoData(new BaseHttpObserver<BaseResBean<WalletInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<WalletInfoResponse> t) {
                if (isFinishing()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                WalletInfoResponse response = t.getResult();
                Bundle bundle = new Bundle();
                // The wallet info is attached only when the wallet is open; otherwise the target
                // screen gets an empty bundle.
                if (response != null && response.isOpen()) {
                    bundle.putParcelable("wallet_info", response);
                }
                UMEventUtil.onEventObject(WalletHomeActivity.this, "201400011", "");
                ARouterUtils.navigation("/module_pay/WalletMainNewActivity", bundle);
            }
    
            @Override
            public void onFailure(int i, String msg) {
                if (isFinishing()) {
                    return;
                }
                // Code 647 goes to the cancel-count check with flag false, so this screen stays
                // open whatever the dialog outcome.
                if (i == 647) {
                    queryCancelTimes(false);
                } else {
                    LoadingDiaLogUtils.dismissManualDialog();
                    ToastUtils.showShort(msg);
                    // The failure code and message are sent together as analytics parameters.
                    Map<String,Object> map = new HashMap<>();
                    map.put("code",i);
                    map.put("message",msg);
                    UMEventUtil.onEventObject(WalletHomeActivity.this, "201400013", map);
                }
            }
        });
    }

    private void refreshUserState() {
        // 1 means no user, 2 means logged in without name-auth flag 1, and 3 means logged in with
        // flag 1.
        int status;
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            status = 1;
        } else if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {
            status = 2;
        } else {
            status = 3;
        }
        if (status == 1) {
            ll_weidenglu.setVisibility(View.VISIBLE);
            ll_weirenzheng.setVisibility(View.GONE);
            ll_yirenzheng.setVisibility(View.GONE);

            tv_name.setText("相信美好");
        } else if (status == 2) {
            ll_weidenglu.setVisibility(View.GONE);
            ll_weirenzheng.setVisibility(View.VISIBLE);
            ll_yirenzheng.setVisibility(View.GONE);

            tv_name.setText("钱包");
        } else {
            ll_weidenglu.setVisibility(View.GONE);
            ll_weirenzheng.setVisibility(View.GONE);
            ll_yirenzheng.setVisibility(View.VISIBLE);

            // Uses the cached ID info when present; otherwise getIdNum fetches it and sets the
            // name when it arrives.
            if (UserDBHelper.getInstance().getUserIdNo() == null) {
                getIdNum();
            } else {
                setUserNameText(UserDBHelper.getInstance().getUserIdNo().getRealName());
            }
        }
    }
    
    private void getIdNum() {
        UserNewModule.getInstance().GetUserIDNO(new BaseHttpObserver<BaseResBean<UserIDRes>>() {
            @Override
            public void onSuccess(BaseResBean<UserIDRes> t) {
                // A null result leaves the name text as it is.
                if (t.getResult() == null) {
                    return;
                }
                UserIDRes response = t.getResult();
                setUserNameText(response.getRealName());
            }
    
            @Override
            public void onFailure(int i, String msg) {
                // On failure the plain wallet label is shown instead of a name.
                tv_name.setText("钱包");
            }
        });
    }

    /**
     * Masks every character but the last and adds a fixed suffix; a three-character name "ABC"
     * becomes "**C" followed by the suffix. An empty or null name falls back to the plain label.
     */
    private void setUserNameText(String userName) {
        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(userName)){
            int length = userName.length();
            for(int i=0;i<length - 1;i++){
                stringBuilder.append("*");
            }
            stringBuilder.append(userName.substring(userName.length()-1));
            stringBuilder.append("的钱包");
            tv_name.setText(stringBuilder.toString());
        }else{
            tv_name.setText("钱包");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onMyRefreshEvent(Event event) {
        int code = event.getCode();
        // Only codes 1001 and 1002 trigger the reload; other codes are ignored.
        if (code == 1001 || code == 1002) {
            //修改UI
            refreshUserState();
            queryWalletInfoV2();
        }
    }

    /**
     * 查询钱包注销次数
     */
    private void queryCancelTimes(boolean flag) {
        // Fetches how many times the wallet has been cancelled. Callers pass flag true from
        // initData, so this screen finishes on every outcome, and false from openWallet, so it
        // stays.
        WalletModule.getInstance().queryCancelTimes(new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> baseResponse) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                // The count comes back as a string and is parsed; with 3 or more the open flow is
                // blocked with a toast, and with 2 or fewer the confirmation dialog is shown.
                if (Integer.parseInt(baseResponse.getResult()) >= 3) {
                    ToastUtils.showShort(R.string.wallet_open_times_out);
                    if (flag) {
                        finish();
                    }
                } else {
                    // Both buttons finish the screen when flag is true; the positive one first
                    // logs an event and starts the ID card upload screen.
                    new WalletCommonDialog.Builder(WalletHomeActivity.this)
                            .setTitle("温馨提醒")
                            .setMessage(R.string.wallet_open_message)
                            /** 左对齐 */
                            .setMessageGravity(Gravity.LEFT)
                            .setNegativeButton("考虑一下", new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (flag) {
                                        finish();
                                    }
                                }
                            })
                            .setPositiveButton("确认开通", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UMEventUtil.onEventObject(WalletHomeActivity.this, "201400012", "");
                                    startActivity(new Intent(WalletHomeActivity.this, WalletUploadIDCardActivity.class));
                                    if (flag) {
                                        finish();
                                    }
                                }
                            })
                            .show();
                }
            }

            /**
             * 失败的回调
             *
             * @param errorMsg 异常信息
             */
            @Override
            public void onFailure(int code, String errorMsg) {
                if (isActivityFinish()) {
                    return;
                }
                // On failure the dialog is dismissed and, for the initData path, the screen
                // closes.
                LoadingDiaLogUtils.dismissManualDialog();
                if (flag) {
                    finish();
                }
            }
        });
    }

    /**
     * 钱包菜单
     */
    class HomeMenuPopup extends BottomPopupView implements View.OnClickListener {

        /**
         * The popup's views are looked up in onCreate with findViewById, since the popup inflates
         * the layout returned by getImplLayoutId.
         */
        TextView tv_instruction;
        LinearLayout ll_pay_manager;
        TextView tv_cancel;

        public HomeMenuPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_home_menu;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            // Looked up after super.onCreate, which is where the popup's content has been set up.
            ll_pay_manager = findViewById(R.id.ll_pay_manager);
            tv_instruction = findViewById(R.id.tv_instruction);
            tv_cancel = findViewById(R.id.tv_cancel);

            ll_pay_manager.setOnClickListener(this);
            tv_instruction.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The popup is dismissed before the login check, so it closes whether or not the user
            // is sent to login; payment management gets this activity's launch extras.
            if(v.getId() == R.id.ll_pay_manager){
                dismiss();
                if (UserDBHelper.getInstance().getUserInfo() == null) {
                    Toast.makeText(WalletHomeActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                    ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                    return;
                }
                ARouterUtils.navigation("/module_pay/WalletPayManagerActivity",getIntent().getExtras());
            }else if(v.getId() == R.id.tv_instruction){
                UMEventUtil.onEventObject(WalletHomeActivity.this, "201400030", "");
                Intent intent = new Intent(WalletHomeActivity.this, WalletProblemActivity.class);
                startActivity(intent);
                dismiss();
            }else if(v.getId() == R.id.tv_cancel){
                dismiss();
            }
        }
    }

    /**
     * Icon cell adapter used inside each group row built by AppIconTypeAdapter.
     */
    class AppIconAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

        public AppIconAdapter() {
            super(R.layout.pay_app_icon_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuTab item) {
            Glide.with(mContext).load(StringUtil.getString(item.getAppIconUrl()))
                    .into((ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_icon,item.getAppName());
        }
    }

    /**
     * Same binding as AppIconAdapter, but with its own cell layout for the top grid.
     */
    class AppIconAdapterType1 extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

        public AppIconAdapterType1() {
            super(R.layout.pay_app_icon_layout_type1);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuTab item) {
            Glide.with(mContext).load(StringUtil.getString(item.getAppIconUrl()))
                    .into((ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_icon,item.getAppName());
        }
    }

    /**
     * Each time a group row is bound, it gets a new four-column grid, a new AppIconAdapter and a
     * new click listener before its icon list is set.
     */
    class AppIconTypeAdapter extends BaseQuickAdapter<WalletHomeBean.WalletIconBean, BaseViewHolder> {

        public AppIconTypeAdapter() {
            super(R.layout.pay_icon_type_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletHomeBean.WalletIconBean item) {
            helper.setText(R.id.tv_title,item.groupName);

            RecyclerView recyclerView = helper.getView(R.id.rv_icon);

            GridLayoutManager layoutManager = new GridLayoutManager(mContext,4);
            recyclerView.setLayoutManager(layoutManager);
            AppIconAdapter adapter = new AppIconAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                // Routes with the tapped MenuTab from the nested adapter's own data, using the
                // adapter's context.
                ARouterUtils.navigation(adapter.getData().get(position),mContext);
            });

            adapter.setNewData(item.iconList);


        }
    }

    /**
     * banner适配器
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object url, ImageView imageView) {

            // The cast holds because the banner is given mBannerData, a list of MenuTab; the image
            // is the entry's icon URL, shown with a placeholder and corner rounding from
            // GlideUtil.getRoundFix with 6.
            MenuTab menuTab = (MenuTab) url;
            Glide.with(context)
                    .load(StringUtil.getString(menuTab.getAppIconUrl()))
                    .placeholder(R.mipmap.iv_home_banner_load)
                    .apply(GlideUtil.getRoundFix(context, 6))
                    .into(imageView);

        }
    }
}
