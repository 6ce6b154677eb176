/*
 * Binds to a wallet's transit open service over AIDL and forwards card operations to it: issue,
 * pre-issue, recharge, delete, renewal, card list, status and info queries. The replies are
 * returned as the service's JSON strings. start binds; the connection callback stores the proxy in
 * transitOpenService and links a death recipient that clears it, and stop unbinds and clears it
 * too. Every operation first checks that field and throws the startup exception when it is null,
 * so a connection must have completed after start or reconnect. Remote failures become
 * TransitException 10052 and other failures a fixed generic code.
 */
package com.elterix.transit.oem;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.huawei.nfc.sdk.service.IHwTransitOpenService;
import com.elterix.transit.LogMessage;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitResult;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.configuration.ISignDataInterface;
import com.elterix.transit.configuration.SignData;
import com.elterix.transit.configuration.SignDataAsync;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.oem.cplc.Cplc;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

public class HuaweiService implements IOemService {
    public static final String TAG = "Transit-" + HuaweiService.class.getSimpleName();
    public static final String ACTION_CARD_SESSION = "cardSession";
    public static final String ACTION_GET_CARD_LIST = "getCardList";
    public static final String ISSUE_CARD_SERVICE = "issueCardService";
    public static final String RECHARGE_SERVICE = "rechargeService";
    public static final String CHECK_SERVICE_STATUS = "checkServiceStatus";
    /**
     * Wallet version code threshold: checkIssueConditions uses the older int-returning remote call
     * when the CPLC version is below this and the map-based call otherwise.
     */
    public static final int WALLET_VERSION = 801113000;

