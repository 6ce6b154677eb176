/*
 * Shows one bus line on an AMap map: a textured polyline through its stops, markers for the start,
 * end, current and ordinary stops, markers for live buses, and a list of stops under the line's
 * start and end stops, first and last times and fare. Launch data arrives as JSON strings in the
 * intent extras and is parsed in initData, and onCreate then picks a mode from the "type" extra.
 * Modes "0" and "1" render at once, while mode "2" first fetches the branch line's stop data over
 * the network and renders in the success callback. Every render goes through initLineInfo, which
 * rebuilds the shared poiItems list from the stops, appends bus positions for the mode and hands
 * the list to PoiOverlay for markers and camera framing.
 */
package com.galdedex.ssgjcx.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.galdedex.ssgjcx.adapter.SsgjSheetRouteAdapter;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjBusInfoModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailModel;
import com.galdedex.ssgjcx.util.SsgjDataUtils;
import com.galdedex.ssgjcx.util.SsgjLocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the map's marker click listener in onCreate, so bus marker taps arrive in
 * onMarkerClick.
 */
public class SsgjRouteMapActivity extends BaseActivity implements AMap.OnMarkerClickListener {
    private MapView mapView;
    private AMap aMap;

    AppCompatTextView mTvStationStart;//起点
    AppCompatTextView mTvStationEnd;//终点
    AppCompatTextView mTvStartTime; //首班时间
    AppCompatTextView mTvEndTime;  //末班时间
    AppCompatTextView mTvFare;  //价格
    RecyclerView mRvSheetRoute;//站点列表

    /**
     * Overwritten in initData from the "type" extra; if that extra is missing it becomes null, no
     * branch in onCreate matches and nothing is drawn.
     */
    private String type = "0"; //0显示所有车辆，1显示指定车辆，2查看支线地图

    /**
     * Filled in initData; onCreate reads it directly, so initData must already have run when
     * onCreate's body reaches the mode branch.
     */
    private Bundle mExtras;

    /**
     * Parsed from the "route" extra; besides the header in modes "0" and "1", its line name is
     * used in every bus caption, including mode "2".
     */
    private SsgjLineDetailModel mLineDetailModel;      //线路详情
    private SsgjBusInfoModel mBusInfoModel;
    /**
     * Parsed from the "stations" extra; in mode "2" it is replaced by the network result before
     * anything reads it.
     */
    private SsgjLineDetailMapModel mLineDetailMapModel;//线路详情地图模型

    private String currentSname;
    private Polyline polyline;

    /**
     * Shared list built by initPolyline (stations, in route order) and extended by the bus
     * methods; PoiOverlay reads it by index, so the order of items is the order of markers.
     */
    private List<PoiItem> poiItems;
    private PoiOverlay poiOverlay;

    private SsgjBusInfoModel.BusListBean mainbuslistBean;  //主线路
    private SsgjBusInfoModel.BusListBean subbuslistBean;  //支线路
    private String nearTime;
    private String subLid;//支线路Lid

