/*
 * Renews a transit card by picking a path for the current device and sending the request through
 * the wallet service returned by TransitServiceLoader. The public renewal method checks the device
 * type. Each device helper then calls one shared implementation, and the helpers differ only in
 * whether extra is passed on. That implementation parses the JSON reply into a TransitResult and
 * unwraps its Boolean data. Every failure, checked or not, leaves renewal unchanged through
 * rethrow.
 */
package com.elterix.transit.oem.card;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;

public class RenewalApi {

    private RenewalApi() {
    }

    /**
     * 卡片续期
     *
     * @param appInfo 卡片应用信息
     * @param aid AID
     * @param appSwitchUrl appSwitchUrl
     * @param extra 仅魅族设备使用的附加参数
     * @return 钱包返回的续期结果
     * @throws TransitException 续期过程中发生讹误
     */
    public static Boolean renewal(AppInfo appInfo, String aid, String appSwitchUrl, String extra) {
        // The checks run in order and the first true one wins. If none match, an
        // unsupported-device TransitException is thrown, and the catch below passes it on as is.
        try {
            if (CoreUtils.isHonor()) {
                return renewalCardInHonor(appInfo, aid, appSwitchUrl);
            } else if (CoreUtils.isHuawei()) {
                return renewalCardInHuawei(appInfo, aid, appSwitchUrl);
            } else if (CoreUtils.isMeizu()) {
                return renewalCardInMeizu(appInfo, aid, appSwitchUrl, extra);
            }
            throw TransitException.unsupportedDeviceException();
        } catch (Throwable e) {
            // rethrow lets the checked TransitException escape even though renewal declares no
            // throws clause, so callers must still be ready to catch it.
            throw rethrow(e);
        }
    }

    private static Boolean renewalCardImpl(AppInfo appInfo, String aid, String appSwitchUrl, String extra) throws TransitException {
        String response = TransitServiceLoader.getService().renewal(appInfo, aid, appSwitchUrl, extra);
        try {
            // A reply the service marks as not OEM-OK becomes error 10092 with the reply's
            // message. Missing data, or JSON that Gson cannot parse, becomes the generic
            // error-response exception. Other runtime exceptions are not caught here.
            TransitResult resp = GsonUtils.fromJson(response, new TypeToken<TransitResult<String>>() {
            }.getType());
            if (!resp.isOemOK()) {
                throw new TransitException(10092, resp.getMessage());
            }
            Boolean data = (Boolean) resp.toOemOkResult().getData();
            if (data == null) {
                throw TransitException.errorResponseException();
            }
            return data;
        } catch (JsonSyntaxException e) {
            throw TransitException.errorResponseException();
        }
    }

    /**
     * This path and the isHuawei one pass null for extra, so only the isMeizu path forwards the
     * caller's value.
     */
    private static Boolean renewalCardInHonor(AppInfo appInfo, String aid, String appSwitchUrl) throws TransitException {
        return renewalCardImpl(appInfo, aid, appSwitchUrl, null);
    }

    private static Boolean renewalCardInHuawei(AppInfo appInfo, String aid, String appSwitchUrl) throws TransitException {
        return renewalCardImpl(appInfo, aid, appSwitchUrl, null);
    }

    private static Boolean renewalCardInMeizu(AppInfo appInfo, String aid, String appSwitchUrl, String extra) throws TransitException {
        return renewalCardImpl(appInfo, aid, appSwitchUrl, extra);
    }

    // 不声明受检异常地重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e), so the compiler
        // sees that branch end.
        throw (T) thrown;
    }

}
