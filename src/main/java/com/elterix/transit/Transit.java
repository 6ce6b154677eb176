/*
 * Exposes transit-card wallet operations and backend requests through static methods on one
 * eagerly built singleton, which holds the configuration, the cached CPLC and a four-thread
 * executor. init stores the configuration and starts the wallet service. getAppCode then fetches
 * the AppInfo and saves it to PreferenceUtils, and most later methods read it from there, so it
 * has to succeed first. Most public operations go through hasCplc, which caches the CPLC on an
 * executor thread and runs the operation there. Card-level calls hand their results to the main
 * thread through postSuccess, while server calls are enqueued on OkHttp and parsed by
 * dispatchResponse. Failures travel as TransitException and usually reach the caller through
 * postError on the main thread.
 */
package com.elterix.transit;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.elterix.transit.ats.TransitAPI;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.model.AdvertsList;
import com.elterix.transit.model.AliInfo;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.model.AppUIConfigList;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.model.CardDetailsInfo;
import com.elterix.transit.model.CardIntroduceInfo;
import com.elterix.transit.model.CardRefundInfo;
import com.elterix.transit.model.HomeNotifyList;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderList;
import com.elterix.transit.model.OrderNo;
import com.elterix.transit.model.PayChannelDiscountList;
import com.elterix.transit.model.PayInputResultInfo;
import com.elterix.transit.model.RealNameVerifyInfo;
import com.elterix.transit.model.RefundCardInfo;
import com.elterix.transit.model.RefundOrderDetailsInfo;
import com.elterix.transit.model.RefundTicket;
import com.elterix.transit.model.SchoolInfo;
import com.elterix.transit.model.ServiceNetworkData;
import com.elterix.transit.model.SpecialCardVerificationInfo;
import com.elterix.transit.model.TransactionFee;
import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.oem.card.CardStatus;
import com.elterix.transit.oem.card.DeleteCardApi;
import com.elterix.transit.oem.card.IssueCardApi;
import com.elterix.transit.oem.card.QueryCardApi;
import com.elterix.transit.oem.card.RechargeApi;
import com.elterix.transit.oem.card.RenewalApi;
import com.elterix.transit.oem.cplc.Cplc;
import com.elterix.transit.oem.cplc.CplcApi;
import com.elterix.transit.oem.status.Status;
import com.elterix.transit.oem.status.StatusApi;
import com.elterix.transit.ticket.TicketDetail;
import com.elterix.transit.ticket.TicketFile;
import com.elterix.transit.ticket.TicketFileList;
import com.elterix.transit.ticket.TicketPager;
import com.elterix.transit.ticket.TicketRefundDetail;
import com.elterix.transit.ticket.TicketRepair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.SneakyThrows;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Transit SDK.
 */
public class Transit {

    /**
     * Bound to the main looper. postError, postSuccess and dispatchResponse post through it, so
     * callbacks using these helpers run on the UI thread whatever thread produced the result.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by init and read through getConfiguration and getContext. It stays null until init runs,
     * and getContext turns that null into error 10000.
     */
    public TransitConfiguration configuration;

    /**
     * Null until hasCplc's first query stores a value. After that it is reused by deleteCard,
     * sendFeedback and getCplc, and no method here clears it; destroy and clearAccount leave it
     * alone.
     */
    public Cplc cplc;

    /**
     * Runs the body of hasCplc and therefore the onSuccess of every gated operation, so blocking
     * card-API calls made there stay off the main thread.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * Built when the class loads. Every static method shares its configuration, cplc and executor.
     */
    public static final Transit instance = new Transit();

    /**
     * Initialize the transit SDK.
     */
    public static void init(TransitConfiguration configuration) {
        // Assigned before the service start because start receives getContext(), which throws
        // 10000 while this field is still null.
        instance.configuration = configuration;
        try {
            // start reports whether the wallet service connected. init only logs a false result
            // and never hands it to its caller; reconnectService returns the same outcome as a
            // boolean.
            boolean isServiceOk = TransitServiceLoader.getInstance().start(getContext());
            TransitLogger.e("isServiceOk " + isServiceOk);
            if (!isServiceOk) {
                TransitLogger.e("连接钱包服务出错");
            }
        } catch (TransitException e) {
            // A TransitException from getContext or start is logged and swallowed, so init returns
            // normally even when the service is unavailable.
            TransitLogger.e(e.getMessage());
        }
    }

    /**
     * Returns {@code true} if an account is set.
     */
    public static boolean hasAccount() {
        try {
            // TextUtils.isEmpty is true for both null and "", so an account set to null by
            // clearAccount and an empty string both count as no account.
            return !TextUtils.isEmpty(getConfiguration().getAccount());
        } catch (TransitException e) {
            // getAccount can throw TransitException. Treating that as "no account" keeps
            // hasAccount a plain boolean check that never throws.
            return false;
        }
    }

    /**
     * Sets the account.
     */
    public static void setAccount(String account) {
        getConfiguration().setAccount(account);
    }

    public static void setAccount(String account, String userId) {
        // The overloads set progressively more fields on the configuration. clearAccount reuses
        // the widest one.
        getConfiguration().setAccount(account, userId);
    }

    public static void setAccount(String account, String userId, String userPhoneNo) {
        getConfiguration().setAccount(account, userId, userPhoneNo);
    }

    /**
     * Clears the account.
     */
    public static void clearAccount() {
        // Passes null for account, user id and phone number through the three-argument overload.
        getConfiguration().setAccount(null, null, null);
    }

    /**
     * Destroys the transit SDK.
     */
    public static void destroy() throws TransitException {
        // Throws TransitException 10000 from getContext if init never ran. Only the wallet service
        // is stopped; the executor, the cached CPLC and the configuration remain as they were.
        TransitServiceLoader.getInstance().stop(getContext());
    }

    /**
     * Returns {@code true} if the wallet service was reconnected successfully, else false.
     */
    public static boolean reconnectService() {
        try {
            // Repeats init's start sequence without touching configuration, so it depends on init
            // having run. Otherwise getContext throws, the error is logged and false is returned.
            boolean isServiceOk = TransitServiceLoader.getInstance().start(getContext());
            TransitLogger.e("isServiceOk " + isServiceOk);
            if (!isServiceOk) {
                TransitLogger.e("连接钱包服务出错");
            }
            return isServiceOk;
        } catch (TransitException e) {
            TransitLogger.e(e.getMessage());
        }
        return false;
    }

    /**
     * Returns {@code true} if logging is enabled in the configuration.
     */
    public static boolean isLoggable2() {
        // The null check comes first, so calling this before init yields false instead of a
        // NullPointerException.
        return getConfiguration() != null && getConfiguration().isLoggable();
    }

    @Nullable
    public static Cplc getCplc() {
        // Returns null until hasCplc has queried the CPLC at least once.
        return instance.cplc;
    }

    public static TransitConfiguration getConfiguration() {
        return instance.configuration;
    }

    public static Context getContext() throws TransitException {
        // Reads the field directly instead of dereferencing getConfiguration(), so a missing
        // configuration becomes a typed TransitException 10000 rather than a NullPointerException.
        TransitConfiguration configuration = instance.configuration;
        if (configuration == null) {
            throw new TransitException(10000, "请初始化SDK");
        }
        return configuration.getContext();
    }

