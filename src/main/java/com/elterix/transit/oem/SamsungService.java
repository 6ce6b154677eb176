/*
 * Connects to a wallet's smart-card AIDL service in a fixed package and forwards transit card
 * operations to it: CPLC query, pre-issue, issue, delete, recharge, card info and status check.
 * start binds, and onServiceConnected later stores the proxy in transitOpenService and links a
 * death recipient. Each method that calls the service throws the startup exception while that
 * field is null. Each operation fills a parameter map whose appCode comes from the card type, logs
 * it, makes one synchronous binder call and wraps a RemoteException in TransitException 10052.
 * Deletion signs a sorted parameter string before sending it, and the status check first requires
 * a minimum wallet version code.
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

import com.samsung.android.spay.vas.transportcard.sdk.ISmartcardOpenService;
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
 * All operations share the one transitOpenService field. The binding callbacks set it, and the
 * death recipient and stop clear it.
 */
public class SamsungService implements IOemService {

    public final static String TAG = "Transit-SamsungService";

    public final static String ISSUE_CARD_SERVICE = "issueCardService";
    public final static String DELETE_CARD_SERVICE = "deleteCardService";
    public final static String RECHARGE_SERVICE = "rechargeService";

    /**
     * Null before the first onServiceConnected and again after binder death or stop.
     */
    private ISmartcardOpenService transitOpenService = null;

    /**
     * The device details are logged before DeviceInfo.MODEL is overwritten with Build.MODEL. The
     * log therefore shows the previous MODEL value.
     */
    public SamsungService() {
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
     * reconnect bind again. This callback and stop reset the field; onServiceDisconnected leaves it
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
            // The proxy is stored before linkToDeath. If linking fails, the exception is only
            // logged and the proxy remains assigned.
            transitOpenService = ISmartcardOpenService.Stub.asInterface(service);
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
     * Unlike some other service bindings, this CPLC query takes a map, with appCode from appInfo's
     * card type and spId from the caller.
     */
    @Override
    @SneakyThrows
    public String queryCplc(AppInfo appInfo, String spId) {
        TransitLogger.i("queryCplc");
        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            HashMap<String, Object > paramsMap = new HashMap<>();
            paramsMap.put("appCode", appInfo.getCardType());
            paramsMap.put("spId", spId);

            TransitLogger.d("queryCplc params: " + GsonUtils.toJson(paramsMap));

            String result = transitOpenService.queryCplc(paramsMap);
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

        // operationType travels as the string "1". extraParams is not read.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", appInfo.getCardType());
        paramsMap.put("spId", serviceId);
        paramsMap.put("orderNo", processId);
        paramsMap.put("operationType", "1");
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
     * processId becomes spID, reserved becomes orderNo, and cplcc is signed but not sent.
     * extraParams must be non-null because cardNo is read from it; a missing cardNo is kept as a
     * null value.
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
            // With String::compareTo the keys sort as appCode, cardNo, cplc, orderNo, spID,
            // timestamp. For example, this gives
            // "appCode=A&cardNo=N&cplc=C&orderNo=O&spID=S&timestamp=T".
            Map<String, String> paramsMap = new TreeMap<>(String::compareTo);
            paramsMap.put("appCode", appInfo.getCardType());
            paramsMap.put("spID", processId);
            paramsMap.put("orderNo", reserved);
            paramsMap.put("cplc", cplcc);
            paramsMap.put("cardNo", extraParams.get("cardNo"));
            // Epoch milliseconds at call time, so each request signs a distinct string.
            paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));


            // The signer comes from global configuration. With SignDataAsync, get() blocks until
            // signing finishes and can throw the exceptions caught below.
            ISignDataInterface iSignDataInterface = com.elterix.transit.Transit.getConfiguration().getSamsungConfiguration()
                    .getSignDataInterface();
            String dataBuilder = buildSamsungDeleteCardData(paramsMap);

            String signedData = null;
            if (iSignDataInterface instanceof SignData) {
                signedData =  (String) ((SignData)iSignDataInterface).signData(dataBuilder);
            } else if (iSignDataInterface instanceof SignDataAsync){
                signedData =  (String) (((SignDataAsync)iSignDataInterface).signData(dataBuilder)).get();
            }

            // This is reached when the signer is null, is of an unknown type, or produced null.
            if (signedData == null) {
                throw new TransitException(10107, "调用Samsung加密方法出错");
            }

            // The map sent is appCode, cardNo, orderNo, signData, spID, timestamp. cplc is part of
            // the signed text only.
            paramsMap.put("signData", signedData);
            paramsMap.remove("cplc");

