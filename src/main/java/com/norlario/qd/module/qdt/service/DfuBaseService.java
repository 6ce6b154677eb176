/*
 * Uploads a firmware image to a Bluetooth LE device through one GATT service, using a small framed
 * protocol. onStart reads the file, works out the packet count, the tail length and a CRC over the
 * image padded with 0xff, then calls connect on a new thread. connect waits on mLock until the
 * GATT callback reports services discovered, an error or an abort, then enables control-point
 * notifications and writes a start header. Device notifications in onCharacteristicChanged post
 * messages to the Handler, which writes 16-byte chunks in 20-byte frames and finally an end frame
 * carrying the CRC. mConnectionState, mErrorState, mPaused, mAborted and mNotificationsEnabled are
 * shared between the callback thread, the worker thread and the Handler, and each wait loop
 * re-checks them when woken on mLock.
 */
package com.norlario.qd.module.qdt.service;

import android.app.Notification;
import android.app.NotificationManager;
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
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.norlario.qd.module.qdt.exception.DeviceDisconnectedException;
import com.norlario.qd.module.qdt.exception.DfuException;
import com.norlario.qd.module.qdt.exception.UploadAbortedException;
import com.norlario.qd.module.qdt.utils.ByteUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.UUID;

/**
 * 描述：固件升级的Service
 */

public class DfuBaseService extends Service {
    private final static String TAG = "DfuBaseService";
    /**
     * 1-based number of the next packet to write. The Handler advances it only after a successful
     * write; onStart, a restart request and the install notification set it back to 1.
     */
    private int index = 1;
    /**
     * Number of 16-byte chunks, rounded up, from getPacketCount; a 100-byte file gives 7. It is
     * also sent in the start header.
     */
    private int packetCount;
    /**
     * Bytes in the last chunk when the file length is not a multiple of 16; 100 % 16 = 4. Zero
     * means the last chunk is full and needs no padding.
     */
    private int mod;
    /**
     * CRC from ByteUtil.crcTable over the padded image; only its low 16 bits go out in the end
     * frame.
     */
    private int crc;
    private byte[] mData;
    private String mDeviceAddress;
    private File file;
    private int version;
    private String version_date;
    /**
     * Consecutive failed packet writes, cleared on the first success.
     */
    private int failedWrites = 0;
    /**
     * Time in ms of the last accepted notification. Notifications arriving less than 2 ms after it
     * are dropped; it starts at 0, so the first is always accepted.
     */
    private long time;
    /**
     * The start header, data frames and end frame are all written to the packet characteristic;
     * the control point is only used to receive notifications.
     */
    public final static UUID DFU_SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public final static UUID DFU_CONTROL_POINT_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    public final static UUID DFU_PACKET_UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * 通知开关的描述符
     */
    private final static UUID CLIENT_CHARACTERISTIC_CONFIG = new UUID(45088566677504L, -9223371485494954757L);
    /**
     * Connection states are negative and mirror what the GATT callbacks and disconnect/close last
     * set. STATE_CLOSED is set by close after gatt.close().
     */
    private final static int STATE_CLOSED = -5;
    /**
     * Device is disconnecting
     */
    private final static int STATE_DISCONNECTING = -4;
    /**
     * Connected and services discovered
     */
    private final static int STATE_CONNECTED_AND_READY = -3;
    /**
     * Connected, waiting for service discovery
     */
    private final static int STATE_CONNECTED = -2;
    /**
     * Device is connecting
     */
    private final static int STATE_CONNECTING = -1;
    /**
     * No connections
     */
    private final static int STATE_DISCONNECTED = 0;

    /**
     * GATT status codes from the callbacks are ORed with ERROR_CONNECTION_MASK, so any error
     * stored in mErrorState is above zero. For example status 133 becomes 0x485, and
     * sendErrorBroadcast strips the mask to report 133 again.
     */
    public static final int ERROR_MASK = 0x100;
    public static final int ERROR_CONNECTION_MASK = 0x400;
    /**
     * 0x105 = 261, which is at least 256, so updateProgressNotification would report it as an
     * error, not as progress.
     */
    public static final int ERROR_SERVICE_DISCOVERY_NOT_STARTED = ERROR_MASK | 0x05;
    public static final int ERROR_SERVICE_NOT_FOUND = ERROR_MASK | 0x06;
    public static final int ERROR_CHARACTERISTICS_NOT_FOUND = ERROR_MASK | 0x07;

