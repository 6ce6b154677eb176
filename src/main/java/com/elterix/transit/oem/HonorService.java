/*
 * Implements the OEM service by binding to the Honor wallet's AIDL service and forwarding card
 * operations over that binder. start binds asynchronously, and onServiceConnected later stores the
 * interface and registers a death recipient. It then fetches wallet info whose device model
 * overwrites the shared DeviceInfo.MODEL. Every operation requires the interface to be present and
 * otherwise throws the startup exception. A RemoteException is rethrown as code 10052. stop
 * unlinks the death recipient, drops the interface and unbinds.
 */
package com.elterix.transit.oem;

import static com.elterix.transit.LogMessage.builder;
import static com.elterix.transit.oem.LogBuilderHelper.appendAndLog;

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
import com.hihonor.wallet.sdk.ISmartcardOpenService;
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

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

public class HonorService implements IOemService {

    public static final String TAG = "Transit-HonorService";
    public static final String RECHARGE_SERVICE = "rechargeService";
    public static final String ISSUE_CARD_SERVICE = "issueCardService";
    public static final String DELETE_CARD_SERVICE = "deletCardService";
    /**
     * Assigned in onServiceConnected and cleared by the death recipient and by stop. Every
     * operation and reconnect tests it for null.
     */
    private ISmartcardOpenService transitOpenService = null;
    /**
     * Set only after bindService accepts the request, so stop calls unbindService at most once per
     * successful bind.
     */
    private boolean bound = false;
    /**
     * Only drops the reference, which lets the next reconnect call rebind.
     */
    private final IBinder.DeathRecipient recipient = () -> {
        TransitLogger.d("Binder died");
        transitOpenService = null;
    };
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onBindingDied(ComponentName componentName) {
            TransitLogger.d(LogMessage.builder("Binding died").append(componentName.getPackageName()).toString());
        }