            TransitLogger.d("deleteCard params: " + GsonUtils.toJson(paramsMap));
            String response = transitOpenService.deleteCard(paramsMap);
            TransitLogger.d("deleteCard: " + response);
            return response;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        } catch (InterruptedException | ExecutionException e) {
            // Async signing failures reuse code 10107, the same as a missing signature.
            throw new TransitException(10107, e);
        }
    }

    private String convertAppCode(String appCode) {
        switch (appCode) {
            case "1512" :
                appCode = "SUZHOU_MOT";
                break;
            case "0532" :
                appCode = "QINDAO_2IN1";
                break;
            default:
                break;
        }
        return appCode;
    }

    /**
     * Joins the sorted entries as key=value pairs separated by '&' and then drops the trailing
     * '&'. A null value appears as the text "null". An empty map would make deleteCharAt(-1)
     * throw, but deleteCard always puts six keys.
     */
    private String buildSamsungDeleteCardData(Map<String, String> paramsMap) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : paramsMap.keySet()) {
            stringBuilder.append(key)
                    .append("=").append(paramsMap.get(key)).append("&");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        String dataBuilder = stringBuilder.toString();
        // The unsigned string, CPLC included, goes to the debug log.
        TransitLogger.d(dataBuilder);
        return dataBuilder;
    }

    /**
     * Sends only appCode, spId and orderNo, with no operationType, unlike issueCard and
     * preIssueCard. extraParams is not read.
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
        paramsMap.put("appCode", appInfo.getCardType());
        paramsMap.put("spId", serviceId);
        paramsMap.put("orderNo", processId);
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
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("appCode", appInfo.getCardType());
            paramsMap.put("spId", serviceId);
            // A null infoType is sent as dataType 11.
            paramsMap.put("dataType",
                    null == infoType ? 11 : infoType);

            TransitLogger.d("queryCardInfo params: " + GsonUtils.toJson(paramsMap));
            String response = transitOpenService.queryCardInfo(paramsMap);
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
     * The wallet version check runs before the connection check. An older wallet therefore yields
     * 10082 even while a proxy is bound.
     */
    @Override
    @SneakyThrows
    public String checkStatus(AppInfo appInfo, String serviceId, String processId) {
        // ServiceHelp reads the installed wallet's version code through Transit's global context,
        // not through a context passed by the caller.
        if (ServiceHelp.getSamsungWalletVersionCode(Transit.getContext()) <
                414300310L) {
            throw new TransitException(10082,
                    "不支持的钱包版本");
        }

        TransitLogger.i("Check Status");

        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", appInfo.getCardType());
        paramsMap.put("spId", serviceId);
        try {
            // serviceID is filled from processId, while spId already holds serviceId. The single
            // response is returned raw.
            paramsMap.put("serviceID", processId);
            TransitLogger.i("Check Status: " + GsonUtils.toJson(paramsMap));
            String response = transitOpenService.checkServiceStatus(paramsMap);
            TransitLogger.d("Samsung AIDL API checkStatus: " + response);
            return response;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        }
    }

    @Override
    @SneakyThrows
    public String preIssueCard(AppInfo appInfo, String serviceId, String processId) {
        TransitLogger.i("preIssueCard");

        if (null == transitOpenService) {
            throw TransitException.oemServiceStartupException();
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", appInfo.getCardType());
        paramsMap.put("spId", serviceId);
        // Optional
        if (!TextUtils.isEmpty(processId)) {
            paramsMap.put("orderNo", processId);
        }

        paramsMap.put("operationType", "1");
        JsonLogHelper.appendJsonAndLog(paramsMap, new StringBuilder().append("preIssueCard params: "));

        try {
            // The remote method here is named preIssue.
            String response = transitOpenService.preIssue(paramsMap);
            TransitLogger.d("preIssueCard response: " + response);
            return response;
        } catch (RemoteException exception) {
            throw new TransitException(10052, exception);
        }

    }

    @Override
    public boolean start(Context context) {
        TransitLogger.d("Start samsung service");

        // setPackage makes the intent explicit, which bindService requires. A true result only
        // means the bind started; the proxy arrives later in onServiceConnected.
        Intent intent = new Intent("com.samsung.android.spay.action.SMTCRD_OPEN_SERVICE");
        intent.setPackage("com.samsung.android.spay");

        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        TransitLogger.d("result is " + result);
        return result;
    }

    /**
     * The field is cleared here because unbindService does not trigger onServiceDisconnected.
     */
    @Override
    public void stop(Context context) {
        if (null != connection) {
            context.unbindService(connection);
        }
        transitOpenService = null;
    }

    /**
     * Returns true without binding while any proxy is held. Otherwise it returns the result of
     * start.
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
