/*
 * Drives the home fragment: it fetches home data, banners, weather, urgent notices and a
 * customer-service route through AppNewModule, and writes the results straight into the fragment's
 * views and adapters. getData is the main entry. It starts the weather request, then the home
 * request. That request's success caches the HomeBean as JSON, fills the lists through
 * refreshHomeData, and only then requests banners with the home event flag, so banner setup always
 * follows list setup. Each network callback that touches widgets first checks that the view exists
 * and its activity is not finished. The three list adapters are built once over lists that are
 * later cleared and refilled in place.
 */
package com.welrator.coband.home;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.adapter.FixedListAdapter;
import com.welrator.coband.home.adapter.GridItemAdapter;
import com.welrator.coband.home.adapter.MyAppAdapter;
import com.welrator.coband.home.bean.HomeBean;
import com.welrator.coband.home.bean.HomeGridItemBean;
import com.welrator.coband.home.bean.WeatherBean;
import com.welrator.coband.home.transformer.VerticalTransformer;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.MsgUrgentRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class Home2Presenter extends BasePresenter<Home2Fragment> {


    /**
     * Hands the lifecycle provider and activity to BasePresenter; the mContext used below for
     * dialogs and routing comes from there.
     */
    public Home2Presenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mContext) {
        super(provider, mContext);
    }


    /**
     * isShow only decides whether the blocking loading dialog opens. On success, this method
     * clears neither the dialog nor the pull-to-refresh indicator; getBanner's callbacks do, so
     * both stay up until the banner request ends. On failure, both are cleared here and the
     * empty-data view is shown.
     */
    public void getData(boolean isShow) {
        if (isShow) {
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }
        // Weather is requested independently of the home data, so it may arrive before or after
        // it, and its failure does not affect the rest.
        getWeather();
        AppNewModule.getInstance().getNewHome(new BaseHttpObserver<BaseResBean<HomeBean>>() {
            @Override
            public void onSuccess(BaseResBean<HomeBean> model) {
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                HomeBean homeBean = model.getResult();
                SPUtils.getInstance().put("NewHomeData", new Gson().toJson(homeBean));
                refreshHomeData(homeBean);
                getView().data_empty_view.setVisibility(View.GONE);
                // Banners are requested only after refreshHomeData has run, so the advertise image
                // and carousel visibilities that getBanner sets replace the ones refreshHomeData
                // just set.
                getBanner(homeBean.getEvent());
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                getView().data_empty_view.setVisibility(View.VISIBLE);
                getView().mRefreshlayout.setRefreshing(false);
            }
        });
    }

    //刷新首页消息提示
    public void refreshMsg(boolean isShow) {
        // Issues the same home request as getData but uses only its unread flag, leaving lists,
        // banners and the cache untouched. The dialog is dismissed before the view check, so it
        // closes even if the screen is gone.
        if (isShow) {
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }
        AppNewModule.getInstance().getNewHome(new BaseHttpObserver<BaseResBean<HomeBean>>() {
            @Override
            public void onSuccess(BaseResBean<HomeBean> model) {
                LoadingDiaLogUtils.dismisDialog();
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                HomeBean homeBean = model.getResult();
                getView().setMsgUnreadFlag(homeBean.getUnreadFlag());
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    /**
     * Fetches the customer-service destination as a MenuTab and hands it to ARouterUtils for
     * navigation; on failure the server message is shown as a short toast.
     */
    public void gotoKf() {
        AppNewModule.getInstance().getKeFuUrl(new BaseHttpObserver<BaseResBean<MenuTab>>() {
            @Override
            public void onSuccess(BaseResBean<MenuTab> model) {
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                //客服跳转
                ARouterUtils.navigation(model.getResult(), mContext);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Holds the first primary banner when the event flag is non-zero; it is set only in
     * getBanner's single-image branch and otherwise keeps its earlier value.
     */
    MenuTab mainMenuTab;
    /**
     * Both banner lists are cleared and refilled in place on each banner response and then passed
     * to setImages, so the carousels show only the latest response's items.
     */
    List<MenuTab> mAdvertiseBannerData = new ArrayList<>();
    List<MenuTab> mAppBannerData = new ArrayList<>();

    //获取banner
    private void getBanner(int event) {
        // event is the HomeBean event flag passed from getData. With event 0, the advertise area
        // becomes a carousel of every primary banner; any other value hides the carousel and shows
        // only the first primary banner's icon. For example, event 2 with three primary banners
        // loads banner one's icon into iv_advertise and stores it in mainMenuTab, and banners two
        // and three are not shown.
        AppNewModule.getInstance().getHomeBanner(new BaseHttpObserver<BaseResBean<HomeBean>>() {
            @Override
            public void onSuccess(BaseResBean<HomeBean> model) {
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                // Ends the loading dialog and refresh indicator left open by getData's success
                // path.
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.setRefreshing(false);

                final HomeBean data = model.getResult();
                // A null result leaves both carousels and the search banner as they were.
                if (data != null) {
                    if (event == 0) {
                        getView().iv_advertise.setVisibility(View.GONE);
                        mAdvertiseBannerData.clear();
                        if (data.getPrimaryBannerList() != null) {
                            mAdvertiseBannerData.addAll(data.getPrimaryBannerList());
                        }
                        getView().banner_advertise.setVisibility(View.VISIBLE);
                        getView().banner_advertise.setImages(mAdvertiseBannerData);
                        getView().banner_advertise.start();
                    } else {
                        getView().banner_advertise.setVisibility(View.GONE);
                        getView().iv_advertise.setVisibility(View.VISIBLE);
                        // A missing or empty primary list leaves iv_advertise showing whatever
                        // image it already had.
                        if (data.getPrimaryBannerList() != null && !data.getPrimaryBannerList().isEmpty()) {
                            MenuTab tab = data.getPrimaryBannerList().get(0);
                            mainMenuTab = tab;
                            Glide.with(getView())
                                    .load(tab.getAppIconUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(getView().iv_advertise);
                        }
                    }
                    mAppBannerData.clear();
                    if (data.getSecondaryBannerList() != null) {
                        mAppBannerData.addAll(data.getSecondaryBannerList());
                    }

                    // The click listener is installed only when a search list is present. It reads
                    // the search banner's current page index at click time, so a tap while the
                    // second entry is visible routes to item 1 of this response's list.
                    if (data.getSearchBannerList() != null) {
                        getView().xbanner_search
                                .setBannerData(R.layout.item_home2_search_text,
                                        data.getSearchBannerList());

                        getView().btn_home_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouterUtils.navigation(data.getSearchBannerList()
                                        .get(getView().xbanner_search.getBannerCurrentItem()), mContext);
                            }
                        });
                    }
                    // The vertical transformer and the secondary carousel are set up even when no
                    // search list arrived; the secondary carousel gets an empty list if the
                    // response had none.
                    getView().xbanner_search.setCustomPageTransformer(new VerticalTransformer());
                    getView().banner_app.setVisibility(View.VISIBLE);
                    getView().banner_app.setImages(mAppBannerData);
                    getView().banner_app.start();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                getView().mRefreshlayout.setRefreshing(false);
            }
        });
    }


    /**
     * Each adapter is built once over its list. refreshHomeData clears and refills these same list
     * objects and then notifies the adapter, so assigning a new list object would leave its
     * adapter showing the old rows.
     */
    private List<MenuTab> mFixedListData = new ArrayList<>();
    FixedListAdapter mFixedListAdapter = new FixedListAdapter(mFixedListData);
    private List<MenuTab> mMyAppData = new ArrayList<>();
    MyAppAdapter mMyAppAdapter = new MyAppAdapter(mMyAppData);
    private List<HomeGridItemBean> mMoreAppData = new ArrayList<>();
    GridItemAdapter mMoreAppAdapter = new GridItemAdapter(mMoreAppData);

    //刷新列表
    public void refreshHomeData(HomeBean data) {
        // A null bean or detached view makes the call a no-op. Only the view's presence is checked
        // here, not whether its activity has finished.
        if (data == null || getView() == null) {
            return;
        }
        // A non-zero event uses the server's backgroundColor for the search title and fixed list
        // and shows the carousel. Event 0 uses a fixed opaque colour and shows the first primary
        // banner's icon instead. getBanner later sets these visibilities again.
        if (data.getEvent() != 0) {
            // Color.parseColor throws on a missing or malformed string. The exception is printed
            // and the old backgrounds stay, while the visibility changes below still run.
            try {
                getView().ll_search_title.setBackgroundColor(Color.parseColor(data.getBackgroundColor()));
                getView().rv_fixed_list.setBackgroundColor(Color.parseColor(data.getBackgroundColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            getView().iv_advertise.setVisibility(View.GONE);
            getView().banner_advertise.setVisibility(View.VISIBLE);
        } else {
            getView().ll_search_title.setBackgroundColor(0xFF4F7DFF);
            getView().rv_fixed_list.setBackgroundColor(0xFF4F7DFF);
            getView().iv_advertise.setVisibility(View.VISIBLE);
            getView().banner_advertise.setVisibility(View.GONE);
            if (data.getPrimaryBannerList() != null && !data.getPrimaryBannerList().isEmpty()) {
                MenuTab tab = data.getPrimaryBannerList().get(0);
                Glide.with(getView())
                        .load(tab.getAppIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(getView().iv_advertise);
            }
        }

        // A null list from the server empties its section rather than keeping the previous rows.
        mFixedListData.clear();
        if (data.getFixedList() != null) {
            mFixedListData.addAll(data.getFixedList());
        }
        mFixedListAdapter.notifyDataSetChanged();

        mMyAppData.clear();
        if (data.getIconList() != null) {
            mMyAppData.addAll(data.getIconList());
        }
        mMyAppAdapter.notifyDataSetChanged();

        mMoreAppData.clear();
        if (data.getModuleList() != null) {
            mMoreAppData.addAll(data.getModuleList());
        }
        mMoreAppAdapter.notifyDataSetChanged();

        // Builds the companion-days text from registerDays, so 30 gives a message ending in 30天.
        getView().tv_time.setText("便捷青岛已经陪伴您" + data.getRegisterDays() + "天");

        // 设置消息提示
        getView().setMsgUnreadFlag(data.getUnreadFlag());
    }


    //获取天气
    public void getWeather() {
        AppNewModule.getInstance().getWeather(new BaseHttpObserver<BaseResBean<WeatherBean>>() {
            @Override
            public void onSuccess(BaseResBean<WeatherBean> model) {
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                // Joins weather and temperature with a space and appends ℃, so Sunny and 25 show
                // as Sunny 25℃.
                getView().tv_weather.setText(model.getResult().getWeather() + " " + model.getResult().getTemperature() + "℃");
            }

            // A failed weather request is ignored, so the previous weather text stays.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    //紧急通知
    public void getNotice() {
        AppNewModule.getInstance().getUrgentMsg(new BaseHttpObserver<BaseResBean<MsgUrgentRes>>() {

            @Override
            public void onSuccess(BaseResBean<MsgUrgentRes> model) {
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
                // Passes only the urgent message content to the fragment's text banner; a failed
                // request changes nothing.
                getView().setTextBannerData(model.getResult().getMessageContent());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    //获取悬浮按钮
    public void getFloatWindow() {
        AppNewModule.getInstance().getFloatWindow(new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            protected boolean isSilent() {
                return true;
            }

            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> model) {
                if (getView() == null || getView().isActivityFinished()) {
                    return;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

}
