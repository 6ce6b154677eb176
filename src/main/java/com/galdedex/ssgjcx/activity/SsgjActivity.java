/*
 * The real-time bus home screen loads a banner image, uploads cached operation records, and shows
 * the user's collected lines with an arrival status. That status is worked out from the server
 * time and each line's bus fields. After the permission and GPS checks pass, it takes a location
 * fix and fills the nearby-station list from it. The flow is initData (banner, record upload),
 * then onResume gated by canRefresh (collections, then verifyPermissions → checkGPS →
 * getLocation). The first successful fix triggers getNearLineStationsList. The static latitude and
 * longitude are shared between the location callback, the nearby request and the search screen's
 * extras.
 */
package com.galdedex.ssgjcx.activity;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.LBSUtils;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjFjzdListAdaper;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.api.SsgjRequestBase;
import com.galdedex.ssgjcx.model.SsgjAddHintsRequest;
import com.galdedex.ssgjcx.model.SsgjBusBannerModel;
import com.galdedex.ssgjcx.model.SsgjNearLineStationModel;
import com.galdedex.ssgjcx.model.SsgjNearLineStationRequest;
import com.galdedex.ssgjcx.model.SsgjZdscModel;
import com.galdedex.ssgjcx.util.SsgjDataUtils;
import com.galdedex.ssgjcx.util.SsgjHintUtils;
import com.galdedex.ssgjcx.util.SsgjLocationUtils;
import com.galdedex.ssgjcx.widget.GPSInterface;
import com.galdedex.ssgjcx.widget.GPSPresenter;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;
import com.galdedex.ssgjcx.widget.SsgjRemindPopup;
import com.galdedex.ssgjcx.widget.SsgjRidingCodeDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * 首页
 */
@Route(path = "/bus/BusHomeActivity")
public class SsgjActivity extends BaseActivity implements View.OnClickListener,GPSInterface {
    /**
     * View references looked up once in initView and then used by the click listeners and the
     * network callbacks; they are null until initView has run.
     */
    AppCompatImageView mIvSsgjTop,mIvBack,mIvRemind,mIvBanner;
    RelativeLayout mRlSearch;
    RecyclerView mRvFjzd;
    AppCompatTextView mTvZddt,mTvScgl,mTvGg,mTvCcm,mTvWdscNumber;
    LinearLayoutCompat mLlWdsc,mLlCardWdsc,mLlSsgj;
    CardView mCardWdsc;
    /**
     * 当前纬度
     */
    public static double currentLatitude = 0.0d;
    /**
     * 当前经度
     */
    public static double currentLongitude = 0.0d;

    /**
     * Built in initData with this activity as both context and GPSInterface callback, so
     * gpsSwitchState can resume locating; released in onDestroy.
     */
    private GPSPresenter gpsPresenter;

    /**
     * All three request codes get the same handling in onRequestPermissionsResult: a denied first
     * result re-runs verifyPermissions, a granted one goes on to checkGPS.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_EXTERNAL_LOCATION = 2;
    public static final int REQUEST_PERMISSION = 3;
    /**
     * Union of the storage and location groups; verifyPermissions proceeds to the GPS check only
     * when every one of these four is granted.
     */
    public static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Used only to choose the wording of the "open in settings" prompt when a permission is
     * permanently denied.
     */
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Gates getLocation, which starts a fix only when both location permissions are held, and also
     * steers the denial prompt text.
     */
    public static String[] LOCATIONS_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    //是否是第一次进入，是，获取附近站点
    private boolean isFirst = true;

    /**
     * Nearby-station adapter, created in initView and recreated in the nearby callback only if it
     * is still null.
     */
    private SsgjFjzdListAdaper mAdaper;
    /**
     * Both are set in initData; mOperation is the page label attached to every saveHint record
     * made from this screen.
     */
    private String mOperation, mUserId;
    /**
     * Last collection response; initIndexCollection reads it, and null means the card is hidden.
     */
    private SsgjZdscModel mSsgjZdscModel;
    /**
     * Created on the first showCcmDialog call and reused afterwards; its two callbacks do nothing.
     */
    private SsgjRidingCodeDialog mRidingCodeDialog;
    /**
     * Reassigned for each GPS or permission prompt; the button lambdas dismiss whatever dialog
     * this field holds at click time.
     */
    private SsgjConfirmDialog mSsgjConfirmDialog;
    private SsgjConfirmDialog mSsgjPermissionDialog;

