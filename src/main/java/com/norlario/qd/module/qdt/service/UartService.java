package com.norlario.qd.module.qdt.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.norlario.qd.module.qdt.utils.ByteUtil;

import java.util.UUID;

/**
 * 掌上充设备的蓝牙串口服务：连接设备、写指令、接收设备应答。
 * 应答以广播发出（见 ZSCBleBusiness 的 action.zsc.*）。
 */
public class UartService extends Service {
    private static final String TAG = "UartService";

    public static final UUID RX_SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID RX_CHAR_UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID TX_CHAR_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final String ACTION_DATA_AVAILABLE = "action.zsc.uart.data";
    public static final String ACTION_GATT_DISCONNECTED = "action.zsc.uart.disconnected";
    public static final String EXTRA_DATA = "data";

    /**
     * 连接超时（毫秒）
     */
    private static final long CONNECT_TIME_OUT = 15000;

    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothGatt mBluetoothGatt;
    private ConnectCallback mConnectCallback;
    private boolean mConnected = false;

    /**
     * 连接结果回调
     */
    public interface ConnectCallback {
        void connectFailed(String msg);

        void connectSuccess();
    }

    public class LocalBinder extends Binder {
        public UartService getService() {
            return UartService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        close();
        return super.onUnbind(intent);
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * 按MAC连接设备，结果经 callback 返回
     */
    public synchronized void connect(String address, ConnectCallback callback) {
        mConnectCallback = callback;
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            connectFailed("蓝牙未开启");
            return;
        }
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            connectFailed("未找到设备");
            return;
        }
        close();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        if (mBluetoothGatt == null) {
            connectFailed("连接设备失败");
            return;
        }
        mHandler.postDelayed(mTimeOutRunnable, CONNECT_TIME_OUT);
    }

    private final Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mConnected) {
                close();
                connectFailed("连接超时");
            }
        }
    };

    private void connectFailed(String msg) {
        mHandler.removeCallbacks(mTimeOutRunnable);
        ConnectCallback callback = mConnectCallback;
        mConnectCallback = null;
        if (callback != null) {
            callback.connectFailed(msg);
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "connected, discover services");
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean wasConnected = mConnected;
                mConnected = false;
                close();
                if (wasConnected) {
                    sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED).setPackage(getPackageName()));
                } else {
                    connectFailed("连接失败");
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(RX_SERVICE_UUID);
            BluetoothGattCharacteristic tx = service == null ? null : service.getCharacteristic(TX_CHAR_UUID);
            if (status != BluetoothGatt.GATT_SUCCESS || tx == null) {
                close();
                connectFailed("设备服务未找到");
                return;
            }
            gatt.setCharacteristicNotification(tx, true);
            BluetoothGattDescriptor descriptor = tx.getDescriptor(CCCD);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (gatt.writeDescriptor(descriptor)) {
                    return;
                }
            }
            connected();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (mConnected || !CCCD.equals(descriptor.getUuid())) {
                return;
            }
            connected();
        }

        private void connected() {
            mConnected = true;
            mHandler.removeCallbacks(mTimeOutRunnable);
            ConnectCallback callback = mConnectCallback;
            mConnectCallback = null;
            if (callback != null) {
                callback.connectSuccess();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (TX_CHAR_UUID.equals(characteristic.getUuid())) {
                String data = ByteUtil.byte2HexStr(characteristic.getValue());
                Log.e(TAG, "receive: " + data);
                sendBroadcast(new Intent(ACTION_DATA_AVAILABLE).setPackage(getPackageName()).putExtra(EXTRA_DATA, data));
            }
        }
    };

    /**
     * 写指令到设备，未连接时返回false
     */
    public boolean writeRXCharacteristic(byte[] value) {
        if (!mConnected || mBluetoothGatt == null) {
            return false;
        }
        BluetoothGattService service = mBluetoothGatt.getService(RX_SERVICE_UUID);
        BluetoothGattCharacteristic rx = service == null ? null : service.getCharacteristic(RX_CHAR_UUID);
        if (rx == null) {
            return false;
        }
        rx.setValue(value);
        return mBluetoothGatt.writeCharacteristic(rx);
    }

    public synchronized void disconnect() {
        mHandler.removeCallbacks(mTimeOutRunnable);
        mConnectCallback = null;
        mConnected = false;
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
        close();
    }

    private void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }
}
