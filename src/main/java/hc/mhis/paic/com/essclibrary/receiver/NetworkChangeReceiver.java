/*
 * Broadcast receiver that stores a NetWorkListener given at construction and hands each broadcast
 * to native code.
 */
package hc.mhis.paic.com.essclibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import android.support.annotation.Keep;

import hc.mhis.paic.com.essclibrary.listener.NetWorkListener;

@Keep
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Keep
    private NetWorkListener mNetWorkListener;

    public NetworkChangeReceiver(NetWorkListener listener) {
        mNetWorkListener = listener;
    }

    /**
     * Declared native, so receiving a broadcast runs code outside Java rather than a Java body.
     */
    @Keep
    @Override
    public native void onReceive(Context context, Intent intent);
}
