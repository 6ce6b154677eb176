/*
 * Runs one app-wide link to a Bluetooth LE reader. It binds UartService, scans, connects, writes
 * hex commands with a channel prefix, and turns the device's replies into broadcasts that stay
 * inside the app. The single instance binds the service and registers its receiver once, in the
 * constructor. The service reference arrives later and asynchronously, so connecting or writing
 * before the bind completes fails. Disconnect and data events from UartService come in through the
 * receiver and pass to parseData.
 */
package com.norlario.qd.module.qdt.business;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.module.qdt.service.UartService;
import com.norlario.qd.module.qdt.utils.ByteUtil;

/**
 * 掌上充（207/209/210）蓝牙业务：扫描、连接、写指令，并把设备应答转成广播
 * <p>
 * 指令格式：通道（type，"10"/"11"/"12"）+ 指令；应答格式：通道 + 指令码 + 数据。
 * B3 查余额 → action.zsc.card.info.success（cardInfo），无卡 → action.zsc.find.card.failed；
 * B7 读卡信息 → action.zsc.card.info（topUpInfo）；B4 圈存初始化 → action.zsc.topup.info（topUpInfo）；
 * B5 圈存 → action.zsc.topup.mac2.info（mac2）；连接断开 → action.zsc.ble.connect.failed。
 */
public class ZSCBleBusiness {
    private static final String TAG = "ZSCBleBusiness";

    private static ZSCBleBusiness mBleBusiness;

    private final Context mContext;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected; every use
     * checks it first.
     */
    private UartService mService;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof UartService.LocalBinder) {
                mService = ((UartService.LocalBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    private final BroadcastReceiver mUartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A GATT disconnect is re-sent as the connect-failed action; data events go to
            // parseData, and all other actions are ignored.
            if (UartService.ACTION_GATT_DISCONNECTED.equals(intent.getAction())) {
                send(new Intent("action.zsc.ble.connect.failed"));
            } else if (UartService.ACTION_DATA_AVAILABLE.equals(intent.getAction())) {
                parseData(intent.getStringExtra(UartService.EXTRA_DATA));
            }
        }
    };

    private ZSCBleBusiness(Context context) {
        // Keeps the application context, because this object lives for the whole process.
        mContext = context.getApplicationContext();
        mContext.bindService(new Intent(mContext, UartService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(UartService.ACTION_DATA_AVAILABLE);
        filter.addAction(UartService.ACTION_GATT_DISCONNECTED);
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the two-argument
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mUartReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mUartReceiver, filter);
        }
    }

    /**
     * Synchronized so that two threads cannot both build an instance and bind the service twice.
     */
    public static synchronized ZSCBleBusiness getInstance() {
        if (mBleBusiness == null) {
            mBleBusiness = new ZSCBleBusiness(Utils.getApp());
        }
        return mBleBusiness;
    }

    public boolean isConnect() {
        return mService != null && mService.isConnected();
    }

    /**
     * 开始扫描，蓝牙未开启时不扫描
     */
    public void startScanBle(BluetoothAdapter.LeScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Log.e(TAG, "蓝牙未开启");
            return;
        }
        try {
            // A SecurityException here means the scan permission is missing; it is logged and the
            // scan does not start.
            adapter.startLeScan(callback);
        } catch (SecurityException e) {
            Log.e(TAG, "无蓝牙扫描权限", e);
        }
    }

    public void stopScanBle(BluetoothAdapter.LeScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        try {
            // This must receive the same callback object that was passed to startScanBle, or the
            // running scan is not stopped.
            adapter.stopLeScan(callback);
        } catch (SecurityException e) {
            Log.e(TAG, "无蓝牙扫描权限", e);
        }
    }

    /**
     * 连接设备，结果经 callback 返回
     */
    public void connectDevice(String mac, UartService.ConnectCallback callback) {
        // If the bind has not completed, the callback gets an immediate failure instead of a
        // connect attempt.
        if (mService == null) {
            callback.connectFailed("蓝牙服务未启动");
            return;
        }
        mService.connect(mac, callback);
    }

    /**
     * 写指令
     *
     * @param type 通道："10"(207) "11"(210/随身充) "12"(209)
     * @param data 十六进制指令
     */
    public boolean writeDate(String type, String data) {
        if (!isConnect()) {
            Log.e(TAG, "设备未连接，指令未发送：" + data);
            return false;
        }
        Log.e(TAG, "write: " + type + data);
        // The channel is placed in front of the command: type "10" and data "B3" are joined to
        // "10B3" before ByteUtil.hexStr turns them into the bytes that are written.
        return mService.writeRXCharacteristic(ByteUtil.hexStr(type + data));
    }

    public void disConnectDevice() {
        if (mService != null) {
            mService.disconnect();
        }
    }

    /**
     * 设备应答转广播
     */
    private void parseData(String data) {
        // Replies shorter than four characters carry no command code and are dropped.
        if (TextUtils.isEmpty(data) || data.length() < 4) {
            return;
        }
        // Characters 0-1 are the channel, so "10B39000" gives cmd "B3" and body "9000".
        String cmd = data.substring(2, 4);
        String body = data.substring(4);
        switch (cmd) {
            case "B3":
                // A body of up to four characters other than "9000" counts as no card: "6A82" or
                // an empty body fails, while "9000" or any longer body is passed on as cardInfo.
                if (body.length() <= 4 && !"9000".equals(body)) {
                    send(new Intent("action.zsc.find.card.failed"));
                } else {
                    send(new Intent("action.zsc.card.info.success").putExtra("cardInfo", body));
                }
                break;
            case "B7":
                send(new Intent("action.zsc.card.info").putExtra("topUpInfo", body));
                break;
            case "B4":
                send(new Intent("action.zsc.topup.info").putExtra("topUpInfo", body));
                break;
            case "B5":
                send(new Intent("action.zsc.topup.mac2.info").putExtra("mac2", body));
                break;
            default:
                Log.e(TAG, "未知应答：" + data);
                break;
        }
    }

    private void send(Intent intent) {
        // setPackage limits delivery to this app's own receivers.
        mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
    }
}
