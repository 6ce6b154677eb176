// Stand-in for the Meizu pay export service:
// the AIDL interface of the wallet app's service, which no registry serves. The wallet app
// is not on this device, so binding its service fails and nothing answers; this file only
// carries calls, in plain AIDL form, to a service bound in its place (e.g. by a test).
package com.meizu.mznfcpay.export.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMeizuPayExportService extends IInterface {

    void request(Bundle request, Bundle response) throws RemoteException;

    /** Service side: a wallet service (or a test standing in for one) extends this. */
    abstract class Stub extends Binder implements IMeizuPayExportService {
        private static final String DESCRIPTOR = "com.meizu.mznfcpay.export.service.IMeizuPayExportService";
        static final int TRANSACTION_request = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local service itself when in this process, otherwise a proxy over the binder. */
        public static IMeizuPayExportService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMeizuPayExportService) {
                return (IMeizuPayExportService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_request || code > TRANSACTION_request) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Object[] args = data.readArray(Stub.class.getClassLoader());
            Object result = null;
            switch (code) {
                case TRANSACTION_request:
                    Bundle out = new Bundle();
                    request((Bundle) args[0], out);
                    result = out;
                    break;
            }
            reply.writeNoException();
            reply.writeValue(result);
            return true;
        }

        /** Client side: sends each call over the binder to the bound service. */
        public static class Proxy implements IMeizuPayExportService {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private Object call(int code, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeArray(args);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readValue(Stub.class.getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void request(Bundle request, Bundle response) throws RemoteException {
                Bundle filled = (Bundle) call(TRANSACTION_request, request);
                if (filled != null) {
                    response.putAll(filled);
                }
            }
        }
    }
}
