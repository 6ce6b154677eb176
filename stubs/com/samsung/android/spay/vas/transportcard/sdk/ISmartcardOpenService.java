// Stand-in for the Samsung Pay transport-card open service:
// the AIDL interface of the wallet app's service, which no registry serves. The wallet app
// is not on this device, so binding its service fails and nothing answers; this file only
// carries calls, in plain AIDL form, to a service bound in its place (e.g. by a test).
package com.samsung.android.spay.vas.transportcard.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface ISmartcardOpenService extends IInterface {

    String queryCplc(Map params) throws RemoteException;

    String issueCard(Map params) throws RemoteException;

    String deleteCard(Map params) throws RemoteException;

    String recharge(Map params) throws RemoteException;

    String queryCardInfo(Map params) throws RemoteException;

    String checkServiceStatus(Map params) throws RemoteException;

    String preIssue(Map params) throws RemoteException;

    /** Service side: a wallet service (or a test standing in for one) extends this. */
    abstract class Stub extends Binder implements ISmartcardOpenService {
        private static final String DESCRIPTOR = "com.samsung.android.spay.vas.transportcard.sdk.ISmartcardOpenService";
        static final int TRANSACTION_queryCplc = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_issueCard = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_deleteCard = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_recharge = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_queryCardInfo = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_checkServiceStatus = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_preIssue = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local service itself when in this process, otherwise a proxy over the binder. */
        public static ISmartcardOpenService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISmartcardOpenService) {
                return (ISmartcardOpenService) local;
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
            if (code < TRANSACTION_queryCplc || code > TRANSACTION_preIssue) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Object[] args = data.readArray(Stub.class.getClassLoader());
            Object result = null;
            switch (code) {
                case TRANSACTION_queryCplc:
                    result = queryCplc((Map) args[0]);
                    break;
                case TRANSACTION_issueCard:
                    result = issueCard((Map) args[0]);
                    break;
                case TRANSACTION_deleteCard:
                    result = deleteCard((Map) args[0]);
                    break;
                case TRANSACTION_recharge:
                    result = recharge((Map) args[0]);
                    break;
                case TRANSACTION_queryCardInfo:
                    result = queryCardInfo((Map) args[0]);
                    break;
                case TRANSACTION_checkServiceStatus:
                    result = checkServiceStatus((Map) args[0]);
                    break;
                case TRANSACTION_preIssue:
                    result = preIssue((Map) args[0]);
                    break;
            }
            reply.writeNoException();
            reply.writeValue(result);
            return true;
        }

        /** Client side: sends each call over the binder to the bound service. */
        public static class Proxy implements ISmartcardOpenService {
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
                    // The arguments go as one array, which this file's Stub reads back with
                    // readArray; standard AIDL proxies write a Map argument with writeMap instead,
                    // so only a Stub of this file decodes these calls.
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
            public String queryCplc(Map params) throws RemoteException {
                return (String) call(TRANSACTION_queryCplc, params);
            }

            @Override
            public String issueCard(Map params) throws RemoteException {
                return (String) call(TRANSACTION_issueCard, params);
            }

            @Override
            public String deleteCard(Map params) throws RemoteException {
                return (String) call(TRANSACTION_deleteCard, params);
            }

            @Override
            public String recharge(Map params) throws RemoteException {
                return (String) call(TRANSACTION_recharge, params);
            }

            @Override
            public String queryCardInfo(Map params) throws RemoteException {
                return (String) call(TRANSACTION_queryCardInfo, params);
            }

            @Override
            public String checkServiceStatus(Map params) throws RemoteException {
                return (String) call(TRANSACTION_checkServiceStatus, params);
            }

            @Override
            public String preIssue(Map params) throws RemoteException {
                return (String) call(TRANSACTION_preIssue, params);
            }
        }
    }
}
