/*
 * Binds to the Meizu pay app's bus-card export service and forwards transit card operations to it
 * through one AIDL request call. start binds by explicit component; the connection callback stores
 * the returned interface in transitOpenService and links a death recipient, and the request
 * methods read that shared field, throwing the startup exception while it is null. Each request
 * method fills a request Bundle with a request_action and per-operation keys, calls request(req,
 * res), and returns the response's result string. deleteCard first signs a sorted key=value string
 * through the configured signer; reconnect binds again when the field is null, and stop unbinds
 * and clears it.
 */
package com.elterix.transit.oem;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.meizu.mznfcpay.export.service.IMeizuPayExportService;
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

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

public class MeizuService implements IOemService {
    public static final String TAG = "Transit-MeizuService";
    public static final String PKG_NAME = "com.meizu.mznfcpay";
    /**
     * With PKG_NAME this forms the explicit ComponentName that start binds to, so the intent
     * reaches this one service rather than any app that handles the action.
     */
    public static final String SERVICE_NAME = "com.meizu.mznfcpay.export.BusCardExportService";
    public static final String INTENT_ACTION_SERVICE = "com.meizu.mznfcpay.ACTION_EXPORT_MANAGE_BUS_CARDS";

    public static final String ISSUE_CARD_SERVICE = "issueCardService";
    public static final String RECHARGE_SERVICE = "rechargeService";

    // The key constant of request action
    private static final String REQUEST_ACTION = "request_action";


    /**
     * Set only in onServiceConnected and cleared by the death recipient or by stop. Every request method
     * checks it for null before use.
     */
    private IMeizuPayExportService transitOpenService;

    // Drops the service reference when the remote binder dies
    private final IBinder.DeathRecipient recipient = () -> {
        // Runs when the remote process dies; clearing the field makes later requests throw the
        // startup exception and lets reconnect bind again.
        TransitLogger.d("Binder died");
        transitOpenService = null;
    };

    /**
     * One instance is used for both bindService and unbindService, since Android matches an unbind
     * to its bind by this exact ServiceConnection object.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            TransitLogger.d("Service connected");
            // we've bound to the Meizu export service, cast the IBinder and get its instance
            transitOpenService = IMeizuPayExportService.Stub.asInterface(service);
            try {
                // A RemoteException here is only logged, and the reference set on the line above
                // is kept.
                transitOpenService.asBinder().linkToDeath(recipient, 0);
            } catch (RemoteException e) {
                TransitLogger.e(e.getLocalizedMessage(), e);
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            TransitLogger.d(LogMessage.builder("Binding died").append(name.getPackageName()).toString());
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // Android calls this when the service's onBind returns null; onServiceConnected then
            // never runs, so the field stays null and every request throws the startup exception.
            TransitLogger.d(LogMessage.builder("Null Binding").append(name.getPackageName()).toString());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The reference is left as is here; only the death recipient or stop clears it.
            TransitLogger.d("Service disconnected");
        }
    };

    public MeizuService() {
        // Logs the device and build fields once per instance so the environment appears in the
        // logs before any request.
        TransitLogger.d(LogMessage.builder("BRAND---")
                .append(DeviceInfo.BRAND)
                .append("MODEL---")
                .append(DeviceInfo.MODEL)
                .append("OS_VERSION---")
                .append(DeviceInfo.OS_VERSION)
                .append("MANUFACTURER---")
                .append(Build.MANUFACTURER)
                .append("ID---")
                .append(Build.ID)
                .append("PRODUCT---")
                .append(Build.PRODUCT)
                .append("DISPLAY---")
                .append(Build.DISPLAY)
                .append("BOOTLOADER---")
                .append(Build.BOOTLOADER)
                .append("DEVICE---")
                .append(Build.DEVICE)
                .append("RomVersion---")
                .append(DeviceInfo.getRomVersion())
                .toString());
        // Overwrites the shared static DeviceInfo.MODEL with the platform model; the log above
        // shows the value it held before this line.
        DeviceInfo.MODEL = Build.MODEL;
    }


    /**
     * Joins entries as key=value pairs separated by '&', in the map's iteration order, with values
     * appended as they are (a null value becomes "null"). With the sorted map from deleteCard this
     * gives, for example, "cplc=AB&instance_id=X&request_action=deleteCard&timestamp=1700" after
     * the trailing '&' is removed. The map must be non-empty, because deleteCharAt(-1) throws on
     * an empty builder.
     */
    private String buildMeizuDeleteCardData(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        sb.deleteCharAt(sb.length() - 1);
        String result = sb.toString();
        TransitLogger.d(result);
        return result;
    }

