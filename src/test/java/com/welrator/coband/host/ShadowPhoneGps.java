/*
 * Robolectric shadow for LocationManager that checks the app's location permission, registers a
 * listener through Robolectric and then drives GPS updates for it. report builds a task that
 * reposts itself on the listener's looper. On each run, while the listener is still registered, it
 * makes a fresh fix from fix(), stores it as the last known location and delivers it. Removing the
 * listener ends the chain at its next run. Listeners for other providers are registered but never
 * given a fix.
 */
package com.welrator.coband.host;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The phone's GPS receiver: switched on, with a fix at the phone's position (-Dphone.location=lat,lng,
 * WGS-84; by default in Qingdao, the city the stand-in data names). A listener that asks the GPS
 * provider for updates gets a fix at once and then each second (or its interval) while it stays
 * registered, with the satellites, height and time a real fix has; as on Android, only an app
 * granted a location permission may ask.
 */
@Implements(LocationManager.class)
public class ShadowPhoneGps extends ShadowLocationManager {

    /**
     * Latitude then longitude, used when the phone.location property is unset or empty.
     */
    private static final String DEFAULT_POSITION = "36.0672,120.3826";

    @Implementation
    @Override
    protected void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
        // Checked before registering, so an app without permission gets SecurityException and
        // nothing is registered.
        checkPermission();
        super.requestLocationUpdates(provider, minTime, minDistance, listener);
        // Looper.myLooper() is null on a thread without a looper; report then falls back to the
        // main looper.
        report(provider, minTime, listener, Looper.myLooper());
    }

    @Implementation
    @Override
    protected void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener,
            Looper looper) {
        checkPermission();
        super.requestLocationUpdates(provider, minTime, minDistance, listener, looper);
        report(provider, minTime, listener, looper);
    }

    private static void checkPermission() {
        Context app = RuntimeEnvironment.getApplication();
        // Either fine or coarse permission is enough; the request is refused only when both are
        // missing.
        if (app.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && app.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("no location permission");
        }
    }

    private void report(String provider, long minTime, LocationListener listener, Looper looper) {
        if (!LocationManager.GPS_PROVIDER.equals(provider)) {
            return;
        }
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (getLocationUpdateListeners(provider).contains(listener)) {
                    Location fix = fix();
                    setLastKnownLocation(provider, fix);
                    listener.onLocationChanged(fix);
                    // The next fix comes after minTime, but never sooner than 1 s: minTime 0 or
                    // 500 gives 1000 ms, and 5000 gives 5000 ms; minDistance is not looked at.
                    handler.postDelayed(this, Math.max(minTime, 1000));
                }
            }
        };
        // On the listener's own thread the first fix is delivered before requestLocationUpdates
        // returns; from another thread it is posted.
        if (handler.getLooper() == Looper.myLooper()) {
            tick.run(); // the receiver has its fix already: the first one comes at once
        } else {
            handler.post(tick);
        }
    }

    static Location fix() {
        String setting = System.getProperty("phone.location", "");
        // The setting is split at commas and each part trimmed, so "31.23, 121.47" works; a part
        // that is not a number throws NumberFormatException, and a value without a comma throws
        // ArrayIndexOutOfBoundsException.
        String[] position = (setting.isEmpty() ? DEFAULT_POSITION : setting).split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(position[0].trim()));
        location.setLongitude(Double.parseDouble(position[1].trim()));
        location.setAltitude(40);
        location.setAccuracy(5);
        // Both clocks are read now, so each fix carries the moment it was made.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        location.setExtras(extras);
        return location;
    }
}
