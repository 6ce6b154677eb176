/*
 * Adapts the IOemService card operations to a remote bus-card service reached through a bound AIDL
 * interface. start binds with an explicit intent, and the ServiceConnection stores the proxy in
 * remoteNormalBusCardTask; stop, a disconnect or the death recipient clear it again. Each
 * operation first checks that field and throws the startup exception while it is null. It then
 * builds a string map of request fields, logs it and calls one remote method, returning the string
 * reply unchanged. RemoteException becomes TransitException 10052, and deleteCard also signs its
 * fields through the configured signer before the remote call.
 */
package com.elterix.transit.oem;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.elterix.transit.LogMessage;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.configuration.ISignDataInterface;
import com.elterix.transit.configuration.SignData;
import com.elterix.transit.configuration.SignDataAsync;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.model.AppInfo;
import com.vivo.buscard.IRemoteNormalBusCardTask;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

/**
 * vivo service implementing IOemService
 */
public class VivoService implements IOemService {

    public static final String ISSUE_CARD_SERVICE = "issueCardService";
    public static final String TOP_SERVICE = "topService";

    /**
     * Proxy to the remote service. It is null until onServiceConnected runs, and again after stop,
     * a disconnect or binder death.
     */
    private IRemoteNormalBusCardTask remoteNormalBusCardTask = null;

    /**
     * Goes through LogBuilderHelper, where each label seeds the builder for the next value: for
     * example, "BRAND---" plus the brand is logged, and then a fresh builder starts with
     * "MODEL---".
     */
    public VivoService() {
        // Each device field is logged on its own line
        StringBuilder log = LogMessage.builder("BRAND---");
        log = LogBuilderHelper.appendAndLog(log, DeviceInfo.BRAND, "MODEL---");
        log = LogBuilderHelper.appendAndLog(log, DeviceInfo.MODEL, "OS_VERSION---");
        log = LogBuilderHelper.appendAndLog(log, DeviceInfo.OS_VERSION, "MANUFACTURER---");
        log = LogBuilderHelper.appendAndLog(log, Build.MANUFACTURER, "ID---");
        log = LogBuilderHelper.appendAndLog(log, Build.ID, "PRODUCT---");
        log = LogBuilderHelper.appendAndLog(log, Build.PRODUCT, "DISPLAY---");
        log = LogBuilderHelper.appendAndLog(log, Build.DISPLAY, "BOOTLOADER---");
        log = LogBuilderHelper.appendAndLog(log, Build.BOOTLOADER, "DEVICE---");
        log = LogBuilderHelper.appendAndLog(log, Build.DEVICE, "RomVersion---");
        TransitLogger.d(log.append(DeviceInfo.getRomVersion()).toString());
        // This runs after the logging, so the MODEL line shows the value DeviceInfo held before it
        // is overwritten here with Build.MODEL.
        DeviceInfo.MODEL = Build.MODEL;
    }

