/*
 * Shows one bus line in detail: a header with the end stations, first and last times and fare, a
 * sideways station strip with buses hung on their nearest station, and a card with arrival data
 * for the selected station. Loading runs as a chain: getLineDetail fills the header,
 * getLineDetaiMap loads the stations and picks one, getBusInfo loads the buses, and initBusInfo
 * renders it all and queues a 30-second poll that restarts at getLineDetaiMap. mSname, mSid and
 * currentPosition carry the selected station across reloads. With no stored location, onResume
 * first runs permission, GPS and location checks, and each of them ends by starting the chain.
 */
package com.galdedex.ssgjcx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.DensityUtil;
import com.norlario.qd.core.utils.FileUtil;
import com.norlario.qd.core.utils.LBSUtils;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjRouteDetailListAdapter;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjBusInfoModel;
import com.galdedex.ssgjcx.model.SsgjBusInfoRequest;
import com.galdedex.ssgjcx.model.SsgjCancleCollectRequest;
import com.galdedex.ssgjcx.model.SsgjInsertCollectRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailRequest;
import com.galdedex.ssgjcx.util.SsgjDataUtils;
import com.galdedex.ssgjcx.util.SsgjHintUtils;
import com.galdedex.ssgjcx.util.SsgjLocationUtils;
import com.galdedex.ssgjcx.util.SsgjShareUtil;
import com.galdedex.ssgjcx.widget.GPSInterface;
import com.galdedex.ssgjcx.widget.SsgjBusPopup;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements GPSInterface so that turning GPS on can restart locating; every clickable view goes
 * through the single onClick.
 */
public class SsgjRemindRouteDetailActivity extends BaseActivity implements View.OnClickListener, GPSInterface{
    /**
     * View references bound with findViewById in initView; none of them can be used before
     * initView runs.
     */
    RelativeLayout mRlRouteInfo;
    RelativeLayout mRlRouteCard;
    AppCompatTextView mTvStationStart;
    AppCompatTextView mTvStationEnd;
    AppCompatTextView mTvStartTime;
    AppCompatTextView mTvEndTime;
    AppCompatTextView mTvFare;
    AppCompatTextView mTvRouteChange;
    LinearLayoutCompat mLlCardStation;
    LinearLayoutCompat mLlBusOne;
    LinearLayoutCompat mLlBusTwo;
    AppCompatTextView mTvStation;
    AppCompatTextView mTvNearBusNum;
    AppCompatTextView mTvBusTimeOne;
    AppCompatTextView mTvBusTimeTwo;
    AppCompatTextView mTvBusDistanceOne;
    AppCompatTextView mTvBusDistanceTwo;
    AppCompatTextView mTvStateOne;
    AppCompatTextView mTvStateTwo;
    View mViewDivider;
    AppCompatImageView mIvCcm;
    RecyclerView mRvRoute;
    CardView mCardOperate;
    LinearLayoutCompat mLlCollect;
    LinearLayoutCompat mLlLineMap;
    LinearLayoutCompat mLlRefresh;
    LinearLayoutCompat mLlShare;
    AppCompatTextView mTvCollect;
    AppCompatImageView mIvCollect;

    /**
     * Line name from the launch extras; it is used as the title, inside the operation label and as
     * the map screens' title.
     */
    private String mLname;
    /**
     * Name of the selected station. Stations are matched by this name, not by code, and an empty
     * value makes getLineDetaiMap choose a station from the location.
     */
    private String mSname;
    /**
     * Code of the selected station; getLineDetaiMap sets it again from the matched station, and
     * insertCollect sends it.
     */
    private String mSid;
    /**
     * Line id sent with the header, station and bus requests; the line-change button replaces it.
     */
    private String mLid;
    /**
     * Zero-based index of the selected station in sitelist. Bus positions are compared with
     * currentPosition + 1, so they appear to count stations from 1.
     */
    private int currentPosition = 0;
    private String mUserId;
    /**
     * Label saved with every hint record, built from the line name in initData.
     */
    private String mOperation;
    private SsgjRouteDetailListAdapter adapter;
    /**
     * Latest results of the three loads; the map screens receive them as Gson JSON.
     */
    private SsgjLineDetailModel mLineDetailModel;
    private SsgjLineDetailMapModel mLineDetailMapModel;
    private SsgjBusInfoModel mBusInfoModel;
    /**
     * Set inside the matching loop of getLineDetaiMap; it ends true only when no station in the
     * new list has the name mSname.
     */
    private boolean needChangeSname = false;
    /**
     * Mirrors the server's favourite flag and decides whether a tap on favourite removes it with a
     * confirm step or adds it directly.
     */
    private boolean isCollection = false;
    /**
     * True between onResume and onStop; the 30-second refresh is posted only while it holds.
     */
    private boolean isScreenActive = false;
    /**
     * Position of the nearest main bus still short of the selected station, or -1 when there is
     * none. Refresh, station change and line change reset it. Together with nearSubBusPosition it
     * picks the waiting text or the no-data text on the card.
     */
    private double nearMainBusPosition = -1;
    private double nearSubBusPosition = -1;
    /**
     * Bus beans that produced nearMainBusPosition and nearSubBusPosition.
     */
    private SsgjBusInfoModel.BusListBean nearMainBus, nearSubBus;
    /**
     * Stations from the latest map response. initBusInfo attaches buses to these beans and the
     * adapter shows them.
     */
    private List<SsgjLineDetailMapModel.SitelistBean> sitelist;
    /**
     * Built anew for each GPS or permission prompt; ssgjConfirmDialog, in contrast, is built once
     * and reused for removing a favourite.
     */
    private SsgjConfirmDialog mSsgjConfirmDialog;
    private SsgjConfirmDialog ssgjConfirmDialog;

