/*
 * Connects to a wallet's smart-card AIDL service and forwards transit card operations to it: CPLC
 * query, pre-issue, issue, delete, recharge, card info and status check. It returns the service's
 * string responses unchanged. start binds with BIND_AUTO_CREATE, and onServiceConnected later
 * stores the proxy in transitOpenService and links a death recipient. Each method that calls the
 * service first checks that field and throws the startup exception while it is null. Each call
 * builds parameters, logs them, makes one synchronous binder call and wraps a RemoteException in
 * TransitException 10052. Deletion also signs a sorted, '&'-joined parameter string through the
 * configured signer before sending it.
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

import com.finshell.wallet.nfc.transit.ISmartcardOpenService2;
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

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

/**
 * transitOpenService is the only mutable state. The connection callbacks and the death recipient
 * write it, and every operation reads it, so an operation called before the bind completes fails
 * fast instead of blocking.
 */
public class OppoService implements IOemService {

    public final static String TAG = "Transit-OppoService";

    public final static String ISSUE_CARD_SERVICE = "issueCardService";
    public final static String DELETE_CARD_SERVICE = "deletCardService";
    public final static String RECHARGE_SERVICE = "rechargeService";

    /**
     * Null until onServiceConnected runs. The death recipient and stop set it back to null.
     */
    private ISmartcardOpenService2 transitOpenService = null;

    /**
     * Logs the device and build properties once per instance and only then assigns Build.MODEL to
     * DeviceInfo.MODEL. The logged MODEL is therefore the value held before this constructor ran.
     */
    public OppoService() {
        TransitLogger.d(LogAppender.append(LogAppender.append(LogAppender.append(LogAppender.append(
                LogAppender.append(LogAppender.append(LogAppender.append(LogAppender.append(LogAppender.append(
                        LogMessage.builder("BRAND---"), DeviceInfo.BRAND, "MODEL---"),
                        DeviceInfo.MODEL, "OS_VERSION---"),
                        DeviceInfo.OS_VERSION, "MANUFACTURER---"),
                        Build.MANUFACTURER, "ID---"),
                        Build.ID, "PRODUCT---"),
                        Build.PRODUCT, "DISPLAY---"),
                        Build.DISPLAY, "BOOTLOADER---"),
                        Build.BOOTLOADER, "DEVICE---"),
                        Build.DEVICE, "RomVersion---")
                .append(DeviceInfo.getRomVersion()).toString());
        DeviceInfo.MODEL = Build.MODEL;
    }

    /**
     * Clearing the proxy on binder death makes later calls throw the startup exception and lets
     * reconnect bind again. Besides stop, only this callback resets the field; onServiceDisconnected leaves it
     * set.
     */
    private final IBinder.DeathRecipient recipient = () -> {
        TransitLogger.d("Binder died");
        transitOpenService = null;
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TransitLogger.d("Service connected");
            // The field is assigned before linkToDeath, so a RemoteException from linking is only
            // logged and the proxy stays in place.
            transitOpenService = ISmartcardOpenService2.Stub.asInterface(service);
            try {
                transitOpenService.asBinder().linkToDeath(recipient, 0);
            } catch (RemoteException exception) {
                TransitLogger.e(exception.getLocalizedMessage(), exception);
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            TransitLogger.d(LogMessage.builder("Binding died")
                    .append(name.getPackageName()).toString());
        }

        @Override
        public void onNullBinding(ComponentName name) {
            TransitLogger.d(LogMessage.builder("Null Binding")
                    .append(name.getPackageName()).toString());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            TransitLogger.d("Service disconnected");
        }
    };

