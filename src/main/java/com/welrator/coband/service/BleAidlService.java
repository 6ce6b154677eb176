/*
 * Declares the band's Bluetooth operations as a binder interface, so the IBinder a bound service
 * connection hands back can be turned into a callable object. The service side extends Stub, whose
 * constructor registers it under DESCRIPTOR. Clients pass the IBinder they receive to
 * Stub.asInterface and call the methods directly on the result.
 */
package com.welrator.coband.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 手环蓝牙服务的接口（BleService 在本进程内实现，BleBusiness / BleConnectService 绑定后调用）。
 * 写法同 AIDL 生成的接口：Stub.asInterface 取回本进程内的实现。
 */
public interface BleAidlService extends IInterface {

    boolean connectDeveice(String macAddress) throws RemoteException;

    boolean disconnect() throws RemoteException;

    boolean isConnect() throws RemoteException;

    void bindDeveice() throws RemoteException;

    void unBindDevice() throws RemoteException;

    boolean scanBle() throws RemoteException;

    void stopScanBle() throws RemoteException;

    void writeData(String data) throws RemoteException;

    int checkBlueToothEnable() throws RemoteException;

    void notifyLocked() throws RemoteException;

    boolean isCanScan() throws RemoteException;

    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    abstract class Stub extends Binder implements BleAidlService {

        private static final String DESCRIPTOR = "com.welrator.coband.service.BleAidlService";

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object; without it asInterface would always return null.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * 本进程内绑定时返回服务的实现；没有实现时返回 null
         */
        public static BleAidlService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // There is no proxy class here, so a binder from another process, or one registered
            // under a different descriptor, yields null instead of a working interface; callers
            // have to handle null.
            return local instanceof BleAidlService ? (BleAidlService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
