/*
 * Shows one bus line on an AMap map with its stations, selected vehicles and a station list, and
 * lets the user set an arrival reminder for a tapped station. initData reads the intent extras: a
 * mode in type ("0" all vehicles, "1" one main-line vehicle, "2" one branch vehicle), plus JSON
 * for the line, its stations and the vehicles, which onCreate decodes with Gson. Modes 0 and 1
 * build the screen at once through initLineInfo; mode 2 first fetches the branch line's stations
 * and builds the screen when that request returns. initLineInfo fills the header and turns each
 * station, then each vehicle, into a PoiItem whose id string tags its kind. The inner PoiOverlay
 * turns these into markers and fits the camera, and the adapter's station taps open a confirm
 * dialog that posts the reminder.
 */
package com.galdedex.ssgjcx.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.google.gson.Gson;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjRemindSheetRouteAdapter;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjBusInfoModel;
import com.galdedex.ssgjcx.model.SsgjInsertArriveStationRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailModel;
import com.galdedex.ssgjcx.util.SsgjDataUtils;
import com.galdedex.ssgjcx.util.SsgjLocationUtils;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself in onCreate as the map's marker click listener.
 */
public class SsgjRemindRouteMapActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    private AMap aMap;
    private MapView mapView;

    /**
     * Chooses where a stored reminder navigates: SsgjActivity with isDebus when true,
     * SsgjRemindDebusActivity otherwise; false when the extra is absent.
     */
    private boolean isFromDetail;
    /**
     * Captured in initData; onCreate reads the vehicle JSON from it, so it must be set before
     * onCreate reaches its mode switch.
     */
    private Bundle mExtras;
    /**
     * Overwritten from the "type" extra in initData; a value other than "0", "1" or "2" matches no
     * branch in onCreate, so nothing is drawn.
     */
    private String type = "0";//0 全程 1 主线 2 支线
    /**
     * Items to draw, stations first in route order and then vehicles; initPolyline creates a new
     * list on each call, and PoiOverlay works on this same list.
     */
    private List<PoiItem> poiItems;
    private PoiOverlay poiOverlay;
    /**
     * True when the first station lies at or east of the last by longitude, which selects the
     * left-facing vehicle icons; stays true for a route of zero or one stations.
     */
    private boolean busDirection = true;
    private Polyline polyline;
    /**
     * The last confirm dialog shown, kept so the cancel button and the request callbacks can
     * dismiss it.
     */
    private SsgjConfirmDialog mConfirmDialog;

    AppCompatTextView mTvStationStart;
    AppCompatTextView mTvStationEnd;
    AppCompatTextView mTvStartTime;
    AppCompatTextView mTvEndTime;
    AppCompatTextView mTvFare;
    RecyclerView mRvSheetRoute;

    /**
     * Line data from the "route" extra; its name and scid go into the reminder request, and its
     * name goes into vehicle titles in every mode.
     */
    private SsgjLineDetailModel mLineDetailModel;
    /**
     * Station list with coordinates from the "stations" extra; in mode 2 it is replaced by the
     * fetched result before anything is drawn.
     */
    private SsgjLineDetailMapModel mLineDetailMapModel;
    private SsgjBusInfoModel mBusInfoModel;
    /**
     * The single main-line vehicle in mode 1 and null in other modes; when it is null, a tap sends
     * no plate number.
     */
    private SsgjBusInfoModel.BusListBean mainbuslistBean;
    private String nearTime;
    /**
     * The single branch vehicle in mode 2; its mainposition goes to the adapter and its number
     * goes into the reminder.
     */
    private SsgjBusInfoModel.BusListBean subbuslistBean;
    /**
     * Branch line id sent by getLineDetaiMap.
     */
    private String subLid;
    /**
     * Station code and name of the last tapped station, together with mNumber below, held between
     * the tap and insertArriveStation.
     */
    private String mScode;
    private String mSname;
    /**
     * Name of the station flagged current during initPolyline.
     */
    private String currentSname;
    private String mNumber;
    /**
     * sindex of the last station flagged current in initPolyline, passed to the adapter; stays 0
     * when no station is flagged.
     */
    private int currentPosition = 0;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; requests go straight through SsgjModule.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            // Zoom 14.5 is only the starting view; showPoiItems later moves the camera to fit all
            // markers when there are any.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14.5f));
            aMap.setOnMarkerClickListener(this);
            //地图为普通地图模式
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }

        // Modes 0 and 1 find everything they need in the extras parsed by initData, so they build
        // the screen synchronously here.
        if ("0".equals(type)) {//到站提醒 全程
            String s = mExtras.getString("buses");
            Gson gson = new Gson();
            mBusInfoModel = gson.fromJson(s, SsgjBusInfoModel.class);
            initLineInfo();
        } else if ("1".equals(type)) {//到站提醒 主线
            String s = mExtras.getString("mainbus");
            String nearti = mExtras.getString("nearTime");
            nearTime=nearti;
            Gson gson = new Gson();
            mainbuslistBean = gson.fromJson(s, SsgjBusInfoModel.BusListBean.class);
            initLineInfo();
        } else if ("2".equals(type)) {//到站提醒 支线
            subLid = mExtras.getString("sublid");
            String s = mExtras.getString("subbus");
            Gson gson = new Gson();
            subbuslistBean = gson.fromJson(s, SsgjBusInfoModel.BusListBean.class);
            // Mode 2 does not call initLineInfo here: the header, markers and list wait for the
            // fetched branch station list, and a failed request only shows a toast.
            getLineDetaiMap();//补充线路信息
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView receives each lifecycle call so its rendering pauses and resumes with the
        // activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources together with the activity.
        mapView.onDestroy();
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_remind_route_map;
    }

    @Override
    protected void initView() {
        mTvStationStart = findViewById(R.id.tv_station_start);
        mTvStationEnd = findViewById(R.id.tv_station_end);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvFare = findViewById(R.id.tv_fare);
        mRvSheetRoute = findViewById(R.id.rv_sheet_route);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSheetRoute.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the intent to carry extras; the route and station JSON are parsed here for
        // every mode.
        mExtras = getIntent().getExtras();
        setTitle(SsgjDataUtils.checkLname(mExtras.getString("actionBarTitle")));
        type = mExtras.getString("type");
        isFromDetail = mExtras.getBoolean("isFromDetail", false);
        mLineDetailModel = new Gson().fromJson(mExtras.getString("route"), SsgjLineDetailModel.class);//用于展示和调用到站接口
        // In mode 2, getLineDetaiMap overwrites this with the server's station list before
        // initLineInfo uses it.
        mLineDetailMapModel = new Gson().fromJson(mExtras.getString("stations"), SsgjLineDetailMapModel.class);
    }

    /**
     * Builds a new adapter over the station list. It must run after initPolyline, because it
     * passes the currentPosition that initPolyline computed. The bus position comes from the
     * single vehicle in modes 1 and 2 and is left unset in mode 0.
     */
    private void initAdapter() {
        SsgjRemindSheetRouteAdapter ssgjSheetRouteAdapter = new SsgjRemindSheetRouteAdapter(this);
        mRvSheetRoute.setAdapter(ssgjSheetRouteAdapter);
        List<SsgjLineDetailMapModel.SitelistBean> sitelist = mLineDetailMapModel.getSitelist();
        // Mode 2 marks the adapter as a branch line and always reads subbuslistBean, so this mode
        // needs the subbus extra to parse to a bean.
        if ("2".equals(type)) {
            ssgjSheetRouteAdapter.setSubline(true);
            ssgjSheetRouteAdapter.setCurrentPosition(currentPosition);
            ssgjSheetRouteAdapter.setCurrentBusPosition(subbuslistBean.getMainposition());
            ssgjSheetRouteAdapter.setDataList(sitelist);
        } else {
            ssgjSheetRouteAdapter.setSubline(false);
            ssgjSheetRouteAdapter.setCurrentPosition(currentPosition);
            if (mainbuslistBean != null) {
                ssgjSheetRouteAdapter.setCurrentBusPosition(mainbuslistBean.getMainposition());
            }
            ssgjSheetRouteAdapter.setDataList(sitelist);
        }

        ssgjSheetRouteAdapter.setOnStationClickListener(new SsgjRemindSheetRouteAdapter.OnStationClickListener() {
            @Override
            public void onStationClick(int position) {
                // A tap stores the station's name and code in fields before the dialog opens, so
                // insertArriveStation sends whichever station was tapped last.
                mSname = sitelist.get(position).getSname();
                mScode = sitelist.get(position).getScode();
                String message;
                if ("2".equals(type)) {//支线录入车牌号与目的站名称
                    mNumber=subbuslistBean.getNumber();
                    message = String.format(Locale.CHINA, "%s\n\n车牌号：%s\n\n目的站：%s", mLineDetailModel.getLname(), mNumber, mSname);
                } else {
                    // Outside mode 2 the plate comes from the main-line vehicle when there is one;
                    // otherwise mNumber is null and String.format prints it as "null" in the
                    // message.
                    mNumber = mainbuslistBean != null ? mainbuslistBean.getNumber() : null;
                    message = String.format(Locale.CHINA, "%s\n\n车牌号：%s\n\n目的站：%s", mLineDetailModel.getLname(), mNumber, mSname);
                }
                // The message is left-aligned with Gravity.START; confirming only starts the
                // request, and the dialog stays open until a request callback dismisses it.
                mConfirmDialog = new SsgjConfirmDialog(SsgjRemindRouteMapActivity.this, "到站提醒设置", message, Gravity.START, "确定", new SsgjConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        insertArriveStation();
                    }
                }, new SsgjConfirmDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        mConfirmDialog.dismiss();
                    }
                });
                mConfirmDialog.show();
            }
        });
    }

    //设置到站
    private void insertArriveStation() {
        // Shows a waiting dialog, then posts the reminder with the user id and token from
        // UserDBHelper, the line name, the line's scid as lid, and the tapped station and plate.
        showWaitingDialog();
        SsgjInsertArriveStationRequest request = new SsgjInsertArriveStationRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setLname(mLineDetailModel.getLname());
        request.setLid(mLineDetailModel.getScid());
        request.setSname(mSname);
        request.setScode(mScode);
        request.setBusno(mNumber);
        SsgjModule.getInstance().insertArriveStation(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean bean) {
                if (mConfirmDialog != null) {
                    mConfirmDialog.dismiss();
                }
                ToastUtils.showShort(SsgjRemindRouteMapActivity.this, bean.getMessage());
                // isFromDetail picks the next screen: SsgjActivity with isDebus set, or
                // SsgjRemindDebusActivity with the reminder title.
                if (isFromDetail) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isDebus", true);
                    startActivity(SsgjActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("actionBarTitle", "到站提醒");
                    startActivity(SsgjRemindDebusActivity.class, bundle);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure callback with code 200 takes the same dismiss, toast and navigate path
                // as onSuccess; any other code only shows the message and leaves the dialog open.
                if (code == 200) {
                    if (mConfirmDialog != null) {
                        mConfirmDialog.dismiss();
                    }
                    ToastUtils.showShort(message);
                    if (isFromDetail) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isDebus", true);
                        startActivity(SsgjActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("actionBarTitle", "到站提醒");
                        startActivity(SsgjRemindDebusActivity.class, bundle);
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }


    //初始化线路信息
    private void initLineInfo() {
        // Order matters here. initPolyline creates a new poiItems list and fills it with stations.
        // The vehicle pass then appends to that list. initAdapter reads the currentPosition that
        // was set while the stations were scanned.
        initRouteInfo();
        initPolyline();//初始化线路
        if ("0".equals(type)) {
            initPoiItems();//初始化全部车辆位置
        } else if ("1".equals(type)) {
            initMainPoiItem();//初始化主线车辆位置
        } else if ("2".equals(type)) {
            initSubPoiItem();//初始化支线车辆位置
        }

        // Markers and the camera fit are skipped when no item was added, for example with an empty
        // station list and no vehicles; the list adapter is still attached.
        if (poiItems != null && poiItems.size() > 0) {
            showPoiItems();
        }
        initAdapter();
    }


    //初始化线路信息
    private void initRouteInfo() {
        // Mode 2 fills the header from the fetched station model and also retitles the screen with
        // its line name; an empty start or end time shows as blank rather than a bare prefix.
        if ("2".equals(type)) {
            mTvStationStart.setText(mLineDetailMapModel.getStartsite());
            mTvStationEnd.setText(mLineDetailMapModel.getEndsite());
            mTvStartTime.setText(StringUtil.isEmptyStr(mLineDetailMapModel.getStarttime()) ? "" : String.format("首 %s", mLineDetailMapModel.getStarttime()));
            mTvEndTime.setText(StringUtil.isEmptyStr(mLineDetailMapModel.getEndtime()) ? "" : String.format("末 %s", mLineDetailMapModel.getEndtime()));
            mTvFare.setText(mLineDetailMapModel.getPrice());
            setTitle(SsgjDataUtils.checkLname(mLineDetailMapModel.getLname()));
        } else {
            // Other modes fill the header from the route model taken from the extras.
            mTvStationStart.setText(mLineDetailModel.getStartsite());
            mTvStationEnd.setText(mLineDetailModel.getEndsite());
            mTvStartTime.setText(String.format("首 %s", mLineDetailModel.getStarttime()));
            mTvEndTime.setText(String.format("末 %s", mLineDetailModel.getEndtime()));
            mTvFare.setText(mLineDetailModel.getPrice());
        }
    }


    //初始化线路
    private void initPolyline() {
        // Builds the station markers and the route line together; each station's position is
        // converted once and used for both.
        List<LatLng> points = new ArrayList<>();
        poiItems = new ArrayList<>();
        List<SsgjLineDetailMapModel.SitelistBean> sitelist = mLineDetailMapModel.getSitelist();

        if (sitelist.size() > 1) {//只有一个坐标点则保持默认方向
            SsgjLineDetailMapModel.SitelistBean firstSitelistBean = sitelist.get(0);
            SsgjLineDetailMapModel.SitelistBean lastSitelistBean = sitelist.get(sitelist.size() - 1);
            // Example: a first station at longitude 120.5 and a last at 120.1 give true, so
            // vehicles use the left-facing icons; 120.1 to 120.5 gives false.
            busDirection = firstSitelistBean.getSitelon() >= lastSitelistBean.getSitelon();
        }

        int size = sitelist.size();
        for (int i = 0; i < size; i++) {
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(i);
            try {
                // CoordinateConverter with CoordType.GPS turns WGS-84 coordinates into the map's
                // coordinate system; if it throws, this station is left out of both the marker
                // list and the line.
                DPoint dPoint = new CoordinateConverter(this).from(CoordinateConverter.CoordType.GPS)
                        .coord(new DPoint(sitelistBean.getSitelat(), sitelistBean.getSitelon())).convert();//WGS-84转高德地图
                PoiItem item;
                // The kind tag has a fixed priority. The first station is "4" and the last is "5"
                // even when flagged current, only middle stations can become "3", and the rest are
                // "0". With a single station, index 0 matches first, so it is tagged "4".
                if (i == 0) {//第一个站点
                    item = new PoiItem("4", new LatLonPoint(dPoint.getLatitude(),
                            dPoint.getLongitude()), sitelistBean.getSname(), //标题
                            sitelistBean.getBusdistance());//线路提示
                } else if (i == sitelist.size() - 1) {//最后一个站点
                    item = new PoiItem("5", new LatLonPoint(dPoint.getLatitude(),
                            dPoint.getLongitude()), sitelistBean.getSname(), //标题
                            sitelistBean.getBusdistance());//线路提示
                }  else if (sitelistBean.isCurrentStation()) {//当前已到站点
                    item = new PoiItem("3", new LatLonPoint(dPoint.getLatitude(),
                            dPoint.getLongitude()), sitelistBean.getSname(), //标题
                            sitelistBean.getBusdistance());//线路提示
                } else {//普通站点
                    item = new PoiItem("0", new LatLonPoint(dPoint.getLatitude(),
                            dPoint.getLongitude()), sitelistBean.getSname(), //标题
                            sitelistBean.getBusdistance());//线路提示
                }
                // Current-station tracking is separate from the tag, so a flagged first or last
                // station still sets currentSname and currentPosition; if several stations are
                // flagged, the last one wins.
                if (sitelistBean.isCurrentStation()) {
                    currentSname = sitelistBean.getSname();
                    currentPosition=sitelistBean.getSindex();
                }
                poiItems.add(item);
                // Inserting at index 0 reverses the order, so for stations A, B, C the line is
                // drawn through C, B, A.
                points.add(0, new LatLng(dPoint.getLatitude(), dPoint.getLongitude()));//坐标从尾至首
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 绘制一条带有纹理的多段线 注意：setUseTexture(true)必须开启，否则绘制出来是黑线，不是纹理线
        polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(36)//线宽
                .setUseTexture(true)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ssgj_custtexture)));
    }


    //初始化全部车辆位置
    private void initPoiItems() {
        // Mode 0 appends every main-line vehicle tagged "1", then every branch vehicle tagged "2",
        // after the stations; either list may be null or empty.
        List<SsgjBusInfoModel.BusListBean> mainbuslist = mBusInfoModel.getMainbuslist();
        List<SsgjBusInfoModel.BusListBean> subbuslist = mBusInfoModel.getSubbuslist();

        if (mainbuslist != null && mainbuslist.size() > 0) {
            for (int i = 0; i < mainbuslist.size(); i++) {
                SsgjBusInfoModel.BusListBean busListBean = mainbuslist.get(i);
                try {
                    DPoint dPoint = new CoordinateConverter(this).from(CoordinateConverter.CoordType.GPS)
                            .coord(new DPoint(busListBean.getBuslat(), busListBean.getBuslon())).convert();//WGS-84转高德地图
                    String title = "";
                    String nexttime = busListBean.getNexttime();
                    // A missing, "--" or "null" next time gives the no-information title. Any
                    // other value must parse as a number: 0 gives the arrived title, and any other
                    // number gives a next-stop title built with SsgjDataUtils.getTime. A
                    // non-numeric value throws, the catch below handles it, and that vehicle gets
                    // no marker.
                    if (StringUtil.isEmptyStr(nexttime)||"--".equals(nexttime)||"null".equals(nexttime)) {
                        title = "暂无车辆信息";
                    } else {
                        if (Double.parseDouble(nexttime) == 0) {
                            title = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 已到站";
                        } else {
                            title = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离下一站(" + SsgjDataUtils.getTime(nexttime);
                        }
                    }
                    // Vehicle items carry an empty snippet; getMarkerOptions passes only the title
                    // on to the marker.
                    PoiItem item = new PoiItem("1", new LatLonPoint(dPoint.getLatitude(),
                            dPoint.getLongitude()), title, //标题
                            "");//线路提示
                    poiItems.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Branch vehicles follow the same title rules but are tagged "2", which selects the
        // shuttle icons.
        if (subbuslist != null && subbuslist.size() > 0) {
            for (int i = 0; i < subbuslist.size(); i++) {
                SsgjBusInfoModel.BusListBean busListBean = subbuslist.get(i);
                try {
                    DPoint dPoint = new CoordinateConverter(this).from(CoordinateConverter.CoordType.GPS)
                            .coord(new DPoint(busListBean.getBuslat(), busListBean.getBuslon())).convert();//WGS-84转高德地图
                    String title = "";
                    String nexttime=busListBean.getNexttime();
                    if (StringUtil.isEmptyStr(nexttime)||"--".equals(nexttime)||"null".equals(nexttime)) {
                        title = "暂无车辆信息";
                    } else {
                        if (Double.parseDouble(nexttime) == 0) {
                            title = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 已到站";
                        } else {
                            title = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离下一站(" + SsgjDataUtils.getTime(nexttime);
                        }
                    }

                    PoiItem item = new PoiItem("2", new LatLonPoint(dPoint.getLatitude(),
                            dPoint.getLongitude()), title, //标题
                            "");//线路提示
                    poiItems.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //初始化主线车辆位置
    private void initMainPoiItem() {
        // Mode 1 shows only the vehicle from the mainbus extra; if that bean is null, only the
        // stations are drawn.
        if (mainbuslistBean != null) {
            try {
                DPoint dPoint = new CoordinateConverter(this).from(CoordinateConverter.CoordType.GPS)
                        .coord(new DPoint(mainbuslistBean.getBuslat(), mainbuslistBean.getBuslon())).convert();//WGS-84转高德地图
                String title="";
                String nexttime=mainbuslistBean.getNexttime();
                if (StringUtil.isEmptyStr(nexttime)||"--".equals(nexttime)||"null".equals(nexttime)) {
                    title = "暂无车辆信息";
                } else {
                    if (Double.parseDouble(nexttime) == 0) {
                        title = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 已到站";
                    } else {
                        title = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离下一站" + SsgjDataUtils.getTime(mainbuslistBean.getNexttime());
                    }
                }

                PoiItem item = new PoiItem("1", new LatLonPoint(dPoint.getLatitude(),
                        dPoint.getLongitude()), title, //标题
                        "");//线路提示
                poiItems.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //初始化支线车辆位置
    private void initSubPoiItem() {
        // Mode 2 shows only the branch vehicle; this pass has no zero case, so a next time of 0
        // still gets the next-stop wording.
        if (subbuslistBean != null) {
            try {
                DPoint dPoint = new CoordinateConverter(this).from(CoordinateConverter.CoordType.GPS)
                        .coord(new DPoint(subbuslistBean.getBuslat(), subbuslistBean.getBuslon())).convert();//WGS-84转高德地图
                String title="";
                String nexttime=subbuslistBean.getNexttime();
                if (StringUtil.isEmptyStr(nexttime)||"--".equals(nexttime)||"null".equals(nexttime)) {
                    title = "暂无车辆信息";
                } else {
                    title = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离下一站" + SsgjDataUtils.getTime(subbuslistBean.getNexttime());
                }

                PoiItem item = new PoiItem("2", new LatLonPoint(dPoint.getLatitude(),
                        dPoint.getLongitude()), title, //标题
                        "");//线路提示
                poiItems.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //线路图绘制
    private void showPoiItems() {
        // Adds a marker for each item in the shared list, then fits the camera so all of them are
        // in view.
        poiOverlay = new PoiOverlay(aMap, poiItems);
        poiOverlay.addToMap();// 将所有的标注添加到地图上
        poiOverlay.zoomToSpan();// 调整地图的比例级别，使所有的poi在可视区域内
    }


    /**
     * Turns the tagged PoiItem list into AMap markers and fits the camera around them; it keeps
     * the markers it added so removeFromMap can take them off the map again.
     */
    private class PoiOverlay {
        private List<PoiItem> mPois;
        private ArrayList<Marker> mPoiMarks = new ArrayList<>();
        private AMap mamap;

        PoiOverlay(AMap amap, List<PoiItem> pois) {
            mamap = amap;
            mPois = pois;
        }

        /**
         * 添加Marker到地图中。*/

        void addToMap() {
            // Each marker stores its PoiItem through setObject. Only vehicle markers (tags "1" and
            // "2") are made clickable; stations, start, end and unknown tags are not.
            if (mPois != null) {
                int size = mPois.size();
                for (int i = 0; i < size; i++) {
                    Marker marker = mamap.addMarker(getMarkerOptions(i));
                    PoiItem item = mPois.get(i);
                    switch (item.getPoiId()) {
                        case "0"://普通实心圆圈
                            marker.setClickable(false);
                            break;
                        case "1"://大巴
                            marker.setClickable(true);
                            break;
                        case "2"://班车
                            marker.setClickable(true);
                            break;
                        case "3"://当前已到站站点
                            marker.setClickable(false);
                            break;
                        case "4"://路线起点
                            marker.setClickable(false);
                            break;
                        case "5"://路线终点
                            marker.setClickable(false);
                            break;
                        default:
                            marker.setClickable(false);
                            break;
                    }

                    marker.setObject(item);
                    mPoiMarks.add(marker);
                }
            }
        }

        /**
         * 去掉PoiOverlay上所有的Marker。*/

        void removeFromMap() {
            for (Marker mark : mPoiMarks) {
                mark.remove();
            }
        }

        /**
         * 移动镜头到当前的视角。
         */
        void zoomToSpan() {
            // Skips an empty list or a missing map; otherwise fits a box around every item with
            // 100 pixels of padding.
            if (mPois != null && mPois.size() > 0) {
                if (mamap == null)
                    return;
                LatLngBounds bounds = getLatLngBounds();
                mamap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

            }
        }

        /**
         * Grows the bounds to include every item's position, stations and vehicles alike.
         */
        private LatLngBounds getLatLngBounds() {
            LatLngBounds.Builder b = LatLngBounds.builder();
            if (mPois != null) {
                int size = mPois.size();
                for (int i = 0; i < size; i++) {
                    b.include(new LatLng(mPois.get(i).getLatLonPoint().getLatitude(),
                            mPois.get(i).getLatLonPoint().getLongitude()));
                }
            }
            return b.build();
        }

        /**
         * Picks the icon from the kind tag, and each marker is centred on its position with anchor
         * 0.5, 0.5. Only vehicles and the current station get a title, and vehicle icons also
         * follow busDirection. A tag not listed in the switch gets the same plain circle as tag
         * "0".
         */
        private MarkerOptions getMarkerOptions(int index) {
            PoiItem item = mPois.get(index);
            switch (item.getPoiId()) {
                case "0"://普通实心圆圈
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(item.getLatLonPoint().getLatitude(),
                                    item.getLatLonPoint().getLongitude()))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                            R.drawable.ssgj_bus_circle)));
                case "1"://大巴
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(item.getLatLonPoint().getLatitude(),
                                    item.getLatLonPoint().getLongitude()))
                            .title(getTitle(index))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                            busDirection ? R.drawable.ssgj_left_nomal_bus : R.drawable.ssgj_route_nomal_bus)));
                case "2"://班车
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(item.getLatLonPoint().getLatitude(),
                                    item.getLatLonPoint().getLongitude()))
                            .title(getTitle(index))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                            busDirection ? R.drawable.ssgj_left_shuttle_bus : R.drawable.ssgj_route_shuttle_bus)));
                case "3"://当前已到站站点
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(item.getLatLonPoint().getLatitude(),
                                    item.getLatLonPoint().getLongitude()))
                            .title(getTitle(index))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                            R.drawable.ssgj_bus_station)));
                case "4"://路线起点
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(item.getLatLonPoint().getLatitude(),
                                    item.getLatLonPoint().getLongitude()))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                            R.drawable.ssgj_route_startpoint_normal)));
                case "5"://路线终点
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(item.getLatLonPoint().getLatitude(),
                                    item.getLatLonPoint().getLongitude()))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                            R.drawable.ssgj_route_endpoint_normal)));
            }
            return new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(item.getLatLonPoint().getLatitude(),
                            item.getLatLonPoint().getLongitude()))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.ssgj_bus_circle)));
        }

        /**
         * Returns the title stored in the PoiItem; for vehicles this is the text built by the
         * vehicle passes.
         */
        String getTitle(int index) {
            return mPois.get(index).getTitle();
        }

        String getSnippet(int index) {
            return mPois.get(index).getSnippet();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false does not consume the click, so the map's default marker handling still
        // runs, such as showing the info window of a marker with a title.
        return false;
    }

    /**
     * Requests the branch line's station list for subLid together with the device position, then
     * builds the whole screen from the response.
     */
    private void getLineDetaiMap() {
        SsgjLineDetailMapRequest request = new SsgjLineDetailMapRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setLid(subLid);
        // The position comes from static fields on SsgjActivity and goes through gcj02_To_Wgs84
        // first; index 0 is sent as lat and index 1 as lng, each as a decimal string.
        double[] ds=SsgjLocationUtils.gcj02_To_Wgs84(SsgjActivity.currentLatitude,SsgjActivity.currentLongitude);
        request.setLat(""+ds[0]);
        request.setLng(""+ds[1]);
        SsgjModule.getInstance().getLineDetaiMap(request, new BaseHttpObserver<BaseResBean<SsgjLineDetailMapModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjLineDetailMapModel> bean) {
                // The fetched model replaces the one from the extras before initLineInfo runs, so
                // the header, markers and list all use it.
                mLineDetailMapModel = bean.getResult();
                initLineInfo();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

}
