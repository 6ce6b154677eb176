/*
 * Robolectric shadow for BluetoothAdapter that makes the phone's radio report on and puts the one
 * charger in CHARGER within reach. startLeScan registers the callback with Robolectric, then posts
 * one advertisement of that charger to the main looper, so it arrives only after the looper runs
 * and only if the scan is still registered. The device it hands over carries a GATT connection
 * interceptor that builds the charger's service on each connection and posts the connect.
 * ShadowPhoneBluetoothGatt reads CHARGER from here to route the app's writes.
 */
package com.welrator.coband.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

import device.HandheldCharger;

/**
 * The phone's Bluetooth radio: switched on, and near it the handheld charger whose code is
 * 202012345678, holding the user's transit card (the one `tap` holds to the NFC reader). An LE scan
 * hears the charger's advertisement; a GATT connection to its address connects and finds its UART
 * service (ShadowPhoneBluetoothGatt carries what the app writes to it and what it answers).
 */
@Implements(BluetoothAdapter.class)
public class ShadowPhoneBluetoothAdapter extends ShadowBluetoothAdapter {

    /**
     * Shared with ShadowPhoneBluetoothGatt: its address decides which GATT links reach it, and its
     * write method produces the answers; its card comes from NfcTap::card.
     */
    static final HandheldCharger CHARGER = new HandheldCharger("202012345678", NfcTap::card);
    /**
     * UUID of the descriptor put on TX; it is writable, so the app can write it when it turns TX
     * notifications on.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @RealObject
    private BluetoothAdapter adapter;

    public ShadowPhoneBluetoothAdapter() {
        // Robolectric builds this shadow with the adapter, so the app finds the radio in STATE_ON
        // without any test switching it on.
        setState(BluetoothAdapter.STATE_ON);
    }

    @Implementation
    @Override
    protected boolean startLeScan(UUID[] serviceUuids, BluetoothAdapter.LeScanCallback callback) {
        // The super call keeps the callback in Robolectric's list, which the posted check below
        // reads.
        boolean scanning = super.startLeScan(serviceUuids, callback);
        BluetoothDevice charger = charger();
        // Posting means the app's scan call returns before it hears the charger; a stopLeScan made
        // before the main looper runs removes the callback, and the advertisement is then dropped.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getLeScanCallbacks().contains(callback)) {
                // Reported at RSSI -60 with the advertisement bytes the charger builds.
                callback.onLeScan(charger, -60, CHARGER.advertisement());
            }
        });
        return scanning;
    }

    /** The charger as the phone sees it: its name, and a connection that reaches its service. */
    private BluetoothDevice charger() {
        // The device is looked up by the charger's address, and its shadow is set up again on
        // every scan, so the name and interceptor are always current.
        BluetoothDevice device = adapter.getRemoteDevice(CHARGER.address());
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(CHARGER.name());
        // Runs when the app connects GATT to this device, so each connection gets a fresh service
        // object.
        shadow.setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(HandheldCharger.SERVICE,
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            // RX takes the app's writes; TX only notifies, and its descriptor lets the app turn
            // those notifications on.
            service.addCharacteristic(new BluetoothGattCharacteristic(HandheldCharger.RX,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(HandheldCharger.TX,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            tx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(tx);
            ShadowBluetoothGatt link = Shadow.extract(gatt);
            // Registered on this link so discoverServices finds the service and notification can
            // be enabled on TX.
            link.addDiscoverableService(service);
            link.allowCharacteristicNotification(tx);
            // The connect is posted, so the app's connectGatt call returns before its callback
            // learns the link is up.
            new Handler(Looper.getMainLooper()).post(gatt::connect);
        });
        return device;
    }
}
