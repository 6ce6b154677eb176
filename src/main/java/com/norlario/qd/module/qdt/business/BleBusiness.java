/*
 * Process-wide facade over a bound Bluetooth LE service. The constructor binds to BleService, and
 * the ServiceConnection stores or clears the AIDL proxy mService. Every public method forwards one
 * call to that proxy. Because binding completes later, calls made right after getInstance hit the
 * null check and return a fallback. The fallbacks are -1, false, true or doing nothing, and the
 * same fallback is used when the remote call throws.
 */
package com.norlario.qd.module.qdt.business;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.blankj.utilcode.util.Utils;
import com.welrator.coband.service.BleAidlService;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.module.qdt.service.BleService;
import com.norlario.qd.module.qdt.utils.ByteUtil;

public class BleBusiness extends BaseBusiness {

    /**
     * The only place mService changes after construction: it is set when the binding completes and
     * cleared when the service process goes away.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = BleAidlService.Stub.asInterface(service);
        }
    };
    /**
     * Static, and always the application context from Utils.getApp(), so holding it does not keep
     * an activity alive.
     */
    private static Context mContext;
    private static BleBusiness mBleBusiness;

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. If Utils.getApp() returns null, no
     * binding is made and mService stays null for this instance.
     */
    private BleBusiness() {
        mContext = Utils.getApp();
        if (mContext != null) {
            Intent intent = new Intent(mContext, BleService.class);
            mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Null until onServiceConnected runs, so every wrapper below checks it before calling.
     */
    private BleAidlService mService;

    /**
     * Synchronized so concurrent callers share one check. While the service is not yet connected,
     * each call builds a new instance and issues a new bindService. Holding on to an older
     * instance means its mService may still be null.
     */
    public static synchronized BleBusiness getInstance() {
        if (mBleBusiness == null || mBleBusiness.mService == null) {
            mBleBusiness = new BleBusiness();
        }
        return mBleBusiness;
    }

    /**
     * 检测蓝牙是否被打开
     */
    public int getBluetoothState() {
        // -1 is the fallback both when unbound and when the remote call fails; any other value
        // comes straight from the service.
        if (mService == null) {
            return -1;
        } else {
            try {
                return mService.checkBlueToothEnable();
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /**
     * 开始扫描蓝牙设备
     */
    public boolean startScanBle() {
        if (mService == null) {
            return false;
        } else {
            try {
                return mService.scanBle();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 停止扫描蓝牙设备
     */
    public void stopScanBle() {
        if (mService == null) {
            return;
        } else {
            try {
                // A failure here is only printed, so callers cannot tell whether scanning actually
                // stopped.
                mService.stopScanBle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 连接蓝牙设备
     */
    public boolean connectDevice(String mac) {
        if (mService == null) {
            return false;
        } else {
            try {
                // The mac string is passed through unchanged. A true result is whatever the
                // service reports, and false also covers an unbound service or a thrown exception.
                return mService.connectDeveice(mac);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 断开蓝牙设备
     */
    public boolean disConnectDevice() {
        if (mService == null) {
            return false;
        } else {
            try {
                return mService.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    /**
     * 绑定设备
     */
    public void bindDevice() {
        if (mService == null) {
            return;
        } else {
            try {
                mService.bindDeveice();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解绑设备
     */
    public void unBindDevice() {
        if (mService == null) {
            return;
        } else {
            try {
                mService.unBindDevice();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 是否连接成功
     */
    public boolean isConnect() {
        if (mService == null) {
            return false;
        } else {
            try {
                return mService.isConnect();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    /**
     * 写入数据
     */
    public void writeDate(String data) {
        // Silently does nothing when unbound; unlike writeByteDate it gives no result.
        if (mService == null) {
            return;
        } else {
            try {
                mService.writeData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入数据
     */
    public boolean writeByteDate(byte[] data) {
        // The bytes are turned into a hex string with ByteUtil.byte2HexStr and sent through the
        // same writeData call. true means only that no exception was raised, not that the device
        // received the data.
        if (mService == null) {
            return false;
        } else {
            try {
                mService.writeData(ByteUtil.byte2HexStr(data));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 主动通知服务
     */
    public void notifyLocked() {
        if (mService == null) {
            return;
        } else {
            try {
                mService.notifyLocked();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否可进入扫描模式
     */
    public boolean isCanScan() {
        // Defaults to true rather than false when unbound or on failure, so callers may proceed to
        // scan even without the service.
        if (mService == null) {
            return true;
        } else {
            try {
                return mService.isCanScan();
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
    }
}
