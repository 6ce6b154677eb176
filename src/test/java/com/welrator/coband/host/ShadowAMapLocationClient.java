/*
 * Robolectric shadow of AMapLocationClient that takes over only network-only requests. Every call
 * is also forwarded to the real client through the Direct reflector, while the shadow keeps its
 * own copy of the option and the listeners. startLocation with a Battery_Saving option posts a
 * Runnable on the main looper. The Runnable hands each listener a fix from networkFix and posts
 * itself again after the option's interval unless the option asks for one fix. stopLocation and
 * onDestroy remove it, and fixes arrive only as the main looper runs.
 */
package com.welrator.coband.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Host part: AMap's network location on the phone. A network-only request (Battery_Saving) gets a
 * Wi-Fi fix at the phone's position (ShadowPhoneGps's, converted to GCJ-02 as the client converts a
 * GPS fix), about 30 m accurate, with no address (AMap's geocoding is not stood in), once or each
 * interval while it runs; an app granted no location permission gets error code 12
 * (ERROR_CODE_FAILURE_LOCATION_PERMISSION) instead. Other modes are the client's own (GPS fixes
 * from the phone's receiver, ShadowPhoneGps).
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    /**
     * The client being shadowed; the shadow reaches its own method bodies through Client.
     */
    @RealObject
    private AMapLocationClient real;
    /**
     * The listeners the shadow reports to. Adding the same listener twice keeps one entry, so it
     * is called once per fix.
     */
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The last option set. startLocation reads it, so setLocationOption must come first for the
     * network path; with no option the real client starts.
     */
    private AMapLocationClientOption option;
    /**
     * The repeating task of the current run, removed on a restart, on stop and on destroy.
     */
    private Runnable reporting;

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        // Forwarded too, so the real client holds the option for the modes it serves itself.
        reflector(Client.class, real).setLocationOption(option);
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // The real client gets the listener as well, so its own fixes reach the listener in other
        // modes.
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
        // A second start replaces the running task instead of adding a second stream of fixes.
        main.removeCallbacks(reporting);
        // Captured at start, so a later setLocationOption does not change the running task's
        // interval or once-only choice.
        AMapLocationClientOption asked = option;
        reporting = new Runnable() {
            @Override
            public void run() {
                AMapLocation fix = networkFix();
                // Iterates over a copy, so a listener may unregister itself inside
                // onLocationChanged.
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(fix);
                }
                if (!asked.isOnceLocation()) {
                    // For example, an interval of 2000 gives one fix at once and then one every
                    // 2000 ms of main-looper time.
                    main.postDelayed(this, asked.getInterval());
                }
            }
        };
        main.post(reporting);
    }

    private static AMapLocation networkFix() {
        AMapLocation fix = new AMapLocation("lbs");
        Context app = RuntimeEnvironment.getApplication();
        // Either fine or coarse permission is enough. Only when both are denied is the error fix
        // returned, and it carries no position.
        if (app.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && app.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            fix.setLocationDetail("定位权限被禁用,请授予应用定位权限#1201");
            return fix;
        }
        // Reads the position ShadowPhoneGps holds now, so each repeat follows any move made there.
        Location phone = ShadowPhoneGps.fix();
        try {
            // Converts from GPS coordinates to GCJ-02 with AMap's own converter. Its checked
            // exception is rethrown unchecked and fails the looper task.
            DPoint gcj = new CoordinateConverter(app).from(CoordinateConverter.CoordType.GPS)
                    .coord(new DPoint(phone.getLatitude(), phone.getLongitude())).convert();
            fix.setLatitude(gcj.getLatitude());
            fix.setLongitude(gcj.getLongitude());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fix.setCoordType(AMapLocation.COORD_TYPE_GCJ02);
        fix.setOffset(true);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_WIFI);
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Implementation
    protected void stopLocation() {
        // Removes the repeating task before the real stop, so no network fix is posted after it.
        main.removeCallbacks(reporting);
        reflector(Client.class, real).stopLocation();
    }

    @Implementation
    protected void onDestroy() {
        main.removeCallbacks(reporting);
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
