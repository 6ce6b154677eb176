/*
 * Adapts the IOemService card operations to a remote transit service bound through an AIDL
 * interface. start binds with an explicit intent, and onServiceConnected stores the proxy and
 * links a death recipient to it. Each operation builds a map of request fields whose values may be
 * strings, integers or a nested extraData map. It logs that map as JSON, passes it to one remote
 * method and returns the string reply. RemoteException becomes TransitException 10052.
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

import androidx.annotation.Nullable;

import com.miui.tsmclient.open.IMiTransitOpenService;
import com.elterix.transit.LogMessage;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.model.AppInfo;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * XiaoMi service implementing IOemService
 */
public class XiaoMiService implements IOemService {
    public static final String TAG = "Transit-XiaoMiService";
    /**
     * Set in onServiceConnected and cleared by stop and the death recipient. Every remote call fails with
     * the startup exception while it is null.
     */
    private IMiTransitOpenService miTransitOpenService = null;

    /**
     * Logs two groups of fields: the first ends with the ROM version, and the second covers the
     * Build fields and ends with Build.DEVICE.
     */
    public XiaoMiService() {
        // Each device field is logged on its own line
        StringBuilder log = LogMessage.builder("BRAND");
        log = LogBuilderHelper.appendAndLog(log, DeviceInfo.BRAND, "MODEL");
        log = LogBuilderHelper.appendAndLog(log, DeviceInfo.MODEL, "OS_VERSION");
        log = LogBuilderHelper.appendAndLog(log, DeviceInfo.OS_VERSION, "RomVersion");
        TransitLogger.d(log.append(DeviceInfo.getRomVersion()).toString());
        // The previous builder was used up by the ROM version line, so the Build group starts a
        // new one.
        log = new StringBuilder().append("MANUFACTURER");
        log = LogBuilderHelper.appendAndLog(log, Build.MANUFACTURER, "ID");
        log = LogBuilderHelper.appendAndLog(log, Build.ID, "PRODUCT");
        log = LogBuilderHelper.appendAndLog(log, Build.PRODUCT, "DISPLAY");
        log = LogBuilderHelper.appendAndLog(log, Build.DISPLAY, "BOOTLOADER");
        log = LogBuilderHelper.appendAndLog(log, Build.BOOTLOADER, "DEVICE");
        TransitLogger.d(log.append(Build.DEVICE).toString());
        // DeviceInfo.MODEL is overwritten with Build.DEVICE only after the logging, so the logged
        // MODEL line shows the earlier value.
        DeviceInfo.MODEL = Build.DEVICE;
    }

