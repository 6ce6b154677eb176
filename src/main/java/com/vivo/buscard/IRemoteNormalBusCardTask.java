/*
 * Client side of a Binder interface to a remote bus card service, with eight operations that each
 * return a String. Stub.asInterface turns an IBinder into an implementation, using the local
 * object when the binder lives in this process and otherwise wrapping it in Proxy2. Each Proxy2
 * method writes the interface token and its arguments into a pooled Parcel and sends them with a
 * fixed transaction code from 1 to 8. It then rethrows any exception reported in the reply and
 * reads the String result. The receiving side must use the same codes and read the arguments in
 * the same order.
 */
package com.vivo.buscard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IRemoteNormalBusCardTask extends IInterface {
    /**
     * Map arguments travel through Parcel.writeMap, so their keys and values must be types a
     * Parcel can write; any other type makes the write throw.
     */
    String deleteApp(Map map) throws RemoteException;

    /**
     * This is the only call with plain arguments: the string is written before the int, and the
     * receiver must read them in that order.
     */
    String getCardInfo(String str, int i) throws RemoteException;

    String getCplc() throws RemoteException;

    String getIssueCardConditions(Map map) throws RemoteException;

    String getServiceStatus(Map map) throws RemoteException;

    String issueCard(Map map) throws RemoteException;

    String preIssueCard(Map map) throws RemoteException;

    String topup(Map map) throws RemoteException;

    /**
     * Service-side base: because it extends Binder, an implementation of the eight methods can be
     * handed out as an IBinder.
     */
    public static abstract class Stub extends Binder implements IRemoteNormalBusCardTask {
        public static final int DEFAULT_CODE = 0;

        /**
         * A null binder gives null. queryLocalInterface returns the object registered under this
         * descriptor when the binder belongs to this process, so calls skip parceling; any other
         * binder gets a new Proxy2 on each call.
         */
        public static IRemoteNormalBusCardTask asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.vivo.buscard.IRemoteNormalBusCardTask");
            if (iin instanceof IRemoteNormalBusCardTask) {
                return (IRemoteNormalBusCardTask) iin;
            }
            return new Proxy2(obj);
        }

        /**
         * Holds the remote binder. Every method passes flags 0 to transact, so each call is a
         * two-way call that blocks until the reply arrives.
         */
        public static class Proxy2 implements IRemoteNormalBusCardTask {
            public IBinder mRemote;

            @Override
            public String getCplc() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // readException or readString throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    // The descriptor lets the receiver confirm, through Parcel.enforceInterface,
                    // that the call is meant for this interface.
                    _data.writeInterfaceToken("com.vivo.buscard.IRemoteNormalBusCardTask");
                    // Code 1 selects getCplc and the other methods use 2 to 8, so renumbering
                    // needs the same change on the receiving side.
                    if (!this.mRemote.transact(1, _data, _reply, 0)) {
                        int code = DEFAULT_CODE;
                    }
                    // readException must come before readString because the reply holds the
                    // exception header first; if the remote side reported an exception, it is
                    // rethrown here.
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String preIssueCard(Map params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken("com.vivo.buscard.IRemoteNormalBusCardTask");
                    _data.writeMap(params);
                    if (!this.mRemote.transact(2, _data, _reply, 0)) {
                        int code = DEFAULT_CODE;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String issueCard(Map params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken("com.vivo.buscard.IRemoteNormalBusCardTask");
                    _data.writeMap(params);
                    if (!this.mRemote.transact(3, _data, _reply, 0)) {
                        int code = DEFAULT_CODE;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String topup(Map params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken("com.vivo.buscard.IRemoteNormalBusCardTask");
                    _data.writeMap(params);
                    if (!this.mRemote.transact(4, _data, _reply, 0)) {
                        int code = DEFAULT_CODE;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getCardInfo(String aid, int cardRecordCount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken("com.vivo.buscard.IRemoteNormalBusCardTask");
                    _data.writeString(aid);
                    _data.writeInt(cardRecordCount);
                    if (!this.mRemote.transact(5, _data, _reply, 0)) {
                        int code = DEFAULT_CODE;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String deleteApp(Map params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken("com.vivo.buscard.IRemoteNormalBusCardTask");
                    _data.writeMap(params);
                    if (!this.mRemote.transact(6, _data, _reply, 0)) {
                        int code = DEFAULT_CODE;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getServiceStatus(Map params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken("com.vivo.buscard.IRemoteNormalBusCardTask");
                    _data.writeMap(params);
                    if (!this.mRemote.transact(7, _data, _reply, 0)) {
                        int code = DEFAULT_CODE;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The proxy keeps this binder for its whole lifetime, and asBinder hands the same
             * object back so the proxy can be passed on as an IBinder.
             */
            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getIssueCardConditions(Map params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken("com.vivo.buscard.IRemoteNormalBusCardTask");
                    _data.writeMap(params);
                    if (!this.mRemote.transact(8, _data, _reply, 0)) {
                        int code = DEFAULT_CODE;
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
