/*
 * Robolectric shadow for BluetoothGatt that joins the app's GATT writes to the handheld charger
 * kept in ShadowPhoneBluetoothAdapter.CHARGER. A write first goes through Robolectric's own
 * handling. The charger sees the bytes only when that write succeeded, the link is connected, the
 * characteristic is RX and the link's device has the charger's address. Its answer is set on the
 * same service's TX characteristic and delivered through the app's GATT callback as a change,
 * posted to the main looper so it comes after writeCharacteristic returns.
 */
package com.welrator.coband.host;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

import device.HandheldCharger;

/**
 * The phone's GATT link to a device near it: what the app writes to the handheld charger's RX
 * characteristic goes to the charger, and its answer comes back as a notification of its TX
 * characteristic.
 */
@Implements(BluetoothGatt.class)
public class ShadowPhoneBluetoothGatt extends ShadowBluetoothGatt {

    @RealObject
    private BluetoothGatt gatt;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean written = super.writeCharacteristic(characteristic);
        if (written && isConnected() && HandheldCharger.RX.equals(characteristic.getUuid())
                && ShadowPhoneBluetoothAdapter.CHARGER.address().equals(gatt.getDevice().getAddress())) {
            byte[] answer = ShadowPhoneBluetoothAdapter.CHARGER.write(characteristic.getValue());
            BluetoothGattCharacteristic tx = characteristic.getService().getCharacteristic(HandheldCharger.TX);
            // With a null answer, or no TX in the service, the write still reports success but no
            // notification follows.
            if (answer != null && tx != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    tx.setValue(answer);
                    getGattCallback().onCharacteristicChanged(gatt, tx);
                });
            }
        }
        return written;
    }
}