        @Override
        public void onNullBinding(ComponentName componentName) {
            TransitLogger.d(LogMessage.builder("Null Binding").append(componentName.getPackageName()).toString());
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TransitLogger.d("Service connected");
            final int interfaceId = ISmartcardOpenService.Stub.defaultCode;
            IInterface iInterface;
            // When the binder is in-process and already implements the interface, it is used
            // directly. Otherwise it is wrapped in Proxy2.
            transitOpenService = iBinder == null ? null : ((iInterface = iBinder.queryLocalInterface("com.hihonor.wallet.sdk.ISmartcardOpenService")) != null && iInterface instanceof ISmartcardOpenService ? (ISmartcardOpenService) iInterface : new ISmartcardOpenService.Stub.Proxy2(iBinder));
            try {
                // The death link is registered before the wallet-info call. A failure in either
                // step is only logged and leaves the stored interface in place.
                transitOpenService.asBinder().linkToDeath(recipient, 0);
                honorModel(jumpHonorWallet());
            } catch (RemoteException e) {
                TransitLogger.e(e.getLocalizedMessage(), e);
            } catch (TransitException e) {
                TransitLogger.e(e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            TransitLogger.d("Service disconnected");
        }
    };

    public HonorService() {
        // Logs the device identifiers as label/value pairs before resetting the model.
        TransitLogger.d(appendAndLog(appendAndLog(appendAndLog(appendAndLog(appendAndLog(appendAndLog(appendAndLog(appendAndLog(appendAndLog(builder("BRAND---"), DeviceInfo.BRAND, "MODEL---"), DeviceInfo.MODEL, "OS_VERSION---"), DeviceInfo.OS_VERSION, "MANUFACTURER---"), Build.MANUFACTURER, "ID---"), Build.ID, "PRODUCT---"), Build.PRODUCT, "DISPLAY---"), Build.DISPLAY, "BOOTLOADER---"), Build.BOOTLOADER, "DEVICE---"), Build.DEVICE, "RomVersion---").append(DeviceInfo.getRomVersion()).toString());

        // Resets the shared model to the build value. A model set by an earlier honorModel call
        // then stays replaced until the next connection overwrites it again.
        DeviceInfo.MODEL = (Build.MODEL);
    }


    /**
     * Joins the entries as key=value pairs separated by "&" in the map's iteration order, which is
     * ascending key order for the TreeMap passed in. Example: {cplc=A, issuerID=B, spID=C,
     * timestamp=D} gives "cplc=A&issuerID=B&spID=C&timestamp=D". The trailing "&" is removed. An
     * empty map makes deleteCharAt(-1) throw StringIndexOutOfBoundsException.
     */
    private String buildHonorDeleteCardData(Map<String, String> data) {
        //TreeMap中key已经按字段名称自然排序 直接拼接即可
        StringBuilder reqParmStr = new StringBuilder();
        for (String kName : data.keySet()) {
            reqParmStr.append(kName).append("=").append(data.get(kName)).append("&");
        }
        reqParmStr.deleteCharAt(reqParmStr.length() - 1);
        String reqStr = reqParmStr.toString();
        TransitLogger.d(reqStr);
        return reqStr;
    }

    @SneakyThrows
    @Override
    public String checkStatus(AppInfo appInfo, String spId, String cplc) {
        if (transitOpenService != null) {
            HashMap<String, String> honorStatusParam = new HashMap<>();
            honorStatusParam.put("issuerID", appInfo.getCardType());
            honorStatusParam.put("serviceID", cplc);
            TransitLogger.i("Check Status: " + GsonUtils.toJson(honorStatusParam));
            try {
                String isSupportBeSoloRechargeJson = transitOpenService.checkServiceStatus(honorStatusParam);
                TransitLogger.d("Honor AIDL API checkServiceStatus: " + isSupportBeSoloRechargeJson);
                return isSupportBeSoloRechargeJson;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @SneakyThrows
    @Override
    public String deleteCard(AppInfo appInfo, String spId, String cplc, String aidList, Map<String, String> bizParams) {
        TransitLogger.i("deleteCard");
        if (transitOpenService != null) {

            try {
                TreeMap<String, String> params = new TreeMap<>(String::compareTo);
                params.put("issuerID", appInfo.getCardType());
                params.put("spID", spId);
                params.put("cplc", cplc);
                params.put("timestamp", String.valueOf(System.currentTimeMillis()));

                // Only SignData and SignDataAsync implementations are handled. Any other type
                // leaves str null and leads to error 10110.
                ISignDataInterface signDataInterface = Transit.getConfiguration().getHonorConfiguration().getSignDataInterface();
                String reqStr = buildHonorDeleteCardData(params);
                String str = null;
                if (signDataInterface instanceof SignData) {
                    str = ((SignData) signDataInterface).signData(reqStr);
                } else if (signDataInterface instanceof SignDataAsync) {
                    // get() blocks the calling thread until the signature future completes.
                    // Interruption or a failed future becomes 10110.
                    str = ((SignDataAsync) signDataInterface).signData(reqStr).get();
                }

                if (str == null) {
                    throw new TransitException(10110, "调用HONOR加密方法出错");
                }

                // This must run after buildHonorDeleteCardData, so that the signature does not
                // cover itself and cplc is signed but not sent.
                params.put("signData", str);
                params.remove("cplc");

                TransitLogger.d("deleteCard params: " + GsonUtils.toJson(params));
                String result = transitOpenService.deleteCard(params);
                TransitLogger.d("deleteCard: " + result);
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

    @SneakyThrows
    @Override
    public String getCardList(AppInfo appInfo, String spId) {
        TransitLogger.i("getCardList");
        if (transitOpenService != null) {
            try {
                String cardsListJson = transitOpenService.getCardList();
                TransitLogger.d("getCardList: " + cardsListJson);
                return cardsListJson;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    /**
     * Overwrites the process-wide DeviceInfo.MODEL only when the JSON parses with result code 0
     * and a non-empty device model. CoreUtils.isOnePlus reads that same value.
     */
    public void honorModel(String deviceModel) {
        if (!TextUtils.isEmpty(deviceModel)) {
            TransitResult<HonorWalletInfo> result = GsonUtils.fromJson(deviceModel, new TypeToken<TransitResult<HonorWalletInfo>>() {
            }.getType());
            if (result.getResultCode() == 0) {
                if (!TextUtils.isEmpty(result.getData().getDeviceModel())) {
                    DeviceInfo.MODEL = result.getData().getDeviceModel();
                }
            }
        }
    }

    /**
     * Parses the same result format as honorModel and returns the wallet's honor flag only when
     * the result code is 0. Otherwise it returns false.
     */
    public boolean isHonorWallet(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }

        TransitResult<HonorWalletInfo> result = GsonUtils.fromJson(deviceModel, new TypeToken<TransitResult<HonorWalletInfo>>() {
        }.getType());
        int resultkCode = result.getResultCode();
        if (resultkCode == 0) {
            return result.getData().isHonor();
        }

        return false;
    }


    @SneakyThrows
    @Override
    public String issueCard(AppInfo appInfo, String spId, String orderId, Map<String, String> bizParams) {
        TransitLogger.i("issueCard");
        if (transitOpenService != null) {
            Map<String, String> extra = new HashMap<String, String>();
            extra.put("issuerID", appInfo.getCardType());
            extra.put("spID", spId);
            extra.put("orderNo", orderId);
            // issueCard and recharge both send operation "1".
            extra.put("operation", "1");

            JsonLogHelper.appendJsonAndLog(extra, new StringBuilder().append("issueCard params: "));
            try {
                String result = transitOpenService.issueCard(extra);
                TransitLogger.d("issueCard: " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    public String jumpHonorWallet() throws TransitException {
        TransitLogger.i("jumpHonorWallet on Honor");
        if (transitOpenService != null) {
            try {
                String walletInfo = transitOpenService.jumpHonorWallet();
                TransitLogger.d("jumpHonorWallet on honor: " + walletInfo);
                return walletInfo;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @SneakyThrows
    @Override
    public String preIssueCard(AppInfo appInfo, String spId, String orderId) {
        TransitLogger.i("preIssueCard");
        if (transitOpenService != null) {
            Map<String, String> queryParams = new HashMap<String, String>();
            queryParams.put("issuerID", appInfo.getCardType());
            queryParams.put("spID", spId);
            // orderNo is left out entirely when the order id is null or empty.
            if (!TextUtils.isEmpty(orderId)) {
                queryParams.put("orderNo", orderId);
            }
            JsonLogHelper.appendJsonAndLog(queryParams, builder("preIssueCard params: "));
            try {
                String result = transitOpenService.preIssueCard(queryParams);
                TransitLogger.d("preIssueCard response: " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @SneakyThrows
    @Override
    public String recharge(AppInfo appInfo, String spId, String orderId, Map<String, String> bizParams) {
        TransitLogger.i("recharge");
        if (transitOpenService != null) {
            Map<String, String> extra = new HashMap<String, String>();
            extra.put("issuerID", appInfo.getCardType());
            extra.put("spID", spId);
            extra.put("orderNo", orderId);
            extra.put("operation", "1");

            JsonLogHelper.appendJsonAndLog(extra, new StringBuilder().append("recharge params: "));
            try {
                String result = transitOpenService.recharge(extra);
                TransitLogger.d("recharge: " + result);
                return result;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @SneakyThrows
    @Override
    public String renewal(AppInfo appInfo, String spId, String orderId, String productId) {
        TransitLogger.i("cardExtension");
        if (transitOpenService != null) {
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("spID", spId);
                map.put("issuerID", appInfo.getCardType());
                // The order id is sent under businessParams.
                map.put("businessParams", orderId);
                TransitLogger.d("cardExtension params: " + GsonUtils.toJson(map));
                String resp = transitOpenService.cardExtension(map);
                TransitLogger.d("cardExtension result: " + resp);
                return resp;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @SneakyThrows
    @Override
    public String queryCardInfo(AppInfo appInfo, String spId, Integer dataType) {
        TransitLogger.i("queryCardInfo");
        if (transitOpenService != null) {
            try {
                TransitLogger.d("queryCardInfo issuerId: " + appInfo.getCardType());
                TransitLogger.d("queryCardInfo dataType: " + dataType);
                String cardInfo = transitOpenService.queryTrafficCardInfo(appInfo.getCardType(), dataType);
                TransitLogger.d("queryCardInfo: " + cardInfo);
                return cardInfo;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @SneakyThrows
    @Override
    public String queryCplc(AppInfo appInfo, String spId) {
        TransitLogger.i("queryCplc on Honor");
        if (transitOpenService != null) {
            try {
                String cplc = transitOpenService.queryCplc();
                TransitLogger.d("AIDL API Query Cplc on honor: " + cplc);
                return cplc;
            } catch (RemoteException e) {
                throw new TransitException(10052, e);
            }
        } else {
            throw TransitException.oemServiceStartupException();
        }
    }

    @Override
    public boolean reconnect(Context context) {
        if (transitOpenService == null) {
            return start(context);
        } else {
            return true;
        }
    }

    @Override
    public boolean start(Context context) {
        TransitLogger.d("Start honor service");
        // Setting the package makes the intent explicit, so only the Honor wallet can answer it.
        Intent intent = new Intent("com.hihonor.wallet.sdk.nfc.action.TRANSIT_OPEN_SERVICE");
        intent.setPackage(CoreUtils.HONOR_WALLET_PACKAGE_NAME);
        // BIND_AUTO_CREATE starts the service if it is not running. A true result means only that
        // the bind was accepted, because the interface arrives later in onServiceConnected.
        final boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (result) {
            bound = true;
        }
        TransitLogger.d("result is " + result);
        return result;
    }

    @Override
    public void stop(Context context) {
        if (transitOpenService != null) {
            // Unlinks before clearing so the recipient is not left attached to a binder this
            // instance no longer uses.
            transitOpenService.asBinder().unlinkToDeath(recipient, 0);
            transitOpenService = null;
        }
        if (connection != null && bound) {
            bound = false;
            context.unbindService(connection);
        }
    }
}