    /**
     * Fetches the app info from the server and saves the first entry.
     *
     * @param callback The callback that handles the response.
     */
    public static void getAppCode(TransitCallback<AppInfo> callback) {
        // Both identifiers come from the configuration, not from stored AppInfo, because this call
        // is what produces the stored AppInfo. enqueue runs the handlers below on an OkHttp worker
        // thread.
        TransitAPI.getAppCode(getConfiguration().getAppKey(), getConfiguration().getAppCode()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is wrapped with code 10010 and delivered on the main thread
                // through postError.
                postError(new TransitException(10010, e), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Unlike dispatchResponse, this handler calls the callback directly, so success
                // and the errors caught below reach the caller on OkHttp's worker thread, not the
                // main thread.
                try {
                    ResponseBody body = response.body();
                    // A non-2xx HTTP status becomes 10012 carrying the HTTP reason phrase, before
                    // the body is looked at.
                    if (!response.isSuccessful()) {
                        throw new TransitException(10012, response.message());
                    } else if (body != null) {
                        // string() consumes the body, so it is read exactly once here. An
                        // IOException during the read falls to the 10011 handler below.
                        String bodyString = body.string();
                        if (!TextUtils.isEmpty(bodyString)) {
                            // The anonymous TypeToken subclass keeps the full generic type
                            // TransitResult<List<AppInfo>> at runtime, so Gson can build the
                            // nested list elements as AppInfo.
                            TransitResult<List<AppInfo>> result = GsonUtils.fromJson(
                                    bodyString, new TypeToken<TransitResult<List<AppInfo>>>() {
                                    }.getType());
                            TransitLogger.d(result.toString());
                            // isAtsOK is the server-level success flag inside the JSON, separate
                            // from the HTTP status already checked.
                            if (result.isAtsOK()) {
                                List<AppInfo> data = result.getData();
                                // Only the first entry is used: a list [A, B] stores and returns
                                // A, and B is ignored. A null or empty list ends with 10012.
                                if (data != null && data.size() > 0) {
                                    // Saved before the callback runs, so any follow-up call the
                                    // callback makes already finds the AppInfo in preferences.
                                    PreferenceUtils.saveAppInfo(data.get(0));
                                    callback.onSuccess(data.get(0));
                                    return;
                                }
                                throw new TransitException(10012, "应用代码获取失败");
                            } else {
                                throw new TransitException(10012, result.getMessage());
                            }
                        } else {
                            throw new TransitException(10012, "应用代码获取失败");
                        }
                    } else {
                        throw new TransitException(10012, "应用代码获取失败");
                    }
                } catch (IOException e) {
                    // Only body-read failures arrive here, wrapped as 10011 with the IOException
                    // as cause. TransitExceptions thrown above are passed on unchanged.
                    callback.onError(new TransitException(10011, e));
                } catch (TransitException e) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Resolves the service provider id for the current device manufacturer.
     */
    @SneakyThrows
    public final String resolveSpId() {
        // @SneakyThrows lets the TransitException from getContext and from the unsupported-device
        // branch escape without a throws clause. Inside hasCplc it is still caught by that
        // method's TransitException handler, because the runtime type matches.
        String spId;
        // The first matching branch wins, so the order of the brand checks decides the result.
        // Honor is tested before Huawei.
        if (CoreUtils.isXiaomi()) {
            // Xiaomi uses the host app's package name and needs no brand-specific configuration.
            spId = getContext().getPackageName();
        } else if ((CoreUtils.isOppo() && getConfiguration().getOppoConfiguration() != null) ||
                (CoreUtils.isOnePlus() && getConfiguration().getOppoConfiguration() != null)) {
            // OnePlus devices share the OPPO configuration's spId.
            spId = getConfiguration().getOppoConfiguration().getSpId();
        } else if (CoreUtils.isVivo() && getConfiguration().getVivoConfiguration() != null) {
            spId = getConfiguration().getVivoConfiguration().getSpId();
        } else if (CoreUtils.isSamsung() && getConfiguration().getSamsungConfiguration() != null) {
            spId = getConfiguration().getSamsungConfiguration().getSpId();
        } else if (CoreUtils.isHonor() && getConfiguration().getHonorConfiguration() != null) {
            spId = getConfiguration().getHonorConfiguration().getSpId();
        } else if (CoreUtils.isHuawei() && getConfiguration().getHuaweiConfiguration() != null) {
            spId = getConfiguration().getHuaweiConfiguration().getSpId();
        } else if (CoreUtils.isMeizu() && getConfiguration().getMeizuConfiguration() != null) {
            // Meizu needs its configuration object to be present, but the id comes from the
            // package name, not from that configuration.
            spId = getContext().getPackageName();
        } else {
            // Reached by an unknown brand, or by a known brand whose configuration is missing; the
            // 10050 message appends Build.MANUFACTURER.
            throw new TransitException(10050,
                    LogMessage.builder("不支持的设备 - ").append(Build.MANUFACTURER).toString());
        }

        // A configuration that exists but returns a null or empty spId is rejected with the same
        // 10050 error instead of returning an empty id.
        if (TextUtils.isEmpty(spId)) {
            throw new TransitException(10050,
                    LogMessage.builder("不支持的设备 - ").append(Build.MANUFACTURER).toString());
        }

        return spId;
    }

    /**
     * Pre issue the card.
     *
     * @param bizId    The business id.
     * @param callback The callback that handles the response.
     */
    public static void preIssueCard(String bizId, TransitCallback<Boolean> callback) {
        // hasCplc runs this anonymous callback on an executor thread after the CPLC is cached. The
        // raw TransitCallback type is why data arrives as Object and is cast below.
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                // hasCplc passes Boolean true; the null and false checks only guard the cast.
                Boolean hasCplc = (Boolean) data;
                // Read here on the executor thread. Null means getAppCode has not stored AppInfo
                // yet, which ends in 10080.
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // preIssueCard runs synchronously on this executor thread, and postSuccess
                    // moves only its result to the main thread. A TransitException thrown here,
                    // including one from resolveSpId, is caught in hasCplc and returns through
                    // onError below.
                    postSuccess(IssueCardApi.preIssueCard(appInfo, instance.resolveSpId(), bizId), callback);
                } else {
                    // Calling this object's own onError sends the error through postError to the
                    // caller's callback, the same route as a failure inside hasCplc.
                    onError(new TransitException(10080, "获取初始化数据失败"));
                }
            }

            @Override
            public void onError(TransitException e) {
                // Every failure of the gate or of the card call reaches the caller here, on the
                // main thread.
                postError(e, callback);
            }
        });
    }

    /**
     * Issue the card.
     *
     * @param bizId    The business id.
     * @param callback The callback that handles the response.
     */
    public static void issueCard(String bizId, TransitCallback<Boolean> callback) {
        // Unlike preIssueCard, a null or empty bizId fails with 10003 before any CPLC work or
        // thread switch, though still delivered asynchronously through the main handler.
        if (TextUtils.isEmpty(bizId)) {
            postError(new TransitException(10003, "业务ID不能为空"), callback);
            return;
        }
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // The card is issued synchronously on the executor thread, using the spId
                    // resolved for this device's brand.
                    postSuccess(IssueCardApi.issueCard(appInfo, instance.resolveSpId(), bizId), callback);
                } else {
                    onError(new TransitException(10080, "获取初始化数据失败"));
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Delete the card.
     *
     * @param cardId   The card id.
     * @param reason   The reason.
     * @param callback The callback that handles the response.
     */
    public static void deleteCard(String cardId, String reason, @Nullable TransitCallback<Boolean> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                // Besides the usual gate, the cached CPLC must exist, because its value is sent
                // with the delete request.
                if (instance.cplc == null || hasCplc == null || !hasCplc || appInfo == null) {
                    // The callback may be null here; postError still logs the failure and skips
                    // the post when there is no callback.
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                    return;
                }
                // Sends the cached CPLC string together with the card id and reason to the delete
                // API on the executor thread.
                postSuccess(DeleteCardApi.deleteCard(appInfo, instance.resolveSpId(), instance.cplc.getCplc(), cardId, reason), callback);
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries card info.
     *
     * @param callback The callback that handles the response.
     */
    public static void getCardInfo(TransitCallback<Card> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                // Written as an early-return guard, but it has the same outcome as the other
                // methods: 10080 when the gate value or the AppInfo is missing.
                if (hasCplc == null || !hasCplc || appInfo == null) {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                    return;
                }
                // queryCardInfo runs on the executor thread; its Card result is posted to the main
                // thread.
                postSuccess(QueryCardApi.queryCardInfo(appInfo, instance.resolveSpId()), callback);

            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Top up the card.
     *
     * @param cardId   The card id.
     * @param callback The callback that handles the response.
     */
    public static void recharge(String cardId, TransitCallback<Boolean> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // Only the card id is passed with the AppInfo and spId; no amount or order
                    // number is involved at this step.
                    postSuccess(RechargeApi.rechargeCard(appInfo, instance.resolveSpId(), cardId), callback);
                } else {
                    onError(new TransitException(10080, "获取初始化数据失败"));
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Renews the card.
     *
     * @param bizNo    The business number.
     * @param cardId   The card id.
     * @param callback The callback that handles the response.
     */
    public static void renewal(String bizNo, String cardId, TransitCallback<Boolean> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // Honor, Huawei and Meizu use the renewal API with both bizNo and cardId.
                    // Every other brand falls back to rechargeCard with bizNo in the card-id
                    // position, and cardId is unused.
                    if (CoreUtils.isHonor() || CoreUtils.isHuawei() || CoreUtils.isMeizu()) {
                        postSuccess(RenewalApi.renewal(appInfo, instance.resolveSpId(), bizNo, cardId), callback);
                    } else {
                        postSuccess(RechargeApi.rechargeCard(appInfo, instance.resolveSpId(), bizNo), callback);
                    }
                } else {
                    onError(new TransitException(10080, "获取初始化数据失败"));
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries the card list.
     *
     * @param callback The callback that handles the response.
     */
    public static void querySupportCardList(TransitCallback<List<CardStatus>> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // Returns the status of each card on the device as a list built by
                    // QueryCardApi on the executor thread.
                    postSuccess(QueryCardApi.queryCardList(appInfo, instance.resolveSpId()), callback);
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the associated transaction record of the card.
     *
     * @param callback The callback that handles the response.
     */
    public static void getCardTradeRecord(TransitCallback<Card> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // Delivers a Card, the same type as getCardInfo, so trade records travel
                    // inside the card object.
                    postSuccess(QueryCardApi.queryCardTradeRecord(appInfo, instance.resolveSpId()), callback);
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Checks the status of the issue card service.
     *
     * @param callback The callback that handles the response.
     */
    public static void checkIssueCardStatus(TransitCallback<Status> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                // The status checks require only the gate value, not AppInfo. A null AppInfo is
                // passed to StatusApi as is.
                if (hasCplc != null && hasCplc) {
                    AppInfo appInfo = PreferenceUtils.getAppInfo();
                    postSuccess(StatusApi.checkIssueCardServiceStatus(instance.resolveSpId(), appInfo), callback);
                } else {
                    onError(new TransitException(10080, "获取初始化数据失败"));
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Checks the status of the recharge service.
     *
     * @param callback The callback that handles the response.
     */
    public static void checkRechargeServiceStatus(TransitCallback<Status> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                if (hasCplc != null && hasCplc) {
                    AppInfo appInfo = PreferenceUtils.getAppInfo();
                    // Same shape as checkIssueCardStatus, calling the recharge-service check.
                    postSuccess(StatusApi.checkRechargeServiceStatus(instance.resolveSpId(), appInfo), callback);
                } else {
                    onError(new TransitException(10080, "获取初始化数据失败"));
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Checks the status of the delete card service.
     *
     * @param callback The callback that handles the response.
     */
    public static void checkDeleteServiceStatus(TransitCallback<Status> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                if (hasCplc != null && hasCplc) {
                    AppInfo appInfo = PreferenceUtils.getAppInfo();
                    // Same shape as checkIssueCardStatus, calling the delete-card-service check.
                    postSuccess(StatusApi.checkDeleteCardServiceStatus(instance.resolveSpId(), appInfo), callback);
                } else {
                    onError(new TransitException(10080, "获取初始化数据失败"));
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Checks the status of the service.
     *
     * @param callback The callback that handles the response.
     */
    public static void checkStatus(TransitCallback<Status> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                if (hasCplc != null && hasCplc) {
                    AppInfo appInfo = PreferenceUtils.getAppInfo();
                    // Same shape as checkIssueCardStatus, calling the general service check.
                    postSuccess(StatusApi.checkServiceStatus(instance.resolveSpId(), appInfo), callback);
                } else {
                    onError(new TransitException(10080, "获取初始化数据失败"));
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the pay auth token.
     *
     * @param authInfo The authentication info.
     * @param callback  The callback that handles the response.
     */
    public static void getPayAuthToken(String authInfo, TransitCallback<String> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                // The gate always reports true, so the request goes out whenever the CPLC query
                // succeeded and an AppInfo is stored.
                if (hasCplc && appInfo != null) {
                    // Sends the stored app code with authInfo. The response is handled inline
                    // rather than by dispatchResponse, so onSuccess runs on OkHttp's worker
                    // thread.
                    TransitAPI.getPayAuthToken(appInfo.getAppCode(), authInfo).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // The IOException is dropped; the caller gets
                            // ERROR_AUTH_EXCHANGE_FAILED with a fixed message on the main thread.
                            postError(new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, "获取token失败"), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                ResponseBody body = response.body();
                                if (!response.isSuccessful()) {
                                    throw new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, response.message());
                                } else if (body != null) {
                                    String bodyString = body.string();
                                    if (!TextUtils.isEmpty(bodyString)) {
                                        TransitResult<String> result = GsonUtils.fromJson(
                                                bodyString, new TypeToken<TransitResult<String>>() {
                                                }.getType());
                                        // The token string is passed on even when it is null,
                                        // unlike dispatchResponse, which rejects null data.
                                        if (result.isAtsOK()) {
                                            callback.onSuccess(result.getData());
                                        } else {
                                            throw new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, result.getMessage());
                                        }
                                    } else {
                                        throw new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, "获取token失败");
                                    }
                                } else {
                                    throw new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, "获取token失败");
                                }
                            } catch (IOException e) {
                                // A body-read failure uses the generic 10011 code, not
                                // ERROR_AUTH_EXCHANGE_FAILED.
                                callback.onError(new TransitException(10011, e));
                            } catch (TransitException e) {
                                callback.onError(e);
                            }
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Exchanges the token.
     *
     * @param authInfo The authentication info.
     * @param callback  The callback that handles the response.
     */
    public static void exchangeToken(String authInfo, TransitCallback<AliInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc && appInfo != null) {
                    // Mirrors getPayAuthToken against the exchange endpoint, decoding an AliInfo
                    // instead of a plain string.
                    TransitAPI.exchangeToken(appInfo.getAppCode(), authInfo).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, "获取token失败"), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                ResponseBody body = response.body();
                                if (!response.isSuccessful()) {
                                    throw new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, response.message());
                                } else if (body != null) {
                                    String bodyString = body.string();
                                    if (!TextUtils.isEmpty(bodyString)) {
                                        TransitResult<AliInfo> result = GsonUtils.fromJson(
                                                bodyString, new TypeToken<TransitResult<AliInfo>>() {
                                                }.getType());
                                        if (result.isAtsOK()) {
                                            // As with the auth token, null data goes to onSuccess
                                            // unchanged, and it runs on the OkHttp thread.
                                            callback.onSuccess(result.getData());
                                        } else {
                                            throw new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, result.getMessage());
                                        }
                                    } else {
                                        throw new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, "获取token失败");
                                    }
                                } else {
                                    throw new TransitException(TransitException.ERROR_AUTH_EXCHANGE_FAILED, "获取token失败");
                                }
                            } catch (IOException e) {
                                callback.onError(new TransitException(10011, e));
                            } catch (TransitException e) {
                                callback.onError(e);
                            }
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Sends the validate code to server.
     *
     * @param phoneNumber The phone number.
     * @param callback    The callback that handles the response.
     */
    public static void sendValidateCode(String phoneNumber, TransitCallback<Boolean> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // The request body holds only phone_number. AppInfo must exist to pass the
                    // gate but is not sent.
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone_number", phoneNumber);
                    // sendMessage runs on the executor thread, and its Boolean result is posted to
                    // the main thread.
                    postSuccess(TransitAPI.sendMessage(map), callback);
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the card configuration from server for the given card type.
     *
     * @param cardType The card type.
     * @param callback The callback that handles the response.
     */
    public static void getSdkCardConfig(String cardType, TransitCallback<CardConfigInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // The configuration's app id goes first and the stored AppInfo's code second.
                    // dispatchResponse parses the reply and delivers it on the main thread.
                    TransitAPI.getSdkCardConfig(Transit.getConfiguration().getAppId(), appInfo.getAppCode(), cardType)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // Network failures keep the IOException as cause under
                                    // ERROR_GET_CARD_CONFIG_FAILED.
                                    postError(new TransitException(TransitException.ERROR_GET_CARD_CONFIG_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    // The error code given here covers server-level failures and
                                    // an empty body. HTTP errors and null data still come back as
                                    // 10012 from dispatchResponse.
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<CardConfigInfo>>() {
                                            }, TransitException.ERROR_GET_CARD_CONFIG_FAILED,
                                            "获取购卡卖点列表失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Creates an issue card order.
     *
     * @param payment     The payment.
     * @param amount      The amount.
     * @param cardSubType The card sub type.
     * @param callback    The callback that handles the response.
     */
    public static void createIssueCardOrder(Order.Payment payment, String amount, String cardSubType,
                                            TransitCallback<OrderNo> callback) {
        // Passes null as the card number. stripCardPrefix returns null unchanged, so createOrder
        // receives null.
        submitOrder(Order.Type.issueTopup, payment, amount, cardSubType, null, callback);
    }

    /**
     * Get issue card fee.
     *
     * @param cardSubType The card sub type.
     * @param callback    The callback that handles the response.
     */
    public static void getIssueCardFee(String cardSubType, TransitCallback<TransactionFee> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                // No AppInfo is needed, because the app code below comes from the configuration.
                if (hasCplc != null && hasCplc) {
                    String appCode = Transit.getConfiguration().getAppCode();
                    Order.Type orderType = Order.Type.issueTopup;
                    // The issue-card order type's numeric code is sent as a decimal string
                    // alongside the card subtype.
                    TransitAPI.getTransactionFee(appCode, String.valueOf(orderType.getCode()), cardSubType)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // The network error is dropped, and a fixed fee-failure
                                    // message is reported instead.
                                    postError(new TransitException(TransitException.ERROR_GET_TRANSACTION_FEE_FAILED,
                                            "获取订单服务费失败"), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<TransactionFee>>() {
                                            }, TransitException.ERROR_GET_TRANSACTION_FEE_FAILED,
                                            "获取订单服务费失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Refunds the bad card.
     *
     * @param bizSerialNo   The external transaction number.
     * @param authCode      The authentication code.
     * @param cardSubType   The card sub type.
     * @param callback      The callback that handles the response.
     */
    public static void refundBadCard(String bizSerialNo, String authCode,
                                     String cardSubType, TransitCallback<Boolean> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("bizSerialNo", bizSerialNo);
                    map.put("authCode", authCode);
                    // paymentMethod is the fixed string "3" on every call; only the other three
                    // values vary.
                    map.put("paymentMethod", "3");
                    map.put("cardSubType", cardSubType);
                    // refundBadCard runs on the executor thread, and its Boolean result is posted
                    // to the main thread.
                    postSuccess(TransitAPI.refundBadCard(map), callback);
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries redemption history record.
     *
     * @param callback The callback that handles the response.
     */
    public static void queryBadCardRefundHistoryRecord(TransitCallback<List<TicketRepair>> callback) {
        // With all three filters null, only appCode goes into the request map, because the record
        // method adds filter keys only when bizSerialNo is non-null.
        Transit.queryBadCardRefundRecord(null, null, null, callback);
    }

    /**
     * Queries redemption history record.
     *
     * @param bizSerialNo   The external transaction number.
     * @param mobileNum     The mobile number.
     * @param otpCode       The otp code.
     * @param callback      The callback that handles the response.
     */
    public static void queryBadCardRefundRecord(String bizSerialNo, String mobileNum,
                                                String otpCode, TransitCallback<List<TicketRepair>> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    Map<String, Object> map = new HashMap<>();
                    // Decided by bizSerialNo alone: mobileNum and otpCode are dropped when it is
                    // null, and sent even if they are null when it is set.
                    if (bizSerialNo != null) {
                        map.put("bizSerialNo", bizSerialNo);
                        map.put("mobileNum", mobileNum);
                        map.put("otp_code", otpCode);
                    }
                    // appCode is added in both cases, so the history query always carries it.
                    map.put("appCode", appInfo.getAppCode());
                    postSuccess(TransitAPI.queryBadCardRefundRecord(map), callback);
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries the bad card refund details.
     *
     * @param bizSerialNo   The external transaction number.
     * @param cardNo        The card number.
     * @param callback      The callback that handles the response.
     */
    public static void queryBadCardRefundDetails(String bizSerialNo, String cardNo,
                                                 TransitCallback<List<TicketRefundDetail>> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("bizSerialNo", bizSerialNo);
                    // The card number is stripped of its region prefix first. bizSerialNo goes
                    // into the map as given, null included.
                    map.put("cardNo", stripCardPrefix(appInfo.getAppCode(), cardNo));
                    postSuccess(TransitAPI.queryBadCardRefundDetails(map), callback);
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the service charge.
     *
     * @param cardNo The card number.
     * @param callback The callback that handles the response.
     */
    public static void getServiceCharge(String cardNo, TransitCallback<CardRefundInfo> callback) {
        // An empty or null card number fails with 10003 before the CPLC gate or any request.
        if (TextUtils.isEmpty(cardNo)) {
            postError(new TransitException(10003, "卡号不能为空"), callback);
            return;
        }
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // For example, with app code 1575 the card "3101234" is sent as "1234"; other
                    // app codes keep the number as given unless the 0532 rule applies.
                    String realityCardNo = stripCardPrefix(appInfo.getAppCode(), cardNo);
                    TransitAPI.getCardInfo(appInfo.getAppCode(), realityCardNo)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // Network failures keep the IOException as cause under
                                    // ERROR_GET_REFUND_INFO_FAILED.
                                    postError(new TransitException(TransitException.ERROR_GET_REFUND_INFO_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<CardRefundInfo>>() {
                                            }, TransitException.ERROR_GET_REFUND_INFO_FAILED,
                                            "获取卡退款信息失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries the order list.
     *
     * @param cardNo    The card number.
     * @param startTime The start time.
     * @param endTime   The end time.
     * @param page      The page.
     * @param category  The order category.
     * @param callback  The callback that handles the response.
     */
    public static void getOrderList(String cardNo, String startTime, String endTime,
                                    String page, Order.Category category, TransitCallback<OrderList> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // A null or empty cardNo passes through stripCardPrefix unchanged, so the list
                    // query runs without a card number.
                    String cardNumber = stripCardPrefix(appInfo.getAppCode(), cardNo);
                    TransitAPI.getOrderList(cardNumber, appInfo.getAppCode(), startTime, endTime, page, category)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_ORDERS_FAILED, "获取订单列表失败"), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    // dispatchResponse treats OrderList specially: a successful
                                    // reply with null data yields an empty list instead of an
                                    // error.
                                    dispatchResponse(response, new TypeToken<TransitResult<OrderList>>() {
                                            }, TransitException.ERROR_GET_ORDERS_FAILED,
                                            "获取订单列表失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Creates an order after validating the amount.
     *
     * @param type        The order type.
     * @param payment     The payment.
     * @param amount      The amount, digits only.
     * @param cardSubType The card sub type.
     * @param cardNo      The card number.
     * @param callback    The callback that handles the response.
     */
    public static void submitOrder(Order.Type type, Order.Payment payment, String amount, String cardSubType,
                                   String cardNo, TransitCallback<OrderNo> callback) {
        // Logs before validation, so type and payment must be non-null; their getters run before
        // any check.
        TransitLogger.d(LogMessage.builder("orderType:").append(type.getCode()).append(" payment.channel:")
                .append(payment.getChannel()).append(" payment.name: ").append(payment.getName()).append(" amount:")
                .append(amount).toString());
        // A null or empty amount fails with 10003 before any thread switch.
        if (TextUtils.isEmpty(amount)) {
            postError(new TransitException(10003, "金额不能为空"), callback);
            return;
        }
        // isDigitsOnly accepts digit characters only. "100" passes, "1.5" and "-1" fail with
        // 10002, and renewal's "0" passes.
        if (!TextUtils.isDigitsOnly(amount)) {
            postError(new TransitException(10002, "金额必须为数字"), callback);
            return;
        }

        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                if (hasCplc != null && hasCplc) {
                    // The stored card AID is sent as the pay account. It is read without a null
                    // check and passed on as is.
                    String payAccount = PreferenceUtils.getCardAid();
                    AppInfo appInfo = PreferenceUtils.getAppInfo();
                    // Checked inside the gate after the AID read, giving the same 10080 error as
                    // the other methods.
                    if (appInfo == null) {
                        postError(new TransitException(10080, "获取初始化数据失败"), callback);
                        return;
                    }
                    String userId = getConfiguration().getUserId();
                    // Issue orders pass null here, which stays null; recharge and renewal numbers
                    // lose their region prefix.
                    String cardNumber = stripCardPrefix(appInfo.getAppCode(), cardNo);
                    TransitAPI.createOrder(appInfo.getAppCode(), type, payment, amount, cardSubType, userId,
                            cardNumber, payAccount)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_ORDER_SUBMIT_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    // Handled inline, so onSuccess and the onError calls below run
                                    // on OkHttp's worker thread; only onFailure goes through the
                                    // main handler.
                                    try {
                                        // Assigned only on the path that reaches the checks below;
                                        // every other branch throws first.
                                        TransitResult<OrderNo> result;
                                        ResponseBody body = response.body();
                                        if (!response.isSuccessful()) {
                                            throw new TransitException(TransitException.ERROR_ORDER_SUBMIT_FAILED, response.message());
                                        } else if (body != null) {
                                            String bodyString = body.string();
                                            if (!TextUtils.isEmpty(bodyString)) {
                                                result = GsonUtils.fromJson(
                                                        bodyString, new TypeToken<TransitResult<OrderNo>>() {
                                                        }.getType());
                                                TransitLogger.d(result.toString());
                                            } else {
                                                throw new TransitException(TransitException.ERROR_ORDER_SUBMIT_FAILED, "提交订单失败");
                                            }
                                        } else {
                                            throw new TransitException(TransitException.ERROR_ORDER_SUBMIT_FAILED, "提交订单失败");
                                        }

                                        // A successful server flag with null data is still a
                                        // submit failure.
                                        if (result.isAtsOK()) {
                                            OrderNo orderNo = result.getData();
                                            if (orderNo != null) {
                                                // Only renewal orders are flagged to show the pay
                                                // dialog; for other types the flag keeps whatever
                                                // value the server sent.
                                                if (type == Order.Type.renewal) {
                                                    orderNo.setShowPayDialog(true);
                                                }
                                                callback.onSuccess(orderNo);
                                            } else {
                                                throw new TransitException(TransitException.ERROR_ORDER_SUBMIT_FAILED, "提交订单失败");
                                            }
                                        } else {
                                            throw new TransitException(TransitException.ERROR_ORDER_SUBMIT_FAILED, result.getMessage());
                                        }
                                    } catch (IOException e) {
                                        callback.onError(new TransitException(10011, e));
                                    } catch (TransitException e) {
                                        callback.onError(e);
                                    }
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Creates a recharge order.
     *
     * @param payment     The payment.
     * @param amount      The amount.
     * @param cardSubType The card sub type.
     * @param cardNo      The card number.
     * @param callback    The callback that handles the response.
     */
    public static void createRechargeOrder(Order.Payment payment, String amount, String cardSubType,
                                           String cardNo, TransitCallback<OrderNo> callback) {
        // Recharge orders carry the card number, which submitOrder strips of its region prefix.
        submitOrder(Order.Type.topup, payment, amount, cardSubType, cardNo, callback);
    }

    /**
     * Creates a renewal order.
     *
     * @param cardSubType    The card sub type.
     * @param cardNo         The card number.
     * @param callback       The callback that handles the response.
     */
    public static void createRenewalOrder(String cardSubType, String cardNo, TransitCallback<OrderNo> callback) {
        // Uses a fixed Alipay payment and amount "0", which passes submitOrder's digit check.
        submitOrder(Order.Type.renewal, Order.Payment.Alipay, "0", cardSubType, cardNo, callback);
    }

    /**
     * Creates a delete card order.
     *
     * @param bizSerialNo   The business serial number.
     * @param refundAccount The refund account.
     * @param accountName   The refund account name.
     * @param refundType    The refund type.
     * @param reason        The reason.
     * @param cardNo        The card number.
     * @param callback      The callback that handles the response.
     */
    public static void createDeleteCardOrder(String bizSerialNo, String refundAccount, String accountName,
                                             int refundType, String reason, String cardNo,
                                             TransitCallback<RefundTicket> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                // The card AID is read before the gate check and sent as the pay account even when
                // it is null.
                String payAccount = PreferenceUtils.getCardAid();
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    String realityCardNo = stripCardPrefix(appInfo.getAppCode(), cardNo);
                    // All refund details go to the server as given, except the card number, which
                    // loses its region prefix.
                    TransitAPI.applyToDeleteCard(appInfo.getAppCode(), bizSerialNo, refundAccount, accountName,
                            refundType, reason, realityCardNo, payAccount)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // Network failures use 10010; server-level failures use 10012
                                    // through dispatchResponse below.
                                    postError(new TransitException(10010, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<RefundTicket>>() {
                                            }, 10012,
                                            "申请退卡失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets order detail.
     *
     * @param orderNo  The order number.
     * @param callback The callback.
     */
    public static void getOrderDetail(String orderNo, TransitCallback<Order> callback) {
        // No hasCplc gate: this works without AppInfo or CPLC and enqueues straight from the
        // calling thread. Only an empty order number is rejected, with 10003.
        if (TextUtils.isEmpty(orderNo)) {
            postError(new TransitException(10003, "订单号不能为空"), callback);
            return;
        }
        TransitAPI.getOrderDetail(orderNo).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(new TransitException(10010, e), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Server-level failures and an empty body report 10066; HTTP errors remain 10012.
                dispatchResponse(response,
                        new TypeToken<TransitResult<Order>>() {
                        }, 10066,
                        "获取订单详情失败", callback);
            }
        });
    }


    /**
     * Refunds the transport card.
     *
     * @param orderNo  The order number.
     * @param fee      The refund fee.
     * @param reason   The refund reason.
     * @param callback The callback.
     */
    public static void refund(String orderNo, String fee, String reason, TransitCallback<OrderNo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // fee and reason are sent as strings exactly as given; nothing here checks the
                    // fee format.
                    TransitAPI.refund(appInfo.getAppCode(), orderNo, fee, reason).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Network failures keep the IOException as cause under
                            // ERROR_REFUND_FAILED.
                            postError(new TransitException(TransitException.ERROR_REFUND_FAILED, e), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response,
                                    new TypeToken<TransitResult<OrderNo>>() {
                                    }, TransitException.ERROR_REFUND_FAILED,
                                    "退款失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the refund order details.
     */
    public static void getRefundOrderDetails(String accountNumber, TransitCallback<RefundOrderDetailsInfo> callback) {
        // Ungated. accountNumber is sent without stripCardPrefix, unlike the card numbers in the
        // neighbouring refund methods.
        TransitAPI.getRefundOrderDetails(accountNumber)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network and server failures share code 10091 and the same message.
                        postError(new TransitException(10091,
                                "获取退款订单详情信息失败"), callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        dispatchResponse(response,
                                new TypeToken<TransitResult<RefundOrderDetailsInfo>>() {
                                }, 10091,
                                "获取退款订单详情信息失败", callback);
                    }
                });
    }

    /**
     * Calculates refundable amount.
     *
     * @param cardNo         The card number.
     * @param refundType     The refund type.
     * @param refundOrderNo  The refund order number.
     * @param callback       The callback that handles the response.
     */
    public static void calcRefundableAmount(String cardNo, int refundType,
                                            String refundOrderNo, TransitCallback<RefundCardInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // The configuration's app id is sent as the app key, next to the stored
                    // AppInfo's code.
                    String appKey = getConfiguration().getAppId();
                    String appCode = appInfo.getAppCode();
                    // Only the card number is normalised; refundType and refundOrderNo go through
                    // unchanged.
                    String realityCardNo = stripCardPrefix(appInfo.getAppCode(), cardNo);
                    TransitAPI.calcRefundableAmount(appKey, appCode, realityCardNo, refundType, refundOrderNo)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_REFUND_INFO_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<RefundCardInfo>>() {
                                            }, TransitException.ERROR_GET_REFUND_INFO_FAILED,
                                            "获取可退款金额失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Validates refund status.
     *
     * @param cardNo        The card number.
     * @param refundType    The refund type.
     * @param refundOrderNo The refund order number.
     * @param callback      The callback that handles the response.
     */
    public static void validateRefundStatus(String cardNo, int refundType,
                                            String refundOrderNo, TransitCallback<RefundCardInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    String appKey = Transit.getConfiguration().getAppId();
                    String appCode = appInfo.getAppCode();
                    String realityCardNo = stripCardPrefix(appInfo.getAppCode(), cardNo);
                    // The configured user id is sent as the client number; that is the only field
                    // this method adds over calcRefundableAmount.
                    String clientNo = getConfiguration().getUserId();
                    TransitAPI.validateRefundStatus(appKey, appCode, realityCardNo, refundType, refundOrderNo, clientNo)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_REFUND_INFO_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<RefundCardInfo>>() {
                                            }, TransitException.ERROR_GET_REFUND_INFO_FAILED,
                                            "获取退款状态失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Strips the region prefix from the card number for app codes that carry one.
     */
    public static String stripCardPrefix(String appCode, String cardNo) {
        // appCode must be non-null, since equals is called on it. The method returns a new value
        // and leaves the argument unchanged.
        String cardNumber = cardNo;
        // Null or empty card numbers come back unchanged.
        if (!TextUtils.isEmpty(cardNumber)) {
            // For app code "1575" a leading "310" is dropped entirely: "3101234" becomes "1234".
            if (appCode.equals("1575") && cardNumber.startsWith("310")) {
                cardNumber = cardNumber.substring(3);
            } else if (appCode.equals("0532") && cardNumber.startsWith("0310")) {
                cardNumber = cardNumber.substring(1);
            }
        }
        return cardNumber;
    }

    /**
     * Uploads image of the work order.
     *
     * @param model    The file name.
     * @param fileJson The file content.
     * @param callback The callback.
     */
    public static void uploadImage(String model, String fileJson, TransitCallback<TicketFile> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                // Unboxes the gate value directly; hasCplc passes true.
                if (hasCplc && appInfo != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("appCode", appInfo.getAppCode());
                    // getAccount can throw TransitException inside onSuccess. hasCplc catches it
                    // and the error reaches the caller through onError below.
                    map.put("userId", getConfiguration().getAccount());
                    // deviceSupplier is the fixed string "2" in every work-order request here.
                    map.put("deviceSupplier", "2");
                    map.put("file", fileJson);
                    map.put("fileName", model);
                    // The upload is sent with an empty ticketId; model becomes the file name and
                    // fileJson the file content.
                    map.put("ticketId", "");
                    TransitAPI.clientUpload(map).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(TransitException.ERROR_UPLOAD_IMAGE_FAILED, "上传图片失败"), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            // Server-level failures and an empty body report
                            // ERROR_UPLOAD_IMAGE_FAILED; HTTP errors remain 10012.
                            dispatchResponse(response, new TypeToken<TransitResult<TicketFile>>() {
                                    }, TransitException.ERROR_UPLOAD_IMAGE_FAILED,
                                    "上传图片失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Deletes an image of the work order.
     *
     * @param fileId   The file id.
     * @param callback The callback.
     */
    public static void removeImage(String fileId, TransitCallback<Map<String, String>> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc && appInfo != null) {
                    Map<String, Object> params = new HashMap<>();
                    String ticketId = "";
                    // The single file id is wrapped in a one-element array under ticketFileIds.
                    String[] ticketFileIds = {fileId};
                    params.put("appCode", appInfo.getAppCode());
                    params.put("userId", getConfiguration().getAccount());
                    params.put("deviceSupplier", "2");
                    // As with uploadImage, ticketId is sent empty.
                    params.put("ticketId", ticketId);
                    params.put("ticketFileIds", ticketFileIds);
                    TransitAPI.removeFile(params).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Network failures use ERROR_REMOVE_IMAGE_FAILED with a fixed message;
                            // the IOException is dropped.
                            postError(new TransitException(TransitException.ERROR_REMOVE_IMAGE_FAILED, "删除图片失败"), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response, new TypeToken<TransitResult<Map<String, String>>>() {
                                    }, TransitException.ERROR_REMOVE_IMAGE_FAILED,
                                    "删除图片失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Resolves a work order.
     *
     * @param ticketId The ticket id.
     * @param callback The callback.
     */
    public static void resolveTicket(String ticketId, TransitCallback<Map<String, String>> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("appCode", appInfo.getAppCode());
                    map.put("userId", getConfiguration().getAccount());
                    map.put("deviceSupplier", "2");
                    map.put("ticketId", ticketId);
                    // Sends the app code, account, fixed supplier "2" and the ticket id; the reply
                    // is decoded as a string map.
                    TransitAPI.clientResolve(map).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(TransitException.ERROR_RESOLVE_TICKET_FAILED, "解决工单失败"), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response,
                                    new TypeToken<TransitResult<Map<String, String>>>() {
                                    }, TransitException.ERROR_RESOLVE_TICKET_FAILED,
                                    "解决工单失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Sends a feedback work order.
     *
     * @param params   The request params; app, user and device fields are filled in here.
     * @param callback The callback.
     */
    public static void sendFeedback(Map<String, Object> params, TransitCallback<Map<String, String>> callback) {
        hasCplc(new TransitCallback() {

            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc && appInfo != null) {
                    // Writes into the caller's map, so after the call that map holds these keys
                    // and any earlier values under them are overwritten. An unmodifiable map would
                    // throw UnsupportedOperationException, which hasCplc does not catch.
                    params.put("appCode", appInfo.getAppCode());
                    // The account goes under openUserId here, while the other work-order calls use
                    // userId.
                    params.put("openUserId", getConfiguration().getAccount());
                    params.put("deviceSupplier", "2");
                    params.put("brand", DeviceInfo.BRAND);
                    params.put("appCodeName", appInfo.getAppCodeName());
                    // The cached CPLC string is the device id; an empty string is sent when none
                    // is cached.
                    params.put("deviceId", instance.cplc != null ? instance.cplc.getCplc() : "");
                    // The device OS version is sent under the key "iOSVersion", as the server
                    // expects.
                    params.put("iOSVersion", DeviceInfo.OS_VERSION);
                    TransitAPI.feedback(params).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(TransitException.ERROR_SEND_FEEDBACK_FAILED, "发送失败"), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response,
                                    new TypeToken<TransitResult<Map<String, String>>>() {
                                    }, TransitException.ERROR_SEND_FEEDBACK_FAILED,
                                    "发送失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the list of work orders.
     *
     * @param params   The request params; app, user and device fields are filled in here.
     * @param callback The callback.
     */
    public static void getFeedbackList(Map<String, Object> params, TransitCallback<TicketPager> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc && appInfo != null) {
                    // Like sendFeedback, this fills the caller's map in place, here with userId
                    // and the fixed supplier.
                    params.put("appCode", appInfo.getAppCode());
                    params.put("userId", getConfiguration().getAccount());
                    params.put("deviceSupplier", "2");
                    TransitAPI.clientTicketList(params)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_TICKET_LIST_FAILED,
                                            "获取工单历史反馈失败"), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    // Server-level failures and an empty body report
                                    // ERROR_GET_TICKET_LIST_FAILED; HTTP errors remain 10012.
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<TicketPager>>() {
                                            }, TransitException.ERROR_GET_TICKET_LIST_FAILED,
                                            "获取工单历史反馈失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the details of the work order.
     *
     * @param params   The request params; app, user and device fields are filled in here.
     * @param callback The callback.
     */
    public static void getFeedbackDetail(Map<String, Object> params, TransitCallback<TicketDetail> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc && appInfo != null) {
                    // Fills the caller's map in place, as getFeedbackList does.
                    params.put("appCode", appInfo.getAppCode());
                    params.put("userId", getConfiguration().getAccount());
                    params.put("deviceSupplier", "2");
                    TransitAPI.clientTicketDetail(params).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(TransitException.ERROR_GET_TICKET_DETAIL_FAILED, "获取工单详情失败"), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response,
                                    new TypeToken<TransitResult<TicketDetail>>() {
                                    }, TransitException.ERROR_GET_TICKET_DETAIL_FAILED,
                                    "获取工单详情失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Shows an image from server.
     *
     * @param ticketFileId The file id.
     * @param callback   The callback.
     */
    public static void showFile(String ticketFileId, TransitCallback<TicketFileList> callback) {
        // Ungated: needs neither AppInfo nor CPLC. Network failures are 10010 and server failures
        // 10072.
        TransitAPI.showFile(ticketFileId).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(new TransitException(10010, e), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                dispatchResponse(response, new TypeToken<TransitResult<TicketFileList>>() {
                                }, 10072,
                        "获取图片失败", callback);
            }
        });
    }

    /**
     * Queries the school list.
     */
    public static void specialQuerySchoolList(TransitCallback<List<SchoolInfo>> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // Sends the configuration's app id with the stored app code; the reply is a
                    // list of schools.
                    TransitAPI.specialQuerySchoolList(Transit.getConfiguration().getAppId(), appInfo.getAppCode())
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_SCHOOL_LIST_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<List<SchoolInfo>>>() {
                                            }, TransitException.ERROR_GET_SCHOOL_LIST_FAILED,
                                            "获取学校列表失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the school authorization url.
     *
     * @param schoolCode The school code.
     * @param callback   The callback that handles the response.
     */
    public static void getSchoolAuthUrl(String schoolCode, TransitCallback<String> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // The result is a plain string, so a successful reply with null data ends as
                    // 10012 in dispatchResponse.
                    TransitAPI.getAuthUrl(appInfo.getAppCode(), schoolCode).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(10010, e), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response,
                                    new TypeToken<TransitResult<String>>() {
                                    }, 10012,
                                    "获取授权地址失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Real name verification.
     */
    public static void realNameVerify(String identificationCode, String cardSubType, String identificationNumber,
                                      TransitCallback<RealNameVerifyInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // Runs the request through realNameVerifyImpl with the stored app code once
                    // the gate passes.
                    realNameVerifyImpl(appInfo.getAppCode(), identificationCode, cardSubType,
                            identificationNumber, callback);
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    public static void realNameVerifyImpl(String appCode, String identificationCode, String cardSubType,
                                          String identificationNumber, TransitCallback<RealNameVerifyInfo> callback) {
        // Skips the CPLC gate and AppInfo lookup, so it needs only init and an app code from the
        // caller. Network and server failures both report 10087.
        TransitAPI.realNameVerify(getConfiguration().getAppId(), appCode, identificationCode, cardSubType,
                identificationNumber)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postError(new TransitException(10087,
                                "实名认证失败"), callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        dispatchResponse(response,
                                new TypeToken<TransitResult<RealNameVerifyInfo>>() {
                                }, 10087,
                                "实名认证失败", callback);
                    }
                });
    }

    /**
     * User access unified registration.
     */
    public static void saveUserUnified(TransitCallback<Boolean> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                // Ignores the gate value and needs no AppInfo; the gate only makes sure the CPLC
                // has been queried. All three values come from the configuration.
                String appKey = getConfiguration().getAppId();
                String appUserId = getConfiguration().getAppUserId();
                String phoneNo = getConfiguration().getPhoneNo();
                TransitAPI.saveUserUnified(appKey, appUserId, phoneNo).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures and server failures use the same code and message.
                        postError(new TransitException(TransitException.ERROR_USER_UNIFIED_REGISTER_FAILED,
                                "用户统一注册注册"), callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        dispatchResponse(response,
                                new TypeToken<TransitResult<Boolean>>() {
                                }, TransitException.ERROR_USER_UNIFIED_REGISTER_FAILED,
                                "用户统一注册注册", callback);
                    }
                });

            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * School trade information inquiry.
     */
    public static void getSchoolTradeInfo(int type, String authKey, TransitCallback<String> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    String appCode = appInfo.getAppCode();
                    // The configured user id goes with the stored app code, the trade type and the
                    // auth key.
                    String userId = getConfiguration().getUserId();
                    TransitAPI.getSchoolTradeInfo(appCode, type, authKey, userId).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(10010, e), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response,
                                    new TypeToken<TransitResult<String>>() {
                                    }, 10012,
                                    "获取校园交易信息失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Checks whether the special card supports certification or not.
     */
    public static void checkSpecialCard(String identificationCode, String schoolCode, String personalId, TransitCallback<SpecialCardVerificationInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    String appCode = appInfo.getAppCode();
                    // Sends the configuration's app id and stored app code together with the three
                    // caller values unchanged.
                    TransitAPI.checkSpecialCard(getConfiguration().getAppId(), appCode, identificationCode, schoolCode, personalId).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(TransitException.ERROR_CHECK_SPECIAL_CARD_FAILED,
                                    "校验特殊卡种失败"), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response,
                                    new TypeToken<TransitResult<SpecialCardVerificationInfo>>() {
                                    }, TransitException.ERROR_CHECK_SPECIAL_CARD_FAILED,
                                    "校验特殊卡种失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the pay input info.
     *
     * @param cardType    The card type.
     * @param cardSubType The card sub type.
     * @param payChannel  The payment channel.
     * @param callback    The callback that handles the response.
     */
    public static void getPayInputInfo(String cardType, String cardSubType, String payChannel,
                                       TransitCallback<PayInputResultInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    String appCode = appInfo.getAppCode();
                    // The card type, subtype and pay channel are passed unchanged with the app id
                    // and stored app code.
                    TransitAPI.getPayInputInfo(getConfiguration().getAppId(), appCode, cardType, cardSubType, payChannel)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(10010, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<PayInputResultInfo>>() {
                                            }, 10012,
                                            "获取支付信息失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Binds the account.
     */
    public static void bindAccountId(String accountToken, String bizSerialNo, TransitCallback<Boolean> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc == null || !hasCplc || appInfo == null) {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                    return;
                }
                String appCode = appInfo.getAppCode();
                // The account comes from the configuration. A TransitException from getAccount is
                // caught by hasCplc and reported through onError.
                String account = getConfiguration().getAccount();
                TransitAPI.bindAccountId(appCode, accountToken, account, bizSerialNo).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The network error is dropped and a fixed bind-failure message is
                        // reported.
                        postError(new TransitException(TransitException.ERROR_BIND_ACCOUNT_ID_FAILED,
                                "绑定支付宝用户Id失败"), callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        dispatchResponse(response,
                                new TypeToken<TransitResult<Boolean>>() {
                                }, TransitException.ERROR_BIND_ACCOUNT_ID_FAILED,
                                "绑定支付宝用户Id失败", callback);
                    }
                });

            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the home page notice list.
     *
     * @param callback The callback that handles the response.
     */
    public static void getHomeNotify(TransitCallback<HomeNotifyList> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                if (hasCplc != null && hasCplc) {
                    String supplier = DeviceInfo.BRAND;
                    // The comparison is case-sensitive: only the exact brand "huawei" becomes
                    // "HUAWEI", and values such as "Huawei" or "xiaomi" are sent unchanged.
                    if (supplier.equals("huawei")) {
                        supplier = supplier.toUpperCase();
                    }
                    String appKey = getConfiguration().getAppId();
                    // The app code comes from the configuration, so this method needs no stored
                    // AppInfo.
                    String appCode = getConfiguration().getAppCode();
                    TransitAPI.getHomeNotify(appKey, appCode, supplier).enqueue(
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_HOME_NOTIFY_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<HomeNotifyList>>() {
                                            }, TransitException.ERROR_GET_HOME_NOTIFY_FAILED,
                                            "获取首页展示消息信息失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the service network.
     *
     * @param serviceType The service type.
     * @param callback    The callback that handles the response.
     */
    public static void getServiceNetWord(String serviceType, TransitCallback<ServiceNetworkData> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // The service type is passed unchanged with the app id and stored app code.
                    TransitAPI.getServiceNetWord(getConfiguration().getAppId(), appInfo.getAppCode(), serviceType).enqueue(
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_SERVICE_NETWORK_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<ServiceNetworkData>>() {
                                            }, TransitException.ERROR_GET_SERVICE_NETWORK_FAILED,
                                            "获取服务网点信息错误", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries the card introduction.
     *
     * @param cardType    The card type.
     * @param cardSubType The card subtype.
     * @param callback    The callback that handles the response.
     */
    public static void queryCardIntroduce(String cardType, String cardSubType,
                                          TransitCallback<CardIntroduceInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    String appKey = getConfiguration().getAppId();
                    String appCode = appInfo.getAppCode();
                    // The caller's type and subtype are sent as the code names.
                    String cardTypeCodeName = cardType;
                    String cardSubTypeCodeName = cardSubType;
                    TransitAPI.queryCardIntroduce(appKey, appCode, cardTypeCodeName, cardSubTypeCodeName).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            postError(new TransitException(10010, e), callback);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            dispatchResponse(response,
                                    new TypeToken<TransitResult<CardIntroduceInfo>>() {
                                    }, 10012,
                                    "获取卡片介绍失败", callback);
                        }
                    });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the UI configuration info.
     *
     * @param callback The callback that handles the response.
     */
    public static void getSdkUIConfig(TransitCallback<TransitResultList<AppUIConfigList>> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    // The nested TypeToken keeps TransitResultList<AppUIConfigList> intact, so
                    // Gson builds the inner list type correctly.
                    TransitAPI.getSdkUIConfig(getConfiguration().getAppId(), appInfo.getAppCode()).enqueue(
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_UI_CONFIG_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<TransitResultList<AppUIConfigList>>>() {
                                            }, TransitException.ERROR_GET_UI_CONFIG_FAILED,
                                            "获取UI配置信息失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries the payment channel discounts.
     *
     * @param channel  The payment channel.
     * @param callback The callback that handles the response.
     */
    public static void queryPayChannelDiscount(String channel, TransitCallback<PayChannelDiscountList> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                if (hasCplc != null && hasCplc) {
                    String supplier = DeviceInfo.BRAND;
                    // Same case-sensitive uppercasing of the "huawei" brand as getHomeNotify.
                    if (supplier.equals("huawei")) {
                        supplier = supplier.toUpperCase();
                    }
                    // The payment channel goes into the request's clientNo slot, with the app code
                    // taken from the configuration.
                    String clientNo = channel;
                    TransitAPI.queryPayChannelDiscount(getConfiguration().getAppId(), getConfiguration().getAppCode(), clientNo, supplier).enqueue(
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_QUERY_PAY_CHANNEL_DISCOUNT_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<PayChannelDiscountList>>() {
                                            }, TransitException.ERROR_QUERY_PAY_CHANNEL_DISCOUNT_FAILED,
                                            "查询支付渠道优惠失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries the adverts for the card.
     *
     * @param accountNumber The card number.
     * @param rewardType    The reward type.
     * @param callback      The callback that handles the response.
     */
    public static void queryAdverts(String accountNumber, String rewardType,
                                    TransitCallback<AdvertsList> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {

                    String appUserId;
                    // A failure to read the account falls back to an empty user id instead of
                    // failing the call, unlike the other methods that read the account.
                    try {
                        appUserId = getConfiguration().getAccount();
                    } catch (TransitException e) {
                        appUserId = "";
                    }

                    // The request takes lists, but exactly one app code and one normalised card
                    // number are sent.
                    ArrayList<String> appCodes = new ArrayList<>();
                    ArrayList<String> cardNumbers = new ArrayList<>();
                    appCodes.add(appInfo.getAppCode());
                    String realityCardNo = stripCardPrefix(appInfo.getAppCode(), accountNumber);
                    cardNumbers.add(realityCardNo);
                    TransitAPI.queryAdverts(cardNumbers, rewardType, appUserId, appCodes)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_QUERY_ADVERTS_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<AdvertsList>>() {
                                            }, TransitException.ERROR_QUERY_ADVERTS_FAILED,
                                            "获取奖励信息失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the card details information.
     *
     * @param cardNo   The card number.
     * @param callback The callback that handles the response.
     */
    public static void getCardDetailsInfo(String cardNo,
                                          TransitCallback<CardDetailsInfo> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                // The card AID is read outside the gate check and may be null when sent as
                // openUserId.
                String openUserId = PreferenceUtils.getCardAid();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    String realityCardNo = stripCardPrefix(appInfo.getAppCode(), cardNo);
                    // The card number is stripped of its region prefix before it is sent with the
                    // app code and AID.
                    TransitAPI.getCardDetailsInfo(realityCardNo, appInfo.getAppCode(), openUserId).enqueue(
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_CARD_DETAILS_FAILED, e), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<CardDetailsInfo>>() {
                                            }, TransitException.ERROR_GET_CARD_DETAILS_FAILED,
                                            "获取失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Gets the skin shop url.
     *
     * @param skinId      The skin id.
     * @param cardSubType The card sub type.
     * @param callback    The callback that handles the response.
     */
    public static void getSkinShopUrl(String skinId, String cardSubType,
                                      TransitCallback<String> callback) {
        hasCplc(new TransitCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Boolean hasCplc = (Boolean) data;
                AppInfo appInfo = PreferenceUtils.getAppInfo();
                if (hasCplc != null && hasCplc && appInfo != null) {
                    String appId = getConfiguration().getAppId();
                    String appCode = appInfo.getAppCode();
                    // Sends the configuration's app id, the stored app code, the skin id and the
                    // subtype; the reply is a URL string.
                    TransitAPI.getSkinShopUrl(appId, appCode, skinId, cardSubType).enqueue(
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    postError(new TransitException(TransitException.ERROR_GET_SKIN_SHOP_URL_FAILED,
                                            "获取Skin Shop url失败"), callback);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    dispatchResponse(response,
                                            new TypeToken<TransitResult<String>>() {
                                            }, TransitException.ERROR_GET_SKIN_SHOP_URL_FAILED,
                                            "获取Skin Shop url失败", callback);
                                }
                            });
                } else {
                    postError(new TransitException(10080, "获取初始化数据失败"), callback);
                }
            }

            @Override
            public void onError(TransitException e) {
                postError(e, callback);
            }
        });
    }

    /**
     * Queries the CPLC on the executor when it is not cached yet, then reports success.
     */
    public static void hasCplc(TransitCallback<Boolean> callback) {
        // AppInfo is read on the calling thread before the task is queued. While it is missing,
        // the CPLC is queried again on every call even if one is cached.
        AppInfo appInfo = PreferenceUtils.getAppInfo();
        // Up to four gated operations run at once on the pool. When the CPLC is cached and AppInfo
        // exists, this executor hop is the only work before the operation's onSuccess runs.
        instance.executor.execute(() -> {
            try {
                if (instance.cplc == null || appInfo == null) {
                    // resolveSpId can throw TransitException without declaring it. That exception,
                    // and one from queryCplc, lands in the handler below.
                    instance.cplc = CplcApi.queryCplc(instance.resolveSpId());
                }
                // Always passes true, and the operation's onSuccess runs on this executor thread.
                // A TransitException that body throws is also caught below.
                callback.onSuccess(true);
            } catch (TransitException e) {
                // Posts to the operation's own onError, which forwards the error to the caller's
                // callback through postError.
                postError(e, callback);
            }
        });
    }

    /**
     * Parses the response on the main thread and reports the result to the callback.
     */
    public static <T> void dispatchResponse(Response response, TypeToken<TransitResult<T>> token,
                                            int errorCode, String errorMessage, TransitCallback<T> callback) {
        if (callback != null) {
            // The body is read on the calling thread, then parsed inside the posted task, so
            // onSuccess and onError always run on the main thread.
            String readText = null;
            IOException readError = null;
            ResponseBody rawBody = response.body();
            // Reads only for a 2xx response with a body. Reading on the OkHttp thread keeps
            // network I/O off the main thread, where Android forbids it.
            if (response.isSuccessful() && rawBody != null) {
                try {
                    readText = rawBody.string();
                } catch (IOException e) {
                    readError = e;
                }
            }
            // The effectively final copies let the lambda capture the read result and the read
            // error.
            final String bodyText = readText;
            final IOException bodyError = readError;
            mainHandler.post(() -> {
                try {
                    // body() is consulted again only to test for null; its content was already
                    // read above.
                    ResponseBody body = response.body();
                    if (!response.isSuccessful()) {
                        // Any non-2xx status reports 10012 with the reason phrase, whatever
                        // errorCode the caller gave.
                        throw new TransitException(10012, response.message());
                    } else if (body != null) {
                        // A failure during the earlier read surfaces here and ends as 10011 below.
                        if (bodyError != null) {
                            throw bodyError;
                        }
                        String bodyString = bodyText;
                        if (!TextUtils.isEmpty(bodyString)) {
                            // Gson decodes using the token's full generic type, so T is built as
                            // the caller declared it.
                            TransitResult<T> result = GsonUtils.fromJson(
                                    bodyString, token.getType());
                            if (result.isAtsOK()) {
                                final T data = result.getData();
                                if (data != null) {
                                    callback.onSuccess(data);
                                } else if (token.getType().equals(
                                        new TypeToken<TransitResult<OrderList>>() {
                                        }.getType())) {
                                    // The equals check on the generic Type matches only
                                    // TransitResult<OrderList>. That type gets an empty list
                                    // instead of an error when data is null.
                                    OrderList orderList = new OrderList(new ArrayList<>());
                                    callback.onSuccess((T) orderList);
                                } else {
                                    // For every other type, null data after a successful server
                                    // flag becomes 10012.
                                    throw new TransitException(10012, "错误的返回值");
                                }
                            } else {
                                // Server-level failures carry the server's message with the
                                // caller's errorCode.
                                throw new TransitException(errorCode, result.getMessage());
                            }
                        } else {
                            // A 2xx response with an empty body reports the caller's errorCode and
                            // errorMessage.
                            throw new TransitException(errorCode, errorMessage);
                        }
                    }
                } catch (IOException e) {
                    callback.onError(new TransitException(10011, e));
                } catch (TransitException e) {
                    callback.onError(e);
                } catch (Exception e) {
                    // Any other exception, such as a Gson syntax error or a runtime error thrown
                    // by onSuccess, is logged with the response and reported as 99999.
                    TransitLogger.e("Exception 99999, " + response, e);
                    callback.onError(new TransitException(99999, "未知异常"));
                }
            });
        }
    }

    public static <T> void postError(TransitException e, @Nullable TransitCallback<T> callback) {
        // Logs even when there is no callback, so failures of callback-less calls still appear in
        // the log.
        TransitLogger.e(e.getLocalizedMessage(), e);
        if (callback != null) {
            // Handler.post always queues, so onError runs later on the main thread even when
            // postError is called from the main thread.
            mainHandler.post(() -> callback.onError(e));
        }
    }

    public static <T> void postSuccess(final T result, final TransitCallback<T> callback) {
        // Delivers on the main thread through the queue, so the result reaches the caller after
        // postSuccess has returned.
        mainHandler.post(() -> {
            try {
                callback.onSuccess(result);
            } catch (TransitException e) {
                // A TransitException thrown by the caller's onSuccess is handed to the same
                // callback's onError.
                callback.onError(e);
            }
        });
    }
}