    /**
     * appInfo and spId are not used, because the remote queryCplc takes no arguments.
     */
    @Override
    @SneakyThrows
    public String queryCplc(AppInfo appInfo, String spId) {
        TransitLogger.i("queryCplc");
        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            String result = transitOpenService.queryCplc();
            TransitLogger.d("AIDL API Query Cplc: " + result);
            return result;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        }
    }

    @Override
    @SneakyThrows
    public String issueCard(AppInfo appInfo, String serviceId, String processId,
                            Map<String, String> extraParams) {
        TransitLogger.i("issueCard");

        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }

        // Maps issuerID from the app code, spID from serviceId and orderNo from processId, and
        // sends operation as the string "1". Key order is irrelevant here; only deleteCard needs
        // sorted keys, because it signs them. extraParams is not read.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("issuerID", appInfo.getAppCode());
        paramsMap.put("spID", serviceId);
        paramsMap.put("orderNo", processId);
        paramsMap.put("operation", "1");
        JsonLogHelper.appendJsonAndLog(paramsMap, new StringBuilder().append("issueCard params: "));

        try {
            String response = transitOpenService.issueCard(paramsMap);
            TransitLogger.d("issueCard: " + response);
            return response;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        }
    }

    /**
     * The spID entry is filled from processId. reserved and extraParams are not read.
     */
    @Override
    @SneakyThrows
    public String deleteCard(AppInfo appInfo, String processId, String cplcc, String reserved,
                             Map<String, String> extraParams) {
        TransitLogger.i("deleteCard");

        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }

        try {
            // String::compareTo sorts keys by UTF-16 code units, so the signed string always lists
            // cplc, issuerID, spID, timestamp in that order, whatever order the puts run in.
            Map<String, String> paramsMap = new TreeMap<>(String::compareTo);
            paramsMap.put("issuerID", appInfo.getAppCode());
            paramsMap.put("spID", processId);
            paramsMap.put("cplc", cplcc);
            // The timestamp is epoch milliseconds at call time, so two requests for the same card
            // sign different strings.
            paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));

            // The signer comes from global configuration. A SignDataAsync result is waited on with
            // get(), which blocks this thread until signing ends and may throw
            // InterruptedException or ExecutionException.
            ISignDataInterface iSignDataInterface =
                    com.elterix.transit.Transit.getConfiguration().getOppoConfiguration()
                        .getSignDataInterface();
            String dataBuilder = buildOppoDeleteCardData(paramsMap);

            String signedData = null;
            if (iSignDataInterface instanceof SignData) {
                signedData =  (String) ((SignData)iSignDataInterface).signData(dataBuilder);
            } else if (iSignDataInterface instanceof SignDataAsync){
                signedData =  (String) (((SignDataAsync)iSignDataInterface).signData(dataBuilder)).get();
            }

            // signedData is still null when the configured signer is null, is neither known type,
            // or returns null. All three cases end in error 10103.
            if (signedData == null) {
                throw new TransitException(10103, "调用OPPO加密方法出错");
            }
            // cplc is removed only after signing, so it is covered by the signature but not sent.
            // The service receives issuerID, signData, spID and timestamp, in that sorted order.
            paramsMap.put("signData", signedData);
            paramsMap.remove("cplc");

            TransitLogger.d("deleteCard params: " + GsonUtils.toJson(paramsMap));
            String response = transitOpenService.deleteCard(paramsMap);
            TransitLogger.d("deleteCard: " + response);
            return response;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        } catch (InterruptedException | ExecutionException e) {
            throw new TransitException(10103, e);
        }
    }

    /**
     * Joins entries as key=value with '&' in map iteration order. For example, {cplc=C,
     * issuerID=I, spID=S, timestamp=T} gives "cplc=C&issuerID=I&spID=S&timestamp=T". A null value
     * is written as the text "null". The map must not be empty, because deleteCharAt(-1) throws.
     */
    private String buildOppoDeleteCardData(Map<String, String> paramsMap) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : paramsMap.keySet()) {
            stringBuilder.append(key)
                    .append("=").append(paramsMap.get(key)).append("&");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        String dataBuilder = stringBuilder.toString();
        // The unsigned string, including the CPLC value, is written to the debug log.
        TransitLogger.d(dataBuilder);
        return dataBuilder;
    }

    /**
     * Sends issuerID, spID, orderNo and operation, built from the same inputs as issueCard.
     * extraParams is not read.
     */
    @Override
    @SneakyThrows
    public String recharge(AppInfo appInfo, String serviceId, String processId,
                           Map<String, String> extraParams) {
        TransitLogger.i("recharge");

        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("issuerID", appInfo.getAppCode());
        paramsMap.put("spID", serviceId);
        paramsMap.put("orderNo", processId);
        paramsMap.put("operation", 1);
        JsonLogHelper.appendJsonAndLog(paramsMap, new StringBuilder().append("recharge params: "));

        try {
            String response = transitOpenService.recharge(paramsMap);
            TransitLogger.d("recharge: " + response);
            return response;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        }
    }

    @Override
    @SneakyThrows
    public String queryCardInfo(AppInfo appInfo, String serviceId, Integer infoType) {
        TransitLogger.i("queryCardInfo");

        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }

        try {
            // The app code is passed as a plain argument rather than in a map. A null infoType is
            // sent as 11.
            String response = transitOpenService.queryTrafficCardInfo(appInfo.getAppCode(),
                    null == infoType ? 11 : infoType);
            TransitLogger.d("queryCardInfo: " + response);
            return response;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        }
    }

    @Override
    public String renewal(AppInfo appInfo, String serviceId, String processId,
                          String renewalInfo) {
        return null;
    }

    @Override
    public String getCardList(AppInfo appInfo, String serviceId) {
        return null;
    }

    /**
     * Runs two remote calls in order on one shared map. checkIssueConditions sees only issuerID;
     * serviceID, taken from processId rather than serviceId, is added afterwards for
     * checkServiceStatus. A RemoteException in either call aborts the whole check, so no partial
     * result is returned.
     */
    @Override
    @SneakyThrows
    public String checkStatus(AppInfo appInfo, String serviceId, String processId) {
        TransitLogger.i("Check Status");

        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("issuerID", appInfo.getAppCode());
        try {
            // 查询是否可发卡
            TransitLogger.i("checkIssueConditions: " + GsonUtils.toJson(paramsMap));
            String responseCheckIssueConditions = transitOpenService.checkIssueConditions(paramsMap);
            TransitLogger.d("oppo AIDL API checkIssueConditions: " + responseCheckIssueConditions);

            // 查询交通服务状态
            paramsMap.put("serviceID", processId);
            TransitLogger.i("Check Status: " + GsonUtils.toJson(paramsMap));
            String response = transitOpenService.checkServiceStatus(paramsMap);
            TransitLogger.d("oppo AIDL API checkStatus: " + response);

            // Both raw responses are embedded as JSON string values under "condition" and
            // "serviceStatus". The caller must parse them a second time.
            Map<String, String> statusResult = new HashMap<>();
            statusResult.put("condition", responseCheckIssueConditions);
            statusResult.put("serviceStatus", response);
            return GsonUtils.toJson(statusResult);
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. In both cases orderNo is omitted from the map
     * instead of being sent empty.
     */
    @Override
    @SneakyThrows
    public String preIssueCard(AppInfo appInfo, String serviceId, String processId) {
        TransitLogger.i("preIssueCard");

        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("issuerID", appInfo.getAppCode());
        paramsMap.put("spID", serviceId);
        if (!TextUtils.isEmpty(processId)) {
            paramsMap.put("orderNo", processId);
        }
        paramsMap.put("operation", "1");
        JsonLogHelper.appendJsonAndLog(paramsMap, new StringBuilder().append("preIssueCard params: "));

        try {
            String response = transitOpenService.preIssueCard(paramsMap);
            TransitLogger.d("preIssueCard response: " + response);
            return response;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        }

    }

    /**
     * setPackage narrows the intent to the package that ServiceHelp resolves from the context. A
     * true result only means the bind was started. The proxy arrives later in onServiceConnected,
     * so operations may still throw the startup exception right after this returns.
     */
    @Override
    public boolean start(Context context) {
        TransitLogger.d("Start oppo service");

        Intent intent = new Intent("com.finshell.wallet.nfc.transit.action.SMTCRD_OPEN_SERVICE");
        intent.setPackage(ServiceHelp.getPackageName(context));

        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        TransitLogger.d("result is " + result);
        return result;
    }

    /**
     * The proxy is cleared here directly, because unbindService does not invoke
     * onServiceDisconnected.
     */
    @Override
    public void stop(Context context) {
        if (null != connection) {
            context.unbindService(connection);
        }
        transitOpenService = null;
    }

    /**
     * Binds again only when no proxy is held; otherwise it returns true without checking whether
     * the remote side still answers.
     */
    @Override
    public boolean reconnect(Context context) {
        if (null == transitOpenService) {
            return start(context);
        } else {
            return true;
        }
    }
}