    /**
     * Joins entries as key=value pairs separated by '&', in the map's iteration order. With the
     * sorted map from deleteCard this gives e.g. "cplc=C&issuerID=I&spID=S&timestamp=T".
     */
    private String buildVivoDeleteCardData(Map<String, String> data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : data.keySet()) {
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(data.get(key));
            stringBuilder.append("&");
        }
        // Drops the trailing '&'. The map must be non-empty, because with no entries
        // deleteCharAt(-1) throws StringIndexOutOfBoundsException; deleteCard always passes four
        // entries.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        String ret = stringBuilder.toString();
        TransitLogger.d(ret);
        return ret;
    }

    @SneakyThrows
    @Override
    public String checkStatus(AppInfo appInfo, String serviceProviderId, String businessId) {
        if (remoteNormalBusCardTask == null)
            throw TransitException.oemServiceStartupException();

        Map<String, String> params = new HashMap<>();
        params.put("issuerID", appInfo.getCardType());
        TransitLogger.i("Check Status: " + GsonUtils.toJson(params));

        try {
            TransitLogger.i("GetIssueCardConditions: " + GsonUtils.toJson(params));
            // The conditions are fetched with issuerID as the only key; serviceID is added only
            // afterwards, for the status query.
            final String condition = remoteNormalBusCardTask.getIssueCardConditions(params);
            TransitLogger.d("vivo AIDL API getIssueCardConditions: " + condition);

            params.put("serviceID", businessId);
            TransitLogger.i("Check Status: " + GsonUtils.toJson(params));
            final String result = remoteNormalBusCardTask.getServiceStatus(params);
            TransitLogger.d("vivo AIDL API checkStatus: " + result);

            // Both remote replies are wrapped into one JSON object with the keys condition and
            // serviceStatus, so callers parse a single string.
            final Map<String, String> returnParam = new HashMap<>();
            returnParam.put("condition", condition);
            returnParam.put("serviceStatus", result);

            return GsonUtils.toJson(returnParam);
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }

    }

    @SneakyThrows
    @Override
    public String deleteCard(AppInfo appInfo, String serviceProviderId, String businessId, String aid, Map<String, String> params) {
        TransitLogger.i("deleteCard");
        if (remoteNormalBusCardTask == null)
            throw TransitException.oemServiceStartupException();

        try {

            // A TreeMap keeps the keys in String order, so the string to be signed is joined in a
            // fixed key order whatever the insertion order.
            Map<String, String> sortedParams = new TreeMap<>(String::compareTo);
            sortedParams.put("issuerID", appInfo.getCardType());
            sortedParams.put("spID", serviceProviderId);
            // The businessId argument is signed under the key cplc, but it is removed again before
            // the remote call.
            sortedParams.put("cplc", businessId);
            // The timestamp is added before signing, so the signature covers it and the request
            // carries it.
            sortedParams.put("timestamp", String.valueOf(System.currentTimeMillis()));

            final ISignDataInterface signDataInterface = Transit.getConfiguration().getVivoConfiguration().getSignDataInterface();

            String signData = null;
            String originSignData = buildVivoDeleteCardData(sortedParams);
            // Two signer types are accepted. SignData returns the signature directly, while
            // SignDataAsync returns a future whose get() blocks this thread until the signature is
            // ready. Any other type, or no signer at all, leaves signData null.
            if (signDataInterface instanceof SignData) {
                signData = ((SignData) signDataInterface).signData(originSignData);
            } else if (signDataInterface instanceof SignDataAsync) {
                signData = ((SignDataAsync) signDataInterface).signData(originSignData).get();
            }

            // A missing signature from either path ends in TransitException 10105 before any
            // remote call is made.
            if (signData == null)
                throw new TransitException(10105, "调用VIVO加密方法出错");

            // After signData is added and cplc removed, the map iterates as issuerID, signData,
            // spID, timestamp.
            sortedParams.put("signData", signData);
            sortedParams.remove("cplc");

            TransitLogger.d("deleteCard params: " + GsonUtils.toJson(sortedParams));
            final String result = remoteNormalBusCardTask.deleteApp(sortedParams);
            TransitLogger.d("deleteCard: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (InterruptedException | ExecutionException e) {
            // An interruption or failure while waiting on the async signer also maps to 10105.
            throw new TransitException(10105, e);
        }
    }

    @Override
    public String getCardList(AppInfo appInfo, String serviceProviderId) {
        return null;
    }

    @SneakyThrows
    @Override
    public String issueCard(AppInfo appInfo, String serviceProviderId, String orderId, Map<String, String> params) {
        TransitLogger.i("issueCard");
        if (remoteNormalBusCardTask == null)
            throw TransitException.oemServiceStartupException();

        // The orderId argument travels as orderNo, alongside issuerID from the card type and spID.
        final HashMap<String, String> payload = new HashMap<>();
        payload.put("issuerID", appInfo.getCardType());
        payload.put("spID", serviceProviderId);
        payload.put("orderNo", orderId);

        JsonLogHelper.appendJsonAndLog(payload, new StringBuilder().append("issueCard params: "));

        try {
            String result = remoteNormalBusCardTask.issueCard(payload);
            TransitLogger.d("issueCard: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String preIssueCard(AppInfo appInfo, String serviceProviderId, String businessId) {
        TransitLogger.i("preIssueCard");
        if (remoteNormalBusCardTask == null)
            throw TransitException.oemServiceStartupException();

        final HashMap<String, String> payload = new HashMap<>();
        payload.put("issuerID", appInfo.getCardType());
        payload.put("spID", serviceProviderId);
        // TextUtils.isEmpty is true for both null and "", so in either case orderNo is left out
        // rather than sent empty.
        if (!TextUtils.isEmpty(businessId))
            payload.put("orderNo", businessId);

        JsonLogHelper.appendJsonAndLog(payload, LogMessage.builder("preIssueCard params: "));

        try {
            String result = remoteNormalBusCardTask.preIssueCard(payload);
            TransitLogger.d("preIssueCard response: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String queryCardInfo(AppInfo appInfo, String serviceProviderId, Integer params) {
        TransitLogger.i("queryCardInfo");
        if (remoteNormalBusCardTask == null)
            throw TransitException.oemServiceStartupException();

        try {
            // A null params falls back to 11 as the second argument. The card type goes in as a
            // plain string, not inside a map.
            final String result = remoteNormalBusCardTask.getCardInfo(appInfo.getCardType(), params != null ? params : 11);
            TransitLogger.d("queryCardInfo: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String queryCplc(AppInfo appInfo, String serviceProviderId) {
        TransitLogger.i("queryCplc on Vivo");
        if (remoteNormalBusCardTask == null)
            throw TransitException.oemServiceStartupException();

        try {
            final String cplc = remoteNormalBusCardTask.getCplc();
            TransitLogger.d("AIDL API Query Cplc on vivo: " + cplc);
            return cplc;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String recharge(AppInfo appInfo, String serviceProviderId, String businessId, Map<String, String> params) {
        TransitLogger.i("recharge");
        if (remoteNormalBusCardTask == null)
            throw TransitException.oemServiceStartupException();

        final HashMap<String, String> payload = new HashMap<>();
        payload.put("issuerID", appInfo.getCardType());
        payload.put("spID", serviceProviderId);
        // Here businessId is sent as orderNo, and the request goes to the remote topup method.
        payload.put("orderNo", businessId);

        JsonLogHelper.appendJsonAndLog(payload, new StringBuilder().append("recharge params: "));

        try {
            String result = remoteNormalBusCardTask.topup(payload);
            TransitLogger.d("recharge: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @Override
    public boolean reconnect(Context context) {
        // Binds only when no proxy is held. A true result from start means the bind was accepted,
        // but the proxy arrives later in onServiceConnected, so a call made right after this may
        // still see null.
        if (remoteNormalBusCardTask == null) {
            return this.start(context);
        }

        return true;
    }

    @Override
    public String renewal(AppInfo appInfo, String orderId, String serviceProviderId, String businessId) {
        return null;
    }

    // Bind to vivo service
    @Override
    public boolean start(Context context) {
        TransitLogger.d("Start vivo service");
        // The action names the remote service, and setPackage makes the intent explicit, which
        // bindService requires for service intents. BIND_AUTO_CREATE starts the service if it is
        // not already running.
        Intent intent = new Intent("com.vivo.buscard.RemoteService");
        intent.setPackage("com.vivo.wallet");
        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        TransitLogger.d("result is " + result);
        return result;
    }

    // unbind vivo service
    @Override
    public void stop(Context context) {
        if (connection != null) {
            // The connection must currently be bound, or unbindService throws
            // IllegalArgumentException. The proxy is cleared right away because unbinding triggers
            // no disconnect callback.
            context.unbindService(connection);
            remoteNormalBusCardTask = null;
        }
    }

    /**
     * When invoked, it clears the proxy so that later operations fail fast with the startup
     * exception.
     */
    private final IBinder.DeathRecipient recipient = () -> {
        TransitLogger.d("Binder died");
        remoteNormalBusCardTask = null;
    };

    /**
     * Field initializers run before the constructor body, so the connection already exists on any
     * call to start.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder ibinder) {
            TransitLogger.d("Service connected");
            remoteNormalBusCardTask = IRemoteNormalBusCardTask.Stub.asInterface(ibinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            TransitLogger.d("Service disconnected");
            // The proxy is cleared and a new bind is requested with the context from Transit. A
            // TransitException raised there is logged rather than escaping the framework callback.
            remoteNormalBusCardTask = null;
            try {
                start(Transit.getContext());
            } catch (TransitException e) {
                TransitLogger.e(e.getMessage(), e);
            }
        }
    };
}