    /**
     * Remote proxy, null until onServiceConnected runs and reset to null by the death recipient
     * and by stop; each remote method treats null as not started.
     */
    private IHwTransitOpenService transitOpenService = null;
    /**
     * Set only when bindService returned true, so stop calls unbindService only for a binding that
     * exists; Android throws IllegalArgumentException when unbinding a connection that is not
     * bound.
     */
    private boolean bound = false;
    /**
     * Runs when the remote process dies; clearing the proxy makes the next reconnect rebind
     * instead of reusing a dead binder.
     */
    private final IBinder.DeathRecipient recipient = () -> {
        TransitLogger.d("Binder died");
        transitOpenService = null;
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TransitLogger.d("Service connected");
            IHwTransitOpenService openService;
            if (iBinder == null) {
                openService = null;
            } else {
                // queryLocalInterface returns the implementation itself when the service lives in
                // this process; otherwise a Stub.Proxy wraps the binder to marshal calls across
                // processes.
                IInterface localInterface = iBinder.queryLocalInterface("com.huawei.nfc.sdk.service.IHwTransitOpenService");
                openService = localInterface instanceof IHwTransitOpenService
                        ? (IHwTransitOpenService) localInterface
                        : new IHwTransitOpenService.Stub.Proxy(iBinder);
            }
            transitOpenService = openService;
            try {
                // Links the death recipient so that a crash of the remote process clears the
                // cached proxy.
                transitOpenService.asBinder().linkToDeath(recipient, 0);
            } catch (RemoteException e) {
                TransitLogger.e(e.getLocalizedMessage(), e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The proxy field is left as it is here; only the death recipient or stop resets it.
            TransitLogger.d("Service disconnected");
        }

        @Override
        public void onBindingDied(ComponentName name) {
            TransitLogger.d(com.elterix.transit.LogMessage.builder("Binding died").append(name.getPackageName()).toString());
        }

        @Override
        public void onNullBinding(ComponentName name) {
            TransitLogger.d(com.elterix.transit.LogMessage.builder("Null Binding").append(name.getPackageName()).toString());
        }
    };

    public HuaweiService() {
        TransitLogger.d(LogMessage.builder("BRAND---").append(DeviceInfo.BRAND)
                .append("MODEL---").append(DeviceInfo.MODEL)
                .append("OS_VERSION---").append(DeviceInfo.OS_VERSION)
                .append("MANUFACTURER---").append(Build.MANUFACTURER)
                .append("ID---").append(Build.ID)
                .append("PRODUCT---").append(Build.PRODUCT)
                .append("DISPLAY---").append(Build.DISPLAY)
                .append("BOOTLOADER---").append(Build.BOOTLOADER)
                .append("DEVICE---").append(Build.DEVICE)
                .append("RomVersion---").append(DeviceInfo.getRomVersion()).toString());
        // Overwrites DeviceInfo.MODEL with the build model after the log above has printed its
        // previous value.
        DeviceInfo.MODEL = Build.MODEL;
    }

    @Override
    public boolean start(Context context) {
        TransitLogger.d("Start huawei service");
        Intent intent = new Intent();
        // Binding by action needs a package or component, so the intent is pinned to the wallet
        // package with setPackage.
        intent.setAction("com.huawei.nfc.action.TRANSIT_OPEN_SERVICE");
        intent.setPackage("com.huawei.wallet");
        // BIND_AUTO_CREATE creates the service if needed; true only means the bind was accepted,
        // the proxy arrives later in onServiceConnected, so calls made right after start can still
        // see null.
        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (result) {
            bound = true;
        }
        TransitLogger.d("result is " + result);
        return result;
    }

    @Override
    public boolean reconnect(Context context) {
        // Rebinds only when no proxy is held; with a proxy present it returns true without
        // touching the binding.
        if (transitOpenService == null) {
            return start(context);
        }
        return true;
    }

    @Override
    public void stop(Context context) {
        if (connection != null && bound) {
            // Cleared before unbinding so a second stop does not unbind again.
            bound = false;
            context.unbindService(connection);
        }
        // Cleared even when not bound, because onServiceDisconnected and onBindingDied leave the
        // field set.
        transitOpenService = null;
    }

    @Override
    @SneakyThrows
    public String issueCard(AppInfo appInfo, String userId, String orderId, Map<String, String> params) {
        TransitLogger.i("issueCard");
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        HashMap<String, String> issueRequestParams = new HashMap<>();
        // issuerID falls back to the app code when the card type is empty; see convertIssuerID.
        issueRequestParams.put("issuerID", convertIssuerID(appInfo));
        // The same userId is sent as both spID and appID, and the caller's params map is not added
        // to the request.
        issueRequestParams.put("spID", userId);
        issueRequestParams.put("appID", userId);
        issueRequestParams.put("orderNo", orderId);
        issueRequestParams.put("operation", "1");
        TransitLogger.d("issueCard params: " + GsonUtils.toJson(issueRequestParams));
        try {
            // The reply string is returned without parsing; interpreting result codes is left to
            // the caller.
            String resultStr = transitOpenService.issueCard(issueRequestParams);
            TransitLogger.d("issueCard: " + resultStr);
            return resultStr;
        } catch (RemoteException e) {
            // RemoteException maps to 10052; any other exception, including runtime ones from the
            // proxy, maps to 99999 with a fixed message and without the cause.
            throw new TransitException(10052, e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    @Override
    @SneakyThrows
    public String getCardList(AppInfo appInfo, String appID) {
        TransitLogger.i("doAction : " + ACTION_GET_CARD_LIST);
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        Map<String, String> data = new HashMap<>();
        data.put("appID", appID);
        // Delegates to doAction, which repeats the null check and maps non-remote failures to
        // 11000 instead of 99999.
        return doAction(ACTION_GET_CARD_LIST, data);
    }

    @Override
    @SneakyThrows
    public String renewal(AppInfo appInfo, String userId, String cardNo, String expiryDate) {
        TransitLogger.i("doAction : " + ACTION_CARD_SESSION);
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        Map<String, String> data = new HashMap<>();
        data.put("appID", userId);
        // issuerID here is the raw card type, without the app-code fallback the other requests
        // use.
        data.put("issuerID", appInfo.getCardType());
        data.put("businessId", cardNo);
        // Renewal is a cardSession action with this bizType; expiryDate is not part of the
        // request.
        data.put("bizType", "extendedValidityPeriod");
        return doAction(ACTION_CARD_SESSION, data);
    }

    @Override
    @SneakyThrows
    public String queryCplc(AppInfo appInfo, String appId) {
        TransitLogger.i("queryCplc");

        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            // appInfo and appId are not used; the CPLC string comes straight from the service.
            String resultStr = transitOpenService.queryCplc();
            TransitLogger.d("AIDL API Query Cplc: " + resultStr);
            return resultStr;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    @Override
    @SneakyThrows
    public String checkStatus(AppInfo appInfo, String appId, String serviceId) {
        TransitLogger.i("Check Status");
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }

        // serviceId must be non-null. For the issue-card service the local pre-check runs first,
        // and its JSON is returned as-is when isOemOK is false, so callers get the condition
        // failure instead of a status.
        if (serviceId.equals(ISSUE_CARD_SERVICE)) {
            String check = checkIssueConditions(appInfo);
            TransitResult<String> res = GsonUtils.fromJson(check, new TypeToken<TransitResult<String>>() {}.getType());
            if (!res.isOemOK()) {
                return check;
            }
        }
        HashMap<String, String> issueRequestParams = new HashMap<>();
        issueRequestParams.put("issuerID", convertIssuerID(appInfo));
        try {
            // checkServiceStatus is an alias: serviceId "checkServiceStatus" is sent as serviceID
            // "issueCardService", but it skips the pre-check above because that comparison ran
            // before aliasing.
            serviceId = serviceId.equals(CHECK_SERVICE_STATUS) ? ISSUE_CARD_SERVICE : serviceId;
            issueRequestParams.put("serviceID", serviceId);
            TransitLogger.i("Check Status: " + GsonUtils.toJson(issueRequestParams));
            String resultStr = transitOpenService.checkServiceStatus(issueRequestParams);
            TransitLogger.d("Huawei AIDL API checkStatus: " + resultStr);
            return resultStr;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    public String fixCardStatus(AppInfo appInfo, String appId) throws TransitException {
        TransitLogger.i("FixCardStatus");
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            // A TreeMap with natural ordering sends the keys sorted, appID before issuerID.
            Map<String, String> data = new TreeMap<>(String::compareTo);
            data.put("appID", appId);
            data.put("issuerID", convertIssuerID(appInfo));
            // confirmCardStatus is sent directly rather than through doAction, so non-remote
            // failures here map to 99999.
            String resultStr = transitOpenService.doAction("confirmCardStatus", data);
            TransitLogger.d("AIDL API FixCardStatus: " + resultStr);
            return resultStr;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    public String checkIssueConditions(AppInfo appInfo) throws TransitException {
        TransitLogger.i("checkIssueConditions");
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            // The cached CPLC supplies the wallet version code. A missing CPLC or a non-numeric
            // code throws inside the try, so the catch-all below reports it as 99999.
            Cplc cplc = Transit.getCplc();
            if (cplc == null) {
                throw TransitException.oemServiceStartupException();
            }
            String resultStr;
            // Example: version code 801112999 takes the legacy path, whose int result is wrapped
            // into JSON under both resultCd and resultCode; 801113000 or higher gets JSON directly
            // from the map-based call.
            if (Integer.parseInt(cplc.getWalletVersionCode()) < WALLET_VERSION) {
                int result = transitOpenService.checkIssueCardConditions(convertIssuerID(appInfo));
                Map<String, String> mapData = new TreeMap<>(String::compareTo);
                mapData.put("resultCd", String.valueOf(result));
                mapData.put("resultCode", String.valueOf(result));
                resultStr = GsonUtils.toJson(mapData);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("issuerID", convertIssuerID(appInfo));
                resultStr = transitOpenService.checkIssueConditions(params);
            }
            TransitLogger.d("AIDL API checkIssueConditions: " + resultStr);
            return resultStr;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    public String doAction(String action, Map<String, String> data) throws TransitException {
        TransitLogger.i("doAction : " + action);
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            TransitLogger.d("doAction " + action + " params: " + GsonUtils.toJson(data));
            // Both action and data are passed through unchanged, so callers build the full request
            // map themselves.
            String result = transitOpenService.doAction(action, data);
            TransitLogger.d("doAction " + action + " result: " + result);
            return result;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (Exception e) {
            // Non-remote failures map to 11000 here, unlike the 99999 used by the other
            // operations.
            throw new TransitException(11000, "华为钱包未知错误");
        }
    }

    @Override
    @SneakyThrows
    public String queryCardInfo(AppInfo appInfo, String appId, Integer dataType) {
        TransitLogger.i("queryCardInfo");
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            String cardType = convertIssuerID(appInfo);
            // Data type defaults to 11 when the caller passes null.
            int type = 11;
            if (dataType != null) {
                type = dataType;
            }
            TransitLogger.d("queryCardInfo issuerId: " + cardType);
            TransitLogger.d("queryCardInfo dataType: " + type);
            String resultStr = transitOpenService.queryTrafficCardInfo(cardType, type);
            TransitLogger.d("queryCardInfo: " + resultStr);

            Cplc cplc = Transit.getCplc();
            if (cplc == null) {
                throw TransitException.oemServiceStartupException();
            }
            // Only version codes of 900133000 or higher get the repair-and-retry; older wallets
            // return the first reply as-is. The CPLC check runs after the first query, so a
            // missing CPLC discards a reply already received.
            if (Integer.parseInt(cplc.getWalletVersionCode()) >= 900133000) {
                TransitResult<Card> res = GsonUtils.fromJson(resultStr, new TypeToken<TransitResult<Card>>() {}.getType());
                // For these result codes, repair the card status and query again
                if (res.getResultCode() == 10208 || res.getResultCode() == 10202 || res.getResultCode() == 10207) {
                    // If the repair reply is not OEM-OK, the original query reply is returned, not
                    // the repair's reply.
                    String queryResult = fixCardStatus(appInfo, appId);
                    TransitResult<String> fixRes = GsonUtils.fromJson(queryResult, new TypeToken<TransitResult<String>>() {}.getType());
                    if (fixRes.isOemOK()) {
                        // Queries once more after a repair that reports OK.
                        return transitOpenService.queryTrafficCardInfo(cardType, type);
                    }
                }
            }
            return resultStr;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    @Override
    @SneakyThrows
    public String preIssueCard(AppInfo appInfo, String appID, String orderId) {
        TransitLogger.i("preIssueCard");
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        HashMap<String, String> issueRequestParams = new HashMap<>();
        issueRequestParams.put("issuerID", convertIssuerID(appInfo));
        issueRequestParams.put("spID", appID);
        issueRequestParams.put("appID", appID);
        // orderNo is optional here and is omitted when null or empty, whereas issueCard always
        // sends it.
        if (!TextUtils.isEmpty(orderId)) {
            issueRequestParams.put("orderNo", orderId);
        }
        issueRequestParams.put("operation", "1");
        TransitLogger.d("preIssueCard params: " + GsonUtils.toJson(issueRequestParams));
        try {
            String resultStr = transitOpenService.preIssueCard(issueRequestParams);
            TransitLogger.d("preIssueCard response: " + resultStr);
            return resultStr;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    @Override
    @SneakyThrows
    public String recharge(AppInfo appInfo, String appID, String orderId, Map<String, String> params) {
        TransitLogger.i("recharge");
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        HashMap<String, String> rechargeRequestParams = new HashMap<>();
        rechargeRequestParams.put("issuerID", convertIssuerID(appInfo));
        rechargeRequestParams.put("spID", appID);
        rechargeRequestParams.put("appID", appID);
        // Unlike the issue requests, no operation field is sent.
        rechargeRequestParams.put("orderNo", orderId);

        TransitLogger.d("recharge params: " + GsonUtils.toJson(rechargeRequestParams));
        try {
            String resultStr = transitOpenService.recharge(rechargeRequestParams);
            TransitLogger.d("recharge: " + resultStr);
            return resultStr;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    @Override
    @SneakyThrows
    public String deleteCard(AppInfo appInfo, String appId, String cplc, String orderNo, Map<String, String> data) {
        TransitLogger.i("deleteCard");
        if (transitOpenService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            // Natural key order makes the signed string deterministic: appID, cardNo, certId,
            // cplc, issuerID, orderNo, signType, timestamp.
            Map<String, String> params = new TreeMap<>(String::compareTo);
            params.put("issuerID", convertIssuerID(appInfo));
            params.put("appID", appId);
            params.put("orderNo", orderNo);
            params.put("cplc", cplc);
            // data must be non-null and should carry cardNo; a missing key puts null into the
            // signed string.
            params.put("cardNo", data.get("cardNo"));
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
            params.put("certId", "1");
            params.put("signType", "SHA256WithRSA/PSS");

            // Signing is delegated to the configured interface: SignData returns the signature
            // directly, while SignDataAsync returns a future that get() waits on.
            ISignDataInterface signDataInterface =
                    Transit.getConfiguration().getHuaweiConfiguration().getSignDataInterface();
            String data2Sign = buildHuaweiDeleteCardData(params);
            String signData = null;
            if (signDataInterface instanceof SignData) {
                signData = ((SignData)signDataInterface).signData(data2Sign);
            } else if (signDataInterface instanceof SignDataAsync) {
                signData = ((SignDataAsync)signDataInterface).signData(data2Sign).get();
            }
            // Another interface type, or a null signature, throws 10109 here; because the throw is
            // inside the try, the catch-all reports it as 99999.
            if (signData == null) {
                throw new TransitException(10109,"调用华为加密方法出错");
            }
            params.put("signData", signData);
            // cplc is part of the signed string but is removed before sending, so the service
            // receives signData with every other signed field.
            params.remove("cplc");
            TransitLogger.d("deleteCard params: " + GsonUtils.toJson(params));
            String resultStr = transitOpenService.deleteCard(params);
            TransitLogger.d("deleteCard: " + resultStr);
            return resultStr;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (InterruptedException | ExecutionException e) {
            // A failed or interrupted wait on the async signature maps to 10109 with the cause
            // attached.
            throw new TransitException(10109,e);
        } catch (Exception e) {
            throw new TransitException(99999, "华为钱包未知错误");
        }
    }

    /**
     * Joins entries as key=value pairs separated by '&' in the map's iteration order, so {a=1,
     * b=2} gives "a=1&b=2". deleteCharAt drops the trailing '&', and an empty map would make it
     * throw.
     */
    private String buildHuaweiDeleteCardData(Map<String, String> data) {
        StringBuilder sb = new StringBuilder();
        for (String key : data.keySet()) {
            sb.append(key).append('=').append(data.get(key)).append('&');
        }
        sb.deleteCharAt(sb.length() - 1);
        String res = sb.toString();
        TransitLogger.d(res);
        return res;
    }

    private String convertAppCode(String appCode) {
        switch (appCode) {
            case "1371":
                return "t_xq_zhengzhou";
            default:
                return appCode;
        }
    }

    /**
     * Prefers the card type and falls back to the app code when the card type is null or empty, so
     * cardType "" with appCode "X" gives "X".
     */
    private String convertIssuerID(AppInfo appInfo) {
        return !TextUtils.isEmpty((appInfo).getCardType()) ? appInfo.getCardType() : appInfo.getAppCode();
    }

}
