/*
 * Reads the secure-element CPLC data through the device's wallet service, after first fetching
 * this app's card application info from the backend. queryCplc picks one helper per device. Each
 * helper checks that a wallet package is installed and calls TransitAPI.getAppCode with the
 * configured key and code. It then saves the first returned AppInfo through PreferenceUtils, asks
 * the wallet service for the CPLC and parses the reply with getCplc. queryCplc then turns the
 * resulting TransitResult into a Cplc or a TransitException.
 */
package com.elterix.transit.oem.cplc;

import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.ats.TransitAPI;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;

import java.io.IOException;
import java.util.List;

public class CplcApi {

    private CplcApi() {
    }

    /**
     * 查询cplc信息
     *
     * @param extra 仅三星设备使用的附加参数
     * @return {@link Cplc} cplc信息
     * @throws TransitException 读取过程中发生讹误
     */
    public static Cplc queryCplc(String extra) throws TransitException {
        TransitResult<Cplc> cplcResult;
        // The first matching device check wins, and isHonor is tested before isHuawei.
        if (CoreUtils.isOppo()) {
            cplcResult = getOppoCplc();
        } else if (CoreUtils.isXiaomi()) {
            cplcResult = getXiaomiCplc();
        } else if (CoreUtils.isVivo()) {
            cplcResult = getVivoCplc();
        } else if (CoreUtils.isSamsung()) {
            cplcResult = getSamsungCplc(extra);
        } else if (CoreUtils.isHonor()) {
            cplcResult = getHonorCplc();
        } else if (CoreUtils.isHuawei()) {
            cplcResult = getHuaweiCplc();
        } else if (CoreUtils.isMeizu()) {
            cplcResult = getMeizuCplc();
        } else {
            throw TransitException.unsupportedDeviceException();
        }
        // A result without a Cplc fails with error 11000 when it asks for its message to be shown
        // to the user, and with 10012 otherwise. Both carry the result's message.
        Cplc data = cplcResult.getData();
        if (data == null) {
            if (cplcResult.isShowErrorTips()) { // 是否显示错误信息给用户
                throw new TransitException(11000, cplcResult.getMessage());
            } else {
                throw new TransitException(10012, cplcResult.getMessage());
            }
        }
        // The version is checked before the show-tips flag, so an unsupported wallet gives 10082
        // even when tips are requested.
        if (!data.isSupportedVersion()) {
            throw new TransitException(10082, "不支持的钱包版本");
        }
        // A result flagged to show tips fails with 11000 even when it carries a usable Cplc.
        if (cplcResult.isShowErrorTips()) { // 是否显示错误信息给用户
            throw new TransitException(11000, cplcResult.getMessage());
        }
        return data;
    }

    private static TransitResult<Cplc> getCplc(String response) throws TransitException {
        // An empty reply fails before any parsing: under isMeizu with error 11000, and elsewhere
        // with the generic error-response exception.
        if (TextUtils.isEmpty(response)) {
            if (CoreUtils.isMeizu()) {
                throw new TransitException(11000, "");
            } else {
                throw TransitException.errorResponseException();
            }
        }
        try {
            // The type TransitResult<Cplc> is built by hand so that Gson fills the data field as a
            // Cplc. Any exception while parsing becomes the generic error-response exception.
            return GsonUtils.fromJson(response, $Gson$Types.newParameterizedTypeWithOwner(null, TransitResult.class, Cplc.class));
        } catch (Exception e) {
            throw TransitException.errorResponseException();
        }
    }

    private static TransitResult<Cplc> getOppoCplc() throws TransitException {
        try {
            if (!CoreUtils.isInstalled("com.finshell.wallet")) {
                throw TransitException.walletNotInstalledException();
            }
            // An IOException from execute() is wrapped as error 10010 by the catch below. Whatever
            // the lambda returns for the response body becomes this method's result.
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), resp -> {
                try {
                    TransitResult<List<AppInfo>> result = GsonUtils.fromJson(resp, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    // A backend reply that is not ATS-OK, or one that holds no AppInfo, becomes
                    // the generic error-response exception.
                    if (!result.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfoList = result.getData();
                    if (appInfoList != null && appInfoList.size() > 0) {
                        // Only the first AppInfo is used. It is saved before the wallet query, so
                        // the stored copy stays in place even if the CPLC read then fails.
                        AppInfo appInfo = appInfoList.get(0);
                        PreferenceUtils.saveAppInfo(appInfo);
                        // This path passes null for both the app info and the second argument of
                        // the wallet query.
                        return getCplc(TransitServiceLoader.getService().queryCplc(null, null));
                    }
                    throw TransitException.errorResponseException();
                } catch (Throwable e) {
                    // Every caught Throwable, including the TransitExceptions thrown just above,
                    // leaves the callback unchanged.
                    throw rethrow(e);
                }
            });
        } catch (IOException e) {
            // Network failures get their own code, 10010, which keeps them apart from malformed
            // replies.
            throw new TransitException(10010, e);
        }
    }

