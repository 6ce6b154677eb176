/*
 * Shows the user's position and nearby bus stations on a map, with the stations also listed in a
 * bottom sheet. On each resume it may check permissions, then whether GPS is on, then takes a
 * location fix. The first successful fix draws the user marker and a circle, and sends the
 * position to the server in WGS-84. The returned stations are converted back to map coordinates,
 * placed as markers through the inner PoiOverlay and framed by the camera. Tapping a listed
 * station either starts route planning in an external navigation app or opens the station detail
 * screen.
 */
package com.galdedex.ssgjcx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.AppMapUtil;
import com.norlario.qd.core.utils.LBSUtils;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjSheetStationAdaper;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjNearLineStationModel;
import com.galdedex.ssgjcx.model.SsgjNearLineStationRequest;
import com.galdedex.ssgjcx.util.SsgjHintUtils;
import com.galdedex.ssgjcx.util.SsgjLocationUtils;
import com.galdedex.ssgjcx.widget.GPSInterface;
import com.galdedex.ssgjcx.widget.GPSPresenter;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SsgjZddtActivity extends BaseActivity implements AMap.OnMarkerClickListener, GPSInterface {

    /**
     * One of three request codes that onRequestPermissionsResult handles the same way; the other
     * two are the literals 3 and 1.
     */
    private static final int REQUEST_LOCATION = 2;
    /**
     * Stays true until the first successful location fix, so stations are loaded only once for the
     * life of this activity even though later fixes still update the coordinates.
     */
    private boolean isFirst = true;
    private AMap aMap;
    private MapView mapView;
    private PoiOverlay poiOverlay;
    /**
     * The last fix, used directly as map coordinates for drawing and converted from GCJ-02 to
     * WGS-84 only when sent to the server.
     */
    private double currentLatitude;
    private double currentLongitude;
    /**
     * Shared by the GPS prompt and the denied-permission prompt; each of those builds a new dialog
     * and replaces this reference.
     */
    private SsgjConfirmDialog mSsgjConfirmDialog;
    private BottomSheetBehavior<View> behavior;
    private View mLlBottomSheet;
    private RecyclerView mRvSheetStation;
    private SsgjSheetStationAdaper adapter;
    /**
     * Gates the permission check in onResume. It is set false when the check starts and set back
     * to true when permissions are already held or granted, or when the user is sent to the
     * settings screen, so the next resume checks again.
     */
    private boolean canRefresh = true;
    private GPSPresenter gpsPresenter;
    private String mUserId;
    private String mOperation;
    /**
     * Created lazily on the first tap without the navigation app, then reused.
     */
    private SsgjConfirmDialog downloadGDMap;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen calls SsgjModule directly.
        return null;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.map);
        // 此方法必须重写
        mapView.onCreate(savedInstanceState);
        // The map is set up only once; a map that already exists keeps its camera and listeners.
        if (aMap == null) {
            aMap = mapView.getMap();
            // Starting zoom, later replaced by the station bounds when stations arrive.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14.5f));
            // onMarkerClick returns true, so marker taps are consumed here.
            aMap.setOnMarkerClickListener(this);
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.showMyLocation(false);
            // 只定位一次，不移动到地图中心点
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs the permission, GPS and location chain at most once per grant cycle; see
        // canRefresh.
        if (canRefresh) {
            canRefresh = false;
            verifyPermissions();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gpsPresenter is created in initData, so it is null-checked in case that step never ran.
        if (gpsPresenter != null) {
            gpsPresenter.onDestroy();
        }
        mapView.onDestroy();
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_zddt;
    }

    @Override
    protected void initView() {
        // Requires an extras bundle with "actionBarTitle"; getExtras() returns null when the
        // intent has no extras, and this line would then throw.
        setTitle(getIntent().getExtras().getString("actionBarTitle"));
        mLlBottomSheet = findViewById(R.id.ll_bottom_sheet);
        behavior = BottomSheetBehavior.from(mLlBottomSheet);
        mRvSheetStation = findViewById(R.id.rv_sheet_station);
        mRvSheetStation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The right header button opens SsgjDtxlActivity; its click handler is set in
        // initListener.
        rightBaseBtn1Img.setImageResource(R.drawable.ssgj_qd_railway);
        rightBaseBtn1.setVisibility(View.VISIBLE);
        // The adapter must exist before initListener attaches the station click listener to it.
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // This activity acts as the GPSInterface callback; gpsSwitchState ignores the state it
        // receives.
        gpsPresenter = new GPSPresenter(this, this);
        mUserId = UserDBHelper.getInstance().getUserId();
        // Operation label stored with every hint saved from this screen.
        mOperation = "站点地图";
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnStationClickListener(new SsgjSheetStationAdaper.OnStationClickListener() {

            @Override
            public void onStationClick(String stationCode, String stationName, double lat, double lng) {
                // Whether the navigation app is installed is decided by the installed packages.
                boolean isExit = AppMapUtil.isAvilible(SsgjZddtActivity.this, "com.autonavi.minimap");
                if (isExit) {//导航
                    try {
                        // The station coordinates are treated as GPS (WGS-84) and converted to map
                        // coordinates before they go into the route URI.
                        CoordinateConverter converter = new CoordinateConverter(SsgjZddtActivity.this);
                        converter.from(CoordinateConverter.CoordType.GPS);// CoordType.GPS 待转换坐标类型
                        converter.coord(new DPoint(lat, lng));// sourceLatLng待转换坐标点 DPoint类型
                        DPoint desLatLng = converter.convert();// 转换高德地图坐标

                        // Builds a route-planning URI with empty start fields, the converted
                        // destination as dlat/dlon, and the station name as dname.
                        String uriString = "amapuri://route/plan?sourceApplication=便捷青岛&sid=&slat=&slon=&dlat="
                                + desLatLng.getLatitude() + "&dlon=" + desLatLng.getLongitude() + "&dname=" + stationName + "&dev=0&t=2";
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage("com.autonavi.minimap");
                        intent.setData(Uri.parse(uriString));
                        startActivity(intent);
                    } catch (Exception e) {
                        // A failed conversion or launch is only logged, and the user sees nothing.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("尊敬的用户：您尚未安装高德地图。");
                    // The first button only closes the dialog; the second closes it and opens the
                    // download page in a browser.
                    if (downloadGDMap == null) {
                        downloadGDMap = new SsgjConfirmDialog(SsgjZddtActivity.this, "温馨提示", "下载高德地图？", "下载", () -> {
                            downloadGDMap.dismiss();
                        }, () -> {
                            downloadGDMap.dismiss();
                            startActivity(new Intent("android.intent.action.VIEW",
                                    android.net.Uri.parse("http://www.autonavi.com/")));
                        });
                    }
                    downloadGDMap.show();
                }
            }

            @Override
            public void onRouteClick(String stationCode, String stationName) {
                // 埋点
                String hint = String.format("选择站点-%s", stationName);
                // The selection is recorded as a hint, and an analytics event is sent, before the
                // detail screen opens.
                SsgjHintUtils.saveHint(mUserId, mOperation, hint);
                UMEventUtil.onEventObject(SsgjZddtActivity.this, "1008011", "实时公交");

                Bundle bundle1 = new Bundle();
                // The detail screen receives the station code under "scode" and shows the station
                // name as its title.
                bundle1.putString("scode", stationCode);
                bundle1.putString("actionBarTitle", stationName);
                startActivity(SsgjStationDetailActivity.class, bundle1);
            }
        });

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        rightBaseBtn1.setOnClickListener(view -> {
            startActivity(SsgjDtxlActivity.class);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 3, 1 and REQUEST_LOCATION share one rule. Only the first result is checked: if
        // granted, the GPS check runs; otherwise verifyPermissions runs, which asks again. An
        // empty result array, as after a cancelled request, does nothing.
        if (requestCode == 3) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGPS();
                } else {
                    verifyPermissions();
                }
            }
        } else if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGPS();
                } else {
                    verifyPermissions();
                }
            }
        } else if (requestCode == REQUEST_LOCATION) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGPS();
                } else {
                    verifyPermissions();
                }
            }
        } else {
            // Any other code is passed to the base activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void getLocation() {
        // Only the location subset is checked here, while verifyPermissions checks the full
        // PERMISSIONS set.
        if (AndPermission.hasPermissions(this, SsgjActivity.LOCATIONS_PERMISSION)) {
            LBSUtils.getInstance().startLoaction(new LBSUtils.ILocationCallBack() {
                @Override
                public void onFaile(int errorCode, String errorInfo) {

                }

                @Override
                public void onSuccess(String address, double latitude, double longitude, AMapLocation aMapLocation) {
                    // Every fix updates the stored position, but only the first one triggers the
                    // station request.
                    currentLatitude = latitude;
                    currentLongitude = longitude;
                    if (isFirst) {
                        isFirst = false;
                        getNearLineStationsList();
                    }
                }
            }, false);
        } else {
            verifyPermissions();
        }
    }

    private void getNearLineStationsList() {
        // The old station markers are removed first. aMap.clear() then also wipes the position
        // marker and the circle, so both are redrawn below.
        if (poiOverlay != null) poiOverlay.removeFromMap();
        aMap.clear();
        // The anchor (0.5, 0.5) centres the location icon on the fix.
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssgj_location)))
                .position(new LatLng(currentLatitude, currentLongitude)));
        // Radius of the highlight circle in metres, around the user's position.
        double radius = 200;
        aMap.addCircle(new CircleOptions()
                .center(new LatLng(currentLatitude, currentLongitude))
                .radius(radius)
                .strokeColor(Color.argb(100, 193, 207, 246))
                .fillColor(Color.argb(40, 193, 207, 246))
                .strokeWidth(2));
        showWaitingDialog();
        SsgjNearLineStationRequest request = new SsgjNearLineStationRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());    //版本信息
        // The returned array is [latitude, longitude], matching the two setters below.
        double[] wgs84 = SsgjLocationUtils.gcj02_To_Wgs84(currentLatitude, currentLongitude);
        request.setLat(wgs84[0] + "");//纬度
        request.setLng(wgs84[1] + "");//经度
        SsgjModule.getInstance().getNearLineStationsList(request, new BaseHttpObserver<BaseResBean<List<SsgjNearLineStationModel>>>() {
            @Override
            public void onSuccess(BaseResBean<List<SsgjNearLineStationModel>> models) {
                // The result may be null or empty. Then no markers are drawn, the camera keeps its
                // zoom, and the adapter still receives that result.
                List<SsgjNearLineStationModel> list = models.getResult();
                List<PoiItem> poiItems = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        SsgjNearLineStationModel model = list.get(i);
                        // Each station is converted on its own. One that fails is left off the map
                        // but stays in the list, because the adapter gets the unfiltered result.
                        try {
                            //设置converter
                            CoordinateConverter converter = new CoordinateConverter(SsgjZddtActivity.this);
                            // CoordType.GPS 待转换坐标类型
                            converter.from(CoordinateConverter.CoordType.GPS);
                            // sourceLatLng待转换坐标点 DPoint类型
                            converter.coord(new DPoint(model.getSitelat(), model.getSitelon()));
                            // 执行转换操作
                            DPoint desLatLng = converter.convert();
                            // The station code becomes the POI id, the name its title and the
                            // distance its snippet, which the overlay shows on each marker.
                            poiItems.add(new PoiItem(model.getScode(), new LatLonPoint(desLatLng.getLatitude(), desLatLng.getLongitude()), model.getSname(), model.getDistance()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The camera is moved only when at least one station was placed.
                if (poiItems.size() > 0) {
                    poiOverlay = new PoiOverlay(aMap, poiItems);
                    poiOverlay.addToMap();
                    poiOverlay.zoomToSpanWithCenter(new LatLng(currentLatitude, currentLongitude));
                }
                // initView normally creates the adapter already; this guard covers the case where
                // it does not exist yet.
                if (adapter == null) {
                    initAdapter();
                }
                adapter.setDataList(models.getResult());
            }

            @Override
            public void onFailure(int code, String message) {
                // A 201 code reruns the whole method: it clears the map, redraws the position and
                // sends the request again. Any other code shows the server message.
                if (code == 201) {
                    getNearLineStationsList();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new SsgjSheetStationAdaper(this);
        mRvSheetStation.setAdapter(adapter);
    }

    private void verifyPermissions() {
        // When every permission is held, canRefresh is re-armed before the GPS check, so returning
        // to the screen repeats the chain.
        if (AndPermission.hasPermissions(activity, SsgjActivity.PERMISSIONS)) {
            canRefresh = true;
            checkGPS();
        } else {
            requestPermission(SsgjActivity.PERMISSIONS);
        }
    }

    private void checkGPS() {
        LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked. When it is off, both dialog buttons just dismiss, no
        // fix is taken, and the check reruns on a later resume.
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            getLocation();
        } else {
            mSsgjConfirmDialog = new SsgjConfirmDialog(activity, "温馨提示", "请开启GPS", () -> {
                mSsgjConfirmDialog.dismiss();
            }, () -> {
                mSsgjConfirmDialog.dismiss();
            });
            mSsgjConfirmDialog.show();
        }
    }

    private void requestPermission(String... permissions) {
        // A grant leads to the same path as permissions that were already held: re-arm canRefresh,
        // then check GPS.
        AndPermission.with(activity).runtime().permission(permissions).rationale(new RuntimeRationale()).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                canRefresh = true;
                checkGPS();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                // The settings dialog appears only when a permission is permanently denied. After
                // any other denial nothing happens, and canRefresh stays false until that changes.
                if (AndPermission.hasAlwaysDeniedPermission(activity, SsgjActivity.PERMISSIONS)) {
                    // The message names what is missing. If location is held, it lists storage; if
                    // storage is held, it lists location; otherwise it lists both.
                    String str =
                            AndPermission.hasPermissions(activity, SsgjActivity.LOCATIONS_PERMISSION) ? "我们需要以下权限，请在设置中为我们开启：\n\n存储空间"
                                    : AndPermission.hasPermissions(activity, SsgjActivity.PERMISSIONS_STORAGE) ? "我们需要以下权限，请在设置中为我们开启：\n\n定位"
                                    : "我们需要以下权限，请在设置中为我们开启：\n\n存储空间\n定位";
                    // The first button closes the screen. The second opens this app's system
                    // settings page and re-arms canRefresh, so onResume checks again on return.
                    mSsgjConfirmDialog = new SsgjConfirmDialog(activity, "温馨提示", str, "设置", () -> {
                        mSsgjConfirmDialog.dismiss();
                        activity.finish();
                    }, () -> {
                        mSsgjConfirmDialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        canRefresh = true;
                    });
                    // Touching outside the dialog cannot close it, so the user has to pick one of
                    // the two buttons.
                    mSsgjConfirmDialog.setCanceledOnTouchOutside(false);
                    mSsgjConfirmDialog.show();
                }
            }
        }).start();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Consumes every marker tap, so the map runs no default marker handling.
        return true;
    }

    @Override
    public void gpsSwitchState(boolean b) {

    }

    /**
     * 用于显示地图中的poi信息
     */
    private class PoiOverlay {
        /**
         * Holds the markers that addToMap placed, so removeFromMap can take them off the map.
         */
        private ArrayList<Marker> mPoiMarks = new ArrayList<>();
        private List<PoiItem> mPois;
        private AMap mamap;

        /**
         * 通过此构造函数创建一个 PoiOverlay 对象。
         */
        PoiOverlay(AMap amap, List<PoiItem> pois) {
            // Holds the map and station list given here; nothing is drawn until addToMap is
            // called.
            this.mamap = amap;
            this.mPois = pois;
        }

        /**
         * 将 PoiOverlay 添加在 AMap 地图中。
         */
        void addToMap() {
            if (this.mPois != null) {
                int size = mPois.size();

                for (int i = 0; i < size; ++i) {
                    // Markers are added in list order, and each carries its PoiItem as its object.
                    final Marker marker = this.mamap.addMarker(this.getMarkerOptions(i));
                    marker.setObject(this.mPois.get(i));
                    this.mPoiMarks.add(marker);
                }
            }

        }

        /**
         * 从地图中移除 PoiOverlay。
         */
        void removeFromMap() {
            // Takes each stored marker off the map.
            Iterator<Marker> iterator = this.mPoiMarks.iterator();

            while (iterator.hasNext()) {
                Marker mark = iterator.next();
                mark.remove();
            }

        }

        /**
         * 移动镜头到当前的视角。
         */
        void zoomToSpan() {
            // Does nothing when there are no POIs or no map; otherwise frames only the stations
            // with 100 px padding.
            if (this.mPois != null && this.mPois.size() > 0) {
                if (mamap == null) {
                    return;
                }

                LatLngBounds bounds = getLatLngBounds();
                mamap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        }

        public void zoomToSpanWithCenter(LatLng centerLatLng) {
            if (this.mPois != null && this.mPois.size() > 0) {
                // This null check tests the activity's aMap field, and the camera move below uses
                // that same field.
                if (aMap == null) {
                    return;
                }
                // Builds bounds from the stations and their mirror points around the centre, so
                // the user stays at the middle of the view.
                LatLngBounds bounds = getLatLngBounds(centerLatLng, this.mPois);
                // The padding here is 50 px, half of what zoomToSpan uses.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            }
        }

        private LatLngBounds getLatLngBounds() {
            // Builds a box that just contains every station point.
            LatLngBounds.Builder b = LatLngBounds.builder();
            if (this.mPois != null) {
                int size = mPois.size();

                for (int i = 0; i < size; ++i) {
                    b.include(new LatLng(mPois.get(i).getLatLonPoint().getLatitude(), mPois.get(i).getLatLonPoint().getLongitude()));
                }
            }

            return b.build();
        }

        private LatLngBounds getLatLngBounds(LatLng centerLatLng, List<PoiItem> poiItemList) {
            LatLngBounds.Builder b = LatLngBounds.builder();
            // With a null centre, no point is included in the builder.
            if (centerLatLng != null) {
                for (int i = 0; i < poiItemList.size(); i++) {
                    PoiItem poiItem = poiItemList.get(i);
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    // 关于中心点的对称点，使中心点保持在视野中央
                    double lat = centerLatLng.latitude * 2 - latLonPoint.getLatitude();
                    double lon = centerLatLng.longitude * 2 - latLonPoint.getLongitude();
                    LatLng oppositeLatLng = new LatLng(lat, lon);
                    // Both the station and its mirror point are included, so the box grows in both
                    // directions from the centre.
                    b.include(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                    b.include(oppositeLatLng);
                }
            }

            return b.build();
        }

        private MarkerOptions getMarkerOptions(int index) {
            // Each marker uses the station's position, its title and snippet, and a bus-station
            // icon that is decoded again for every marker.
            return (new MarkerOptions()).position(new LatLng(mPois.get(index).getLatLonPoint().getLatitude(),
                    mPois.get(index).getLatLonPoint().getLongitude())).title(this.getTitle(index)).snippet(this.getSnippet(index))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ssgj_bus_station)));
        }

        String getTitle(int index) {
            // Returns the station name that was stored as the POI title.
            return this.mPois.get(index).getTitle();
        }

        String getSnippet(int index) {
            // Returns the distance that was stored as the POI snippet.
            return this.mPois.get(index).getSnippet();
        }
    }
}
