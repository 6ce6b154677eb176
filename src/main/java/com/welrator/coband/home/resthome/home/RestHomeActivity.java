/*
 * Screen that lists rest homes under an advert banner, with pull-to-refresh, paging and a location
 * picker. The activity owns the views and their wiring, while RestHomePresenter holds the banner
 * items, the list adapter and the paging counters pageNo and totalPage; the listeners here read
 * and change these counters directly before calling getData. initView sets up the banner and the
 * list before it requests the banner and the first page. A result from the location picker
 * rewrites the shared ConstantInfo position and reloads the list. A return from system settings
 * checks the location permissions and either starts locating or closes the screen.
 */
package com.welrator.coband.home.resthome.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.ui.activities.LocationSearchActivity;
import com.welrator.coband.R;
import com.welrator.coband.home.resthome.detail.RestHomeDetailActivity;
import com.welrator.coband.net.bean.RestHomeResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

@Route(path = "/app/RestMainActivity")
public class RestHomeActivity extends BaseActivity<RestHomeActivity, RestHomePresenter> {
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.banner_advertise)
    Banner banner_advertise;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * True while the permission settings dialog below is showing; each of its two buttons sets it
     * back to false.
     */
    private boolean showPermissionDialog;
    /**
     * Both location permissions must be granted when the user returns from the settings screen
     * (request code 201), or the activity finishes.
     */
    String[] PERMS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);

        initBanner();
        mPresenter.getBanner();
        initRecyclerView();

        loadRestHomes();
    }

    private void initBanner() {
        banner_advertise.releaseBanner();
        banner_advertise.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner_advertise.setIndicatorGravity(BannerConfig.CENTER);
        // The loader casts every banner item to MenuTab, so setImages must be given MenuTab
        // objects, as getBanner does.
        banner_advertise.setImageLoader(new GlideImageLoader());
        banner_advertise.setBannerAnimation(Transformer.DepthPage);
        banner_advertise.isAutoPlay(true);
        banner_advertise.setDelayTime(5000);
        banner_advertise.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Position i indexes mAdvertiseBannerData directly. This works because getBanner
                // passes that same list to setImages, which keeps banner positions and list
                // indexes in step.
                UMEventUtil.onBannerShowEvent(mPresenter.mAdvertiseBannerData.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        banner_advertise.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The tapped item is logged as a click event and then used as the navigation
                // target for ARouterUtils.
                MenuTab tab = mPresenter.mAdvertiseBannerData.get(i);
                UMEventUtil.onBannerClickEvent(tab);
                ARouterUtils.navigation(tab, RestHomeActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        mRefreshlayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(false));
        mRefreshlayout.setEnableLoadMore(true);
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested while pageNo is at most totalPage, and the counter is
                // raised before the request. For example, with totalPage 3 and pageNo 3, page 4 is
                // still requested; only at pageNo 4 does loading stop with the no-more-data state.
                if (mPresenter.pageNo <= mPresenter.totalPage) {
                    mPresenter.pageNo = mPresenter.pageNo + 1;
                    mPresenter.getData(false);
                } else {
                    mRefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, which getData treats as replacing the list rather
                // than appending. No dialog is shown because the refresh header already shows
                // progress.
                mPresenter.pageNo = 1;
                mPresenter.getData(false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter creates and fills this adapter, so each getData response updates this
        // list.
        recyclerView.setAdapter(mPresenter.mAdapter);

        mPresenter.mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, and the id of that record
                // opens the detail screen.
                RestHomeResult restHomeResult = mPresenter.mAdapter.getData().get(position);
                RestHomeDetailActivity.start(RestHomeActivity.this, restHomeResult.getId());
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_resthome;
    }

    @OnClick({R.id.iv_back,  R.id.iv_position, R.id.tv_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_position:
            case R.id.tv_position:
                Intent intent = new Intent();
                UMEventUtil.onEventObject(this, "1201004", "");
                intent.setClass(this, LocationSearchActivity.class);
                // The picker is opened with a fixed city and request code 20; onActivityResult
                // matches that code together with result code 22.
                intent.putExtra("city","青岛市");
                startActivityForResult(intent, 20);
                break;

        }
    }

    @Override
    protected RestHomePresenter createPresenter() {
        // The activity serves as both the lifecycle provider and the view of its presenter.
        return new RestHomePresenter(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(banner_advertise != null) {
            // The banner's playback is released on teardown; the null check covers a destroy that
            // happens before the views were bound.
            banner_advertise.releaseBanner();
        }

    }

    private void loadRestHomes() {
        // The first load shows the blocking dialog, unlike refresh and load-more.
        mPresenter.getData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked location is written to the global ConstantInfo and shown in the title, and then
        // the list is reloaded. The picker sends lat and lon as strings.
        if (requestCode == 20 && resultCode == 22) {
            // Double.parseDouble throws on a null or non-numeric extra, so the picker must send
            // both lat and lon as number strings.
            ConstantInfo.lat = Double.parseDouble(data.getStringExtra("lat"));
            ConstantInfo.lng = Double.parseDouble(data.getStringExtra("lon"));
            ConstantInfo.mDistrict = data.getStringExtra("address");
            tv_position.setText(ConstantInfo.mDistrict);
            mPresenter.getData(true);
        } else if (requestCode == 201) {
            if (AndPermission.hasPermissions(this, PERMS)) {
                mPresenter.initLocation();
            } else {
                finish();
            }
        }
    }

    /**
     * Shows a dialog that the user cannot cancel, listing the denied permissions as readable text
     * one per line. The user can either open settings or leave the screen. Nothing is shown if the
     * activity is already finishing.
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        if (isActivityFinish()) {
            return;
        }
        showPermissionDialog = true;
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(this, permissions)));
        new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.title_dialog).setMessage(message).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPermissionDialog = false;
                goSetting();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPermissionDialog = false;
                finish();
            }
        }).show();
    }

    private void goSetting() {
        Intent intent = CommonUtils.getSettingIntent(this);
        // If no settings intent is available, nothing further happens, and the dialog has already
        // closed.
        if (null == intent) {
            return;
        }
        startActivityForResult(intent, 201);
    }

    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner passes each item it was given, so anything other than a MenuTab would
            // throw ClassCastException here.
            MenuTab tab = (MenuTab) path;
            Glide.with(context).load(StringUtil.getString(tab.getAppIconUrl())).error(R.mipmap.iv_home_banner_load).placeholder(R.mipmap.iv_home_banner_load).into(imageView);
        }
    }
}