    @SneakyThrows
    @Override
    public String queryCardInfo(AppInfo appInfo, String merchantCode, Integer cardInfoType) {
        TransitLogger.i("queryCardInfo");
        if (transitOpenService != null) {
            try {
                Bundle req = new Bundle();
                Bundle res = new Bundle();
                req.putString(REQUEST_ACTION, "getCardInfo");
                req.putString("instance_id", appInfo.getCardType());
                req.putString("card_info_type", cardInfoType.toString());
                TransitLogger.d("queryCardInfo params: " + GsonUtils.toJson(req));
                transitOpenService.request(req, res);
                String result = res.getString("result");
                TransitLogger.d("queryCardInfo result : " + result);
                return result;
            } catch (RemoteException e) {
                // Any binder failure is rethrown as a TransitException with code 10052, keeping
                // the cause; every request method uses this same mapping.
                throw new TransitException(10052, e);
            }
        } else {
            // The field is null before the first connection or after the binder died or stop ran;
            // callers can call reconnect and retry once connected.
            throw TransitException.oemServiceStartupException();
        }
    }

    /**
     * Sends only the getCplc action, with no card instance, and returns the service's result
     * string.
     */
    @SneakyThrows
    @Override
    public String queryCplc(AppInfo appInfo, String merchantCode) {
        TransitLogger.i("queryCplc on Meizu");
        if (transitOpenService != null) {
            try {
                Bundle req = new Bundle();
                Bundle res = new Bundle();
                req.putString(REQUEST_ACTION, "getCplc");
                TransitLogger.d("queryCplc params: " + GsonUtils.toJson(req));
                transitOpenService.request(req, res);
                String result = res.getString("result");
                TransitLogger.d("AIDL API Query Cplc on meizu: " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }


    /**
     * Rebinds only when no interface is held. The true returned by start only means the bind was
     * accepted: onServiceConnected arrives later on the main thread, so requests made straight
     * after may still find the field null.
     */
    @Override
    public boolean reconnect(Context context) {
        if (transitOpenService == null) {
            return start(context);
        }
        return true;
    }

    /**
     * Asks whether the service named by serviceName is active for this card type; serviceName
     * travels as service_id.
     */
    @SneakyThrows
    @Override
    public String checkStatus(AppInfo appInfo, String merchantCode, String serviceName) {
        TransitLogger.i("checkStatus");
        if (transitOpenService != null) {
            try {
                Bundle req = new Bundle();
                Bundle res = new Bundle();
                req.putString(REQUEST_ACTION, "checkServiceStatus");
                req.putString("instance_id", appInfo.getCardType());
                req.putString("service_id", serviceName);
                TransitLogger.d("checkStatus params: " + GsonUtils.toJson(req));
                transitOpenService.request(req, res);
                String result = res.getString("result");
                TransitLogger.d("Meizu AIDL API checkServiceStatus result: " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }


    /**
     * Issues a card of the given type; the token is sent as order_no.
     */
    @SneakyThrows
    @Override
    public String issueCard(AppInfo appInfo, String aid, String token, Map<String, String> extraMap) {
        TransitLogger.i("issueCard");
        if (transitOpenService != null) {
            try {
                Bundle req = new Bundle();
                Bundle res = new Bundle();
                req.putString(REQUEST_ACTION, "issueCard");
                req.putString("instance_id", appInfo.getCardType());
                req.putString("order_no", token);
                TransitLogger.d("issueCard params: " + GsonUtils.toJson(req));
                transitOpenService.request(req, res);
                String result = res.getString("result");
                TransitLogger.d("issueCard result: " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    /**
     * Sends the updateCard action with a fixed update_type of "2", the aid as card_number and the
     * token as order_no.
     */
    @SneakyThrows
    @Override
    public String renewal(AppInfo appInfo, String merchantCode, String token, String aid) {
        TransitLogger.i("updateCard");
        if (transitOpenService != null) {
            try {
                Bundle req = new Bundle();
                Bundle res = new Bundle();
                req.putString(REQUEST_ACTION, "updateCard");
                req.putString("instance_id", appInfo.getCardType());
                req.putString("update_type", "2");
                req.putString("card_number", aid);
                req.putString("order_no", token);
                TransitLogger.d("renewal params: " + GsonUtils.toJson(req));
                transitOpenService.request(req, res);
                String result = res.getString("result");
                TransitLogger.d("renewal result: " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @Override
    public String getCardList(AppInfo appInfo, String merchantCode) {
        return null;
    }

    /**
     * The only signed request. The sorted map is joined and signed, and the request then carries
     * the card type, the timestamp and the signature. The cplc goes only into the signed string,
     * not into the Bundle. Signer failures, a null signature or an unrecognised signer type raise
     * code 10110; binder failures raise 10052.
     */
    @SneakyThrows
    @Override
    public String deleteCard(AppInfo appInfo, String merchantCode, String cplc, String token, Map<String, String> extraMap) {
        TransitLogger.i("deleteCard");
        if (transitOpenService != null) {
            try {
                // The TreeMap sorts keys in natural string order, so the signed string always
                // reads cplc, instance_id, request_action, timestamp whatever the insertion order.
                TreeMap<String, String> data = new TreeMap<>(String::compareTo);
                data.put("request_action", "deleteCard");
                data.put("instance_id", appInfo.getCardType());
                data.put("cplc", cplc);
                // The timestamp is taken once and reused below, so the signed string and the
                // request carry the same value.
                data.put("timestamp", String.valueOf(System.currentTimeMillis()));
                ISignDataInterface signDataInterface = Transit.getConfiguration().getMeizuConfiguration().getSignDataInterface();
                String meizuData = buildMeizuDeleteCardData(data);
                String sign = null;
                if (signDataInterface instanceof SignData) {
                    sign = ((SignData) signDataInterface).signData(meizuData);
                } else if (signDataInterface instanceof SignDataAsync) {
                    // get() blocks the calling thread until the asynchronous signer completes; an
                    // interrupt or a signer failure is caught below as code 10110.
                    sign = ((SignDataAsync) signDataInterface).signData(meizuData).get();
                }
                // Also catches a signer that is neither SignData nor SignDataAsync, since sign
                // then stays null.
                if (null == sign) {
                    throw new TransitException(10110, "调用MEIZU加密方法出错");
                }
                Bundle req = new Bundle();
                Bundle res = new Bundle();
                req.putString(REQUEST_ACTION, "deleteCard");
                req.putString("instance_id", appInfo.getCardType());
                req.putString("timestamp", data.get("timestamp"));
                req.putString("sign_data", sign);
                TransitLogger.d("deleteCard params: " + GsonUtils.toJson(req));
                transitOpenService.request(req, res);
                String result = res.getString("result");
                TransitLogger.d("deleteCard result : " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            } catch (InterruptedException | ExecutionException e) {
                throw new TransitException(10110, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    /**
     * Tops up the card of the given type for the order given as token, sent as order_no.
     */
    @SneakyThrows
    @Override
    public String recharge(AppInfo appInfo, String aid, String token, Map<String, String> extraMap) {
        TransitLogger.i("recharge");
        if (transitOpenService != null) {
            try {
                Bundle req = new Bundle();
                Bundle res = new Bundle();
                req.putString(REQUEST_ACTION, "recharge");
                req.putString("instance_id", appInfo.getCardType());
                req.putString("order_no", token);
                TransitLogger.d("recharge params: " + GsonUtils.toJson(req));
                transitOpenService.request(req, res);
                String result = res.getString("result");
                TransitLogger.d("recharge result: " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @Override
    public String preIssueCard(AppInfo appInfo, String merchantCode, String aid) {
        return null;
    }

    /**
     * BIND_AUTO_CREATE makes Android start the service if it is not running. The returned flag
     * only reports whether the bind request was accepted, and the interface arrives later through
     * the connection callback.
     */
    @Override
    public boolean start(Context context) {
        TransitLogger.d("Start meizu service");

        Intent serviceIntent = new Intent(INTENT_ACTION_SERVICE);
        ComponentName componentName = new ComponentName(PKG_NAME, SERVICE_NAME);
        serviceIntent.setComponent(componentName);
        boolean result = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);

        TransitLogger.d("result is " + result);
        return result;
    }

    @Override
    public void stop(Context context) {
        // Call only after a successful start, because unbinding a connection that is not bound
        // throws IllegalArgumentException. The service reference is cleared here, so a later
        // reconnect binds again.
        if (null != connection) {
            context.unbindService(connection);
        }
        if (transitOpenService != null) {
            // Unlinks before clearing so the death recipient no longer fires for this binder.
            transitOpenService.asBinder().unlinkToDeath(recipient, 0);
            transitOpenService = null;
        }
    }
}
