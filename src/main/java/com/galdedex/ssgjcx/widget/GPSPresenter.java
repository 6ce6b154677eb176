/*
 * The constructor registers a receiver for provider-change broadcasts. On each broadcast, the
 * receiver asks LocationManager whether the GPS provider is enabled and passes that boolean to the
 * GPSInterface. onDestroy unregisters the receiver and clears both references; a second call skips
 * the unregister step because mContext is then null.
 */
package com.galdedex.ssgjcx.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * 监听 GPS 开关：开关变化时通过 GPSInterface.gpsSwitchState 通知页面。页面销毁时调用 onDestroy。
 */
public class GPSPresenter {

    private Context mContext;
    private GPSInterface mInterface;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mInterface != null && LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // If no LocationManager is returned, this reports false rather than failing.
                mInterface.gpsSwitchState(lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
            }
        }
    };

    public GPSPresenter(Context context, GPSInterface gpsInterface) {
        mContext = context;
        mInterface = gpsInterface;
        mContext.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void onDestroy() {
        if (mContext != null) {
            mContext.unregisterReceiver(mReceiver);
            mContext = null;
        }
        mInterface = null;
    }
}
