/*
 * Shows one bus line: its end stations, hours and fare, a horizontal strip of its stations, and a
 * card with the nearest one or two arriving buses for the selected station. Data loads in a fixed
 * chain: getLineDetail fills the header, then getLineDetaiMap loads the stations and picks the
 * current one, then getBusInfo loads bus positions, and initBusInfo pins them to stations and
 * renders everything. Those steps share sitelist, currentPosition, mSname/mSid and the nearest-bus
 * fields. While the screen is between onResume and onStop, a handler reruns the chain from
 * getLineDetaiMap every 30 seconds.
 */
package com.galdedex.ssgjcx.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.norlario.qd.core.utils.SaveUtils;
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
import com.galdedex.ssgjcx.model.SsgjInsertGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailRequest;
import com.galdedex.ssgjcx.util.SsgjDataUtils;
import com.galdedex.ssgjcx.util.SsgjHintUtils;
import com.galdedex.ssgjcx.util.SsgjLocationUtils;
import com.galdedex.ssgjcx.util.SsgjShareUtil;
import com.galdedex.ssgjcx.widget.SsgjBusPopup;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;
import com.galdedex.ssgjcx.widget.SsgjDebusRemindPopup;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 功能：路线详情
 */
@Route(path = "/bus/SsgjRouteDetailActivity")
public class SsgjRouteDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references bound by initView through findViewById; they stay null until initView runs,
     * so the network callbacks that update them assume it already has.
     */
    AppCompatTextView mTvRouteChange;
    AppCompatImageView mIvCcm;
    RecyclerView mRvRoute;
    RelativeLayout mRlRouteInfo;
    AppCompatTextView mTvStationStart;
    AppCompatTextView mTvStationEnd;
    AppCompatTextView mTvStartTime;
    AppCompatTextView mTvEndTime;
    AppCompatTextView mTvFare;
    RelativeLayout mRlRouteCard;
    CardView mCardOperate;
    LinearLayoutCompat mLlCollect;
    LinearLayoutCompat mLlLineMap;
    LinearLayoutCompat mLlRefresh;
    LinearLayoutCompat mLlShare;
    AppCompatTextView mTvCollect;
    AppCompatImageView mIvCollect;
    AppCompatTextView mTvStation;
    AppCompatTextView mTvNearBusNum;
    AppCompatTextView mTvBusTimeOne;
    AppCompatTextView mTvBusTimeTwo;
    AppCompatTextView mTvBusDistanceOne;
    AppCompatTextView mTvBusDistanceTwo;
    LinearLayoutCompat mLlBusOne;
    LinearLayoutCompat mLlBusTwo;
    AppCompatTextView mTvStateOne;
    AppCompatTextView mTvStateTwo;
    View mViewDivider;
    LinearLayoutCompat mLlCardStation;
    LinearLayoutCompat mLlAboard;

    /**
     * Filled from the launching intent's extras in initData; mLid, mSname and mSid are later
     * overwritten by line changes, station clicks and station matching, so they always describe
     * what is shown now, not what was passed in.
     */
    private String mLname;//路线名称
    private String mLid;//路线id
    private String mSname;//站点名称
    private String mSid;//站点id
    private String mUserId;//用户id
    /**
     * Line name plus a fixed suffix, used as the operation label in every SsgjHintUtils.saveHint
     * call made by this screen.
     */
    private String mOperation;//操作

    private SsgjLineDetailModel mLineDetailModel;
    private SsgjLineDetailMapModel mLineDetailMapModel;
    private SsgjBusInfoModel mBusInfoModel;

    /**
     * Replaced by a fresh adapter on every initBusInfo run, so listeners and data set on an older
     * instance are dropped each refresh.
     */
    private SsgjRouteDetailListAdapter adapter;
    /**
     * Index into sitelist of the selected station; initBusInfo compares bus positions against
     * currentPosition + 1, and the boarding reminder reads the next station at currentPosition +
     * 1.
     */
    private int currentPosition = 0;
    /**
     * Coordinates of the selected station, kept after a line change so getCurrentStation can find
     * the nearest station on the new line when the old name is absent.
     */
    private double currentStationLat;

    private double currentStationLon;

    /**
     * Ends true only when the matching loop in getLineDetaiMap found no station named mSname,
     * which triggers the nearest-station fallback.
     */
    private boolean needChangeSname = false;

    /**
     * True between onResume and onStop; the 30-second refresh is posted only while it holds.
     */
    private boolean isScreenActive = false;

    /**
     * Same list instance returned by mLineDetailMapModel.getSitelist(); initBusInfo attaches bus
     * beans to its entries, and the adapter and getBusCount read them from there.
     */
    private List<SsgjLineDetailMapModel.SitelistBean> sitelist;
    /**
     * Mirrors getIscollection() == 1 after each detail load and is flipped locally as soon as a
     * collect or cancel call reports success.
     */
    private boolean isCollection = false;

    /**
     * Cancel-collection confirmation, created on the first click and reused afterwards; its
     * callbacks read mLname and mSname when tapped, so the current values are logged.
     */
    private SsgjConfirmDialog ssgjConfirmDialog;
    private SsgjLineDetailMapModel.SitelistBean currentSiteListBean;

    private SsgjConfirmDialog mConfirmDialog;
    /**
     * Largest bus position below currentPosition + 1 from the last bus load, or -1 when none was
     * found or a reload reset it; initCurrentStationInfo uses -1 to choose between
     * waiting/last-bus text and plain no-vehicle text.
     */
    private double nearMainBusPosition = -1;
    private double nearSubBusPosition = -1;
    /**
     * Bus that produced nearMainBusPosition; the route-line popup action sends it instead of the
     * tapped bus whenever nearMainBusPosition is not -1.
     */
    private SsgjBusInfoModel.BusListBean nearMainBus;
    private SsgjBusInfoModel.BusListBean nearSubBus;
    private SsgjConfirmDialog remindDialog;
    /**
     * One-decimal arrival time of the first bus for the current station, cleared at each card
     * render and left empty when no estimate is shown; forwarded to the map screens as "nearTime".
     */
    private String nearTime = "";

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every request goes straight through SsgjModule with callbacks
        // defined in this class.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_route_detail;
    }

    /**
     * Binds every view, leaves the collect button disabled and installs a horizontal layout
     * manager so the station strip scrolls sideways.
     */
    @Override
    protected void initView() {
        mRlRouteInfo = findViewById(R.id.rl_route_info);
        mRlRouteCard = findViewById(R.id.rl_route_card);
        mTvStationStart = findViewById(R.id.tv_station_start);
        mTvStationEnd = findViewById(R.id.tv_station_end);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvFare = findViewById(R.id.tv_fare);
        mTvRouteChange = findViewById(R.id.tv_route_change);
        mLlCardStation = findViewById(R.id.ll_card_station);
        mLlBusOne = findViewById(R.id.ll_bus_one);
        mLlBusTwo = findViewById(R.id.ll_bus_two);

        mTvStation = findViewById(R.id.tv_station);
        mTvNearBusNum = findViewById(R.id.tv_near_bus_num);
        mTvBusTimeOne = findViewById(R.id.tv_bus_time_one);
        mTvBusTimeTwo = findViewById(R.id.tv_bus_time_two);
        mTvBusDistanceOne = findViewById(R.id.tv_bus_distance_one);
        mTvBusDistanceTwo = findViewById(R.id.tv_bus_distance_two);
        mTvStateOne = findViewById(R.id.tv_bus_state_one);
        mTvStateTwo = findViewById(R.id.tv_bus_state_two);
        mViewDivider = findViewById(R.id.view_divider);

        mIvCcm = findViewById(R.id.iv_ccm);
        mRvRoute = findViewById(R.id.rv_route);
        mCardOperate = findViewById(R.id.card_operate);
        mLlCollect = findViewById(R.id.ll_collect);
        mLlLineMap = findViewById(R.id.ll_line_map);
        mLlRefresh = findViewById(R.id.ll_refresh);
        mLlShare = findViewById(R.id.ll_share);
        mTvCollect = findViewById(R.id.tv_collect);
        mIvCollect = findViewById(R.id.iv_collect);
        mLlAboard = findViewById(R.id.ll_aboard);
        // Stays disabled until initBusInfo enables it, so collecting cannot run before
        // mLineDetailModel and mSid hold loaded values.
        mLlCollect.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvRoute.setLayoutManager(linearLayoutManager);
        // Gives the RecyclerView an adapter before any data arrives; initBusInfo later swaps in a
        // new one.
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the intent to carry extras with the keys actionBarTitle, lid, sname and sid; an
        // empty sname means the station is picked from location or defaults to the first one.
        Bundle extras = getIntent().getExtras();
        mLname = extras.getString("actionBarTitle");
        mLid = extras.getString("lid");
        mSname = extras.getString("sname");
        mSid = extras.getString("sid");
        setTitle(SsgjDataUtils.checkLname(mLname));
        mUserId = UserDBHelper.getInstance().getUserId();
        mOperation = mLname + "线路详情";
        // The first network chain starts in onResume, which runs after this.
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
        mLlAboard.setOnClickListener(this);
    }


    /**
     * Each resume cancels any queued refresh, marks the screen active and restarts the whole chain
     * from getLineDetail, so only one refresh cycle ends up scheduled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        isScreenActive = true;
        getLineDetail();
    }

    /**
     * Clearing the flag stops initBusInfo and the map-failure path from posting a new refresh
     * while the screen is hidden, on top of removing the queued one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isScreenActive = false;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * The handler is nulled here; later code checks it for null, and initBusInfo only recreates it
     * while isScreenActive is true, which onStop has already cleared.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Ignores a repeated tap on the same view id that ButtonUtils judges too fast, so one tap
        // cannot start two requests.
        if (ButtonUtils.isFastDoubleClick(vId)) {
            return;
        }
        // Line change: requires mLineDetailModel to be loaded. mLid becomes getIfannular() of the
        // current detail and mSid is cleared, but mSname is kept so getLineDetaiMap first looks
        // for a station with the same name on the new line and otherwise falls back to the one
        // nearest the old station's coordinates.
        if (vId == R.id.tv_route_change) {//换线
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击换线");
            UMEventUtil.onEventObject(this, "1008015", "实时公交");
            mLid = mLineDetailModel.getIfannular() + "";
            mSid = "";
            // Resetting both nearest-bus positions makes the next card render treat the new line
            // as having no bus before the station until bus data arrives.
            nearMainBusPosition = -1;
            nearSubBusPosition = -1;
            getLineDetail();
        } else if (vId == R.id.iv_ccm) {//乘车码
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击乘车码");
            UMEventUtil.onEventObject(this, "1008016", "实时公交");
            // Chooses the navigation target by the application code constant: one path opens a
            // page with typeCode 1, the other opens the home page and then a menu entry configured
            // for a QR-code page.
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
        } else if (vId == R.id.ll_collect) {//收藏
            // When already collected, cancelling goes through a confirmation dialog; collecting
            // needs no confirmation and calls insertCollect at once.
            if (isCollection) {
                if (ssgjConfirmDialog == null) {
                    ssgjConfirmDialog = new SsgjConfirmDialog(this, "温馨提示", "是否确定取消收藏？", () -> {
                        ssgjConfirmDialog.dismiss();
                    }, () -> {
                        UMEventUtil.onEventObject(this, "1008024", "实时公交");
                        SsgjHintUtils.saveHint(mUserId, mOperation, String.format("取消收藏-%s-%s", mLname, mSname));
                        ssgjConfirmDialog.dismiss();
                        cancelCollect();
                    });
                }
                ssgjConfirmDialog.show();
            } else {
                UMEventUtil.onEventObject(this, "1008017", "实时公交");
                SsgjHintUtils.saveHint(mUserId, mOperation, String.format("收藏-%s-%s", mLname, mSname));
                insertCollect();
            }
        } else if (vId == R.id.ll_line_map) {//线路图
            SsgjHintUtils.saveHint(mUserId, mOperation, String.format("点击线路图-%s-%s", mLname, mSname));
            UMEventUtil.onEventObject(this, "1008019", "实时公交");
            Bundle bundle = new Bundle();
            bundle.putString("actionBarTitle", mLname);
            bundle.putString("route", new Gson().toJson(mLineDetailModel));
            bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
            bundle.putString("buses", new Gson().toJson(mBusInfoModel));
            bundle.putString("type", "0");
            startActivity(SsgjRouteMapActivity.class, bundle);
        } else if (vId == R.id.ll_refresh) {//刷新
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            UMEventUtil.onEventObject(this, "1008020", "实时公交");
            nearMainBusPosition = -1;
            nearSubBusPosition = -1;
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击刷新");
            getLineDetail();
        } else if (vId == R.id.ll_share) {//分享
            UMEventUtil.onEventObject(this, "1008021", "实时公交");
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击分享");
            File file = new File(com.galdedex.ssgjcx.constant.Constant.SSGJ_SHARE_PATH);
            file.delete();
            FileUtil.saveImage(com.galdedex.ssgjcx.constant.Constant.SSGJ_SHARE_PATH, takeScreenShot());
            SsgjShareUtil.getInstance().share(this, mLlShare);
        } else if (vId == R.id.ll_aboard) {//上车提醒
            String content;
            if (currentPosition < sitelist.size() - 1) {
                content = String.format(Locale.CHINA, "%s\n\n%s\n\n下一站：%s",
                        mLineDetailModel.getLname(), currentSiteListBean.getSname(), sitelist.get(currentPosition + 1).getSname());
            } else {
                content = String.format(Locale.CHINA, "%s\n\n%s\n\n终点站",
                        mLineDetailModel.getLname(), sitelist.get(currentPosition).getSname());
            }
            // A new dialog is built on each tap and kept in mConfirmDialog so insertGetBus can
            // dismiss it after a successful save.
            mConfirmDialog = new SsgjConfirmDialog(this, "上车提醒设置", content, Gravity
                    .START, "保存", new SsgjConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    insertGetBus();
                }
            }, new SsgjConfirmDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    if (mConfirmDialog != null) {
                        mConfirmDialog.dismiss();
                    }
                }
            });
            mConfirmDialog.show();
        }
    }


    /**
     * 获取线路详情
     */
    private void getLineDetail() {
        // Start of the load chain. The request always sends an empty sid; on success the header is
        // filled and the station map is requested, while a failure only shows a toast and
        // schedules no refresh.
        SsgjLineDetailRequest request = new SsgjLineDetailRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setLid(mLid);
        request.setSid("");
        SsgjModule.getInstance().getLineDetailList(request, new BaseHttpObserver<BaseResBean<SsgjLineDetailModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjLineDetailModel> baseResBean) {
                // mLineDetailModel is only replaced here, so the server time read by
                // initCurrentStationInfo only changes on full reloads, not on the 30-second timer.
                mLineDetailModel = baseResBean.getResult();
                initLineDetail();
                getLineDetaiMap();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 加载路线详情
     */
    private void initLineDetail() {
        // Fits both end-station names into 14 characters. If one name has 7 or fewer, the other is
        // cut to 13 minus that length and given "..."; if both exceed 7, each keeps 6 characters.
        // Example: start 5, end 12, total 17 > 14, so end keeps 14 − 5 − 1 = 8 characters plus
        // "...".
        String startStation = mLineDetailModel.getStartsite();
        String endStation = mLineDetailModel.getEndsite();
        int startStationLength = startStation.length();
        int endStationLength = endStation.length();
        if ((startStationLength + endStationLength) > 14) {//截取逻辑
            if (startStationLength <= 7) {
                endStation = endStation.substring(0, 14 - startStationLength - 1) + "...";
            } else if (endStationLength <= 7) {
                startStation = startStation.substring(0, 14 - endStationLength - 1) + "...";
            } else {
                startStation = startStation.substring(0, 6) + "...";
                endStation = endStation.substring(0, 6) + "...";
            }
        }
        mTvStationStart.setText(startStation);
        mTvStationEnd.setText(endStation);
        // First and last departure labels stay blank when the detail has no time.
        mTvStartTime.setText(StringUtil.isEmptyStr(mLineDetailModel.getStarttime()) ? "" : String.format("首 " + "%s", mLineDetailModel.getStarttime()));
        mTvEndTime.setText(StringUtil.isEmptyStr(mLineDetailModel.getEndtime()) ? "" : String.format("末 " + "%s", mLineDetailModel.getEndtime()));
        mTvFare.setText(mLineDetailModel.getPrice());

        mTvStation.setText(mSname);
        // Collection state is taken from the server on each full reload, replacing any local
        // change made by insertCollect or cancelCollect.
        isCollection = mLineDetailModel.getIscollection() == 1;
        mTvCollect.setText(isCollection ? "已收藏" : "收藏");
        mIvCollect.setImageResource(isCollection ? R.drawable.ssgj_route_collected : R.drawable.ssgj_route_collect);
        // The info block is made visible only after the first successful detail load.
        mRlRouteInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 获取线路详情地图
     */
    private void getLineDetaiMap() {
        // Loads the ordered station list for mLid, sending the location stored in SsgjActivity
        // after passing it through SsgjLocationUtils.gcj02_To_Wgs84, with index 0 sent as latitude
        // and index 1 as longitude.
        SsgjLineDetailMapRequest request = new SsgjLineDetailMapRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setLid(mLid);
        double[] doubles = SsgjLocationUtils.gcj02_To_Wgs84(SsgjActivity.currentLatitude, SsgjActivity.currentLongitude);
        request.setLat(doubles[0] + "");
        request.setLng(doubles[1] + "");
        SsgjModule.getInstance().getLineDetaiMap(request, new BaseHttpObserver<BaseResBean<SsgjLineDetailMapModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjLineDetailMapModel> baseResBean) {
                mLineDetailMapModel = baseResBean.getResult();
                if (adapter == null) {
                    initAdapter();
                }
                sitelist = mLineDetailMapModel.getSitelist();
                // First entry, with no station name yet: a stored location of exactly 0,0 is
                // treated as no fix and selects station 0; otherwise the nearest station is used
                // when it lies within 2000 m, else station 0.
                if (StringUtil.isEmptyStr(mSname)) {//第一次进入
                    if (SsgjActivity.currentLatitude == 0 && SsgjActivity.currentLongitude == 0) {
                        mSname = sitelist.get(0).getSname();
                        mSid = sitelist.get(0).getScode();
                        currentPosition = 0;
                    } else {
                        boolean isNear = getNearStation();
                        if (isNear) {
                            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(currentPosition);
                            mSname = sitelistBean.getSname();
                            mSid = sitelistBean.getScode();
                            currentSiteListBean = sitelistBean;
                        } else {
                            mSname = sitelist.get(0).getSname();
                            mSid = sitelist.get(0).getScode();
                            currentPosition = 0;
                        }
                    }
                }
                // Marks the first station whose name equals mSname as current and stops there,
                // copying its index, coordinates, code and bean; each earlier station is marked
                // not current. needChangeSname is true after the loop only when no name matched.
                for (int i = 0; i < sitelist.size(); i++) {
                    SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(i);
                    sitelistBean.setCurrentStation(mSname.equals(sitelistBean.getSname()));
                    if (mSname.equals(sitelistBean.getSname())) {
                        needChangeSname = false;
                        currentPosition = i;
                        currentStationLat = sitelistBean.getSitelat();
                        currentStationLon = sitelistBean.getSitelon();
                        mSid = sitelistBean.getScode();
                        currentSiteListBean = sitelistBean;
                        break;
                    } else {
                        needChangeSname = true;
                    }
                }
                // Fallback after a line change or when the name is gone: getCurrentStation picks
                // the station nearest the previous station's coordinates, then all current-station
                // flags are rewritten so exactly that index is marked.
                if (needChangeSname) {
                    getCurrentStation();
                    needChangeSname = false;
                    SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(currentPosition);
                    mSname = sitelistBean.getSname();
                    mSid = sitelistBean.getScode();
                    currentSiteListBean = sitelistBean;
                    for (int i = 0; i < sitelist.size(); i++) {
                        SsgjLineDetailMapModel.SitelistBean sitelistBean1 = sitelist.get(i);
                        sitelistBean1.setCurrentStation(i == currentPosition);
                    }
                }
                // The chain continues to bus positions; rendering and the next timer post happen
                // only after that request answers.
                getBusInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the chain stops before initBusInfo, so this is the only place that
                // keeps the timer alive.
                ToastUtils.showShort(msg);
                // A failed reload still schedules the next one, so polling goes on.
                if (isScreenActive && handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 30000);
                }
            }
        });
    }

    /**
     * 获取换线后当前站点位置
     */
    private void getCurrentStation() {
        // Linear search for the station nearest currentStationLat/Lon, using -1 as the "no
        // distance yet" marker; ties keep the earlier index. Expects a non-empty sitelist, then
        // stores the chosen station's coordinates as the new current ones.
        float position = -1;
        for (int i = 0; i < sitelist.size(); i++) {
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(i);
            float[] distance = new float[1];
            Location.distanceBetween(currentStationLat, currentStationLon, sitelistBean.getSitelat(), sitelistBean.getSitelon(), distance);
            if (position == -1) {
                position = distance[0];
                currentPosition = i;
            } else {
                if (distance[0] < position) {
                    position = distance[0];
                    currentPosition = i;
                }
            }
        }
        currentStationLat = sitelist.get(currentPosition).getSitelat();
        currentStationLon = sitelist.get(currentPosition).getSitelon();
    }

    /**
     * 获取当前定位最近站点
     */
    private boolean getNearStation() {
        // Finds the station nearest the stored location. finalPosition starts at 0, so the first
        // station wins unless a later one is strictly closer. Example: nearest at index 4, 1500 m
        // away, sets currentPosition 4 and returns true; at 2500 m it returns false and leaves
        // currentPosition unchanged for the caller to reset.
        float position = -1;
        int finalPosition = 0;
        for (int i = 0; i < sitelist.size(); i++) {
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(i);
            float[] distance = new float[1];
            Location.distanceBetween(SsgjActivity.currentLatitude, SsgjActivity.currentLongitude, sitelistBean.getSitelat(), sitelistBean.getSitelon(), distance);
            if (position == -1) {
                position = distance[0];
            } else {
                if (distance[0] < position) {
                    position = distance[0];
                    finalPosition = i;
                }
            }
        }
        // Location.distanceBetween reports metres, so the cutoff is 2000 m.
        if (position <= 2000) {
            currentPosition = finalPosition;
            currentStationLat = sitelist.get(currentPosition).getSitelat();
            currentStationLon = sitelist.get(currentPosition).getSitelon();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 加载当前站点信息
     */
    private void initCurrentStationInfo(SsgjLineDetailMapModel.SitelistBean sitelistBean) {
        // Fills the current-station card from the station bean. Missing values are empty, "null"
        // or "--". Branches go in order: no-vehicle text when departure hours are missing or there
        // is no distance but a bus was found before the station; waiting or last-bus text by time
        // of day; waiting when any count, distance or time is missing; otherwise numeric estimates
        // for up to two buses.
        nearTime = "";
        mTvStation.setText(mSname);
        String num1 = sitelistBean.getBussitecount();
        String distance1 = sitelistBean.getBusdistance();
        String time1 = sitelistBean.getBustime();
        String firstTime = mLineDetailMapModel.getStarttime();
        String lastTime = mLineDetailMapModel.getEndtime();
        String currentTime = mLineDetailModel.getServertime();
        // Keeps the server time from index 11 up to, but not including, the last character; only
        // the first two ":"-separated pieces are then read, as hour and minute.
        currentTime = currentTime.substring(11, currentTime.length() - 1);
        mTvNearBusNum.setText("最近一辆");
        // Single slot only, second bus hidden.
        if (StringUtil.isEmptyStr(firstTime) || StringUtil.isEmptyStr(lastTime)
                || ((StringUtil.isEmptyStr(distance1) || "null".equals(distance1) || "--".equals(distance1))
                && (nearMainBusPosition != -1 || nearSubBusPosition != -1))) {
            mLlBusOne.setVisibility(View.VISIBLE);
            mLlBusTwo.setVisibility(View.INVISIBLE);
            mViewDivider.setVisibility(View.GONE);
            mTvStateOne.setText("暂无车辆信息");
            mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));
            mTvBusDistanceOne.setVisibility(View.GONE);
            mTvBusTimeOne.setVisibility(View.GONE);
            mTvStateOne.setVisibility(View.VISIBLE);
        } else {
            String[] startTime;
            String[] endTime;
            // Departure times may use a full-width or an ASCII colon, so the separator is chosen
            // per value before splitting into hour and minute.
            if (firstTime.contains("：")) {
                startTime = firstTime.split("：");
            } else {
                startTime = firstTime.split(":");
            }
            if (lastTime.contains("：")) {
                endTime = lastTime.split("：");
            } else {
                endTime = lastTime.split(":");
            }
            String[] currentTimes = currentTime.split(":");
            // Before the first departure: no distance, and the current hour is earlier, or the
            // same hour with an earlier minute. Example: first bus 06:30 at 06:10 matches on equal
            // hours with 30 > 10.
            if ((StringUtil.isEmptyStr(distance1) || "null".equals(distance1) || "--".equals(distance1))
                    && (Integer.parseInt(startTime[0]) > Integer.parseInt(currentTimes[0])
                    || ((startTime[0].equals(currentTimes[0])) && (Integer.valueOf(startTime[1]) > Integer.valueOf(currentTimes[1]))))) {
                if (nearMainBusPosition == -1 && nearSubBusPosition == -1) {
                    mTvStateOne.setText("等待发车");
                } else {
                    mTvStateOne.setText("暂无车辆信息");
                }
                mLlBusOne.setVisibility(View.VISIBLE);
                mLlBusTwo.setVisibility(View.INVISIBLE);
                mViewDivider.setVisibility(View.GONE);
                mTvBusDistanceOne.setVisibility(View.GONE);
                mTvBusTimeOne.setVisibility(View.GONE);
                mTvStateOne.setVisibility(View.VISIBLE);
                mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));
            } else if ((StringUtil.isEmptyStr(distance1) || "null".equals(distance1) || "--".equals(distance1))
                    && (Integer.parseInt(currentTimes[0]) > Integer.parseInt(endTime[0]) || (endTime[0].equals(currentTimes[0]) &&
                    (Integer.valueOf(endTime[1]) < Integer.valueOf(currentTimes[1]))))) {
                if (nearMainBusPosition == -1 && nearSubBusPosition == -1) {
                    mTvStateOne.setText("末班已过");
                } else {
                    mTvStateOne.setText("暂无车辆信息");
                }
                mLlBusTwo.setVisibility(View.INVISIBLE);
                mLlBusOne.setVisibility(View.VISIBLE);
                mViewDivider.setVisibility(View.GONE);
                mTvBusDistanceOne.setVisibility(View.GONE);
                mTvBusTimeOne.setVisibility(View.GONE);
                mTvStateOne.setVisibility(View.VISIBLE);
                mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));
            } else if ((StringUtil.isEmptyStr(distance1) || "null".equals(distance1) || "--".equals(distance1)) ||
                    StringUtil.isEmptyStr(num1) || "null".equals(num1) || "--".equals(num1)
                    || StringUtil.isEmptyStr(time1) || "null".equals(time1) || "--".equals(time1)
            ) {
                mTvStateOne.setText("等待发车");
                mLlBusTwo.setVisibility(View.INVISIBLE);
                mViewDivider.setVisibility(View.GONE);
                mLlBusOne.setVisibility(View.VISIBLE);
                mTvBusDistanceOne.setVisibility(View.GONE);
                mTvBusTimeOne.setVisibility(View.GONE);
                mTvStateOne.setVisibility(View.VISIBLE);
                mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));
            } else {
                // Station count is rounded up to a whole number, distance rounded half-up to whole
                // units and time half-up to one decimal. Because of the round-up, 0.4 stations
                // becomes "1", so "已到站" only appears when the count is exactly zero.
                String stationNum1 = new BigDecimal(sitelistBean.getBussitecount()).setScale(0, BigDecimal.ROUND_UP).toString();
                String distance = new BigDecimal(sitelistBean.getBusdistance()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                String time = new BigDecimal(sitelistBean.getBustime()).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                nearTime = time;
                // A bus within half a station and 500 distance units counts as near and is drawn
                // in orange: arrived when the rounded count is "0", otherwise the near label with
                // distance and time.
                if (new BigDecimal(sitelistBean.getBussitecount()).doubleValue() <= 0.5
                        && new BigDecimal(sitelistBean.getBusdistance()).doubleValue() <= 500) {
                    if ("0".equals(stationNum1)) {
                        mLlBusOne.setVisibility(View.VISIBLE);
                        mTvBusDistanceOne.setVisibility(View.GONE);
                        mTvBusTimeOne.setVisibility(View.GONE);
                        mTvStateOne.setVisibility(View.VISIBLE);
                        mTvStateOne.setText("已到站");
                        mTvStateOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                    } else {
                        mLlBusOne.setVisibility(View.VISIBLE);
                        mTvStateOne.setVisibility(View.GONE);
                        mTvBusTimeOne.setVisibility(View.VISIBLE);
                        mTvBusDistanceOne.setVisibility(View.VISIBLE);
                        mTvBusDistanceOne.setText(String.format("即将到站/%s", SsgjDataUtils.getDistance(distance)));
                        mTvBusDistanceOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        String timeText = SsgjDataUtils.getTime(time);
                        SpannableStringBuilder builder = new SpannableStringBuilder(timeText);
                        AbsoluteSizeSpan sizeSpanInt = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24));
                        // Enlarges the leading number to 24sp: when the time text contains "秒" the
                        // span covers all but the last character, otherwise all but the last two.
                        builder.setSpan(sizeSpanInt, 0, timeText.contains("秒") ? timeText.length() - 1 : timeText.length() - 2, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvBusTimeOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        mTvBusTimeOne.setText(builder);
                    }
                } else {
                    mLlBusOne.setVisibility(View.VISIBLE);
                    mTvStateOne.setVisibility(View.GONE);
                    mTvBusTimeOne.setVisibility(View.VISIBLE);
                    mTvBusDistanceOne.setVisibility(View.VISIBLE);
                    mTvBusDistanceOne.setText(String.format("%s站/%s", stationNum1, SsgjDataUtils.getDistance(distance)));
                    mTvBusDistanceOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                    String timeText = SsgjDataUtils.getTime(time);
                    SpannableStringBuilder builder = new SpannableStringBuilder(timeText);
                    AbsoluteSizeSpan sizeSpanInt = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24));
                    builder.setSpan(sizeSpanInt, 0, timeText.contains("秒") ? timeText.length() - 1 : timeText.length() - 2, Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvBusTimeOne.setText(builder);
                    mTvBusTimeOne.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                }

                String num2 = sitelistBean.getBussitecount2();
                String distance2 = sitelistBean.getBusdistance2();
                String time2 = sitelistBean.getBustime2();
                // The second bus slot is shown only when its count, distance and time are all
                // present; otherwise it and the divider are hidden and the header keeps the
                // one-bus label.
                if ((StringUtil.isEmptyStr(distance2) || "null".equals(distance2) || "--".equals(distance2)) ||
                        StringUtil.isEmptyStr(num2) || "null".equals(num2) || "--".equals(num2)) {
                    mLlBusTwo.setVisibility(View.INVISIBLE);
                    mViewDivider.setVisibility(View.GONE);
                } else if (StringUtil.isEmptyStr(time2) || "null".equals(time2) || "--".equals(time2)) {
                    mLlBusTwo.setVisibility(View.INVISIBLE);
                    mViewDivider.setVisibility(View.GONE);
                } else {
                    mLlBusTwo.setVisibility(View.VISIBLE);
                    mViewDivider.setVisibility(View.VISIBLE);
                    mTvNearBusNum.setText("最近两辆");
                    String distance_2 = new BigDecimal(sitelistBean.getBusdistance2()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    // Rounding mode 0 is BigDecimal.ROUND_UP, so the second bus count is rounded
                    // the same way as the first.
                    String num_2 = new BigDecimal(sitelistBean.getBussitecount2()).setScale(0, 0).toString();
                    String time_2 = new BigDecimal(sitelistBean.getBustime2()).setScale(1, BigDecimal.ROUND_HALF_UP).toString();

                    // Same near test and colours as the first bus, applied to the second bus's own
                    // count and distance.
                    if (new BigDecimal(sitelistBean.getBussitecount2()).doubleValue() <= 0.5
                            && new BigDecimal(sitelistBean.getBusdistance2()).doubleValue() <= 500) {
                        if ("0".equals(num_2)) {
                            mTvBusDistanceTwo.setVisibility(View.GONE);
                            mTvBusTimeTwo.setVisibility(View.GONE);
                            mTvStateTwo.setVisibility(View.VISIBLE);
                            mTvStateTwo.setText("已到站");
                            mTvStateTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        } else {
                            mTvBusDistanceTwo.setVisibility(View.VISIBLE);
                            mTvBusTimeTwo.setVisibility(View.VISIBLE);
                            mTvStateTwo.setVisibility(View.GONE);
                            mTvBusDistanceTwo.setText(String.format("即将到站/%s", SsgjDataUtils.getDistance(distance_2)));
                            mTvBusDistanceTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                            String timeText = SsgjDataUtils.getTime(time_2);
                            SpannableStringBuilder builder = new SpannableStringBuilder(timeText);
                            AbsoluteSizeSpan sizeSpanInt = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24));
                            builder.setSpan(sizeSpanInt, 0, timeText.contains("秒") ? timeText.length() - 1 : timeText.length() - 2, Spanned
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvBusTimeTwo.setText(builder);
                            mTvBusTimeTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        }
                    } else {
                        mTvBusDistanceTwo.setVisibility(View.VISIBLE);
                        mTvBusTimeTwo.setVisibility(View.VISIBLE);
                        mTvStateTwo.setVisibility(View.GONE);
                        mTvBusDistanceTwo.setText(String.format("%s站/%s", num_2, SsgjDataUtils.getDistance(distance_2)));
                        mTvBusDistanceTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                        String timeText = SsgjDataUtils.getTime(time_2);
                        SpannableStringBuilder builder = new SpannableStringBuilder(timeText);
                        AbsoluteSizeSpan sizeSpanInt = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24));
                        builder.setSpan(sizeSpanInt, 0, timeText.contains("秒") ? timeText.length() - 1 : timeText.length() - 2, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvBusTimeTwo.setText(builder);
                        mTvBusTimeTwo.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                    }
                }
            }
        }
        // The card becomes visible after its first render and stays visible.
        mRlRouteCard.setVisibility(View.VISIBLE);
    }

    /**
     * Handler for the 30-second refresh. It is built with the activity, so posts run on the main
     * thread; the runnable reruns only getLineDetaiMap, whose chain ends in initBusInfo, which
     * posts the runnable again.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //重复执行的代码
                    getLineDetaiMap();
                }
            });
        }
    };

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Builds a new adapter and reattaches listeners; it runs on every bus render, so the strip
        // is rebuilt each refresh and loses state held only by the old adapter.
        adapter = new SsgjRouteDetailListAdapter(this);
        mRvRoute.setAdapter(adapter);
        adapter.setOnStationClickListener(new SsgjRouteDetailListAdapter.OnStationClickListener() {
            @Override
            public void onStationClick(int position) {
                // Picking a station resets the nearest-bus state, sets the name and code so the
                // matching loop finds it, cancels the queued timer and reloads stations and buses.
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
            public void onMainBusClick(int position, SsgjBusInfoModel.BusListBean busListBean) {
                List<SsgjBusInfoModel.BusListBean> busListBeans = getBusCount(position, busListBean.getMainposition());
                if (busListBeans.size() > 1) {
                    showBusPopup(busListBeans);
                } else {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("selectBus-%s-%s-%s", "普通", mLname, mSname));
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("mainbus", new Gson().toJson(busListBean));
                    bundle.putString("type", "1");
                    bundle.putString("nearTime", nearTime);
                    bundle.putBoolean("isFromDetail", true);
                    startActivity(SsgjRemindRouteMapActivity.class, bundle);
                }
            }

            @Override
            public void onSubBusClick(int position, SsgjBusInfoModel.BusListBean busListBean) {
                List<SsgjBusInfoModel.BusListBean> busListBeans = getBusCount(position, busListBean.getMainposition());
                if (busListBeans.size() > 1) {
                    showBusPopup(busListBeans);
                } else {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("selectBus-%s-%s-%s", "区间", mLname, mSname));
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("subbus", new Gson().toJson(busListBean));
                    bundle.putString("type", "2");
                    bundle.putString("sublid", busListBean.getBuslid());
                    bundle.putBoolean("isFromDetail", true);
                    startActivity(SsgjRemindRouteMapActivity.class, bundle);
                }
            }
        });


    }

    /**
     * 获取公交数据
     */
    private void getBusInfo() {
        // Requests live positions for mLid. On failure initBusInfo still runs, using mBusInfoModel
        // from the last successful call or none, so the station list is shown even without buses.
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
                initBusInfo();
                ToastUtils.showShort("暂无车辆信息");
            }
        });
    }

    /**
     * 初始化车辆信息
     */
    private void initBusInfo() {
        // The bottom action card stays hidden until the first render.
        if (mCardOperate.getVisibility() == View.INVISIBLE) {
            mCardOperate.setVisibility(View.VISIBLE);
        }
        if (mBusInfoModel != null) {
            List<SsgjBusInfoModel.BusListBean> mainBusListBeans = mBusInfoModel.getMainbuslist();
            List<SsgjBusInfoModel.BusListBean> subBusListBeans = mBusInfoModel.getSubbuslist();
            // Main-line buses: positions below 1 are skipped. The nearest bus is the largest
            // position below currentPosition + 1, with ties going to the later bus. Example:
            // currentPosition 4 and buses at 3.5 and 4.6 are both below 5, so 4.6 becomes nearest.
            // An empty or null list leaves the previous nearMainBusPosition unchanged.
            if (mainBusListBeans != null && mainBusListBeans.size() > 0) {
                nearMainBusPosition = -1;
                for (int i = 0; i < mainBusListBeans.size(); i++) {
                    SsgjBusInfoModel.BusListBean busListBean = mainBusListBeans.get(i);
                    double mainPosition = busListBean.getMainposition();
                    if (mainPosition < 1) {
                        continue;
                    }
                    if (mainPosition < currentPosition + 1 && mainPosition >= nearMainBusPosition) {
                        nearMainBusPosition = mainPosition;
                        nearMainBus = busListBean;
                    }
                    // Maps a position to a station index from its first decimal digit: 3.5 gives
                    // 35, digit 5 > 4, index 3; 3.4 gives 34, index 2; 3.0 gives index 2. So whole
                    // position n lands on index n − 1, and n.5 or more lands on index n.
                    int mainPositionTemp = (int) (mainPosition * 10);
                    int position = 0;
                    if (mainPositionTemp % 10 > 4) {
                        position = mainPositionTemp / 10;
                    } else {
                        position = mainPositionTemp / 10 - 1;
                    }
                    // Positions beyond the last station are dropped; others are added to that
                    // station's bus list, creating it if needed.
                    if ((sitelist.size() - 1) >= position) {
                        SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(position);
                        if (sitelistBean.getMainbuslist() == null) {
                            List<SsgjBusInfoModel.BusListBean> mainbuslist = new ArrayList<>();
                            mainbuslist.add(busListBean);
                            sitelistBean.setMainbuslist(mainbuslist);
                        } else {
                            sitelistBean.getMainbuslist().add(busListBean);
                        }
                    }
                }
            }
            // Sub-line buses follow the same skip, nearest-bus and index rules as main-line buses,
            // but fill nearSubBusPosition and each station's sub list.
            if (subBusListBeans != null && subBusListBeans.size() > 0) {
                nearSubBusPosition = -1;
                for (int i = 0; i < subBusListBeans.size(); i++) {
                    SsgjBusInfoModel.BusListBean busListBean = subBusListBeans.get(i);
                    double mainPosition = busListBean.getMainposition();
                    if (mainPosition < 1) {
                        continue;
                    }
                    if (mainPosition < currentPosition + 1 && mainPosition >= nearSubBusPosition) {
                        nearSubBusPosition = mainPosition;
                        nearSubBus = busListBean;
                    }
                    int mainPositionTemp = (int) (mainPosition * 10);
                    int position = 0;
                    if (mainPositionTemp % 10 > 4) {
                        position = mainPositionTemp / 10;
                    } else {
                        position = mainPositionTemp / 10 - 1;
                    }

                    if ((sitelist.size() - 1) >= position) {
                        SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(position);
                        if (sitelistBean.getSubbuslist() == null) {
                            List<SsgjBusInfoModel.BusListBean> subbuslist = new ArrayList<>();
                            subbuslist.add(busListBean);
                            sitelistBean.setSubbuslist(subbuslist);
                        } else {
                            sitelistBean.getSubbuslist().add(busListBean);
                        }
                    }
                }
            }
        }

        // Render order matters: the card uses currentSiteListBean, then the new adapter gets its
        // default label before its data. The collect button is enabled once everything is loaded.
        initCurrentStationInfo(currentSiteListBean);
        initAdapter();
        getStationDefault();
        adapter.setDataList(sitelist);
        mLlCollect.setEnabled(true);
        // Scrolls so the current station sits three items from the start; for currentPosition 7
        // that is scrollToPosition(4), and stations 0 to 3 need no scroll.
        if (currentPosition > 3) {
            mRvRoute.scrollToPosition(currentPosition - 3);
        }
        // The handler is recreated only while active.
        if (isScreenActive) {
            if (handler == null) {
                handler = new Handler();
            }
            // Schedules the next refresh in 30 seconds. The pending one is removed first, so two
            // overlapping reloads leave only one queued.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 30000);
        }
        // The reminder hint popup shows once: the first run finds no stored flag (default true)
        // and saves false.
        if (SaveUtils.getBoolean("showRemindHint", true)) {
            new XPopup.Builder(this).hasShadowBg(false).asCustom(new SsgjDebusRemindPopup(this)).show();
            SaveUtils.save("showRemindHint", false);
        }
    }

    /**
     * 获取站点图默认值
     */
    private void getStationDefault() {
        // Gives the adapter the longest station label, counting type 1 stations with the "（区间）"
        // suffix; when two labels have the same length the earlier one is kept.
        List<SsgjLineDetailMapModel.SitelistBean> sitelistBeans = mLineDetailMapModel.getSitelist();
        String stationDefault = "";
        for (int i = 0; i < sitelistBeans.size(); i++) {
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelistBeans.get(i);
            String siteName = "";
            if (sitelistBean.getType() == 1) {
                siteName = sitelistBean.getSname() + "（区间）";
            } else {
                siteName = sitelistBean.getSname();
            }
            if (siteName.length() > stationDefault.length()) {
                stationDefault = siteName;
            }
        }
        adapter.setStationDefault(stationDefault);
    }

    /**
     * 添加收藏
     */
    private void insertCollect() {
        // The button is disabled while the request runs. The request sends getScid() as the line
        // id with the current station code and name. Success updates the label and icon at once
        // and reloads the full detail; the button stays disabled until initBusInfo re-enables it.
        mLlCollect.setEnabled(false);
        showWaitingDialog();
        SsgjInsertCollectRequest request = new SsgjInsertCollectRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setLid(mLineDetailModel.getScid());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setScode(mSid);
        request.setSname(mSname);
        SsgjModule.getInstance().insertCollectionData(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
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
                // A failure callback with code 200 is treated as success; any other code
                // re-enables the button so the user can retry.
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

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        // Cancels using getCid() of the loaded detail as uid, with the same disable, reload and
        // code-200 handling as insertCollect.
        showWaitingDialog();
        mLlCollect.setEnabled(false);
        SsgjCancleCollectRequest request = new SsgjCancleCollectRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setUid(mLineDetailModel.getCid());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        SsgjModule.getInstance().cancelCollectData(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
                ToastUtils.showShort(baseResBean.getMessage());
                mTvCollect.setText("收藏");
                isCollection = false;
                mIvCollect.setImageResource(R.drawable.ssgj_route_collect);
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                mLlCollect.setEnabled(false);
                getLineDetail();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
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

    /**
     * 上车提醒
     */
    private void insertGetBus() {
        // Saves a boarding reminder for currentSiteListBean on this line, sending getScid() as the
        // line id. Success, or a failure with code 200, closes the dialog and opens SsgjActivity
        // with isAboard true; other failures show a toast and leave the dialog open.
        showWaitingDialog();
        SsgjInsertGetBusRequest request = new SsgjInsertGetBusRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setSname(currentSiteListBean.getSname());
        request.setScode(currentSiteListBean.getScode());
        request.setLname(mLineDetailModel.getLname());
        request.setLid(mLineDetailModel.getScid());
        SsgjModule.getInstance().insertGetBus(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
                if (mConfirmDialog != null) {
                    mConfirmDialog.dismiss();
                }
                ToastUtils.showShort(baseResBean.getMessage());
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAboard", true);
                startActivity(SsgjActivity.class, bundle);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 200) {
                    if (mConfirmDialog != null) {
                        mConfirmDialog.dismiss();
                    }
                    ToastUtils.showShort(msg);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAboard", true);
                    startActivity(SsgjActivity.class, bundle);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * 获取车辆
     */
    private List<SsgjBusInfoModel.BusListBean> getBusCount(int position, double nearBusPosition) {
        // Collects buses attached to the station at this adapter position that lie on the same
        // side of its getSindex() as nearBusPosition, or exactly on it when that position equals
        // the index. Example: index 5 and a tapped bus at 4.6 collect the station's buses below 5;
        // one exactly at 5 is left out. Each collected bean is flagged main or sub for the
        // chooser.
        List<SsgjBusInfoModel.BusListBean> buses = new ArrayList<>();
        SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(position);
        int sitePosition = sitelistBean.getSindex();
        List<SsgjBusInfoModel.BusListBean> mainBuses = sitelistBean.getMainbuslist();
        if (mainBuses != null && mainBuses.size() > 0) {
            for (int i = 0; i < mainBuses.size(); i++) {
                SsgjBusInfoModel.BusListBean bean = mainBuses.get(i);
                if ((sitePosition > nearBusPosition && sitePosition > bean.getMainposition())
                        || ((sitePosition == nearBusPosition) && (sitePosition == bean.getMainposition()))
                        || ((sitePosition < nearBusPosition) && (sitePosition < bean.getMainposition()))) {
                    bean.setMainBus(true);
                    buses.add(bean);
                }
            }
        }
        List<SsgjBusInfoModel.BusListBean> subBus = sitelistBean.getSubbuslist();
        if (subBus != null && subBus.size() > 0) {
            for (int i = 0; i < subBus.size(); i++) {
                SsgjBusInfoModel.BusListBean bean = subBus.get(i);
                if ((sitePosition > nearBusPosition && sitePosition > bean.getMainposition())
                        || ((sitePosition == nearBusPosition) && (sitePosition == bean.getMainposition()))
                        || ((sitePosition < nearBusPosition) && (sitePosition < bean.getMainposition()))) {
                    bean.setMainBus(false);
                    buses.add(bean);
                }
            }
        }

        return buses;
    }

    /**
     * 显示车辆弹窗
     */
    private void showBusPopup(List<SsgjBusInfoModel.BusListBean> busNums) {
        // The chooser's two actions differ only in target: a bus item opens the reminder map with
        // isFromDetail, while the route-line action opens the plain route map and, for main buses,
        // sends nearMainBus when one is known instead of the tapped bus.
        SsgjBusPopup ssgjBusPopup = new SsgjBusPopup(this, busNums, true);
        new XPopup.Builder(this).asCustom(ssgjBusPopup).show();
        ssgjBusPopup.setOnItemClickListener(new SsgjBusPopup.OnItemClickListener() {
            @Override
            public void onBusClick(SsgjBusInfoModel.BusListBean busListBean) {
                if (busListBean.isMainBus()) {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("selectBus-%s-%s-%s", "普通", mLname, mSname));
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("mainbus", new Gson().toJson(busListBean));
                    bundle.putString("type", "1");
                    bundle.putString("nearTime", nearTime);
                    bundle.putBoolean("isFromDetail", true);
                    startActivity(SsgjRemindRouteMapActivity.class, bundle);
                } else {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("selectBus-%s-%s-%s", "区间", mLname, mSname));
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("subbus", new Gson().toJson(busListBean));
                    bundle.putString("type", "2");
                    bundle.putString("sublid", busListBean.getBuslid());
                    bundle.putBoolean("isFromDetail", true);
                    startActivity(SsgjRemindRouteMapActivity.class, bundle);
                }
            }

            @Override
            public void onRouteLineClick(SsgjBusInfoModel.BusListBean busListBean) {
                if (busListBean.isMainBus()) {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("点击车辆-%s-%s-%s", "普通", mLname, mSname));
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("mainbus", new Gson().toJson(nearMainBusPosition != -1 ? nearMainBus : busListBean));
                    bundle.putString("type", "1");
                    bundle.putString("nearTime", nearTime);
                    startActivity(SsgjRouteMapActivity.class, bundle);
                } else {
                    SsgjHintUtils.saveHint(mUserId, mOperation, String.format("点击车辆-%s-%s-%s", "区间", mLname, mSname));
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", mLname);
                    bundle.putString("route", new Gson().toJson(mLineDetailModel));
                    bundle.putString("stations", new Gson().toJson(mLineDetailMapModel));
                    bundle.putString("subbus", new Gson().toJson(busListBean));
                    bundle.putString("type", "2");
                    bundle.putString("sublid", busListBean.getBuslid());
                    startActivity(SsgjRouteMapActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Copies the decor view's drawing cache and crops off a strip as tall as the status bar from
     * the top, using the screen width and height reported by CommonUtils; the cache is destroyed
     * after the copy.
     */
    public Bitmap takeScreenShot() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        Rect outRect = new Rect();
        dView.getWindowVisibleDisplayFrame(outRect);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, statusBarHeight,
                CommonUtils.getScreenWidth(this),
                CommonUtils.getScreenHeight(this) - statusBarHeight);
        dView.destroyDrawingCache();
        return bitmap;
    }


}
