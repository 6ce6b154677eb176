/*
 * Shows a rights-centre screen: a two-column grid of menu entries on top, and below it a titled
 * vertical list of banner entries, both filled from one network request. initView wires the
 * swipe-refresh, the two lists and their click routing, registers with the event bus and starts
 * the first load. Later loads come from onResume, becoming visible, swipe-refresh and bus events.
 * The isLoadData flag is shared by all these triggers, so only one request runs at a time.
 * lazyLoad queries an activity dialog at most once per fragment instance, and onDestroy
 * unregisters from the bus.
 */
package com.welrator.coband.cardbag;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.cardbag.adapter.AdBannerAdapter;
import com.welrator.coband.cardbag.adapter.RightsGridTwoAdapter;
import com.welrator.coband.cardbag.bean.RightsCenterResult;
import com.welrator.coband.net.api.AppNewModule;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ActiveDialogUtil;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class RightsFragment extends BaseFragment<RightsFragment, RightsPresenter> {
    /**
     * Set by the first lazyLoad call, so the activity dialog query is not repeated for this
     * fragment instance.
     */
    private boolean activeLoad = false;
    @BindView(R.id.toolbar_left)
    ImageView toolbar_left;
    @BindView(R.id.base_toorbar)
    Toolbar base_toorbar;
    @BindView(R.id.rv_head)
    RecyclerView rv_head;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_rights_title)
    TextView tv_rights_title;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R.id.rv_rights_active)
    RecyclerView rv_rights_active;

    /**
     * Both adapters exist before initView attaches them, so the response callback can always call
     * setNewData on them.
     */
    private RightsGridTwoAdapter rightsGridTwoAdapter = new RightsGridTwoAdapter(new ArrayList<>());
    private AdBannerAdapter adBannerAdapter = new AdBannerAdapter();

    public static Fragment newInstance() {
        return new RightsFragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initView(View view) {
        // The title bar adjustment is applied only on API 22 and above, since the check is
        // strictly greater than Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(getActivity(), base_toorbar);
        }
        // Pairs with the unregister in onDestroy; onMyRefreshEvent receives bus events only
        // between the two calls.
        EventBusUtils.register(this);
        toolbar_left.setVisibility(View.GONE);
        mToolbarTitle.setText("权益中心");
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRightsCenter(true);
            }
        });
        // Two columns; returning false from canScrollVertically keeps this grid from scrolling by
        // itself.
        rv_head.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_head.setAdapter(rightsGridTwoAdapter);
        rightsGridTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid clicks are dropped with a toast when no network is available; banner clicks
                // below have no such check.
                if (!NetworkUtils.isNetAvailable(getActivity())) {
                    ToastUtils.showShort("似乎已断开与互联网的连接");
                    return;
                }
                // The clicked item is cast to MenuTab and passed with the host activity to
                // ARouterUtils.navigation.
                ARouterUtils.navigation((MenuTab) rightsGridTwoAdapter.getData().get(position), getActivity());
            }
        });
        rv_rights_active.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_rights_active.setAdapter(adBannerAdapter);
        adBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouterUtils.navigation(adBannerAdapter.getData().get(position), getActivity());
            }
        });
        // The first load starts here; isLoadData is set before the request goes out, so a resume
        // or visibility trigger arriving before the response is ignored.
        getRightsCenter(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only becoming visible reloads; being hidden does nothing.
        if (isVisible) {
            getRightsCenter(false);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while the fragment is visible, so a hidden tab does not fetch.
        if (isFragmentVisible()) {
            getRightsCenter(true);
        }
    }

    /**
     * Single-flight flag: set before each request and cleared in both onSuccess and onFailure;
     * while it is true, every getRightsCenter call returns at once.
     */
    boolean isLoadData = false;

    /**
     * 权益中心
     */
    private void getRightsCenter(boolean isShowDialog) {
        // Returns before the flag is set, so a call made while the activity is finishing leaves no
        // request pending.
        if (isActivityFinished()) {
            return;
        }
        if (isLoadData) {
            return;
        }
        isLoadData = true;
        AppNewModule.getInstance().getRightsCenter(new BaseHttpObserver<BaseResBean<RightsCenterResult>>() {
            @Override
            public void onSuccess(BaseResBean<RightsCenterResult> baseResBean) {
                // The flag and spinner are reset before the finished check, so a late response
                // still unblocks later loads and stops the refresh animation.
                isLoadData = false;
                mRefreshlayout.setRefreshing(false);
                if (isActivityFinished()) {
                    return;
                }
                // A null body or null result leaves the previously shown data in place.
                if (baseResBean != null && baseResBean.getResult() != null) {
                    mResult = baseResBean.getResult();
                    rightsGridTwoAdapter.setNewData(mResult.getBannerList1());
                    // With a non-null list of at least one entry, the title comes from titleDesc
                    // and the banner list is replaced; otherwise only the title is hidden.
                    if (mResult.getBannerList2() != null && mResult.getBannerList2().size() > 0) {
                        tv_rights_title.setVisibility(View.VISIBLE);
                        tv_rights_title.setText(mResult.getTitleDesc());
                        adBannerAdapter.setNewData(mResult.getBannerList2());
                    } else {
                        tv_rights_title.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure shows no message; it only resets the flag and the spinner.
                isLoadData = false;
                mRefreshlayout.setRefreshing(false);
                if (isActivityFinished()) {
                    return;
                }

            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_rights;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // 活动弹框
        if (!activeLoad) {
            // The flag is flipped before the query, so repeated lazyLoad calls never query again.
            activeLoad = true;
            ActiveDialogUtil.queryActiveDialog(mActivity, ActiveDialogUtil.PAGE_TYPE_TAB_RIGHTS);
        }
    }

    @Override
    protected RightsPresenter createPresenter() {
        // Casts the host activity to MainActivity and passes it as both the lifecycle provider and
        // the base activity, so this fragment must be hosted by MainActivity.
        return new RightsPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    /**
     * Banner image loader that treats each path as a MenuTab and loads its app icon URL through
     * Glide, stretched with FIT_XY, with a placeholder shown while loading.
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A path that is not a MenuTab throws ClassCastException here; a null path leaves the
            // image view untouched.
            MenuTab bean = (MenuTab) path;
            if (bean != null) {
                Glide.with(context).load(StringUtil.getString(bean.getAppIconUrl())).placeholder(R.mipmap.iv_home_banner_load).into(imageView);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMyRefreshEvent(@NotNull Event myRefreshEvent) {
        // Bus event codes 1002 and 1004 trigger a reload; every other code is ignored.
        switch (myRefreshEvent.getCode()) {
            case 1002:
            case 1004:
                getRightsCenter(true);
                break;
            default:
                break;
        }

    }

    /**
     * Holds the last result that arrived non-null; it is replaced only in onSuccess.
     */
    RightsCenterResult mResult;

    /**
     * Shows a two-button dialog whose positive button routes to "/idcard/IDCardActivity"; the
     * negative listener does nothing.
     */
    private void showAuthDialog() {
        final WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(getActivity())
                .setMessage("请先进行实名认证～")
                .setPositiveButton("去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterUtils.navigation("/idcard/IDCardActivity");
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        builder.show();
    }

}
