/*
 * Wraps one AMap location client behind a lazily created singleton and passes each location result
 * to a single registered callback. A caller hands a callback to startLoaction, which rebuilds the
 * options and restarts the client. The SDK then calls onLocationChanged, which builds an address
 * string, stores the coordinates in Constant on success, and reports success or failure to the
 * callback. The callback field is shared, so a later start or setLocationCallBack replaces the
 * earlier listener. destroy shuts the client down and clears the singleton, so the next
 * getInstance builds a new client.
 */
package com.norlario.qd.core.utils;

import android.util.Log;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.constant.Constant;

public class LBSUtils implements AMapLocationListener {
    private static volatile LBSUtils instance = null;

    /**
     * 单例模式获取定位工具
     *
     * @return LBSUtils实例
     */
    public static LBSUtils getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second check inside the lock stops two threads that both saw null from
        // each creating a client.
        if (instance == null) {
            synchronized (LBSUtils.class) {
                if (instance == null) {
                    instance = new LBSUtils();
                }
            }
        }
        return instance;
    }

    private AMapLocationClient aMapLocationClient = null;
    private AMapLocationClientOption clientOption = null;

    public LBSUtils() {
        // The client is bound to the application context from Utils rather than to any activity;
        // the constructor is public, so instances outside the singleton can also be made.
        aMapLocationClient = new AMapLocationClient(Utils.getApp());
    }

    public void initLBS(Boolean isOnceLocation) {

        clientOption = new AMapLocationClientOption();

        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//低电量模式

        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(isOnceLocation);
        clientOption.setWifiScan(true);
        clientOption.setMockEnable(false);
        // The 2000 ms interval matters only in continuous mode; when isOnceLocation is true the
        // client delivers a single fix.
        clientOption.setInterval(2000);

        if (aMapLocationClient != null) {
            aMapLocationClient.setLocationListener(this);

            aMapLocationClient.setLocationOption(clientOption);

            // Stopping before starting makes a repeated call restart the client with the new
            // options instead of leaving the earlier request running.
            aMapLocationClient.stopLocation();

            aMapLocationClient.startLocation();
        }
    }


    public void startLoaction(ILocationCallBack callBack, Boolean isOnceLocation) {
        this.callBack = callBack;
        initLBS(isOnceLocation);
    }

    public void stopLoaction() {
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
    }

    public void startAssistantLocation(WebView webView) {
        if (webView != null && aMapLocationClient != null) {
            aMapLocationClient.startAssistantLocation(webView);
        }
    }

    public void stopAssistantLocation() {
        if (null == aMapLocationClient) {
            return;
        }
        aMapLocationClient.stopAssistantLocation();
    }

    public void destroy() {
        if (null != aMapLocationClient) {
            //销毁定位客户端之前，调用aMapLocationClient.stopLocation()，停止定位
            aMapLocationClient.stopLocation();

            //销毁定位客户端，同时销毁本地定位服务。
            aMapLocationClient.onDestroy();
        }
        // Clearing the field makes the next getInstance build a fresh client instead of returning
        // this destroyed one.
        instance = null;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is a successful fix; any other code is passed on to onFaile with the
            // SDK's code and text.
            if (aMapLocation.getErrorCode() == 0) {
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();

                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                // With no callback the result is dropped before Constant is written, so the stored
                // coordinates change only while a listener is registered.
                if (callBack == null)
                    return;

                // Coordinates are kept as text through String.valueOf(double), so 36.07 is stored
                // as "36.07".
                Constant.Latitude = String.valueOf(aMapLocation.getLatitude());
                Constant.Longitude = String.valueOf(aMapLocation.getLongitude());
                Log.e("定位成功", country + province + city + district + street);
                //定位成功回调信息，设置相关消息
                callBack.onSuccess(country + province + city + district + street, latitude, longitude, aMapLocation);
            } else {
                if (callBack == null)
                    return;

                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                callBack.onFaile(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());

                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        } else {
            if (callBack == null)
                return;
            // A null location is reported with the fixed code -1 and a fixed message.
            callBack.onFaile(-1, "无法获取定位信息");
        }
    }

    /**
     * Single listener shared by startLoaction and setLocationCallBack; the latest assignment wins.
     */
    private ILocationCallBack callBack;

    public interface ILocationCallBack {
        void onSuccess(String address, double latitude, double longitude, AMapLocation aMapLocation);

        void onFaile(int errorCode, String errorInfo);
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }
}
