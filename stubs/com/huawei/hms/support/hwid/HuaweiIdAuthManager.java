// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.support.hwid;

import com.huawei.hms.hihealth.HiHealthOptions;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthManager {

    /** No account is signed in here, so there is none to extend. */
    public static AuthHuaweiId getExtendedAuthResult(HiHealthOptions options) {
        return null;
    }
}