    @SneakyThrows
    @Override
    public String checkStatus(AppInfo appInfo, String serviceProviderId, String businessId) {
        TransitLogger.i("Check Status");
        if (miTransitOpenService == null)
            throw TransitException.oemServiceStartupException();

        // Object values let the same map type carry integers and nested maps in other operations;
        // here only cardType and spId are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("cardType", appInfo.getCardType());
        params.put("spId", serviceProviderId);
        TransitLogger.i("Check Status: " + GsonUtils.toJson(params));

        try {
            final String result = miTransitOpenService.getServiceStatus(params);
            TransitLogger.d("XiaoMi AIDL API checkStatus: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String deleteCard(AppInfo appInfo, String serviceProviderId, String orderId, String businessId, Map<String, String> extraData) {
        TransitLogger.i("deleteCard");

        if (miTransitOpenService == null)
            throw TransitException.oemServiceStartupException();

        final HashMap<String, Object> params = new HashMap<>();
        params.put("cardType", appInfo.getCardType());
        params.put("spId", serviceProviderId);
        // businessId and extraData are added only when non-null, so a missing value is left out of
        // the request rather than sent as null. extraData travels as a nested map.
        if (businessId != null)
            params.put("businessId", businessId);
        if (extraData != null)
            params.put("extraData", extraData);

        JsonLogHelper.appendJsonAndLog(params, LogMessage.builder("deleteCard params: "));

        try {
            final String result = miTransitOpenService.deleteCard(params);
            TransitLogger.d("deleteCard: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @Override
    public String getCardList(AppInfo appInfo, String serviceProviderId) {
        return null;
    }

    @SneakyThrows
    @Override
    public String issueCard(AppInfo appInfo, String serviceProviderId, String businessId, @Nullable Map<String, String> extraData) {
        TransitLogger.i("issueCard");
        if (miTransitOpenService == null)
            throw TransitException.oemServiceStartupException();

        final HashMap<String, Object> params = new HashMap<>();
        params.put("cardType", appInfo.getCardType());
        params.put("spId", serviceProviderId);
        // Here businessId is put even when null, operationType is the integer 1, and cityCode
        // comes from the app code.
        params.put("businessId", businessId);
        params.put("operationType", 1);
        params.put("cityCode", appInfo.getAppCode());
        if (extraData != null)
            params.put("extraData", extraData);

        JsonLogHelper.appendJsonAndLog(params, LogMessage.builder("issueCard params: "));

        try {
            final String result = miTransitOpenService.issueCard(params);
            TransitLogger.d("issueCard: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String preIssueCard(AppInfo appInfo, String serviceProviderId, @Nullable String businessId) {
        TransitLogger.i("preIssueCard");
        if (miTransitOpenService == null)
            throw TransitException.oemServiceStartupException();

        HashMap<String, Object> params = new HashMap<>();
        params.put("cardType", appInfo.getCardType());
        params.put("spId", serviceProviderId);
        // TextUtils.isEmpty covers both null and "", so businessId is left out in either case.
        if (!TextUtils.isEmpty(businessId))
            params.put("businessId", businessId);
        // In this request operationType goes as the String "1".
        params.put("operationType", "1");
        params.put("cityCode", appInfo.getAppCode());

        JsonLogHelper.appendJsonAndLog(params, new StringBuilder().append("preIssueCard params: "));

        try {
            final String result = miTransitOpenService.preIssueCard(params);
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
        if (miTransitOpenService == null)
            throw TransitException.oemServiceStartupException();

        final HashMap<String, Object> payload = new HashMap<>();
        payload.put("cardType", appInfo.getCardType());
        payload.put("spId", serviceProviderId);
        // dataType is sent only when params is non-null, and no local default is substituted.
        if (params != null)
            payload.put("dataType", params);

        JsonLogHelper.appendJsonAndLog(payload, LogMessage.builder("queryCardInfo params: "));

        try {
            final String cardInfo = miTransitOpenService.queryCardInfo(payload);
            TransitLogger.d("queryCardInfo: " + cardInfo);
            return cardInfo;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String queryCplc(AppInfo appInfo, String serviceProviderId) {
        TransitLogger.i("get SeId");
        if (miTransitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("cardType", appInfo.getCardType());
        params.put("spId", serviceProviderId);

        JsonLogHelper.appendJsonAndLog(params, new StringBuilder().append("AIDL API getSeId params: "));

        try {
            // The value returned as the CPLC here is the remote getSeid reply for the card type
            // and provider.
            String result = miTransitOpenService.getSeid(params);
            TransitLogger.d("AIDL API getSeId: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String recharge(AppInfo appInfo, String serviceProviderId, @Nullable String businessId, @Nullable Map<String, String> extraData) {
        TransitLogger.i("recharge");
        if (miTransitOpenService == null)
            throw TransitException.oemServiceStartupException();

        final HashMap<String, Object> params = new HashMap<>();
        params.put("cardType", appInfo.getCardType());
        params.put("spId", serviceProviderId);
        // businessId and extraData are optional, but cityCode is always sent.
        if (businessId != null)
            params.put("businessId", businessId);
        params.put("cityCode", appInfo.getAppCode());
        if (extraData != null)
            params.put("extraData", extraData);

        JsonLogHelper.appendJsonAndLog(params, LogMessage.builder("recharge params: "));

        try {
            final String result = miTransitOpenService.recharge(params);
            TransitLogger.d("recharge: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @Override
    public boolean reconnect(Context context) {
        // Rebinds only when no proxy is held. The proxy is set later by onServiceConnected, so a
        // true result does not mean calls can go ahead yet.
        if (miTransitOpenService == null) {
            return this.start(context);
        }

        return true;
    }

    @Override
    public String renewal(AppInfo appInfo, String orderId, String serviceProviderId, String businessId) {
        return null;
    }

    @Override
    public boolean start(Context context) {
        TransitLogger.i("Start xiaomi service");
        // The action plus setPackage form an explicit intent, which bindService needs.
        // BIND_AUTO_CREATE creates the service if it is not running.
        Intent intent = new Intent("com.miui.tsmclient.action.TRANSIT_OPEN_SERVICE");
        intent.setPackage("com.miui.tsmclient");
        final boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        TransitLogger.d("result is " + result);

        return result;
    }

    @Override
    public void stop(Context context) {
        if (connection != null) {
            // Call this only after a successful bind, as unbindService throws
            // IllegalArgumentException for an unbound connection. The proxy is cleared here
            // because unbinding triggers no disconnect callback.
            context.unbindService(connection);
            miTransitOpenService = null;
        }
    }

    /**
     * Registered with linkToDeath in onServiceConnected; when the remote process dies, it clears
     * the proxy so that later operations fail with the startup exception.
     */
    private final IBinder.DeathRecipient recipient = () -> {
        TransitLogger.d("Binder died");
        miTransitOpenService = null;
    };

    /**
     * Field initializers run before the constructor body, so the connection exists before any call
     * to start.
     */
    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder ibinder) {
            TransitLogger.d("Service connected");
            miTransitOpenService = IMiTransitOpenService.Stub.asInterface(ibinder);

            try {
                // linkToDeath throws RemoteException when the binder is already dead. That case is
                // only logged, and the proxy stays assigned.
                miTransitOpenService.asBinder().linkToDeath(recipient, 0);
            } catch (RemoteException e) {
                TransitLogger.e(e.getLocalizedMessage(), e);
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // This callback and onNullBinding only log the package name; neither changes the proxy
            // or rebinds.
            TransitLogger.d(LogMessage.builder("Binding died").append(name.getPackageName()).toString());
        }

        @Override
        public void onNullBinding(ComponentName name) {
            TransitLogger.d(LogMessage.builder("Null Binding").append(name.getPackageName()).toString());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs: the proxy is left as it is, and clearing it relies on the death recipient
            // or stop.
            TransitLogger.d("Service disconnected");
        }
    };
}
