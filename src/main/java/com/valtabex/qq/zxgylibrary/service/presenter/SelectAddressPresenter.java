/*
 * Drives the address-picking screen. startLocation gets one device fix through AMap and writes
 * latitude, longitude, city and POI name into the shared static ConstantInfo fields. It then
 * updates the activity's current-position labels and calls searchLocal, which loads nearby POIs
 * into searchAdapter. searchLocal reads those ConstantInfo fields, so it depends on a successful
 * fix having filled them first. Separately, doGetAddressData loads the user's saved addresses,
 * keeps only those with usable coordinates and shows at most five in myAddressAdapter.
 */
package com.valtabex.qq.zxgylibrary.service.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valtabex.qq.zxgylibrary.api.AppNewModule;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.model.AddressBean;
import com.valtabex.qq.zxgylibrary.ui.activities.SelectAddressActivity;
import com.valtabex.qq.zxgylibrary.ui.adapters.MyAddressAdapter;
import com.valtabex.qq.zxgylibrary.ui.adapters.SearchAdapter;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressPresenter extends BasePresenter<SelectAddressActivity> {
    /**
     * Holds the nearby POI results from searchLocal. A failed location fix clears it.
     */
    public SearchAdapter searchAdapter;
    /**
     * After a load it holds every saved address that passed the coordinate filter, not just the up
     * to five that are shown.
     */
    public List<AddressBean> myAddressData;
    public MyAddressAdapter myAddressAdapter;
    /**
     * Both adapters are created here, so they exist before any location, search or network
     * callback writes to them.
     */
    public SelectAddressPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
        myAddressAdapter = new MyAddressAdapter();
        searchAdapter= new SearchAdapter();
    }


    /**
     * 开始定位
     */
    public void startLocation() {

        //初始化client
        AMapLocationClient locationClient = new AMapLocationClient(mContext);
        AMapLocationListener locationListener=new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (null != loc) {
                    // The loading dialog is dismissed for any non-null result, whether the fix
                    // succeeded or failed.
                    LoadingDiaLogUtils.dismissManualDialog();

                        Log.d("MyLog", loc.toStr());
                        // Error code 0 is the only path that stores coordinates and starts the
                        // nearby search.
                        if (loc.getErrorCode() == 0) {
                            ConstantInfo.lat = loc.getLatitude();
                            ConstantInfo.lng = loc.getLongitude();
                            ConstantInfo.mCity=loc.getCity();
                            ConstantInfo.mDistrict=loc.getPoiName();
                            // The dark text color marks a real position. The failure branches
                            // switch to a light grey.
                            getView().tv_current_position.setTextColor(0xFF282828);
                            getView().tv_current_position.setText(ConstantInfo.mDistrict);
                            getView().tvCurrentCity.setText(ConstantInfo.mCity);
                            // Runs only after lat, lng and mCity are stored, because the query and
                            // its bound read them.
                            searchLocal();

                        } else if (loc.getErrorCode() == 4
                                || loc.getErrorCode() == 18 || loc.getErrorCode() == 19) {
                            // Codes 4, 18 and 19 also get a toast asking to retry once the network
                            // is connected. Otherwise they are handled like any other failure.
                            Toast.makeText(mContext,
                                    "网络未连接，请稍后重试！", Toast.LENGTH_SHORT).show();
                            getView().tv_current_position.setText("定位失败");
                            getView().tv_current_position.setTextColor(0xFFBAB9B9);
                            // Clears the POI list, so results from an earlier fix are not shown
                            // under a failed position.
                            searchAdapter.setNewData(null);
                        } else {
                            getView().tv_current_position.setText("定位失败");
                            getView().tv_current_position.setTextColor(0xFFBAB9B9);
                            searchAdapter.setNewData(null);
                        }
                    }
                }
        };
        locationClient.setLocationListener(locationListener);
        //初始化定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        locationOption.setOnceLocation(true);
        if(locationOption.isOnceLocationLatest()){
            locationOption.setOnceLocationLatest(true);
        }
        //设置是否强制刷新WIFI，默认为强制刷新
        locationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        locationOption.setInterval(2000);
        //关闭缓存机制
        locationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }
    /**
     * 搜索
     */

    public void searchLocal() {
        // The keyword and type are empty strings, and the city comes from ConstantInfo.mCity. The
        // search bound set below limits results to the area around the stored coordinates.
        PoiSearch.Query query = new PoiSearch.Query("", "", ConstantInfo.mCity);
        // 设置页面默认查询条数为 6 条
        query.setPageSize(6);
        // 设置查询第一页
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

                // Only result code 1000 with a non-null result and query replaces the list. Any
                // other code only logs and leaves the current list as it is.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        searchAdapter.setNewData(poiResult.getPois());
                    }
                } else {
                    Log.i("TAG", "无结果");
                }
            }
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });

        // The radius is 3000 meters around the stored latitude and longitude.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(ConstantInfo.lat, ConstantInfo.lng), 3000));
        // Returns at once. Results arrive later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }
    public void doGetAddressData() {

        // The dialog shown here is dismissed in both callbacks, unless the activity has already
        // finished.
        LoadingDiaLogUtils.showManualLoadingDialog(mContext);
        AppNewModule.getInstance().getAddressData( new BaseHttpObserver<BaseResBean<List<AddressBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<AddressBean>> listBaseResBean) {
                // Stops before touching the view or the adapters once the activity has finished.
                if (getView().isActivityFinish()) {
                    return;
                }
                //成功返回
                LoadingDiaLogUtils.dismissManualDialog();
                myAddressData = listBaseResBean.getResult();
                // A null or empty result goes straight to the adapter, and the more-addresses view
                // is hidden.
                if (myAddressData == null || myAddressData.isEmpty()) {
                    myAddressAdapter.setNewData(myAddressData);
                    getView().tv_more_address.setVisibility(View.GONE);
                }else{
                    List<AddressBean> list =new ArrayList<>();
                    for (AddressBean item:myAddressData){
                        // An address is kept only when latitude and longitude are both non-empty
                        // and neither is exactly "0" or "0.0". For example, a latitude of "0.00"
                        // still passes, because only those two exact strings are rejected.
                        if(!TextUtils.isEmpty(item.getLatitude())&&!"0".equals(item.getLatitude())&&!"0.0".equals(item.getLatitude())&& !TextUtils.isEmpty(item.getLongitude())&&!"0".equals(item.getLongitude())&&!"0.0".equals(item.getLongitude())){
                            list.add(item);
                        }
                    }
                    // From here on, myAddressData holds only the filtered addresses.
                    myAddressData=list;
                    // With 7 filtered addresses, the first 5 are copied into subList and the
                    // more-addresses view is shown. myAddressData still holds all 7. With 5 or
                    // fewer, all are shown and the view is hidden.
                    if (myAddressData.size() <= 5) {
                        myAddressAdapter.setNewData(myAddressData);
                        getView().tv_more_address.setVisibility(View.GONE);
                    } else {
                        List<AddressBean> subList = new ArrayList<>();
                        for (int i = 0; i < 5; i++) {
                            subList.add(myAddressData.get(i));
                        }
                        myAddressAdapter.setNewData(subList);
                        getView().tv_more_address.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure, only the dialog is dismissed, and both adapters keep their previous
                // data.
                if (getView().isActivityFinish()) {
                    return;
                }
                //失败返回
                LoadingDiaLogUtils.dismissManualDialog();


            }
        });
    }
}
