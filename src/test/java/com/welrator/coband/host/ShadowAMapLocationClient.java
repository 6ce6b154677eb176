package com.welrator.coband.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Host part: AMap's location client on a phone that cannot reach AMap's location server (a host not
 * stood in here). A network-only request (Battery_Saving) gets what the client reports then, a
 * location with error code 4 (ERROR_CODE_FAILURE_CONNECTION), once or each interval while it runs;
 * other modes are the client's own (GPS fixes from the phone's receiver, ShadowPhoneGps).
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    @RealObject
    private AMapLocationClient real;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private Runnable failing;

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        reflector(Client.class, real).setLocationOption(option);
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        reflector(Client.class, real).setLocationListener(listener);
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
        reflector(Client.class, real).unRegisterLocationListener(listener);
    }

    @Implementation
    protected void startLocation() {
        if (option == null || option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            reflector(Client.class, real).startLocation();
            return;
        }
        main.removeCallbacks(failing);
        AMapLocationClientOption asked = option;
        failing = new Runnable() {
            @Override
            public void run() {
                AMapLocation failure = new AMapLocation("lbs");
                failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
                failure.setErrorInfo("网络连接异常，请检查网络是否通畅");
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(failure);
                }
                if (!asked.isOnceLocation()) {
                    main.postDelayed(this, asked.getInterval());
                }
            }
        };
        main.post(failing);
    }

    @Implementation
    protected void stopLocation() {
        main.removeCallbacks(failing);
        reflector(Client.class, real).stopLocation();
    }

    @Implementation
    protected void onDestroy() {
        main.removeCallbacks(failing);
        reflector(Client.class, real).onDestroy();
    }

    @ForType(AMapLocationClient.class)
    interface Client {
        @Direct
        void setLocationOption(AMapLocationClientOption option);

        @Direct
        void setLocationListener(AMapLocationListener listener);

        @Direct
        void unRegisterLocationListener(AMapLocationListener listener);

        @Direct
        void startLocation();

        @Direct
        void stopLocation();

        @Direct
        void onDestroy();
    }
}