    /**
     * Rounded arrival time of the nearest bus from the last card render, empty when no usable time
     * exists; it is passed on when a main bus opens the map.
     */
    private String nearTime = "";
    /**
     * Bean of the selected station that initCurrentStationInfo renders.
     */
    private SsgjLineDetailMapModel.SitelistBean currentSiteListBean;
    /**
     * Coordinates of the selected station; kept across line changes so that getCurrentStation can
     * find the nearest station on the new line.
     */
    private double currentStationLat, currentStationLon;
    /**
     * Lets only the first successful location fix start loading; later fixes only update the
     * stored coordinates.
     */
    private boolean isFirst = true;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_remind_route_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through SsgjModule.
        return null;
    }

    @Override
    protected void initView() {
        mRlRouteInfo = (RelativeLayout) findViewById(R.id.rl_route_info);
        mRlRouteCard = (RelativeLayout) findViewById(R.id.rl_route_card);
        mTvStationStart = (AppCompatTextView) findViewById(R.id.tv_station_start);
        mTvStationEnd = (AppCompatTextView) findViewById(R.id.tv_station_end);
        mTvStartTime = (AppCompatTextView) findViewById(R.id.tv_start_time);
        mTvEndTime = (AppCompatTextView) findViewById(R.id.tv_end_time);
        mTvFare = (AppCompatTextView) findViewById(R.id.tv_fare);
        mTvRouteChange = (AppCompatTextView) findViewById(R.id.tv_route_change);
        mLlCardStation = (LinearLayoutCompat) findViewById(R.id.ll_card_station);
        mLlBusOne = (LinearLayoutCompat) findViewById(R.id.ll_bus_one);
        mLlBusTwo = (LinearLayoutCompat) findViewById(R.id.ll_bus_two);
        mTvStation = (AppCompatTextView) findViewById(R.id.tv_station);
        mTvNearBusNum = (AppCompatTextView) findViewById(R.id.tv_near_bus_num);
        mTvBusTimeOne = (AppCompatTextView) findViewById(R.id.tv_bus_time_one);
        mTvBusTimeTwo = (AppCompatTextView) findViewById(R.id.tv_bus_time_two);
        mTvBusDistanceOne = (AppCompatTextView) findViewById(R.id.tv_bus_distance_one);
        mTvBusDistanceTwo = (AppCompatTextView) findViewById(R.id.tv_bus_distance_two);
        mTvStateOne = (AppCompatTextView) findViewById(R.id.tv_bus_state_one);
        mTvStateTwo = (AppCompatTextView) findViewById(R.id.tv_bus_state_two);
        mViewDivider = findViewById(R.id.view_divider);
        mIvCcm = (AppCompatImageView) findViewById(R.id.iv_ccm);
        mRvRoute = (RecyclerView) findViewById(R.id.rv_route);
        mCardOperate = (CardView) findViewById(R.id.card_operate);
        mLlCollect = (LinearLayoutCompat) findViewById(R.id.ll_collect);
        mLlLineMap = (LinearLayoutCompat) findViewById(R.id.ll_line_map);
        mLlRefresh = (LinearLayoutCompat) findViewById(R.id.ll_refresh);
        mLlShare = (LinearLayoutCompat) findViewById(R.id.ll_share);
        mTvCollect = (AppCompatTextView) findViewById(R.id.tv_collect);
        mIvCollect = (AppCompatImageView) findViewById(R.id.iv_collect);
        // Favouriting stays off until initBusInfo has rendered, because insertCollect and
        // cancelCollect read their ids from mLineDetailModel.
        mLlCollect.setEnabled(false);

        // Stations scroll sideways. initBusInfo replaces the adapter created here on every render.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvRoute.setLayoutManager(manager);
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the launch extras, which must be present; an empty sname lets the location choose
        // the station.
        Bundle extras = getIntent().getExtras();
        mLname = extras.getString("actionBarTitle");
        mLid = extras.getString("lid");
        mSname = extras.getString("sname");
        mSid = extras.getString("sid");
        // actionBar设置标题
        setTitle(SsgjDataUtils.checkLname(mLname));
        mUserId = UserDBHelper.getInstance().getUserId();
        mOperation = mLname + "线路详情";
        // Shows the waiting dialog; the load itself starts from onResume.
        showWaitingDialog();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvRouteChange.setOnClickListener(this);
        mIvCcm.setOnClickListener(this);
        mLlCollect.setOnClickListener(this);
        mLlLineMap.setOnClickListener(this);
        mLlRefresh.setOnClickListener(this);
        mLlShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops a second tap on the same view when it comes too soon, as ButtonUtils decides.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_route_change) {
            // Removes any queued poll so it cannot render the old line over the new one.
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }

            SsgjHintUtils.saveHint(mUserId, mOperation, "点击换线");
            // 点击换线 1008015
            UMEventUtil.onEventObject(this, "1008015", "实时公交");

            // Switches to the id taken from getIfannular. mSname is kept: if the new line has a
            // station with that name it stays selected, otherwise getLineDetaiMap falls back to
            // the station nearest the old station's coordinates.
            mLid = mLineDetailModel.getIfannular() + "";
            // mSid is cleared here; getLineDetaiMap sets it again from the matched station.
            mSid = "";
            // Resetting both to -1 lets the card show waiting or last-bus text instead of no-data
            // text if the new line reports no buses.
            nearMainBusPosition = -1;
            nearSubBusPosition = -1;
            getLineDetail();
        }
        else if (view.getId() == R.id.iv_ccm) {
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击乘车码");
            // 点击乘车码 1008016
            UMEventUtil.onEventObject(this, "1008016", "实时公交");
            // Ride code: one app code opens an NFC page with typeCode 1; any other code opens the
            // home page and then the QR code page described by a MenuTab.
            if ("QDT".equals(Constant.APPCLICATION_CODE)) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCode", 1);
                ARouterUtils.navigation("/qdtNfc/CommonReactActivity", bundle);
            } else {
                ARouterUtils.navigation("/qdt/QDHomeActivity");
                MenuTab menuTab = new MenuTab();
                menuTab.setAppType(0);
                menuTab.setAndroidGoPage("/ReactNative/QDTQRCodeActivity");
                menuTab.setAppStartUrl("QrCodeMainPage");
                ARouterUtils.navigation(menuTab, this);
            }

        }
        else if (view.getId() == R.id.ll_collect) {
            // Removing a favourite asks for confirmation. The dialog is built on the first tap and
            // reused after that, and its confirm button runs cancelCollect.
            if (isCollection) {
                if (ssgjConfirmDialog == null) {
                    ssgjConfirmDialog = new SsgjConfirmDialog(this, "温馨提示", "是否确定取消收藏？",
                            () -> ssgjConfirmDialog.dismiss(),
                            () -> {
                                // 取消收藏 1008024
                                UMEventUtil.onEventObject(this, "1008024", "实时公交");
                                SsgjHintUtils.saveHint(mUserId, mOperation, String.format("取消收藏-%s-%s", mLname, mSname));
                                ssgjConfirmDialog.dismiss();
                                cancelCollect();
                            });
                }
                ssgjConfirmDialog.show();

            } else {
                // 收藏 1008017
                UMEventUtil.onEventObject(this, "1008017", "实时公交");
                SsgjHintUtils.saveHint(mUserId, mOperation, String.format("收藏-%s-%s", mLname, mSname));
                insertCollect();
            }
        }
        else if (view.getId() == R.id.ll_line_map) {
            SsgjHintUtils.saveHint(mUserId, mOperation, String.format("点击线路图-%s-%s", mLname, mSname));
            // 点击线路图 1008019
            UMEventUtil.onEventObject(this, "1008019", "实时公交");
            // Passes the current line, station and bus models to the map screen as Gson JSON with
            // type 0; a model not yet loaded becomes the JSON text null.
            Bundle bundle = new Bundle();
            bundle.putString("actionBarTitle", mLname);
            bundle.putString("route", new Gson().toJson(mLineDetailModel));
            bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
            bundle.putString("buses", new Gson().toJson(mBusInfoModel));
            bundle.putString("type", "0");
            startActivity(SsgjRouteMapActivity.class, bundle);
        }
        else if (view.getId() == R.id.ll_refresh) {
            // Manual refresh drops the queued poll and reloads the whole chain, header included,
            // with the nearest-bus positions reset as for a line change.
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }

            // 点击刷新 1008020
            UMEventUtil.onEventObject(this, "1008020", "实时公交");
            nearMainBusPosition = -1;
            nearSubBusPosition = -1;
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击刷新");
            getLineDetail();
        }
        else if (view.getId() == R.id.ll_share) {
            // 点击分享 1008021
            UMEventUtil.onEventObject(this, "1008021", "实时公交");
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击分享");
            // Deletes the old share image before saving this screenshot to the same path; the
            // share utility is then handed mLlShare.
            new File(com.galdedex.ssgjcx.constant.Constant.SSGJ_SHARE_PATH).delete();
            FileUtil.saveImage(com.galdedex.ssgjcx.constant.Constant.SSGJ_SHARE_PATH, takeScreenShot());
            SsgjShareUtil.getInstance().share(this, mLlShare);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a poll left in the queue so that the load started below is the only one running.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        isScreenActive = true;

        // Both shared coordinates at zero count as no location yet, so the location flow runs
        // first and ends by loading. Otherwise the stored fix is used directly.
        if (0 == SsgjActivity.currentLatitude && 0 == SsgjActivity.currentLongitude) {
            verifyPermissions();
        } else {
            getLineDetail();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // With the flag false, initBusInfo and the map failure path stop queuing polls, so
        // responses that arrive after stop do not restart polling.
        isScreenActive = false;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the handler makes every later post check skip; initBusInfo recreates it only
        // while isScreenActive is true.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        super.onDestroy();
    }

    //获取线路详情
    private void getLineDetail() {
        // Line header request. The station code is always sent empty, because the station is
        // chosen locally in getLineDetaiMap.
        SsgjLineDetailRequest lineDetailRequest = new SsgjLineDetailRequest();
        lineDetailRequest.setUserId(UserDBHelper.getInstance().getUserId());
        lineDetailRequest.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        lineDetailRequest.setAppInfo(new AppInfo());
        lineDetailRequest.setUserid(UserDBHelper.getInstance().getUserId());
        lineDetailRequest.setLid(mLid);
        lineDetailRequest.setSid("");

        SsgjModule.getInstance().getLineDetailList(lineDetailRequest, new BaseHttpObserver<BaseResBean<SsgjLineDetailModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjLineDetailModel> baseResBean) {
                mLineDetailModel = baseResBean.getResult();

                // The header is drawn before the station request is sent, so the later steps can
                // rely on mLineDetailModel; initCurrentStationInfo reads its server time.
                initLineDetail();

                getLineDetaiMap();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only a toast here. No poll is queued on this path, so the page waits for the
                // next resume or user action.
                ToastUtils.showShort(msg);
            }
        });
    }

    //设置线路信息
    private void initLineDetail() {
        // Fills the header from mLineDetailModel and the favourite state from its collection flag.
        String startsite = mLineDetailModel.getStartsite();
        String endsite = mLineDetailModel.getEndsite();

        int i1 = startsite.length();
        int i2 = endsite.length();

        // Keeps the two end names within about 14 characters combined. If both are over 7, each is
        // cut to 6 characters plus an ellipsis. Otherwise the short name stays whole and the long
        // one keeps 14 minus short minus 1 characters; lengths 5 and 12 give an end name of 8
        // characters plus an ellipsis.
        if ((i1 + i2) > 14) {
            //始发站与终到站名称过长时截断显示
            if (i1 > 7 && i2 > 7) {
                startsite = startsite.substring(0, 6) + "...";
                endsite = endsite.substring(0, 6) + "...";
            } else if (i1 <= 7) {
                endsite = endsite.substring(0, 14 - i1 - 1) + "...";
            } else if (i2 <= 7) {
                startsite = startsite.substring(0, 14 - i2 - 1) + "...";
            }
        }

        mTvStationStart.setText(startsite);
        mTvStationEnd.setText(endsite);
        // First and last times get their prefixes only when present; otherwise the fields are
        // blanked.
        mTvStartTime.setText(StringUtil.isEmptyStr(mLineDetailModel.getStarttime()) ? "" : String.format("首 %s", mLineDetailModel.getStarttime()));
        mTvEndTime.setText(StringUtil.isEmptyStr(mLineDetailModel.getEndtime()) ? "" : String.format("末 %s", mLineDetailModel.getEndtime()));
        mTvFare.setText(mLineDetailModel.getPrice());
        mTvStation.setText(mSname);
        // The server flag value 1 means favourited; any other value shows the add state.
        isCollection = (mLineDetailModel.getIscollection() == 1);
        mTvCollect.setText(isCollection ? "已收藏" : "收藏");
        mIvCollect.setImageResource(isCollection ? R.drawable.ssgj_route_collected : R.drawable.ssgj_route_collect);
        mRlRouteInfo.setVisibility(View.VISIBLE);
    }

    // 列车实时位置
    private void getLineDetaiMap() {
        // The station request sends the stored position converted by gcj02_To_Wgs84, with element
        // 0 as latitude and element 1 as longitude.
        SsgjLineDetailMapRequest request = new SsgjLineDetailMapRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setLid(mLid);
        double[] wgs84_Datas = SsgjLocationUtils.gcj02_To_Wgs84(SsgjActivity.currentLatitude, SsgjActivity.currentLongitude);
        request.setLat(wgs84_Datas[0]+"");
        request.setLng(wgs84_Datas[1]+"");

        SsgjModule.getInstance().getLineDetaiMap(request, new BaseHttpObserver<BaseResBean<SsgjLineDetailMapModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjLineDetailMapModel> baseResBean) {
                mLineDetailMapModel = baseResBean.getResult();

                if (adapter == null) {
                    initAdapter();
                }

                // sitelist now points at the new response's list, before any station is chosen
                // from it.
                sitelist = mLineDetailMapModel.getSitelist();

                // No station chosen yet: with a known location, take the nearest station if it
                // lies within 2000 m, otherwise the first; without a location, take the first.
                if (StringUtil.isEmptyStr(mSname)) {
                    if (SsgjActivity.currentLatitude != 0 || SsgjActivity.currentLongitude != 0) {
                        if(getNearStation()){
                            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(currentPosition);

                            mSname = sitelistBean.getSname();
                            mSid = sitelistBean.getScode();

                            currentSiteListBean = sitelistBean;
                        }
                        else{
                            mSname = sitelist.get(0).getSname();
                            mSid = sitelist.get(0).getScode();
                            currentPosition = 0;
                        }
                    }
                    else{
                        mSname = sitelist.get(0).getSname();
                        mSid = sitelist.get(0).getScode();
                        currentPosition = 0;
                    }
                }

                // Marks the station whose name equals mSname and stops at the first match, taking
                // its index, coordinates and code from that bean.
                for (int i = 0; i < sitelist.size(); i++) {
                    SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(i);
                    sitelistBean.setCurrentStation(mSname.equals(sitelistBean.getSname()));

                    if (!mSname.equals(sitelistBean.getSname())) {
                        needChangeSname = true;
                    } else {
                        needChangeSname = false;
                        currentPosition = i;
                        currentStationLat = sitelistBean.getSitelat();
                        currentStationLon = sitelistBean.getSitelon();
                        mSid = sitelistBean.getScode();

                        currentSiteListBean = sitelistBean;

                        break;
                    }
                }

                // No station of that name exists on this line, as after a line change. The code
                // picks the station nearest the previous station's coordinates and resets every
                // current flag around it.
                if (needChangeSname) {
                    getCurrentStation();

                    needChangeSname = false;

                    SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(currentPosition);
                    mSname = sitelistBean.getSname();
                    mSid = sitelistBean.getScode();

                    currentSiteListBean = sitelistBean;
                    for(int i = 0; i < sitelist.size(); i++){
                        sitelist.get(i).setCurrentStation(i == currentPosition);
                    }
                }

                // Buses load only after a station is chosen, because initBusInfo maps buses onto
                // sitelist and measures against currentPosition.
                getBusInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                // A failed reload still schedules the next one, so polling goes on.
                if (isScreenActive && handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 30 * 1000);
                }
            }
        });
    }

    // 获取最近的站点
    private void getCurrentStation() {
        // Picks the station nearest currentStationLat/Lon by Location.distanceBetween in metres,
        // with -1 meaning no distance yet; on a tie the earlier station wins. It sets
        // currentPosition and then moves the stored coordinates to that station's own position.
        float distance = -1;

        for (int i = 0; i < sitelist.size(); i++) {
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(i);

            float[] result = new float[1];
            Location.distanceBetween(currentStationLat, currentStationLon, sitelistBean.getSitelat(), sitelistBean.getSitelon(), result);

            if (distance == -1) {
                distance = result[0];
                currentPosition = i;
            } else if (result[0] < distance) {
                distance = result[0];
                currentPosition = i;
            }
        }

        currentStationLat = sitelist.get(currentPosition).getSitelat();
        currentStationLon = sitelist.get(currentPosition).getSitelon();
    }


    // 获取离当前定位最近的站点，超过2000米则返回false
    private boolean getNearStation() {
        // Same search against the stored device position; stationPosition moves only when a
        // strictly smaller distance appears, and the first station is always taken. With the
        // nearest at 1500 m it returns true and selects that station; at 2500 m it returns false
        // and leaves the index and coordinates unchanged.
        float distance = -1;

        int stationPosition = 0;
        for (int i = 0; i < sitelist.size(); i++) {
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(i);

            float[] result = new float[1];
            Location.distanceBetween(SsgjActivity.currentLatitude, SsgjActivity.currentLongitude, sitelistBean.getSitelat(), sitelistBean.getSitelon(), result);

            if (distance == -1) {
                distance = result[0];
            } else if (result[0] < distance) {
                distance = result[0];
            }
            else{
                continue;
            }

            stationPosition = i;
        }

        if(distance > 2000)
            return false;

        currentPosition = stationPosition;
        currentStationLat = sitelist.get(currentPosition).getSitelat();
        currentStationLon = sitelist.get(currentPosition).getSitelon();

        return true;
    }

    //当前站点车辆详情
    private void initCurrentStationInfo(SsgjLineDetailMapModel.SitelistBean sitelistBean) {
        // Cleared first so that a render with no usable arrival time leaves nearTime empty.
        nearTime = "";

        mTvStation.setText(mSname);
        // 最近 - 主
        String bussitecount = sitelistBean.getBussitecount(); // 最近车距离几站
        String busdistance = sitelistBean.getBusdistance(); // 最近车距离米
        String bustime = sitelistBean.getBustime(); // 最近车时间

        String starttime = mLineDetailMapModel.getStarttime(); // 首末班车时间-首
        String endtime = mLineDetailMapModel.getEndtime(); // 首末班车时间-末

        String servertime = mLineDetailModel.getServertime();
        // Takes the server time from index 11 up to, but not including, its last character. Only
        // the first two colon-separated parts, hours and minutes, are compared below.
        String nowTime = servertime.substring(11, servertime.length() - 1);  // 当前时间


        mTvNearBusNum.setText("最近一辆");
        // Shows the no-data text in row one alone when there is no first or last time, or no bus
        // distance once a nearest bus has been found (either position not -1). Empty, "null" and
        // "--" all count as missing.
        if (StringUtil.isEmptyStr(starttime) || StringUtil.isEmptyStr(endtime) || ((StringUtil.isEmptyStr(busdistance) || "null".equals(busdistance) || "--".equals(busdistance)) && !(nearMainBusPosition == -1 && nearSubBusPosition == -1))) {
            mLlBusOne.setVisibility(View.VISIBLE);
            mLlBusTwo.setVisibility(View.INVISIBLE);
            mViewDivider.setVisibility(View.GONE);
            mTvStateOne.setText("暂无车辆信息");
            mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));

            mTvBusDistanceOne.setVisibility(View.GONE);
            mTvBusTimeOne.setVisibility(View.GONE);
            mTvStateOne.setVisibility(View.VISIBLE);
        } else {
            String[] startTime = null, endTime = null, currentTime = null;

            // 分割时间
            if (starttime.contains("：")) {
                startTime = starttime.split("：");
            } else {
                startTime = starttime.split(":");
            }
            if (endtime.contains("：")) {
                endTime = endtime.split("：");
            } else {
                endTime = endtime.split(":");
            }
            currentTime = nowTime.split(":");

            //无车辆距离且未到首班时间
            if ((StringUtil.isEmptyStr(busdistance) || "null".equals(busdistance) || "--".equals(busdistance)) && (Integer.parseInt(startTime[0]) > Integer.parseInt(currentTime[0]) || (startTime[0].equals(currentTime[0]) && Integer.valueOf(startTime[1]) > Integer.valueOf(currentTime[1])))) {
                if (nearMainBusPosition == -1 && nearSubBusPosition == -1) {
                    mTvStateOne.setText("等待发车");
                } else {
                    mTvStateOne.setText("暂无车辆信息");
                }
                mLlBusOne.setVisibility(View.VISIBLE);
                mLlBusTwo.setVisibility(View.INVISIBLE);
                mViewDivider.setVisibility(View.GONE);
                mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));

                mTvBusDistanceOne.setVisibility(View.GONE);
                mTvBusTimeOne.setVisibility(View.GONE);
                mTvStateOne.setVisibility(View.VISIBLE);
            } else if ((StringUtil.isEmptyStr(busdistance) || "null".equals(busdistance) || "--".equals(busdistance)) && (Integer.parseInt(currentTime[0]) > Integer.parseInt(endTime[0]) || (endTime[0].equals(currentTime[0]) && Integer.valueOf(endTime[1]) < Integer.valueOf(currentTime[1])))) {
                if (nearMainBusPosition == -1 && nearSubBusPosition == -1) {
                    mTvStateOne.setText("末班已过");
                } else {
                    mTvStateOne.setText("暂无车辆信息");
                }
                mLlBusTwo.setVisibility(View.INVISIBLE);
                mLlBusOne.setVisibility(View.VISIBLE);
                mViewDivider.setVisibility(View.GONE);
                mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));

                mTvBusDistanceOne.setVisibility(View.GONE);
                mTvBusTimeOne.setVisibility(View.GONE);
                mTvStateOne.setVisibility(View.VISIBLE);
            } else if ((StringUtil.isEmptyStr(busdistance) || "null".equals(busdistance) || "--".equals(busdistance)) || StringUtil.isEmptyStr(bussitecount) || "null".equals(bussitecount) || "--".equals(bussitecount) || StringUtil.isEmptyStr(bustime) || "null".equals(bustime) || "--".equals(bustime)) {
                mTvStateOne.setText("等待发车");
                mLlBusTwo.setVisibility(View.INVISIBLE);
                mViewDivider.setVisibility(View.GONE);
                mLlBusOne.setVisibility(View.VISIBLE);
                mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));

                mTvBusDistanceOne.setVisibility(View.GONE);
                mTvBusTimeOne.setVisibility(View.GONE);
                mTvStateOne.setVisibility(View.VISIBLE);
            } else {
                // The station count rounds away from zero to a whole number, so 0.3 shows as 1 and
                // only a count of 0 gives "0". Distance rounds half-up to whole metres, and time
                // keeps one decimal, so 2.46 becomes 2.5.
                String stationCount = new BigDecimal(sitelistBean.getBussitecount()).setScale(0, BigDecimal.ROUND_UP).toString();
                String distance = new BigDecimal(sitelistBean.getBusdistance()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                String time = new BigDecimal(sitelistBean.getBustime()).setScale(1, BigDecimal.ROUND_HALF_UP).toString();

                nearTime = time;

                // Within half a station and 500 m, a count of 0 shows the arrived text and any
                // other count shows arriving-soon with the distance, both in orange. 0.3 stations
                // at 200 m rounds to 1, so the arriving-soon text appears.
                if (new BigDecimal(sitelistBean.getBussitecount()).doubleValue() <= 0.5 && new BigDecimal(sitelistBean.getBusdistance()).doubleValue() <= 500) {
                    mLlBusOne.setVisibility(View.VISIBLE);

                    if ("0".equals(stationCount)) {
                        mTvBusDistanceOne.setVisibility(View.GONE);
                        mTvBusTimeOne.setVisibility(View.GONE);
                        mTvStateOne.setVisibility(View.VISIBLE);
                        mTvStateOne.setText("已到站");
                        mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                    } else {
                        mTvStateOne.setVisibility(View.GONE);
                        mTvBusTimeOne.setVisibility(View.VISIBLE);
                        mTvBusDistanceOne.setVisibility(View.VISIBLE);
                        mTvBusDistanceOne.setText(String.format("即将到站/%s", SsgjDataUtils.getDistance(distance)));
                        mTvBusDistanceOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        String busTime = SsgjDataUtils.getTime(time);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(busTime);
                        // The front of the time text is enlarged to 24sp. Only the last character
                        // stays normal size when the text contains 秒, otherwise the last two; a
                        // 5-character text without 秒 enlarges the first 3.
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24)), 0, busTime.contains("秒") ? busTime.length() - 1 : busTime.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvBusTimeOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        mTvBusTimeOne.setText(spannableString);
                    }
                } else {
                    // Farther away: blue text with the rounded station count and distance.
                    mLlBusOne.setVisibility(View.VISIBLE);
                    mTvStateOne.setVisibility(View.GONE);
                    mTvBusDistanceOne.setVisibility(View.VISIBLE);
                    mTvBusTimeOne.setVisibility(View.VISIBLE);
                    mTvBusDistanceOne.setText(String.format("%s站/%s", stationCount, SsgjDataUtils.getDistance(distance)));
                    mTvBusDistanceOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                    String busTime = SsgjDataUtils.getTime(time);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(busTime);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24)), 0, busTime.contains("秒") ? busTime.length() - 1 : busTime.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvBusTimeOne.setText(spannableString);
                    mTvBusTimeOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                }

                // The second bus uses the *2 fields under the same rules. Any missing value hides
                // row two and the divider, and the heading stays at one bus.
                String sitecount_second = sitelistBean.getBussitecount2();
                String dis_second = sitelistBean.getBusdistance2();
                String time_second = sitelistBean.getBustime2();

                if (StringUtil.isEmptyStr(dis_second) || "null".equals(dis_second) || "--".equals(dis_second) ||
                        StringUtil.isEmptyStr(sitecount_second) || "null".equals(sitecount_second) || "--".equals(sitecount_second) ||
                        StringUtil.isEmptyStr(time_second) || "null".equals(time_second) || "--".equals(time_second)) {

                    mLlBusTwo.setVisibility(View.INVISIBLE);
                    mViewDivider.setVisibility(View.GONE);
                } else {
                    mLlBusTwo.setVisibility(View.VISIBLE);
                    mViewDivider.setVisibility(View.VISIBLE);
                    // Two usable buses switch the heading to the two-bus text.
                    mTvNearBusNum.setText("最近两辆");

                    String stationCount_second = new BigDecimal(sitelistBean.getBussitecount2()).setScale(0, BigDecimal.ROUND_UP).toString();
                    String distance_second = new BigDecimal(sitelistBean.getBusdistance2()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    String time_second_ = new BigDecimal(sitelistBean.getBustime2()).setScale(1, BigDecimal.ROUND_HALF_UP).toString();

                    if (new BigDecimal(sitelistBean.getBussitecount2()).doubleValue() <= 0.5 && new BigDecimal(sitelistBean.getBusdistance2()).doubleValue() <= 500) {
                        if ("0".equals(stationCount_second)) {
                            mTvBusDistanceTwo.setVisibility(View.GONE);
                            mTvBusTimeTwo.setVisibility(View.GONE);
                            mTvStateTwo.setVisibility(View.VISIBLE);
                            mTvStateTwo.setText("已到站");
                            mTvStateTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        } else {
                            mTvBusDistanceTwo.setVisibility(View.VISIBLE);
                            mTvBusTimeTwo.setVisibility(View.VISIBLE);
                            mTvStateTwo.setVisibility(View.GONE);
                            mTvBusDistanceTwo.setText(String.format("即将到站/%s", SsgjDataUtils.getDistance(distance_second)));
                            mTvBusDistanceTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                            String busTime = SsgjDataUtils.getTime(time_second_);
                            SpannableStringBuilder spannableString = new SpannableStringBuilder(busTime);
                            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24)), 0, busTime.contains("秒") ? busTime.length() - 1 : busTime.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvBusTimeTwo.setText(spannableString);
                            mTvBusTimeTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        }
                    } else {
                        mTvBusDistanceTwo.setVisibility(View.VISIBLE);
                        mTvBusTimeTwo.setVisibility(View.VISIBLE);
                        mTvStateTwo.setVisibility(View.GONE);
                        mTvBusDistanceTwo.setText(String.format("%s站/%s", stationCount_second, SsgjDataUtils.getDistance(distance_second)));
                        mTvBusDistanceTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                        String busTime = SsgjDataUtils.getTime(time_second_);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(busTime);
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24)), 0, busTime.contains("秒") ? busTime.length() - 1 : busTime.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvBusTimeTwo.setText(spannableString);
                        mTvBusTimeTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                    }
                }
            }
        }
        // Reveals the card after the first render; nothing hides it again.
        mRlRouteCard.setVisibility(View.VISIBLE);
    }

    // 站点Adapter
    private void initAdapter() {
        // Builds a new adapter and listener on each call, replacing the one before.
        adapter = new SsgjRouteDetailListAdapter(this);
        mRvRoute.setAdapter(adapter);

        adapter.setOnStationClickListener(new SsgjRouteDetailListAdapter.OnStationClickListener() {
            @Override
            public void onStationClick(int position) {
                // Picking a station clears the nearest-bus positions, selects by list index, drops
                // the queued poll and reloads only the stations and buses, so the header is not
                // fetched again.
                nearMainBusPosition = -1;
                nearSubBusPosition = -1;
                mSname = sitelist.get(position).getSname();
                mSid = sitelist.get(position).getScode();

                SsgjHintUtils.saveHint(mUserId, mOperation, String.format("选择站点-%s-%s", mLname, mSname));

                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                getLineDetaiMap();
            }

            @Override
            public void onMainBusClick(int stationPosition, SsgjBusInfoModel.BusListBean bean) {
                // Gathers the buses at the tapped station that lie on the same side of it as the
                // tapped bus; more than one opens a chooser, and a single bus opens the map
                // directly.
                List<SsgjBusInfoModel.BusListBean> counts = getBusCount(stationPosition, bean.getMainposition());
                if (counts.size() > 1) {
                    showBusPopup(counts);
                } else {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("点击车辆-%s-%s-%s", "普通", mLname, mSname));
                    // A main-list bus opens the reminder map with type 1, the bus as JSON and the
                    // nearest arrival time.
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("mainbus", new Gson().toJson(bean));
                    bundle.putString("type", "1");
                    bundle.putString("nearTime", nearTime);
                    bundle.putBoolean("isFromDetail", false);
                    startActivity(SsgjRemindRouteMapActivity.class, bundle);
                }
            }

            @Override
            public void onSubBusClick(int stationPosition, SsgjBusInfoModel.BusListBean bean) {
                List<SsgjBusInfoModel.BusListBean> counts = getBusCount(stationPosition, bean.getMainposition());
                if (counts.size() > 1) {
                    showBusPopup(counts);
                } else {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("selectBus-%s-%s-%s", "区间", mLname, mSname));
                    // A sub-list bus opens the map with type 2 and its own line id as sublid; no
                    // nearTime is passed.
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("subbus", new Gson().toJson(bean));
                    bundle.putString("type", "2");
                    bundle.putString("sublid", bean.getBuslid());
                    bundle.putBoolean("isFromDetail", false);
                    startActivity(SsgjRemindRouteMapActivity.class, bundle);
                }
            }
        });
    }

    private void showBusPopup(List<SsgjBusInfoModel.BusListBean> counts) {
        // The listener is attached right after show(). A tapped bus opens the same map screen as a
        // direct tap, with the type chosen by the isMainBus flag that getBusCount set.
        SsgjBusPopup ssgjBusPopup = new SsgjBusPopup(this, counts, true);
        new XPopup.Builder(this)
                .asCustom(ssgjBusPopup)
                .show();

        ssgjBusPopup.setOnItemClickListener(new SsgjBusPopup.OnItemClickListener() {
            @Override
            public void onBusClick(SsgjBusInfoModel.BusListBean bean) {
                if (bean.isMainBus()) {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("selectBus-%s-%s-%s", "普通", mLname, mSname));
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("mainbus", new Gson().toJson(bean));
                    bundle.putString("type", "1");
                    bundle.putString("nearTime", nearTime);
                    bundle.putBoolean("isFromDetail", false);
                    startActivity(SsgjRemindRouteMapActivity.class, bundle);
                } else {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("selectBus-%s-%s-%s", "区间", mLname, mSname));
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("subbus", new Gson().toJson(bean));
                    bundle.putString("type", "2");
                    bundle.putString("sublid", bean.getBuslid());
                    bundle.putBoolean("isFromDetail", false);
                    startActivity(SsgjRemindRouteMapActivity.class, bundle);
                }
            }

            @Override
            public void onRouteLineClick(SsgjBusInfoModel.BusListBean bean) {

            }
        });
    }

    // 筛选该站点上与所点车辆位于站点同一侧的车辆
    private List<SsgjBusInfoModel.BusListBean> getBusCount(int stationPosition, double busPosition) {
        // Reads the lists that initBusInfo attached to that station. A bus is kept when it and the
        // tapped bus both lie before the station index, both equal it, or both lie after it. With
        // station index 5 and a tapped bus at 4.6, a bus at 4.2 is kept while 5.0 and 5.3 are
        // dropped.
        List<SsgjBusInfoModel.BusListBean> counts = new ArrayList<>();
        SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(stationPosition);

        int sindex = sitelistBean.getSindex();

        List<SsgjBusInfoModel.BusListBean> mainbuslist = sitelistBean.getMainbuslist();
        if (mainbuslist != null && mainbuslist.size() > 0) {
            for (int i = 0; i < mainbuslist.size(); i++) {
                SsgjBusInfoModel.BusListBean busListBean = mainbuslist.get(i);
                if (sindex > busPosition && sindex > busListBean.getMainposition() ||
                        sindex == busPosition && sindex == busListBean.getMainposition() ||
                        sindex < busPosition && sindex < busListBean.getMainposition()) {
                    busListBean.setMainBus(true);
                    counts.add(busListBean);
                }
            }
        }

        // Sub buses are compared by getMainposition as well, and each kept bean has its main flag
        // set to false for the chooser.
        List<SsgjBusInfoModel.BusListBean> subbuslist = sitelistBean.getSubbuslist();
        if (subbuslist != null && subbuslist.size() > 0) {
            for (int i = 0; i < subbuslist.size(); i++) {
                SsgjBusInfoModel.BusListBean busListBean = subbuslist.get(i);
                if (sindex > busPosition && sindex > busListBean.getMainposition() ||
                        sindex == busPosition && sindex == busListBean.getMainposition() ||
                        sindex < busPosition && sindex < busListBean.getMainposition()) {
                    busListBean.setMainBus(false);
                    counts.add(busListBean);
                }
            }
        }

        return counts;
    }

    private void getBusInfo() {
        // Requests the bus positions for the whole line.
        SsgjBusInfoRequest request = new SsgjBusInfoRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setLid(mLid);

        SsgjModule.getInstance().getBusInfo(request, new BaseHttpObserver<BaseResBean<SsgjBusInfoModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjBusInfoModel> baseResBean) {
                mBusInfoModel = baseResBean.getResult();

                initBusInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure still renders with whatever mBusInfoModel holds, the previous result
                // or null, so the page and the polling carry on.
                initBusInfo();

                ToastUtils.showShort("暂无车辆信息");
            }
        });
    }

    private void initBusInfo() {
        // Shows the operation card on the first render.
        if (mCardOperate.getVisibility() == View.INVISIBLE) {
            mCardOperate.setVisibility(View.VISIBLE);
        }

        if (mBusInfoModel != null) {
            List<SsgjBusInfoModel.BusListBean> mainbuslist = mBusInfoModel.getMainbuslist();
            List<SsgjBusInfoModel.BusListBean> subbuslist = mBusInfoModel.getSubbuslist();

            // Main buses: reset the nearest position, then for each bus at position 1 or more,
            // record the nearest approaching bus and attach the bus to its rounded station.
            if (mainbuslist != null && mainbuslist.size() > 0) {
                nearMainBusPosition = -1;

                for (int i = 0; i < mainbuslist.size(); i++) {
                    SsgjBusInfoModel.BusListBean busListBean = mainbuslist.get(i);
                    double mp = busListBean.getMainposition();
                    // Positions below 1 are skipped completely: they are neither counted nor
                    // placed.
                    if (mp < 1) {
                        continue;
                    }
                    // The nearest approaching bus is the largest position below the selected
                    // station's number, currentPosition + 1. With equal positions the later bus in
                    // the list wins because of >=.
                    if (mp < (currentPosition + 1) && mp >= nearMainBusPosition) {
                        nearMainBusPosition = mp;
                        nearMainBus = busListBean;
                    }

                    // 按小数部分四舍五入换算成站点下标
                    int position = (int) (mp * 10);

                    // Worked example: 3.6 gives 36, and since 6 is greater than 4 the index is 3;
                    // 3.2 gives 32 and index 2. Digits past the first decimal are ignored.
                    if ((position % 10) > 4) {
                        position = (position / 10);
                    } else {
                        position = (position / 10) - 1;
                    }

                    // A position past the last station is not placed, but it still counted toward
                    // the nearest bus above.
                    if (sitelist.size() - 1 < position) {
                        continue;
                    }

                    SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(position);
                    // Appends the bus to the station's list, creating the list when the bean has
                    // none.
                    List<SsgjBusInfoModel.BusListBean> mainbuslist_deatil = sitelistBean.getMainbuslist();
                    if (mainbuslist_deatil == null) {
                        List<SsgjBusInfoModel.BusListBean> beans = new ArrayList<>();
                        beans.add(busListBean);
                        sitelistBean.setMainbuslist(beans);
                    } else {
                        mainbuslist_deatil.add(busListBean);
                    }
                }
            }

            if (subbuslist != null && subbuslist.size() > 0) {
                // Sub buses go through the same steps with their own nearest position.
                nearSubBusPosition = -1;
                for (int i = 0; i < subbuslist.size(); i++) {
                    SsgjBusInfoModel.BusListBean busListBean = subbuslist.get(i);
                    double sp = busListBean.getMainposition();
                    if (sp < 1) {
                        continue;
                    }
                    if (sp < (currentPosition + 1) && sp >= nearSubBusPosition) {
                        nearSubBusPosition = sp;
                        nearSubBus = busListBean;
                    }

                    int position = (int) (sp * 10);
                    if ((position % 10) > 4) {
                        position = (position / 10);
                    } else {
                        position = (position / 10) - 1;
                    }

                    if (sitelist.size() - 1 < position) {
                        continue;
                    }

                    SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(position);
                    List<SsgjBusInfoModel.BusListBean> subbuslist_deatil = sitelistBean.getSubbuslist();
                    if (subbuslist_deatil == null) {
                        List<SsgjBusInfoModel.BusListBean> beans = new ArrayList<>();
                        beans.add(busListBean);
                        sitelistBean.setSubbuslist(beans);
                    } else {
                        subbuslist_deatil.add(busListBean);
                    }
                }
            }
        }

        // Renders in a set order: the card, a new adapter, its default width, and then the
        // stations.
        initCurrentStationInfo(currentSiteListBean);
        initAdapter();
        getStationDefault();
        adapter.setDataList(sitelist);
        // Favouriting becomes available now that mLineDetailModel is loaded.
        mLlCollect.setEnabled(true);
        // Scrolls so that the selected station sits a few items in. Index 8 scrolls to item 5, and
        // indexes 0 to 3 need no scroll.
        if (currentPosition > 3) {
            mRvRoute.scrollToPosition(currentPosition - 3);
        }

        if (isScreenActive) {
            // Recreated here when it was nulled while the screen is still active.
            if (handler == null) {
                handler = new Handler();
            }

            // Polling: every 30 s only the station map and bus positions are reloaded, not the line
            // header. Each reload ends back here and posts again; the pending runnable is removed
            // first, so only one poll stays queued even when two reloads overlap.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 30 * 1000);
        }
    }

    // 取名称最长的站点，用于设置默认宽度
    private void getStationDefault() {
        // Interval stations (type 1) are measured with their suffix added. On equal lengths the
        // first station wins, and an empty list leaves an empty string.
        List<SsgjLineDetailMapModel.SitelistBean> sitelistBeans = mLineDetailMapModel.getSitelist();
        String sname = "";
        for (int i = 0; i < sitelistBeans.size(); i++) {
            String station;
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelistBeans.get(i);
            if (sitelistBean.getType() == 1) {
                station = sitelistBean.getSname() + "（区间）";
            } else {
                station = sitelistBean.getSname();
            }
            if (station.length() > sname.length()) {
                sname = station;
            }
        }

        adapter.setStationDefault(sname);
    }

    /**
     * Created while the activity is built on the main thread, so posted runs land there, and the
     * runOnUiThread wrapper then runs at once.
     */
    Handler handler = new Handler();
    /**
     * Each poll reloads only the stations and buses through getLineDetaiMap, whose chain queues
     * this runnable again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getLineDetaiMap();
                }
            });
        }
    };

    private void insertCollect() {
        // The button is off and the waiting dialog is up until a result comes. The request carries
        // the line's scid and the selected station's code and name.
        mLlCollect.setEnabled(false);
        showWaitingDialog();
        SsgjInsertCollectRequest insertCollectRequest = new SsgjInsertCollectRequest();
        insertCollectRequest.setUserId(UserDBHelper.getInstance().getUserId());
        insertCollectRequest.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        insertCollectRequest.setAppInfo(new AppInfo());
        insertCollectRequest.setLid(mLineDetailModel.getScid());
        insertCollectRequest.setUserid(UserDBHelper.getInstance().getUserId());
        insertCollectRequest.setScode(mSid);
        insertCollectRequest.setSname(mSname);

        SsgjModule.getInstance().insertCollectionData(insertCollectRequest, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
                // On success the favourite state shows at once and the whole page reloads; the
                // button is enabled again only when that reload reaches initBusInfo.
                ToastUtils.showShort(baseResBean.getMessage());
                mTvCollect.setText("已收藏");
                isCollection = true;
                mIvCollect.setImageResource(R.drawable.ssgj_route_collected);
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }

                getLineDetail();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                // A failure reported with code 200 is treated as success; any other code turns the
                // button back on so the user can retry.
                if (code == 200) {
                    mTvCollect.setText("已收藏");
                    isCollection = true;
                    mIvCollect.setImageResource(R.drawable.ssgj_route_collected);
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }

                    getLineDetail();
                } else {
                    mLlCollect.setEnabled(true);
                }
            }
        });
    }

    private void cancelCollect() {
        showWaitingDialog();
        mLlCollect.setEnabled(false);
        SsgjCancleCollectRequest cancleCollectRequest = new SsgjCancleCollectRequest();
        cancleCollectRequest.setUserId(UserDBHelper.getInstance().getUserId());
        cancleCollectRequest.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        cancleCollectRequest.setAppInfo(new AppInfo());
        // Uses the model's cid as the id of the favourite to remove.
        cancleCollectRequest.setUid(mLineDetailModel.getCid());
        cancleCollectRequest.setUserid(UserDBHelper.getInstance().getUserId());

        SsgjModule.getInstance().cancelCollectData(cancleCollectRequest, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
                ToastUtils.showShort(baseResBean.getMessage());

                mTvCollect.setText("收藏");
                isCollection = false;
                mIvCollect.setImageResource(R.drawable.ssgj_route_collect);
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                // Kept off until the reload that follows completes in initBusInfo.
                mLlCollect.setEnabled(false);
                getLineDetail();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                // Code 200 again counts as success; other codes turn the button back on.
                if (code == 200) {
                    mTvCollect.setText("收藏");
                    isCollection = false;
                    mIvCollect.setImageResource(R.drawable.ssgj_route_collect);
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    getLineDetail();
                } else {
                    mLlCollect.setEnabled(true);
                }
            }
        });
    }

    public Bitmap takeScreenShot() {

        // Captures the window from the decor view's drawing cache.
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();

        // 获取状态栏高度
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);

        // 获取屏幕长和高
        Point p = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(p);
        // Crops off the status bar: starts that many pixels down and keeps the full screen width
        // and the screen height minus the bar.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, statusBarHeight, CommonUtils
                .getScreenWidth(this), CommonUtils.getScreenHeight(this) - statusBarHeight);
        // The cache is released once the cropped bitmap has been created.
        view.destroyDrawingCache();
        return bmp;
    }

    private void getLocation() {
        // With location permission, ask for a fix; without it, go back through the permission
        // check.
        if (AndPermission.hasPermissions(this, SsgjActivity.LOCATIONS_PERMISSION)) {
            LBSUtils.getInstance().startLoaction(new LBSUtils.ILocationCallBack() {
                @Override
                public void onSuccess(String address, double latitude, double longitude, AMapLocation aMapLocation) {
                    // Stores the fix in the shared static coordinates that onResume and
                    // getLineDetaiMap read.
                    SsgjActivity.currentLatitude = latitude;
                    SsgjActivity.currentLongitude = longitude;

                    //首次定位成功才继续
                    if (isFirst) {
                        isFirst = false;
                        getLineDetail();
                    }
                }

                @Override
                public void onFaile(int errorCode, String info) {
                    // A failed fix still loads the page; with the coordinates still zero, the
                    // first station is chosen.
                    getLineDetail();
                }
            },false);
        } else {
            verifyPermissions();
        }
    }

    private void verifyPermissions() {
        // With all permissions held, check GPS; otherwise request them, and the grant callback
        // checks GPS.
        if (AndPermission.hasPermissions(activity, SsgjActivity.PERMISSIONS)) {
            checkGPS();
        } else {
            // 申请权限。
            requestPermission(SsgjActivity.PERMISSIONS);
        }
    }

    private void checkGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS off: a prompt where either button dismisses it and loads the page without waiting
        // for a fix. GPS on: get a location first.
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isOpen) {
            mSsgjConfirmDialog = new SsgjConfirmDialog(activity, "温馨提示", "请开启GPS"
                    , () -> {
                mSsgjConfirmDialog.dismiss();
                getLineDetail();
            }
                    , () -> {
                mSsgjConfirmDialog.dismiss();
                getLineDetail();
            });
            mSsgjConfirmDialog.show();
        } else {
            getLocation();
        }
    }

    /**
     * GPS 开关监听
     *
     * @param state 开关状态 true:开  false:关
     */
    @Override
    public void gpsSwitchState(boolean state) {
        // Only switching GPS on does anything. A load already started by the first fix is not
        // repeated, because isFirst is false by then.
        if (state) getLocation();
    }

    private void requestPermission(String... permissions) {
        // Runtime request with a rationale; a grant leads to checkGPS.
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        checkGPS();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Only a permanent denial shows a dialog; otherwise nothing more happens
                        // here and the page is not loaded.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, SsgjActivity.PERMISSIONS)) {

                            String permission = "";

                            // The dialog text names what is missing: storage when location is
                            // held, location when storage is held, otherwise both.
                            if (AndPermission.hasPermissions(activity, SsgjActivity.LOCATIONS_PERMISSION)) {
                                permission = "我们需要以下权限，请在设置中为我们开启：\n\n存储空间";
                            } else if (AndPermission.hasPermissions(activity, SsgjActivity.PERMISSIONS_STORAGE)) {
                                permission = "我们需要以下权限，请在设置中为我们开启：\n\n定位";
                            } else {
                                permission = "我们需要以下权限，请在设置中为我们开启：\n\n存储空间" +
                                        "\n定位";
                            }

                            // The left button closes the screen, and the other opens this app's
                            // page in system settings. Taps outside the dialog do not dismiss it.
                            mSsgjConfirmDialog = new SsgjConfirmDialog(activity, "温馨提示", permission
                                    , "设置"
                                    , () -> {
                                mSsgjConfirmDialog.dismiss();
                                activity.finish();
                            }
                                    , () -> {
                                mSsgjConfirmDialog.dismiss();

                                // 引导用户到设置中去进行设置
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            });
                            mSsgjConfirmDialog.setCanceledOnTouchOutside(false);
                            mSsgjConfirmDialog.show();
                        }
                    }
                })
                .start();
    }


}