    /**
     * Gates the onResume refresh so it runs once and then only after being re-armed. Re-arming
     * happens when all permissions are present, when they are granted, or after the settings
     * screen is opened. For example, with all permissions granted the first resume sets it false
     * and verifyPermissions sets it true again, so each later resume refreshes too. If permissions
     * stay denied it remains false.
     */
    private boolean canRefresh = true;


    @Override
    protected int initLayout() {
        // Layout inflated by the base activity before initView runs.
        return R.layout.ssgj_activity_ssgj;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every request goes straight through SsgjModule with callbacks defined
        // here.
        return null;
    }

    @Override
    protected void initView() {
        mLlSsgj = (LinearLayoutCompat) findViewById(R.id.ll_ssgj);
        mIvSsgjTop = (AppCompatImageView) findViewById(R.id.iv_ssgj_top);
        mIvBack = (AppCompatImageView) findViewById(R.id.iv_back);
        mIvRemind = (AppCompatImageView) findViewById(R.id.iv_remind);
        mRlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        mTvZddt = (AppCompatTextView) findViewById(R.id.tv_zddt);
        mTvScgl = (AppCompatTextView) findViewById(R.id.tv_scgl);
        mTvGg = (AppCompatTextView) findViewById(R.id.tv_gg);
        mTvCcm = (AppCompatTextView) findViewById(R.id.tv_ccm);
        mLlWdsc = (LinearLayoutCompat) findViewById(R.id.ll_wdsc);
        mTvWdscNumber = (AppCompatTextView) findViewById(R.id.tv_wdsc_number);
        mCardWdsc = (CardView) findViewById(R.id.card_wdsc);
        mLlCardWdsc = (LinearLayoutCompat) findViewById(R.id.ll_card_wdsc);
        mIvBanner = (AppCompatImageView) findViewById(R.id.iv_banner);

        mRvFjzd = (RecyclerView) findViewById(R.id.rv_fjzd);
        // Vertical list for the nearby stations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvFjzd.setLayoutManager(linearLayoutManager);
        // The adapter is attached now so the list has one before any location result arrives.
        initAdapter();

        //顶部布局下移状态栏的高度
        setStatusBarMarginTop(R.id.ll_ssgj);
        // Header height is scaled from a width in dp so the image keeps a 751:389 width-to-height
        // ratio. The width is the stored "designed_width", falling back to the screen width in dp.
        // The product is taken before the integer division, so rounding happens once: a width of
        // 375 gives 375*389/751 = 194 dp, which dp2px then converts to pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mIvSsgjTop.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(this, SaveUtils.getInt("designed_width", (int) (CommonUtils.getScreenWidth(this) / getResources().getDisplayMetrics().density))*389/751);
        mIvSsgjTop.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created here rather than in initView because it needs the activity as its GPSInterface
        // listener.
        gpsPresenter = new GPSPresenter(this, this);
        mUserId = UserDBHelper.getInstance().getUserId();
        mOperation = "实时公交首页";
        // The waiting dialog is hidden by the banner, collection or nearby callback, whichever
        // returns first; addHints never hides it.
        showWaitingDialog();
        getBusBannerList();
        // Any operation records cached from earlier sessions are sent now, before new ones from
        // this visit are added.
        addHints();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.getBoolean("isDebus")) {
                Bundle bundleRemind = new Bundle();
                bundleRemind.putString("actionBarTitle", "到站提醒");
                startActivity(SsgjRemindDebusActivity.class, bundleRemind);
            }
            if (bundle != null && bundle.getBoolean("isAboard")) {
                Bundle bundleRemind = new Bundle();
                bundleRemind.putString("actionBarTitle", "上车提醒");
                startActivity(SsgjRemindAboardActivity.class, bundleRemind);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics start, paired with the end call in onPause under the same page id.
        MobclickAgent.onPageStart("pg1008001");
        // Cleared before the work starts so that a resume during the permission flow does not fire
        // the same requests twice.
        if (canRefresh) {
            canRefresh = false;
            getIndexCollection();
            verifyPermissions();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("pg1008001");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the presenter is created only in initData.
        if (gpsPresenter != null) {
            gpsPresenter.onDestroy();
        }
        // Releases the shared location helper that getLocation started.
        LBSUtils.getInstance().destroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIvBack.setOnClickListener(this);
        mIvRemind.setOnClickListener(this);
        mTvZddt.setOnClickListener(this);
        mTvScgl.setOnClickListener(this);
        mTvGg.setOnClickListener(this);
        mTvCcm.setOnClickListener(this);
        mLlWdsc.setOnClickListener(this);
        mRlSearch.setOnClickListener(this);
    }

    @Override
    public void setStatusBarMarginTop(@IdRes int viewId) {
        // Acts only when the base class enables the immersion bar and a real view id is given. The
        // first init pushes that view below the status bar. The second switches to light
        // status-bar text and a black navigation bar.
        if (isSupportIBar && viewId != 0) {
            if (mImmersionBar != null) {
                mImmersionBar.titleBarMarginTop(viewId).init();
                //创建一个黑色的导航栏
                mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(android.R.color.black).init();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A repeated tap on the same view id within the helper's interval is dropped before any
        // navigation or record is made.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // One bundle is shared by the branches below; the ids are distinct, so at most one branch
        // fills it.
        Bundle bundle = new Bundle();
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.iv_remind) {
            showRemindPopup();
        }
        if (id == R.id.rl_search) {
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击搜索");
            UMEventUtil.onEventObject(this, "1008001", "实时公交");
            Bundle searchBundle = new Bundle();
            // Coordinates travel as strings and are still 0.0 when no location fix has arrived
            // yet.
            searchBundle.putString("lat", currentLatitude + "");
            searchBundle.putString("lon", currentLongitude + "");
            startActivity(SsgjSearchActivity.class, searchBundle);
        }
        if (id == R.id.tv_zddt) {
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击站点地图");
            UMEventUtil.onEventObject(this, "1008002", "实时公交");
            bundle.putString("actionBarTitle", getString(R.string.ssgj_str_zddt));
            startActivity(SsgjZddtActivity.class, bundle);
        }
        if (id == R.id.tv_scgl) {
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击收藏管理");
            UMEventUtil.onEventObject(this, "1008003", "实时公交");
            bundle.putString("actionBarTitle", getString(R.string.ssgj_str_scgl));
            bundle.putString("type", "0");
            startActivity(SsgjZdscActivity.class, bundle);
        }
        if (id == R.id.tv_gg) {
            UMEventUtil.onEventObject(this, "1008004", "实时公交");
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击公告");
            bundle.putString("actionBarTitle", getString(R.string.ssgj_str_ggxx));
            startActivity(SsgjGgxxActivity.class, bundle);
        }
        if (id == R.id.tv_ccm) {
            UMEventUtil.onEventObject(this, "1008005", "实时公交");
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击乘车码");
            // Behaviour depends on Constant.APPCLICATION_CODE. When it is "QDT", a React page
            // route opens with typeCode 1. Otherwise the home route opens first, then a MenuTab
            // with appType 0 whose page and start-url fields are passed to
            // ARouterUtils.navigation.
            if ("QDT".equals(Constant.APPCLICATION_CODE)) {
                bundle.putInt("typeCode", 1);
                ARouterUtils.navigation("/qdtNfc/CommonReactActivity", bundle);
            } else {
                ARouterUtils.navigation("/qdt/QDHomeActivity");
                MenuTab tab = new MenuTab();
                tab.setAppType(0);
                tab.setAndroidGoPage("/ReactNative/QDTQRCodeActivity");
                tab.setAppStartUrl("QrCodeMainPage");
                ARouterUtils.navigation(tab,this);
            }
        }
        if (id == R.id.ll_wdsc) {
            SsgjHintUtils.saveHint(mUserId, mOperation, "点击我的收藏");
            UMEventUtil.onEventObject(this, "1008006", "实时公交");
            bundle.putString("actionBarTitle", getString(R.string.ssgj_str_wdsc));
            bundle.putString("type", "1");
            startActivity(SsgjZdscActivity.class, bundle);
        }
    }

    /**
     * 显示到站、上车提醒弹窗
     */
    private void showRemindPopup() {
        // The listener is attached right after show; clicks can only arrive later, so nothing is
        // missed.
        SsgjRemindPopup remindPopup = new SsgjRemindPopup(this);
        new XPopup.Builder(this).asCustom(remindPopup).show();
        remindPopup.setOnPopupClickListener(new SsgjRemindPopup.OnPopupClickListener() {
            @Override
            public void onRemindAboardClick() {
                Bundle bundle = new Bundle();
                bundle.putString("actionBarTitle", getString(R.string.ssgj_str_remind_aboard));
                startActivity(SsgjRemindAboardActivity.class, bundle);
            }

            @Override
            public void onRemindDebusClick() {
                Bundle bundle = new Bundle();
                bundle.putString("actionBarTitle", getString(R.string.ssgj_str_remind_debus));
                startActivity(SsgjRemindDebusActivity.class, bundle);
            }
        });
    }

    /**
     * 获取最新坐标信息
     */
    private void getLocation() {
        // Starts a fix only when both location permissions are held; otherwise it loops back
        // through verifyPermissions. On success the static coordinates are updated each time, but
        // the nearby list is fetched only on the first successful fix because isFirst is then
        // cleared. Failures are ignored, so the list stays empty until a fix succeeds.
        if (AndPermission.hasPermissions(this, LOCATIONS_PERMISSION)) {
            //权限已打开，才允许发起定位
            LBSUtils.getInstance().startLoaction(new LBSUtils.ILocationCallBack() {
                @Override
                public void onSuccess(String location, double latitude, double lontitude, AMapLocation aMapLocation) {
                    currentLatitude = latitude;
                    currentLongitude = lontitude;
                    if (isFirst) {
                        isFirst = false;
                        getNearLineStationsList();
                    }
                }

                @Override
                public void onFaile(int errCode, String errInfo) {
                }
            }, false);
        } else {
            verifyPermissions();
        }
    }

    private void getRidingCode() {
        showCcmDialog();
    }

    /**
     * 展示乘车码Dialog
     */
    private void showCcmDialog() {
        // Both dialog callbacks are empty lambdas; the dialog manages its own content.
        if (mRidingCodeDialog == null) {
            mRidingCodeDialog = new SsgjRidingCodeDialog(this, () -> {
            }, () -> {
            });
        }
        mRidingCodeDialog.show();
    }

    /**
     * 添加用户操作记录
     */
    private void addHints() {
        // Records cached under "ssgj_hints" are a JSON list. An empty value means there is nothing
        // to send.
        String str = SaveUtils.getString("ssgj_hints");
        if (StringUtil.isEmptyStr(str)) {
            return;
        }
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, which is erased at runtime, so Gson builds
        // OptListBean objects rather than maps.
        List<SsgjAddHintsRequest.OptListBean> beans = gson.fromJson(str, new TypeToken<List<SsgjAddHintsRequest.OptListBean>>() {
        }.getType());

        SsgjAddHintsRequest ssgjAddHintsRequest = new SsgjAddHintsRequest();
        ssgjAddHintsRequest.setUserId(mUserId);
        ssgjAddHintsRequest.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        ssgjAddHintsRequest.setAppInfo(new AppInfo());
        ssgjAddHintsRequest.setOptList(beans);
        // The cache is cleared only when the reported code is 200, on either callback, so records
        // are not sent twice. Any other failure keeps them for the next launch.
        SsgjModule.getInstance().addHits(ssgjAddHintsRequest, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean bean) {
                if (bean.getCode() == 200) {
                    SaveUtils.save("ssgj_hints", "");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 200) {
                    SaveUtils.save("ssgj_hints", "");
                }
            }
        });
    }