    /**
     * True when the first stop's longitude is at least the last stop's, e.g. 120.3 versus 120.1;
     * it picks between the two bus icon sets in getMarkerOptions.
     */
    private boolean busDirection = true;//Bus方向

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);//构造地图对象

        // aMap is still null on a fresh instance, so the camera, listener and map type are set
        // once here before any overlay is added.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14.5f));

            aMap.setOnMarkerClickListener(this);

            //设置为标准地图
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }

        // Modes "0" and "1" can render synchronously because the station data came with the
        // intent; mode "2" only has a branch id and must fetch stations first.
        if ("0".equals(type)) {//显示所有BUS
            mBusInfoModel = new Gson().fromJson(mExtras.getString("buses"), SsgjBusInfoModel.class);
            initLineInfo();
        } else if ("1".equals(type)) {//显示指定BUS
            mainbuslistBean = new Gson().fromJson(mExtras.getString("mainbus"), SsgjBusInfoModel.BusListBean.class);
            nearTime = mExtras.getString("nearTime");
            initLineInfo();
        } else if ("2".equals(type)) {
            subLid = mExtras.getString("sublid");
            subbuslistBean = new Gson().fromJson(mExtras.getString("subbus"), SsgjBusInfoModel.BusListBean.class);
            getLineDetaiMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the host's lifecycle calls forwarded to it so it can pause, resume and
        // release its rendering.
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
        mapView.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_route_map;
    }

    @Override
    protected void initView() {
        mTvStationStart = (AppCompatTextView) findViewById(R.id.tv_station_start);//起点
        mTvStationEnd = (AppCompatTextView) findViewById(R.id.tv_station_end);   //终点
        mTvStartTime = (AppCompatTextView) findViewById(R.id.tv_start_time); //首班时间
        mTvEndTime = (AppCompatTextView) findViewById(R.id.tv_end_time);    //末班时间
        mTvFare = (AppCompatTextView) findViewById(R.id.tv_fare);    //价格
        mRvSheetRoute = (RecyclerView) findViewById(R.id.rv_sheet_route);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSheetRoute.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        super.initData();

        // Every later read of launch data goes through this Bundle; a missing extra yields null
        // from getString rather than an exception.
        mExtras = getIntent().getExtras();

        String actionBarTitle = mExtras.getString("actionBarTitle");
        // A provisional title; in mode "2" initRouteInfo replaces it with the fetched line name.
        setTitle(SsgjDataUtils.checkLname(actionBarTitle));

        type = mExtras.getString("type");

        Gson gson = new Gson();
        mLineDetailModel = gson.fromJson(mExtras.getString("route"), SsgjLineDetailModel.class);
        mLineDetailMapModel = gson.fromJson(mExtras.getString("stations"), SsgjLineDetailMapModel.class);
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        // A new adapter is created on each call, so a second render replaces the list instead of
        // appending to it.
        SsgjSheetRouteAdapter ssgjRouteStationAdapter = new SsgjSheetRouteAdapter(this);
        mRvSheetRoute.setAdapter(ssgjRouteStationAdapter);
        // Tells the adapter whether it is showing a branch line, which is true only in mode "2".
        ssgjRouteStationAdapter.setSubline("2".equals(type));
        ssgjRouteStationAdapter.setDataList(mLineDetailMapModel.getSitelist());
    }

    /**
     * Order matters: initPolyline resets poiItems and adds the stations, the mode-specific method
     * then appends bus items, and only then is the full list drawn.
     */
    private void initLineInfo() {
        initRouteInfo();
        initPolyline();

        if ("0".equals(type))
            initPoiItems();
        else if ("1".equals(type))
            initMainPoiItem();
        else if ("2".equals(type))
            initSubPoiItem();

        // Skips overlay creation and camera framing when no stop or bus converted, so the map
        // keeps its initial 14.5 zoom.
        if (poiItems != null && poiItems.size() > 0)
            showPoiItems();

        initAdapter();
    }

    /**
     * 初始化路线信息
     */
    private void initRouteInfo() {
        // Mode "2" takes every header value from the fetched map model and blanks the time labels
        // when a time is empty, while the other modes always prefix the route model's times.
        if ("2".equals(type)) {
            mTvStationStart.setText(mLineDetailMapModel.getStartsite());
            mTvStationEnd.setText(mLineDetailMapModel.getEndsite());
            mTvStartTime.setText(StringUtil.isEmptyStr(mLineDetailMapModel.getStarttime()) ? "" : String.format("首 %s", mLineDetailMapModel.getStarttime()));
            mTvEndTime.setText(StringUtil.isEmptyStr(mLineDetailMapModel.getEndtime()) ? "" : String.format("末 %s", mLineDetailMapModel.getEndtime()));
            mTvFare.setText(mLineDetailMapModel.getPrice());

            setTitle(SsgjDataUtils.checkLname(mLineDetailMapModel.getLname()));
        } else {
            mTvStationStart.setText(mLineDetailModel.getStartsite());
            mTvStationEnd.setText(mLineDetailModel.getEndsite());
            mTvStartTime.setText(String.format("首 %s", mLineDetailModel.getStarttime()));
            mTvEndTime.setText(String.format("末 %s", mLineDetailModel.getEndtime()));
            mTvFare.setText(mLineDetailModel.getPrice());
        }
    }

    private void initPolyline() {
        final List<LatLng> points = new ArrayList<>();//画线的点
        poiItems = new ArrayList<>();//站点信息


        List<SsgjLineDetailMapModel.SitelistBean> sitelist = mLineDetailMapModel.getSitelist();

        // Direction needs two distinct stops; with zero or one stop busDirection keeps its
        // previous value, true by default.
        if (sitelist.size() > 1) {
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(0);
            SsgjLineDetailMapModel.SitelistBean sitelistBean1 = sitelist.get(sitelist.size() - 1);
            busDirection = (sitelistBean.getSitelon() >= sitelistBean1.getSitelon());
        }

        for (int i = 0; i < sitelist.size(); i++) {
            SsgjLineDetailMapModel.SitelistBean sitelistBean = sitelist.get(i);

            // Each stop is converted on its own, so a failure drops only that stop, both from the
            // markers and from the polyline.
            try {
                CoordinateConverter converter = new CoordinateConverter(this);
                // CoordType.GPS 待转换坐标类型
                converter.from(CoordinateConverter.CoordType.GPS);
                // sourceLatLng待转换坐标点 DPoint类型
                DPoint sourceLatLng = new DPoint(sitelistBean.getSitelat(), sitelistBean.getSitelon());
                // Station coordinates are raw GPS values; the converter maps them into AMap's
                // coordinate system so they line up with the map tiles.
                converter.coord(sourceLatLng);
                // 执行转换操作
                DPoint desLatLng = converter.convert();

                PoiItem poiItem;
                // The id string chosen here selects the marker icon later: "4" start, "5" end, "3"
                // the flagged current stop, "0" any other stop; title is the stop name and snippet
                // its bus distance.
                if (i == 0) {
                    //起点
                    poiItem = new PoiItem("4", new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), sitelistBean.getSname(), sitelistBean.getBusdistance());
                } else if (i == sitelist.size() - 1) {//终点
                    poiItem = new PoiItem("5", new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), sitelistBean.getSname(), sitelistBean.getBusdistance());
                } else {
                    // The current-stop flag is checked only for middle stops, so a flagged first
                    // or last stop still gets the start or end icon.
                    if (sitelistBean.isCurrentStation()) {
                        currentSname = sitelistBean.getSname();
                        poiItem = new PoiItem("3", new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), sitelistBean.getSname(), sitelistBean.getBusdistance());
                    } else {
                        poiItem = new PoiItem("0", new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), sitelistBean.getSname(), sitelistBean.getBusdistance());
                    }
                }
                poiItems.add(poiItem);
                // Inserting at index 0 reverses the order, so for stops A, B, C the line is drawn
                // C, B, A while poiItems stays A, B, C.
                points.add(0, new LatLng(desLatLng.getLatitude(), desLatLng.getLongitude()));//从终点-->起点依次排列
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Drawn with whatever points survived conversion; the texture is repeated along a
        // 36-pixel-wide line.
        polyline = aMap.addPolyline(new PolylineOptions().
                addAll(points).width(36).setUseTexture(true)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ssgj_custtexture)));

    }

    /**
     * Appends one marker item per live bus, main-line buses with id "1" and branch buses with id
     * "2", after the station items.
     */
    private void initPoiItems() {
        List<SsgjBusInfoModel.BusListBean> mainbuslist = mBusInfoModel.getMainbuslist();//主线路
        List<SsgjBusInfoModel.BusListBean> subbuslist = mBusInfoModel.getSubbuslist();//支线路

        if (mainbuslist != null && mainbuslist.size() > 0) {
            for (int i = 0; i < mainbuslist.size(); i++) {
                SsgjBusInfoModel.BusListBean busListBean = mainbuslist.get(i);
                try {
                    CoordinateConverter converter = new CoordinateConverter(this);
                    // CoordType.GPS 待转换坐标类型
                    converter.from(CoordinateConverter.CoordType.GPS);
                    // sourceLatLng待转换坐标点 DPoint类型
                    DPoint sourceLatLng = new DPoint(busListBean.getBuslat(), busListBean.getBuslon());
                    converter.coord(sourceLatLng);
                    // 执行转换操作
                    DPoint desLatLng = converter.convert();

                    // Empty, "--" or the literal "null" mean no arrival data; any other value must
                    // parse as a number, and a parse failure skips just this bus through the catch
                    // below.
                    String nexttime = busListBean.getNexttime();
                    String station = "";
                    if (StringUtil.isEmptyStr(nexttime) || "--".equals(nexttime) || "null".equals(nexttime)) {
                        station = "暂无车辆信息";
                    } else {
                        // A value of exactly 0 means the bus is at a stop, e.g. "0" gives "<line>
                        // 已到站", while "90" gives the next-stop text built from
                        // SsgjDataUtils.getTime("90").
                        if (Double.parseDouble(nexttime) == 0D)
                            station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 已到站";
                        else
                            station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离下一站(" + SsgjDataUtils.getTime(nexttime) + ")";
                    }

                    PoiItem poiItem = new PoiItem("1", new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), station, "");
                    poiItems.add(poiItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Same conversion and caption rules as the main-line loop; only the id "2" differs, which
        // gives these buses the branch bus icons.
        if (subbuslist != null && subbuslist.size() > 0) {
            for (int i = 0; i < subbuslist.size(); i++) {
                SsgjBusInfoModel.BusListBean busListBean = subbuslist.get(i);
                try {
                    CoordinateConverter converter = new CoordinateConverter(this);
                    // CoordType.GPS 待转换坐标类型
                    converter.from(CoordinateConverter.CoordType.GPS);
                    // sourceLatLng待转换坐标点 DPoint类型
                    DPoint sourceLatLng = new DPoint(busListBean.getBuslat(), busListBean.getBuslon());
                    converter.coord(sourceLatLng);
                    // 执行转换操作
                    DPoint desLatLng = converter.convert();

                    String nexttime = busListBean.getNexttime();
                    String station = "";
                    if (StringUtil.isEmptyStr(nexttime) || "--".equals(nexttime) || "null".equals(nexttime)) {
                        station = "暂无车辆信息";
                    } else {
                        if (Double.parseDouble(nexttime) == 0D)
                            station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 已到站";
                        else
                            station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离下一站(" + SsgjDataUtils.getTime(nexttime) + ")";
                    }

                    PoiItem poiItem = new PoiItem("2", new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), station, "");
                    poiItems.add(poiItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Mode "1" shows a single main-line bus; with no bus parsed from the "mainbus" extra only the
     * stations are drawn.
     */
    private void initMainPoiItem() {
        if (mainbuslistBean == null) return;

        try {
            CoordinateConverter converter = new CoordinateConverter(this);
            // CoordType.GPS 待转换坐标类型
            converter.from(CoordinateConverter.CoordType.GPS);
            // sourceLatLng待转换坐标点 DPoint类型
            DPoint sourceLatLng = new DPoint(mainbuslistBean.getBuslat(), mainbuslistBean.getBuslon());
            converter.coord(sourceLatLng);
            // 执行转换操作
            DPoint desLatLng = converter.convert();

            String nexttime = mainbuslistBean.getNexttime();
            String station = "";

            // A non-empty nearTime wins over the bus's own nexttime, and its caption gives time to
            // the waiting stop instead of to the next stop.
            if (StringUtil.isEmptyStr(nearTime)) {
                if (StringUtil.isEmptyStr(nexttime) || "--".equals(nexttime) || "null".equals(nexttime)) {
                    station = "暂无车辆信息";
                } else {
                    if (Double.parseDouble(nexttime) == 0D)
                        station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 已到站";
                    else
                        station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离下一站(" + SsgjDataUtils.getTime(mainbuslistBean.getNexttime()) + ")";
                }
            } else {
                // nearTime is parsed without the "--" or "null" checks applied to nexttime, so a
                // non-numeric value throws and no bus marker is added.
                if (Double.parseDouble(nearTime) == 0D)
                    station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 已到站";
                else
                    station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离候车站" + SsgjDataUtils.getTime(nearTime);
            }

            PoiItem poiItem = new PoiItem("1", new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), station, "");
            poiItems.add(poiItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode "2" shows a single branch bus, with id "2" so it gets the branch icon.
     */
    private void initSubPoiItem() {
        if (subbuslistBean == null) return;
        try {
            CoordinateConverter converter = new CoordinateConverter(this);
            // CoordType.GPS 待转换坐标类型
            converter.from(CoordinateConverter.CoordType.GPS);
            // sourceLatLng待转换坐标点 DPoint类型
            DPoint sourceLatLng = new DPoint(subbuslistBean.getBuslat(), subbuslistBean.getBuslon());
            converter.coord(sourceLatLng);
            // 执行转换操作
            DPoint desLatLng = converter.convert();

            String nexttime = subbuslistBean.getNexttime();
            String station = "";

            // Unlike the other bus methods there is no zero check here, so any value other than
            // empty, "--" or "null" is shown as time to the next stop.
            if (StringUtil.isEmptyStr(nexttime) || "--".equals(nexttime) || "null".equals(nexttime)) {
                station = "暂无车辆信息";
            } else {
                station = SsgjDataUtils.checkLname(mLineDetailModel.getLname()) + " 距离下一站(" + SsgjDataUtils.getTime(subbuslistBean.getNexttime()) + ")";
            }

            PoiItem poiItem = new PoiItem("2", new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), station, "");
            poiItems.add(poiItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new overlay over the current poiItems; the previous overlay's markers are not
     * removed here, so calling this twice would stack markers.
     */
    private void showPoiItems() {
        poiOverlay = new PoiOverlay(aMap, poiItems);
        poiOverlay.addToMap();
        poiOverlay.zoomToSpan();
    }

    /**
     * poi覆盖物
     */
    private class PoiOverlay {
        private AMap mamap;
        private List<PoiItem> mPois;
        private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

        /**
         * Keeps a reference to the list, not a copy, so items added to it before addToMap are
         * drawn.
         */
        PoiOverlay(AMap amap, List<PoiItem> pois) {
            mamap = amap;
            mPois = pois;
        }

        void addToMap() {
            if (mPois != null) {
                for (int i = 0; i < mPois.size(); i++) {
                    // Markers are created in list order, so mPoiMarks index i matches mPois index
                    // i.
                    Marker marker = mamap.addMarker(getMarkerOptions(i));
                    PoiItem poiItem = mPois.get(i);

                    // Only bus markers, ids "1" and "2", accept taps; stop markers are set
                    // non-clickable.
                    switch (poiItem.getPoiId()) {
                        case "1": //主线BUS
                        case "2": //支线BUS
                            marker.setClickable(true);
                            break;
                        default:
                            marker.setClickable(false);
                    }

                    // The PoiItem is attached to the marker so a click handler can read the bus
                    // caption back from the marker.
                    marker.setObject(poiItem);
                    mPoiMarks.add(marker);
                }
            }
        }

        /**
         * Removes every marker this overlay added; the list itself is left as it is.
         */
        void removeFromMap() {
            for (Marker mark : mPoiMarks) {
                mark.remove();
            }
        }

        /**
         * 移动镜头到当前的视角。
         */
        void zoomToSpan() {
            // An empty list is skipped, since bounds built from no points would give nothing to
            // frame.
            if (mPois != null && mPois.size() > 0) {
                if (mamap == null) {
                    return;
                }
                LatLngBounds bounds = getLatLngBounds();
                // Fits every stop and bus into view with 100 pixels of padding, replacing the
                // initial 14.5 zoom set in onCreate.
                mamap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        }

        private LatLngBounds getLatLngBounds() {
            // The bounds grow to include each item in turn, so one far-off bus widens the whole
            // view.
            LatLngBounds.Builder b = LatLngBounds.builder();
            if (mPois != null) {
                for (int i = 0; i < mPois.size(); i++) {
                    b.include(new LatLng(mPois.get(i).getLatLonPoint().getLatitude(),
                            mPois.get(i).getLatLonPoint().getLongitude()));
                }
            }
            return b.build();
        }

        private MarkerOptions getMarkerOptions(int index) {
            PoiItem poiItem = mPois.get(index);
            // Every branch anchors the icon at its centre; only bus and current-stop markers get a
            // title, taken from the item.
            switch (poiItem.getPoiId()) {
                case "0": //普通站
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssgj_bus_circle)));
                // Main-line bus icon depends on busDirection: the left-facing image when the
                // line's first stop lies at or east of its last, otherwise the other image.
                case "1": //主线BUS
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude())).title(getTitle(index))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), busDirection ? R.drawable.ssgj_left_nomal_bus : R.drawable.ssgj_route_nomal_bus)));
                case "2": //支线BUS
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude())).title(getTitle(index))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), busDirection ? R.drawable.ssgj_left_shuttle_bus : R.drawable.ssgj_route_shuttle_bus)));
                case "3": //当前站点
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude())).title(getTitle(index))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssgj_bus_station)));
                case "4": //起点站点
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssgj_route_startpoint_normal)));
                case "5": //终点站点
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssgj_route_endpoint_normal)));
                default:
                    return new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssgj_bus_circle)));
            }

        }

        /**
         * For stop items this is the stop name; for bus items it is the arrival caption built in
         * the bus methods.
         */
        String getTitle(int index) {
            return mPois.get(index).getTitle();
        }

        /**
         * For stop items this holds the bus distance passed in initPolyline; for bus items it is
         * an empty string.
         */
        String getSnippet(int index) {
            return mPois.get(index).getSnippet();
        }

    }

    /**
     * 获取线路详情地图信息
     */
    private void getLineDetaiMap() {
        // The request carries the logged-in user's id and token, app info and the branch line id
        // taken from the "sublid" extra.
        SsgjLineDetailMapRequest ssgjLineDetailMapRequest = new SsgjLineDetailMapRequest();
        ssgjLineDetailMapRequest.setUserId(UserDBHelper.getInstance().getUserId());
        ssgjLineDetailMapRequest.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        ssgjLineDetailMapRequest.setAppInfo(new AppInfo());
        ssgjLineDetailMapRequest.setLid(subLid);
        // The current position read from SsgjActivity is passed through gcj02_To_Wgs84, and the
        // result's index 0 is sent as lat and index 1 as lng.
        double[] gps = SsgjLocationUtils.gcj02_To_Wgs84(SsgjActivity.currentLatitude, SsgjActivity.currentLongitude);
        ssgjLineDetailMapRequest.setLat(gps[0] + "");
        ssgjLineDetailMapRequest.setLng(gps[1] + "");
        SsgjModule.getInstance().getLineDetaiMap(ssgjLineDetailMapRequest, new BaseHttpObserver<BaseResBean<SsgjLineDetailMapModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjLineDetailMapModel> response) {
                // The fetched model replaces the one parsed from the "stations" extra, and
                // initLineInfo then draws the branch line from it.
                mLineDetailMapModel = response.getResult();
                initLineInfo();
            }

            @Override
            public void onFailure(int type, String message) {
                // On failure only the message is shown; the map stays without a route, markers or
                // stop list.
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves AMap's default marker handling in place, so the title set on bus
        // and current-stop markers can still show.
        return false;
    }


}