    /**
     * Chooses between the reflected Method path and direct calls in startForegroundCompat and
     * stopForegroundCompat; it starts false.
     */
    private boolean mReflectFlg = false;
    private NotificationManager mNM;
    private Method mSetForeground;
    private Method mStartForeground;
    private Method mStopForeground;
    /**
     * Reused argument arrays for Method.invoke, filled just before each reflective call.
     */
    private Object[] mSetForegroundArgs = new Object[1];
    private Object[] mStartForegroundArgs = new Object[2];
    private Object[] mStopForegroundArgs = new Object[1];
    /**
     * Parameter types used for the getMethod lookups in onCreate.
     */
    private static final Class<?>[] mSetForegroundSignature = new Class<?>[]{
            boolean.class};
    private static final Class<?>[] mStartForegroundSignature = new Class<?>[]{
            int.class, Notification.class};
    private static final Class<?>[] mStopForegroundSignature = new Class<?>[]{
            boolean.class};
    /**
     * 设备上一次连接或者正在连接的状态
     * 返回如下几个值
     * <a href="#STATE_DISCONNECTED">STATE_DISCONNECTED</a>, <a href="#STATE_CONNECTING">STATE_CONNECTING</a>,
     * <a href="#STATE_CONNECTED">STATE_CONNECTED</a>,<a href="#STATE_DISCONNECTED">STATE_DISCONNECTED</a>.
     */
    private int mConnectionState;
    //---------------↓各种操作状态的监听器↓------------
    private final BroadcastReceiver mDfuActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Missing extra gives 0, which equals ACTION_PAUSE, so an intent without EXTRA_ACTION
            // pauses.
            final int action = intent.getIntExtra(EXTRA_ACTION, 0);
            switch (action) {
                case ACTION_PAUSE:
                    // Pausing only sets the flag. The wait loops in connect and
                    // setCharacteristicNotification keep waiting while it is true.
                    mPaused = true;
                    break;
                case ACTION_RESUME:
                    mPaused = false;
                    synchronized (mLock) {
                        // Wakes every thread waiting on mLock so it re-checks the flags and can
                        // leave its wait.
                        mLock.notifyAll();
                    }
                    break;
                case ACTION_ABORT:
                    mPaused = false;
                    // Abort also clears the pause so the wait loops exit. connect then broadcasts
                    // failure, and setCharacteristicNotification throws UploadAbortedException.
                    mAborted = true;
                    synchronized (mLock) {
                        mLock.notifyAll();
                    }
                    break;
            }
        }
    };
    /**
     * 监听链接状态设备断开的状态更新
     */
    private final BroadcastReceiver mConnectionStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // ACL disconnects arrive for every device, so only the one being updated is handled.
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (!device.getAddress().equals(mDeviceAddress)) {
                return;
            }
            // Marks the link as down, so onDestroy skips its disconnect sequence.
            mConnectionState = STATE_DISCONNECTED;
        }
    };
    //---------------↑各种广播接收器的监听回调↑------------

    /**
     * S2
     * 蓝牙调用传输数据的方法
     *
     * @param inex 当前包的索引，从1开始
     */
    private boolean sendData(int inex) {
        // Frame layout: byte 0 is 0xa6 and byte 1 is 0x01 (set once in getTempByte), bytes 2-3
        // hold the packet index little-endian, and bytes 4-19 hold up to 16 data bytes. The same
        // array is reused and overwritten for every packet.
        byte data_final[] = getTempByte();
        //设置包的索引
        data_final[2] = (byte) (inex & 0xff);
        data_final[3] = (byte) ((inex >> 8) & 0xff);
        //si 是从0开始的包索引
        int si = inex - 1;
        //注意，因为传入的包索引是从1开始的，因此这里的条件也需要是“== packetCount”,而不是小于
        if (inex == packetCount) {
            int l_len = mData.length;
            for (int j = si * 16, k = 4; j < l_len; j++, k++) {
                Log.e("data", "start=" + si + "j=" + j + "k=" + k);
                data_final[k] = mData[j];
            }
            if (mod > 0) {
                for (int k = 4 + mod; k < 20; k++) {
                    data_final[k] = (byte) 0xff;
                }
            }
        } else {//正常包
            // Full packet: inex 2 copies mData[16..31] into bytes 4..19.
            for (int j = si * 16, k = 4; j < inex * 16; j++, k++) {
                data_final[k] = mData[j];
            }
        }
        //将拼接完整的数据发送
        return writePacket(mGatt, packetCharacteristic, data_final, data_final.length);
    }

    private byte mTempData[];

    /**
     * 返回复用的数据包对象，并且填上包头
     */
    private byte[] getTempByte() {
        // The header bytes are written only on the first call; later calls reuse the array as it
        // is.
        if (mTempData == null) {
            mTempData = new byte[20];
            mTempData[0] = (byte) 0xa6;
            mTempData[1] = 0x01;
        }
        return mTempData;
    }

    /**
     * 发送命令,发送数据完之后的结束命令，上传的是CRC校验值
     */
    public void sendEnd() {
        // The end frame is 4 bytes: 0xa6, 0x02, then the CRC low and high bytes.
        byte data_end[] = new byte[4];
        data_end[0] = (byte) 0xa6;
        data_end[1] = 0x02;
        data_end[2] = (byte) (crc & 0xff);
        data_end[3] = (byte) ((crc >> 8) & 0xff);
        // The write result is ignored. The frame goes out each time the Handler reaches its end
        // branch.
        writePacket(mGatt, packetCharacteristic, data_end, data_end.length);
    }

    /**
     * 存储控制指令的controlPointCharacteristic对象
     */
    private BluetoothGattCharacteristic controlPointCharacteristic;
    /**
     * 保存数据的packetCharacteristic对象
     */
    private BluetoothGattCharacteristic packetCharacteristic;
    /**
     * 升级固件的服务
     */
    private BluetoothGattService dfuService;

    /**
     * 蓝牙的连接对象
     */
    private BluetoothGatt mGatt;
    /**
     * 蓝牙的适配对象
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * 记录链接回调的错误类型
     */
    private int mErrorState;
    /**
     * 是否已中止升级
     */
    private boolean mAborted;
    /**
     * 默认不需要暂停升级
     */
    private boolean mPaused;
    /**
     * 控制点的通知是否已开启
     */
    private boolean mNotificationsEnabled;
    /**
     * 消息的通知提醒
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * 当前是否已连接
     */
    private boolean isConnect = false;
    /**
     * 操作升级固件的action
     */
    public static final int ACTION_PAUSE = 0;
    /**
     * Values read from EXTRA_ACTION of a local BROADCAST_ACTION intent by mDfuActionReceiver.
     */
    public static final int ACTION_RESUME = 1;
    public static final int ACTION_ABORT = 2;

    /**
     * 用来锁定针对升级固件的回调操作的对象
     */
    private final Object mLock = new Object();
    /**
     * 进度通知类型的常量
     */
    public final static int PROGRESS_CONNECTING = -1;
    /**
     * The negative progress codes are below 256, so updateProgressNotification sends them as
     * progress broadcasts, not errors.
     */
    public final static int PROGRESS_STARTING = -2;
    public final static int PROGRESS_VALIDATING = -4;
    public final static int PROGRESS_DISCONNECTING = -5;
    public final static int PROGRESS_COMPLETED = -6;
    public final static int PROGRESS_ABORTED = -7;

    /**
     * 公共的广播跟随的常量
     */
    public final static String BROADCAST_ERROR = "no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR";
    /**
     * BROADCAST_ACTION is only received through LocalBroadcastManager, while BROADCAST_ERROR and
     * the other results go out as global broadcasts.
     */
    public final static String BROADCAST_ACTION = "no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION";

    /**
     * Extras read in onStart; EXTRA_DEVICE_ADDRESS is also attached to error broadcasts.
     */
    public final static String EXTRA_DEVICE_ADDRESS = "no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS";
    public final static String EXTRA_FILE_PATH = "no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH";
    /**
     * 上一次发送的进度
     */
    private int mLastProgress = -1;
    public final static String EXTRA_DATA = "no.nordicsemi.android.dfu.extra.EXTRA_DATA";
    public final static String EXTRA_ACTION = "no.nordicsemi.android.dfu.extra.EXTRA_ACTION";

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; work starts through onStart with intent extras.
        return null;
    }

    /**
     * 针对广播，如果有的话，需要在服务创建的时候就开始注册
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化一系列蓝牙的连接管家对象
        if (!initialize()) return;
        //添加监听器，通过本地广播来接收其他地方发送过来的暂停、继续、中止指令
        LocalBroadcastManager.getInstance(this).registerReceiver(mDfuActionReceiver, makeDfuActionIntentFilter());
        //添加监听器；通过系统广播来接收蓝牙设备断开的状态更新
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the service context, so it hears ACL disconnects from the system.
        registerReceiver(mConnectionStateBroadcastReceiver, intentFilter);

        /**
         * 通知管理器，用于在通知栏显示提示的消息
         */
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        /**
         * 开启和结束前台的方法
         */
        try {
            // Looked up by reflection; if either method is missing, both are set to null and the
            // fallback path in the compat methods is used.
            mStartForeground = DfuBaseService.class.getMethod("startForeground",
                    mStartForegroundSignature);
            mStopForeground = DfuBaseService.class.getMethod("stopForeground",
                    mStopForegroundSignature);
        } catch (NoSuchMethodException e) {
            mStopForeground = mStartForeground = null;
        }
        /**
         * 前后台设置方法
         */
        try {
            // Looked up on the runtime class; if it is missing, onCreate fails with
            // IllegalStateException.
            mSetForeground = getClass().getMethod("setForeground",
                    mSetForegroundSignature);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(
                    "OS doesn't have Service.startForeground OR Service.setForeground!");
        }
    }

    /**
     * Reflection failures are only logged as warnings, so the caller carries on as if the call had
     * worked.
     */
    void invokeMethod(Method method, Object[] args) {
        try {
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            // Should not happen.
            Log.w("ApiDemos", "Unable to invoke method", e);
        } catch (IllegalAccessException e) {
            // Should not happen.
            Log.w("ApiDemos", "Unable to invoke method", e);
        }
    }

    /**
     * With mReflectFlg false and SDK_INT of 5 or more, it calls startForeground directly.
     * Otherwise it uses reflective setForeground and posts the notification through mNM itself.
     */
    void startForegroundCompat(int id, Notification notification) {
        // If we have the new startForeground API, then use it.
        if (mReflectFlg) {
            if (mStartForeground != null) {
                mStartForegroundArgs[0] = id;
                mStartForegroundArgs[1] = notification;
                invokeMethod(mStartForeground, mStartForegroundArgs);
                return;
            }

            // Fall back on the old API.
            mSetForegroundArgs[0] = Boolean.TRUE;
            invokeMethod(mSetForeground, mSetForegroundArgs);
            mNM.notify(id, notification);
        } else {
            if (Build.VERSION.SDK_INT >= 5) {
                this.startForeground(id, notification);
            } else {
                // Fall back on the old API.
                mSetForegroundArgs[0] = Boolean.TRUE;
                invokeMethod(mSetForeground, mSetForegroundArgs);
                mNM.notify(id, notification);
            }
        }
    }

    /**
     * Mirrors startForegroundCompat: a direct stopForeground(true) on SDK 5 and later, and
     * otherwise cancelling the notification and calling setForeground(false) reflectively.
     */
    void stopForegroundCompat(int id) {
        if (mReflectFlg) {
            // If we have the new stopForeground API, then use it.
            if (mStopForeground != null) {
                mStopForegroundArgs[0] = Boolean.TRUE;
                invokeMethod(mStopForeground, mStopForegroundArgs);
                return;
            }
            // Fall back on the old API.  Note to cancel BEFORE changing the
            // foreground state, since we could be killed at that point.
            mNM.cancel(id);
            mSetForegroundArgs[0] = Boolean.FALSE;
            invokeMethod(mSetForeground, mSetForegroundArgs);
        } else {
            if (Build.VERSION.SDK_INT >= 5) {
                this.stopForeground(true);
            } else {
                // Fall back on the old API.  Note to cancel BEFORE changing the
                // foreground state, since we could be killed at that point.
                mNM.cancel(id);
                mSetForegroundArgs[0] = Boolean.FALSE;
                invokeMethod(mSetForeground, mSetForegroundArgs);
            }
        }
    }

    /**
     * 广播 销毁监听的时候需要移除
     */
    @Override
    public void onDestroy() {
        // If a connection object exists and the link is not known to be down, it disconnects,
        // refreshes the device cache and closes before the receivers are removed.
        super.onDestroy();
        Log.e(TAG, "-----------is onDestroy--------------------");
        if (mGatt != null) {
            if (mConnectionState != STATE_DISCONNECTED) {
                // disconnect returns false when its wait ended on an error rather than a
                // disconnected state; one more attempt is made.
                if (!disconnect(mGatt)) {
                    disconnect(mGatt);
                }
                refreshDeviceCache(mGatt);
                close(mGatt);
            }
        }
        // Removes only pending what-0 packet messages so the packet chain stops after destruction.
        handler.removeMessages(0);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDfuActionReceiver);
        unregisterReceiver(mConnectionStateBroadcastReceiver);
        stopForegroundCompat(NOTIFICATION_ID);
    }

    /**
     * 开始命令发出后设备没有回应时触发
     */
    private Runnable startRunner = new Runnable() {
        @Override
        public void run() {
            // Armed for 3 s by sendStart and cancelled by any control-0 notification; when it
            // fires, the Handler sends BROADCAST_ERROR.
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * -1 表示重新开始后设备没有回应
     * 1 表示开始命令没有回应
     * 0 表示发送下一个数据包
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // what 1: the start header got no reply in time.
                sendBroadcast(new Intent(BROADCAST_ERROR));
            } else if (msg.what == -1) {
                // what -1 equals PROGRESS_CONNECTING. It is posted 1 s after a restart request and
                // removed when control 0, opcode 1 arrives, so it fires only if the device does
                // not answer the restarted header.
                sendBroadcast(new Intent("action.coband.ota.update.faild"));
            } else if (msg.what == 0) {
                // Every packet is written. index is packetCount + 1 here, so with 7 packets
                // progress is 8 * 100 / 7 = 114 before the end frame goes out.
                if (index > packetCount) {
                    updateProgressNotification();
                    sendEnd();
                } else {
                    // A write counts as successful only while the GATT callback reports the link
                    // connected.
                    if (sendData(index) && isConnect) {
                        failedWrites = 0;
                        index = index + 1;
                    } else {
                        // From the 52nd consecutive failure on, the counter is already above 50,
                        // so each further failure sends a failure broadcast while retries
                        // continue.
                        if (failedWrites > 50) {
                            sendBroadcast(new Intent("action.coband.ota.update.faild"));
                        }
                        failedWrites++;
                    }
                    // A failed write is always sent again after 5 ms.
                    // Packets go out 5 ms apart in groups of ten. After packet 10, 20 and so on,
                    // index becomes 11, 21 and so on, so the chain stops; the next group starts
                    // only when the device acknowledges with control 1, opcode 2. The chain also
                    // stops after the last packet, and the next acknowledgement reaches the end
                    // branch above.
                    if ((index % 10 != 1 || failedWrites > 0) && index <= packetCount) {
                        handler.sendEmptyMessageDelayed(0, 5);
                    }
                }
            }
        }
    };

    /**
     * S1
     * 设置文件参数
     *
     * @param intent
     * @param startId
     */
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Extras: device address, image path, an int "version" (default 0) and a "version_date"
        // string that sendStart parses as four-digit year, two-digit month and two-digit day.
        final String deviceAddress = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        final String filePath = intent.getStringExtra(EXTRA_FILE_PATH);
        version = intent.getIntExtra("version", 0);
        version_date = intent.getStringExtra("version_date");
        mDeviceAddress = deviceAddress;
        // A new run always starts at the first packet.
        index = 1;
        loge("deviceAddress+++++++++++++++++++++++++filePath" + filePath + "version_date" + version_date + "deviceAddress" + deviceAddress);
        // A read error is only printed. mData then keeps its previous value, which is null on a
        // first start and leads to the failure broadcast below.
        if (filePath != null) {//这个路径一定要对，如果路径错了，本处会出空指针
            file = new File(filePath);
            try {
                mData = getBytesFromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /**
         * 根据文件总长度，计算包的总个数
         */
        if (mData == null) {
            sendBroadcast(new Intent("action.coband.ota.update.faild"));
            return;
        }
        // A 100-byte image gives packetCount 7 and mod 4.
        packetCount = getPacketCount(mData.length, 16);
        mod = mData.length % 16;
        byte tempDate[];
        // The CRC always covers a length that is a multiple of 16, padded with 0xff to match what
        // sendData puts in the last frame. A 100-byte image is checked as 112 bytes, ending in
        // twelve 0xff bytes.
        if (mod == 0) {
            crc = ByteUtil.crcTable(mData);
        } else {
            tempDate = new byte[mData.length + (16 - mod)];
            for (int i = 0; i < tempDate.length; i++) {
                if (i < mData.length) {
                    tempDate[i] = mData[i];
                } else {
                    tempDate[i] = (byte) 0xff;
                }
            }
            crc = ByteUtil.crcTable(tempDate);
        }
        Log.e(TAG, "crc: " + crc + "taotol:" + packetCount + "tempDate : " + mData.length);
        // connect blocks in mLock.wait until GATT callbacks arrive, so it runs off the thread that
        // handles the packet messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                connect(mDeviceAddress);
            }
        }).start();
    }


    /**
     * S3
     * 发送数据头
     *
     * @param finish 整个包的总个数
     */
    public void sendStart(int finish) {
        // Without a version date, no header is sent and no timeout is armed, so the upload never
        // starts.
        if (TextUtils.isEmpty(version_date)) return;
        // A date shorter than 8 characters throws StringIndexOutOfBoundsException, and non-digit
        // parts throw NumberFormatException.
        int year_d = Integer.parseInt(version_date.substring(0, 4));//年
        int m_d = Integer.parseInt(version_date.substring(4, 6));//月
        int d_d = Integer.parseInt(version_date.substring(6, 8));//日
        // Header frame: 0xa6, 0x00, the low byte of version, year little-endian, month, day, and
        // packet count little-endian. Bytes 9-19 stay zero.
        byte[] data = new byte[20];
        data[0] = (byte) 0xa6;
        data[1] = 0x00;//开始位
        data[2] = (byte) version;// major
        data[3] = (byte) (year_d & 0xff);
        data[4] = (byte) ((year_d >> 8) & 0xff);
        data[5] = (byte) m_d;
        data[6] = (byte) d_d;
        data[7] = (byte) (finish & 0xff);
        // With 7 packets, byte 7 is 0x07 and byte 8 is 0x00.
        data[8] = (byte) ((finish >> 8) & 0xff);
        writePacket(mGatt, packetCharacteristic, data, data.length);//发送数据头
        // The timeout is cancelled in onCharacteristicChanged when a control-0 reply arrives.
        handler.postDelayed(startRunner, 3000);//3s内设备没有回应则发送错误广播
    }

    /**
     * S2
     * 连接固件，连接的主入口
     *
     * @param deviceAddress
     */
    private void connect(final String deviceAddress) {
        /**
         * 进入蓝牙连接的第一步，初始化蓝牙连接状态
         */
        mConnectionState = STATE_CONNECTING;
        // Cleared so setCharacteristicNotification really writes the descriptor on this
        // connection.
        mNotificationsEnabled = false;
        logi("Connecting to the device..." + deviceAddress);
        BluetoothDevice device = null;
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address; this is
            // caught and treated as device not found.
            device = mBluetoothAdapter.getRemoteDevice(deviceAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (device == null) {
            Log.e(TAG, "Device not found.  Unable to connect.");
            sendBroadcast(new Intent("action.coband.ota.update.faild"));
            return;
        }
        // autoConnect is false. Connection, discovery, descriptor and notification events all
        // arrive in mGattCallback.
        mGatt = device.connectGatt(this, false, mGattCallback);
        if (mGatt == null) {
            Log.e(TAG, "mGatt not found.  Unable to connect.");
            sendBroadcast(new Intent("action.coband.ota.update.faild"));
            return;
        }
        //等待连接和服务发现完成，或者出错、中止
        try {
            synchronized (mLock) {
                // Waits while connecting, or while connected but services are not yet discovered,
                // with no error and no abort, and always while paused. The loop ends when the
                // state becomes ready or disconnected, or when an error or abort is set.
                while (((mConnectionState == STATE_CONNECTING || mConnectionState == STATE_CONNECTED) && mErrorState == 0 && !mAborted) || mPaused)
                    mLock.wait();
            }
        } catch (final InterruptedException e) {
            loge("Sleeping interrupted", e);
        }
        //如果链接失败
        if (mErrorState > 0) {
            // Strips the connection mask so the raw GATT status is logged.
            loge("An error occurred while connecting to the device:" + (mErrorState & ~ERROR_CONNECTION_MASK));
            sendBroadcast(new Intent("action.coband.ota.update.faild"));
            return;
        }
        if (mAborted) {
            loge("Upload aborted");
            sendBroadcast(new Intent("action.coband.ota.update.faild"));
            return;
        }
        dfuService = mGatt.getService(DFU_SERVICE_UUID);
        if (dfuService == null) {
            sendBroadcast(new Intent("action.coband.ota.update.faild"));
            return;
        }
        controlPointCharacteristic = dfuService.getCharacteristic(DFU_CONTROL_POINT_UUID);

        packetCharacteristic = dfuService.getCharacteristic(DFU_PACKET_UUID);

        if (controlPointCharacteristic == null || packetCharacteristic == null) {
            loge("DFU characteristics not found in the DFU service");
            sendBroadcast(new Intent("action.coband.ota.update.faild"));
            return;
        }
        // Notification failures are only printed; the start header is still written.
        try {
            setCharacteristicNotification(mGatt, controlPointCharacteristic, true);
        } catch (DeviceDisconnectedException e) {
            e.printStackTrace();
        } catch (DfuException e) {
            e.printStackTrace();
        } catch (UploadAbortedException e) {
            e.printStackTrace();
        }

        // The header opens the exchange. The device's control 0, opcode 1 reply posts the first
        // what-0 message that starts the packet chain.
        sendStart(packetCount);
    }

    /**
     * S6
     * 终止设备连接，然后重新连接
     *
     * @param gatt    蓝牙链接对象
     * @param message 进度或者错误码
     */
    private void terminateConnection(BluetoothGatt gatt, final int message) {
        // Turns off control-point notifications if the service is known, disconnects, refreshes
        // the cache, closes, reports message, then reconnects through connect. The calling thread
        // is held until the new connection settles.
        if (gatt == null) return;
        if (mConnectionState != STATE_DISCONNECTED) {
            updateProgressNotification(PROGRESS_DISCONNECTING);
            try {
                BluetoothGattService dfuService = gatt.getService(DFU_SERVICE_UUID);//确定服务是否存在
                if (dfuService != null) {
                    BluetoothGattCharacteristic dfuControlPointCharacteristic = dfuService.getCharacteristic(DFU_CONTROL_POINT_UUID);
                    // setCharacteristicNotification throws unless the state is ready. Every
                    // exception is swallowed here, so the disconnect still follows.
                    setCharacteristicNotification(gatt, dfuControlPointCharacteristic, false);//关闭控制点的通知
                }
            } catch (Exception e) {
            }
            disconnect(gatt);//断开蓝牙
        }
        logi("Connecting to the device...\u91cd\u8fde\u5f00\u59cb...........");
        refreshDeviceCache(gatt);
        close(gatt);
        // A message of 256 or more goes out as an error broadcast; a lower one goes out as
        // progress.
        updateProgressNotification(message);
        connect(mDeviceAddress);//重新链接蓝牙
    }


    //////////////////////////////////////////////////////////
    // 下面的方法都是蓝牙调用过程中可能遇到的错误、异常、处理、统一函数
    /////////////////////////////////////////////////////////
    private boolean disconnect(final BluetoothGatt gatt) {
        // The state is set before gatt.disconnect so the wait has something to wait for.
        // onConnectionStateChange sets STATE_DISCONNECTED and notifies mLock.
        mConnectionState = STATE_DISCONNECTING;
        logi("Disconnecting from the device...");
        gatt.disconnect();
        waitUntilDisconnected();
        return mConnectionState == STATE_DISCONNECTED;
    }

    private void waitUntilDisconnected() {
        try {
            synchronized (mLock) {
                // Also stops on any error, so a failed status does not leave the caller waiting
                // forever.
                while (mConnectionState != STATE_DISCONNECTED && mErrorState == 0)
                    mLock.wait();
            }
        } catch (final InterruptedException e) {
            loge("Sleeping interrupted", e);
        }
    }

    /**
     * Closes the current connection, frees resources.<br/>
     * <p>
     * {@link BluetoothGatt#close()} method can be called here as it does not trigger {@link BluetoothGattCallback#onConnectionStateChange(BluetoothGatt, int, int)} callback with state {@link android.bluetooth.BluetoothProfile#STATE_DISCONNECTED}.
     * </p>
     *
     * @param gatt the GATT device to be closed
     */
    private void close(final BluetoothGatt gatt) {
        logi("Cleaning up...");
        gatt.close();
        mConnectionState = STATE_CLOSED;
    }

    /**
     * Uses the hidden refresh method of {@link BluetoothGatt} to clean the device cache.
     *
     * @param gatt the gatt device to refresh
     */
    private void refreshDeviceCache(final BluetoothGatt gatt) {
        try {
            final BluetoothGatt localBluetoothGatt = gatt;
            // refresh is not public API. If it is absent, the exception is caught and only logged.
            final Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
            if (localMethod != null) {
                final boolean result = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();
                logi("Refreshing result: " + result);
            }
        } catch (Exception e) {
            loge("An exception occured while refreshing device", e);
        }
    }

    private void setCharacteristicNotification(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final boolean enabled) throws DeviceDisconnectedException, DfuException, UploadAbortedException {
        // Precondition: services are discovered and the link is up.
        if (mConnectionState != STATE_CONNECTED_AND_READY)
            throw new DeviceDisconnectedException("Unable to set notifications state", mConnectionState);

        // Clears any earlier error so the wait below reacts only to errors from this descriptor
        // write.
        mErrorState = 0;
        // Nothing is written when notifications are already in the requested state.
        if (mNotificationsEnabled == enabled)
            return;

        logi((enabled ? "Enabling " : "Disabling") + " notifications...");
        gatt.setCharacteristicNotification(characteristic, enabled);

        final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);

        // We have to wait until device receives a response or an error occur
        try {
            synchronized (mLock) {
                // && binds tighter than ||, so it waits while (the change is pending, the link is
                // ready, there is no error and no abort) or whenever paused.
                while (mNotificationsEnabled != enabled && mConnectionState == STATE_CONNECTED_AND_READY && mErrorState == 0 && !mAborted || mPaused)
                    mLock.wait();
            }
        } catch (final InterruptedException e) {
            loge("Sleeping interrupted", e);
        }
        // Checked in this order: abort, then a descriptor or connection error, then a dropped
        // link.
        if (mAborted) {
            throw new UploadAbortedException();
        }
        if (mErrorState != 0) {
            throw new DfuException("Unable to set notifications state", mErrorState);
        }
        if (mConnectionState != STATE_CONNECTED_AND_READY) {
            throw new DeviceDisconnectedException("Unable to set notifications state", mConnectionState);
        }
    }

    /**
     * 链接回调，在Connect的方法内，我们可以调用gatt的connect方法，主动去连接指定的蓝牙设备
     */
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            loge("Connected to GATT serveraaaaaaaaaa " + newState);
            //只有当成功链接的时候才去跟进链接的状态
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //根据当前蓝牙连接的状态返还的值做对应的处理，主要是发送广播与更新当前connect的状态
                if (newState == BluetoothProfile.STATE_CONNECTED) {//当已经链接上当前设备的时候
                    loge("Connected to GATT server");
                    // The Handler counts packet writes as successful only while this is true.
                    isConnect = true;
                    mConnectionState = STATE_CONNECTED;
                    //发现服务
                    final boolean success = gatt.discoverServices();
                    if (!success) {
                        mErrorState = ERROR_SERVICE_DISCOVERY_NOT_STARTED;
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {//连接断开时
                    // index above 1 means at least one packet was written, so a drop mid-upload is
                    // reported as failure.
                    if (index > 1)//已经开始发送数据
                        sendBroadcast(new Intent("action.coband.ota.update.faild"));
                    isConnect = false;
                    mPaused = false;
                    mConnectionState = STATE_DISCONNECTED;
                    gatt.close();
                }
            } else {
                //链接报错的基本处理
                mErrorState = status | ERROR_CONNECTION_MASK;
                if (index > 1)//已经开始发送数据
                    sendBroadcast(new Intent("action.coband.ota.update.faild"));
            }
            //唤醒等待连接状态的线程
            synchronized (mLock) {
                // Wakes connect, disconnect or the notification wait so it re-checks state and
                // error.
                mLock.notifyAll();
            }
        }

        /**
         * 服务发现回调的方法
         *
         * @param gatt
         * @param status
         */
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The ready state ends connect's wait and allows setCharacteristicNotification.
                mConnectionState = STATE_CONNECTED_AND_READY;
            } else {
                mErrorState = ERROR_CONNECTION_MASK | status;
            }
            synchronized (mLock) {
                mLock.notifyAll();
            }
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) {
                    // The enable value starts with 1 and the disable value with 0, so the first
                    // byte tells which state was confirmed.
                    mNotificationsEnabled = descriptor.getValue()[0] == 1;
                }
            } else {
                mErrorState = ERROR_CONNECTION_MASK | status;
            }
            synchronized (mLock) {
                mLock.notifyAll();
            }
        }

        /**
         * 设备通过通知返回的状态
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte data[] = characteristic.getValue();
            long now = new Date().getTime();
            // Drops notifications within 2 ms of the last one accepted.
            if ((now - time) < 2) return;
            time = now;
            // Byte 1 selects the message group and byte 2 the opcode; byte 0 is not read.
            byte control = data[1];
            byte opCode = data[2];
            switch (control) {
                // Reply to the start header. Any opcode cancels the 3 s timeout; opcode 1 also
                // cancels the restart watchdog and posts the first packet message.
                case 0:
                    handler.removeCallbacks(startRunner);
                    if (opCode == 1) {
                        handler.removeMessages(PROGRESS_CONNECTING);
                        handler.sendEmptyMessage(0);
                        updateProgressNotification();
                    }
                    break;
                case 1:
                    // Acknowledgement of a group of ten packets; it restarts the what-0 chain for
                    // the next group, or for the end frame once all packets are sent.
                    if (opCode == 2) {
                        handler.sendEmptyMessage(0);
                        updateProgressNotification();
                    } else if (opCode == 4) {
                        // Restart from packet 1. The header is sent again (re-arming the 3 s
                        // timeout), and the 1 s what -1 watchdog is posted.
                        index = 1;
                        sendStart(packetCount);
                        handler.sendEmptyMessageDelayed(PROGRESS_CONNECTING, 1000);
                        return;
                    }
                    break;
                case 2:
                    // The device accepted the image and starts installing. The counters are reset
                    // and a success broadcast is sent.
                    if (opCode == 1) {
                        Log.e(TAG, "开始安装新的程序了！");
                        packetCount = 0;
                        index = 1;
                        sendBroadcast(new Intent("action.coband.ota.update"));
                    } else if (opCode == 0) {
                        Log.e(TAG, "校验失败！crc" + crc);
                        sendBroadcast(new Intent("action.coband.ota.update.error"));
                    }
                    break;
            }
        }
    };

    /**
     * 向蓝牙中写入数据的最重要方法
     *
     * @param gatt           蓝牙连接对象
     * @param characteristic 蓝牙特征（这个特征大家可以理解成为写入的数据，具体可能是特征值用来交互，也可以是需要写入的数据）
     * @param data           写入的数据
     * @param size           写入数据的长度
     */
    private boolean writePacket(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic,
                                byte[] data, final int size) {
        //首先把数据和包的长度校验一下，确保数据是符合的
        if (size != data.length) {
            final byte p[] = new byte[size];
            System.arraycopy(data, 0, p, 0, size);
            data = p;
        }
        //把要写入的数据封装到蓝牙特征对象中，方便后面对蓝牙的操作
        characteristic.setValue(data);
        //条件准备充分，执行写入操作
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * 更新通知栏
     */
    private void updateProgressNotification() {
        // Integer percentage from the next index. With 70 packets and index 11 after the first
        // group, 1100 / 70 gives 15.
        final int progress = index * 100 / packetCount;
        if (mLastProgress == progress)
            return;
        mLastProgress = progress;
        updateProgressNotification(progress);
    }

    private void updateProgressNotification(final int progress) {
        // Values below 256 are progress, including the negative PROGRESS_ codes; larger values are
        // treated as error codes.
        if (progress < 1 << 8) {// 小于256的是进度，其余是错误码
            // create the state broadcast and broadcast it
            sendProgressBroadcast(progress);
        } else {
            sendErrorBroadcast(progress);
        }
    }

    /**
     * 发送进度变量的监听
     *
     * @param progress 进度
     */
    private void sendProgressBroadcast(final int progress) {
        final Intent broadcast = new Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
        broadcast.putExtra(EXTRA_DATA, progress);
        sendBroadcast(broadcast);
    }

    private void sendErrorBroadcast(final int error) {
        final Intent broadcast = new Intent(BROADCAST_ERROR);
        // Strips ERROR_CONNECTION_MASK so receivers get the bare GATT status.
        broadcast.putExtra(EXTRA_DATA, error & ~ERROR_CONNECTION_MASK);
        broadcast.putExtra(EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        sendBroadcast(broadcast);
    }

    // 下面的方法都是服务一开始就创建的初始化工作
    /**
     * 初始化后台连接对象
     */
    private boolean initialize() {
        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Either failure makes onCreate return before any receiver is registered.
        if (bluetoothManager == null) {
            loge("Unable to initialize BluetoothManager.");
            return false;
        }

        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            loge("Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * 接收器一定是要监听一系列的行为
     *
     * @return 你能拿到一个接受器
     */
    private static IntentFilter makeDfuActionIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        // Only pause, resume and abort commands use this action.
        intentFilter.addAction(BROADCAST_ACTION);
        return intentFilter;
    }

    /**
     * Writes debug message to logcat
     *
     * @param message debug message
     */
    private void loge(final String message) {
        Log.e(TAG, message);
    }

    /**
     * Writes debug message to logcat
     *
     * @param message debug message
     */
    private void loge(final String message, final Throwable e) {
        Log.e(TAG, message, e);
    }

    /**
     * Writes warning message to logcat
     *
     * @param message debug message
     */
    private void logw(final String message) {
        Log.w(TAG, message);
    }

    /**
     * Writes info message to logcat
     *
     * @param message debug message
     */
    private void logi(final String message) {
        Log.i(TAG, message);
    }

    //////////////////////////////////////////////////////////
    ///下面几个方法是的封装是对文件相关的处理方法
    /////////////////////////////////////////////////////////

    /**
     * 根据文件返回数组
     *
     * @param file 文件对象
     * @return 文件数组
     * @throws IOException 读取文件的错误
     */
    public static byte[] getBytesFromFile(File file) throws IOException {
        InputStream is = null;
        is = new FileInputStream(file);
        // 获取文件的长度
        long length = file.length();

        // A Java array is indexed by int, so a larger file cannot be held.
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File is to large " + file.getName());
        }
        byte[] bytes = new byte[(int) length]; // 创建一个等同于文件长度的字节数组来储存数据
        int offset = 0; // 创建一个偏移量是0
        int numRead = 0; // 创建一个读取数字0
        //当偏移量小于文件的字节数并且没有读到文件尾
        while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;//偏移反馈
        }
        //如果文件不完整抛出异常
        if (offset < bytes.length) {
            // A file that shrank while being read ends the loop early and is reported here.
            throw new IOException("Could not completely read file " + file.getName());
        }
        is.close();
        return bytes;
    }

    /**
     * 专门处理包的数量，一般会加1处理
     *
     * @param v1 文件所有字节数
     * @param v2 每个包需要传递的字节数
     * @return 最终有多少个包
     */
    public int getPacketCount(int v1, int v2) {
        // Ceiling division: (100, 16) gives 6 remainder 4, so 7; (96, 16) gives exactly 6. A v2 of
        // 0 throws ArithmeticException.
        int re = v1 / v2;
        if (v1 % v2 > 0) {
            re += 1;
        }
        return re;
    }
}
