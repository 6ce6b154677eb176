/*
 * Connects to one Bluetooth LE device by MAC address, opens notifications on its notify
 * characteristic, writes command frames to its write characteristic, and turns the device's
 * notifications into parsing calls or broadcasts. connectDeveice blocks its calling thread on
 * mLock while the GATT callback advances connectState and mErrorState and calls notifyAll;
 * setCharacteristicNotification waits on the same lock. Phone notification texts arrive by
 * broadcast, are split into pages by addInfo into five static queues, and are sent one page at a
 * time by the handler. The device acknowledges each page with a 0x20 reply, which removes it and
 * sends the next. Clients reach the service through the AIDL stub returned by onBind, and a scan
 * connects on its own when it sees the bound MAC.
 */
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
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.welrator.coband.service.BleAidlService;
import com.norlario.qd.core.utils.ByteUtil;
import com.norlario.qd.module.qdt.bean.ExpandDevice;
import com.norlario.qd.module.qdt.ble.BleError;
import com.norlario.qd.module.qdt.business.ParseDataBusiness;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class BleService extends Service {
    /**
     * Client configuration descriptor of the notify characteristic; writing it turns notifications
     * on or off, and its write callback ends the wait in setCharacteristicNotification.
     */
    private static final UUID CONFIG_DESCRIPTOR_UUID = UUID.fromString("");
    private        UUID SERVICE_UUID          = UUID.fromString("");
    private        UUID WRITE_CHARACTER       = UUID.fromString("");
    private        UUID NOTIFY_CHARACTER      = UUID.fromString("");
    private        String TAG                 = "BleService";
    /**
     * Last GATT status from a callback or a BleError code; 0 means no error, and both wait loops
     * stop as soon as it is nonzero.
     */
    private        int mErrorState            = -1;
    private        BluetoothGattService mBluetoothService;
    private        boolean mNotificationsEnabled;
    private        boolean mBusy;
    /**
     * Pending notification pages as hex strings built by addInfo; being static they are shared by
     * every instance of the service, and all five are cleared on each new GATT connection.
     */
    private static ArrayList<String> callInfo   = new ArrayList<String>();
    private static ArrayList<String> noCallInfo = new ArrayList<String>();
    private static ArrayList<String> smsInfo    = new ArrayList<String>();
    private static ArrayList<String> qqInfo     = new ArrayList<String>();
    private static ArrayList<String> wxInfo     = new ArrayList<String>();
    /**
     * Handler message last scheduled by notifyDateChanged; -1 until the first call.
     */
    private int notifyType = -1;
    /**
     * Holds a BleError state code; written by the connecting thread, the GATT callback and
     * notifyLocked, and read by the wait loops and by writeData.
     */
    private int connectState  = BleError.STATE_DISCONNECT.getErrorCode();
    /**
     * Monitor waited on by connectDeveice and setCharacteristicNotification; notified by the GATT
     * callbacks other than onCharacteristicChanged and by notifyLocked.
     */
    private final Object mLock = new Object();
    private BluetoothDevice device            = null;
    private String mMacAddress;
    private BluetoothGatt   gatt;
    /**
     * Declared payload length and accumulated hex of a multi-packet 0xb4 reply; lenthSum and
     * veluDataSum serve 0x53 and 0xb3, lenthQuery and veluDataQuery serve 0xb6.
     */
    private int lenth                         = 0;
    /**
     * True between the firmware-update start and finish broadcasts; while set, connectDeveice
     * refuses and terminateConnection returns early.
     */
    private boolean isOtaUp = false;
    private int writeRetryCount = 0;
    private BluetoothGattCharacteristic writeCharacteristic, notityCharacteristic;//写特征、通知特征
    private BluetoothAdapter bluetoothAdapter;
    private int    lenthSum                   = 0;
    private StringBuilder veluData            = new StringBuilder("");
    private StringBuilder veluDataSum         = new StringBuilder("");
    private int    lenthQuery                 = 0;
    private StringBuilder veluDataQuery       = new StringBuilder("");
    /**
     * Copy of the last frame handed to writeData; message 3 uses its first byte to tell a failed
     * write from any other state.
     */
    private byte[] mData                      = new byte[3];
    /**
     * True only while connectDeveice runs, so isCanScan reports false during a connection attempt;
     * each return path of connectDeveice resets it.
     */
    private boolean isConnect                      = false;

    public boolean isConnect() {
        // Only the state set after the notify channel is opened counts; CONNECTED or
        // SERVICE_DISCOVERY still return false.
        return connectState == BleError.STATE_CONNECTED_AND_READY.getErrorCode();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients drive the service only through this stub, which forwards each call to the
        // matching method here.
        return   aidlService;
    }
    @Override
    public boolean onUnbind(Intent intent) {
        // Disconnects on a background thread, retrying every 500 ms until connectState reads
        // DISCONNECT; disconnect only requests the disconnection, and the state changes when the
        // GATT callback reports it.
        new Thread(){
            @Override
            public void run() {
                super.run();
                while(!disconnect()) {
                    try {
                        Log.e(TAG, "继续断开设备");
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        return super.onUnbind(intent);
    }

    /**
     * Synchronized, so attempts run one at a time; the caller blocks until the GATT callbacks have
     * connected and discovered services, then blocks again while notifications are enabled, and
     * gets true only when the link is ready for writes.
     */
    public synchronized  boolean connectDeveice(String macAddress) {
        isConnect = true;
        if(isOtaUp){
            isConnect = false;
            return false;
        }
        int flag = 0;
        // Returns 0 when Bluetooth is usable and fills bluetoothAdapter on first use, so it must
        // run before getRemoteDevice below.
        if(checkBlueToothEnable()!=flag){
            isConnect = false;
            return false;
        }
        if(!TextUtils.isEmpty(macAddress)) {
            try {
                // getRemoteDevice throws for a malformed address; the exception is only logged.
                device = bluetoothAdapter.getRemoteDevice(macAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (device == null) {
                Log.e(TAG, "Device not found.  Unable to connect.");
                isConnect = false;
                return false;
            }
            Log.e(TAG, "" + isConnect);
            //连接，读取所有的特征 读取所有的描述
            if (gatt != null) {
                gatt.close();
            }
            // autoConnect is false, so this is a direct connection attempt whose results arrive in
            // mGattCallback.
            gatt = device.connectGatt(BleService.this, false, mGattCallback);

            try {
                synchronized (mLock) {
                    // Wakes on every notifyAll and keeps waiting only while the state is
                    // CONNECTING or CONNECTED and no error was recorded. Example: the connect
                    // callback with status 0 sets CONNECTED, so the thread waits again;
                    // onServicesDiscovered then sets SERVICE_DISCOVERY and the loop ends; a
                    // disconnect, notifyLocked's time-out state or a nonzero status also ends it.
                    do {
                        Log.e(TAG, "连接步骤完成" + mErrorState);
                        mLock.wait();
                    } while ((connectState == BleError.STATE_CONNECTING.getErrorCode() || connectState == BleError.STATE_CONNECTED.getErrorCode()) && mErrorState == 0);
                }
            } catch (final Exception e1) {
                Log.e(TAG, "连接Sleeping interrupted", e1);
            }
            Log.e(TAG, "连接步骤已经完成");
            //gatt为空，说明连接断开了
            if (gatt == null) {
                Log.e(TAG, "gatt == null");
                isConnect = false;
                return false;
            }
            this.mMacAddress = macAddress;

            //有错误，那说明没有连接，直接返回false
            if (mErrorState > 0) {//如果没有错误，会为0
                Log.e(TAG, "An error occurred while connecting to the device:" + mErrorState);
                terminateConnection(mErrorState);
                isConnect = false;
                return false;
            }
            // A firmware update may have started during the wait; disconnect is asked a second
            // time if the first call did not already see the link down.
            if(isOtaUp){
                if(!disconnect()){
                    disconnect();
                }
                isConnect = false;
                return false;
            }

            //开始获取设备服务
            Log.e(TAG, "开始获取设备服务");
            // This lookup depends on the service discovery that ended the wait above.
            mBluetoothService = gatt.getService(SERVICE_UUID);
            if (mBluetoothService == null) {
                Log.e(TAG, "service does not exists on the device");
                terminateConnection(BleError.SERVICE_NOT_FOUND.getErrorCode());
                isConnect = false;
                return false;
            }
            //获取了特定Service
            Log.e(TAG, "获取了设备服务");
            //获取服务的写、读特征
            writeCharacteristic = mBluetoothService.getCharacteristic(WRITE_CHARACTER);
            notityCharacteristic = mBluetoothService.getCharacteristic(NOTIFY_CHARACTER);
            //查看写、读特征是否已经找到
            if (writeCharacteristic == null || notityCharacteristic == null) {
                Log.e(TAG, "DFU characteristics not found in the DFU service");
                terminateConnection(BleError.CHARACTERISTICS_NOT_FOUND.getErrorCode());
                isConnect = false;
                return false;
            }

            // Blocks until the descriptor write completes or fails.
            setCharacteristicNotification(gatt, notityCharacteristic, true);//打开通知通道
            // From here writeData accepts frames, and setBleTime sends the clock as the first
            // command.
            connectState = BleError.STATE_CONNECTED_AND_READY.getErrorCode();
            Log.e(TAG,"通道开启正常 connectState = "+connectState);

            isConnect = false;
            setBleTime();
            return true;
        }
        isConnect = false;
        return false;
    }

    public boolean isCanScan() {
        // Scanning is reported as allowed except while a connectDeveice call is in progress.
        return !isConnect;
    }

    /**
     * Runs the GATT events for the connection opened in connectDeveice and hands results to the
     * waiting thread through connectState, mErrorState and mLock.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            Log.e(TAG, "连接connect state change" + status);
            // Each callback records its status, so any nonzero value ends whichever wait loop is
            // running.
            mErrorState = status;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // A fresh connection drops all queued pages and pending send messages, then
                    // message 1 restarts the send cycle; with every queue empty the handler
                    // rotates 1, 2, 4, 5, 6, 1 every 100 ms.
                    callInfo.clear();
                    noCallInfo.clear();
                    smsInfo.clear();
                    qqInfo.clear();
                    wxInfo.clear();
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                    handler.removeMessages(4);
                    handler.removeMessages(5);
                    handler.removeMessages(6);
                    handler.sendEmptyMessage(1);
                    Log.i(TAG, "Connected to GATT server");
                    // A link already marked ready is not downgraded by a repeated connect event.
                    if (connectState != BleError.STATE_CONNECTED_AND_READY.getErrorCode()) {
                        connectState = BleError.STATE_CONNECTED.getErrorCode();
                        Log.e(TAG, "conConnectionStateChange onnectState ====" + connectState);
                    }
                    // A discovery that does not start is stored as an error so the connect wait
                    // ends instead of waiting for a discovery callback.
                    if (!gatt.discoverServices()) {
                        Log.e(TAG, "Attempting to start service discovery...failed");
                        mErrorState = BleError.SERVICE_DISCOVERY_NOT_STARTED.getErrorCode();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // On a clean disconnect the app is told by broadcast, the state is reset, the
                    // cached services and bond are dropped through refreshDeviceCache, and the
                    // client handle is closed.
                    sendConnectChangeBroadcast();
                    Log.i(TAG, "Disconnected from GATT server");
                    connectState = BleError.STATE_DISCONNECT.getErrorCode();
                    Log.e(TAG, "newState onnectState ====" + connectState);
                    refreshDeviceCache(gatt);
                    if (gatt != null) {
                        mNotificationsEnabled = false;
                        gatt.close();
                    }
                }
            } else {
                Log.e(TAG, "Connection state change error: " + status + " newState: " + newState);
                // A failed attempt or a dropped link leaves the device disconnected, and its gatt
                // is closed as on a plain disconnect.
                connectState = BleError.STATE_DISCONNECT.getErrorCode();
                Log.e(TAG, "Connection state change error: " + status + " connectState: " + connectState);
                mNotificationsEnabled = false;
                gatt.close();
            }
            // Wakes connectDeveice, whose loop then rechecks connectState and mErrorState.
            synchronized (mLock) {
                mLock.notifyAll();
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            Log.e(TAG, "onServicesDiscovered");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(TAG, "Services discovered");
                // SERVICE_DISCOVERY ends the connect wait and is the state
                // setCharacteristicNotification expects when enabling.
                if (connectState != BleError.STATE_CONNECTED_AND_READY.getErrorCode()) {
                    connectState = BleError.STATE_SERVICE_DISCOVERY.getErrorCode();
                    Log.e(TAG, "Services discovered" + connectState);
                }
            } else {
                Log.e(TAG, "Service discovery error: " + status);
            }
            mErrorState = status;
            synchronized (mLock) {
                mLock.notifyAll();
            }
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            // The descriptor value's first byte is 0x01 for ENABLE_NOTIFICATION_VALUE and 0x00 for
            // DISABLE_NOTIFICATION_VALUE, so it tells which request completed.
            if (status == BluetoothGatt.GATT_SUCCESS && CONFIG_DESCRIPTOR_UUID.equals(descriptor.getUuid())) {
                final byte[] value = descriptor.getValue();
                mNotificationsEnabled = value[0] == 0x01;
                if (mNotificationsEnabled) {
                    connectState = BleError.STATE_CONNECTED_AND_READY.getErrorCode();
                    Log.e(TAG, "通知通道打开 connectState " + connectState);
                }
            }
            // A failed write stores its status here, which ends the wait in
            // setCharacteristicNotification without the flag changing.
            mErrorState = status;
            synchronized (mLock) {
                mLock.notifyAll();
            }
        }

        @Override
        // Characteristic notification
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // Any incoming notification cancels the 2-second timeout posted by writeData, so a
            // device that answers keeps the link.
            handler.removeCallbacks(runnable);
            final byte[] data = characteristic.getValue();
            Log.e(TAG,ByteUtil.byte2HexStr(data)+"time = "+new Date().getTime());
            parseData(data, BleService.this);
        }
    };

    /**
     * Calls the hidden BluetoothGatt.refresh and BluetoothDevice.removeBond by reflection;
     * getMethod throws when a method is absent, and any such failure is only logged.
     */
    private void refreshDeviceCache(BluetoothGatt gatt) {
        if (gatt == null)
            return;
        try {
            Method localMethod = gatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                boolean bool = ((Boolean) localMethod.invoke(gatt)).booleanValue();
                Log.e(TAG, "Refreshing result: " + bool);
            }
            gatt.getDevice().getClass().getMethod("removeBond", (Class[]) null).invoke(gatt.getDevice(), (Object[]) null);
        }
        catch (Exception localException) {
            Log.e(TAG, "An exception occured while refreshing device", localException);
        }
    }

    public void bindDeveice() {
        // The frame goes through writeData, so it is dropped unless the link is ready.
        byte[] command = new byte[]{};
        writeData(command);
    }

    public void unBindDevice() {
        // Unlike bindDeveice, this returns without writing when Bluetooth is unavailable or off.
        if(checkBlueToothEnable()!=0){
            return ;
        }
        byte[] command = new byte[]{};
        writeData(command);
    }


    /**
     * Turns notifications off when the link is not already down, then asks for a disconnect and
     * clears mErrorState so the next wait starts without a stale error; it does nothing during a
     * firmware update.
     */
    private void terminateConnection(final int error) {
        if(isOtaUp){
            return;
        }
        Log.e(TAG,"将要中断连接 error = "+error);
            if (connectState != BleError.STATE_DISCONNECT.getErrorCode()) {
                Log.w(TAG, "正在停止连接" + error+"---state = "+connectState);
                try {
                    // If gatt is null the call throws, and the catch below skips straight to the
                    // disconnect.
                    final BluetoothGattService service = gatt.getService(SERVICE_UUID);
                    if (service != null) {
                        final BluetoothGattCharacteristic notityCharacteristic = service.getCharacteristic(NOTIFY_CHARACTER);
                        setCharacteristicNotification(gatt, notityCharacteristic, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "");
            }
        disconnect();
        mErrorState = 0;
    }

    /**
     * Only requests the disconnection; it returns true only if the state already read DISCONNECT,
     * which is why callers call it again or loop on it.
     */
    public boolean disconnect() {
        mErrorState = 0;
        if (gatt != null) {
            gatt.disconnect();
        }
        return connectState== BleError.STATE_DISCONNECT.getErrorCode();
    }

    /**
     * Drops the frame unless the link is ready. On an accepted write it may arm a 2-second
     * timeout; on a rejected write it retries through message 3. Trace: each rejection raises
     * writeRetryCount, message 3 resends while the count is at most 5, and the sixth rejection in
     * a row (count 6) gives up, so one frame is tried at most six times.
     */
    protected void writeData(byte[]  mData) {
        if(connectState != BleError.STATE_CONNECTED_AND_READY.getErrorCode()){
            Log.e(TAG,"写入数据时，蓝牙状态有误 state = "+ connectState+"BleError.STATE_CONNECTED_AND_READY\n" +
                    ".getErrorCode()"+ BleError.STATE_CONNECTED_AND_READY.getErrorCode());
            return;
        }
        if (writeCharacteristic != null && gatt != null) {
            // A copy, so marking a failed command for its retry leaves the caller's array alone.
            this.mData = mData.clone();
            writeCharacteristic.setValue(mData);
            Log.e(TAG,""+ByteUtil.byte2HexStr(mData));
            boolean res = gatt.writeCharacteristic(writeCharacteristic);
            if (res) {
                if (ByteUtil.byte2HexStr(mData).startsWith("")) {
                    // If no notification arrives within 2000 ms, runnable sends the unbind command
                    // and disconnects.
                    handler.postDelayed(runnable, 2000);
                }
                Log.e(TAG, "写入数据成功");
                // A successful write resets the count, so retries are counted per run of
                // consecutive failures.
                writeRetryCount = 0;
            } else {
                writeRetryCount++;
                Log.e(TAG, "");
                // Marks the failed command for the retry in the handler, which puts its header
                // byte 0xa6 back and writes it again.
                this.mData[0] = 1;
                handler.sendEmptyMessage(3);

            }
        }
    }

    /**
     *
     * 设置手表时间
     */
    public void setBleTime(){
        // Frame: 0xa6, 0x27, 0x01, the year low byte first, then month 1 to 12, day, hour 0 to 23,
        // minute, second and weekday.
        Calendar calendar = Calendar.getInstance();
       int y,m,d,h,min,s,w;
        // The year is split into two bytes; for example 2047 (0x07FF) is sent as 0xFF then 0x07.
        y = calendar.get(Calendar.YEAR);
        m = calendar.get(Calendar.MONTH)+1;
        d =  calendar.get(Calendar.DAY_OF_MONTH);
        h = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        s = calendar.get(Calendar.SECOND);
        // Calendar counts Sunday as 1 through Saturday as 7, so subtracting 1 gives Monday 1 to
        // Saturday 6 and Sunday 0.
        w = calendar.get(Calendar.DAY_OF_WEEK) -1;

        // Sunday is sent as 7
        w = w ==0 ?7:w;

        // Sent through writeData, so it only reaches the device once the link is ready, as it is
        // at the end of connectDeveice.
        writeData(new byte[]{(byte) 0xa6,0x27,0x01,(byte)(y&0xff),(byte)(y>>8&0xff),(byte)m,(byte)d,(byte)h,(byte) min,(byte) s,(byte)w});

    }

    /**
     * Enables or disables notifications locally and writes the matching value to the configuration
     * descriptor, then blocks on mLock. The loop keeps waiting while the flag differs from the
     * request, the state is SERVICE_DISCOVERY (when enabling) or CONNECTED_AND_READY (when
     * disabling), and no error was recorded.
     */
    private void setCharacteristicNotification(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final boolean enabled) {
        // Clears any earlier status so it cannot end the wait below before the descriptor write
        // reports back.
        mErrorState = 0;
        if (gatt != null && characteristic != null) {
            gatt.setCharacteristicNotification(characteristic, enabled);
            final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CONFIG_DESCRIPTOR_UUID);
            if (descriptor != null) {
                descriptor.setValue(enabled ?  BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE	 :  BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }
        try {
            synchronized (mLock) {
                do {
                    Log.e(TAG,"mNotificationsEnabled = "+mNotificationsEnabled+"---enable = "+enabled+"---connectState = "+connectState);
                    mLock.wait();
                } while (((mNotificationsEnabled != enabled && ((connectState == BleError.STATE_SERVICE_DISCOVERY.getErrorCode() && enabled) ||
                        (!enabled && connectState == BleError.STATE_CONNECTED_AND_READY.getErrorCode()))) && mErrorState == 0));
            }
        } catch (final Exception e) {
            Log.e(TAG, "Sleeping interrupted", e);
        }
    }

    public boolean scan() {
        // Returns false without scanning when Bluetooth is unavailable or off.
        if(checkBlueToothEnable()!=0){
            return false;
        }
        // Stops a scan already running with the same callback before starting again.
        stopScan(leScanCallback);
        return bluetoothAdapter.startLeScan(leScanCallback);
    }

    public void stopScan(BluetoothAdapter.LeScanCallback leScanCallback) {
        bluetoothAdapter.stopLeScan(leScanCallback);
    }

    /**
     * Returns 0 when Bluetooth LE is usable, otherwise a BleError code; a later check overwrites
     * an earlier one, so a disabled adapter is reported even on a device without LE support.
     */
    public int checkBlueToothEnable() {
        int result = 0;
        if (bluetoothAdapter == null) {
            final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                result = BleError.BLUETOOTH_NOT_AVAILABLE.getErrorCode();
            } else {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
        }
        if (bluetoothAdapter != null) {
            // check if BT LE is supported on this device
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                result = BleError.BLE_NOT_SUPPORTED.getErrorCode();
            }
            if (!bluetoothAdapter.isEnabled()) {
                result = BleError.BLUETOOTH_DISABLED.getErrorCode();
            }
        } else {
            result = BleError.BLUETOOTH_NOT_AVAILABLE.getErrorCode();
        }
        return result;
    }


    /**
     * Messages 1, 2, 4, 5 and 6 each serve one queue: the head page is written if present,
     * otherwise the next queue is tried 100 ms later in the order 1, 2, 4, 5, 6, 1. A written page
     * stays at the head until the device's 0x20 reply removes it and posts the same message again,
     * which sends the next page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!callInfo.isEmpty())
                Log.e(TAG, "准备发送数据:what = " + msg.what);
            switch (msg.what) {
                case 1:
                    if (!callInfo.isEmpty()) {
                        Log.e(TAG, "发送来电提醒= " + callInfo.get(0));
                        writeData(ByteUtil.hexStr(callInfo.get(0)));
                    } else {
                        notifyDateChanged(2, false);
                    }
                    break;
                case 2:
                    if (!smsInfo.isEmpty()) {
                        writeData(ByteUtil.hexStr(smsInfo.get(0)));
                    } else {
                        notifyDateChanged(4, false);
                    }
                    break;
                case 4:
                    if (!noCallInfo.isEmpty()) {
                        writeData(ByteUtil.hexStr(noCallInfo.get(0)));
                    } else {
                        notifyDateChanged(5, false);
                    }
                    break;
                case 5:
                    if (!qqInfo.isEmpty()) {
                        Log.e(TAG, "开始发送QQ消息= " + qqInfo.get(0));
                        writeData(ByteUtil.hexStr(qqInfo.get(0)));
                    } else {
                        notifyDateChanged(6, false);
                    }
                    break;
                case 6:
                    if (!wxInfo.isEmpty()) {
                        writeData(ByteUtil.hexStr(wxInfo.get(0)));
                    } else {
                        notifyDateChanged(1, false);
                    }
                    break;
                case 3:
                    // A value other than 1 means no write failure is pending; otherwise the frame
                    // is resent until writeRetryCount passes 5.
                    if (mData[0] != 1 || writeRetryCount > 5) {
                        writeRetryCount = 0;
                        mData[0] = 0;
                        Log.e(TAG, "数据发送失败了");
                    } else {
                        // 166 is 0xa6 as an unsigned byte.
                        mData[0] = (byte) 166;
                        Log.e(TAG, "writeData(mData): 重发第" + mData + "aaaaaaaa" + writeRetryCount + "");
                        writeData(mData);
                    }
                    break;
                case 16:
                    // Reached when a 0x20 reply carries type 16, because sendNotifyDataByType
                    // posts its type as the message code.
                    sendBroadcast(new Intent("action.coband.find_watch_succ"));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Timeout armed by writeData and cancelled by any incoming notification: when it fires, the
     * unbind command is sent and the link is dropped.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            unBindDevice();
            disconnect();
        }
    };

    /**
     * With isFront false, as in every call shown, the given message is scheduled; with isFront
     * true an already chosen notifyType is kept. Example: notifyType 5 and notifyDateChanged(6,
     * true) posts 5 again.
     */
    private void notifyDateChanged(int msgWhat, boolean isFront) {
        if (notifyType == -1 || !isFront) {
            notifyType = msgWhat;
        }
        handler.sendEmptyMessageDelayed(notifyType, 100);
    }

    private void sendConnectChangeBroadcast() {
        Intent intent = new Intent("action.ble.connect.change");
        sendBroadcast(intent);
    }

    /**
     * Byte 2 is the command type and byte 3 is usually a flag or subtype. Multi-packet replies
     * start with data[3] == 1 and the payload length in data[4]; the hex offsets 10 and 8 skip the
     * first five bytes of the first packet and four bytes of the others, two characters per byte.
     * A reply is complete when the collected hex is twice the length: a length of 12 needs 24
     * characters.
     */
    private void parseData(byte[] data, Context context) {
        if (data == null) return;
        if (data.length < 3) return;
        byte type = data[2];
        Log.e("ParseDataBusiness", "type is " + type);
        switch (type) {
            case 0:
                sendDefaultBroadcast();
                break;
            case (byte) 0xf0:
                if (data.length < 4) return;
                // data[3] selects the phone action the device asked for.
                ParseDataBusiness.controlPhoneByType(data[3], context);
                break;
            case 1:
                Log.e(TAG, "同步时间成功");
                sendSetTimeBroadcast();
                break;
            case 3:
                context.sendBroadcast(new Intent("action.coband.alarm_succ"));
                break;
            case 5:
                Log.e(TAG, "震动模式设置成功");
                sendSetShockBroadcast();
                break;
            case 8:
                context.sendBroadcast(new Intent("action.coband.set.ble.longtimeSitSet"));
                break;
            case 9:
                context.sendBroadcast(new Intent("action.coband.anti_lost_set_succ"));
                break;
            case 10:
                Log.e(TAG, "开始获取设备信息");
                ParseDataBusiness.getDeviceInfoByData(data, context);
                break;
            case 0x20:
                Log.e(TAG, "");
                if (data.length < 4) return;
                sendNotifyDataByType(data[3]);
                break;
            case 0x53:
                Log.e(TAG, "闹钟查询成功 ");
                if (data.length < 4) return;
                if (data[3] == 1) {
                    if (data.length < 5) return;
                    veluDataSum.delete(0, veluDataSum.length());
                    // data[4] is a signed byte, so a declared length from 0x80 to 0xFF is negative
                    // here and the reply never completes.
                    lenthSum = data[4];
                    veluDataSum.append(ByteUtil.byte2HexStr(data).substring(10));
                } else {
                    veluDataSum.append(ByteUtil.byte2HexStr(data).substring(8));
                }
                if (lenthSum * 2 == (veluDataSum.toString() + "").length()) {
                    Log.e(TAG, lenthSum + "   data   " + (veluDataSum.toString() + "").length() + "   result " + (lenthSum * 2 == (veluDataSum.toString() + "").length()));
                    ParseDataBusiness.getAlarmClockSetting(veluDataSum.toString(), context);
                    sendBroadcast(new Intent("com.coband.ble.get.seting.alarm"));
                }
                break;
            case (byte) 0xb3:
                if (data.length < 4) return;
                if (data[3] == 1) {
                    if (data.length < 5) return;
                    veluDataSum.delete(0, veluDataSum.length());
                    lenthSum = data[4];
                    // A first packet with a declared length under 10 is ignored, leaving the
                    // buffer empty for the packets that follow.
                    if (lenthSum < 10) {
                        return;
                    }
                    veluDataSum.append(ByteUtil.byte2HexStr(data).substring(10));
                } else {
                    veluDataSum.append(ByteUtil.byte2HexStr(data).substring(8));
                }
                if (lenthSum * 2 == veluDataSum.toString().length()) {
                    ParseDataBusiness.inquireInfoByData(veluDataSum.toString(), context);
                }
                break;
            case (byte) 0xb4:
                if (data.length < 5) return;
                // data[4] is compared as a signed byte, so values 0x80 to 0xFF are reported as
                // well as those below 0x35.
                if (data[4] < 0x35) {
                    CrashReport.setUserSceneTag(this, 39865);
                    CrashReport.postCatchedException(new Exception("" + ByteUtil.byte2HexStr(data)));
                }
                if (data[3] == 1) {
                    veluData.delete(0, veluData.length());
                    lenth = data[4];
                    veluData.append(ByteUtil.byte2HexStr(data).substring(10));
                } else {
                    veluData.append(ByteUtil.byte2HexStr(data).substring(8));
                }
                if (lenth * 2 == (veluData.toString() + "").length()) {
                    ParseDataBusiness.getToUpInfoByData(veluData.toString(), context);
                }
                break;
            case (byte) 0xb5:
                if (ByteUtil.byte2HexStr(data).equals(ByteUtil.byte2HexStr(data).endsWith("9000"))) {
                    CrashReport.setUserSceneTag(this, 39866);
                    CrashReport.postCatchedException(new Exception("" + ByteUtil.byte2HexStr(data)));
                }
                ParseDataBusiness.getMac2Data(data, context);
                break;
            case (byte) 0x23:
                Log.e(TAG, "");
                if (data.length < 4) return;
                ParseDataBusiness.sendResultForLift(this, data[3]);
                break;
            case (byte) 0x30:
                Log.e(TAG, "固件升级开始");
                if (data.length < 4) return;
                ParseDataBusiness.sendResultForOtaStart(this, data[3]);
                break;
            case (byte) 0xb6:
                if (data.length < 4) return;
                if (data[3] == 1) {
                    if (data.length < 5) return;
                    veluDataQuery.delete(0, veluDataQuery.length());
                    lenthQuery = data[4];
                    // The signed length is brought back to 0 to 255; for example 0xC8 reads as -56
                    // and becomes 200.
                    if (lenthQuery < 0)
                        lenthQuery = 256 + lenthQuery;
                    veluDataQuery.append(ByteUtil.byte2HexStr(data).substring(10));
                } else {
                    veluDataQuery.append(ByteUtil.byte2HexStr(data).substring(8));
                }
                if (lenthQuery * 2 == (veluDataQuery.toString() + "").length()) {
                    ParseDataBusiness.getOrderData(veluDataQuery.toString(), context);
                }
                break;
            case (byte) 0x59:
                Log.e(TAG, "");
                ParseDataBusiness.getAnliLossSetting(ByteUtil.byte2HexStr(data));
                sendBroadcast(new Intent("action.coband.set.anlilossSet"));
                break;
            case (byte) 0x16:
                Log.e(TAG, "");
                ParseDataBusiness.initSleepData(data, context);
                break;
            case (byte) 0x19:
                Log.e(TAG, "获取浅睡和深睡");
                ParseDataBusiness.initSleepDeepAndLight(data, context);
                break;
            case (byte) 0x42:
                Log.e(TAG, "刷新运动数据");
                if (data.length < 7) return;
                // The 32-bit value is built low byte first from bytes 3 to 6.
                ParseDataBusiness.initSportData(ParseDataBusiness.getIntByByte(data[3]) + (ParseDataBusiness.getIntByByte(data[4]) << 8)
                        + (ParseDataBusiness.getIntByByte(data[5]) << 16) + (ParseDataBusiness.getIntByByte(data[6]) << 24), context);
                break;
            case (byte) 0x54:
                Log.e(TAG, "获取目标步数成功");
                if (data.length < 9) return;
                // Takes bytes 5 to 8 as hex and reverses their order, so the string reads most
                // significant byte first; bytes 10 27 00 00 give "00002710".
                String step = ByteUtil.byte2HexStr(data).substring(16, 18) + ByteUtil.byte2HexStr(data).substring(14, 16) + ByteUtil.byte2HexStr(data).substring(12, 14) + ByteUtil.byte2HexStr(data).substring(10, 12);
                ParseDataBusiness.getSportGoalSetting(step, context);
                break;
            case (byte) 0x55:
                Log.e(TAG, "提醒查询成功-->设置震动");
                ParseDataBusiness.getNotifySetting(ByteUtil.byte2HexStr(data));
                context.sendBroadcast(new Intent("action.notify.setting"));
                break;
            case (byte) 0x58:
                Log.e(TAG, "");
                ParseDataBusiness.getlongTimeSetting(ByteUtil.byte2HexStr(data));
                sendBroadcast(new Intent("action.coband.get.ble.longtimeSitSet"));
                break;
            default:
                break;
        }
    }
    private void sendDefaultBroadcast() {
        Intent intent = new Intent("action.coband.default_cmd");
        sendBroadcast(intent);
    }

    private void sendSetTimeBroadcast() {
        Intent intent = new Intent("com.coband.ble.set.time");
        sendBroadcast(intent);
    }

    private void sendSetShockBroadcast() {
        Intent intent = new Intent("com.coband.ble.nodle.set");
        sendBroadcast(intent);
    }

    /**
     * Called for a 0x20 acknowledgement: the head of the acknowledged queue is removed and that
     * queue's handler message posted again, which sends its next page or, if it is empty, moves on
     * to the next queue.
     */
    private void sendNotifyDataByType(int type) {
        switch (type) {
            case 0x01:
                if (!callInfo.isEmpty()) callInfo.remove(0);
                break;
            case 0x02:
                if (!smsInfo.isEmpty()) smsInfo.remove(0);
                break;
            case 0x04:
                if (!noCallInfo.isEmpty()) noCallInfo.remove(0);
                break;
            case 0x05:
                if (!qqInfo.isEmpty()) {
                    LogUtils.e("");
                    qqInfo.remove(0);
                }
                break;
            case 0x06:
                if (!wxInfo.isEmpty()) wxInfo.remove(0);
                break;
            default:
                break;
        }
        handler.sendEmptyMessage(type);
    }

    /**
     * Cuts the trimmed text to 50 characters, writes each character as four hex digits and splits
     * the result into pages of 9 bytes (18 hex digits). Each page is typeBit as a decimal string,
     * then the total byte length, page count and page number in hex, then the page's digits.
     * Example: 5 characters give 20 hex digits, a length of 10 and 2 pages, the second holding
     * only the last 2 digits; 50 characters give a length of 100 and 12 pages.
     */
    private synchronized void addInfo(int typeBit, final String content) {
        String info = content.trim().substring(0, content.trim().length() <= 50 ? content.trim().length() : 50).replace("", ".").replace("", ",");
        String infounicode = string2Unicode(info);
        LogUtils.e("" + info + "  infounicode: " + infounicode);
        int length = infounicode.length() / 2;
        int size = 0;
        if (length % 9 > 0) size = length / 9 + 1;
        else size = length / 9;
        for (int page = 1; page <= size; page++) {
            // typeBit is written in decimal, so the types used here, 1 to 6, each give one digit.
            StringBuilder infoBuilder = new StringBuilder("" + typeBit);
            infoBuilder.append(ByteUtil.appendLengthForMessage(Integer.toHexString(length), 2));
            infoBuilder.append(ByteUtil.appendLengthForMessage(Integer.toHexString(size), 2));
            infoBuilder.append(ByteUtil.appendLengthForMessage(Integer.toHexString(page), 2));
            if (page == size) infoBuilder.append(infounicode.substring((page - 1) * 18, infounicode.length()));
            else infoBuilder.append(infounicode.substring((page - 1) * 18, 18 * page));
            String infoadd = infoBuilder.toString();
            LogUtils.e("infoadd: " + infoadd);
            // Pages of an unknown type are built but not queued.
            switch (typeBit) {
                case 0x01:
                    callInfo.add(infoadd);
                    break;
                case 0x02:
                    smsInfo.add(infoadd);
                    break;
                case 0x04:
                    noCallInfo.add(infoadd);
                    break;
                case 0x05:
                    qqInfo.add(infoadd);
                    break;
                case 0x06:
                    wxInfo.add(infoadd);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each char is written as its UTF-16 code in hex, widened to four digits by
     * appendLengthForMessage; a null or empty string gives an empty result.
     */
    public static String string2Unicode(String string) {
        if (TextUtils.isEmpty(string)) return "";
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < string.length(); i++)
            buffer.append(ByteUtil.appendLengthForMessage(Integer.toHexString(string.charAt(i)), 4));
        return buffer.toString();
    }

    /**
     * Binder interface returned by onBind; most methods forward to the service, and calls arrive
     * on binder threads, so a blocking connectDeveice holds only the calling client.
     */
    public   BleAidlService.Stub aidlService = new BleAidlService.Stub() {
        @Override
        public boolean connectDeveice(String macAddress) throws RemoteException {
           return BleService.this.connectDeveice(macAddress);
        }

        @Override
        public boolean disconnect() throws RemoteException {
            return BleService.this.disconnect();
        }

        @Override
        public boolean isConnect() throws RemoteException {
            return BleService.this.isConnect();
        }

        @Override
        public void bindDeveice() throws RemoteException {
            BleService.this.bindDeveice();
        }

        @Override
        public void unBindDevice() throws RemoteException {
            BleService.this.unBindDevice();
        }

        @Override
        public boolean scanBle() throws RemoteException {
            return BleService.this.scan();
        }

        @Override
        public void stopScanBle() throws RemoteException {
         BleService.this.stopScan(leScanCallback);
        }

        @Override
        public void writeData(String data) throws RemoteException {
            // The client passes a hex string, which is converted to bytes before the usual
            // ready-state check.
            BleService.this.writeData(ByteUtil.hexStr(data));
        }

        @Override
        public int checkBlueToothEnable() throws RemoteException {
            return BleService.this.checkBlueToothEnable();
        }

        @Override
        public void notifyLocked() throws RemoteException {
            // Sets the time-out state and wakes every waiter; since the state is neither
            // CONNECTING nor CONNECTED, the connect wait ends and connectDeveice continues with
            // the time-out state.
            synchronized (mLock) {
                connectState = BleError.CONNECT_TIME_OUT.getErrorCode();
                Log.e(TAG,"notifyLocked ........."+connectState);
                mLock.notifyAll();
            }
        }
        @Override
        public boolean isCanScan() throws RemoteException {
            return BleService.this.isCanScan();
        }

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }

    };

    /**
     * Ignores devices whose advertised name is empty or lacks the fixed model string and
     * broadcasts every match to the app. When the match is the MAC stored as bound, scanning stops
     * and connectDeveice runs on a new thread, because it blocks until the connection completes.
     */
    BluetoothAdapter.LeScanCallback leScanCallback  = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, final byte[] scanRecord) {
            ExpandDevice expandDevice = new ExpandDevice(device, rssi, scanRecord);
            Log.e(TAG, "expandDevice = "+expandDevice.getDeviceId()+"expandDevice = "+expandDevice.getDeviceName()+" mac:"+expandDevice.getMacAddress()+" deviceid:"+expandDevice.getDeviceId());
            if (TextUtils.isEmpty(expandDevice.getDeviceName()) || !expandDevice.getDeviceName().contains("coband W3"))
                return;

            Intent intent = new Intent("action.ble.scan.ble");
            intent.putExtra("device", expandDevice);
            String scanBleMacAddress = CommUtils.getBindMac();
            if(expandDevice.getMacAddress().equalsIgnoreCase(scanBleMacAddress)){
                stopScan(this);
                Log.e(TAG,"is Watch : "+expandDevice.getDeviceName().contains("coband W3"));
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        connectDeveice(scanBleMacAddress);
                    }
                }.start();
            }
            sendBroadcast(intent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.coband.activity.NotificationFetcherService");
        filter.addAction("action.coband.ota.update.start");
        filter.addAction("action.coband.ota.update.finish");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and refreshDeviceCache clears the cached services and
        // removes the bond of the last device handle.
        unregisterReceiver(broadcastReceiver);
        refreshDeviceCache(gatt);
        super.onDestroy();
    }

    /**
     * Queues notification texts for the device and tracks the firmware-update window through
     * isOtaUp.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;

            if (action.equals("com.coband.activity.NotificationFetcherService")) {
                int typeBit = intent.getIntExtra("type", -1);
                String notify = intent.getStringExtra("ndata");
                Log.e("data", notify + "\n" + typeBit);
                // Only a positive type with non-null text is queued; the pages wait until the
                // handler reaches their queue.
                if (typeBit > 0 && notify != null) addInfo(typeBit, notify);
            }

            if(action.equals("action.coband.ota.update.start")){
                // The update may only start after a disconnect request, and isOtaUp then blocks
                // new connections until the finish broadcast.
                if(!disconnect()){
                    disconnect();
                }
                isOtaUp = true;
            }

            if(action.equals("action.coband.ota.update.finish")){
                isOtaUp = false;
            }

        }
    };
}
