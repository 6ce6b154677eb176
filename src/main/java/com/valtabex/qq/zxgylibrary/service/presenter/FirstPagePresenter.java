/*
 * Backs the home page. It gets a one-shot device location from the AMap SDK, stores the
 * coordinates, city and POI name in ConstantInfo's static fields and shows the POI name in a
 * TextView. It then runs a nearby POI search whose results go to a listener supplied from outside.
 * It also loads the banner and category lists and can upload coordinates to the server, reporting
 * each result to the attached FirstPageView. onCreate must run before startLocation with type 1 or
 * any upload, because both use the dialog created there. attachView sets the view, onStop clears
 * it, and only the upload callbacks check for a cleared view.
 */
package com.valtabex.qq.zxgylibrary.service.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BasePresenter;
import com.valtabex.qq.zxgylibrary.base.BaseView;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.manager.DataManager;
import com.valtabex.qq.zxgylibrary.service.manager.GXDrugModuleNew;
import com.valtabex.qq.zxgylibrary.service.model.FirstCategoryBean;
import com.valtabex.qq.zxgylibrary.service.view.FirstPageView;
import com.valtabex.qq.zxgylibrary.utils.CustomDialogOne;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RefuseHttpObserver;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class FirstPagePresenter implements BasePresenter {

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener;
    /**
     * Public copy of the last banner list, replaced on each successful banner response.
     */
    public List<MenuTab> mFirstBannerBean;
    private FirstPageView firstPageView;
    private Activity mContext;
    private List<FirstCategoryBean.ResultBean> mFirstCategoryBean;
    private DataManager dataManager;
    /**
     * Raw body text of the last location-upload response.
     */
    private String locationJson;
    /**
     * Loading dialog shown by startLocation with type 1. It is dismissed when a location result
     * arrives, or when an upload finishes after the view has been detached.
     */
    private CustomDialogOne customDialogOne;
    /**
     * Supplied through setPoiSearchListener. searchLocal runs only when it is set.
     */
    private PoiSearch.OnPoiSearchListener poiSearchListener;

    public FirstPagePresenter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        customDialogOne = new CustomDialogOne(mContext, R.style.CustomDialogOne);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        firstPageView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView baseView) {
        firstPageView = (FirstPageView) baseView;
    }

    /**
     * 定位
     *
     * @param mTvCityName
     * @param type
     */
    public void startLocation(TextView mTvCityName, int type) {
        // type 1 shows the loading dialog and closes it when the location succeeds or fails. type 2
        // uploads the coordinates on success. Other values do neither.
        if (type == 1) {
            //显示加载对话框
            customDialogOne.show();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        // 设置定位监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {

                // A null location result is ignored.
                if (amapLocation != null) {
                    Log.d("MyLog", amapLocation.toStr());
                    // Error code 0 means a valid fix. The static ConstantInfo coordinates are
                    // written first because the upload and the POI search below both read them.
                    if (amapLocation.getErrorCode() == 0) {
                        ConstantInfo.lat = amapLocation.getLatitude();
                        ConstantInfo.lng = amapLocation.getLongitude();
                        Log.d("MyLog", amapLocation.toStr());
                        if (type==2) {
                            updateLocationOne(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                        }
                        //定位成功回调信息，设置相关消息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义日期格式
                        String date = df.format(new Date(amapLocation.getTime()));
                        ConstantInfo.mCity = amapLocation.getCity(); // city信息
                        String mDistrict = amapLocation.getDistrict();
                        Log.i("city",ConstantInfo.mCity);
                        // ConstantInfo.mDistrict receives the POI name, not the district, and that
                        // POI name is what the label shows.
                        ConstantInfo.mDistrict = amapLocation.getPoiName(); // POI名称
                        mTvCityName.setText(ConstantInfo.mDistrict);
                        // Runs after mCity, lat and lng are set above, because the search reads
                        // all three.
                        searchLocal();
                        if (type == 1) {
                            customDialogOne.dismiss();
                        }
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        mTvCityName.setText("定位失败");
                        if (type == 1) {
                            customDialogOne.dismiss();
                        }
                        // Codes 4, 18 and 19 only show a network toast. Any other error code
                        // uploads -1,-1 as the coordinates, whatever the type.
                        if (amapLocation.getErrorCode() == 4
                                || amapLocation.getErrorCode() == 18
                                || amapLocation.getErrorCode() == 19) {  //18: 没有开启WIFI模块或未插入SIM卡，19: 没有开启GPS模块，使用WIFI模块，4: 网络连接失败
                            Toast.makeText(mContext, "网络未连接，请稍后重试！", Toast.LENGTH_SHORT).show();
                        } else {
                            //定位失败时上报无效坐标
                            updateLocationOne("-1", "-1");
                        }
                    }
                }
            }
        };

        // Each call creates a new client and listener. The options below ask for one high-accuracy
        // fix with address data, active WiFi scanning, no mock locations and no location cache.
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否返回最新GPS定位(如果有的话)
        if (mLocationOption.isOnceLocationLatest()) {
            mLocationOption.setOnceLocationLatest(true);
        }
        //设置是否主动刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //单位是milliseconds
        mLocationOption.setInterval(2000);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 获取主页banner
     */
    public void getFirstBannerData() {
        // No progress is shown for the banner request, and a null list sends no callback.
        GXDrugModuleNew.getInstance().getFirstBanner(new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> firstBannerBean) {
                mFirstBannerBean = firstBannerBean.getResult();
                if (mFirstBannerBean != null) {
                    firstPageView.getFirstBannerDataSuccess(mFirstBannerBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                firstPageView.getFirstBannerDataFailed(msg);
            }
        });
    }

    /**
     * 获取主页分类
     */
    public void getFirstCategoryData() {
        // Same pattern as the banner request, for the category list.
        GXDrugModuleNew.getInstance().getFirstCategoryData(new BaseHttpObserver<BaseResBean<List<FirstCategoryBean.ResultBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<FirstCategoryBean.ResultBean>> firstCategoryBean) {
                mFirstCategoryBean = firstCategoryBean.getResult();
                if (mFirstCategoryBean != null) {
                    firstPageView.getFirstCategoryDataSuccess(mFirstCategoryBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                firstPageView.getFirstCategoryDataFailed(msg);
            }
        });
    }

    /**
     * 更新位置
     *
     * @param lat
     * @param lng
     */
    public void updateLocationOne(String lat, String lng) {
        // RefuseHttpObserver delivers the raw ResponseBody, so the body is read here as text.
        GXDrugModuleNew.getInstance().saveUpdateLocationOne(lat, lng, new RefuseHttpObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody object) {
                // If onStop has already cleared the view, the loading dialog is closed and the
                // result is dropped.
                if (firstPageView == null) {
                    customDialogOne.dismiss();
                    return;
                }
                try {
                    // string() reads the whole body. If it throws an IOException, the trace is
                    // printed and no view callback follows.
                    locationJson = object.string();
                    Log.i("locationJson", locationJson);
                    // Gson serialises the text as a JSON string literal, so a body {"a":1} reaches
                    // the view quoted and escaped as "{\"a\":1}".
                    firstPageView.saveLocationSuccess(new Gson().toJson(locationJson));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (firstPageView == null) {
                    customDialogOne.dismiss();
                    return;
                }
                // A failure with code 200 is passed on as a successful save.
                if (code == 200) {
                    firstPageView.saveLocationSuccess(msg);
                } else {
                    firstPageView.saveLocationFailed(msg);
                }
            }
        });
    }

    public void setPoiSearchListener(PoiSearch.OnPoiSearchListener poiSearchListener) {
        this.poiSearchListener = poiSearchListener;
    }

    /**
     * Searches for up to 20 POIs (page index 0) in ConstantInfo.mCity within 3000 metres of
     * ConstantInfo.lat/lng, with an empty keyword and type. The results arrive asynchronously at
     * poiSearchListener.
     */
    public void searchLocal() {
        if (poiSearchListener == null) {
            return;
        }
        Log.i("zzww", "FirstPagePresenter::searchLocal: "+ConstantInfo.mCity+" "+ConstantInfo.lat+" "+ConstantInfo.lng );
        final PoiSearch.Query query = new PoiSearch.Query("", "", ConstantInfo.mCity);
        query.setPageSize(20); //设置单页返回结果的POI数量
        query.setPageNum(0); //设置查第一页
        final PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        LatLonPoint latLonPoint = new LatLonPoint(ConstantInfo.lat, ConstantInfo.lng);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint,3000));
        poiSearch.searchPOIAsyn();
    }
}