    /**
     * 获取用户收藏线路
     */
    private void getIndexCollection() {
        // The same user id is written to both setUserId and setUserid, which are separate setters
        // on the request.
        SsgjRequestBase ssgjRequestBase = new SsgjRequestBase();
        ssgjRequestBase.setUserId(mUserId);
        ssgjRequestBase.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        ssgjRequestBase.setAppInfo(new AppInfo());
        ssgjRequestBase.setUserid(mUserId);
        SsgjModule.getInstance().getIndexCollection(ssgjRequestBase, new BaseHttpObserver<BaseResBean<SsgjZdscModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjZdscModel> bean) {
                // Stores the result before rendering because initIndexCollection reads the field,
                // not the callback argument.
                hideWaitingDialog();
                mSsgjZdscModel = bean.getResult();
                initIndexCollection();
            }

            @Override
            public void onFailure(int code, String message) {
                hideWaitingDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 初始化首页收藏的线路
     */
    private void initIndexCollection() {
        // With no model or a total of 0, the counter shows "0" and the whole collection card is
        // hidden.
        if (mSsgjZdscModel == null || mSsgjZdscModel.getTotal() == 0) {
            mTvWdscNumber.setText("0");
            mCardWdsc.setVisibility(View.GONE);
            return;
        }
        // Earlier rows are removed first so a refresh on a later resume does not stack duplicates.
        mLlCardWdsc.removeAllViews();

        // The counter shows the full total even though at most two rows are drawn below.
        mTvWdscNumber.setText(String.format(Locale.CHINA, "%d", mSsgjZdscModel.getTotal()));

        List<SsgjZdscModel.ListBean> data = mSsgjZdscModel.getList();
        for (int i = 0; i < data.size(); i++) {
            final SsgjZdscModel.ListBean listBean = data.get(i);
            View item = LayoutInflater.from(this).inflate(R.layout.ssgj_item_index_wdsc, null, false);
            AppCompatTextView tvRoute = item.findViewById(R.id.tv_route);
            AppCompatTextView tvStation = item.findViewById(R.id.tv_station);
            AppCompatTextView tvRouteDetail = item.findViewById(R.id.tv_route_detail);
            AppCompatTextView tvBusInstance = item.findViewById(R.id.tv_bus_instance);
            AppCompatTextView tvBusDescription = item.findViewById(R.id.tv_bus_description);
            AppCompatTextView tvBusTime = item.findViewById(R.id.tv_bus_time);

            tvRoute.setText(SsgjDataUtils.checkLname(listBean.getLname()));
            tvStation.setText(String.format("候车站 %s", listBean.getSname()));
            tvRouteDetail.setText(String.format("开往 %s", listBean.getEndsite()));

            String busSiteCount = listBean.getBussitecount();
            String busDistance = listBean.getBusdistance();
            String busTime = listBean.getBustime();
            String startTime = listBean.getStarttime();
            String endTime = listBean.getEndtime();
            // Drops the first 11 characters and the last one, so servertime must be non-null and
            // at least 12 long. For a value shaped like "YYYY-MM-DD 08:30:15" this yields
            // "08:30:1", and only the hour and minute parts are compared later.
            String strEndTime = mSsgjZdscModel.getServertime();
            String nowTime = strEndTime.substring(11,strEndTime.length()-1);
            String[] strStart;
            if (!StringUtil.isEmptyStr(startTime) && !StringUtil.isEmptyStr(endTime)) {
                // Start and end times accept either a full-width or an ASCII colon; the hour and
                // minute must both be parseable integers.
                if(startTime.contains("：")){
                    strStart = startTime.split("：");
                }else {
                    strStart = startTime.split(":");
                }
                String[] strEnd;
                if(endTime.contains("：")){
                    strEnd = endTime.split("：");
                }else {
                    strEnd = endTime.split(":");
                }
                String[] strNow = nowTime.split(":");
                // Chosen when there is no bus distance (empty, "null" or "--") and the first
                // departure is still ahead. For example, start "06:30" and now "05:50" gives 6 >
                // 5, so "waiting" is shown. Minutes are compared only when the hour strings are
                // textually equal.
                if ((StringUtil.isEmptyStr(busDistance) || "null".equals(busDistance) || "--".equals(busDistance)) && (Integer.valueOf(strStart[0]) > Integer.valueOf(strNow[0]) ||
                        (strStart[0].equals(strNow[0]) && (Integer.valueOf(strStart[1]) > Integer.valueOf(strNow[1]))))) {
                    //当无车、现在时间小于发车时间，根据后台传回的发车时间判断
                    tvBusTime.setVisibility(View.GONE);
                    tvBusInstance.setVisibility(View.GONE);
                    tvBusDescription.setVisibility(View.VISIBLE);
                    tvBusDescription.setText("等待发车");
                    tvBusDescription.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));
                } else if ((StringUtil.isEmptyStr(busDistance) || "null".equals(busDistance) || "--".equals(busDistance)) && (Integer.valueOf(strEnd[0]) < Integer.valueOf(strNow[0]) ||
                        (strEnd[0].equals(strNow[0]) && (Integer.valueOf(strEnd[1]) < Integer.valueOf(strNow[1]))))) {
                    //当无车、现在时间大于末班车时间，根据后台传回的末班车时间判断
                    tvBusTime.setVisibility(View.GONE);
                    tvBusInstance.setVisibility(View.VISIBLE);
                    tvBusDescription.setVisibility(View.VISIBLE);
                    tvBusDescription.setText("末班已过");
                    tvBusDescription.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));
                    tvBusInstance.setText(String.format("首%s  末%s", startTime, endTime));
                } else if (StringUtil.isEmptyStr(busDistance) || "null".equals(busDistance) ||
                        "--".equals(busDistance) || StringUtil.isEmptyStr(busSiteCount) ||
                        "null".equals(busSiteCount) || "--".equals(busSiteCount) ||
                        StringUtil.isEmptyStr(busTime) || "null".equals(busTime) ||
                        "--".equals(busTime)) {
                    //虽然是在时间点内但是没有车辆信息
                    tvBusTime.setVisibility(View.GONE);
                    tvBusInstance.setVisibility(View.GONE);
                    tvBusDescription.setVisibility(View.VISIBLE);
                    tvBusDescription.setText("等待发车");
                    tvBusDescription.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));
                } else {
                    //剩下的都是有车辆信息的情况
                    String busSiteCountStr = new BigDecimal(listBean.getBussitecount()).setScale(0, BigDecimal.ROUND_UP).toString(); //站数
                    String busDistanceStr = new BigDecimal(listBean.getBusdistance()).setScale(0, RoundingMode.HALF_UP).toString(); //距离
                    String busTimeStr = new BigDecimal(listBean.getBustime()).setScale(1, RoundingMode.HALF_UP).toString(); //等待时长
                    // The "near" case uses the raw values: at most half a stop and at most 500 m
                    // away.
                    if (new BigDecimal(listBean.getBussitecount()).doubleValue() <= 0.5 &&
                            new BigDecimal(listBean.getBusdistance()).doubleValue() <= 500) {
                        // ROUND_UP lifts any positive fraction to 1, so "0" here means a raw count
                        // of exactly zero: 0 becomes "arrived", while 0.3 becomes "1" and falls to
                        // the about-to-arrive text.
                        if ("0".equals(busSiteCountStr)) {
                            tvBusTime.setVisibility(View.GONE);
                            tvBusInstance.setVisibility(View.GONE);
                            tvBusDescription.setVisibility(View.VISIBLE);
                            tvBusDescription.setText("已到站");
                            tvBusDescription.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        } else {
                            tvBusInstance.setText(String.format("即将到站/%s", SsgjDataUtils.getDistance(busDistanceStr)));
                            String strTime = SsgjDataUtils.getTime(busTimeStr);
                            SpannableStringBuilder builder = new SpannableStringBuilder(strTime);
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24));
                            int end;
                            // Enlarges the numeric part of the time text to 24sp. It stops before
                            // the last character when the text contains "秒", otherwise before the
                            // last two, so the text must be at least that long.
                            if (strTime.contains("秒")) {
                                end = strTime.length() - 1;
                            } else {
                                end = strTime.length() - 2;
                            }
                            builder.setSpan(absoluteSizeSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvBusTime.setText(builder);
                            // Orange marks a bus that has arrived or is about to arrive.
                            tvBusTime.setTextColor(getResources().getColor(R.color.ssgj_text_color_orange));
                        }
                    } else {
                        // Farther buses show the stop count and formatted distance and use blue,
                        // which sets them apart from the near case.
                        tvBusInstance.setText(String.format("%s站/%s", busSiteCountStr, SsgjDataUtils.getDistance(busDistanceStr)));
                        String strTime = SsgjDataUtils.getTime(busTimeStr);
                        SpannableStringBuilder builder = new SpannableStringBuilder(strTime);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 24));
                        int end;
                        if (strTime.contains("秒")) {
                            end = strTime.length() - 1;
                        } else {
                            end = strTime.length() - 2;
                        }
                        builder.setSpan(absoluteSizeSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvBusTime.setText(builder);
                        tvBusTime.setTextColor(getResources().getColor(R.color.ssgj_text_color_blue));
                    }
                }
            } else {
                // Without both a start and an end time, no timing is checked and "no bus
                // information" is shown; tvBusInstance is made visible but gets no new text.
                tvBusTime.setVisibility(View.GONE);
                tvBusInstance.setVisibility(View.VISIBLE);
                tvBusDescription.setVisibility(View.VISIBLE);
                tvBusDescription.setText("暂无车辆信息");
                tvBusDescription.setTextColor(getResources().getColor(R.color.ssgj_text_color_black));
            }

            // The row opens route detail with the same keys the nearby list uses; the station code
            // travels under "sid".
            item.setOnClickListener(v -> {
                SsgjHintUtils.saveHint(mUserId, mOperation, String.format("选择收藏线路-%s-%s", listBean.getLname(), listBean.getSname()));
                UMEventUtil.onEventObject(this, "1008007", "实时公交");
                Bundle bundle = new Bundle();
                bundle.putString("actionBarTitle", listBean.getLname());
                bundle.putString("lid", listBean.getLid());
                bundle.putString("sname", listBean.getSname());
                bundle.putString("sid", listBean.getScode());
                startActivity(SsgjRouteDetailActivity.class, bundle);
            });

            mLlCardWdsc.addView(item);
            // The loop stops after the second row (index 1), so the card never shows more than two
            // collected lines.
            if (i == 1) {
                break;
            }
        }
        // Shown only after rows were built; the empty case returned earlier with the card hidden.
        mCardWdsc.setVisibility(View.VISIBLE);
    }

    /**
     * 获取附近线路站点
     */
    private void getNearLineStationsList() {
        SsgjNearLineStationRequest ssgjNearLineStationRequest = new SsgjNearLineStationRequest();
        ssgjNearLineStationRequest.setUserId(mUserId);
        ssgjNearLineStationRequest.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        ssgjNearLineStationRequest.setAppInfo(new AppInfo());
        // The stored coordinates are converted by SsgjLocationUtils.gcj02_To_Wgs84 before sending;
        // index 0 becomes lat and index 1 becomes lng.
        double[] doubles = SsgjLocationUtils.gcj02_To_Wgs84(currentLatitude, currentLongitude);
        ssgjNearLineStationRequest.setLat("" + doubles[0]);
        ssgjNearLineStationRequest.setLng("" + doubles[1]);
        SsgjModule.getInstance().getNearLineStationsList(ssgjNearLineStationRequest, new BaseHttpObserver<BaseResBean<List<SsgjNearLineStationModel>>>() {
            @Override
            public void onSuccess(BaseResBean<List<SsgjNearLineStationModel>> bean) {
                hideWaitingDialog();
                // Guards against a list without an adapter, although initView normally creates
                // one.
                if (mAdaper == null) {
                    initAdapter();
                }
                mAdaper.setDataList(bean.getResult());
            }

            @Override
            public void onFailure(int code, String message) {
                hideWaitingDialog();
                // Code 200 on the failure path ends quietly. Code 201 re-sends the request with
                // the current coordinates, and any other code shows its message.
                if (code == 200) {
                    return;
                }
                if (code == 201) {
                    getNearLineStationsList();
                    return;
                }
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 初始化附近站点列表
     */
    private void initAdapter() {
        // Replaces any previous adapter on the list. A station click opens station detail by code;
        // a line click opens route detail with line id, station name and code. Each click first
        // records the action and an analytics event.
        mAdaper = new SsgjFjzdListAdaper(this);
        mRvFjzd.setAdapter(mAdaper);
        mAdaper.setOnStationClickListener(new SsgjFjzdListAdaper.OnStationClickListener() {
            @Override
            public void onStationClick(String scode, String sname) {
                SsgjHintUtils.saveHint(mUserId, mOperation, String.format("选择附近站点-%s", sname));
                UMEventUtil.onEventObject(SsgjActivity.this, "1008010", "实时公交");
                Bundle bundle = new Bundle();
                bundle.putString("scode", scode);
                bundle.putString("actionBarTitle", sname);
                startActivity(SsgjStationDetailActivity.class, bundle);
            }

            @Override
            public void onLineClick(String lid, String lname, String scode, String sname) {
                SsgjHintUtils.saveHint(mUserId, mOperation, String.format("选择附近站点下线路-%s-%s", sname, lname));
                UMEventUtil.onEventObject(SsgjActivity.this, "1008012", "实时公交");
                Bundle bundle = new Bundle();
                bundle.putString("actionBarTitle", lname);
                bundle.putString("lid", lid);
                bundle.putString("sname", sname);
                bundle.putString("sid", scode);
                startActivity(SsgjRouteDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 获取首页banner
     */
    private void getBusBannerList() {
        // Banner request; the base request carries only user id, token and app info.
        SsgjRequestBase ssgjRequestBase = new SsgjRequestBase();
        ssgjRequestBase.setUserId(mUserId);
        ssgjRequestBase.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        ssgjRequestBase.setAppInfo(new AppInfo());
        SsgjModule.getInstance().getBusBannerList(ssgjRequestBase, new BaseHttpObserver<BaseResBean<SsgjBusBannerModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjBusBannerModel> bean) {
                hideWaitingDialog();
                // The bundled ssgj_banner drawable is passed along with the result's image path.
                ImageLoader.loadImg(SsgjActivity.this, bean.getResult().getImage_path(), R.drawable.ssgj_banner, mIvBanner);
            }

            @Override
            public void onFailure(int code, String message) {
                hideWaitingDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is read; 0 is the granted value, and an empty result array
        // (a cancelled request) does nothing.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0) {
                if (grantResults[0] != 0) {
                    verifyPermissions();
                } else {
                    checkGPS();
                }
            }
        } else if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0) {
                if (grantResults[0] != 0) {
                    verifyPermissions();
                } else {
                    checkGPS();
                }
            }
        } else if (requestCode == REQUEST_EXTERNAL_LOCATION) {
            if (grantResults.length > 0) {
                if (grantResults[0] != 0) {
                    verifyPermissions();
                } else {
                    checkGPS();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 当前界面获取手机权限
     */
    private void verifyPermissions() {
        // Needs all four permissions together. A partial grant goes back through
        // requestPermission, which asks again for the full set.
        if (AndPermission.hasPermissions(activity, PERMISSIONS)) {
            canRefresh = true;
            checkGPS();
        } else {
            requestPermission(PERMISSIONS);
        }
    }

    /**
     * 检查GPS开启状态
     */
    private void checkGPS() {
        //检查的是手机GPS的开关，并非手机数据流量
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Checks the GPS provider switch itself, not whether a location was ever obtained. When
        // GPS is off, both dialog buttons only dismiss. Locating resumes later through
        // gpsSwitchState or the next permission pass.
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            getLocation();
        } else {
            mSsgjConfirmDialog = new SsgjConfirmDialog(activity, "温馨提示", "请开启GPS",
                    () -> {
                        mSsgjConfirmDialog.dismiss();
                    }, () -> {
                mSsgjConfirmDialog.dismiss();
            });
            mSsgjConfirmDialog.show();
        }
    }

    @Override
    public void gpsSwitchState(boolean isOpen) {
        // Called by GPSPresenter when the GPS switch changes; only turning it on triggers a new
        // fix.
        if (isOpen)
            getLocation();
    }

    private void requestPermission(String... permissions) {
        // On grant it follows the same path as verifyPermissions: it re-arms canRefresh and checks
        // GPS. On denial a dialog appears only if some permission was denied permanently;
        // otherwise nothing happens until the next resume or fix attempt.
        AndPermission.with(activity).runtime().permission(permissions).rationale(new RuntimeRationale()).onGranted(
                new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        canRefresh = true;
                        checkGPS();
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    String prompt;
                    // The prompt names the missing group. Location held means storage is missing,
                    // storage held means location is missing, and otherwise both are listed.
                    if (AndPermission.hasPermissions(activity, LOCATIONS_PERMISSION)) {
                        prompt = "我们需要以下权限，请在设置中为我们开启：\n\n" + "存储空间";
                    } else if (AndPermission.hasPermissions(activity, PERMISSIONS_STORAGE)) {
                        prompt = "我们需要以下权限，请在设置中为我们开启：\n\n" + "定位";
                    } else {
                        prompt = "我们需要以下权限，请在设置中为我们开启：\n\n" + "存储空间\n" + "定位";
                    }
                    // The first button closes the dialog and finishes this screen. The second
                    // opens this app's system settings page and re-arms canRefresh, so returning
                    // here in onResume checks everything again.
                    mSsgjConfirmDialog = new SsgjConfirmDialog(activity, "温馨提示", prompt, "设置",
                            () -> {
                                mSsgjConfirmDialog.dismiss();
                                activity.finish();
                            }, () -> {
                        mSsgjConfirmDialog.dismiss();
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        canRefresh = true;
                    });
                    // Touching outside cannot dismiss it, so the user must pick one of the two
                    // buttons.
                    mSsgjConfirmDialog.setCanceledOnTouchOutside(false);
                    mSsgjConfirmDialog.show();
                }
            }
        }).start();
    }
}