    private static TransitResult<Cplc> getXiaomiCplc() throws TransitException {
        try {
            if (!CoreUtils.isInstalled("com.mipay.wallet")) {
                throw TransitException.walletNotInstalledException();
            }
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), resp -> {
                try {
                    TransitResult<List<AppInfo>> result = GsonUtils.fromJson(resp, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!result.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfoList = result.getData();
                    if (appInfoList != null && appInfoList.size() > 0) {
                        AppInfo appInfo = appInfoList.get(0);
                        PreferenceUtils.saveAppInfo(appInfo);
                        // Unlike the isOppo path, this one passes the wallet the fetched AppInfo
                        // and this app's own package name from the Transit context.
                        return getCplc(TransitServiceLoader.getService().queryCplc(appInfo, Transit.getContext().getPackageName()));
                    }
                    throw TransitException.errorResponseException();
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            });
        } catch (IOException e) {
            // Network failures while fetching the app info are wrapped as 10010, the same as on
            // every other path.
            throw new TransitException(10010, e);
        }
    }

    private static TransitResult<Cplc> getVivoCplc() throws TransitException {
        try {
            if (!CoreUtils.isInstalled("com.vivo.wallet")) {
                throw TransitException.walletNotInstalledException();
            }
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), resp -> {
                try {
                    TransitResult<List<AppInfo>> result = GsonUtils.fromJson(resp, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!result.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfoList = result.getData();
                    if (appInfoList != null && appInfoList.size() > 0) {
                        AppInfo appInfo = appInfoList.get(0);
                        PreferenceUtils.saveAppInfo(appInfo);
                        // As on the isOppo path, both query arguments are null, so the saved
                        // AppInfo is not passed on here.
                        return getCplc(TransitServiceLoader.getService().queryCplc(null, null));
                    }
                    throw TransitException.errorResponseException();
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    private static TransitResult<Cplc> getSamsungCplc(String extra) throws TransitException {
        try {
            if (!CoreUtils.isInstalled("com.samsung.android.spay")) {
                throw TransitException.walletNotInstalledException();
            }
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), resp -> {
                try {
                    TransitResult<List<AppInfo>> result = GsonUtils.fromJson(resp, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!result.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfoList = result.getData();
                    if (appInfoList != null && appInfoList.size() > 0) {
                        AppInfo appInfo = appInfoList.get(0);
                        PreferenceUtils.saveAppInfo(appInfo);
                        // The extra that the caller gave to queryCplc is forwarded along with the
                        // AppInfo. No other path uses extra.
                        return getCplc(TransitServiceLoader.getService().queryCplc(appInfo, extra));
                    }
                    throw TransitException.errorResponseException();
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    private static TransitResult<Cplc> getHonorCplc() throws TransitException {
        try {
            if (!CoreUtils.isInstalled("")) {
                if (!CoreUtils.isInstalled("com.hihonor.wallet")) {
                    throw TransitException.walletNotInstalledException();
                }
            }
            // From here on the flow matches the isOppo path, including the 10010 wrapping of
            // network errors.
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), resp -> {
                try {
                    TransitResult<List<AppInfo>> result = GsonUtils.fromJson(resp, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!result.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfoList = result.getData();
                    if (appInfoList != null && appInfoList.size() > 0) {
                        AppInfo appInfo = appInfoList.get(0);
                        PreferenceUtils.saveAppInfo(appInfo);
                        // Both query arguments are null here as well.
                        return getCplc(TransitServiceLoader.getService().queryCplc(null, null));
                    }
                    throw TransitException.errorResponseException();
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    private static TransitResult<Cplc> getHuaweiCplc() throws TransitException {
        try {
            if (!CoreUtils.isInstalled("")) {
                throw TransitException.walletNotInstalledException();
            }
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), resp -> {
                try {
                    TransitResult<List<AppInfo>> result = GsonUtils.fromJson(resp, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!result.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfoList = result.getData();
                    if (appInfoList != null && appInfoList.size() > 0) {
                        AppInfo appInfo = appInfoList.get(0);
                        PreferenceUtils.saveAppInfo(appInfo);
                        // Both query arguments are null, and the AppInfo is only saved.
                        return getCplc(TransitServiceLoader.getService().queryCplc(null, null));
                    }
                    throw TransitException.errorResponseException();
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    private static TransitResult<Cplc> getMeizuCplc() throws TransitException {
        try {
            if (!CoreUtils.isInstalled("")) {
                throw TransitException.walletNotInstalledException();
            }
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), resp -> {
                try {
                    TransitResult<List<AppInfo>> result = GsonUtils.fromJson(resp, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!result.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfoList = result.getData();
                    if (appInfoList != null && appInfoList.size() > 0) {
                        AppInfo appInfo = appInfoList.get(0);
                        PreferenceUtils.saveAppInfo(appInfo);
                        // If this wallet returns an empty reply, getCplc reports it as 11000
                        // rather than the generic error-response exception.
                        return getCplc(TransitServiceLoader.getService().queryCplc(null, null));
                    }
                    throw TransitException.errorResponseException();
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            });
        } catch (IOException e) {
            // This wraps a failed backend request as 10010. Failures inside the callback pass
            // through unchanged.
            throw new TransitException(10010, e);
        }
    }

    // 在无法声明受检异常的回调中重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. At each call site T is
        // inferred as RuntimeException, which lets the lambdas rethrow checked TransitExceptions.
        throw (T) thrown;
    }

}
